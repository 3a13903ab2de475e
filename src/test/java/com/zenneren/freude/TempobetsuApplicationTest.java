/*
 * Checks that starting the application under Robolectric leaves it ready: the runtime application
 * is the app's own class, two notification channels exist, the device language is stored in the
 * shared preferences under KEY_CURRENT_LANGUAGE, and the global image loader is initialised.
 */
package com.zenneren.freude;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenneren.freude.util.WrapperShared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TempobetsuApplicationTest {

    @Test
    public void onCreatePreparesChannelsLanguageAndImageLoader() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TempobetsuApplication);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("com.zenneren.freude.notification.default"));
        assertNotNull(nm.getNotificationChannel("beacon_detect"));

        // The stored value must equal the JVM default locale's language, so the check follows
        // whatever locale the tests run under.
        assertEquals(Locale.getDefault().getLanguage(),
                new WrapperShared(app).getString("KEY_CURRENT_LANGUAGE", ""));
        assertTrue(ImageLoader.getInstance().isInited());
    }
}
