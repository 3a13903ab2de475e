/*
 * Drives the message tab of a MainActivity launched at the main menu, against a ShopServer started
 * before each test and stopped after it. It checks the list order, fetching of new messages, the
 * detail screen, read marking, deletion and the unread badge, all through the app's own fragments.
 * setUp waits until the list shows the server's three seeded subjects, so every test starts from
 * the same three rows. Screens are found by fragment tag: the class's toString for pushed
 * fragments, "MG" for the list and "dialog" for AlertDialogFragment. Loading and dialogs settle
 * asynchronously, so checks poll through waitFor.
 */
package com.zenneren.freude.fragments;

import static com.zenneren.freude.AppTestSupport.launchAtMainMenu;
import static com.zenneren.freude.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenneren.freude.AppTestSupport;
import com.zenneren.freude.R;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.model.OrmaDatabase;
import com.zenneren.freude.stub.ShopServer;
import com.zenneren.freude.util.OrmaSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Messages from the main menu against the shop stand-in: the list (J6), reading one (J7),
 * deleting one (J8) and the unread badge on the MG tab (J9).
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * The seeded subjects; the tests tie COUPON to message id 103 and VIDEO to 102, and newest
     * first the list reads COUPON, VIDEO, SALE.
     */
    private static final String SALE = "Grand opening sale";
    private static final String VIDEO = "Our autumn menu on video";
    private static final String COUPON = "10% off coupon";

    private ShopServer server;
    private MainActivity activity;
    /**
     * The app's own Orma database, read and changed directly to check or shape what the message
     * screens store.
     */
    private OrmaDatabase db;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        activity = launchAtMainMenu(server).get();
        db = OrmaSingleton.getOrmaDB(RuntimeEnvironment.getApplication());
        // Without this wait the first assertions could read an empty list while the first fetch is
        // still running.
        assertTrue(waitFor(() -> subjects().size() == 3));
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void listShowsUnreadNewestFirstFetchesNewOnesAndOpensTheTapped() throws Exception {
        assertEquals(List.of(COUPON, VIDEO, SALE), subjects());

        // The new message only appears once the list fragment is rebuilt, which revisitMessageTab
        // forces.
        server.addMessage(1, "Summer hours", "Open until 21:00.");
        revisitMessageTab();
        assertTrue(waitFor(() -> subjects().size() == 4));
        // The refetch sends the highest stored id, 103, so only later messages come back, and the
        // new one lands on top.
        assertEquals("103", server.getLastParams("api/findMessage").get("last_message_id"));
        assertEquals("Summer hours", subjects().get(0));

        openMessage(VIDEO);
        assertEquals(VIDEO, text(detail(), R.id.title));
    }

    @Test
    public void listKeepsTheStoredMessagesWhenTheServerRepeatsOneOrIsGone() throws Exception {
        // Even with a new message queued, a response that repeats stored id 101 leaves both the
        // list and the table at three rows.
        server.resendMessage(101);
        server.addMessage(1, "Summer hours", "Open until 21:00.");
        revisitMessageTab();
        assertTrue(waitFor(() -> subjects().size() == 3));
        assertEquals(3, db.selectFromMessageTbl().count());

        // With the server gone the refetch fails, yet the list still shows the three stored rows.
        server.stop();
        revisitMessageTab();
        assertTrue(waitFor(() -> subjects().size() == 3));
    }

    @Test
    public void detailShowsTheMessageWithLinksAndAsksBeforeCallingOrMailing() throws Exception {
        openMessage(SALE);
        View detail = detail();
        assertEquals("2024-04-01 10:00", text(detail, R.id.date));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img).getVisibility());
        // SALE carries an image but no video, so the image view shows and the video frame stays
        // gone.
        assertEquals(View.GONE, detail.findViewById(R.id.fl_youtube).getVisibility());
        TextView body = detail.findViewById(R.id.body);
        // The body's markup is reduced to plain text, with "the coupon" kept as a clickable span.
        assertEquals("All items 20% off this week. See the coupon.", body.getText().toString());
        clickLink(body, "the coupon");
        // The link opens the coupon page for shop 1 through an intent, read back from the shadow
        // activity.
        assertEquals(server.getBaseUrl() + "page/coupon?shop_id=1", shadowOf(activity).getNextStartedActivity().getDataString());

        detail.findViewById(R.id.tel).performClick();
        // Tapping the phone button only shows a confirm dialog naming the number; the dial intent
        // starts on the positive button.
        assertTrue(waitFor(() -> dialogMessage() != null && dialogMessage().contains("0312345678")));
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("tel:0312345678", shadowOf(activity).getNextStartedActivity().getDataString());

        // Mail follows the same confirm-first path and ends in an ACTION_SENDTO intent with a
        // mailto URI carrying a subject.
        detail.findViewById(R.id.mail).performClick();
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:tokyo@freude.example?subject="));

        // The introduce button opens the page inside the app in a WebViewFragment, with the URL
        // handed over as the KEY_OPEN_URL argument.
        detail.findViewById(R.id.introduce).performClick();
        assertTrue(waitFor(() -> fragment(WebViewFragment.class) != null));
        assertEquals(server.getBaseUrl() + "page/introduce?shop_id=1",
                fragment(WebViewFragment.class).getArguments().getString("KEY_OPEN_URL"));
    }

    @Test
    public void detailOfAShopWithoutMailAndWithABrokenLinkStillShows() throws Exception {
        // The single-quoted anchor is expected to show as literal text in the body, not as a link.
        server.addMessage(1, "Broken", "Menu <a href='http://127.0.0.1/menu'>here</a>");
        revisitMessageTab();
        assertTrue(waitFor(() -> subjects().size() == 4));
        // The shop email is blanked after the fetch, so the detail reads an empty address; the
        // mail button is then disabled and a click opens no dialog.
        db.updateMessageShopInfoTbl().shop_email("").execute();

        openMessage("Broken");
        View detail = detail();
        assertEquals("Menu <a href='http://127.0.0.1/menu'>here</a>", text(detail, R.id.body));
        assertFalse(detail.findViewById(R.id.mail).isEnabled());
        detail.findViewById(R.id.mail).performClick();
        assertNull(dialogMessage());
    }

    @Test
    public void detailShowsWhileTheTemplateTableIsEmpty() throws Exception {
        // With no template rows the detail still opens, but the introduce button is disabled.
        db.deleteFromTemplateTbl().execute();
        openMessage(SALE);
        assertEquals(SALE, text(detail(), R.id.title));
        assertFalse(detail().findViewById(R.id.introduce).isEnabled());
    }

    /** The design's 32-px back icon already has the header's size (real bitmaps: scaling to the same size keeps the bitmap). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailHeaderShowsTheDesignsBackIcon() throws Exception {
        openMessage(SALE);
        ImageView back = detail().findViewById(R.id.header_leftbtn);
        assertFalse(((BitmapDrawable) back.getDrawable()).getBitmap().isRecycled());
    }

    @Test
    public void bodyLinksEachOfTwoAnchorsAndSurvivesAnUnopenableLinkAndNoText() throws Exception {
        // Two double-quoted anchors plus a bare ftp URL, so the body should carry three spans over
        // "Menu", "map" and the URL.
        server.addMessage(1, "Two links", "<a href=\"http://127.0.0.1/menu\">Menu</a> and <a href=\"http://127.0.0.1/map\">map</a>, ftp://127.0.0.1/f");
        revisitMessageTab();
        assertTrue(waitFor(() -> subjects().size() == 4));
        openMessage("Two links");
        TextView body = detail().findViewById(R.id.body);
        // The anchors collapse to their text, while the ftp URL stays in the text as written.
        assertEquals("Menu and map, ftp://127.0.0.1/f", body.getText().toString());
        clickLink(body, "Menu");
        assertEquals("http://127.0.0.1/menu", shadowOf(activity).getNextStartedActivity().getDataString());
        clickLink(body, "map");
        assertEquals("http://127.0.0.1/map", shadowOf(activity).getNextStartedActivity().getDataString());

        // With the check on, starting an intent no activity resolves throws, so the ftp click
        // below passes only if nothing propagates out of it.
        shadowOf(activity.getApplication()).checkActivities(true); // no app opens ftp
        clickLink(body, "ftp://127.0.0.1/f");
        // Null text must read back as an empty string.
        body.setText(null);
        assertEquals("", body.getText().toString());
    }

    @Test
    public void readingMarksTheMessageReadRefreshesBadgeAndListAndTheCouponSwipeOpensIt() throws Exception {
        assertEquals("3", badge().getText().toString());
        openMessage(COUPON);
        // Opening COUPON sets read_flg of message 103 to "1", and the badge then drops from 3 to
        // 2.
        assertTrue(waitFor(() -> "1".equals(db.selectFromMessageTbl().message_idEq("103").get(0).read_flg)));
        assertTrue(waitFor(() -> "2".equals(badge().getText().toString())));

        // Only the coupon message shows this image; a rightward swipe on it opens the coupon page.
        View coupon = detail().findViewById(R.id.coupon_img);
        assertEquals(View.VISIBLE, coupon.getVisibility());
        swipeRight(coupon);
        // Lets work the swipe posted with a delay on the main looper run before polling for the
        // page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(waitFor(() -> fragment(WebViewFragment.class) != null));
        assertEquals(server.getBaseUrl() + "page/coupon?shop_id=1",
                fragment(WebViewFragment.class).getArguments().getString("KEY_OPEN_URL"));

        // The first pop closes the coupon page and the second closes the detail; the list then
        // shows the now-read COUPON after the two unread rows.
        activity.getSupportFragmentManager().popBackStack();
        activity.getSupportFragmentManager().popBackStack();
        assertTrue(waitFor(() -> subjects().equals(List.of(VIDEO, SALE, COUPON))));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheMessage() throws Exception {
        openMessage(VIDEO);
        detail().findViewById(R.id.delete).performClick();
        // The negative button leaves all three rows in place.
        pressDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(waitFor(() -> dialogMessage() == null));
        assertEquals(3, db.selectFromMessageTbl().count());

        detail().findViewById(R.id.delete).performClick();
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // The positive button closes the detail, sends message_id 102 to api/deleteMessage,
        // removes the row and refreshes the list.
        assertTrue(waitFor(() -> fragment(MessageDetailFragment.class) == null));
        assertEquals("102", server.getLastParams("api/deleteMessage").get("message_id"));
        assertEquals(0, db.selectFromMessageTbl().message_idEq("102").count());
        assertTrue(waitFor(() -> subjects().equals(List.of(COUPON, SALE))));
    }

    @Test
    public void badgeShowsTheUnreadCountSizedByDigitsAndNothingForZero() throws Exception {
        TextView badge = badge();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        // A one-digit count ("3") is drawn at 12 sp, compared in pixels with a 0.01 tolerance.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                activity.getResources().getDisplayMetrics()), badge.getTextSize(), 0.01f);

        // Marks everything read on the server for this device, then refetches the count; a count
        // of zero hides the badge.
        server.markAllRead(db.selectFromShopInfoTbl().get(0).device_id);
        activity.getMsgUnreadCntFromServer();
        assertTrue(waitFor(() -> badge.getVisibility() == View.GONE));
    }

    // ------------------------------------------------------------------ helpers

    private Fragment fragment(Class<? extends Fragment> type) {
        // Pushed fragments are tagged with Class.toString(), which is "class " followed by the
        // full class name.
        return activity.getSupportFragmentManager().findFragmentByTag(type.toString());
    }

    private View detail() {
        // Throws if no detail fragment is present, so callers wait for it first.
        return fragment(MessageDetailFragment.class).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private TextView badge() {
        // The Robolectric TabHost shadow returns the "MG" tab spec, and its indicator view holds
        // the badge.
        View tab = shadowOf(shadowOf(activity.mBinding.tabhost).getSpecByTag("MG")).getIndicatorAsView();
        return tab.findViewById(R.id.tab_badge);
    }

    /** Leaves the message tab and comes back, which builds the list anew. */
    private void revisitMessageTab() throws Exception {
        activity.changeCurrentTab("MP");
        activity.changeCurrentTab("MG");
        // The result of this wait is not asserted; callers poll again for the rows they expect.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MG").getView() != null);
    }

    private List<String> subjects() {
        List<String> subjects = new ArrayList<>();
        Fragment list = activity.getSupportFragmentManager().findFragmentByTag("MG");
        // An empty list comes back while the fragment, view or adapter is missing, so waitFor can
        // poll this before the list exists.
        ListView view = (list == null || list.getView() == null) ? null : list.getView().findViewById(R.id.listview);
        if (view == null || view.getAdapter() == null) {
            return subjects;
        }
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // Each row view is built fresh (convertView null), and its title is read from that
            // view.
            subjects.add(text(view.getAdapter().getView(i, null, view), R.id.title));
        }
        return subjects;
    }

    private void openMessage(String subject) throws Exception {
        ListView view = activity.getSupportFragmentManager().findFragmentByTag("MG").getView().findViewById(R.id.listview);
        // The subject must currently be listed, or indexOf gives -1 and the adapter is asked for
        // row -1.
        int position = subjects().indexOf(subject);
        // Fires the list's item-click listener as a tap would, then waits for the detail fragment
        // and its view.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, 0);
        assertTrue(waitFor(() -> fragment(MessageDetailFragment.class) != null && detail() != null));
    }

    private String dialogMessage() {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("dialog");
        return (f instanceof AlertDialogFragment) ? f.getArguments().getString("message") : null;
    }

    private void pressDialog(int which) throws Exception {
        assertTrue(waitFor(() -> dialogMessage() != null));
        AlertDialogFragment f = (AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        ((androidx.appcompat.app.AlertDialog) f.getDialog()).getButton(which).performClick();
        // The result is not asserted, so buttons that chain into a further dialog still return.
        waitFor(() -> dialogMessage() == null);
    }

    private static void clickLink(TextView view, String linkText) {
        Spanned text = (Spanned) view.getText();
        // Takes the first occurrence and needs a span that exactly covers it; for "Menu" in "Menu
        // and map, …" that is 0 to 4. Without such a span it fails with AssertionError.
        int start = text.toString().indexOf(linkText);
        for (ClickableSpan span : text.getSpans(start, start + linkText.length(), ClickableSpan.class)) {
            if (text.getSpanStart(span) == start && text.getSpanEnd(span) == start + linkText.length()) {
                span.onClick(view);
                return;
            }
        }
        throw new AssertionError("no link on " + linkText);
    }

    private static void swipeRight(View view) {
        long t = SystemClock.uptimeMillis();
        // Down at x=10, moves to 100 and 200, and up at 300, all at y=10 over 50 ms: a 290-px drag
        // to the right.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 200, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, 10, 0));
    }
}
