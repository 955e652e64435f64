/*
 * Robolectric tests for StartPage. Connectivity picks between an online and an offline set of
 * buttons and decides whether the two ad slots are shown, and the check runs again on resume. The
 * tests also check that both copies of the start and share buttons work and that Back leads to
 * ExitPage.
 */
package com.brarevan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartPageTest
{
    /**
     * Checks that one button group is visible while the other is fully gone, not merely invisible.
     */
    private void assertShown(StartPage page, int shown, int gone) {
        assertEquals(View.VISIBLE, page.findViewById(shown).getVisibility());
        assertEquals(View.GONE, page.findViewById(gone).getVisibility());
    }

    @Test
    public void onlineShowsOnlineButtonsAndFillsBothAdSlots() {
        StartPage page = Robolectric.buildActivity(StartPage.class).setup().get();
        assertShown(page, R.id.withinternet, R.id.withoutinternet);
        // When online, each slot holds exactly one child view, the strip added when the page is
        // created.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.admobAD)).getChildCount());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.recyclerView_layout)).getChildCount());
    }

    @Test
    public void offlineShowsOfflineButtonsHidesAdSlotsAndResumeRechecks() {
        // The default active network is saved so it can be restored later; setting it to null
        // makes isOnline return false.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<StartPage> controller = Robolectric.buildActivity(StartPage.class).setup();
        StartPage page = controller.get();
        assertShown(page, R.id.withoutinternet, R.id.withinternet);
        assertEquals(View.GONE, page.findViewById(R.id.admobAD).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.recyclerView_layout).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Pause then resume makes StartPage check connectivity again without being recreated.
        controller.pause().resume();
        assertShown(page, R.id.withinternet, R.id.withoutinternet);
        assertEquals(View.VISIBLE, page.findViewById(R.id.recyclerView_layout).getVisibility());
    }

    @Test
    public void bothStartButtonsOpenAboutPage() {
        StartPage page = Robolectric.buildActivity(StartPage.class).setup().get();
        // getNextStartedActivity removes the intent it returns, so each button's click is checked
        // on its own.
        for (int id : new int[]{R.id.start, R.id.start1}) {
            page.findViewById(id).performClick();
            assertEquals(AboutPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void bothShareButtonsOpenTheStorePage() {
        StartPage page = Robolectric.buildActivity(StartPage.class).setup().get();
        for (int id : new int[]{R.id.share, R.id.share1}) {
            page.findViewById(id).performClick();
            Intent intent = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // The share buttons open the store page for this package rather than a share chooser.
            assertEquals("market://details?id=com.brarevan", intent.getDataString());
        }
    }

    @Test
    public void backOpensExitPage() {
        StartPage page = Robolectric.buildActivity(StartPage.class).setup().get();
        // Back here must start ExitPage instead of just closing the page.
        page.onBackPressed();
        assertEquals(ExitPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
