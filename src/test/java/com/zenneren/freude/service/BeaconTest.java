/*
 * Runs the beacon receiver service under Robolectric against a stub shop server. setUp starts the
 * server and turns on the shadow Bluetooth adapter. Each test launches the app, or calls the boot
 * receiver, takes the service start request that produced, and builds that service. Fabricated
 * scan records are then passed to every LE scan callback registered on the adapter. Check-ins show
 * up as visits recorded by the server, warnings as notifications, and timer cleanup as a change in
 * the count of Timer threads. tearDown destroys any built service before stopping the server.
 */
package com.zenneren.freude.service;

import static com.zenneren.freude.AppTestSupport.launchAtMainMenu;
import static com.zenneren.freude.AppTestSupport.settle;
import static com.zenneren.freude.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;

import com.zenneren.freude.AppTestSupport;
import com.zenneren.freude.R;
import com.zenneren.freude.notification.NotificationChannelType;
import com.zenneren.freude.receiver.BootReciver;
import com.zenneren.freude.stub.ShopServer;
import com.zenneren.freude.util.OrmaSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Map;

/**
 * iBeacon check-in in the background: the service started by the app (and at boot) hears scan records.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconTest {
    /**
     * Hex UUID the stub server treats as the shop's; beacon() parses it two hex digits per byte.
     */
    private static final String SHOP_UUID = "7E4D0C2A8B1F4E6A9C3D5F0A1B2C3D4E";
    private final Application app = RuntimeEnvironment.getApplication();
    private ShopServer server;
    private BluetoothAdapter adapter;
    /**
     * Held so tearDown can destroy the service; null means there is nothing left to destroy.
     */
    private ServiceController<iBeaconReceiverService> service;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Bluetooth is on before any service is built; one test turns it off later to check the
        // warning.
        shadowOf(adapter).setEnabled(true);
    }

    @After
    public void tearDown() throws Exception {
        if (service != null) {
            service.destroy();
        }
        AppTestSupport.stopServer(server);
    }

    @Test
    public void shopBeaconChecksInOncePerSendInterval() throws Exception {
        // Sets the send_interval the stub server reports to 1, which is why the wait below the
        // second beacon is short.
        server.setSendInterval("1");
        launchAtMainMenu();
        // getNextStartedService returns the intent the app issued during launch; startService
        // fails if it names another component.
        startService(shadowOf(app).getNextStartedService());
        assertEquals(app.getString(R.string.detecting_beacon), text(shadowOf(service.get()).getLastForegroundNotification()));

        // A 62-byte record holds the 30 meaningful bytes followed by zero padding.
        hear(beacon(SHOP_UUID, 0x0001, 0x00A2, 62));
        assertTrue(waitFor(() -> server.getVisits().size() == 1));
        Map<String, String> visit = server.getVisits().get(0);
        assertEquals("beacon", visit.get("stat"));
        // Major 0x0001 and minor 0x00A2 arrive as four-digit uppercase hex, "0001" and "00A2".
        assertEquals("0001", visit.get("beacon_major"));
        assertEquals("00A2", visit.get("beacon_minor"));
        assertEquals("1", visit.get("shop_id"));
        // The visit carries the device_id stored in the shop info row.
        assertEquals(OrmaSingleton.getOrmaDB(app).selectFromShopInfoTbl().get(0).device_id, visit.get("device_id"));

        // The same beacon heard again within the send interval must not add a visit.
        hear(beacon(SHOP_UUID, 0x0001, 0x00A2, 62));
        // Lets pending background work run, so the count below is not read before a stray visit
        // could be sent.
        settle();
        assertEquals(1, server.getVisits().size());
        Thread.sleep(3000); // send_interval passes unheard: the service's 1-s timer forgets the beacon
        settle();
        hear(beacon(SHOP_UUID, 0x0001, 0x00A2, 62));
        assertTrue(waitFor(() -> server.getVisits().size() == 2));
    }

    /** After a reboot the receiver starts the service. */
    @Test
    public void foreignOrShortRecordsAreIgnoredAndBluetoothOffIsShown() throws Exception {
        launchAtMainMenu();
        // Cleared so the next started service is the one requested by BootReciver, not the one
        // from launch.
        shadowOf(app).clearStartedServices();
        new BootReciver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        startService(shadowOf(app).getNextStartedService());

        // A full-length record with a foreign UUID is ignored.
        hear(beacon("00112233445566778899AABBCCDDEEFF", 1, 2, 62));
        // Length 30 still holds every byte from 0 to 29 (header, UUID, major, minor, tx power) but
        // no padding, so this record is ignored because of its length alone.
        hear(beacon(SHOP_UUID, 1, 2, 30));
        settle();
        assertTrue(server.getVisits().isEmpty());

        shadowOf(adapter).setEnabled(false);
        // The shadow adapter is off and the state broadcast says STATE_OFF, so the service sees
        // Bluetooth go off.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        settle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The warning is read under the beacon channel's fixed notification id.
        Notification notification = shadowOf(manager).getNotification(NotificationChannelType.BEACON_DETECT.getFixedNotificationId());
        assertEquals(app.getString(R.string.need_to_enable_bluetooth_for_detecting_beacon), text(notification));
    }

    @Test
    public void serviceStartedTwiceStopsItsTimerWhenDestroyed() throws Exception {
        // Baseline count of Timer threads before the service exists.
        long before = timerThreads();
        startService(new Intent(app, iBeaconReceiverService.class));
        // A second start command, startId 2, on the same service instance.
        service.startCommand(0, 2);
        service.destroy();
        // Already destroyed, so tearDown must not destroy it again.
        service = null;
        // waitFor polls until the count falls back to the baseline, showing the timer thread ended
        // after the service was started twice.
        assertTrue(waitFor(() -> timerThreads() <= before));
    }

    /**
     * Counts live threads whose name starts with "Timer-", the default name java.util.Timer gives
     * its thread; other timers in the JVM count the same before and after.
     */
    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    private void startService(Intent intent) {
        assertEquals(iBeaconReceiverService.class.getName(), intent.getComponent().getClassName());
        // Runs onCreate, then onStartCommand with flags 0 and startId 1.
        service = Robolectric.buildService(iBeaconReceiverService.class, intent).create().startCommand(0, 1);
    }

    private void hear(byte[] scanRecord) {
        // Every callback registered on the shadow adapter gets the record; with none registered,
        // nothing is heard.
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            // A fixed device address and an RSSI of -60 for every record.
            callback.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -60, scanRecord);
        }
    }

    /** An iBeacon advertisement (flags, then Apple's 4C 00 02 15, UUID, major, minor, tx power), zero-padded to the length. */
    private static byte[] beacon(String uuid, int major, int minor, int length) {
        // Starts zero-filled, so bytes past offset 30 stay 0.
        byte[] record = new byte[length];
        byte[] head = {0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        // Math.min keeps records shorter than the header from overflowing.
        System.arraycopy(head, 0, record, 0, Math.min(head.length, length));
        for (int i = 0; i < 16 && 9 + i < length; i++) {
            // Each pair of hex digits becomes one byte at offsets 9 to 24; for example "0A"
            // becomes 10.
            record[9 + i] = (byte) Integer.parseInt(uuid.substring(i * 2, i * 2 + 2), 16);
        }
        // Big-endian: minor 0x00A2 becomes 0x00 then 0xA2; 0xC5 is the last byte, at offset 29.
        byte[] tail = {(byte) (major >> 8), (byte) major, (byte) (minor >> 8), (byte) minor, (byte) 0xC5};
        // Stops at the record length, so a short record keeps only the tail bytes that fit.
        for (int i = 0; i < tail.length && 25 + i < length; i++) {
            record[25 + i] = tail[i];
        }
        return record;
    }

    private static String text(Notification notification) {
        // String.valueOf turns a missing big text into "null", so the assertion fails with a
        // message instead of a NullPointerException.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
    }
}
