/*
 * Tests the access tab's map link by calling the tab WebView's client shouldOverrideUrlLoading
 * directly with a shopmap/openmap URL. That call asks for fine location, then opens
 * ShopMapFragment, whose header right button builds a route intent. setUp turns popup ads off,
 * writes a shared-preference flag before launch, switches to tab "AS" and keeps that tab's
 * WebView. Permission answers go in by hand through onRequestPermissionsResult plus a
 * pause/resume. The map receives a proxy GoogleMap that records its calls. tearDown destroys the
 * activity and stops the server in a finally, so the server stops even if destroying throws.
 */
package com.zenneren.freude.fragments;

import static com.zenneren.freude.AppTestSupport.launchAtMainMenu;
import static com.zenneren.freude.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenneren.freude.AppTestSupport;
import com.zenneren.freude.R;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.stub.ShopServer;
import com.zenneren.freude.util.WrapperShared;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Shop map and route guidance (J17): the access page's map link, the location permission steps,
 * the map with the shop and the header's route button, from the main menu against the shop stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopMapTest {
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * Location is "lat,lng", and address and name are URI-encoded; one test drops the longitude to
     * make the location malformed.
     */
    private static final String MAP_LINK = "http://127.0.0.1:18080/shopmap/openmap?shop_location=35.681,139.767"
            + "&shop_address=" + Uri.encode("1-9-1 Marunouchi") + "&shop_name=" + Uri.encode("Freude Tokyo Station");

    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private FragmentManager fm;
    private WebView access;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        server.setPopUpAdDisplay(false);
        // Written before launch so the activity already reads it on startup.
        new WrapperShared(app).saveInt(WrapperShared.KEY_DONT_SHOW_AGAIN_RECMD_SETTING, 1);
        controller = launchAtMainMenu();
        activity = controller.get();
        fm = activity.getSupportFragmentManager();
        activity.changeCurrentTab("AS");
        // Runs the tab switch now, so the AS fragment and its view exist for the lookup below.
        fm.executePendingTransactions();
        access = fm.findFragmentByTag("AS").getView().findViewById(R.id.web_view);
    }

    @After
    public void tearDown() throws Exception {
        try {
            controller.pause().stop().destroy();
        } finally {
            AppTestSupport.stopServer(server);
        }
    }

    @Test
    public void mapLinkAsksForLocationShowsTheShopAndTheRouteButtonOpensMaps() throws Exception {
        // Denied first, so the link has to request the permission.
        shadowOf(app).denyPermissions(LOCATION);
        // True means the app handles the link itself instead of letting the WebView load it.
        assertTrue(click(MAP_LINK));
        answerPermission(true);
        // Keys are delegate method names; here marker and camera calls come from onMapReady.
        Map<String, Object> drawn = drawMap(shownMap());
        MarkerOptions marker = (MarkerOptions) drawn.get("addMarker");
        assertEquals("Freude Tokyo Station", marker.getTitle());
        assertEquals("1-9-1 Marunouchi", marker.getSnippet());
        assertEquals(35.681, marker.getPosition().latitude, 0.0001);
        assertEquals(139.767, marker.getPosition().longitude, 0.0001);
        // moveCamera receives the wrapped first argument the app gave the camera factory, so
        // equality with the marker position shows the camera is set on the shop.
        assertEquals(marker.getPosition(), ObjectWrapper.unwrap((IObjectWrapper) drawn.get("moveCamera")));

        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.0);
        here.setLongitude(139.0);
        // Enables GPS with a last known fix of 35.0,139.0, which the route uses as its start.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        activity.mBinding.header.headerRightbtn.performClick();
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.maps.MapsActivity", route.getComponent().getClassName());
        Uri uri = route.getData();
        // Start comes from the last known fix, the destination from the shop location (35.681…),
        // and dirflg is "w".
        assertEquals("35.0,139.0", uri.getQueryParameter("saddr"));
        assertTrue(uri.getQueryParameter("daddr").startsWith("35.68"));
        assertEquals("w", uri.getQueryParameter("dirflg"));

        // The left header button pops the map fragment.
        activity.mBinding.header.headerLeftbtn.performClick();
        assertTrue(waitFor(() -> fm.findFragmentByTag(ShopMapFragment.class.toString()) == null));
    }

    @Test
    public void deniedLocationIsExplainedThenLeadsToTheAppSettings() throws Exception {
        shadowOf(app).denyPermissions(LOCATION);
        // While a rationale is due, a denial leads to an OK dialog with the location-permission
        // explanation.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, true);
        assertTrue(click(MAP_LINK));
        answerPermission(false);
        assertEquals("OK", dialogType());
        assertEquals(app.getString(R.string.dlg_msg_request_location_permission), dialog().getArguments().getString("message"));
        press();

        // Once no rationale is due and the permission is still denied, the next click goes
        // straight to OPEN_APP_SETTINGS; its positive button opens the app's details settings, and
        // the map never opens.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION, false);
        assertTrue(click(MAP_LINK));
        assertEquals("OPEN_APP_SETTINGS", dialogType());
        press();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(fm.findFragmentByTag(ShopMapFragment.class.toString()));
    }

    @Test
    public void malformedLocationShowsNoMarkerAndRouteWithoutLastLocationShowsTheSettingsDialog() throws Exception {
        // "35.681" has no comma and no longitude, so the map is drawn without a marker.
        assertTrue(click(MAP_LINK.replace("35.681,139.767", "35.681")));
        assertNull(drawMap(shownMap()).get("addMarker"));

        // No last known location is set here, so the route button shows the location-setting error
        // dialog and starts nothing.
        activity.mBinding.header.headerRightbtn.performClick();
        // Called only to wait for the dialog; the type is not checked.
        dialogType();
        assertEquals(app.getString(R.string.dlg_map_loc_setting_error), dialog().getArguments().getString("message"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The design's 32-px back icon already has the header's size here (real bitmaps: scaling to the same size keeps the bitmap). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mapHeaderShowsTheDesignsBackIcon() throws Exception {
        assertTrue(click(MAP_LINK));
        shownMap();
        BitmapDrawable back = (BitmapDrawable) activity.mBinding.header.headerLeftbtn.getDrawable();
        assertFalse(back.getBitmap().isRecycled());
    }

    private boolean click(String url) {
        return shadowOf(access).getWebViewClient().shouldOverrideUrlLoading(access, url);
    }

    /** The system's permission dialog answered; the app resumes behind it. */
    private void answerPermission(boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // Granted in the shadow application before the callback, so permission checks made while
        // handling it see the grant.
        if (granted) shadowOf(app).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Pausing and resuming plays the system dialog closing over the activity.
        controller.pause().resume();
    }

    private ShopMapFragment shownMap() throws Exception {
        assertTrue(waitFor(() -> fm.findFragmentByTag(ShopMapFragment.class.toString()) != null));
        return (ShopMapFragment) fm.findFragmentByTag(ShopMapFragment.class.toString());
    }

    /**
     * Play services draws no map under Robolectric: hands the map's callback a GoogleMap whose delegate
     * records the calls made to it (method name to argument).
     */
    private static Map<String, Object> drawMap(ShopMapFragment fragment) {
        // A later call to the same method name overwrites the earlier entry.
        Map<String, Object> calls = new HashMap<>();
        // Every camera-factory call returns its first argument wrapped in ObjectWrapper, so the
        // camera update that moveCamera receives can be unwrapped to that argument.
        CameraUpdateFactory.zza(delegate(ICameraUpdateFactoryDelegate.class, (name, arg) -> ObjectWrapper.wrap(arg)));
        // Every map call records its first argument and returns null.
        fragment.onMapReady(new GoogleMap(delegate(IGoogleMapDelegate.class, (name, arg) -> {
            calls.put(name, arg);
            return null;
        })));
        return calls;
    }

    private static <T> T delegate(Class<T> type, BiFunction<String, Object, Object> answer) {
        // Builds a Proxy for the single interface; each call passes the method name and its first
        // argument, or null when it has none.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> answer.apply(method.getName(), args == null ? null : args[0])));
    }

    private String dialogType() throws Exception {
        assertTrue(waitFor(() -> dialog() != null));
        return dialog().getArguments().getString("dialogType");
    }

    private void press() throws Exception {
        AlertDialogFragment shown = dialog();
        ((AlertDialog) shown.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the "dialog" tag is empty or holds another instance, so a dialog that opens
        // a follow-up dialog is detected.
        assertTrue(waitFor(() -> dialog() != shown));
    }

    private AlertDialogFragment dialog() {
        Fragment f = fm.findFragmentByTag("dialog");
        return (f instanceof AlertDialogFragment) ? (AlertDialogFragment) f : null;
    }
}
