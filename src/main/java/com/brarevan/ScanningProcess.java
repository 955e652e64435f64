/*
 * Runs a thumb-scan screen: holding a finger on the main layout for 5 seconds plays a scanning
 * sound, vibrates and sweeps a line, and lifting early cancels the scan with a buzz and a warning.
 * When the timer finishes, the shown weight counts up to degree, and a background thread waits,
 * requests an interstitial, then calls onBackPressed, which routes to ResultPage. The static flags
 * scanDone and waitDone, with the instance field count, carry state between the touch listener,
 * the timer, the thread and the lifecycle methods. onResume must run before a scan, since it draws
 * degree from the age and resets the flags.
 */
package com.brarevan;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarevan.Ads.AdClass;

import java.util.Random;

public class ScanningProcess extends AppCompatActivity
{
    /**
     * scanDone is 0 until a scan's timer finishes and 1 after it; onPause sets it back to 0.
     * waitDone becomes 2 once the post-scan thread ends, which sends onBackPressed to ResultPage.
     * Both are static, so every instance shares them, and onResume resets them.
     */
    public static int scanDone = 0,waitDone = 0;
    Random random;
    public Vibrator vibrator;
    /**
     * mp plays the scanning sound while a thumb is held, and mp1 plays the buzz at a scan's end or
     * after an early lift. Each is released and created anew before it plays, since a released
     * MediaPlayer cannot be started again.
     */
    MediaPlayer mp,mp1;
    TextView sc_line,sc_bg;
    AnimationDrawable startAnimation;
    AnimationDrawable startAnimation1;
    RelativeLayout ll;
    CountDownTimer cdt;
    LinearLayout strip;
    TextView time;
    AdClass ads=new AdClass();
    public static Double bmi;


    static TranslateAnimation mAnimation;
    RotateAnimation rotateAnimation;
    /**
     * Assigned in onResume from the age band of EnterAge.age. It is static so other screens can read
     * it.
     */
    public static int degree;
    float drg ;
    LinearLayout layout;
    TextView displaytext,thumb;

    TranslateAnimation moveLefttoRight;

