/*
 * Unpacks a ZIP archive into the app's internal files directory, and later lists or deletes the
 * PNG files found there. extract writes each entry flat under getFilesDir() by the last segment of
 * its name and returns the written paths, or null on any failure. getImgPathLists and
 * deleteDLImages both scan that same directory for names ending in ".png".
 */
package com.zenneren.freude.util;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {
    private static final String TAG = "ZipUtil";

    /**
     * 指定したZIPファイルを解凍します。
     * 解凍したファイルのパスのリストを返します。
     * @param filename ZIPファイル名
     * @return 解凍したファイルのパスのリスト
     */
    public static List<String> extract(Context ctx, String filename) {

        // 解凍したファイルのパスを保持するList
        List<String> result = new ArrayList<String>();

        LogUtil.d(TAG, "extract() filename : " + filename);

        // ZIPファイルを開く
        FileInputStream fis = null;
        ZipInputStream zis = null;
        try {
            fis = new FileInputStream(filename);
            zis = new ZipInputStream(fis);

            // エントリを取り出す
            ZipEntry zipEntry = null;
            // getNextEntry positions the stream at the next entry's data, so zis.read below reads
            // only that entry until it returns -1.
            while ((zipEntry = zis.getNextEntry()) != null) {

                // データを読み込む
                File file = new File(zipEntry.getName());
                // Only the last path segment is kept, so "a/x.png" and "b/x.png" both write to
                // files/x.png, and the later entry overwrites the earlier one.
                String outPath = ctx.getFilesDir() + "/" + file.getName(); // ファイル名つきのフルパス
                FileOutputStream out = new FileOutputStream(outPath);
                LogUtil.d(TAG, "save path : " + outPath);
                // 書き込み（失敗しても閉じる）
                try (BufferedOutputStream bos = new BufferedOutputStream(out)) {
                    // Uses a 1 KB buffer, and each pass writes only the size bytes actually read.
                    byte[] buf = new byte[1024];
                    int size = 0;
                    while ((size = zis.read(buf)) != -1) {
                        bos.write(buf, 0, size);
                    }

                    // closeEntry runs before bos is closed. Closing bos also closes out.
                    zis.closeEntry();
                }

                // 解凍したファイルのパスを追加
                result.add(outPath);

            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Any failure returns null and drops the paths already collected. Files written so far
            // stay on disk.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (zis != null) {
                    // Closing zis also closes the underlying fis.
                    zis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * アプリのファイルディレクトリからPNGファイルだけみつける
     * @param ctx
     * @return PNGファイル名のリスト
     */
    public static List<String> getImgPathLists(Context ctx) {
        List<String> result = new ArrayList<>();
        String imgDirPath = ctx.getFilesDir().getPath();
        LogUtil.d(TAG, "getImgPathLists() get path : " + imgDirPath);
        File imgDir = new File(imgDirPath);

        File[] imgFiles = imgDir.listFiles();
        for (File singleFile : imgFiles) {
            LogUtil.d(TAG, "getImgPathLists() file name : " + singleFile.getName());

            // The match is case-sensitive, so "a.PNG" is not listed. Only file names are returned,
            // not full paths.
            if(singleFile.getName().endsWith(".png")){
                result.add(singleFile.getName());
            }
        }

     return result;
    }

    /**
     * ZIPから解凍したPNGを削除
     * @param ctx
     * @return 1件以上削除できたか
     */
    public static boolean deleteDLImages(Context ctx) {
        String imgDirPath = ctx.getFilesDir().getPath();
        LogUtil.d(TAG, "deleteDLImages() get path : " + imgDirPath);
        File imgDir = new File(imgDirPath);
        int cnt = 0;
        File[] imgFiles = imgDir.listFiles();
        for (File singleFile : imgFiles) {
            if (singleFile.getName().endsWith(".png")) {

                // A file that no longer exists is skipped without being counted.
                if(singleFile.exists()) {
                    boolean deleteChk = singleFile.delete();
                    if(!deleteChk){
                        // The first failed delete stops the loop and returns false, leaving any
                        // later PNGs in place.
                        return false;
                    }
                }else{
                    continue;
                }

                cnt++;

                // cnt counts successful deletions so far.
                LogUtil.d(TAG, "deleteDLImages() file name : " + singleFile.getName() + " ,delete_failed_cnt : " + cnt);
            }
        }

        // Returns false when no PNG was deleted. For example, two PNGs deleted gives a cnt of 2
        // and returns true.
        return (cnt == 0) ? false : true;
    }

}
