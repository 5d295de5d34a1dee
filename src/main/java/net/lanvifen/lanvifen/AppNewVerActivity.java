/*
 * A portrait, title-less screen announcing a newer version, with the font asset applied to its
 * message and button. The button reads the stored URL setting when tapped and opens it with an
 * ACTION_VIEW intent.
 */
package net.lanvifen.lanvifen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Tells that a newer version of the app is out; the button opens the download address that the
 * splash stored under URL.
 */
public class AppNewVerActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature only works before setContentView, so this order is needed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.app_new_ver);

        Typeface vazirTypeface = Typeface.createFromAsset(getAssets(), "font/Vazir-FD.ttf");
        ((TextView) findViewById(R.id.new_version_text)).setTypeface(vazirTypeface);
        Button download = (Button) findViewById(R.id.download_btn);
        download.setTypeface(vazirTypeface);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so the value stored last is the one that opens.
                String url = Configuration.getInstance().getString(AppNewVerActivity.this, Configuration.SharedPrefsTypes.URL);
                // No component is named, so the system picks an app that can show the address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }
}
