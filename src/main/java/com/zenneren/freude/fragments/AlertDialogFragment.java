/*
 * Builds a non-cancelable alert dialog from arguments stored by createInstance, and reports each
 * button press by sending a Bundle on the shared RxBus rather than calling back into the host.
 * That Bundle names the dialog type, which button was pressed and any push parameters given, so
 * one subscriber can tell dialogs apart by type. The arguments live in the fragment's argument
 * Bundle, and onCreateDialog reads them back each time the dialog is built, so a re-created
 * fragment shows the same dialog.
 */
package com.zenneren.freude.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenneren.freude.eventbus.RxBusProvider;
import com.zenneren.freude.util.LogUtil;

public class AlertDialogFragment extends DialogFragment {
    public static final String TAG              = "AlertDialogFragment";
    /**
     * Dialog type strings: a caller passes one as dialogType and gets it back under KEY_DLG_TYPE
     * to know which dialog answered. Only DLG_TYPE_JS_ALERT_IN_WEBVIEW changes how the dialog
     * looks; the rest only label the result.
     */
    public static final  String DLG_TYPE_FIN_INIT_SET   = "FIN_INIT_SET";
    public static final  String DLG_TYPE_RESTART_APP   = "RESTART_APP";
    public static final  String DLG_TYPE_QR_READ_SUC   = "QR_READ_SUC";
    public static final  String DLG_TYPE_RECEIVE_MSG   = "RECEIVE_MSG";
    public static final  String DLG_TYPE_CLOSE_APP   = "CLOSE_APP";
    public static final  String DLG_TYPE_JS_ALERT_IN_WEBVIEW   = "JS_ALERT_IN_WEBVIEW";
    public static final  String DLG_TYPE_JS_CONFIRM_IN_WEBVIEW   = "JS_CONFIRM_IN_WEBVIEW";
    public static final  String DLG_TYPE_JS_ALERT_IN_SETTING   = "JS_ALERT_IN_SETTING";
    public static final  String DLG_TYPE_JS_CONFIRM_IN_SETTING   = "JS_CONFIRM_IN_SETTING";
    public static final  String DLG_TYPE_DELETE_MSG   = "DLG_TYPE_DELETE_MSG";
    public static final  String DLG_TYPE_REPLY_MAIL   = "DLG_TYPE_REPLY_MAIL";
    public static final  String DLG_TYPE_CALL_PHONE   = "DLG_TYPE_CALL_PHONE";
    public static final  String DLG_TYPE_CHANGE_SHOP   = "CHANGE_SHOP";
    public static final  String DLG_TYPE_OPEN_QR_READER   = "OPEN_QR_READER";
    public static final  String DLG_TYPE_GO_BROWSER_QR   = "GO_BROWSER_QR";
    public static final  String DLG_TYPE_GO_BROWSER_SD   = "GO_BROWSER_SD";
    public static final  String DLG_TYPE_SD_READ_SUC   = "SD_READ_SUC";
    public static final  String DLG_TYPE_OPEN_MYPAGE   = "OPEN_MYPAGE";
    public static final  String DLG_TYPE_SHOW_COUPON   = "SHOW_COUPON";
    public static final  String DLG_TYPE_OK_RESTART_SCAN   = "OK_RESTART_SCAN";
    public static final  String DLG_TYPE_LATEST_APP   = "LATEST_APP";
    public static final  String DLG_TYPE_OK_ERR_NETCONNECT   = "OK_ERR_NETCONNECT";
    public static final  String DLG_TYPE_OK_ERR_NOAUDIO   = "OK_ERR_NOAUDIO";
    public static final  String DLG_TYPE_OPEN_APP_SETTINGS = "OPEN_APP_SETTINGS";
    public static final  String DLG_TYPE_OPEN_APP_SETTINGS_AND_QUIT   = "OPEN_APP_SETTINGS_AND_QUIT";
    public static final  String DLG_TYPE_OK   = "OK";
    /**
     * Keys of the result Bundle sent on the bus; the value under KEY_BUTTON_TYPE is either
     * KEY_CLICK_POS_BTN or KEY_CLICK_NEG_BTN.
     */
    public static final  String KEY_DLG_TYPE     = "DIALOG_TYPE";
    public static final  String KEY_BUTTON_TYPE     = "BUTTON_TYPE";
    public static final  String KEY_CLICK_POS_BTN     = "PosBtnClick";
    public static final  String KEY_CLICK_NEG_BTN     = "NegBtnClick";
    public static final  String KEY_PUSH_PARAMS     = "PUSH_PARAMS";

