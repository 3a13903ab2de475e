/*
 * Runs the app's generated database classes inside a Robolectric application. Each test gets the
 * singleton database in setUp, writes rows with insert methods or prepared inserters, and reads
 * them back through selectors, counts, updates and deletes, checking which bad rows are refused.
 * The singleton keeps its database in a static field, so setUp and tearDown clear that field by
 * reflection; without this a test would get the instance built for an earlier test's application.
 * Databases built separately from the same context read and write the same rows as the singleton
 * one, which the message test relies on.
 */
package com.zenneren.freude.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteConstraintException;

import com.github.gfx.android.orma.AccessThreadConstraint;
import com.github.gfx.android.orma.Inserter;
import com.github.gfx.android.orma.NoValueException;
import com.zenneren.freude.util.OrmaSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The database as the jobs use it (JOBS.md 0.3, J1, J2, J6-J8), through OrmaSingleton and the generated classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrmaDatabaseTest {

    /**
     * The Robolectric application, used both to fetch the singleton and to build the extra
     * databases in the message test.
     */
    private Application context;

    private OrmaDatabase db;

    @Before
    public void setUp() throws Exception {
        // Cleared before fetching, so getOrmaDB builds a database for this test's application
        // instead of returning the previous test's instance.
        resetSingleton();
        context = RuntimeEnvironment.getApplication();
        db = OrmaSingleton.getOrmaDB(context);
    }

    @After
    public void tearDown() throws Exception {
        // Cleared again so the next test starts without this database.
        resetSingleton();
    }

    /** OrmaSingleton keeps its instance across tests; each test has a new app and database file. */
    private static void resetSingleton() throws Exception {
        // Reaches the private static field by name; if the field is renamed, every test here fails
        // with NoSuchFieldException.
        Field field = OrmaSingleton.class.getDeclaredField("ormaDb");
        field.setAccessible(true);
        // The receiver is null because the field is static.
        field.set(null, null);
    }

    // J1: initialize stores the shop info and the shops; tracking reads them back.
    @Test
    public void registrationRowsAreReadBackAndFirstShopIsPicked() {
        db.insertIntoShopInfoTbl(shopInfo(7, "dev-1", "ssid-1"));
        Inserter<MultiShopTbl> inserter = db.prepareInsertIntoMultiShopTbl();
        // Shop ids go in as 30, 10, 20, so the first row can only come out as shop 10 if the
        // selector sorts by shop_id rather than keeping insertion order.
        for (int shopId : new int[] { 30, 10, 20 }) {
            MultiShopTbl shop = new MultiShopTbl();
            shop.domain = "shop" + shopId + ".example";
            shop.shop_id = shopId;
            inserter.execute(shop);
        }

        // The no-argument getOrmaDB returns the instance setUp already created.
        ShopInfoTbl shopInfo = OrmaSingleton.getOrmaDB().selectFromShopInfoTbl().get(0);
        assertEquals(7, shopInfo.member_id);
        assertEquals("dev-1", shopInfo.device_id);
        assertEquals("ssid-1", shopInfo.ssid);
        MultiShopTbl first = db.selectFromMultiShopTbl().orderBy("shop_id ASC").get(0);
        assertEquals(Integer.valueOf(10), first.shop_id);
        assertEquals("shop10.example", first.domain);
        // Row ids follow insertion order: shop 30 got id 1 and shop 10 got id 2.
        assertEquals(2, first.id);

        // a second initialize with the same member_id, and a null in a NOT NULL column, fail
        assertThrows(SQLiteConstraintException.class, () -> db.insertIntoShopInfoTbl(shopInfo(7, "dev-2", "ssid-2")));
        // The null ssid is refused with IllegalArgumentException before any SQLite constraint
        // error is raised, unlike the duplicate member_id above.
        assertThrows(IllegalArgumentException.class, () -> db.insertIntoShopInfoTbl(shopInfo(8, "dev-3", null)));
        // Neither failed insert left a row behind.
        assertEquals(1, db.selectFromShopInfoTbl().count());
    }

    // J2: the template tables are emptied and refilled; screens look rows up by function code.
    @Test
    public void templateRowsAreFoundByFunctionCode() {
        db.insertIntoTemplateAuthorityTbl(authority("AUTH_01"));
        db.insertIntoTemplateAuthorityTbl(authority("AUTH_08"));

        // The function code is bound to the placeholder, so AUTH_08 matches exactly one row and
        // AUTH_05 matches none.
        assertEquals(1, db.selectFromTemplateAuthorityTbl().where("app_func_code = ?", "AUTH_08").count());
        assertEquals(0, db.selectFromTemplateAuthorityTbl().where("app_func_code = ?", "AUTH_05").count());
        // execute on a delete returns the number of rows removed, here both template rows.
        assertEquals(2, db.deleteFromTemplateAuthorityTbl().execute());
        assertEquals(0, db.selectFromTemplateAuthorityTbl().count());
    }

    // J6-J8: messages are stored by a fresh builder, listed unread first, marked read, deleted;
    // the shop of the messages is upserted and read when a message is opened.
    @Test
    public void messagesAreListedUpdatedAndDeleted() {
        // A separate database with NONE as the main-thread write constraint, so the inserter can
        // run on the test thread; its rows are then read through db.
        Inserter<MessageTbl> inserter = OrmaDatabase.builder(context)
                .writeOnMainThread(AccessThreadConstraint.NONE).build().prepareInsertIntoMessageTbl();
        // Message 1 is read; 2 and 3 are unread, and each later id has a later send_time.
        inserter.execute(message("1", "1", "2020-01-01 10:00"));
        inserter.execute(message("2", "0", "2020-01-02 10:00"));
        inserter.execute(message("3", "0", "2020-01-03 10:00"));
        // Unread rows come first, newest first (3 before 2), and the read message 1 comes last.
        assertEquals("[3, 2, 1]", listedIds());
        // message() never sets img_url, so the stored value comes back null.
        assertNull(db.selectFromMessageTbl().message_idEq("1").value().img_url);

        // the server repeats a stored message, or leaves a NOT NULL field out
        assertThrows(SQLiteConstraintException.class, () -> inserter.execute(message("2", "0", "2020-01-04 10:00")));
        MessageTbl noCoupon = message("4", "0", "2020-01-04 10:00");
        // An empty coupon_url is accepted in every other row; only null is refused.
        noCoupon.coupon_url = null;
        assertThrows(IllegalArgumentException.class, () -> inserter.execute(noCoupon));

        // Marking 3 as read leaves 2 as the only unread row, and 3 now sorts before 1 because its
        // send_time is later.
        assertEquals(1, db.updateMessageTbl().message_idEq("3").read_flg("1").execute());
        assertEquals("[2, 3, 1]", listedIds());
        assertEquals(1, db.deleteFromMessageTbl().message_idEq("2").execute());
        assertEquals("[3, 1]", listedIds());

        // Both upserts share the first value "5", so the second one replaces the row instead of
        // adding another one.
        db.relationOfMessageShopInfoTbl().upsert(MessageShopInfoTbl.create("5", "Old name", "old.example", "a@old.example", "01"));
        db.relationOfMessageShopInfoTbl().upsert(MessageShopInfoTbl.create("5", "New name", "new.example", "a@new.example", "02"));
        assertEquals(1, db.selectFromMessageShopInfoTbl().count());
        MessageShopInfoTbl shop = db.selectFromMessageShopInfoTbl().get(0);
        assertEquals("New name", shop.shop_name);
        assertEquals("a@new.example", shop.shop_email);

        // J2 clearMsgTbl with its own builder; opening a message then finds no shop
        OrmaDatabase own = OrmaDatabase.builder(context).writeOnMainThread(AccessThreadConstraint.NONE).build();
        // The shop table is emptied before the messages, both through the separately built
        // database.
        own.deleteFromMessageShopInfoTbl().execute();
        own.deleteFromMessageTbl().execute();
        assertTrue(db.selectFromMessageTbl().toList().isEmpty());
        // get(0) on an empty selector throws NoValueException instead of returning null.
        assertThrows(NoValueException.class, () -> db.selectFromMessageShopInfoTbl().get(0));
    }

    private String listedIds() {
        List<String> ids = new ArrayList<>();
        // read_flg sorts ascending as a string, so "0" comes before "1"; within each flag,
        // send_time sorts descending.
        for (MessageTbl row : OrmaSingleton.getOrmaDB(context).selectFromMessageTbl().orderBy("read_flg,send_time DESC")) {
            ids.add(row.message_id);
        }
        // Gives text such as "[3, 2, 1]", so the whole order can be checked in one assertion.
        return ids.toString();
    }

    /**
     * execute_tracking_flg and boot_progress are fixed; a null ssid is passed on unchanged so a
     * test can hit the NOT NULL check.
     */
    private static ShopInfoTbl shopInfo(int memberId, String deviceId, String ssid) {
        ShopInfoTbl shopInfo = new ShopInfoTbl();
        shopInfo.member_id = memberId;
        shopInfo.device_id = deviceId;
        shopInfo.execute_tracking_flg = 1;
        shopInfo.ssid = ssid;
        shopInfo.boot_progress = "0";
        return shopInfo;
    }

    /**
     * Every display and colour column gets a non-null value, so only app_func_code differs between
     * rows.
     */
    private static TemplateAuthorityTbl authority(String code) {
        TemplateAuthorityTbl authority = new TemplateAuthorityTbl();
        authority.app_func_code = code;
        authority.disp_name = code;
        authority.disp_name_on = code;
        authority.font_color_code = "#000000";
        authority.font_color_code_hover = "#000000";
        authority.font_color_code_on = "#000000";
        authority.img_name = "img.png";
        authority.img_name_hover = "img.png";
        authority.img_name_on = "img.png";
        return authority;
    }

    /**
     * Every text column gets "" so inserts pass the NOT NULL checks; tests null out one field to
     * make an insert fail, and img_url is never set.
     */
    private static MessageTbl message(String id, String readFlg, String sendTime) {
        MessageTbl message = new MessageTbl();
        message.message_id = id;
        message.message_subject = "subject " + id;
        message.message_body = "body " + id;
        message.coupon_flg = "0";
        message.coupon_url = "";
        message.read_flg = readFlg;
        message.send_time = sendTime;
        message.facebook_body = "";
        message.facebook_url = "";
        message.facebook_img = "";
        message.intro_facebook = "";
        message.twiter_body = "";
        message.line_body = "";
        message.mail_subject = "";
        message.mail_body = "";
        return message;
    }
}
