/*
 * Robolectric tests for SelectSize. Tapping an option marks just that option and sets the static
 * SelectSize.sizeval, and Next is refused until a pick is made. Back goes to StartPage. A rating
 * dialog shown at creation keeps coming back on new instances until it is answered yes.
 */
package com.brarevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectSizeTest
{
    private final int[] options = {R.id.slim, R.id.normal, R.id.fat};
    private final int[] texts = {R.id.slimtext, R.id.normaltext, R.id.fattext};
    /**
     * Expected sizeval for each option, in the same order as options: slim gives 0, and normal and
     * fat both give 1.
     */
    private final int[] sizevals = {0, 1, 1};

    @Test
    public void tappingAnOptionMarksOnlyThatOneAndSetsSizeval() {
        SelectSize page = Robolectric.buildActivity(SelectSize.class).setup().get();
        // All picks happen on one activity, so each pass also proves the previous pick was
        // cleared.
        for (int picked = 0; picked < options.length; picked++) {
            page.findViewById(options[picked]).performClick();
            assertEquals(sizevals[picked], SelectSize.sizeval);
            for (int i = 0; i < options.length; i++) {
                // The shadow reports which drawable resource the background was created from, so
                // the selected background and the plain one can be told apart.
                int background = shadowOf(page.findViewById(options[i]).getBackground()).getCreatedFromResId();
                assertEquals(i == picked ? R.drawable.selectedbackground : R.drawable.buttonbackground3, background);
                assertEquals(i == picked ? Color.RED : Color.WHITE, ((TextView) page.findViewById(texts[i])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void nextNeedsAPickThenOpensEnterAge() {
        SelectSize page = Robolectric.buildActivity(SelectSize.class).setup().get();
        page.findViewById(R.id.next).performClick();
        // Next with nothing picked shows this toast text and starts nothing.
        assertEquals("Pleasr Select Gender", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        page.findViewById(R.id.normal).performClick();
        page.findViewById(R.id.next).performClick();
        assertEquals(EnterAge.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensStartPage() {
        SelectSize page = Robolectric.buildActivity(SelectSize.class).setup().get();
        page.findViewById(R.id.back).performClick();
        assertEquals(StartPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratingDialogAsksUntilYesThenOpensTheStorePage() {
        Robolectric.buildActivity(SelectSize.class).setup();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        first.findViewById(R.id.no).performClick();
        // No only closes this dialog; it does not stop the next SelectSize from asking again.
        assertFalse(first.isShowing());

        SelectSize page = Robolectric.buildActivity(SelectSize.class).setup().get();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        second.findViewById(R.id.yes).performClick();
        assertFalse(second.isShowing());
        // Yes closes the dialog and opens this app's store page through a market URI built from
        // the package name.
        assertEquals("market://details?id=com.brarevan", shadowOf(page).getNextStartedActivity().getDataString());

        Robolectric.buildActivity(SelectSize.class).setup();
        // A third SelectSize shows no new dialog, so after yes the answer outlives the activity
        // that received it.
        assertEquals(second, ShadowDialog.getLatestDialog());
    }
}
