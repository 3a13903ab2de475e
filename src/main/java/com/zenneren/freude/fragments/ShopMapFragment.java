/*
 * Shows one shop as a marker on an embedded Google map and can hand walking directions to the
 * external Maps app. onCreateView reads the shop's location, name and address from the arguments,
 * then initDisplayParts asks the child map fragment for its map, and onMapReady places the marker
 * when the map is ready. Coordinates left at 0 mean no location was parsed, and both onMapReady
 * and goToRouteGuideMap treat 0 as missing. goToRouteGuideMap finds the device's last known
 * position from the enabled location providers and opens a directions URL, or shows an alert when
 * no position is found.
 */
package com.zenneren.freude.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenneren.freude.R;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.databinding.FragmentMapBinding;
import com.zenneren.freude.util.LogUtil;

/**
 * Registers itself as the map's ready callback through getMapAsync.
 */
public class ShopMapFragment extends GATrackingFragment implements OnMapReadyCallback{
    private final String TAG = "ShopMapFragment";
    /**
     * Argument key for the shop location, read as "latitude,longitude" text.
     */
    public static final String KEY_SHOP_LOCATION = "KEY_SHOP_LOCATION";
    public static final String KEY_SHOP_ADDRESS = "KEY_SHOP_ADDRESS";
    public static final String KEY_SHOP_NAME = "KEY_SHOP_NAME";
    private MainActivity mActivity;
    private FragmentMapBinding mBinding;
    /**
     * Latitude and longitude stay 0 until onCreateView parses a valid pair; 0 is then treated as
     * missing.
     */
    private double mShopLoc_Lat = 0;
    private double mShopLoc_Lon = 0;
    private String mAddress = null;
    private String mShopName = null;
    /**
     * GoogleMap object
     */
    private GoogleMap googleMap;


    public ShopMapFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView()");
        this.name = TAG;

        this.mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false);
        this.mBinding.setMap(this);
        View v = this.mBinding.getRoot();

        // Arguments are required here, because the bundle is read without a null check.
        Bundle bundle = getArguments();
        // initialize lat/lon
        String shopLocation = bundle.getString(KEY_SHOP_LOCATION);
        mAddress = bundle.getString(KEY_SHOP_ADDRESS);
        mShopName = bundle.getString(KEY_SHOP_NAME);

        if (shopLocation != null) {
            // Only an exact two-part value is used; "35.6,139.7" gives latitude 35.6 and longitude
            // 139.7, while any other count of parts leaves both at 0. Each part goes through
            // Double.valueOf, which throws NumberFormatException for non-numeric text.
            String[] locationArray = shopLocation.split(",", 0);
            if (locationArray.length == 2) {
                mShopLoc_Lat = Double.valueOf(locationArray[0]);
                mShopLoc_Lon = Double.valueOf(locationArray[1]);
            }
        }

        this.initDisplayParts();

        return v;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        LogUtil.d(TAG, "onAttach()");
        if (activity instanceof Activity) {
            mActivity = (MainActivity) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d(TAG, "onDetach()");
        mActivity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mBinding != null) {
            this.mBinding.unbind();
        }
    }

    private void initDisplayParts() {
        LogUtil.d(TAG, "initDisplayParts()");
        // The map fragment is a child fragment found by id, and getMapAsync invokes onMapReady
        // later, once the map is ready.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        if (mActivity != null) {
            // Sets both header buttons on the hosting activity to mode 1.
            mActivity.changeHeaderRightBtn(1);
            mActivity.changeHeaderLeftBtn(1);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LogUtil.d(TAG, "onMapReady()");

        // If either coordinate is 0, no marker is added and the camera keeps its default position.
        if(mShopLoc_Lat == 0 || mShopLoc_Lon == 0){
            return;
        }

        LatLng latlng = new LatLng(mShopLoc_Lat , mShopLoc_Lon);
        //Marker
        MarkerOptions marker = new MarkerOptions();
        marker.position(latlng);
        marker.title(mShopName);
        marker.snippet(mAddress);

        googleMap.addMarker(marker);
        // Centers the camera on the shop without changing the zoom level.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latlng));
    }

    /**
     * 現在地からショップまでのGoogleMapが表示可能ならば、表示する。できなければアラートを表示する。
     */
    public void goToRouteGuideMap(){
        // Returns silently when detached, since the location service comes from the activity.
        if (mActivity == null) {
            return;
        }
        double lat = 0;
        double lon = 0;
        Location location = null;
        LocationManager locationManager = (LocationManager) mActivity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Enabled providers are tried in the order LocationManager returns them, and the first
        // non-null last-known location is used.
        for(String provider:locationManager.getProviders(true) ){
            location = locationManager.getLastKnownLocation(provider);
            if(location != null){
                LogUtil.d(TAG, "net provider: "+provider+"; location not null");
                break;
            }

        }
        if(location != null){
            lat=location.getLatitude();
            lon=location.getLongitude();

            // A position with either coordinate at 0 is treated like no position and shows the
            // same alert.
            if(!(lat==0)&&!(lon==0)){
                final Intent intentMap = new Intent();

                String sAddr = "saddr=" + lat + "," + lon;
                String dAddr = "daddr=" + mShopLoc_Lat + "," + mShopLoc_Lon;
                String url = "http://maps.google.com/maps?" + sAddr + "&" + dAddr + "&dirflg=w";
                intentMap.setAction(android.content.Intent.ACTION_VIEW);
                // The intent names the Maps app's activity directly, and any failure to start it
                // is caught and only printed.
                intentMap.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
                intentMap.setData(Uri.parse(url));
                try {
                    startActivity(intentMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                final AlertDialogFragment alertDialog = AlertDialogFragment.createInstance(
                        "",
                        getString(R.string.dlg_map_loc_setting_error),
                        getString(R.string.dlg_ok),
                        "",
                        null );
                alertDialog.show(getFragmentManager(), "dialog");
            }
        }else{
            final AlertDialogFragment alertDialog = AlertDialogFragment.createInstance(
                    "",
                    getString(R.string.dlg_map_loc_setting_error),
                    getString(R.string.dlg_ok),
                    "",
                    null);
            alertDialog.show(getFragmentManager(), "dialog");
        }
        // Logs 0 for both values when no position was found.
        LogUtil.d(TAG, "current Lat: "+lat+"; current Lon: "+lon);


    }
}
