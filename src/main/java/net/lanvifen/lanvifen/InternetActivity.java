/*
 * Shows a full-screen, portrait-only notice after the connectivity check fails or the base-site
 * request errors. The image fades in, and tapping it returns to the splash screen for another
 * attempt.
 */
package net.lanvifen.lanvifen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.gson.Gson;

import java.util.ArrayList;

public class InternetActivity extends Activity {
    GetDataJson mGetData;
    ArrayList<BaseSiteClass.Items>mListOfReciveBase;
    Gson mGson;
    private int _splashTime = 2000;
    int time=15000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.internet_not_exist);

        ImageView image = (ImageView) findViewById(R.id.internet_not_exist);
        Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
        image.startAnimation(animation1);

        // finish() removes this screen from the back stack, so Back from the new splash does not
        // return here. The splash repeats the connectivity check on its own.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainMenu = new Intent(InternetActivity.this, SplashScreenActivity.class);
                startActivity(mainMenu);
                finish();
            }
        });

    }

}
