/*
 * Background service that asks the server for a pending notification on creation and on each start
 * command, when the connectivity check passes. The request URL carries the stored NOTIF_VR value
 * and a device id from getUniquePseudoID. After a notification is shown, NOTIF_VR is replaced with
 * that entry's app_notification_verjen, so the next poll sends the new value.
 */
package net.lanvifen.lanvifen;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

public class SendDataToServer extends Service {
    String mUrl;
    GetDataJson mGetData;
    Gson mGson;
    ArrayList<NotifClass.Items> mNotifClassesArrayList;
    @Override
    public void onCreate() {
        super.onCreate();

        // A first start runs onCreate and then onStartCommand, so two requests go out when
        // connected.
        if (Utility.getConnectivityStatus(getApplicationContext(),false)) {
            getNews();
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Utility.getConnectivityStatus(getApplicationContext(),false)) {
            getNews();
        }
        // START_STICKY asks the system to recreate the service after killing it; the intent, which
        // may then be null, is not read.
        return START_STICKY;
    }



    public void getNews() {

        mGetData = new GetDataJson(this);
        mGson = new Gson();
        // Needs SITE_URL already stored, which SplashScreenActivity writes from its base-site
        // response. The final false argument to getRecords turns off the Cookie header.
        mUrl = Configuration.getInstance().getString(getApplicationContext(), Configuration.SharedPrefsTypes.SITE_URL) + "/api_mobile/user_android/page/menu.aspx?site_id="+Utility.mSiteId+"&not=" + Configuration.getInstance().getString(getApplicationContext(), Configuration.SharedPrefsTypes.NOTIF_VR).trim() + "&ob=1" + "&appid=" + getUniquePseudoID();
        mGetData.getRecords(new VolleyCallbackJson() {
            @Override
            public void onSuccess(JSONObject result) {
                NotifClass notifClass = mGson.fromJson(String.valueOf(result), NotifClass.class);
                mNotifClassesArrayList = notifClass.not;
                // A notification is shown only when the first entry has non-blank text. Otherwise
                // NOTIF_VR stays as it was and the same value is sent next time.
                if (mNotifClassesArrayList != null && mNotifClassesArrayList.size() > 0 && mNotifClassesArrayList.get(0).app_notification_text != null
                        && mNotifClassesArrayList.get(0).app_notification_text.trim().length() > 0) {
                    CustomNotification(mNotifClassesArrayList.get(0).app_notification_title, mNotifClassesArrayList.get(0).app_notification_text, mNotifClassesArrayList.get(0).app_notification_url);
                    Configuration.getInstance().setString(getApplicationContext(),Configuration.SharedPrefsTypes.NOTIF_VR,mNotifClassesArrayList.get(0).app_notification_verjen);
                }

            }

            // Failures are dropped; the next start command tries again.
            @Override
            public void onError(VolleyError volleyError) {

            }
        },mUrl,false);

    }


    /**
     * Each build length is reduced mod 10 to one digit, so a 7-letter BOARD adds 7 and a 12-letter
     * BRAND adds 2. The UUID's high and low longs are the sign-extended hashes of the device
     * string and the serial. The four kept slices are therefore those two hashes as eight hex
     * digits each, and the dropped parts hold only sign bits. For example, hashes 0x12AB34CD and
     * 0x00FF10EE give 12AB-34CD-00FF-10EE.
     */
    public static String getUniquePseudoID() {
        // Site id followed by one digit per build property length
        String m_szDevIDShort = String.valueOf(Utility.mSiteId) + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        String serial = null;
        String m_szUniqueID = "";
        try {
            serial = Build.class.getField("SERIAL").get(null).toString();

            UUID uuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode());
            m_szUniqueID = uuid.toString();
            m_szUniqueID = m_szUniqueID.substring(9, 13) + "-" + m_szUniqueID.substring(14, 18) + "-" + m_szUniqueID.substring(28, 32) + "-" + m_szUniqueID.substring(32, 36);
            m_szUniqueID = m_szUniqueID.toUpperCase();
        } catch (Exception e) {
            // Fall back to a fixed serial when the build serial is unavailable
            serial = "serial";
            UUID uuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode());

            m_szUniqueID = uuid.toString();
            m_szUniqueID = m_szUniqueID.substring(9, 13) + "-" + m_szUniqueID.substring(14, 18) + "-" + m_szUniqueID.substring(28, 32) + "-" + m_szUniqueID.substring(32, 36);
            m_szUniqueID = m_szUniqueID.toUpperCase();
        }
        return m_szUniqueID;
    }

    /**
     * Tapping opens url with ACTION_VIEW, and auto-cancel then removes the notification. The fixed
     * id 0 in notify means a new notification replaces one still shown.
     */
    public void CustomNotification(String strtitle, String strtext, String url) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.custom_notification0);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // build notification
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.notif_icon).setTicker(getString(R.string.app_name))
                .setAutoCancel(true)
                .setContentIntent(pIntent).setContent(remoteViews).setSound(alarmSound);

        // The RemoteViews are filled after being handed to the builder, which works because
        // build() reads the same object later.
        remoteViews.setImageViewResource(R.id.n_R, R.mipmap.ic_launcher);
        remoteViews.setTextViewText(R.id.n_title, strtitle);
        remoteViews.setTextViewText(R.id.n_text, strtext);
        NotificationManager notificationmanager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationmanager.notify(0, mBuilder.build());

    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and runs only through startService.
        return null;
    }
}
