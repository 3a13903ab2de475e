/*
 * Calls the API helpers GetTemplate, GetSuggestionWifi and SetPoint directly against a ShopServer
 * started on its own, checking both the parsed results and the parameters the server received.
 * Each helper is given an Answer observer and then connect() is called; Answer.await idles the
 * main looper and sleeps until a result or an error arrives, or until 20 seconds have passed. The
 * last test makes the server refuse one call and delay another, to check that both the refusal and
 * the timeout reach the observer.
 */
package com.zenneren.freude.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zenneren.freude.entity.GetSuggestionWifiResult;
import com.zenneren.freude.entity.GetTemplateResult;
import com.zenneren.freude.entity.SetPointDataResult;
import com.zenneren.freude.AppTestSupport;
import com.zenneren.freude.stub.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import io.reactivex.observers.DisposableObserver;

@RunWith(RobolectricTestRunner.class)
public class ApiHelpersTest {
    private ShopServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records the one answer or error an API helper hands to its observer. */
    static class Answer<T> extends DisposableObserver<T> {
        /**
         * Volatile because the helper may deliver on another thread while await polls these fields
         * on the test thread.
         */
        volatile T result;
        volatile Throwable error;

        @Override public void onNext(T t) { result = t; }
        @Override public void onError(Throwable e) { error = e; }
        @Override public void onComplete() { }

        /**
         * Each round idles the main looper so answers posted to the main thread get delivered,
         * then sleeps 20 ms. After 20 seconds it returns anyway, with both fields still null, so
         * the caller's assertion fails.
         */
        Answer<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 20000;
            while (result == null && error == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Started with startServerAlone rather than startServer, and tearDown stops it directly
        // with stop().
        server = AppTestSupport.startServerAlone();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void templateIsParsedWithItsListsForTheShopAndDevice() throws Exception {
        Answer<GetTemplateResult> answer = new Answer<>();
        new GetTemplate(context, answer, "1", "device-1").connect();
        GetTemplateResult result = answer.await().result;

        assertTrue(result.status);
        assertFalse(result.data.t_menu_list.isEmpty());
        assertFalse(result.data.authority_list.isEmpty());
        assertNotNull(result.data.access_map_list);
        assertTrue(result.data.download_url.startsWith("http://127.0.0.1:18080/"));
        Map<String, String> sent = server.getLastParams("api/getTemplate");
        assertEquals("1", sent.get("shop_id"));
        assertEquals("device-1", sent.get("device_id"));
    }

    @Test
    public void templateOfTheChangingShopIsAskedDuringAShopChange() throws Exception {
        // With a changing shop id saved, the request has to send shop 2 instead of the shop 1
        // passed in.
        new com.zenneren.freude.util.WrapperShared(context).saveString("KEY_CHANGING_SHOP_ID", "2");
        Answer<GetTemplateResult> answer = new Answer<>();
        new GetTemplate(context, answer, "1", "device-1").connect();
        assertTrue(answer.await().result.status);
        assertEquals("2", server.getLastParams("api/getTemplate").get("shop_id"));
    }

    @Test
    public void suggestionWifiSendsDeviceThenShop() throws Exception {
        Answer<GetSuggestionWifiResult> answer = new Answer<>();
        new GetSuggestionWifi(context, answer, "device-1", "2").connect();
        assertTrue(answer.await().result.data.is_show);
        Map<String, String> sent = server.getLastParams("api/getSuggestionWifi");
        assertEquals("device-1", sent.get("device_id"));
        assertEquals("2", sent.get("shop_id"));
    }

    @Test
    public void setPointSendsEachFieldInItsPlace() throws Exception {
        Answer<SetPointDataResult> answer = new Answer<>();
        // The arguments in order are the stat, shop id, device id, beacon major, beacon minor,
        // felicasound number, ext and URL, and each is checked against the visit the server
        // recorded.
        new SetPoint(context, answer, "beacon", 1, "device-1", "0001", "0002", "77", "ext-1", "http://shop/qr").connect();
        SetPointDataResult result = answer.await().result;
        // For this visit the server answers with action_type 3 and two actions, and the parser has
        // to keep both.
        assertEquals(3, result.data.action_type);
        assertEquals(2, result.data.action.size());

        Map<String, String> visit = server.getVisits().get(0);
        assertEquals("beacon", visit.get("stat"));
        assertEquals("1", visit.get("shop_id"));
        assertEquals("device-1", visit.get("device_id"));
        assertEquals("0001", visit.get("beacon_major"));
        assertEquals("0002", visit.get("beacon_minor"));
        assertEquals("77", visit.get("felicasound_no"));
        assertEquals("ext-1", visit.get("ext"));
        assertEquals("http://shop/qr", visit.get("url"));
    }

    @Test
    public void failuresReachTheObserver() throws Exception {
        server.setStatusFalse("api/setPoint", "closed today");
        Answer<SetPointDataResult> refused = new Answer<>();
        // The beacon and felicasound fields may be null for a "qr" visit; the refusal comes back
        // as a result with status false, not as an error.
        new SetPoint(context, refused, "qr", 1, "device-1", null, null, null, null, "x").connect();
        assertFalse(refused.await().result.status);
        assertEquals("closed today", refused.result.display_message);

        // The 12-second delay is expected to outlast the helper's time limit, so the observer gets
        // an error whose message is exactly "timeout".
        server.setDelayMillis("api/getTemplate", 12000);
        Answer<GetTemplateResult> slow = new Answer<>();
        new GetTemplate(context, slow, "1", "device-1").connect();
        assertEquals("timeout", slow.await().error.getMessage());
    }
}
