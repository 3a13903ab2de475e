/*
 * Wraps the private SharedPreferences file "save_data" with typed get, save and delete calls, and
 * defines the keys and init-state values stored in it. Every write uses commit(), so the change is
 * written synchronously before the call returns. maintain() compares a stored version number with
 * PREFERENCES_VERSION. On a mismatch it removes certain keys and records the current version, so
 * it needs to run before those values are read.
 */
package com.zenneren.freude.util;

import android.content.Context;
import android.content.SharedPreferences;

public class WrapperShared {

    private static final String TAG = "WrapperShared";

    public static final String KEY_RECORDING_DEVICE = "KEY_RECORDING_DEVICE";

    /** id of the selected shop */
    public static final String KEY_SELECTED_SHOP_ID = "KEY_SELECTED_SHOP_ID";
    /** id of the shop to be changed */
    public static final String KEY_CHANGING_SHOP_ID = "KEY_CHANGING_SHOP_ID";
    /** id of the shop to select temporarily */
    public static final String KEY_TEMP_SHOP_ID = "KEY_TEMP_SHOP_ID";

    /** version of changing shop */
    public static final String KEY_CHANGING_SHOP_IMG_V = "KEY_CHANGING_SHOP_IMG_V";
    public static final String KEY_CHANGING_SHOP_TXT_V = "KEY_CHANGING_SHOP_TXT_V";

    /** don't show again the set recommended dialog */
    public static final String KEY_DONT_SHOW_AGAIN_RECMD_SETTING = "KEY_DONT_SHOW_AGAIN_RECMD_SETTING";
    public static final String KEY_DONT_SHOW_AGAIN_SUGGESTION_WIFI = "KEY_DONT_SHOW_AGAIN_SUGGESTION_WIFI";

    /** fastlane によるスクリーンショット撮影中か */
    public static final String KEY_FASTLANE_SCREENSHOTS = "KEY_FASTLANE_SCREENSHOTS";

    /** 初期化の進行状態（VAL_INIT_STATE_*） */
    public static final String KEY_INIT_STATE = "KEY_INIT_STATE";

    /** 初回のパーミッション確認を行ったか */
    public static final String KEY_INITIAL_PERMISSION_CHECKED = "KEY_INITIAL_PERMISSION_CHECKED";

    public static final String KEY_CURRENT_PERMISSON_ANY = "CURRENT_PERMISSON_ANY";                                    // 全パーミッション
    public static final String KEY_CURRENT_PERMISSON_CAMERA = "CURRENT_PERMISSON_CAMERA";                              // カメラ
    public static final String KEY_CURRENT_PERMISSON_ACCESS_FINE_LOCATION = "CURRENT_PERMISSON_ACCESS_FINE_LOCATION";  // GPS
    public static final String KEY_CURRENT_PERMISSON_READ_PHONE_STATE = "CURRENT_PERMISSON_READ_PHONE_STATE";          // 電話
    public static final String KEY_CURRENT_PERMISSON_RECORD_AUDIO = "CURRENT_PERMISSON_RECORD_AUDIO";                   // マイク

    /**
     * Holds the next notification id to hand out. NotificationUtil.getNotificationId reads it and
     * advances it.
     */
    public static final String KEY_NOTIFICATION_ID = "KEY_NOTIFICATION_ID";

    //  FCM登録用Token　Handling
    /** 登録済みの FCM Token */
    public static final String KEY_REGISTERD_FCM_TOKEN = "KEY_REGISTERD_FCM_TOKEN";

    // 現在の言語コード
    public static final String KEY_CURRENT_LANGUAGE = "KEY_CURRENT_LANGUAGE";

    // FeliCa の状態を確認できなかったか
    public static final String KEY_CANNOT_CONFIRM_FELICA_STATUS = "KEY_CANNOT_CONFIRM_FELICA_STATUS";

    // FeliCa 搭載の有無
    public static final String KEY_IS_FELICA_EQUIPPED = "KEY_IS_FELIC_EQUIPPED";

    // FCM Tokenの送信に失敗してるか
    public static final String KEY_IS_FAILED_TO_SEND_TOKEN = "KEY_IS_FAILED_TO_SEND_TOKEN";


    /**
     * Every instance opens this same file, so values saved through one instance are seen by all
     * the others.
     */
    private final String FILE_NAME = "save_data";

    private SharedPreferences pref;

