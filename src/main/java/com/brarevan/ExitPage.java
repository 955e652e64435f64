/*
 * Exit prompt that StartPage opens from its Back key: yes ends the whole task, and no returns to a
 * new StartPage.
 */
package com.brarevan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Asks whether to exit. Yes closes the app; no opens StartPage again.
 */
public class ExitPage extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_page);

        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity and every activity below it in the same task, not only
                // this one.
                finishAffinity();
            }
        });

        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), StartPage.class));
                // Finishing after the start keeps ExitPage off the back stack, so Back on the new
                // StartPage does not open it again.
                finish();
            }
        });
    }
}
