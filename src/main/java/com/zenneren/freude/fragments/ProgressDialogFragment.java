/*
 * Wraps a spinner-style ProgressDialog in a DialogFragment and caches it in progressDialog.
 * createInstance puts the title and message into the arguments, and onCreateDialog builds the
 * dialog from them once, then keeps returning that same instance. onDismiss, onCancel and
 * onDestroy each clear the cache, so the next onCreateDialog builds a fresh dialog.
 */
package com.zenneren.freude.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zenneren.freude.util.LogUtil;

public class ProgressDialogFragment extends DialogFragment {

    private static final String TAG = "ProgressDialogFragment";
    private ProgressDialog progressDialog = null;

    /**
     * Title and message travel as fragment arguments rather than fields, so they survive when the
     * framework recreates the fragment.
     */
    public static ProgressDialogFragment createInstance(String title, String message) {
        LogUtil.d(TAG, "createInstance() title : " + title + ", message : " + message);
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        progressDialogFragment.setArguments(bundle);
        return progressDialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LogUtil.d(TAG, "onCreateDialog() progressDialog : " + progressDialog);

        // Returns the cached dialog while it is still set, so repeated calls between dismissals
        // share one dialog.
        if (progressDialog != null) {
            return progressDialog;
        }

        String title = getArguments().getString("title");
        String message = getArguments().getString("message");

        progressDialog = new ProgressDialog(getActivity());
        // A null or empty title or message skips the setter, leaving that part of the dialog
        // unset.
        if(title != null && !title.isEmpty()) {
            progressDialog.setTitle(title);
        }

        if(message != null && !message.isEmpty()) {
            progressDialog.setMessage(message);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        return progressDialog;
    }

    @Override
    public void onDismiss (DialogInterface dialog) {
        super.onDismiss(dialog);

        LogUtil.d(TAG, "onCancel() progressDialog : " + progressDialog);

        progressDialog = null;
    }

    @Override
    public void onCancel (DialogInterface dialog) {
        super.onCancel(dialog);

        LogUtil.d(TAG, "onCancel() progressDialog : " + progressDialog);

        progressDialog = null;
    }

    /**
     * Returns the cached field rather than the base class's dialog, so this is null before
     * onCreateDialog and after any dismiss, cancel or destroy.
     */
    @Override
    public Dialog getDialog() {
        LogUtil.d(TAG, "getDialog() progressDialog : " + progressDialog);
        return progressDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtil.d(TAG, "onDestroy() progressDialog : " + progressDialog);

        progressDialog = null;
    }
}
