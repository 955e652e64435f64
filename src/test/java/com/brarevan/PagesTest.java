/*
 * Robolectric checks of the three simple screens, each on a fresh activity: where AboutPage's Next
 * leads, how ResultPage renders the shared weight, and both answers on ExitPage.
 */
package com.brarevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** AboutPage, ResultPage and ExitPage. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest
{
    @Test
    public void aboutPageNextOpensSelectSize() {
        AboutPage page = Robolectric.buildActivity(AboutPage.class).setup().get();
        page.findViewById(R.id.next).performClick();
        assertEquals(SelectSize.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultPageShowsTheScannedWeight() {
        // degree is static, so setting it here stands for a finished scan without running
        // ScanningProcess.
        ScanningProcess.degree = 63;
        ResultPage page = Robolectric.buildActivity(ResultPage.class).setup().get();
        // ResultPage shows the number, a space and KG, so 63 reads as 63 KG.
        assertEquals("63 KG", ((TextView) page.findViewById(R.id.result)).getText().toString());
    }

    @Test
    public void exitPageYesClosesAndNoOpensStartPage() {
        ExitPage page = Robolectric.buildActivity(ExitPage.class).setup().get();
        page.findViewById(R.id.yes).performClick();
        // finishAffinity also marks this activity itself as finishing, and that is what this
        // checks.
        assertTrue(page.isFinishing());

        // A new ExitPage is built because the first one is already finishing.
        page = Robolectric.buildActivity(ExitPage.class).setup().get();
        page.findViewById(R.id.no).performClick();
        assertEquals(StartPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