    /**
     * Constructor
     * and get SharedPreferences Object
     */
    public WrapperShared(Context context) {
        // MODE_PRIVATE limits the file to this app.
        pref = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保持しているデータの整理．
     * 保存済みのバージョンが現在と同じなら何もしない
     * データの整理は clean() を呼ぶ
     */
    public void maintain() {
        // A fresh install reads 0, which differs from 2, so clean() runs once and stores 2. Later
        // calls return early.
        if (getPreferencesVersion() == PREFERENCES_VERSION) { return; }

        // 既存問題のありそうなデータは消す　ここが clean()
        clean();
    }

    /** data の整理が必要なら，処理が記述される */
    private void clean() {
        // Each removal commits on its own, and the version is stored last. If the process stops
        // before that, clean() runs again on the next maintain().
        pref.edit().remove(KEY_DONT_SHOW_AGAIN_RECMD_SETTING).commit();
        pref.edit().remove(KEY_REGISTERD_FCM_TOKEN).commit();
        putPreferencesVersion();
    }

    private static final String KEY_PREFERENCES_VERSION = "KEY_PREFERENCES_VERSION";
    /**
     * Raising this number makes maintain() run clean() once on every existing install.
     */
    private static final int PREFERENCES_VERSION = 2;
    private void putPreferencesVersion() {
        pref.edit().putInt(KEY_PREFERENCES_VERSION, PREFERENCES_VERSION).commit();
    }
    private int getPreferencesVersion() {
        // 0 is the default for a file that has never stored a version.
        return pref.getInt(KEY_PREFERENCES_VERSION, 0);
    }

    /**
     * 結果をintで保存する
     * @param key  キー
     * @param value　結果
     */
    public void saveInt(String key, int value){
        // Logs the key and value at debug level. saveBoolean does not log.
        LogUtil.d(TAG, "saveInt() key : " + key + " ,value : " + value);

        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key,value);
        // commit() blocks on disk I/O, and its boolean success result is ignored.
        editor.commit();
    }

    /**
     * 結果をStringで保存する
     * @param key  キー
     * @param value　結果
     */
    public void saveString(String key, String value){
        LogUtil.d(TAG, "saveString() key : " + key + " ,value : " + value);

        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key,value);
        editor.commit();
    }

    /**
     * 結果をbooleanで保存する
     * @param key  キー
     * @param value　結果
     */
    public void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key,value);
        editor.commit();
    }

    /**
     * 結果をintで取得
     * @param key キー
     * @param default_value 規定値
     */
    public int getInt(String key, int default_value){
        LogUtil.d(TAG, "getInt() key : " + key + " ,default_value : " + default_value);

        // SharedPreferences throws ClassCastException if the key holds a value of another type.
        // The same applies to getString and getBoolean.
        return pref.getInt(key, default_value);
    }

    /**
     * 結果をStringで取得
     * @param key キー
     * @param default_value 規定値
     */
    public String getString(String key, String default_value){
        LogUtil.d(TAG, "getString() key : " + key + " ,default_value : " + default_value);

        return pref.getString(key, default_value);
    }

    /**
     * 結果をbooleanで取得
     * @param key キー
     * @param default_value 規定値
     */
    public boolean getBoolean(String key, boolean default_value) {
        LogUtil.d(TAG, "getBoolean() key : " + key + " ,default_value : " + default_value);

        return pref.getBoolean(key, default_value);
    }

    /**
     * キーの消去
     * @param key 消去キー
     */
    public void deleteKey(String key){
        SharedPreferences.Editor editor = pref.edit();
        // Removing a key that is not present changes nothing.
        editor.remove(key);
        editor.commit();
    }

    /* ステータス一覧 */
    public static final int VAL_INIT_STATE_OPEN_SPLSH = 0;
    /**
     * The values rise in steps of 10, in the order listed.
     */
    public static final int VAL_INIT_STATE_SUC_INITIALIZE = 10;
    public static final int VAL_INIT_STATE_SUC_TRACKING = 20;
    public static final int VAL_INIT_STATE_SUC_GET_TEMP = 30;
    public static final int VAL_INIT_STATE_SUC_RES_DL = 40;
    public static final int VAL_INIT_STATE_DONE_PERMIT_CHK = 50;
    public static final int VAL_INIT_STATE_DONE_LAUNCH_MENU = 60;
}
