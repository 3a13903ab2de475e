/*
 * Picks the next screen of the first-launch sequence from the saved KEY_INIT_STATE. It then hands
 * that screen to MainActivity or sends the user to the main menu.
 */
package com.zenneren.freude.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.fragments.ContentsDownloadFragment;
import com.zenneren.freude.fragments.DeviceSettingFragment;
import com.zenneren.freude.fragments.WebViewFragment;
import com.zenneren.freude.model.OrmaDatabase;

/**
 * 初期化の進行状態（KEY_INIT_STATE）から次の処理を選ぶ
 */
public class LaunchModeSelector {
    private static final String TAG = LaunchModeSelector.class.getSimpleName();

    private LaunchModeSelector() { }

    public static void goToInitProcess(MainActivity activity) {
        WrapperShared wShare = new WrapperShared(activity);
        // On the first launch nothing is saved yet, so the state starts at
        // VAL_INIT_STATE_OPEN_SPLSH.
        int state = wShare.getInt(WrapperShared.KEY_INIT_STATE, WrapperShared.VAL_INIT_STATE_OPEN_SPLSH);
        LogUtil.d(TAG, "goToInitProcess() state : " + state);

        // トラッキングページをブラウザで開いて終了した後の起動なので、トラッキング済みとする
        if (state == WrapperShared.VAL_INIT_STATE_SUC_INITIALIZE) {
            state = WrapperShared.VAL_INIT_STATE_SUC_TRACKING;
            wShare.saveInt(WrapperShared.KEY_INIT_STATE, state);
        }

        Fragment fragment;
        Bundle bundle = new Bundle();
        // For example, a saved SUC_INITIALIZE has become SUC_TRACKING here, so
        // ContentsDownloadFragment opens with LaunchModeStatus set to SUC_TRACKING.
        switch (state) {
            case WrapperShared.VAL_INIT_STATE_OPEN_SPLSH:
            case WrapperShared.VAL_INIT_STATE_SUC_TRACKING:
            case WrapperShared.VAL_INIT_STATE_SUC_GET_TEMP:
                fragment = new ContentsDownloadFragment();
                bundle.putInt("LaunchModeStatus", state);
                break;
            case WrapperShared.VAL_INIT_STATE_SUC_RES_DL:
                fragment = new DeviceSettingFragment();
                bundle.putInt("settingMode", DeviceSettingFragment.MODE_INIT);
                break;
            case WrapperShared.VAL_INIT_STATE_DONE_PERMIT_CHK:
                // The database is expected to hold at least one template row, because get(0) reads
                // it without a check.
                OrmaDatabase db = OrmaSingleton.getOrmaDB(activity);
                fragment = WebViewFragment.newInstance(
                        UrlDecoder.getDecodedUrl(db.selectFromTemplateTbl().get(0).init_regist_url),
                        WebViewFragment.Mode.SHOW_HEADER);
                break;
            // Any other state goes to the main menu and returns early, before the bundle step.
            default:
                activity.showMainMenu();
                return;
        }
        // Arguments that a factory such as newInstance may already have set are kept. Otherwise
        // the bundle, which is empty in the WebView case, is attached.
        if (fragment.getArguments() == null) {
            fragment.setArguments(bundle);
        }
        activity.showOverContent(fragment);
    }
}
