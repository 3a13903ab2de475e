/*
 * Shows a screen of setting buttons for notifications, Bluetooth, Wi-Fi, location and two Felica
 * variants, and moves the init flow on when the user continues. Each button is a SettingButton
 * model bound into the layout, and the change*Status methods are the one path that sets their
 * states. Those states come from the first checks in initParts, system broadcasts, the Play
 * services location-settings check, FelicaChecker callbacks and re-checks in onResume. The
 * onClick* handlers open system settings or switch radios on, and the next button uses isBtnAllOn
 * to either proceed or ask through a dialog whose answer returns over the Rx bus. onAttach must
 * have set mActivity before onCreate and onCreateView run, because both use it.
 */
package com.zenneren.freude.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.zenneren.freude.R;
import com.zenneren.freude.TempobetsuApplication;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.databinding.FragmentInitSettingBinding;
import com.zenneren.freude.databinding.FragmentRecommendSettingBinding;
import com.zenneren.freude.eventbus.RxBusProvider;
import com.zenneren.freude.model.OrmaDatabase;
import com.zenneren.freude.model.TemplateAuthorityTbl_Selector;
import com.zenneren.freude.model.TemplateTbl_Selector;
import com.zenneren.freude.settings.model.SettingButton;
import com.zenneren.freude.util.FelicaChecker;
import com.zenneren.freude.util.LaunchModeSelector;
import com.zenneren.freude.util.Localize;
import com.zenneren.freude.util.LogUtil;
import com.zenneren.freude.util.OrmaSingleton;
import com.zenneren.freude.util.UrlDecoder;
import com.zenneren.freude.util.WrapperShared;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Implements the Play services connection callbacks for the client built in buildGoogleApiClient,
 * and the FelicaChecker listener, so check results land in OnProveAvailability and
 * OnProveEquipped.
 */
public class DeviceSettingFragment extends GATrackingFragment implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, FelicaChecker.OnProveFelicaAvailabilityListener {

    /**
     * Values of the "settingMode" argument read in onCreateView. MODE_INIT inflates the init
     * layout. The other two share the recommend layout and differ only in whether the
     * never-show-again row and the description are visible.
     */
    public static final int MODE_INIT = 0;
    public static final int MODE_RECMD_FROM_REBOOT_APP = 1;
    public static final int MODE_RECMD_FROM_SETTING = 2;

    // Status of Location Setting.
    public static int mLocSettingStatus = -1;

    private static final String TAG = "DeviceSettingFragment";

    // for Resource Id
    private static final int RES_ID_NOTIFY = R.id.image_notify;
    /**
     * These ids let the shared touch listener, changeButtonStatus and isBtnON map a touched view
     * to its button model. A view id outside this set falls through each of those switches without
     * effect.
     */
    private static final int RES_ID_BT = R.id.image_bt;
    private static final int RES_ID_WIFI = R.id.image_wifi;
    private static final int RES_ID_LOC = R.id.image_loc;
    private static final int RES_ID_FELICA = R.id.image_felica;
    private static final int RES_ID_FELICA_FOR_SPECIFIC = R.id.image_felica_for_specific;

    /**
     * Set in onAttach and cleared in onDetach. onDestroy runs before onDetach, so the receiver can
     * still be unregistered through it there.
     */
    private MainActivity mActivity = null;
    /**
     * Holds either a FragmentInitSettingBinding or a FragmentRecommendSettingBinding. Each place
     * that touches a view checks with instanceof and casts, and anything that is not the init
     * binding is cast to the recommend binding.
     */
    private ViewDataBinding mBinding;

    // for GoogleAPiClient
    protected GoogleApiClient mGoogleApiClient;

    // for RxJava2
    private CompositeDisposable mCompositeDisposable;

    /**
     * Flipped by onClickNeverShowAgainBtn and read by onClickTopCloseBtn to decide whether the app
     * version is stored under KEY_DONT_SHOW_AGAIN_RECMD_SETTING.
     */
    private boolean isNeverShowAgain = false;

    // Setting Buttons
    private SettingButton bluetoothButton;
    /**
     * The button models are created in whichever setAttributes* method onCreateView picks, so they
     * are null until onCreateView has run. Every change*Status method and isBtnAllOn dereferences
     * them.
     */
    private SettingButton locationButton;
    private SettingButton notificationButton;
    private SettingButton wifiButton;
    private SettingButton felicaButton;
    private SettingButton felicaButtonForSpecific;

    /**
     * Built in onCreate but started only from onResume. It reports back through
     * OnProveAvailability and OnProveEquipped.
     */
    private FelicaChecker felicaChecker;