    /**
     * The empty public constructor lets the framework re-create the fragment after a configuration
     * change; use createInstance so arguments are set.
     */
    public AlertDialogFragment() {
    }


    /**
     * Packs every argument into the fragment's Bundle under fixed keys that onCreateDialog reads
     * back. A null title leaves out the title and a null negBtnName leaves out the negative
     * button; pushParams may be null and is passed on to both button results.
     */
    public static AlertDialogFragment createInstance(String title,
                                                     String message,
                                                     String posBtnName,
                                                     String negBtnName,
                                                     String dialogType,
                                                     Parcelable pushParams) {
        LogUtil.d(TAG, "createInstance() title : " + title + ", message : " + message +
                ", posBtnName : " + posBtnName + ", negBtnName : " + negBtnName + ", dialogType : " +
                dialogType + ", pushParams : "+ pushParams);
        AlertDialogFragment dialog = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("posBtnName", posBtnName);
        bundle.putString("negBtnName", negBtnName);
        bundle.putString("dialogType", dialogType);
        bundle.putParcelable("pushParams", pushParams);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Shorthand for dialogs without push parameters, so results carry null under KEY_PUSH_PARAMS.
     */
    public static AlertDialogFragment createInstance(String title, String message, String posBtnName, String negBtnName, String dialogType) {
        LogUtil.d(TAG, "createInstance()");
        return createInstance(title,message,posBtnName,negBtnName,dialogType, null);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateDialog()");

        // getArguments() is used without a null check, so the fragment must come from
        // createInstance; built with the bare constructor, this line throws a
        // NullPointerException.
        String title = getArguments().getString("title");
        String message = getArguments().getString("message");
        String posBtnName = getArguments().getString("posBtnName");
        String negBtnName = getArguments().getString("negBtnName");
        // dialogType and pushParams are final so the anonymous click listeners below can capture
        // them.
        final String dialogType = getArguments().getString("dialogType");
        final Parcelable pushParams = getArguments().getParcelable("pushParams");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message);
        builder.setCancelable(false);
        // The fragment's cancelable flag overrides the builder's: back and outside touches must not close it.
        setCancelable(false);
        // The positive button is always set; pressing it sends the type, KEY_CLICK_POS_BTN and
        // pushParams on the bus.
        builder.setPositiveButton(posBtnName, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Bundle bundle = new Bundle();
                bundle.putString(KEY_DLG_TYPE, dialogType);
                bundle.putString(KEY_BUTTON_TYPE, KEY_CLICK_POS_BTN);
                bundle.putParcelable(KEY_PUSH_PARAMS, pushParams);
                // An AlertDialog button press dismisses the dialog by itself, so the listener only
                // has to publish the result.
                setResult(bundle);
            }

        });

        if (title != null) {
            builder.setTitle(title);
            // isEmpty keeps a null or empty type away from equals, and only the WebView JS alert
            // type swaps the setTitle text for a custom view; for example, title "Notice" with
            // type JS_ALERT_IN_WEBVIEW shows as 20sp white bold text centered both ways.
            if (!TextUtils.isEmpty(dialogType) && dialogType.equals(DLG_TYPE_JS_ALERT_IN_WEBVIEW)) {
                // Custom centered bold title for JS alerts.
                TextView v = new TextView(getActivity());
                v.setText(title);
                v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                v.setTextColor(Color.WHITE);
                v.setTypeface(null, Typeface.BOLD);
                v.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                builder.setCustomTitle(v);
            }
        }

        // Without a negative name the dialog has a single button; with one, pressing it sends the
        // same Bundle but with KEY_CLICK_NEG_BTN.
        if (negBtnName != null) {
            builder.setNegativeButton(negBtnName, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_DLG_TYPE, dialogType);
                    bundle.putString(KEY_BUTTON_TYPE, KEY_CLICK_NEG_BTN);
                    bundle.putParcelable(KEY_PUSH_PARAMS, pushParams);
                    setResult(bundle);
                }
            });
        }

        return builder.create();
    }

    /**
     * Publishes the result on the shared RxBus, where subscribers read KEY_DLG_TYPE and
     * KEY_BUTTON_TYPE to decide what to do.
     */
    private void setResult(Object result) {
        LogUtil.d(TAG, "setResult() result : " + result);
        RxBusProvider.getInstance().send(result);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
