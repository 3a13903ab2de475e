/*
 * Plays one YouTube video with the YouTube Android Player API and reports the playback position
 * back to the activity that started it. onCreate reads the video id and start time from the
 * intent, reads the API key from manifest meta-data, and starts player initialization. The library
 * then calls onInitializationSuccess or onInitializationFailure. On success the player loads the
 * video, and listeners track whether the video ended. When the user switches to fullscreen, or
 * presses back, the activity puts a "seek_time" result on the returned intent and finishes.
 * mPlayer is shared by these callbacks and is released in onDestroy.
 */
package com.zenneren.freude.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.zenneren.freude.R;
import com.zenneren.freude.TempobetsuApplication;
import com.zenneren.freude.databinding.ActivityYoutubeBinding;
import com.zenneren.freude.util.LogUtil;

/**
 * YouTubeの表示を行う.
 */
public class YouTubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private final String TAG = "YouTubeActivity";
    /** データーバインドのView. */
    private ActivityYoutubeBinding mBinding;
    /** YouTubeのID. */
    private String mVideoID = null;
    /** YouTubeの再生位置秒数. */
    private int mSeekTime = 0;
    /** YouTubeの終了状態. */
    private boolean isEnded = false;
    /** プレイヤー. */
    private YouTubePlayer mPlayer;

    //Track just this activity
    private Tracker mTracker;
    /**
     * Screen name sent to the analytics tracker in onResume.
     */
    private String name = "YouTubeActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate()");

        // Obtain the shared Tracker instance.
        mTracker = ((TempobetsuApplication) getApplication()).getDefaultTracker();

        // Inflates the layout through data binding and exposes this activity to it as the
        // "youtube" variable.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_youtube);
        mBinding.setYoutube(this);

        // 呼び出し元からのYoutubeIDと再生時間(秒)
        mVideoID = getIntent().getStringExtra("video_id");
        // If the caller passed no "seek_time" extra, this is 0 and playback starts at the
        // beginning.
        mSeekTime = getIntent().getIntExtra("seek_time", 0);

        // APIKEYの取得
        ApplicationInfo applicationInfo = null;
        try {
            // Reads this app's own manifest meta-data, where the API key is stored under
            // "YOUTUBE_API_KEY".
            applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The player is initialized only with a non-empty video id and the app info; otherwise
        // neither initialization callback runs and no video is shown.
        if (!TextUtils.isEmpty(mVideoID) && applicationInfo != null) {
            String apiKey = applicationInfo.metaData.getString("YOUTUBE_API_KEY");
            mBinding.youtubeView.initialize(apiKey, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume() ");

        // mTracker comes from the application and is null-checked before each screen-view hit.
        if (mTracker != null) {
            LogUtil.i(TAG, "Setting screen name: " + name);
            mTracker.setScreenName("Image~" + name);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy()");
        // Releases the player and drops the reference, so later callbacks do not reuse a released
        // player.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mBinding != null) {
            mBinding.unbind();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {
        LogUtil.d(TAG, "onInitializationFailure()");
        // Request code handed to the library's recovery dialog; this class has no result handler
        // for it.
        final int REQUEST_CODE = 0;

        String errorMessage = error.toString();

        // Recoverable errors get the library's own dialog to fix the problem; any other error is
        // formatted into a long toast.
        if (error.isUserRecoverableError()) {
            error.getErrorDialog(this, REQUEST_CODE).show();
        } else {
            String errorMsg = String.format(
                    getString(R.string.error_msg_while_displaying_youtube), errorMessage);
            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        LogUtil.d(TAG, "onInitializationSuccess() seekTime : " + mSeekTime);
        // When the player was restored, setup here is skipped and mPlayer is not assigned.
        if (!wasRestored) {
            mPlayer = player;

            //プレイヤーの再生スタイルやスキップなどの再生コントロールの有効無効の設定.
            mPlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);

            // Youtubeの再生開始と再生位置の指定
            mPlayer.loadVideo(mVideoID, mSeekTime);

            // 全画面表示の制御フラグを設定
            mPlayer.setFullscreenControlFlags(8);

            mPlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                public void onLoading() {
                }

                public void onLoaded(String s) {
                }

                public void onAdStarted() {
                }

                // isEnded is cleared on each start and set on end, so the fullscreen handler can
                // tell a finished video from a paused one.
                public void onVideoStarted() {
                    isEnded = false;
                }

                public void onVideoEnded() {
                    isEnded = true;
                }

                public void onError(YouTubePlayer.ErrorReason errorReason) {

                }
            });
            //フルスクが押下された時の処理
            mPlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean isFullscreen) {
                    LogUtil.d(TAG, "onFullscreen isFullScreen : " + isFullscreen
                            + ",play time : " + mPlayer.getCurrentTimeMillis() + "ms");
                    // Going fullscreen closes this screen and hands the current position back to
                    // the caller; leaving fullscreen does nothing here. A video that has ended
                    // reports 0, so the next playback starts from the beginning.
                    if (isFullscreen) {
                        final Intent rtnIntent = new Intent();
                        if (isEnded)
                            rtnIntent.putExtra("seek_time", 0);
                        else
                            rtnIntent.putExtra("seek_time", mPlayer.getCurrentTimeMillis());
                        setResult(RESULT_OK, rtnIntent);
                        mPlayer.release();
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.d(TAG, "onKeyDown() keyCode: " + keyCode + " ,event : " + event);
        // Back releases the player and always reports position 0 before finishing; other keys only
        // log.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
            final Intent rtnIntent = new Intent();
            rtnIntent.putExtra("seek_time", 0);
            setResult(RESULT_OK, rtnIntent);
            finish();
        }
        return false;
    }
}
