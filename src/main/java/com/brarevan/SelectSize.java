/*
 * Lets the user pick one of three body-size options before moving on to the age screen,
 * highlighting the chosen option and storing a value in the static sizeval. Next proceeds only
 * once an option has been tapped, and back returns to StartPage. On creation the screen also shows
 * a banner ad and, while the RATEME preference is true, a full-screen rate prompt.
 */
package com.brarevan;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarevan.Ads.AdClass;

public class SelectSize extends AppCompatActivity
{
   TextView slimtext,normaltext,fattext;
   LinearLayout slim,normal,fat;
    /**
     * Set to 0 after slim and to 1 after normal or fat. It is static so later screens can read it,
     * and it keeps its last value across visits.
     */
    public static int sizeval;
    AdClass ads= new AdClass();

    SharedPreferences pref;
    boolean isfirest = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ads.StartAppAds(SelectSize.this);
        setContentView(R.layout.activity_select_size);

        LinearLayout strip1;
        LinearLayout layout;
        layout = findViewById(R.id.admobAD);
        layout.setVisibility(View.VISIBLE);

        // The strip returned by layout_strip is added to the admobAD container before AdMobBanner2
        // is called.
        strip1 = ads.layout_strip(this);
        layout.addView(strip1);
        ads.AdMobBanner2(this);

        // Starts at 0 on every creation, so Next stays blocked until an option is tapped.
        // sizePicked is the field declared further down.
        sizePicked = 0;
        slimtext=findViewById(R.id.slimtext);
        normaltext=findViewById(R.id.normaltext);
        fattext=findViewById(R.id.fattext);

        slim=findViewById(R.id.slim);
        normal=findViewById(R.id.normal);
        fat=findViewById(R.id.fat);


        slim.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v)
            {
                sizePicked = 1;
                // Each option handler marks its own option red on the selected background and
                // resets the other two to white on the plain one, so exactly one option looks
                // chosen.
                slim.setBackgroundResource(R.drawable.selectedbackground);
                normal.setBackgroundResource(R.drawable.buttonbackground3);
                fat.setBackgroundResource(R.drawable.buttonbackground3);
                slimtext.setTextColor(Color.RED);
                normaltext.setTextColor(Color.WHITE);
                fattext.setTextColor(Color.WHITE);
                sizeval=0;
            }
        });
        normal.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v)
            {
                sizePicked = 1;
                normal.setBackgroundResource(R.drawable.selectedbackground);
                slim.setBackgroundResource(R.drawable.buttonbackground3);
                fat.setBackgroundResource(R.drawable.buttonbackground3);
                normaltext.setTextColor(Color.RED);
                slimtext.setTextColor(Color.WHITE);
                fattext.setTextColor(Color.WHITE);
                sizeval=1;
            }
        });
        fat.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v)
            {
                sizePicked = 1;
                fat.setBackgroundResource(R.drawable.selectedbackground);
                normal.setBackgroundResource(R.drawable.buttonbackground3);
                slim.setBackgroundResource(R.drawable.buttonbackground3);
                fattext.setTextColor(Color.RED);
                normaltext.setTextColor(Color.WHITE);
                slimtext.setTextColor(Color.WHITE);
                sizeval=1;
            }
        });

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens EnterAge and asks for an interstitial only when an option was tapped after
                // this screen was created; otherwise it shows a toast.
                if(sizePicked==1)
                {
                    startActivity(new Intent(getApplicationContext(), EnterAge.class));
                    ads.AdMobInterstitial1(SelectSize.this);
                }
                else
                    Toast.makeText(getApplicationContext(), "Pleasr Select Gender", Toast.LENGTH_SHORT).show();

            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // RATEME defaults to true, so the prompt shows on each creation until Yes stores false.
        if (pref.getBoolean("RATEME", true))
            customDialog();
    }

    /**
     * 0 until one of the three options is tapped, then 1; only onCreate sets it back to 0.
     */
    int sizePicked;

    void customDialog(){
        final Dialog dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.customdialog);


        TextView dialogTitle = dialog.findViewById(R.id.dialogtitle);
        TextView dialogContent = dialog.findViewById(R.id.content);
        final TextView yes = dialog.findViewById(R.id.yes);
        TextView no = dialog.findViewById(R.id.no);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences.Editor editor = pref.edit();
                // No stores true, the same as the default, so the prompt appears again next time.
                editor.putBoolean("RATEME",true);
                editor.commit();
                editor.apply();
                dialog.dismiss();
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences.Editor editor = pref.edit();
                // Yes stores false, which stops the prompt on later creations, and then calls
                // rateMe.
                editor.putBoolean("RATEME",false);
                editor.commit();
                editor.apply();
                dialog.dismiss();

                ads.rateMe(SelectSize.this);
            }
        });

        dialog.show();
        // The dialog is not cancelable, so back and outside touches leave it open; only Yes or No
        // dismiss it.
        dialog.setCancelable(false);
    }


    @Override
    public void onBackPressed()
    {
        // Finishes this screen, then brings StartPage forward, clearing the screens above it if it
        // is already in the task.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), StartPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
