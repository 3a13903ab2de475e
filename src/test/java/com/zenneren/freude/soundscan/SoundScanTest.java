/*
 * Checks that the app reads a check-in code from sound on the microphone, using synthetic 16-bit
 * PCM built by code, tone and noise. playToMicrophone must run before launchAtMainMenu: it
 * installs a Robolectric AudioRecord source that plays the sounds in a loop. Each test then waits
 * for the fragment tagged "dialog", presses its buttons and checks the dialog type and the visits
 * the test server recorded. A server is started before each test and stopped after it.
 * lowToneThenHighToneIsNoCodeStart calls Proc.StartBitCheck directly and needs no activity.
 */
package com.zenneren.freude.soundscan;

import static com.zenneren.freude.AppTestSupport.launchAtMainMenu;
import static com.zenneren.freude.AppTestSupport.settle;
import static com.zenneren.freude.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioRecord;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zenneren.freude.AppTestSupport;
import com.zenneren.freude.activity.MainActivity;
import com.zenneren.freude.fragments.AlertDialogFragment;
import com.zenneren.freude.stub.ShopServer;
import com.zenneren.freude.util.WrapperShared;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sound-wave check-in: the microphone hands over PCM that carries a code the way Proc decodes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundScanTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.stopServer(server);
    }

    /** The app listens from its start; noise and a code without URL come first: only the code with a URL is taken. */
    @Test
    public void soundCodeChecksInAndOpensTheAnswerInTheBrowser() throws Exception {
        // Samples are two bytes each, so RATE * 2 zero bytes are one second of silence between the
        // code without a URL and the one with a URL.
        playToMicrophone(noise(RATE), code("1234"), new byte[RATE * 2], code("http://a.jp/1"));
        final MainActivity activity = launchAtMainMenu().get();
        // No dialog exists until a code has been decoded from the looped audio, so this polls
        // rather than asserting at once.
        assertTrue(waitFor(() -> dialogType(activity) != null));
        assertEquals("SD_READ_SUC", dialogType(activity));
        // Confirming SD_READ_SUC sends the check-in, which is why exactly one visit is expected
        // next.
        press(activity, DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> "GO_BROWSER_SD".equals(dialogType(activity))));
        List<Map<String, String>> visits = server.getVisits();
        assertEquals(1, visits.size());
        Map<String, String> visit = visits.get(0);
        assertEquals("sound", visit.get("stat"));
        assertEquals("1", visit.get("shop_id"));
        assertEquals("http://a.jp/1", visit.get("felicasound_no"));
        // The check-in URL is the code's URL with ext and par query parameters added, and ext must
        // equal the visit's own ext value.
        assertTrue(visit.get("url").startsWith("http://a.jp/1?ext=" + visit.get("ext") + "&par="));

        press(activity, DialogInterface.BUTTON_POSITIVE);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The second confirmation opens the server's coupon page for shop 1 in a VIEW intent, not
        // the URL that was heard.
        assertEquals(server.getBaseUrl() + "page/coupon?shop_id=1", browser.getData().toString());
    }

    @Test
    public void offlineCheckShowsTheNetworkErrorAndScansAgain() throws Exception {
        playToMicrophone(code("http://a.jp/1"), new byte[RATE * 2]);
        final MainActivity activity = launchAtMainMenu().get();
        assertTrue(waitFor(() -> "SD_READ_SUC".equals(dialogType(activity))));
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat itself as offline, so confirming shows the
        // network error instead of sending a visit.
        shadowOf(cm).setActiveNetworkInfo(null);
        press(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals("OK_ERR_NETCONNECT", dialogType(activity));
        assertTrue(server.getVisits().isEmpty());

        // Dismissing the error starts listening again, and the looped audio plays the same code
        // once more.
        press(activity, DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> "SD_READ_SUC".equals(dialogType(activity))));
    }

    @Test
    public void recorderThatCannotStartShowsTheNoAudioError() throws Exception {
        // The test expects this stored recording-device value of 99 to make the recorder fail to
        // start, so the error is already showing when launch returns.
        new WrapperShared(RuntimeEnvironment.getApplication()).saveInt(WrapperShared.KEY_RECORDING_DEVICE, 99);
        MainActivity activity = launchAtMainMenu().get();
        assertEquals("OK_ERR_NOAUDIO", dialogType(activity));
    }

    /** A code starts with the high tone followed by the low one; the other way round is none, whatever sound came first. */
    @Test
    public void lowToneThenHighToneIsNoCodeStart() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // RATE / 10 is 4410 samples, or 8820 bytes: a tenth of a second of noise before the
        // reversed tones.
        out.write(noise(RATE / 10), 0, RATE / 10 * 2);
        // The phase is shared between tone calls so each tone carries on from the last one's phase
        // without a jump.
        double[] phase = {0};
        tone(out, phase, SPACE, 12 * BIT);
        tone(out, phase, MARK, 8 * BIT);
        assertFalse(new Proc().StartBitCheck(out.toByteArray(), out.size()));
    }

    /** 16-bit PCM of the text as Proc.StartAna reads it: 12-bit frames (start 0, 8 data bits LSB first, even parity, 1, stop 1) ended by 0x7F. */
    private static byte[] code(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        double[] phase = {0};
        // Four mark bits of lead-in come before the first frame.
        tone(out, phase, MARK, 4 * BIT);
        for (byte c : (text + "\u007f").getBytes(StandardCharsets.US_ASCII)) {
            int ones = Integer.bitCount(c & 0xFF);
            // For '1' (0x31, three ones) the frame is 0,1,0,0,0,1,1,0,0,1,1,1: the start bit, then
            // the data bits from the lowest up, parity 1 so the count of ones is even, then two
            // ones.
            int[] bits = {0, 0, 0, 0, 0, 0, 0, 0, 0, ones & 1, 1, 1};
            for (int i = 0; i < 8; i++) {
                bits[1 + i] = (c >> i) & 1;
            }
            for (int b : bits) {
                tone(out, phase, b == 1 ? MARK : SPACE, BIT);
            }
        }
        // One more mark bit follows the 0x7F terminator frame.
        tone(out, phase, MARK, BIT);
        return out.toByteArray();
    }

    private static final int RATE = 44100;
    /** Proc: 238 samples a bit; mark = extrema 5–6 samples apart, space = 7–8 apart. */
    private static final int BIT = 238;
    /**
     * At 44100 Hz, MARK is about 4009 Hz, an 11-sample period whose peaks and troughs are 5.5
     * samples apart. SPACE is 2940 Hz, a 15-sample period with 7.5 samples between them.
     */
    private static final double MARK = RATE / 11.0;
    private static final double SPACE = RATE / 15.0;

    private static void tone(ByteArrayOutputStream out, double[] phase, double hz, int samples) {
        for (int i = 0; i < samples; i++) {
            // An amplitude of 8000 keeps samples well inside the short range. Each sample is
            // written low byte first.
            short s = (short) (8000 * Math.sin(phase[0]));
            // The phase stays in the array, so a tone that follows another keeps a continuous
            // waveform.
            phase[0] += 2 * Math.PI * hz / RATE;
            out.write(s & 0xFF);
            out.write((s >> 8) & 0xFF);
        }
    }

    private static byte[] noise(int samples) {
        byte[] pcm = new byte[samples * 2];
        // The fixed seed gives the same noise bytes on every run, which keeps the tests
        // repeatable.
        new Random(1).nextBytes(pcm);
        return pcm;
    }

    /** Each recorder hears the sounds from its start, repeated after a second of silence, at the recording rate. */
    private static void playToMicrophone(byte[]... sounds) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] sound : sounds) {
            out.write(sound, 0, sound.length);
        }
        // A second of silence (RATE * 2 zero bytes) separates one pass of the loop from the next.
        out.write(new byte[RATE * 2], 0, RATE * 2);
        final byte[] loop = out.toByteArray();
        final Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> sources = new ConcurrentHashMap<>();
        // computeIfAbsent gives each AudioRecord its own source, and so its own pos, so every
        // recorder hears the loop from its beginning.
        ShadowAudioRecord.setSourceProvider(record -> sources.computeIfAbsent(record, r -> new ShadowAudioRecord.AudioRecordSource() {
            private int pos;

            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    // Each read sleeps as long as the bytes would take to play. For example, 4096
                    // bytes are 2048 samples, so 4096 * 1000 / 88200 is 46 ms, which keeps the
                    // audio close to real time for the waitFor polls.
                    Thread.sleep(sizeInBytes * 1000L / (RATE * 2));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                for (int i = 0; i < sizeInBytes; i++) {
                    audioData[offsetInBytes + i] = loop[pos];
                    // The position wraps at the loop's end, so reading never runs out and the
                    // sounds repeat.
                    pos = (pos + 1) % loop.length;
                }
                return sizeInBytes;
            }
        }));
    }

    private static String dialogType(MainActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("dialog");
        // This returns null when no AlertDialogFragment has the tag "dialog". Otherwise the type
        // comes from the fragment's arguments, not from its dialog.
        return f instanceof AlertDialogFragment ? f.getArguments().getString("dialogType") : null;
    }

    private static void press(MainActivity activity, int button) {
        AlertDialogFragment f = (AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        ((AlertDialog) f.getDialog()).getButton(button).performClick();
        // Callers assert right after press without waiting (as in the offline test), so they rely
        // on settle having run the click's effects.
        settle();
    }
}
