package com.brarevan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Screen for entering an age. Next goes on to ScanningProcess only once an age is given.
 */
public class EnterAge extends AppCompatActivity
{
    /**
     * The age entered. It is static so ScanningProcess can pick its weight band from it.
     */
    public static int age;
    EditText ageText;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_age);
        ageText = findViewById(R.id.age);

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = ageText.getText().toString().trim();
                if (text.isEmpty())
                    Toast.makeText(getApplicationContext(), "Please Enter Your Age", Toast.LENGTH_SHORT).show();
                else
                {
                    age = Integer.parseInt(text);
                    startActivity(new Intent(getApplicationContext(), ScanningProcess.class));
                }
            }
        });
    }
}
