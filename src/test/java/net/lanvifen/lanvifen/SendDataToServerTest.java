package net.lanvifen.lanvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class SendDataToServerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Its Robolectric shadow records every posted notification, which the assertions count and
     * read.
     */
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void startShop() throws Exception {
        Shop.start();
    }

    @After
    public void stopShop() {
        Shop.stop();
    }

    @Test
    public void aNewerNotificationIsPostedOnceAndItsVersionStored() throws Exception {
        Shop.splash(app);
        // Only create() is called here, and the wait below shows that this alone makes the service
        // post; startCommand is not used until the second half.
        ServiceController<SendDataToServer> service = Robolectric.buildService(SendDataToServer.class, shadowOf(app).getNextStartedService()).create();
        Shop.waitFor(() -> shadowOf(notifications).size() == 1);

        Notification notification = shadowOf(notifications).getNotification(0);
        // contentView is a RemoteViews, so it is inflated against the app to read the custom title
        // and text views.
        View content = notification.contentView.apply(app, null);
        assertEquals("New arrivals", ((TextView) content.findViewById(R.id.n_title)).getText().toString());
        assertEquals("Winter scarves are in", ((TextView) content.findViewById(R.id.n_text)).getText().toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals(Shop.SITE + "/category/scarves", tap.getDataString());
        // The version of the posted notification is stored, and the second run below expects
        // nothing newer to be posted.
        assertEquals("3", Configuration.getInstance().getString(app, Configuration.SharedPrefsTypes.NOTIF_VR));

        notifications.cancelAll();
        service.startCommand(0, 1);
        // When the check passes there is no event to wait for, so the looper is pumped every 20 ms
        // for a fixed two seconds to give a wrong post time to show.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void connectivityBroadcastsStartTheServiceAndKeepOneRestartLoop() {
        // Two broadcasts in a row, so the test can tell whether each one sets up its own restart.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Each broadcast queues a start Intent; the first is checked by class and the second only
        // for being there.
        assertEquals(SendDataToServer.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNotNull(shadowOf(app).getNextStartedService());

        // Advancing the looper 25 seconds lets a scheduled restart fire, and exactly one more
        // start is expected, so the two broadcasts must not leave two restart loops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertNotNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
