/*
 * Scans for BLE iBeacon advertisements in a service and reports each newly seen beacon to the
 * server. The scan callback checks the advertised UUID against the one read from manifest metadata
 * in onCreate. For each match it builds a major+minor hex key and calls setPointToServer only when
 * that key is not already in majorMinor. A one-second timer drops keys that have not been seen
 * within the threshold, so a beacon is reported again when it next reappears. A Bluetooth state
 * receiver clears this history when Bluetooth goes off, restarts scanning when it comes on, and
 * updates the foreground notification text.
 */
package com.zenneren.freude.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import com.zenneren.freude.R;
import com.zenneren.freude.api.SetPoint;
import com.zenneren.freude.entity.SetPointDataResult;
import com.zenneren.freude.model.ShopInfoTbl;
import com.zenneren.freude.model.TemplateTbl_Selector;
import com.zenneren.freude.notification.NotificationChannelType;
import com.zenneren.freude.util.BluetoothUtil;
import com.zenneren.freude.util.LogUtil;
import com.zenneren.freude.util.OrmaSingleton;
import com.zenneren.freude.util.WrapperShared;

import io.reactivex.observers.DisposableObserver;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
public class iBeaconReceiverService extends Service {
	/**
	 * Matches "http:" or "https:" followed by any run of characters other than controls, space,
	 * parentheses, quotes, angle brackets or bytes 0x7F–0xFF.
	 */
	private static final Pattern	GREEDY_URL_MATCH_PATTERN = Pattern.compile("(http|https):([^\\x00-\\x20()\"<>\\x7F-\\xFF])*", Pattern.CASE_INSENSITIVE);
	public static final String		BROADCAST_ACTION		= "iBeaconReceiverService Action";
	static final         String     TAG                     = "iBeaconReceiverService";

	BluetoothAdapter mBluetoothAdapter;
	/**
	 * Hold the most recently matched beacon's major and minor as four uppercase hex characters
	 * each, for example "0001".
	 */
	String major = null;
	String minor = null;

    //Timer
	Timer     timer;
	TimerTask timerTask;

	//Beacon Recieve
	public static String mToken = null;


