/*
 * Robolectric tests for EnterAge. An empty field must show a toast and start nothing. A typed age
 * is stored in the static EnterAge.age, and the ScanningProcess that is then started must pick a
 * weight inside that age's band.
 */
package com.brarevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnterAgeTest
{
    @Test
    public void emptyAgeToastsAndStays() {
        EnterAge page = Robolectric.buildActivity(EnterAge.class).setup().get();
        page.findViewById(R.id.next).performClick();
        assertEquals("Please Enter Your Age", ShadowToast.getTextOfLatestToast());
        // A null next intent means the click started no activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void anAgeOpensScanningProcessWithItsWeightBand() {
        EnterAge page = Robolectric.buildActivity(EnterAge.class).setup().get();
        ((EditText) page.findViewById(R.id.age)).setText("25");
        page.findViewById(R.id.next).performClick();
        assertEquals(25, EnterAge.age);

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ScanningProcess.class.getName(), next.getComponent().getClassName());
        // Builds ScanningProcess from the captured intent and runs setup, which creates it; the
        // assert below then reads ScanningProcess.degree.
        Robolectric.buildActivity(ScanningProcess.class, next).setup();
        // For age 25 the weight must land between 45 and 59 KG inclusive.
        assertTrue(ScanningProcess.degree >= 45 && ScanningProcess.degree <= 59);
    }
}
