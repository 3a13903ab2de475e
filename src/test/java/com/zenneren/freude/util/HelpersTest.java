/*
 * Robolectric tests for three helpers. CsvHelper turns rows into a map from each row's first field
 * to the remaining fields. MyLifecycleHandler reports the app in the foreground only between
 * start/resume and pause/stop. RxBusProvider passes a sent Bundle to a subscriber.
 */
package com.zenneren.freude.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.zenneren.freude.eventbus.RxBusProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void csvRowsBecomeKeyAndValues() throws Exception {
        // One line is blank and is not counted, since the map has two entries. Fields are trimmed,
        // so " felica" becomes "felica", and an empty field stays as "".
        String csv = "SO-01K, felica, mic\n\nSH-02J,,camcorder\n";
        Map<String, String[]> map = CsvHelper.getMapStringStringArrayFromIS(
                new ByteArrayInputStream(csv.getBytes(StandardCharsets.UTF_8)));
        assertEquals(2, map.size());
        assertArrayEquals(new String[]{"felica", "mic"}, map.get("SO-01K"));
        assertArrayEquals(new String[]{"", "camcorder"}, map.get("SH-02J"));
    }

    @Test
    public void foregroundFollowsStartedActivities() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        // An activity that is only created does not count as foreground; it does after start and
        // resume, and stops counting after pause and stop.
        assertFalse(MyLifecycleHandler.isApplicationInForeground());
        controller.start().resume();
        assertTrue(MyLifecycleHandler.isApplicationInForeground());
        controller.pause().stop();
        assertFalse(MyLifecycleHandler.isApplicationInForeground());
    }

    @Test
    public void busDeliversDialogResultsToSubscribers() {
        List<Object> received = new ArrayList<>();
        RxBusProvider.getInstance().toObserverable().subscribe(received::add);
        Bundle result = new Bundle();
        result.putString("DIALOG_TYPE", "CLOSE_APP");
        RxBusProvider.getInstance().send(result);
        // The size is checked straight after send with no waiting, so delivery to the subscriber
        // happens during send.
        assertEquals(1, received.size());
        assertEquals("CLOSE_APP", ((Bundle) received.get(0)).getString("DIALOG_TYPE"));
    }
}
