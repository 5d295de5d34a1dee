package news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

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

    // restarts the send service every `time` milliseconds
    public void reload(final Context context){
        // The runnable posts itself again, so each reload call adds a loop that never stops; every
        // received broadcast adds one more.
        final Handler h = new Handler();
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