    Integer[] weights = new Integer[]{15,25,35,50,90};

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanning_process);
        displaytext=findViewById(R.id.displayweight);


        // Reads degree as it stands at creation, before this screen's onResume draws a new one;
        // degree 50 gives -150.
        drg= -degree*3;

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mp = MediaPlayer.create(getApplicationContext(), R.raw.scanning);
        mp1 = MediaPlayer.create(getApplicationContext(), R.raw.buzz);

        sc_line=findViewById(R.id.scan_line);
        sc_line.setVisibility(View.INVISIBLE);
        sc_bg=findViewById(R.id.scan_bg);

        ll=findViewById(R.id.scn_main);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        thumb=findViewById(R.id.scan_bg);
        // The thumb pad is a tenth of the screen height, e.g. 192 px on a 1920 px screen; thumb
        // and sc_bg are the same view.
        thumb.setHeight(height/10);

        // The line travels down by height/2 - height/6 with integer division, so a 1920 px screen
        // gives 960 - 320 = 640 px, a third of the screen.
        mAnimation = new TranslateAnimation(0, 0, 0, height/2-height/6);
        mAnimation.setDuration(800);
        // The line goes down and back every 800 ms until the animation is cleared.
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setFillAfter(true);


        scanDone = 0;
        ll.setOnTouchListener(new View.OnTouchListener(){
                                  @Override
                                  @SuppressLint("ClickableViewAccessibility")
                                  public boolean onTouch(View v, MotionEvent event) {
                                      // count gates the start, so one press makes only one timer,
                                      // one player and one vibration loop; it stays 1 until
                                      // ACTION_UP or onResume resets it.
                                      if (event.getAction() == MotionEvent.ACTION_DOWN && count == 0) {
                                          count=1;

                                          long pattern[] = {0, 200, 10, 100, 10};


                                          sc_line.setVisibility(View.VISIBLE);
                                          sc_line.startAnimation(mAnimation);
                                          // A buzz from an earlier early lift that is still
                                          // playing is stopped before the scanning sound starts.
                                          if(mp1.isPlaying())
                                          {
                                              mp1.stop();
                                              mp1.release();
                                          }

                                          // A new scanning player is created on every press;
                                          // the previous one is released first.
                                          mp.release();
                                          mp = MediaPlayer.create(getApplicationContext(), R.raw.scanning);
                                          mp.start();
                                          // Repeat index 0 loops the whole pattern until it is
                                          // cancelled: off 0, on 200, off 10, on 100, off 10 ms, a
                                          // 320 ms cycle.
                                          vibrator.vibrate(pattern, 0);

                                          // Five seconds in all with one-second ticks. onTick does
                                          // nothing, so only onFinish matters, and ACTION_UP
                                          // cancels the timer if the thumb lifts before then.
                                          cdt=new CountDownTimer(5000, 1000) {
                                              public void onTick(long millisUntilFinished) {



                                              }

                                              public void onFinish()
                                              {
                                                  cdt.cancel();
                                                  // From here ACTION_UP skips the warning and buzz,
                                                  // and back is ignored until the thread sets
                                                  // waitDone.
                                                  scanDone=1;

                                                  vibrator.cancel();

                                                  sc_line.clearAnimation();
                                                  sc_line.setVisibility(View.INVISIBLE);

                                                  mp1.release();
                                                  mp1 = MediaPlayer.create(getApplicationContext(), R.raw.buzz);
                                                  mp1.start();

                                                  // Counts the shown weight from 0 up to this screen's
                                                  // degree over 3.5 s.
                                                  animateTextView(0, degree, displaytext);

                                                  // Sleeps 4.5 s, past the 3.5 s count-up, then asks
                                                  // for an interstitial. The finally block runs even
                                                  // if sleep or the ad call throws, so the move to
                                                  // ResultPage happens either way, unless the user
                                                  // has left the screen meanwhile.
                                                  Thread background=new Thread()
                                                  {
                                                      public void run()
                                                      {
                                                          try {
                                                              sleep(4500);

                                                              ads.AdMobInterstitial(ScanningProcess.this);

                                                          }
                                                          catch (Exception e)
                                                          {
                                                          }
                                                          finally
                                                          {
                                                              if (scanDone == 1) {
                                                                  waitDone=2;
                                                                  // With scanDone 1 and waitDone 2, this starts
                                                                  // ResultPage without finishing this screen.
                                                                  onBackPressed();
                                                              }

                                                          }
                                                      }

                                                  };

                                                  background.start();




                                              }
                                          }.start();

                                      }


                                      // Lifting ends the press in every case: the line, the timer
                                      // and the scanning sound stop whether or not the scan
                                      // finished.
                                      if (event.getAction() == MotionEvent.ACTION_UP) {
                                          sc_line.setVisibility(View.INVISIBLE);
                                          sc_line.clearAnimation();
                                          cdt.cancel();
                                          mp.stop();
                                          mp.release();
                                          // scanDone still 0 means the thumb left before the
                                          // timer's onFinish. The vibration loop is stopped here
                                          // because otherwise only onFinish cancels it.
                                          if(scanDone==0)
                                          {
                                              vibrator.cancel();
                                              Toast.makeText(getApplicationContext(), "Don't Remove Thumb Before Complete Scan It Will Take Minimum 5 Seconds", Toast.LENGTH_SHORT).show();
                                              mp1.release();
                                              mp1 = MediaPlayer.create(getApplicationContext(), R.raw.buzz);
                                              mp1.start();
                                          }
                                          // Re-arms the listener so the next ACTION_DOWN starts a
                                          // new scan.
                                          count = 0;
                                      }
                                      // Returning true claims the gesture, which lets ACTION_UP
                                      // reach this listener after ACTION_DOWN.
                                      return true;
                                  }
                              }

        );


      findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button follows the same scanDone and waitDone rules as the
                // system back key.
                onBackPressed();
            }
        });

    }


    /**
     * Builds, without starting, a 3 s rotation from 0 to drg degrees around the view's centre that
     * holds its end angle; drg -150 turns the view 150 degrees counterclockwise.
     */
    void rotateAnimMachine() {
        rotateAnimation = new RotateAnimation(
                0,
                drg,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        rotateAnimation.setDuration(3000);
        rotateAnimation.setFillAfter(true);
    }

    /**
     * 1 while a press is being handled and 0 otherwise; the touch listener, onPause and onResume
     * all read or set it.
     */
    int count=0;

    /**
     * ValueAnimator steps an int from initialValue to finalValue over 3.5 s with its default
     * easing, and each frame writes the value with a KG suffix, e.g. 0 KG up to 52 KG for degree
     * 52.
     */
    public void animateTextView(int initialValue, int finalValue, final TextView textview) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue, finalValue);
        valueAnimator.setDuration(3500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                textview.setText(valueAnimator.getAnimatedValue().toString()+" KG");
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clears the weight from the last scan and re-arms the touch gate, so coming back to this
        // screen allows a new scan.
        displaytext=findViewById(R.id.displayweight);
        displaytext.setText("");
        count = 0;
        scanDone = 0;
        // degree is a random number drawn from a band chosen by EnterAge.age. nextInt(n) returns
        // 0..n-1, so age 25 gives 45..59. Ages under 10, negatives included, give 15..17, and 50
        // or more gives 65..84.
        if(EnterAge.age<10)
        {
            random = new Random();
            degree = 15 + random.nextInt(3);
        }
        else if(EnterAge.age<20 && EnterAge.age>=10)
        {
            random = new Random();
            degree = 30 + random.nextInt(15);
        }
        else if(EnterAge.age<30 && EnterAge.age>=20)
        {
            random = new Random();
            degree = 45 + random.nextInt(15);
        }
        else if(EnterAge.age<35 && EnterAge.age>=30)
        {
            random = new Random();
            degree = 50 + random.nextInt(15);
        }
        else if(EnterAge.age<45 && EnterAge.age>=35)
        {
            random = new Random();
            degree = 60 + random.nextInt(15);
        }
        else if(EnterAge.age<50 && EnterAge.age>=45)
        {
            random = new Random();
            degree = 60 + random.nextInt(20);
        }
        else
        {
            random = new Random();
            degree = 65 + random.nextInt(20);
        }
        // Clears a 2 left from an earlier scan, so back does not route to ResultPage before a new
        // scan finishes.
        waitDone = 0;

        }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen ends a held scan as lifting the thumb does, and drops a finished
        // scan's move to ResultPage. onResume allows a fresh scan.
        if (count == 1) {
            sc_line.setVisibility(View.INVISIBLE);
            sc_line.clearAnimation();
            cdt.cancel();
            mp.stop();
            vibrator.cancel();
        }
        scanDone = 0;
    }

    @Override
    public void onBackPressed()
    {
        // Before a scan completes, back closes this screen and returns to StartPage, with
        // CLEAR_TOP dropping the screens above it. While scanDone is 1 and waitDone is still 0,
        // during the 4.5 s wait, back does nothing.
        if(scanDone==0) {
            super.onBackPressed();
            startActivity(new Intent(getApplicationContext(), StartPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }

        if(waitDone==2) {
            // SINGLE_TOP lets a ResultPage that is left on top after CLEAR_TOP take this intent
            // instead of a new instance being made; this screen is not finished here.
            startActivity(new Intent(getApplicationContext(), ResultPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

}
