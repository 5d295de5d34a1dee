/*
 * Entry screen that seeds default preference values on the first run. If the connectivity check
 * passes, it fetches the base-site settings, copies them into Configuration and shows the server's
 * splash colour and image. It then starts SendDataToServer and a repeating restart of it. Two
 * seconds later it opens DashboardActivity when the server's obsolote and current values match the
 * saved ones, or AppNewVerActivity otherwise. Without connectivity, or when the request fails, it
 * goes to InternetActivity.
 */
package net.lanvifen.lanvifen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class SplashScreenActivity extends Activity {
    ImageView mSplashImageView;
    GetDataJson mGetData;
    ArrayList<BaseSiteClass.Items> mListOfReciveBase;
    Gson mGson;
    FrameLayout mSplashBackground;
    /**
     * Delay of 2000 ms before leaving the splash, used on both the offline and online paths.
     */
    private int _splashTime = 2000;
    /**
     * Period of the service restart loop: 10800000 ms / 3600000 = 3 hours.
     */
    int time = 10800000;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.besmellah);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Runs while FRIST reads true and then clears it, so it happens once unless that
        // preference is reset. It seeds NOTIF_VR for the service's first query, plus the _OLD
        // values that the post-splash check compares with the server's values.
        if (Configuration.getInstance().getBoolean(this,Configuration.SharedPrefsTypes.FRIST)){
            Configuration.getInstance().setString(getApplicationContext(), Configuration.SharedPrefsTypes.NOTIF_VR,"1");
            Configuration.getInstance().setString(getApplicationContext(), Configuration.SharedPrefsTypes.OBSOLOTE_OLD,"3");
            Configuration.getInstance().setString(getApplicationContext(), Configuration.SharedPrefsTypes.CURRENT_OLD,"1");
            Configuration.getInstance().setBoolean(this,Configuration.SharedPrefsTypes.FRIST,false);

        }

        mSplashBackground = (FrameLayout) findViewById(R.id.splash_background);
        mSplashImageView = (ImageView) findViewById(R.id.splash_image);
        // On this path the splash image becomes visible only in onSuccess, after the response
        // arrives.
        if (Utility.getConnectivityStatus(this,false)){
            mGetData = new GetDataJson(this);
            mGson = new Gson();
            actionBaseSite();
        }else{
            mSplashBackground.setBackgroundColor(getResources().getColor(R.color.splash_background));
            mSplashImageView.setImageResource(R.drawable.splash_image);
            mSplashImageView.setVisibility(View.VISIBLE);
            // The Thread object serves only as a Runnable; no thread is started. The Handler runs
            // its run() on the main thread after 2000 ms.
            new Handler().postDelayed(new Thread(){
                @Override
                public void run() {
                    Intent mainMenu = new Intent(SplashScreenActivity.this, InternetActivity.class);
                    startActivity(mainMenu);
                    finish();
                }
            }, _splashTime);
        }
    }


    public void actionBaseSite() {
        // Uses a fixed backend address rather than SITE_URL, because this response is what
        // supplies SITE_URL. Cookies are off for this request.
        mGetData.getRecords(new VolleyCallbackJson() {
            @Override
            public void onSuccess(JSONObject result) {
                BaseSiteClass baseSiteClass = mGson.fromJson(String.valueOf(result),BaseSiteClass.class);
                mListOfReciveBase = baseSiteClass.base;
                // Only the first entry is read. An empty list runs none of the steps below, so the
                // activity stays on this screen.
                if (mListOfReciveBase.size()>0){
                    // Other screens and the service read these stored values, not the response.
                    // SITE_URL in particular feeds GetDataJson's cookie lookup and
                    // SendDataToServer's poll URL.
                    Configuration.getInstance().setString(SplashScreenActivity.this,Configuration.SharedPrefsTypes.CREATED,mListOfReciveBase.get(0).created);
                    Configuration.getInstance().setString(SplashScreenActivity.this,Configuration.SharedPrefsTypes.CREATED_LINK,mListOfReciveBase.get(0).created_link);
                    Configuration.getInstance().setString(SplashScreenActivity.this,Configuration.SharedPrefsTypes.LOGO,mListOfReciveBase.get(0).logo);
                    Configuration.getInstance().setString(SplashScreenActivity.this,Configuration.SharedPrefsTypes.SPLASH,mListOfReciveBase.get(0).splash);
                    Configuration.getInstance().setString(SplashScreenActivity.this,Configuration.SharedPrefsTypes.SPLASH_COLOR,mListOfReciveBase.get(0).splash_color);
                    Configuration.getInstance().setString(SplashScreenActivity.this,Configuration.SharedPrefsTypes.COLOR,mListOfReciveBase.get(0).color);
                    Configuration.getInstance().setString(SplashScreenActivity.this,Configuration.SharedPrefsTypes.NAVIGATION,mListOfReciveBase.get(0).navigation);
                    Configuration.getInstance().setString(SplashScreenActivity.this,Configuration.SharedPrefsTypes.FONT_SIZE,mListOfReciveBase.get(0).font_size);
                    Configuration.getInstance().setString(SplashScreenActivity.this,Configuration.SharedPrefsTypes.TITLE_SITE,mListOfReciveBase.get(0).title_site);
                    Configuration.getInstance().setString(SplashScreenActivity.this,Configuration.SharedPrefsTypes.STATUS,mListOfReciveBase.get(0).status);
                    Configuration.getInstance().setString(SplashScreenActivity.this,Configuration.SharedPrefsTypes.SITE_URL,mListOfReciveBase.get(0).site_url);
                    Configuration.getInstance().setString(SplashScreenActivity.this,Configuration.SharedPrefsTypes.OBSOLOTE,mListOfReciveBase.get(0).obsolote);
                    Configuration.getInstance().setString(SplashScreenActivity.this,Configuration.SharedPrefsTypes.CURRENT,mListOfReciveBase.get(0).current);
                    Configuration.getInstance().setString(SplashScreenActivity.this,Configuration.SharedPrefsTypes.URL,mListOfReciveBase.get(0).url);
                    Configuration.getInstance().setInt(SplashScreenActivity.this,Configuration.SharedPrefsTypes.SLIDER_1,mListOfReciveBase.get(0).slider1);
                    Configuration.getInstance().setInt(SplashScreenActivity.this,Configuration.SharedPrefsTypes.SLIDER_2,mListOfReciveBase.get(0).slider2);
                    Configuration.getInstance().setInt(SplashScreenActivity.this,Configuration.SharedPrefsTypes.SLIDER_3,mListOfReciveBase.get(0).slider3);
                    // Tests the value just stored. Color.parseColor accepts forms such as #RRGGBB
                    // or #AARRGGBB, e.g. #FF0000 for red, and throws IllegalArgumentException
                    // otherwise.
                    if (Configuration.getInstance().getString(SplashScreenActivity.this, Configuration.SharedPrefsTypes.SPLASH_COLOR).trim().length() > 0) {
                        mSplashBackground.setBackgroundColor(Color.parseColor(mListOfReciveBase.get(0).splash_color));
                    }
                    // Glide shows the bundled splash image while the remote one loads.
                    Glide.with(SplashScreenActivity.this)
                            .load(mListOfReciveBase.get(0).splash)
                            .placeholder(R.drawable.splash_image)
                            .into(mSplashImageView);
                    mSplashImageView.setVisibility(View.VISIBLE);
                    // start service
                    Intent service = new Intent(SplashScreenActivity.this, SendDataToServer.class);
                    startService(service);
                    // The service started just above handles the first poll; reload() schedules
                    // the next one 3 hours later.
                    reload();
                    new Handler().postDelayed(new Thread(){
                        @Override
                        public void run() {
                            // Reaching the dashboard requires both stored server values to equal
                            // their _OLD counterparts. With the first-run seeds, OBSOLOTE_OLD 3
                            // and CURRENT_OLD 1, a response with obsolote 3 and current 1 opens
                            // DashboardActivity. A response with current 2 opens AppNewVerActivity
                            // instead.
                            if(Configuration.getInstance().getString(SplashScreenActivity.this, Configuration.SharedPrefsTypes.OBSOLOTE).equals(Configuration.getInstance().getString(SplashScreenActivity.this, Configuration.SharedPrefsTypes.OBSOLOTE_OLD)) &&
                                    Configuration.getInstance().getString(SplashScreenActivity.this, Configuration.SharedPrefsTypes.CURRENT).equals(Configuration.getInstance().getString(SplashScreenActivity.this, Configuration.SharedPrefsTypes.CURRENT_OLD))){
                                Intent mainMenu = new Intent(SplashScreenActivity.this, DashboardActivity.class);
                                startActivity(mainMenu);
                                finish();
                            }else{
                                Intent mainMenu = new Intent(SplashScreenActivity.this, AppNewVerActivity.class);
                                startActivity(mainMenu);
                                finish();
                            }
                        }
                    }, _splashTime);

                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                // Any Volley failure, including a timeout after GetDataJson's retry, sends the
                // user to the no-connection screen.
                Intent mainMenu = new Intent(SplashScreenActivity.this, InternetActivity.class);
                startActivity(mainMenu);
                finish();
            }
        }, "https://app-backend.example/api_mobile/user_android/page/menu.aspx?site_id="+Utility.mSiteId+"&base_site_=1&ob=1", false);
    }

    // One handler for every start of the splash, so that one restart loop runs.
    static final Handler h = new Handler(Looper.getMainLooper());

    public void reload() {
        // Dropping every pending message first means a later splash start, e.g. from
        // InternetActivity, replaces the earlier restart chain instead of adding another.
        h.removeCallbacksAndMessages(null);
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent service = new Intent(SplashScreenActivity.this, SendDataToServer.class);
                startService(service);
                // Re-posting itself repeats the restart every 3 hours for as long as the process
                // lives, even after this activity has finished.
                h.postDelayed(this, time);
            }
        }, time);
    }

}
