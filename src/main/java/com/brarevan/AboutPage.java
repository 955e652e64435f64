/*
 * Second step of the scan flow. Next starts SelectSize and leaves this screen on the back stack.
 * Back finishes it, so the previous screen shows again.
 */
package com.brarevan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Tells what the scan does before it starts. Next opens SelectSize.
 */
public class AboutPage extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_page);

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), SelectSize.class));
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This class does not override it, so it only finishes the activity, as the system
                // Back key would.
                onBackPressed();
            }
        });
    }
}
