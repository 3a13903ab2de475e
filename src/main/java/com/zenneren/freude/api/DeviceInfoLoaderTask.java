/*
 * Downloads a CSV resource on a background thread and turns it into a map of string keys to string
 * arrays using CsvHelper. The caller passes the URL as the first execute argument. The AsyncTask
 * framework then calls the lifecycle callbacks on the main thread, and this class forwards each
 * one to the AsyncTaskCallback given to the constructor, which must not be null. The result is
 * null for an empty URL or any exception. A non-200 response gives an empty map.
 */
package com.zenneren.freude.api;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenneren.freude.util.CsvHelper;
import com.zenneren.freude.util.LogUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class DeviceInfoLoaderTask extends AsyncTask<Object, Integer, Map<String, String[]>> {

    private final String TAG = "DeviceInfoLoaderTask";


    /**
     * Receives every lifecycle event; it is called without a null check.
     */
    private AsyncTaskCallback callback = null;

    /**
     * 非同期処理のコールバック
     */
    public interface AsyncTaskCallback {
        void preExecute();

        void progressUpdate(int progress);

        void cancel();

        void postExecute(Map<String, String[]> result);
    }

    public class UpdateGCMResult {
        private Integer error_no;
        private String error_msg;
        private String newest_app_version;
    }

    public DeviceInfoLoaderTask(AsyncTaskCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    protected Map<String, String[]> doInBackground(Object... params) {
        // Only params[0] is read, and it must be a String or the cast throws before the try block.
        String apiURL = (String) params[0];
        if (TextUtils.isEmpty(apiURL)) {
            return null;
        }
        LogUtil.d(TAG, "apiURL: " + apiURL);
        // Starts as an empty map, so a non-200 response returns an empty map rather than null.
        Map<String, String[]> result = new HashMap<String, String[]>();

        HttpURLConnection conn = null;
        try {
            URL url = new URL(apiURL);
            conn = (HttpURLConnection) url.openConnection();
            // Waits 10 s at most between reads and 20 s at most to connect; a timeout throws an
            // IOException and the task returns null.
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(20000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept-Language", "jp");
            conn.setDoInput(true);

            int resCode = conn.getResponseCode();
            if (resCode == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                // Replaces the empty map with the parsed CSV content.
                result = CsvHelper.getMapStringStringArrayFromIS(is);
                is.close();
                LogUtil.d(TAG, "result : " + result.toString());
            } else {
                LogUtil.d(TAG, "result : error no : " + resCode);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (ProtocolException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Disconnects in every case, including after the early returns in the catch blocks.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // コールバック：非同期処理開始前処理
        // プログレスバーを表示するのに便利
        callback.preExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // コールバック：非同期処理キャンセル
        callback.cancel();
    }

    /**
     * Runs on the main thread with whatever doInBackground returned, including null.
     */
    @Override
    protected void onPostExecute(Map<String, String[]> result) {
        super.onPostExecute(result);
        // コールバック：非同期処理終了
        callback.postExecute(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // コールバック：非同期処理進捗状況更新
        // doInBackgroundのpublishProgress()が実行されたときに動作
        callback.progressUpdate(values[0]);
    }
}
