/*
 * Shows a five-second countdown on a splash screen and then moves on to Home. When the countdown
 * ends, an application of type MyApplication is asked to show an ad if one is available, and Home
 * starts from the completion callback. Any other application type goes straight to Home.
 */
package vys.com.bibliacomentariobiblico;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class cargando extends AppCompatActivity {

    private static final long COUNTER_TIME = 5;
    private long secondsRemaining;
    private CountDownTimer countDownTimer;
    private static final String LOG_TAG = "SplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cargando);
        createTimer(COUNTER_TIME);

    }

    private void createTimer(long seconds) {
        final TextView counterTextView = findViewById(R.id.timer);

        // Counts down from seconds × 1000 ms, ticking every 1000 ms, so COUNTER_TIME 5 gives 5000
        // ms.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished is rounded down to whole seconds and then one is added, so
                // the display never shows zero while ticking. For example, 4600 ms gives 4 + 1 =
                // 5, and 900 ms gives 0 + 1 = 1.
                secondsRemaining = ((millisUntilFinished / 1000) + 1);
                counterTextView.setText("Cargando en: " + secondsRemaining);
            }

            @Override
            public void onFinish() {

                secondsRemaining = 0;
                counterTextView.setText("");

                Application application = getApplication();

                // When the application has a different type, no ad is attempted and Home opens at
                // once.
                if (!(application instanceof MyApplication)) {
                    Log.e(LOG_TAG, "::: Failed to cast application to MyApplication.");
                    startMainActivity();
                    return;
                }

                ((MyApplication) application)
                        .showAdIfAvailable(
                                cargando.this,
                                new MyApplication.OnShowAdCompleteListener() {
                                    @Override
                                    public void onShowAdComplete() {


                                        // Home opens only after MyApplication reports that the ad
                                        // step is complete.
                                        startMainActivity();
                                    }
                                });
            }
        };

        countDownTimer.start();
    }

    // Leaving the splash before the countdown ends cancels it, so no ad or Home follows.
    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Opens Home.
     */
    public void startMainActivity() {
        Intent intent = new Intent(this, Home.class);
        startActivity(intent);
    }
}
