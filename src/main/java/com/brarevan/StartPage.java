/*
 * Landing screen that checks connectivity and shows one of two button sets. When online it fills a
 * banner and an app-wall list; when offline it hides both containers. Both start buttons open
 * AboutPage with an interstitial request, both share buttons call rateMe, and back leads to
 * ExitPage.
 */
package com.brarevan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;
import com.mobmatrix.mobmatrixappwall.rest.AppStatus;
import com.brarevan.Ads.AdClass;

public class StartPage extends AppCompatActivity
{
    int valback;
    LinearLayout buttonlayout,buttonlayout1;
    LinearLayout strip1,strip_ad;
    LinearLayout layout,layout_ad;
    SharedPreferences pref;
    RelativeLayout relativeLayout;
    boolean isfirest = true;
    AdClass ads = new AdClass();
    MobMatrixAppWall mobMatrixAppWall=new MobMatrixAppWall();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);

           buttonlayout=findViewById(R.id.withinternet);
           buttonlayout1=findViewById(R.id.withoutinternet);

        // The online check at creation decides whether the banner and the app-wall list are added;
        // nothing else in this screen adds them.
        if (AppStatus.getInstance(StartPage.this).isOnline())
        {
            strip1 = ads.layout_strip(StartPage.this);
            layout = findViewById(R.id.admobAD);
            layout.addView(strip1);
            ads.AdMobBanner1(StartPage.this);

            mobMatrixAppWall.MobMatrixAppWall(this,"RSK");
            layout_ad = findViewById(R.id.recyclerView_layout);
            strip_ad = mobMatrixAppWall.layout_recycle(StartPage.this);
            layout_ad.addView(strip_ad);

            buttonlayout.setVisibility(View.VISIBLE);
            buttonlayout1.setVisibility(View.GONE);
        }
        else {
            // A local lookup, since the layout field is only assigned in the online branch.
            LinearLayout layout = findViewById(R.id.admobAD);

            buttonlayout1.setVisibility(View.VISIBLE);
            buttonlayout.setVisibility(View.GONE);

            layout.setVisibility(View.GONE);
            LinearLayout layout_ad = findViewById(R.id.recyclerView_layout);
            layout_ad.setVisibility(View.GONE);

        }

        relativeLayout=findViewById(R.id.relativelayout);

        // start and start1, like share and share1, belong to the two button sets and do the same
        // thing, so either set works.
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(getApplicationContext(), AboutPage.class));
                ads.AdMobInterstitial(StartPage.this);
            }
        });
        findViewById(R.id.start1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(getApplicationContext(), AboutPage.class));
                ads.AdMobInterstitial(StartPage.this);
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ads.rateMe(StartPage.this);
            }
        });

        findViewById(R.id.share1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ads.rateMe(StartPage.this);
            }
        });


    }



    @Override
    protected void onResume() {
        super.onResume();
        valback=0;

        // Re-checks connectivity on each return and toggles only the button sets and the app-wall
        // container. The banner container keeps what onCreate set, and the app-wall list is filled
        // only if onCreate ran online.
        if (AppStatus.getInstance(StartPage.this).isOnline())
        {
            buttonlayout.setVisibility(View.VISIBLE);
            buttonlayout1.setVisibility(View.GONE);

            LinearLayout layout_ad = findViewById(R.id.recyclerView_layout);
            layout_ad.setVisibility(View.VISIBLE);
        }
        else {

            buttonlayout1.setVisibility(View.VISIBLE);
            buttonlayout.setVisibility(View.GONE);


            LinearLayout layout_ad = findViewById(R.id.recyclerView_layout);
            layout_ad.setVisibility(View.GONE);


        }


    }

    @Override
    public void onBackPressed()
    {
        // Finishes this screen, then opens ExitPage, bringing forward one already in the task
        // instead of stacking a new one.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), ExitPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

    }

}
