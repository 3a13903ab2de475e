/*
 * Scans QR codes with the back camera and sends the confirmed code in a "qr" SetPoint request. The
 * SurfaceView callbacks drive the camera: surfaceChanged rebuilds a CameraSource sized to the
 * surface, and surfaceDestroyed and onDestroy release it. BarcodeTracker stores a detected value
 * in mBarcodeRawValue and shows a confirmation AlertDialogFragment. The button the user presses
 * comes back as a Bundle on the RxBus, and the subscriber set up in onCreateView either sends the
 * request or pops the fragment. A successful result with action type 3 shows a second dialog whose
 * positive button opens a URL taken from mAction.
 */
package com.zenneren.freude.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.zenneren.freude.R;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.api.SetPoint;
import com.zenneren.freude.databinding.FragmentQrBinding;
import com.zenneren.freude.entity.SetPointDataResult;
import com.zenneren.freude.eventbus.RxBusProvider;
import com.zenneren.freude.model.ShopInfoTbl;
import com.zenneren.freude.model.TemplateTbl;
import com.zenneren.freude.model.TemplateTbl_Selector;
import com.zenneren.freude.util.LogUtil;
import com.zenneren.freude.util.MyLifecycleHandler;
import com.zenneren.freude.util.OrmaSingleton;
import com.zenneren.freude.util.Parameter;
import com.zenneren.freude.util.UrlDecoder;
import com.zenneren.freude.util.WrapperShared;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.util.List;

public class QRFragment extends GATrackingFragment implements SurfaceHolder.Callback {

    private final String TAG = "QRFragment";

    private CompositeDisposable mCompositeDisposable;
    private DisposableObserver<SetPointDataResult> mSubsSetPoint;

    /**
     * Static flag read by onCreateAnimation; it is true only around the immediate pop after a
     * browser launch, so that one transition runs with no visible animation.
     */
    public static boolean sDisableFragmentAnimations = false;
    private MainActivity mActivity;

    private SurfaceView mSurfaceView;
    private CameraSource mCameraSource;
    /**
     * Holds the last code shown in the read-success dialog; while it is null the bus handler
     * ignores QR_READ_SUC events.
     */
    private String mBarcodeRawValue = null;
    /**
     * Actions from the last action-type-3 result; index 1 supplies the browser link and the
     * positive label, index 0 the negative label.
     */
    private List<SetPointDataResult.Action> mAction = null;
    /**
     * Gate shared by all trackers: the first detection sets it, and only backgrounding, a network
     * error or a false status clears it, so later codes are dropped meanwhile.
     */
    private boolean isQRDetected = false;

    public QRFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView()");
        super.name = "QRFragment";