    /**
     * Mirrors system changes into button states while registered, which is from onCreate to
     * onDestroy. Wi-Fi disabled or enabled maps to REQUIRE or ENABLED, and Bluetooth off or on
     * does the same. Intermediate states such as enabling or turning on are ignored, so a button
     * keeps its last state until a final state arrives.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context c, Intent intent) {
            Bundle bundle = intent.getExtras();
            final String action = intent.getAction();
            switch (action) {
                case WifiManager.WIFI_STATE_CHANGED_ACTION:
                    int extraWifiState = bundle.getInt(WifiManager.EXTRA_WIFI_STATE);
                    LogUtil.d(TAG, "mBroadcastReceiver - onReceive() extraWifiState : " + extraWifiState);
                    if (extraWifiState == WifiManager.WIFI_STATE_DISABLED) {
                        changeWiFiSettingButtonStatus(SettingButton.Status.REQUIRE);
                    } else if (extraWifiState == WifiManager.WIFI_STATE_ENABLED) {
                        changeWiFiSettingButtonStatus(SettingButton.Status.ENABLED);
                    }
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Below API 18 Bluetooth changes are ignored. This matches
                    // initBluetoothSettingButton, which marks the button ENABLED on those
                    // versions.
                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        break;
                    }
                    int btState = bundle.getInt(BluetoothAdapter.EXTRA_STATE);
                    LogUtil.d(TAG, "mBroadcastReceiver - onReceive() btState : " + btState);
                    if (btState == BluetoothAdapter.STATE_OFF) {
                        changeBluetoothSettingButtonStatus(SettingButton.Status.REQUIRE);
                    } else if (btState == BluetoothAdapter.STATE_ON) {
                        changeBluetoothSettingButtonStatus(SettingButton.Status.ENABLED);
                    }
                    break;
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                    // Only the network provider decides the location state, so a device with just
                    // GPS on still gets REQUIRE.
                    LocationManager locationManager = (LocationManager) c.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                    boolean isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    LogUtil.d(TAG, "mBroadcastReceiver - onReceive()isNetwork : " + isNetwork);
                    if (isNetwork) {
                        changeLocationSettingButtonStatus(SettingButton.Status.ENABLED);
                    } else {
                        changeLocationSettingButtonStatus(SettingButton.Status.REQUIRE);
                    }
                    break;
            }
        }
    };

    /**
     * Gives press feedback only to buttons that are not already on. ACTION_DOWN sets PUSH, and UP
     * or CANCEL resets to REQUIRE. It returns false in every case, so the event still reaches the
     * view's own click handling.
     */
    private View.OnTouchListener onTouchListenerForImageButtons = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A button whose model tag is "OFF" counts as on (see isBtnON) and gets no press
            // state.
            if (isBtnON(v.getId()))
                return false;

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // In the init layout the enclosing scroll view is told not to intercept this
                // gesture, so a small finger movement while pressing is not taken as a scroll.
                if (mBinding instanceof FragmentInitSettingBinding) {
                    ((FragmentInitSettingBinding) mBinding).scrollView.requestDisallowInterceptTouchEvent(true);
                }
                changeButtonStatus(v.getId(), SettingButton.Status.PUSH);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Resetting to REQUIRE relies on the button having needed setting before the
                // press. The click handler may then move it on to ENABLED.
                changeButtonStatus(v.getId(), SettingButton.Status.REQUIRE);
            }
            return false;
        }
    };

    /**
     * Registers the state receiver, starts the location-settings check and subscribes to the Rx
     * bus. Each of these uses mActivity, which onAttach has already set by this point in the
     * fragment lifecycle.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate()");

        // for GA
        name = TAG;

        // Register the broadcast receivers
        IntentFilter iff = new IntentFilter();
        iff.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        iff.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        iff.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        mActivity.registerReceiver(mBroadcastReceiver, iff);

        // check Setting of Location
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkLocSettingForMarshmallow();
        } else {
            mLocSettingStatus = 1;
        }

        mCompositeDisposable = new CompositeDisposable();
        // Events are observed on the main thread because goToNextPage changes fragments and views.
        // Each event is cast to a Bundle, and only the "FIN_INIT_SET" type that onClickNextBtn
        // shows, paired with "NegBtnClick", moves on to the next page.
        mCompositeDisposable.add(
                RxBusProvider.getInstance().toObserverable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<Object>() {
                                    @SuppressWarnings("ConstantConditions")
                                    @Override
                                    public void accept(@io.reactivex.annotations.NonNull Object o) {
                                        LogUtil.d(TAG, "CompositeDisposable accept() o : " + o);
                                        Bundle args = (Bundle) o;
                                        final String dialogType = args.getString("DIALOG_TYPE");
                                        final String buttonType = args.getString("BUTTON_TYPE");
                                        // Events missing either key are dropped here, before the
                                        // equals calls that would throw on a null string.
                                        if (TextUtils.isEmpty(dialogType) || TextUtils.isEmpty(buttonType)) {
                                            return;
                                        }

                                        if (dialogType.equals("FIN_INIT_SET") && buttonType.equals("NegBtnClick")) {
                                            goToNextPage();
                                        }
                                    }
                                }
                        )

        );

        felicaChecker = new FelicaChecker(getActivity(), this);
    }

    /**
     * Picks the layout from the "settingMode" argument, defaulting to 0 (MODE_INIT). The matching
     * setAttributes* method creates and binds the button models before the view is returned.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView()");

        Bundle args = getArguments();
        switch (args.getInt("settingMode", 0)) {
            case MODE_INIT:
                mBinding = DataBindingUtil.inflate(
                        inflater,
                        R.layout.fragment_init_setting,
                        container,
                        false);
                setAttributesForInitial((FragmentInitSettingBinding) mBinding);
                break;
            case MODE_RECMD_FROM_REBOOT_APP:
                mBinding = DataBindingUtil.inflate(
                        inflater,
                        R.layout.fragment_recommend_setting,
                        container,
                        false);
                setAttributesForRecommendationFromRebootApp((FragmentRecommendSettingBinding) mBinding);
                break;
            case MODE_RECMD_FROM_SETTING:
                mBinding = DataBindingUtil.inflate(
                        inflater,
                        R.layout.fragment_recommend_setting,
                        container,
                        false);
                setAttributesForRecommendationFromSetting((FragmentRecommendSettingBinding) mBinding);
                break;
        }
        // Must follow the switch, because the init* methods dereference mBinding and the button
        // models created just above.
        initParts();
        return mBinding.getRoot();
    }

    /**
     * Creates the six button models with their AUTH codes, binds them and this fragment to the
     * init layout, and loads the background from a png in the app's files directory.
     */
    private void setAttributesForInitial(FragmentInitSettingBinding binding) {

        // Set Databinding-Model
        binding.setDevicesetting(this);

        // Set Setting Buttons Models
        bluetoothButton = new SettingButton("AUTH_01");
        locationButton = new SettingButton("AUTH_03");
        notificationButton = new SettingButton("AUTH_05");
        wifiButton = new SettingButton("AUTH_07");
        felicaButton = new SettingButton("AUTH_11");
        felicaButtonForSpecific = new SettingButton("AUTH_10");
        binding.setBluetoothbutton(bluetoothButton);
        binding.setLocationbutton(locationButton);
        binding.setNotificationbutton(notificationButton);
        binding.setWifibutton(wifiButton);
        binding.setFelicabutton(felicaButton);
        binding.setFelicabuttonforspecific(felicaButtonForSpecific);


        // Drawable.createFromPath returns null when the file cannot be opened or decoded, and the
        // view is then left with no background.
        binding.root.setBackground(Drawable.createFromPath(mActivity.getFilesDir() + "/background.png"));
    }

    /**
     * Uses the same six models as the init variant. It also shows the never-show-again row with
     * its unchecked image, matching isNeverShowAgain starting as false, and shows the description.
     */
    private void setAttributesForRecommendationFromRebootApp(FragmentRecommendSettingBinding binding) {
        // Set Databinding-Model
        binding.setDevicesetting(this);

        // Set Setting Buttons Models
        bluetoothButton = new SettingButton("AUTH_01");
        locationButton = new SettingButton("AUTH_03");
        notificationButton = new SettingButton("AUTH_05");
        wifiButton = new SettingButton("AUTH_07");
        felicaButton = new SettingButton("AUTH_11");
        felicaButtonForSpecific = new SettingButton("AUTH_10");
        binding.setBluetoothbutton(bluetoothButton);
        binding.setLocationbutton(locationButton);
        binding.setNotificationbutton(notificationButton);
        binding.setWifibutton(wifiButton);
        binding.setFelicabutton(felicaButton);
        binding.setFelicabuttonforspecific(felicaButtonForSpecific);


        // Set "NeverShowAgain" Visibility
        binding.llNeverShowAgain.setVisibility(View.VISIBLE);
        binding.cbNeverShowAgain.setImageDrawable(Drawable.createFromPath(mActivity.getFilesDir() + "/ini_checkbtn_off.png"));


        // Set Desc Visibility
        binding.desc.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same models again, but hides both the never-show-again row and the description.
     */
    private void setAttributesForRecommendationFromSetting(FragmentRecommendSettingBinding binding) {
        // Set Databinding-Model
        binding.setDevicesetting(this);

        // Set Setting Buttons Models
        bluetoothButton = new SettingButton("AUTH_01");
        locationButton = new SettingButton("AUTH_03");
        notificationButton = new SettingButton("AUTH_05");
        wifiButton = new SettingButton("AUTH_07");
        felicaButton = new SettingButton("AUTH_11");
        felicaButtonForSpecific = new SettingButton("AUTH_10");
        binding.setBluetoothbutton(bluetoothButton);
        binding.setLocationbutton(locationButton);
        binding.setNotificationbutton(notificationButton);
        binding.setWifibutton(wifiButton);
        binding.setFelicabutton(felicaButton);
        binding.setFelicabuttonforspecific(felicaButtonForSpecific);


        // Set "NeverShowAgain" Visibility
        binding.llNeverShowAgain.setVisibility(View.GONE);

        // Set Desc Visibility
        binding.desc.setVisibility(View.GONE);
    }

    /**
     * Starts the Felica check and restarts the init flow if the device language changed mid-setup.
     * It also re-reads the notification permission, because the user may be coming back from the
     * app details screen that onClickNotifyBtn opened.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Felica Availability Checker
        startFelicaCheckerIfNeeded();

        LogUtil.d(TAG, "onResume()");

        // 言語設定が変更されているかチェック
        WrapperShared wrapperShared = new WrapperShared(mActivity);
        int initState = wrapperShared.getInt("KEY_INIT_STATE", 0);
        // The language check applies only while the stored init state is at least
        // VAL_INIT_STATE_SUC_RES_DL and below VAL_INIT_STATE_DONE_LAUNCH_MENU. Once the menu has
        // launched, it is skipped.
        if (initState >= WrapperShared.VAL_INIT_STATE_SUC_RES_DL && initState < WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU) {
            String currentLanguage = wrapperShared.getString("KEY_CURRENT_LANGUAGE", "");
            String deviceLanguage = Localize.getLanguage();

            // スクリーンショット撮影中はこのロジックは処理しない
            if (!((TempobetsuApplication) mActivity.getApplication()).getFastlaneScreenShots()) {
                // An empty stored language counts as no change. On a change, the new language is
                // saved, the whole back stack is popped, the init state is rewound to
                // VAL_INIT_STATE_SUC_TRACKING and the init process starts again. Returning here
                // skips the notification refresh for this screen.
                if (!TextUtils.isEmpty(currentLanguage) && !currentLanguage.equals(deviceLanguage)) {
                    wrapperShared.saveString("KEY_CURRENT_LANGUAGE", deviceLanguage);
                    mActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    wrapperShared.saveInt("KEY_INIT_STATE", WrapperShared.VAL_INIT_STATE_SUC_TRACKING);
                    LaunchModeSelector.goToInitProcess(mActivity);
                    return;
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Setting Button Status of Notifications
            if (NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {
                if (!notificationButton.isEnabledOrIgnored()) {
                    changeNotificationSettingButtonStatus(SettingButton.Status.ENABLED);
                    Toast.makeText(mActivity, R.string.enabled_notification, Toast.LENGTH_SHORT).show();

                }
            } else {
                changeNotificationSettingButtonStatus(SettingButton.Status.REQUIRE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The host must be a MainActivity, because the cast throws ClassCastException otherwise. A
     * context that is not an Activity leaves mActivity null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d(TAG, "onAttach()");
        if (context instanceof Activity) {
            mActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d(TAG, "onDetach()");
        mActivity = null;
    }

    /**
     * Tears down what onCreate set up: the receiver, the Rx subscription and the Play services
     * client. It then unbinds the views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy()");

        if (mActivity != null) {
            mActivity.dismissProgressDialog();
            mActivity.unregisterReceiver(mBroadcastReceiver);
        }
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }

        stopGoogleApiClient();

        if (mBinding != null) {
            mBinding.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d(TAG, "onDestroyView()");
    }

    /**
     * コールバック GoogleApiClient.ConnectionCallbacks
     */
    @Override
    public void onConnected(@Nullable Bundle connectionHint) {
        LogUtil.d(TAG, "onConnected()");
    }

    @Override
    public void onConnectionSuspended(int cause) {
        LogUtil.d(TAG, "onConnectionSuspended()");
    }

    /**
     * A failed connection drops the client through stopGoogleApiClient, which acts only on a
     * client that is connected or still connecting.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        LogUtil.d(TAG, "onConnectionFailed()");
        stopGoogleApiClient();
    }

    /**
     * Sets each button's starting state from the live system state or stored flags. It also
     * attaches the press listener to the buttons that can be shown.
     */
    private void initParts() {
        LogUtil.d(TAG, "initParts()");
        initNotificationSettingButton();
        initLocationSettingButton();
        initWiFiSettingButton();
        initBluetoothSettingButton();
        initFelicaSettingButton();
        initNextButton();
    }

    /**
     * From API 19 the button follows areNotificationsEnabled. Below that it is GONE, and
     * isBtnAllOn does not require notifications on those versions.
     */
    private void initNotificationSettingButton() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (mBinding instanceof FragmentInitSettingBinding) {
                ((FragmentInitSettingBinding) mBinding).imageNotify.setOnTouchListener(onTouchListenerForImageButtons);
            } else {
                ((FragmentRecommendSettingBinding) mBinding).imageNotify.setOnTouchListener(onTouchListenerForImageButtons);
            }

            if (!NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {
                changeNotificationSettingButtonStatus(SettingButton.Status.REQUIRE);
            } else {
                changeNotificationSettingButtonStatus(SettingButton.Status.ENABLED);
            }
        } else {
            changeNotificationSettingButtonStatus(SettingButton.Status.GONE);
        }
    }

    /**
     * Reads the static mLocSettingStatus written by the asynchronous check. If that check has not
     * answered yet (value -1), the button starts as REQUIRE and the result callback updates it
     * later.
     */
    private void initLocationSettingButton() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mBinding instanceof FragmentInitSettingBinding) {
                ((FragmentInitSettingBinding) mBinding).imageLoc.setOnTouchListener(onTouchListenerForImageButtons);
            } else {
                ((FragmentRecommendSettingBinding) mBinding).imageLoc.setOnTouchListener(onTouchListenerForImageButtons);
            }

            if (mLocSettingStatus == 1) {
                changeLocationSettingButtonStatus(SettingButton.Status.ENABLED);
            } else {
                changeLocationSettingButtonStatus(SettingButton.Status.REQUIRE);
            }
        } else {
            changeLocationSettingButtonStatus(SettingButton.Status.GONE);
        }
    }

    /**
     * The Wi-Fi button is shown only when the template table holds exactly one row and that row's
     * use_wifi_flg is 1. Zero rows, several rows, or a flag of 0 make it GONE.
     */
    @SuppressWarnings("ConstantConditions")
    private void initWiFiSettingButton() {
        TemplateTbl_Selector selector = OrmaSingleton.getOrmaDB(mActivity).selectFromTemplateTbl();
        boolean needWifiSettingBtn = false;
        // For example, one row with use_wifi_flg 0 leaves needWifiSettingBtn false, and isBtnAllOn
        // applies the same single-row rule to count Wi-Fi as on.
        if (selector.count() == 1) {
            needWifiSettingBtn = selector.get(0).use_wifi_flg == 1;
            LogUtil.d(TAG, "needWifiSettingBtn : " + needWifiSettingBtn);
        }

        if (needWifiSettingBtn) {
            if (mBinding instanceof FragmentInitSettingBinding) {
                ((FragmentInitSettingBinding) mBinding).imageWifi.setOnTouchListener(onTouchListenerForImageButtons);
            } else {
                ((FragmentRecommendSettingBinding) mBinding).imageWifi.setOnTouchListener(onTouchListenerForImageButtons);
            }

            WifiManager wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                changeWiFiSettingButtonStatus(SettingButton.Status.ENABLED);
            } else {
                changeWiFiSettingButtonStatus(SettingButton.Status.REQUIRE);
            }
        } else {
            changeWiFiSettingButtonStatus(SettingButton.Status.GONE);
        }
    }

    /**
     * Only an adapter that is present and switched off, on API 18 or later, gives REQUIRE. A null
     * adapter or an older version gives ENABLED, so such devices are not asked to switch Bluetooth
     * on.
     */
    private void initBluetoothSettingButton() {
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean isOff = btAdapter != null
                && !btAdapter.isEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;

        if (isOff) {
            changeBluetoothSettingButtonStatus(SettingButton.Status.REQUIRE);
        } else {
            changeBluetoothSettingButtonStatus(SettingButton.Status.ENABLED);
        }

        if (mBinding instanceof FragmentInitSettingBinding) {
            ((FragmentInitSettingBinding) mBinding).imageBt.setOnTouchListener(onTouchListenerForImageButtons);
        } else {
            ((FragmentRecommendSettingBinding) mBinding).imageBt.setOnTouchListener(onTouchListenerForImageButtons);
        }
    }

    /**
     * Chooses between the two Felica buttons. If KEY_CANNOT_CONFIRM_FELICA_STATUS is stored as
     * true, the generic one is hidden and the specific one is required. Otherwise, on API 26+ with
     * the device counted as equipped, the generic one is required and later refined by
     * OnProveAvailability. In every other case both are hidden.
     */
    private void initFelicaSettingButton() {
        WrapperShared wrapperShared = new WrapperShared(getActivity());
        boolean isCheckerFelicaNotAvailable = wrapperShared.getBoolean("KEY_CANNOT_CONFIRM_FELICA_STATUS", false);
        // Defaults to true, so a device that has not been checked yet still shows the button until
        // OnProveEquipped stores false.
        boolean isFelicaEquipped = wrapperShared.getBoolean("KEY_IS_FELIC_EQUIPPED", true);

        if (isCheckerFelicaNotAvailable) {
            changeFelicaSettingButtonStatus(SettingButton.Status.GONE);
            changeFelicaSetteingButtonStatusForSpecific(SettingButton.Status.REQUIRE);

            if (mBinding instanceof FragmentInitSettingBinding) {
                ((FragmentInitSettingBinding) mBinding).imageFelicaForSpecific.setOnTouchListener(onTouchListenerForImageButtons);
            } else {
                ((FragmentRecommendSettingBinding) mBinding).imageFelicaForSpecific.setOnTouchListener(onTouchListenerForImageButtons);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isFelicaEquipped) {
                changeFelicaSettingButtonStatus(SettingButton.Status.REQUIRE);
                changeFelicaSetteingButtonStatusForSpecific(SettingButton.Status.GONE);

                if (mBinding instanceof FragmentInitSettingBinding) {
                    ((FragmentInitSettingBinding) mBinding).imageFelica.setOnTouchListener(onTouchListenerForImageButtons);
                } else {
                    ((FragmentRecommendSettingBinding) mBinding).imageFelica.setOnTouchListener(onTouchListenerForImageButtons);
                }

            } else {
                changeFelicaSettingButtonStatus(SettingButton.Status.GONE);
                changeFelicaSetteingButtonStatusForSpecific(SettingButton.Status.GONE);
            }
        }
    }

    /**
     * Only the init layout gets the styled next button. Its label and colour come from the AUTH_08
     * authority row when exactly one such row exists. Color.parseColor throws
     * IllegalArgumentException if font_color_code is not a colour string it accepts.
     */
    @SuppressWarnings("ConstantConditions")
    private void initNextButton() {
        final TemplateAuthorityTbl_Selector authoritySelector = OrmaSingleton.getOrmaDB(mActivity)
                .selectFromTemplateAuthorityTbl().where("app_func_code = ?", "AUTH_08");

        if (mBinding instanceof FragmentInitSettingBinding) {
            if (authoritySelector.count() == 1) {
                ((FragmentInitSettingBinding) mBinding).textClose.setText(authoritySelector.get(0).disp_name);
                ((FragmentInitSettingBinding) mBinding).textClose.setTextColor(Color.parseColor(authoritySelector.get(0).font_color_code));
            }

            ((FragmentInitSettingBinding) mBinding).imageClose.setImageDrawable(Drawable.createFromPath(mActivity.getFilesDir() + "/btn_next.png"));
            ((FragmentInitSettingBinding) mBinding).imageClose.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ((FragmentInitSettingBinding) mBinding).imageClose.setImageDrawable(Drawable.createFromPath(mActivity.getFilesDir() + "/btn_next_hover.png"));
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        ((FragmentInitSettingBinding) mBinding).imageClose.setImageDrawable(Drawable.createFromPath(mActivity.getFilesDir() + "/btn_next.png"));
                    }
                    // Returning false lets the view's click handling still run after the image
                    // swap.
                    return false;
                }
            });
        }
    }

    /**
     * Routes a view id to the matching change method, and ignores ids outside the six constants.
     */
    private void changeButtonStatus(int resId, SettingButton.Status status) {
        switch (resId) {
            case RES_ID_NOTIFY:
                changeNotificationSettingButtonStatus(status);
                break;
            case RES_ID_BT:
                changeBluetoothSettingButtonStatus(status);
                break;
            case RES_ID_WIFI:
                changeWiFiSettingButtonStatus(status);
                break;
            case RES_ID_LOC:
                changeLocationSettingButtonStatus(status);
                break;
            case RES_ID_FELICA:
                changeFelicaSettingButtonStatus(status);
                break;
            case RES_ID_FELICA_FOR_SPECIFIC:
                changeFelicaSetteingButtonStatusForSpecific(status);
                break;
        }
    }

    /**
     * These setters are the single point where button states change. Each needs its model to have
     * been created in onCreateView, and each passes mActivity along to changeStatus.
     */
    public void changeLocationSettingButtonStatus(SettingButton.Status status) {
        locationButton.changeStatus(mActivity, status);
    }

    public void changeBluetoothSettingButtonStatus(SettingButton.Status status) {
        bluetoothButton.changeStatus(mActivity, status);
    }

    public void changeWiFiSettingButtonStatus(SettingButton.Status status) {
        wifiButton.changeStatus(mActivity, status);
    }

    public void changeNotificationSettingButtonStatus(SettingButton.Status status) {
        notificationButton.changeStatus(mActivity, status);
    }

    public void changeFelicaSettingButtonStatus(SettingButton.Status status) {
        felicaButton.changeStatus(mActivity, status);
    }

    public void changeFelicaSetteingButtonStatusForSpecific(SettingButton.Status status) {
        felicaButtonForSpecific.changeStatus(mActivity, status);
    }

    /**
     * Decides whether a button counts as already on by reading its model's tag. With no binding
     * yet, or an unknown id, it returns false, so the touch listener would still give press
     * feedback.
     */
    public boolean isBtnON(int resId) {
        LogUtil.d(TAG, "isBtnON() resId : " + resId);
        if (mBinding == null) {
            return false;
        }
        String tagVal;

        // OFFの時ON状態のボタンとみなす
        switch (resId) {
            case RES_ID_NOTIFY:
                tagVal = notificationButton.getTag();
                // Writing "OFF".equals(tagVal) makes a null tag give false instead of throwing.
                return "OFF".equals(tagVal);
            case RES_ID_BT:
                tagVal = bluetoothButton.getTag();
                return "OFF".equals(tagVal);
            case RES_ID_WIFI:
                tagVal = wifiButton.getTag();
                return "OFF".equals(tagVal);
            case RES_ID_LOC:
                tagVal = locationButton.getTag();
                return "OFF".equals(tagVal);
            case RES_ID_FELICA:
                tagVal = felicaButton.getTag();
                return "OFF".equals(tagVal);
            case RES_ID_FELICA_FOR_SPECIFIC:
                tagVal = felicaButtonForSpecific.getTag();
                return "OFF".equals(tagVal);
        }
        return false;
    }

    /**
     * Builds and connects the client, then runs the settings check without prompting. The result
     * therefore only updates mLocSettingStatus and the button.
     */
    public void checkLocSettingForMarshmallow() {
        LogUtil.d(TAG, "checkLocSettingForMarshmallow()");
        buildGoogleApiClient();
        checkLocationPreference(false);
    }

    /**
     * Overwrites any earlier client reference. A newly built client is not connected, so connect()
     * is called each time.
     */
    protected synchronized void buildGoogleApiClient() {
        LogUtil.d(TAG, "buildGoogleApiClient()");
        mGoogleApiClient = new GoogleApiClient.Builder(mActivity.getApplicationContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Checks device settings against a balanced-power request with a 1000 ms interval. SUCCESS
     * stores 1 and enables the button. RESOLUTION_REQUIRED stores 0 and either starts the system
     * resolution dialog with request code 10, when isRequest is true, or marks the button REQUIRE.
     * SETTINGS_CHANGE_UNAVAILABLE stores 0 and leaves the button as it is.
     */
    public void checkLocationPreference(final boolean isRequest) {
        LogUtil.d(TAG, "checkLocationPreference()");
        LocationRequest request = new LocationRequest()
                .setInterval(1000)
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .setAlwaysShow(true)
                .addLocationRequest(request);
        PendingResult<LocationSettingsResult> pendingResult = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        pendingResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        LogUtil.d(TAG, "checkLocationPreference() onResult :SUCCESS");
                        mLocSettingStatus = 1;
                        changeLocationSettingButtonStatus(SettingButton.Status.ENABLED);
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        LogUtil.d(TAG, "checkLocationPreference() onResult :RESOLUTION_REQUIRED");
                        mLocSettingStatus = 0;
                        // When the dialog is started, the button is left unchanged here. It turns
                        // ENABLED later through the providers-changed broadcast, once the network
                        // provider is on.
                        if (isRequest) {
                            try {
                                status.startResolutionForResult(mActivity, 10);
                            } catch (IntentSender.SendIntentException e) {

                            }
                        } else {
                            changeLocationSettingButtonStatus(SettingButton.Status.REQUIRE);
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        LogUtil.d(TAG, "checkLocationPreference() onResult :SETTINGS_CHANGE_UNAVAILABLE");
                        mLocSettingStatus = 0;
                        break;
                }
            }
        });
    }

    /**
     * Removes this fragment's callbacks before disconnecting so that no more of them arrive, then
     * nulls the field. A client that is neither connected nor connecting is left in place.
     */
    private void stopGoogleApiClient() {
        LogUtil.d(TAG, "stopGoogleApiClient()");
        if (mGoogleApiClient != null && (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting())) {
            mGoogleApiClient.unregisterConnectionCallbacks(this);
            mGoogleApiClient.unregisterConnectionFailedListener(this);
            mGoogleApiClient.disconnect();
            mGoogleApiClient = null;
        }
    }

    /**
     * Does nothing once the button is enabled or ignored. Otherwise it opens this app's details
     * screen in system settings, and onResume re-reads the notification state when the user
     * returns.
     */
    public void onClickNotifyBtn(View view) {
        LogUtil.d(TAG, "onClickNotifyBtn()");
        if (notificationButton.isEnabledOrIgnored()) {
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the radio on directly with BluetoothAdapter.enable() and marks the button ENABLED
     * straight away. The state broadcast later confirms ON or resets the button to REQUIRE if the
     * state turns OFF.
     */
    public void onClickBlueToothBtn(View view) {
        LogUtil.d(TAG, "onClickBlueToothBtn()");
        if (bluetoothButton.isEnabledOrIgnored()) {
            return;
        }

        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!btAdapter.isEnabled()) {
            btAdapter.enable();
            Toast.makeText(mActivity, "BlueTooth : ON", Toast.LENGTH_SHORT).show();
            changeBluetoothSettingButtonStatus(SettingButton.Status.ENABLED);
        }
    }

    /**
     * From API 29 the Wi-Fi settings panel is opened with request code 1, and the state broadcast
     * then updates the button. Earlier versions call setWifiEnabled and mark the button ENABLED
     * immediately.
     */
    public void onClickWiFiBtn(View view) {
        LogUtil.d(TAG, "onClickWiFiBtn()");
        if (wifiButton.isEnabledOrIgnored()) {
            return;
        }

        WifiManager wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startActivityForResult(new Intent(Settings.Panel.ACTION_WIFI), 1);
            } else {
                wifiManager.setWifiEnabled(true);
                Toast.makeText(mActivity, "Wifi : ON", Toast.LENGTH_SHORT).show();
                changeWiFiSettingButtonStatus(SettingButton.Status.ENABLED);
            }
        }
    }

    /**
     * Runs the settings check with prompting, so RESOLUTION_REQUIRED opens the system dialog
     * instead of only marking the button.
     */
    public void onClickLocationBtn(View view) {
        LogUtil.d(TAG, "onClickLocationBtn()");
        if (locationButton.isEnabledOrIgnored()) {
            return;
        }

        checkLocationPreference(true);
    }

    /**
     * Unlike the specific variant, this has no state guard and shows the guide dialog on every
     * click.
     */
    public void onClickFelicaBtn(View view) {
        showDialotToGuideFelicaSetting();
    }

    public void onClickFelicaBtnForSpecific(View view) {
        if (felicaButtonForSpecific.isEnabledOrIgnored()) {
            return;
        }

        showDialotToGuideFelicaSetting();
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch. Its positive button opens NFC
     * settings, falls back to airplane mode settings if no activity handles that, and swallows a
     * second failure. The neutral button only closes the dialog.
     */
    public void showDialotToGuideFelicaSetting() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setMessage(R.string.dlg_msg_suggest_to_lock_felica);
        builder.setPositiveButton(R.string.dlg_do_setting,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            startActivity(new Intent(android.provider.Settings.ACTION_NFC_SETTINGS));
                        } catch (ActivityNotFoundException e) {
                            try {
                                startActivity(new Intent(android.provider.Settings.ACTION_AIRPLANE_MODE_SETTINGS));
                            } catch (ActivityNotFoundException e2) {
                            }
                        }
                    }
                });
        builder.setNeutralButton(R.string.dlg_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }

    /**
     * Proceeds when isBtnAllOn holds. Otherwise it shows the "FIN_INIT_SET" dialog, whose negative
     * answer comes back through the Rx subscription made in onCreate and also calls goToNextPage.
     */
    public void onClickNextBtn(View view) {
        LogUtil.d(TAG, "onClickNextBtn()");
        if (isBtnAllOn()) {
            goToNextPage();
        } else {
            AlertDialogFragment.createInstance(
                    getString(R.string.dlg_title_nosetting),
                    getString(R.string.dlg_msg_nosetting),
                    getString(R.string.dlg_do_setting),
                    getString(R.string.dlg_no_setting),
                    "FIN_INIT_SET")
                    .show(mActivity.getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Closes the recommend screen by popping one back-stack entry. If never-show-again is checked,
     * the app's version code is stored first, and a failed package lookup stores 0.
     */
    public void onClickTopCloseBtn(View view) {
        LogUtil.d(TAG, "onClickTopCloseBtn()");
        if (isNeverShowAgain) {
            // アプリバージョンを今後表示しないアプリバージョンとして保存する
            int appVer = 0;
            try {
                PackageManager pm = getActivity().getPackageManager();
                PackageInfo pkgInfo = pm.getPackageInfo(getActivity().getPackageName(), 0);

                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The long version code is cast to int, which keeps only its low 32 bits.
                    appVer = (int) pkgInfo.getLongVersionCode();
                } else {
                    appVer = pkgInfo.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            WrapperShared wrapperShared = new WrapperShared(getContext());
            wrapperShared.saveInt("KEY_DONT_SHOW_AGAIN_RECMD_SETTING", appVer);
        }
        getFragmentManager().popBackStack();
    }

    /**
     * Swaps the checkbox image before flipping the flag, so the image shows the new value: with
     * the flag false, the on image is drawn and the flag becomes true. In the init layout only the
     * flag changes.
     */
    public void onClickNeverShowAgainBtn(View view) {
        LogUtil.d(TAG, "onClickNeverShowAgainBtn()");
        if (mBinding instanceof FragmentRecommendSettingBinding) {
            if (isNeverShowAgain) {
                ((FragmentRecommendSettingBinding) mBinding).cbNeverShowAgain.setImageDrawable(Drawable.createFromPath(mActivity.getFilesDir() + "/ini_checkbtn_off.png"));
            } else {
                ((FragmentRecommendSettingBinding) mBinding).cbNeverShowAgain.setImageDrawable(Drawable.createFromPath(mActivity.getFilesDir() + "/ini_checkbtn_on.png"));
            }
        }
        isNeverShowAgain = !isNeverShowAgain;
    }

    /**
     * The requirements grow with the OS version. Below API 19 only Wi-Fi and Bluetooth count, API
     * 19 to 22 also need notifications, and API 23+ also need location and the generic Felica
     * button. For example, API 21 with Wi-Fi and Bluetooth on but notifications off returns false.
     */
    @SuppressWarnings("ConstantConditions")
    public boolean isBtnAllOn() {
        int os_version = Build.VERSION.SDK_INT;
        boolean isOn_WIFI;
        boolean isOn_BT;
        boolean isOn_Notify;
        boolean isOn_LocSet;
        boolean isOn_Felica;
        boolean isOn_FelicaForSpecific = true;

        isOn_Notify = notificationButton.isEnabledOrIgnored();
        isOn_BT = bluetoothButton.isEnabledOrIgnored();
        isOn_WIFI = wifiButton.isEnabledOrIgnored();
        isOn_LocSet = locationButton.isEnabledOrIgnored();
        isOn_Felica = felicaButton.isEnabledOrIgnored();

        TemplateTbl_Selector selector = OrmaSingleton.getOrmaDB(mActivity).selectFromTemplateTbl();
        if (selector.count() == 1) {
            // Wi-Fi counts as on when the single template row has use_wifi_flg 0, the same case in
            // which initWiFiSettingButton hides the button.
            if (selector.get(0).use_wifi_flg == 0) {
                isOn_WIFI = true;
            }
        }

        LogUtil.d(TAG, "isBtnAllOn() isOn_Notify : " + isOn_Notify + ", isOn_BT : " + isOn_BT + ", isOn_WIFI : " + isOn_WIFI +
                ", isOn_LocSet : " + isOn_LocSet + ", isOn_Felica : " + isOn_Felica + ", isOn_FelicaForSpecific : " + isOn_FelicaForSpecific);

        // Androidのバージョンでは全てONではなくとも次ページに進むことが出来る
        return (os_version < Build.VERSION_CODES.KITKAT
                && isOn_WIFI
                && isOn_BT)
                || ((os_version >= Build.VERSION_CODES.KITKAT && os_version < Build.VERSION_CODES.M)
                && isOn_WIFI
                && isOn_BT
                && isOn_Notify)
                || (os_version >= Build.VERSION_CODES.M
                && isOn_WIFI
                && isOn_BT
                && isOn_Notify
                && isOn_LocSet
                && isOn_Felica);
    }

    /**
     * Marks the permit check done, then reads boot_progress from the first shop-info row. A value
     * of "3" jumps straight to the main menu: the state is saved, header and footer are rebuilt,
     * the back stack is cleared, and the scans and ad popup start. Any other value opens the
     * decoded init_regist_url of the first template row in a WebViewFragment added on top with a
     * back-stack entry.
     */
    private void goToNextPage() {
        WrapperShared wrapperShared = new WrapperShared(getContext());
        wrapperShared.saveInt("KEY_INIT_STATE", WrapperShared.VAL_INIT_STATE_DONE_PERMIT_CHK);
        OrmaDatabase db = OrmaSingleton.getOrmaDB(mActivity);
        // かんたん接続情報を固定値で入れる（FastLaneのスクリーン用写真を撮るため）
        String bootProgress = db.selectFromShopInfoTbl().get(0).boot_progress;
        // When this flag is set, bootProgress becomes "0", which sends the flow down the web view
        // path.
        if (wrapperShared.getBoolean("KEY_FASTLANE_SCREENSHOTS", false)) {
            bootProgress = "0";
        }
        LogUtil.d(TAG, "onClickNextBtn() boot_progress : " + bootProgress);
        if (bootProgress.equals("3")) {
            wrapperShared.saveInt("KEY_INIT_STATE", WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU);
            if (mActivity != null) {
                mActivity.createHeader(WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU, db, false);
                mActivity.createFooter(WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU, db, false);
                mActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                mActivity.getMsgUnreadCntFromServer();
                mActivity.startSoundScan();
                mActivity.startBeaconScan();
                mActivity.showPopUpAd(false);
            }
        } else {
            WebViewFragment fragment = WebViewFragment.newInstance(UrlDecoder.getDecodedUrl(db.selectFromTemplateTbl().get(0).init_regist_url),
                    WebViewFragment.Mode.SHOW_HEADER);
            // The class name is used as both the fragment tag and the back-stack entry name.
            String tag = fragment.getClass().toString();
            mActivity.getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack(tag)
                    .add(android.R.id.content, fragment, tag)
                    .commit();
        }
    }

    /**
     * FeliCa端末チェックを行う
     */
    private void startFelicaCheckerIfNeeded() {
        // Runs on each resume for API 26+, unless the stored flag says the state cannot be
        // confirmed. That is the same flag that makes initFelicaSettingButton use the specific
        // button instead.
        WrapperShared wrapperShared = new WrapperShared(getActivity());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !wrapperShared.getBoolean("KEY_CANNOT_CONFIRM_FELICA_STATUS", false)) {
            felicaChecker.start();
        }
    }

    /**
     * An available result maps to REQUIRE and an unavailable one to ENABLED. The generic button
     * therefore asks for setting only while the checker reports the feature available.
     */
    @Override
    public void OnProveAvailability(boolean available) {
        if (available) {
            changeFelicaSettingButtonStatus(SettingButton.Status.REQUIRE);
        } else {
            changeFelicaSettingButtonStatus(SettingButton.Status.ENABLED);
        }
    }

    /**
     * Stores the result so the next initFelicaSettingButton reads it. A false result also hides
     * the generic button now, while a true result leaves its state to OnProveAvailability.
     */
    @Override
    public void OnProveEquipped(boolean equipped) {
        WrapperShared wrapperShared = new WrapperShared(getActivity());
        wrapperShared.saveBoolean("KEY_IS_FELIC_EQUIPPED", equipped);
        if (!equipped) {
            changeFelicaSettingButtonStatus(SettingButton.Status.GONE);
        }
    }
}