	public String extract (Pattern pattern, String string) {
		String tmp = "";

		Matcher matcher = pattern.matcher(string);
		while (matcher.find()) {
			tmp += matcher.group();
		}

		return tmp;
	}
	/**
	 * BLE scan call back方法
	 */
	private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
			// Only records longer than 30 bytes are read, so indexes 5 through 29 below are within
			// the array.
			if (scanRecord.length > 30) {
				// iBeacon prefix: Apple company id 0x004C, type 0x02, length 0x15
				if ((scanRecord[5] == (byte)0x4c) && (scanRecord[6] == (byte)0x00) && (scanRecord[7] == (byte)0x02) && (scanRecord[8] == (byte)0x15)) {
					// Bytes 9–24 hold the 16 UUID bytes, which become 32 uppercase hex characters
					// with no dashes.
					String uuid = "";
					uuid += IntToHex2(scanRecord[9] & 0xff);
					uuid += IntToHex2(scanRecord[10] & 0xff);
					uuid += IntToHex2(scanRecord[11] & 0xff);
					uuid += IntToHex2(scanRecord[12] & 0xff);
					uuid += IntToHex2(scanRecord[13] & 0xff);
					uuid += IntToHex2(scanRecord[14] & 0xff);
					uuid += IntToHex2(scanRecord[15] & 0xff);
					uuid += IntToHex2(scanRecord[16] & 0xff);
					uuid += IntToHex2(scanRecord[17] & 0xff);
					uuid += IntToHex2(scanRecord[18] & 0xff);
					uuid += IntToHex2(scanRecord[19] & 0xff);
					uuid += IntToHex2(scanRecord[20] & 0xff);
					uuid += IntToHex2(scanRecord[21] & 0xff);
					uuid += IntToHex2(scanRecord[22] & 0xff);
					uuid += IntToHex2(scanRecord[23] & 0xff);
					uuid += IntToHex2(scanRecord[24] & 0xff);

					// The UUID field stays null until onCreate reads the metadata, and
					// equalsIgnoreCase(null) is false, so every beacon is rejected until then.
					if (!uuid.equalsIgnoreCase(IPMOBILE_Beacon_UUID_String)) {
						LogUtil.d(TAG, "UUID: "+uuid);
						return;
					}
					major = IntToHex2 (scanRecord[25] & 0xff) + IntToHex2 (scanRecord[26] & 0xff);
					minor = IntToHex2 (scanRecord[27] & 0xff) + IntToHex2 (scanRecord[28] & 0xff);
					String majorMinorKey = major + minor;
					// The byte is read unsigned (0–255); the value derived from it is only logged.
					Integer txPower = scanRecord[29] & 0xff;
					Integer calculatedDistance = 1 - (((txPower + 59) * 10) / 20);
					Integer nowTime = (int)(System.currentTimeMillis() / 1000);

					// Only the first sighting of a key reaches the server; later sightings just
					// refresh its timestamp on the next put.
					if (!majorMinor.containsKey(majorMinorKey)) {
						LogUtil.d(TAG, "UUID: "+uuid+", NAJOR: "+major+", MINOR: "+minor+", distance: "+calculatedDistance.toString());
                        setPointToServer(majorMinorKey);
					} else {
                        LogUtil.d(TAG, "onLeScan() have stil beacon info");
					}
					// The value is the epoch time in seconds, which the tick timer compares
					// against the threshold.
					majorMinor.put (majorMinorKey, nowTime);

				}
			}
		}
	};

	/**
	 * 檢查藍芽狀態 BroadcastReceiver
	 */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver () {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
				// 監聽藍芽廣播
				if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF) {
					//接收藍芽斷線廣播
					LogUtil.d (TAG, "Bluetooth is disconnected");
					// Forgets every beacon, so each one is reported again after Bluetooth comes
					// back.
					clearReceiveHistory();
					updateDetectingBeaconNotificationText(R.string.need_to_enable_bluetooth_for_detecting_beacon);
				} else if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_ON) {
					// 接收藍芽連線廣播
					LogUtil.d (TAG, "Bluetooth is connected");
					// Scanning does not start while Bluetooth is off, so it is restarted here.
					startBluetoothAdapter();
					updateDetectingBeaconNotificationText(R.string.detecting_beacon);
				}
			}
		}
	};

	/**
	 * Clears both the seen-beacon map and the shared static token.
	 */
	public void clearReceiveHistory() {
		majorMinor.clear();
		mToken = null;
	}

	final Handler handler = new Handler();
	ConcurrentHashMap<String, Integer> majorMinor = new ConcurrentHashMap<String, Integer>();
	/**
	 * Turns the low 8 bits into two uppercase hex digits, for example 10 gives "0A" and 0x4C gives
	 * "4C".
	 */
	public String IntToHex2(int value) {
		char hex2[] = new char[2];
		hex2[0] = Character.forDigit((value >> 4) & 0x0F, 16);
		hex2[1] = Character.forDigit(value & 0x0F, 16);
		String result = new String(hex2);
		return result.toUpperCase();
	}

    private DisposableObserver<SetPointDataResult> mSubsSetPoint;

    /**
     * Keys that are null or not exactly 8 characters long are ignored; the first 4 characters are
     * the major and the last 4 the minor.
     */
    private void setPointToServer(String majorMinorKey) {
        LogUtil.d(TAG, "setPointToServer()");

        if ((majorMinorKey == null) || majorMinorKey.length() != 8) {
            return;
        }

        String major = majorMinorKey.substring(0, 4);
        String minor = majorMinorKey.substring(4, 8);

        WrapperShared wrapper = new WrapperShared(this);
        // Falls back to 0 when no shop has been selected.
        Integer shopId = wrapper.getInt("KEY_SELECTED_SHOP_ID", 0);

        ShopInfoTbl shopInfoTbl = OrmaSingleton.getOrmaDB(this).selectFromShopInfoTbl().get(0);

        // Each call replaces the field, so onDestroy can dispose only the most recent request's
        // observer.
        mSubsSetPoint = new SetPointDisposableObserver();

        SetPoint connector = new SetPoint (
                getApplicationContext (),
                mSubsSetPoint,
                "beacon",
                shopId,
                shopInfoTbl.device_id,
                major,
                minor,
                null,
                null,
                null
        );
        connector.connect ();
    }

	/**
	 * A RuntimeException from the Bluetooth calls is logged and swallowed, leaving the service
	 * running with no scan.
	 */
	public void startBluetoothAdapter() {
		try {
			// Bluetooth連線
			final BluetoothManager bluetoothManager = (BluetoothManager) getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
			if (bluetoothManager != null) {
				mBluetoothAdapter = bluetoothManager.getAdapter();
				if (mBluetoothAdapter != null) {

					if (mBluetoothAdapter.isEnabled()) {
						// Restart the scan so only one scan is active
						mBluetoothAdapter.stopLeScan(mLeScanCallback);
						mBluetoothAdapter.startLeScan(mLeScanCallback);
					}
				}
			}
		} catch (RuntimeException ex) {
			LogUtil.d (TAG, "RuntimeException: "+ex.toString());
		}
	}

	public void stopBluetoothAdapter() {
		if (mBluetoothAdapter != null) {
			if (mBluetoothAdapter.isEnabled()) {
				mBluetoothAdapter.stopLeScan(mLeScanCallback);
			}
		}
	}

	/**
	 * The timer is a daemon thread and fires every second after a one-second delay. Its task posts
	 * the cleanup to handler, so the map is swept on the handler's thread.
	 */
	public void startTickTimer() {
		// 再度startされたら前のタイマーは止める
		if (timer != null) {
			timer.cancel();
		}
		timer     = new Timer (true);
		timerTask = new TimerTask () {
			@Override
			public void run () {
				handler.post (new Runnable () {
					public void run () {
						Integer prevRecieve, now = (int)(System.currentTimeMillis() / 1000);

						// Forget beacons not received within the threshold
						for (String majorMinorKey : majorMinor.keySet()) {
							prevRecieve = majorMinor.get(majorMinorKey);
							if (prevRecieve < now - Beacon_Recieve_Threshold_Value) {
								LogUtil.d (TAG, "prevRecieve: " + prevRecieve.toString());
								majorMinor.remove(majorMinorKey);
								// The shared token is cleared whenever any beacon expires.
								mToken = null;
							}
						}
					}
				});
			}
		};
		timer.scheduleAtFixedRate (timerTask, 1000, 1000);
	}

	public class iBeaconReceiverServiceLocalBinder extends Binder {
		/**
		 * Lets a client bound in the same process call the service's methods directly.
		 */
		iBeaconReceiverService getService () {
			return iBeaconReceiverService.this;
		}
	}

	private final IBinder mBinder = new iBeaconReceiverServiceLocalBinder ();

	private Boolean bindActivity = false;

	@Override
	public IBinder onBind(Intent intent) {
		bindActivity = true;
		LogUtil.i (TAG, "onBind: " + intent);
		return mBinder;
	}

	@Override
	public void onRebind(Intent intent) {
		bindActivity = true;
		LogUtil.d (TAG, "onRebind: " + intent);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		bindActivity = false;
		LogUtil.d (TAG, "onUnbind: " + intent);
		// Returning true makes the system call onRebind, not onBind, when a client binds again
		// later.
		return true;
	}

	@Override
	public void onCreate() {
        Context mContext = getApplicationContext ();
		super.onCreate();
        LogUtil.d (TAG, "onCreate");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, the service must run in the foreground; the notification text
            // depends on whether Bluetooth is currently enabled.
            startForeground(NotificationChannelType.BEACON_DETECT.getFixedNotificationId(), buildDetectingBeaconNotification((BluetoothUtil.isBluetoothEnabled(this))?R.string.detecting_beacon:R.string.need_to_enable_bluetooth_for_detecting_beacon));
        }

		ApplicationInfo ai = null;
		try {
			ai = mContext.getPackageManager ().getApplicationInfo (mContext.getPackageName (), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace ();
		}
		if (ai != null) {
			// Provides the UUID that the scan callback compares against; if the lookup fails it
			// stays null.
			IPMOBILE_Beacon_UUID_String = ai.metaData.getString ("BEACON_UUID");
		}
	}

	private void registerBroadcastReceiver() {
		//註冊藍芽連線狀態廣播
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		registerReceiver(mReceiver, iFilter);
	}

	private String IPMOBILE_Beacon_UUID_String = null;
	/**
	 * Expiry time for a seen beacon, in seconds. The default is 60, and onStartCommand may
	 * override it.
	 */
	private Integer Beacon_Recieve_Threshold_Value = 60;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtil.d (TAG, "onStartCommand");

        TemplateTbl_Selector templateTblSelector = OrmaSingleton.getOrmaDB(this).selectFromTemplateTbl();

        // The template's send_interval is used only when there is exactly one template row and the
        // field is non-empty; a value that does not parse leaves the previous threshold.
        if ((templateTblSelector.count() == 1) && !TextUtils.isEmpty(templateTblSelector.get(0).send_interval)) {
            try {
                Beacon_Recieve_Threshold_Value = Integer.valueOf (templateTblSelector.get(0).send_interval);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

		startBluetoothAdapter();

		// Restarting cancels any earlier timer, so only one sweep runs.
		startTickTimer();

		registerBroadcastReceiver();

		// START_STICKY asks the system to recreate the service if its process is killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.d (TAG, "onDestroy");

		stopBluetoothAdapter();

		if (timer != null) {
			timer.cancel();
		}
		// Drops cleanup runnables that were already posted but have not run yet, so none runs
		// after destroy.
		handler.removeCallbacksAndMessages(null);

        if (mSubsSetPoint != null && !mSubsSetPoint.isDisposed ()) {
            mSubsSetPoint.dispose ();
        }

		// Pairs with the registration done in onStartCommand.
		unregisterReceiver(mReceiver);
	}

	protected static final int NOTIFICATION_ID = 1;
	protected static final int REQUEST_CODE_MAIN_ACTIVITY = 1;

    private Notification buildDetectingBeaconNotification(@StringRes int stringId) {
        return new NotificationCompat.Builder(this, NotificationChannelType.BEACON_DETECT.getId())
                .setStyle(
                        new NotificationCompat.BigTextStyle()
                                .bigText(
                                        getString(stringId)
                                )
                )
                .setSmallIcon(R.drawable.notification_icon)
                .build();
    }

    /**
     * Reuses the fixed foreground notification id, so the existing notification's text is
     * replaced. Below Android O nothing is shown or changed.
     */
    private void updateDetectingBeaconNotificationText(@StringRes int stringId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = ((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
            manager.notify(NotificationChannelType.BEACON_DETECT.getFixedNotificationId(), buildDetectingBeaconNotification(stringId));
        }
    }

	private class SetPointDisposableObserver extends DisposableObserver<SetPointDataResult> {
		@Override
		public void onComplete () {
			LogUtil.d (TAG, "onComplete()");
		}

		@Override
		public void onError (Throwable e) {
			LogUtil.d (TAG, "onError() msg : " + e.getCause ());
		}

		@Override
		public void onNext (SetPointDataResult result) {
			try {
				// Any exception thrown while building the log line disposes the observer and is
				// passed to onError, which logs only its cause and so may print null.
				LogUtil.d (TAG, "onNext() status : " + result.status + " , error_code : '" + result.error_code + "' , display_msg : '" + result.display_message + "' , responsed_at : " + result.responsed_at);
			} catch (Throwable e) {
				dispose ();
				onError (e);
			}
		}
	}
}
