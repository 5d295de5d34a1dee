package news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import net.lanvifen.lanvifen.SendDataToServer;
import net.lanvifen.lanvifen.Utility;

/**
 * On each broadcast with a connection present, starts SendDataToServer at once and then keeps
 * restarting it.
 */
public class internetBroadcastNews extends BroadcastReceiver {


    public int RegisterUser(){
        return  0;
    }

    /**
     * Delay between service restarts, in milliseconds (25 seconds).
     */
    int time = 25000;

    @Override
    public void onReceive(final Context context, Intent intent) {
        if(Utility.getConnectivityStatus(context,true)){
                Intent serviceIntent = new Intent(context, SendDataToServer.class);
                context.startService(serviceIntent);
            // Always returns 0; the result is ignored here.
            RegisterUser();
            reload(context);

        }
    }

    // One handler for every instance, as each broadcast reaches a new receiver.
    static final Handler h = new Handler(Looper.getMainLooper());

    // restarts the send service every `time` milliseconds
    public void reload(final Context context){
        // The runnable posts itself again; each reload call first removes the loop that an earlier
        // broadcast started, so one loop runs.
        h.removeCallbacksAndMessages(null);
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent serviceIntent = new Intent(context, SendDataToServer.class);
                context.startService(serviceIntent);
                h.postDelayed(this, time);
            }
        }, time);
    }

}
