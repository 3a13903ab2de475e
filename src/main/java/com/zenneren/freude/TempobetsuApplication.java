/*
 * Sets up process-wide services when the application starts: multidex, leak detection, a
 * notification channel, the image loader and activity lifecycle callbacks. It also records a
 * default language preference on first run. It keeps a lazily created analytics tracker, a push
 * message ID and a screenshot-mode flag, which other code reads and writes through the getters and
 * setters.
 */
package com.zenneren.freude;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.zenneren.freude.util.Localize;
import com.zenneren.freude.util.LogUtil;
import com.zenneren.freude.util.MyLifecycleHandler;
import com.zenneren.freude.util.NotificationUtil;
import com.zenneren.freude.util.WrapperShared;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.squareup.leakcanary.LeakCanary;

/**
 * Applicationクラスの継承
 */
public class TempobetsuApplication extends MultiDexApplication {
    private final String TAG = TempobetsuApplication.class.getSimpleName();
    private String pushMsgId = null;

    /**
     * synchronized ensures that concurrent first callers share one Tracker instance. Later calls
     * return the cached mTracker.
     */
    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

            mTracker = analytics.newTracker(TRACKING_ID);
        }
        return mTracker;
    }

    private Tracker mTracker;
    private final String TRACKING_ID = "UA-00000000-0";
    /**
     * Stays false unless setFastlaneScreenShots is called, and lives only in memory for this
     * process.
     */
    private boolean fastlane_screenshots = false;

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load before any
        // initialization code touches them.
        MultiDex.install(this);
    }

    /**
     * UniversalImageLoader の初期設定
     */
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d(TAG, "onCreate()");

        // LeakCanary's analyzer process returns here. Everything below, including the preferences,
        // image loader and language setup, is skipped there.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        LeakCanary.install(this);

        WrapperShared pref = new WrapperShared(this);
        pref.maintain();

        //通知を送るためのチャンネルを作成しておく
        NotificationUtil.initNotificationChannel(getApplicationContext());

        // Images are cached in memory and on disk, scaled exactly to the target size, and faded in
        // over 200 ms.
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(200)).build();
        // Both the memory cache limit and memoryCacheSize are 2 * 1024 * 1024 = 2,097,152 bytes.
        // The disk cache holds at most 50 files.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCache(new LRULimitedMemoryCache(2 * 1024 * 1024)).memoryCacheSize(2 * 1024 * 1024)
                .defaultDisplayImageOptions(displayImageOptions).diskCacheFileCount(50).build();
        // ImageLoader must be initialized before any component asks it to load images, which is
        // why this happens in Application.onCreate.
        ImageLoader.getInstance().init(config);

        registerActivityLifecycleCallbacks(new MyLifecycleHandler(this));


        /* store language */
        String selectLang = pref.getString("KEY_CURRENT_LANGUAGE", "");
        // The device language is written only when no value is stored yet, so a language saved
        // earlier survives later launches.
        if (TextUtils.isEmpty(selectLang)) {
            //language import
            pref.saveString("KEY_CURRENT_LANGUAGE", Localize.getLanguage());
        }

    }

    /**
     * おそらく呼ばれない
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        LogUtil.d(TAG, "onTerminate()");
    }

    // プッシュメッセージId set/getter
    public String getPushMsgId() {
        // Returns null until setPushMsgId is called. The value is held only in memory and is lost
        // when the process ends.
        return pushMsgId;
    }

    // Setter
    public void setPushMsgId(String id) {
        this.pushMsgId = id;
    }

    public void setFastlaneScreenShots(boolean b) {
        fastlane_screenshots = b;
    }

    public boolean getFastlaneScreenShots() {
        return fastlane_screenshots;
    }
}
