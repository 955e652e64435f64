package com.brarevan.Ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad networks (StartApp and AdMob), which are not rebuilt here: the banner and
 * interstitial calls show no ad, and layout_strip gives the empty strip that a screen adds to its
 * ad slot. rateMe is no ad and is real: it opens this app's store page.
 */
public class AdClass
{
    public void StartAppAds(Activity activity) {
    }

    public void AdMobBanner1(Activity activity) {
    }

    public void AdMobBanner2(Activity activity) {
    }

    public void AdMobInterstitial(Activity activity) {
    }

    public void AdMobInterstitial1(Activity activity) {
    }

    public LinearLayout layout_strip(Context context) {
        return new LinearLayout(context);
    }

    public void rateMe(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
