/*
 * Static helpers for checking the network and showing a message dialog. getConnectivityStatus
 * judges connectivity by the active network's type and, when asked, reports a missing connection
 * through showMessageDialog. The dialog builds its views from a layout, applies the asset font and
 * closes on either button. The constructor only stores a context in a static field, which the
 * shown methods do not read.
 */
package net.lanvifen.lanvifen;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class Utility {
    public static boolean direction_ar = true;
    public static int mSiteId = 4341;
    static Context mContext;
    public static LayoutInflater inflater;

    public Utility(Context context) {
        mContext = context;

    }



    public static boolean getConnectivityStatus(final Context context, boolean message) {
        boolean connected = true;
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();

        // A null NetworkInfo means no active network; any active network other than Wi-Fi or
        // mobile, such as Ethernet, also counts as disconnected.
        if (ni == null ||
                (ni.getType() != ConnectivityManager.TYPE_WIFI && ni.getType() != ConnectivityManager.TYPE_MOBILE)) {
            if (message) showMessageDialog(context, context.getString(R.string.not_connection),false);
            connected = false;
        }
        return connected;
    }

    public static void showMessageDialog(Context context,String msg,boolean isEnter) {
        // context must be able to host a window, usually an Activity, since a Dialog cannot be
        // shown from an application context.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.show_message_dialog);
        TextView txtDes = (TextView) dialog
                .findViewById(R.id.dialog_text);
        Button btnOK = (Button) dialog
                .findViewById(R.id.ok_btn_show_message);
        Button btnEnter = (Button) dialog
                .findViewById(R.id.ok_enter_show_message);
        txtDes.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/Vazir-FD.ttf"));
        btnOK.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/Vazir-FD.ttf"));
        btnEnter.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/Vazir-FD.ttf"));
        txtDes.setText(msg);
        btnOK.setText(context.getString(R.string.ok));
        btnEnter.setText(context.getString(R.string.ok));

        // With isEnter false the second button is INVISIBLE, so it keeps its space and cannot be
        // tapped.
        if(isEnter) {
            btnEnter.setVisibility(View.VISIBLE);
        }else {
            btnEnter.setVisibility(View.INVISIBLE);
        }

        // if decline button is clicked, close the custom dialog
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dialog
                dialog.dismiss();
            }
        });
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dialog
                dialog.dismiss();
            }
        });

        dialog.show();

        // Set after show; tapping outside the dialog then closes it, as either button does.
        dialog.setCanceledOnTouchOutside(true);
    }



}