        FragmentQrBinding fragmentQrBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr, container, false);
        fragmentQrBinding.setQr(this);
        View view = fragmentQrBinding.getRoot();

        // initDisplayParts reads mActivity, which onAttach has already set because attach runs
        // before onCreateView.
        initDisplayParts(fragmentQrBinding);
        initializeQRView(fragmentQrBinding);

        mCompositeDisposable = new CompositeDisposable();
        // Observed on the main thread because the handler shows toasts and changes the back stack;
        // the cast means every event on this bus must be a Bundle.
        final Disposable disposable = RxBusProvider.getInstance().toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        LogUtil.d(TAG, "CompositeDisposable accept() o : " + o);

                        Bundle bundle = (Bundle)o;
                        String dialogType = bundle.getString("DIALOG_TYPE");
                        String btnType = bundle.getString("BUTTON_TYPE");

                        // Events missing either key are ignored, which also covers bus traffic
                        // that is not a dialog result.
                        if (TextUtils.isEmpty(dialogType) || TextUtils.isEmpty(btnType)) {
                            return;
                        }

                        if (dialogType.equals("QR_READ_SUC")) {
                            // SetPointをIFする
                            LogUtil.d(TAG, "CompositeDisposable accept() mBarcodeRawValue : " + mBarcodeRawValue);
                            if (mBarcodeRawValue == null) {
                                return;
                            }
                            if (btnType.equals("PosBtnClick")) {
                                final WrapperShared wrapperShared = new WrapperShared(getContext());
                                // Falls back to shop id 0 when no shop has been stored.
                                int shopId = wrapperShared.getInt("KEY_SELECTED_SHOP_ID", 0);

                                // ShopInfoTblからIDが取得出来る
                                ShopInfoTbl shopInfoTbl = OrmaSingleton.getOrmaDB(mActivity).selectFromShopInfoTbl().get(0);
                                // A new observer per request is kept in mSubsSetPoint so onDestroy
                                // can dispose of a request still in flight.
                                mSubsSetPoint = new SetPointDisposableObserver();
                                SetPoint qr = new SetPoint(mActivity.getApplicationContext(), mSubsSetPoint, "qr", shopId, shopInfoTbl.device_id, null,null,null,null, mBarcodeRawValue);
                                qr.connect();
                            } else {
                                getFragmentManager().popBackStack();
                            }
                        } else if (dialogType.equals("GO_BROWSER_QR")) {
                                // ActivityNotFoundExceptionがキャッチされれば、そのまま何もしない。例外で落とさないように
                                if (btnType.equals("PosBtnClick")) {
                                    // mAction was filled by onNext just before the GO_BROWSER_QR
                                    // dialog was shown, and index 1 is the action whose label sits
                                    // on the positive button.
                                    String link_url = mAction.get(1).url;
                                    // If the link carries a "url" query parameter, its decoded
                                    // value is opened; otherwise the link itself is opened
                                    // unchanged.
                                    String url = Parameter.getQuery(link_url, "url");

                                    Uri uri;
                                    if(!TextUtils.isEmpty(url))
                                        uri = Uri.parse(UrlDecoder.getDecodedUrl(url));
                                    else
                                        uri = Uri.parse(link_url);

                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    // When no activity can handle the URL, the exception is only
                                    // logged and the scanner still closes below.
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    // popBackStackImmediate runs the pop synchronously, so the
                                    // flag is true only while this transition's animations are
                                    // created and is reset right after.
                                    sDisableFragmentAnimations = true;
                                    getFragmentManager().popBackStackImmediate();
                                    sDisableFragmentAnimations = false;
                                } else {
                                    getFragmentManager().popBackStack();
                                }
                        }
                    }
                });
        mCompositeDisposable.add(disposable);

        return view;
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy()");
        super.onDestroy();

        // Stops the preview before releasing the camera, then nulls the field so later surface
        // callbacks do not touch a released source.
        if (mCameraSource != null) {
            mCameraSource.stop();
            mCameraSource.release();
            mCameraSource = null;
        }

        if(mSurfaceView != null && mSurfaceView.getHolder() != null) {
            // Unhooks this fragment so surface events after destruction cannot restart the camera.
            mSurfaceView.getHolder().removeCallback(this);
        }

        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }

        if(mSubsSetPoint != null && !mSubsSetPoint.isDisposed()) {
            mSubsSetPoint.dispose();
        }

        CheckInFragment.mHasOpenQRFragment = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.d(TAG, "onResume()");
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtil.d(TAG, "onPause()");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is MainActivity; any other Activity would throw a
        // ClassCastException here.
        if (context instanceof Activity){
            this.mActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Do not create animations once we are finishing
        if (sDisableFragmentAnimations) {
            // Returns a zero-length, empty Animation in place of the normal transition while the
            // flag is set.
            Animation animation = new Animation() {};
            animation.setDuration(0);
            return animation;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * MultiProcessor creates one tracker per detected barcode and calls it off the UI thread, so
     * the UI work is posted with runOnUiThread.
     */
    private class BarcodeTracker extends Tracker<Barcode> {
        @Override
        public void onNewItem(int i, final Barcode barcode) {

            LogUtil.d(TAG, "onNewItem() i : " + i + " ,barcode.rawValue : " + barcode.rawValue + " ,mBarcodeRawValue : " + mBarcodeRawValue + " ,isQRDetected : " + isQRDetected);

            // All trackers share the fragment's flag, so only the first barcode seen after the
            // gate opens gets through.
            if(isQRDetected)
                return;
            isQRDetected = true;

            // While the app is in the background, the gate is reopened and nothing is shown, so a
            // code seen after returning can still be accepted.
            if (!MyLifecycleHandler.isApplicationInForeground()) {
                isQRDetected = false;
                return;
            }

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Set on the UI thread before the dialog appears, so the value is in place
                    // when the bus handler receives the button result.
                    mBarcodeRawValue = barcode.rawValue;
                    // The "QR_READ_SUC" type comes back with the button press on the bus; setting
                    // it non-cancelable means only its buttons can close it.
                    AlertDialogFragment f = AlertDialogFragment.createInstance("", getResources().getString(R.string.reading_success), getString(R.string.dlg_check), getString(R.string.dlg_cancel), "QR_READ_SUC");
                    f.setCancelable(false);
                    f.show(mActivity.getSupportFragmentManager(), "dialog");
                }
            });
        }
    }

    private class BarcodeProcessorFactory implements MultiProcessor.Factory<Barcode> {
        @Override
        public Tracker<Barcode> create(Barcode barcode) {
            return new BarcodeTracker();
        }
    }

    public void onClickCloseBtn(View view) {
        LogUtil.d(TAG, "onClickCloseBtn()");

        getFragmentManager().popBackStack();
    }

    private void initDisplayParts(FragmentQrBinding fragmentQrBinding) {
        Bitmap icon;
        Drawable backgroundDrawable;

        TemplateTbl_Selector templateSelector = OrmaSingleton.getOrmaDB(mActivity).selectFromTemplateTbl();

        // A type of "0" takes the header from header_bg.png in the files directory; any other
        // value parses h_bg_code with Color.parseColor, which throws IllegalArgumentException on
        // an unparseable string.
        if(templateSelector.get(0).h_bg_type.equals("0")){
            backgroundDrawable = Drawable.createFromPath(mActivity.getFilesDir() + "/header_bg.png");
            fragmentQrBinding.header.setBackground(backgroundDrawable);
        }else{
            String h_bg_code = templateSelector.get(0).h_bg_code;
            backgroundDrawable = new ColorDrawable(Color.parseColor(h_bg_code));
            fragmentQrBinding.header.setBackground(backgroundDrawable);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        icon = BitmapFactory.decodeFile(mActivity.getFilesDir() + "/header_close.png", options);
        // Scales the close icon to an mIconSize square; createScaledBitmap can return the same
        // bitmap when no scaling is needed, so the original is recycled only when a new one was
        // made.
        BitmapDrawable sizedIcon = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(icon, mActivity.mIconSize, mActivity.mIconSize, true));
        if (sizedIcon.getBitmap() != icon) {
            icon.recycle();
        }
        fragmentQrBinding.headerRightbtn.setImageDrawable(sizedIcon);
    }
    private void initializeQRView(FragmentQrBinding fragmentQrBinding) {
        LogUtil.d(TAG, "initializeQRView()");

        mSurfaceView = fragmentQrBinding.surfaceview;

        mSurfaceView.getHolder().addCallback(this);
    }

    /**
     * Builds a detector limited to QR codes, dispatching each barcode to its own BarcodeTracker,
     * and a back-camera source asking for the surface's size at 30 fps with autofocus; the camera
     * may pick a different preview size.
     */
    private void initializeCamera(int width, int height) {
        LogUtil.d(TAG, "initializeCamera()");

        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(mActivity.getApplicationContext())
                .setBarcodeFormats(Barcode.QR_CODE)
                .build();
        BarcodeProcessorFactory barcodeProcessorFactory = new BarcodeProcessorFactory();
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(barcodeProcessorFactory).build());

        mCameraSource = new CameraSource.Builder(mActivity.getApplicationContext(), barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedFps(30f)
                .setRequestedPreviewSize(width, height)
                .setAutoFocusEnabled(true)
                .build();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        LogUtil.d(TAG, "surfaceCreated()");
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        LogUtil.d(TAG, "surfaceChanged() format : " + format + " ,width : " + width + " ,height : " + height);

        // surfaceChanged can fire more than once, so any previous source is stopped and released
        // before a new one is built for the new size.
        if (mCameraSource != null) {
            mCameraSource.stop();
            mCameraSource.release();
        }
        initializeCamera(width, height);

        try {
            // Both failure kinds are handled the same way: a toast with the exception message,
            // then the scanner is closed.
            mCameraSource.start(surfaceHolder);
            LogUtil.d(TAG, "mCameraSource width : " + mCameraSource.getPreviewSize().getWidth() + " , height : " + mCameraSource.getPreviewSize().getHeight());
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_LONG).show();
            getFragmentManager().popBackStack();
        } catch (RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_LONG).show();
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        LogUtil.d(TAG, "surfaceDestroyed()");

        // Releases the camera while the surface is gone; surfaceChanged rebuilds it when a surface
        // comes back.
        if (mCameraSource != null) {
            mCameraSource.stop();
            mCameraSource.release();
            mCameraSource = null;
        }
    }

    /**
     * Receives the SetPoint response; every path that does not close the fragment or show the
     * browser dialog reopens isQRDetected so scanning resumes.
     */
    private class SetPointDisposableObserver extends DisposableObserver<SetPointDataResult> {
        @Override
        public void onComplete() {
            LogUtil.d(TAG, "onComplete()");
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.d(TAG, "onError() msg : " + e.getCause());
            // Shows a generic network error toast and reopens the detection gate so the user can
            // scan again.
            Toast.makeText(mActivity, R.string.dlg_msg_network_error, Toast.LENGTH_LONG).show();
            isQRDetected = false;
        }

        @Override
        public void onNext(SetPointDataResult result) {
            try {
                LogUtil.d(TAG, "onNext() status : " + result.status +
                        " , error_code : '" + result.error_code +
                        "' , display_msg : '" + result.display_message +
                        "' , action_type : '" + result.data.action_type +
                        "' , responsed_at : " + result.responsed_at);

                // Ret status
                if (!result.status) {
                    // A false status shows the server's display_message and reopens the gate
                    // without leaving the scanner.
                    Toast.makeText(mActivity, result.display_message, Toast.LENGTH_LONG).show();
                    isQRDetected = false;
                    return;
                }
                // Action type
                else {
                    // Any action type other than 3 ends the flow by popping the scanner.
                    if(result.data.action_type != 3) {
                        getFragmentManager().popBackStack();
                        return;
                    }

                    mAction = result.data.action;

                    // Action 1's label is passed in the same slot as the confirm label of the read
                    // dialog, matching the handler that opens action 1's url on the positive
                    // button.
                    AlertDialogFragment f = AlertDialogFragment.createInstance(result.data.title, result.data.message, result.data.action.get(1).button, result.data.action.get(0).button, "GO_BROWSER_QR");
                    f.setCancelable(false);
                    f.show(mActivity.getSupportFragmentManager(), "dialog");
                }
            } catch (Throwable e) {
                // Any exception while handling the result, such as a missing data object or an
                // action list shorter than two, disposes of this observer and is reported through
                // onError, which shows the error toast and reopens the gate.
                dispose();
                onError(e);
            }
        }
    }
}
