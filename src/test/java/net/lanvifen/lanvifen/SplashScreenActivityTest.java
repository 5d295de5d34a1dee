package net.lanvifen.lanvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Configuration config = Configuration.getInstance();

    @Before
    public void startShop() throws Exception {
        Shop.start();
    }

    @After
    public void stopShop() {
        Shop.stop();
    }

    @Test
    public void onlineStartStoresTheSiteStartsTheServiceAndOpensTheDashboard() throws Exception {
        // Shop.splash waits until SITE_URL is non-empty, so every setting is stored before these
        // checks run.
        SplashScreenActivity splash = Shop.splash(app);

        // After the settings are stored, the first-run flag reads false and the starting
        // notification version is 1.
        assertFalse(config.getBoolean(app, Configuration.SharedPrefsTypes.FRIST));
        assertEquals("1", config.getString(app, Configuration.SharedPrefsTypes.NOTIF_VR));
        // SITE_URL equals Shop.SITE because the backend answers with the host the app reached it
        // at.
        assertEquals(Shop.SITE, config.getString(app, Configuration.SharedPrefsTypes.SITE_URL));
        assertEquals("Lanvifen shop", config.getString(app, Configuration.SharedPrefsTypes.TITLE_SITE));
        assertEquals(13, config.getInt(app, Configuration.SharedPrefsTypes.SLIDER_3));
        assertEquals(SendDataToServer.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The dashboard opens only after a two-second delay, so the looper is advanced past it
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(DashboardActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aFailedSettingsRequestOpensTheNoInternetScreen() throws Exception {
        // Stopping the backend first makes the settings request fail while the network still reads
        // as connected, and waitFor pumps the looper until the splash finishes.
        Shop.stop();
        final SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Shop.waitFor(splash::isFinishing);
        assertEquals(InternetActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyTheFirstRunStoresTheStartingVersions() throws Exception {
        Shop.splash(app);
        // The service raises NOTIF_VR to 3, and the wait makes sure that write has happened before
        // the second launch.
        Robolectric.buildService(SendDataToServer.class, shadowOf(app).getNextStartedService()).create();
        Shop.waitFor(() -> config.getString(app, Configuration.SharedPrefsTypes.NOTIF_VR).equals("3"));

        // A second launch must not put back the starting version 1, since only the first run
        // writes it.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();

        assertEquals("3", config.getString(app, Configuration.SharedPrefsTypes.NOTIF_VR));
    }

    @Test
    public void offlineStartOpensTheNoInternetScreenWhoseTapGoesBack() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(InternetActivity.class.getName(), next.getComponent().getClassName());

        InternetActivity internet = Robolectric.buildActivity(InternetActivity.class, next).setup().get();
        // The tap should restart the splash and finish this screen.
        internet.findViewById(R.id.internet_not_exist).performClick();
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(internet).getNextStartedActivity().getComponent().getClassName());
        assertTrue(internet.isFinishing());
    }
}
