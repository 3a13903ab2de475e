/*
 * Builds the check-in screen with a QR button and a sound-scan button, whose labels, colours and
 * images come from template rows in the local database and from image files in the app's files
 * directory. Clicking a button opens the matching scanner screen. Opening a scanner first goes
 * through a runtime-permission flow, and its state is kept in the static
 * MainActivity.CURRENT_PERMISSON_CAMERA and CURRENT_PERMISSON_RECORD_AUDIO fields. A click
 * requests the permission, onRequestPermissionsResult records the outcome, and the next onResume
 * acts on it. The static open flags stop repeated clicks from stacking another scanner screen.
 */
package com.zenneren.freude.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.zenneren.freude.R;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.databinding.FragmentCheckinBinding;
import com.zenneren.freude.model.OrmaDatabase;
import com.zenneren.freude.model.TemplateCheckinTbl;
import com.zenneren.freude.model.TemplateCheckinTbl_Selector;
import com.zenneren.freude.util.CheckPermission;
import com.zenneren.freude.util.ExecuteGetSuggestionWifi;
import com.zenneren.freude.util.FragmentUtils;
import com.zenneren.freude.util.LogUtil;
import com.zenneren.freude.util.OrmaSingleton;
import com.zenneren.freude.util.SuggestionWifiManager;

public class CheckInFragment extends GATrackingFragment {

    private final String TAG = "CheckInFragment";

    private MainActivity mActivity;
    /**
     * Static, so every instance shares it. onCreateView resets it to false and openQRScannerView
     * sets it to true, after which onClickQRBtn ignores clicks.
     */
    public static boolean mHasOpenQRFragment; // QR画面を開いている場合はtrue
    public static boolean mHasOpenSDFragment; // 音波画面を開いている場合はtrue
    /**
     * Passed as num to changeBtnImg_QR and changeBtnImg_SD. Any other value matches neither switch
     * case and changes nothing.
     */
    private static final int FLG_NORMAL = 0; // ボタン通常色
    private static final int FLG_PUSH_DOWN_IMG = 1; // ボタンプッシュ時色

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView()");
        // Read by GATrackingFragment.onResume, which reports the screen as
        // "Image~CheckInFragment".
        name = "CheckInFragment";

        // Cleared each time the view is built, so a freshly created screen accepts clicks on both
        // buttons again.
        mHasOpenSDFragment = false;
        mHasOpenQRFragment = false;

