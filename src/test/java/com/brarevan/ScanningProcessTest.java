/*
 * Robolectric tests for ScanningProcess, driven by raw touch events on scn_main and by advancing
 * the main looper's virtual clock. The tests share the static fields EnterAge.age,
 * ScanningProcess.degree and ScanningProcess.scanDone, so a test that depends on the band sets the
 * age first. They cover a full hold that ends on ResultPage, an early release, a pause during a
 * scan, Back before a scan, and the weight range for each age band.
 */
package com.brarevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScanningProcessTest
{
    @Before
    public void registerSounds() {
        // ShadowMediaPlayer needs media info for each data source a player is given. Both raw
        // sounds are addressed by package and resource id and declared 100 ms long with no
        // preparation delay.
        for (int raw : new int[]{R.raw.scanning, R.raw.buzz}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.brarevan/" + raw), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    private void touch(View view, int action) {
        // Sends one event of the given action at point 10,10, with down time and event time both
        // set to now, straight through the view's touch dispatch.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    @Test
    public void heldTouchCountsUpToDegreeThenOpensResultPage() throws InterruptedException {
        EnterAge.age = 25;
        ScanningProcess page = Robolectric.buildActivity(ScanningProcess.class).setup().get();
        touch(page.findViewById(R.id.scn_main), MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, page.findViewById(R.id.scan_line).getVisibility());
        assertTrue(shadowOf(page.vibrator).isVibrating());
        // Nine seconds of virtual time, past the five-second minimum that the warning toast names,
        // lets the display reach the final weight.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(ScanningProcess.degree + " KG", ((TextView) page.findViewById(R.id.displayweight)).getText().toString());

        Intent next = null;
        // Waits for ResultPage in real time, polling every 100 ms for up to ten seconds. If it
        // never starts, next stays null and the assert below fails with a NullPointerException.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(100)) {
            next = shadowOf(page).getNextStartedActivity();
        }
        assertEquals(ResultPage.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void touchLiftedEarlyWarnsAndOpensNothing() {
        ScanningProcess page = Robolectric.buildActivity(ScanningProcess.class).setup().get();
        View main = page.findViewById(R.id.scn_main);
        touch(main, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(main, MotionEvent.ACTION_UP);
        assertEquals("Don't Remove Thumb Before Complete Scan It Will Take Minimum 5 Seconds", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After a release at two seconds, ten more seconds still leave scanDone at 0 and the
        // weight text empty.
        assertEquals(0, ScanningProcess.scanDone);
        assertEquals("", ((TextView) page.findViewById(R.id.displayweight)).getText().toString());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void leavingDuringAScanStopsItAndOpensNothing() throws InterruptedException {
        ActivityController<ScanningProcess> controller = Robolectric.buildActivity(ScanningProcess.class).setup();
        ScanningProcess page = controller.get();
        View main = page.findViewById(R.id.scn_main);
        touch(main, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Pausing two seconds into the hold must stop the vibration and keep the scan from
        // completing.
        controller.pause();
        assertFalse(shadowOf(page.vibrator).isVibrating());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, ScanningProcess.scanDone);

        controller.resume();
        touch(main, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After resume, a new hold of five seconds is enough to set scanDone to 1.
        assertEquals(1, ScanningProcess.scanDone);
        touch(main, MotionEvent.ACTION_UP);
        controller.pause();
        // Waits in wall time, as the first test must do for ResultPage, and then requires that no
        // activity was started.
        Thread.sleep(5000);
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void backBeforeAScanOpensStartPage() {
        ScanningProcess page = Robolectric.buildActivity(ScanningProcess.class).setup().get();
        page.findViewById(R.id.back).performClick();
        assertEquals(StartPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachAgeBandGivesItsWeightRange() {
        // Each row holds an age and the lowest and highest allowed weight. For example, age 9 must
        // give 15 to 17 and age 50 must give 65 to 84.
        int[][] bands = {{9, 15, 17}, {10, 30, 44}, {20, 45, 59}, {30, 50, 64}, {35, 60, 74}, {45, 60, 79}, {50, 65, 84}};
        for (int[] band : bands) {
            EnterAge.age = band[0];
            // Builds a new activity for each row, because degree is read only after setup.
            Robolectric.buildActivity(ScanningProcess.class).setup();
            assertTrue(band[0] + " gave " + ScanningProcess.degree, ScanningProcess.degree >= band[1] && ScanningProcess.degree <= band[2]);
        }
    }
}
