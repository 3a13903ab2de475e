package com.zenneren.freude.fragments;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zenneren.freude.TempobetsuApplication;
import com.zenneren.freude.util.LogUtil;

/**
 * Base fragment that reports a screen view on every onResume under "Image~" + name, for example
 * "Image~CheckInFragment".
 */
public class GATrackingFragment extends Fragment {

    protected String name = "GATrackingFragment";

    protected Tracker mTracker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that set name in onCreateView still log the default name here, because
        // onCreate runs first.
        LogUtil.d(name, "onCreate()");
        // Requires an attached activity whose application is a TempobetsuApplication.
        mTracker = ((TempobetsuApplication) getActivity().getApplication()).getDefaultTracker();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(name, "onResume()");
        LogUtil.i(name, "Setting screen name: " + name);

        mTracker.setScreenName("Image~" + name);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Check that all given permissions have been granted by verifying that each entry in the
     * given array is of the value {@link PackageManager#PERMISSION_GRANTED}.
     *
     * @see android.app.Activity#onRequestPermissionsResult(int, String[], int[])
     */
    public boolean verifyPermissions(@NonNull int... grantResults) {
        // At least one result must be checked.
        if (grantResults.length < 1) {
            // An empty result array counts as not granted.
            return false;
        }

        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