        final FragmentCheckinBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkin, container, false);
        // Hands this fragment to the layout's binding variable.
        binding.setCheckin(this);
        View view  = binding.getRoot();

        // 各種パーツの表示更新
        initDisplayParts(binding);

        // 推奨ワイファイ
        SuggestionWifiManager suggestionWifiManager = new SuggestionWifiManager(mActivity);
        // mActivity is already set here because onAttach runs before onCreateView.
        ExecuteGetSuggestionWifi executeGetSuggestionWifi = new ExecuteGetSuggestionWifi(mActivity);
        // The suggestion is shown only when shouldShowSuggestionWifi returns true. Otherwise both
        // helper objects are simply dropped.
        if (suggestionWifiManager.shouldShowSuggestionWifi()) {
            // サジェッションがあるなら表示
            executeGetSuggestionWifi.showSuggestionWifi(true);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept, cast to MainActivity because the database lookups, the
        // file paths and startSoundScanThread all go through it.
        if (context instanceof Activity) {
            mActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that changeBtnImg_QR and changeBtnImg_SD, which check mActivity for null, do
        // nothing after detach.
        mActivity = null;
    }

    /**
     * Acts on the permission state that onRequestPermissionsResult only recorded. Camera is
     * checked first in one else-if chain, so when the camera state is 2 or 3, a pending microphone
     * state waits for a later resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume()");

        // カメラ権限判定
        if (MainActivity.CURRENT_PERMISSON_CAMERA == 2) {
            // カメラの権限が許可された時点、QR画面を開く
            openQRScannerView();
            // Reset to 0 so the next resume does not open the QR screen again.
            MainActivity.CURRENT_PERMISSON_CAMERA = 0;

        } else if (MainActivity.CURRENT_PERMISSON_CAMERA == 3) {
            // 権限の許可ダイアログで拒否された場合、その理由を説明
            if( getFragmentManager().findFragmentByTag("dialog") == null) {
                // Shown only when no fragment tagged "dialog" exists, so repeated resumes do not
                // stack explanation dialogs. The last argument "OK" is passed to
                // AlertDialogFragment as given.
                AlertDialogFragment alertDialogFragment = AlertDialogFragment.createInstance(
                        getString(R.string.dlg_title_require_permission),
                        getString(R.string.dlg_msg_request_camera_permission),
                        getString(R.string.dlg_ok),
                        getString(R.string.dlg_cancel),
                        "OK"
                );
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.show(getFragmentManager(), "dialog");
                // Moving to 4 keeps this dialog from reappearing on the next resume. It is also
                // the value onClickQRBtn checks before offering the system-settings dialog.
                MainActivity.CURRENT_PERMISSON_CAMERA = 4;
            }

        // マイク権限判定
        } else if (MainActivity.CURRENT_PERMISSON_RECORD_AUDIO == 2) {
            // マイクの権限が許可された時点、チェック処理を実行して、音波画面を開く
            mActivity.startSoundScanThread();
            // Starts the activity's sound scan thread first, then opens the scanner screen.
            openSoundScannerView();
            // Reset to 0 so this pair of calls runs once per grant.
            MainActivity.CURRENT_PERMISSON_RECORD_AUDIO = 0;

        } else if (MainActivity.CURRENT_PERMISSON_RECORD_AUDIO == 3) {
            if( getFragmentManager().findFragmentByTag("dialog") == null) {
                // Same guard against stacked dialogs as the camera case, but the negative button
                // text is empty here.
                AlertDialogFragment alertDialogFragment = AlertDialogFragment.createInstance(
                        getString(R.string.dlg_title_require_permission),
                        getString(R.string.dlg_msg_request_mic_permission),
                        getString(R.string.dlg_ok),
                        "",
                        "OK"
                );
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.show(getFragmentManager(), "dialog");
                // As with the camera, 4 stops the dialog from repeating and lets the next click
                // qualify for the settings dialog.
                MainActivity.CURRENT_PERMISSON_RECORD_AUDIO = 4;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "onPause()");
    }

    /**
     * 各種パーツの表示更新
     */
    private void initDisplayParts(final FragmentCheckinBinding binding) {
        // Each button is set up only when exactly one template row has its app_func_code. With
        // zero or several rows, the layout's defaults stay.
        final OrmaDatabase ormaDB = OrmaSingleton.getOrmaDB(mActivity);
        // Rows with "CHECK_IN_02" drive the QR button and rows with "CHECK_IN_01" drive the
        // sound-scan button. changeBtnImg_QR and changeBtnImg_SD repeat these same queries.
        TemplateCheckinTbl_Selector selectorQR = ormaDB.selectFromTemplateCheckinTbl()
                .where("app_func_code = ?", "CHECK_IN_02");
        TemplateCheckinTbl_Selector selectorSD = ormaDB.selectFromTemplateCheckinTbl()
                .where("app_func_code = ?", "CHECK_IN_01");
        // Drawable.createFromPath returns null when the file is missing or cannot be decoded,
        // which leaves the view without a drawable instead of throwing.
        binding.getRoot().setBackground(Drawable.createFromPath(mActivity.getFilesDir() + "/" + "background.png"));
        binding.bannerImage.setImageDrawable(Drawable.createFromPath(mActivity.getFilesDir() + "/" + "checkin.png"));
        if(selectorQR.count() == 1 ) {
            binding.nameQrcode.setText(selectorQR.get(0).disp_name);
            // Color.parseColor throws IllegalArgumentException if font_color_code is not a colour
            // string it accepts, such as "#RRGGBB".
            binding.nameQrcode.setTextColor(Color.parseColor(selectorQR.get(0).font_color_code));
            binding.btnQrcode.setImageDrawable(Drawable.createFromPath(mActivity.getFilesDir() + "/" + selectorQR.get(0).img_name));
        }
        if(selectorSD.count() == 1 ) {
            binding.nameSdscan.setText(selectorSD.get(0).disp_name);
            binding.nameSdscan.setTextColor(Color.parseColor(selectorSD.get(0).font_color_code));
            binding.btnSdscan.setImageDrawable(Drawable.createFromPath(mActivity.getFilesDir() + "/" + selectorSD.get(0).img_name));
        }

        // Swaps to the hover image and colour on ACTION_DOWN and back on ACTION_UP or
        // ACTION_CANCEL, so a gesture the system cancels also restores the normal look.
        binding.btnQrcode.setOnTouchListener(new View.OnTouchListener() { // ポイントタッチでボタンを変換する
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    changeBtnImg_QR(CheckInFragment.FLG_PUSH_DOWN_IMG, binding);
                } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                    changeBtnImg_QR(CheckInFragment.FLG_NORMAL, binding);
                }
                // Returning false leaves the event unconsumed, so the button's own touch handling
                // still runs and the click is still delivered.
                return false;
            }
        });
        // Same press feedback for the sound-scan button, driven by the CHECK_IN_01 row.
        binding.btnSdscan.setOnTouchListener(new View.OnTouchListener() { // ポイントタッチでボタンを変換する
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    changeBtnImg_SD(CheckInFragment.FLG_PUSH_DOWN_IMG, binding);
                } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                    changeBtnImg_SD(CheckInFragment.FLG_NORMAL, binding);
                }
                return false;
            }
        });
    }

    /**
     * QRボタンを変換します。
     * @param num
     *  CheckInFragment.FLG_NORMAL ボタンの背景と文字色を「通常」にする
     *  CheckInFragment.FLG_PUSH_DOWN_IMG  ボタンの背景と文字色を「押されている」にする
     */
    public void changeBtnImg_QR(int num, final FragmentCheckinBinding binding) {
        // Guarded because the touch listener holds the binding and can still fire after onDetach
        // has set mActivity to null.
        if(binding != null && this.mActivity != null) {
            final OrmaDatabase ormaDB = OrmaSingleton.getOrmaDB(mActivity);
            TemplateCheckinTbl_Selector selectorQR = ormaDB.selectFromTemplateCheckinTbl()
                    .where("app_func_code = ?", "CHECK_IN_02");
            // The row is queried again on every touch. Without exactly one matching row, the
            // button keeps its current look.
            if (selectorQR.count() != 1) {
                return;
            }
            // FLG_NORMAL restores img_name and font_color_code, while FLG_PUSH_DOWN_IMG uses
            // img_name_hover and font_color_code_hover.
            switch (num) {
                case FLG_NORMAL:
                    binding.btnQrcode.setImageDrawable(
                            Drawable.createFromPath(this.mActivity.getFilesDir() + "/" + selectorQR.get(0).img_name));
                    binding.nameQrcode.setTextColor(Color.parseColor(selectorQR.get(0).font_color_code));
                    break;
                case FLG_PUSH_DOWN_IMG:
                    binding.btnQrcode.setImageDrawable(
                            Drawable.createFromPath(this.mActivity.getFilesDir() + "/" + selectorQR.get(0).img_name_hover));
                    binding.nameQrcode.setTextColor(Color.parseColor(selectorQR.get(0).font_color_code_hover));
                    break;
            }
        }
    }
    /**
     * 音波ボタンを変換します。
     * @param num
     *  CheckInFragment.FLG_NORMAL ボタンの背景と文字色を「通常」にする
     *  CheckInFragment.FLG_PUSH_DOWN_IMG  ボタンの背景と文字色を「押されている」にする
     */
    public void changeBtnImg_SD(int num, final FragmentCheckinBinding binding) {
        if(binding != null && this.mActivity != null) {
            final OrmaDatabase ormaDB = OrmaSingleton.getOrmaDB(mActivity);
            TemplateCheckinTbl_Selector selectorSD = ormaDB.selectFromTemplateCheckinTbl()
                    .where("app_func_code = ?", "CHECK_IN_01");
            // Same single-row rule as changeBtnImg_QR, applied to the CHECK_IN_01 row.
            if (selectorSD.count() != 1) {
                return;
            }
            switch (num) {
                case FLG_NORMAL:
                    binding.btnSdscan.setImageDrawable(
                            Drawable.createFromPath(this.mActivity.getFilesDir() + "/" + selectorSD.get(0).img_name));
                    binding.nameSdscan.setTextColor(Color.parseColor(selectorSD.get(0).font_color_code));
                    break;
                case FLG_PUSH_DOWN_IMG:
                    binding.btnSdscan.setImageDrawable(
                            Drawable.createFromPath(this.mActivity.getFilesDir() + "/" + selectorSD.get(0).img_name_hover));
                    binding.nameSdscan.setTextColor(Color.parseColor(selectorSD.get(0).font_color_code_hover));
                    break;
            }
        }
    }

    /**
     * ユーザーが許可ダイアログで操作した後のコールバック
     * ActivityCompat.OnRequestPermissionsResultCallback#onRequestPermissionsResult(int, String[], int[])
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only records the outcome in the MainActivity static fields. onResume, which runs once
        // the permission dialog has closed, does the follow-up work.
        LogUtil.d(TAG, "onRequestPermissionsResult() requestCode : " + requestCode);

        switch (requestCode) {
            // Codes 4 and 5 match the request codes passed in onClickQRBtn and onClickSDBtn. Any
            // other code is ignored.
            case 4:
                // カメラの権限
                if (verifyPermissions(grantResults)) {
                    // verifyPermissions is true only when grantResults is non-empty and every
                    // entry is PERMISSION_GRANTED. An empty array, as delivered for an interrupted
                    // request, counts as a denial.
                    MainActivity.CURRENT_PERMISSON_CAMERA = 2;
                } else {
                    // After a denial, no rationale means the system will not show the prompt
                    // again. State 4 therefore skips the explanation dialog and lets the next
                    // click offer system settings.
                    if(!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        // 2回目拒否状態にします
                        MainActivity.CURRENT_PERMISSON_CAMERA = 4;
                    } else {
                        // State 3 makes the next onResume show the explanation dialog.
                        MainActivity.CURRENT_PERMISSON_CAMERA = 3;
                    }
                }

                break;
            // The microphone result uses the same mapping: 2 on grant, 4 when no rationale will be
            // shown, 3 otherwise.
            case 5:
                // マイクの権限
                if (verifyPermissions(grantResults)) {
                    MainActivity.CURRENT_PERMISSON_RECORD_AUDIO = 2;
                } else {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                        // 2回目拒否状態にします
                        MainActivity.CURRENT_PERMISSON_RECORD_AUDIO = 4;
                    } else {
                        MainActivity.CURRENT_PERMISSON_RECORD_AUDIO = 3;
                    }
                }
                break;
        }
    }

    /**
     * Open Camera
     */
    public void openQRScannerView() {
        // Slides the QR scanner up from the bottom on the activity's fragment manager.
        if(getActivity() != null) {
            FragmentUtils.showFragmentSlidingUpFromBottom(
                    getActivity().getSupportFragmentManager(),
                    new QRFragment());
        }
        // Set here so onClickQRBtn rejects further clicks until onCreateView clears it.
        mHasOpenQRFragment = true;
    }

    /**
     * QR画面を開けます。
     * @param view
     */
    public void onClickQRBtn(View view) {
        LogUtil.d(TAG, "onClickQRBtn() mHasOpenQRFragment : " + mHasOpenQRFragment);

        // Ignores clicks while the QR screen is marked open, so a double tap does not add a second
        // QRFragment.
        if (mHasOpenQRFragment) {
            return;
        }

        // Example: a denial with the do-not-ask-again choice leaves state 4 and no rationale, so
        // this branch shows the settings dialog. A plain denial keeps the rationale available and
        // falls to the else branch, which requests the permission again.
        if (MainActivity.CURRENT_PERMISSON_CAMERA >= 4 &&
                !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {
            // 2回目拒否状態には、カメラ権限の変更をシステム設定アプリでお願いします。ダイアログ表示
            if(getFragmentManager().findFragmentByTag("dialog") == null) {
                AlertDialogFragment alertDialogFragment = AlertDialogFragment.createInstance(
                        getString(R.string.dlg_title_request_system_settings),
                        getString(R.string.dlg_msg_request_system_settings),
                        getString(R.string.dlg_ok),
                        "",
                        "OPEN_APP_SETTINGS"
                );
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.show(getFragmentManager(), "dialog");
                // Reset to 0, so the next click takes the else branch and requests the permission
                // again.
                MainActivity.CURRENT_PERMISSON_CAMERA = 0;
            }

        } else {
            if (!CheckPermission.isPermissionGranted(mActivity, android.Manifest.permission.CAMERA)) {
                // 権限はまだ許可されていない、Permission Dialog 開く
                if (MainActivity.CURRENT_PERMISSON_CAMERA != 1) {
                    // State 1 marks a request in flight. A second click before the result arrives
                    // sees 1 and does not call requestPermissions again.
                    MainActivity.CURRENT_PERMISSON_CAMERA = 1;
                    // Request code 4 routes the result to the camera case of
                    // onRequestPermissionsResult.
                    requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 4);
                }

            } else{
                // 1回目に権限が許可された場合、QR画面を開く
                MainActivity.CURRENT_PERMISSON_CAMERA = 0;
                // The permission is already granted, so the state is cleared and the scanner opens
                // directly instead of waiting for onResume.
                openQRScannerView();
            }
        }
    }

    /**
     * Open SoundScan View
     */
    public void openSoundScannerView() {
        // Same as openQRScannerView, but shows SDScanFragment and sets the sound-scan flag.
        if(getActivity() != null) {
            FragmentUtils.showFragmentSlidingUpFromBottom(
                    getActivity().getSupportFragmentManager(),
                    new SDScanFragment());
        }
        mHasOpenSDFragment = true;
    }

    /**
     * Same permission flow as onClickQRBtn, for RECORD_AUDIO with request code 5, ending at the
     * sound-scan screen.
     */
    public void onClickSDBtn(View view) {
        LogUtil.d(TAG, "onClickSDBtn() mHasOpenSDFragment : " + mHasOpenSDFragment);

        if(mHasOpenSDFragment) {
            return;
        }

        if (MainActivity.CURRENT_PERMISSON_RECORD_AUDIO >= 4 &&
                !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.RECORD_AUDIO)) {
            // 2回目拒否状態には権限の変更をシステム設定アプリでお願いします。ダイアログ表示

            if(getFragmentManager().findFragmentByTag("dialog") == null) {
                AlertDialogFragment alertDialogFragment = AlertDialogFragment.createInstance(
                        getString(R.string.dlg_title_request_system_settings),
                        getString(R.string.dlg_msg_request_system_settings),
                        getString(R.string.dlg_ok),
                        "",
                        "OPEN_APP_SETTINGS"
                );
                alertDialogFragment.setCancelable(false);
                alertDialogFragment.show(getFragmentManager(), "dialog");
                // Reset to 0 as in the camera flow, so the next click requests the permission
                // again.
                MainActivity.CURRENT_PERMISSON_RECORD_AUDIO = 0;
            }

        } else {
            if (!CheckPermission.isPermissionGranted(mActivity, Manifest.permission.RECORD_AUDIO)) {
                // 権限はまだ許可されていない、Permission Dialog 開く
                if (MainActivity.CURRENT_PERMISSON_RECORD_AUDIO != 1) {
                    // State 1 blocks duplicate requests until the result callback overwrites it.
                    MainActivity.CURRENT_PERMISSON_RECORD_AUDIO = 1;
                    requestPermissions(new String[]{android.Manifest.permission.RECORD_AUDIO}, 5);
                }
            } else {
                // 1回目に権限が許可された場合、音波画面を開く
                MainActivity.CURRENT_PERMISSON_RECORD_AUDIO = 0;
                openSoundScannerView();
            }
        }
    }

}
