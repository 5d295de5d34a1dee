/*
 * Checks that a newer published version leads from Shop.next to AppNewVerActivity, and that the
 * screen's button opens the download address with ACTION_VIEW.
 */
package net.lanvifen.lanvifen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppNewVerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startShopWithANewerVersion() throws Exception {
        // The two current values, "1" and "2", are what has to make Shop.next choose the
        // new-version screen.
        Shop.start("\"current\": \"1\"", "\"current\": \"2\"");
    }

    @After
    public void stopShop() {
        Shop.stop();
    }

    @Test
    public void aNewerVersionOpensTheNewVersionScreenWhoseButtonOpensTheDownload() throws Exception {
        Intent next = Shop.next(app);
        assertEquals(AppNewVerActivity.class.getName(), next.getComponent().getClassName());

        // Built from the same intent Shop.next returned, so the activity starts as the app would
        // start it.
        AppNewVerActivity newVersion = Robolectric.buildActivity(AppNewVerActivity.class, next).setup().get();
        newVersion.findViewById(R.id.download_btn).performClick();
        Intent download = shadowOf(newVersion).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The address the button opens is the stored URL setting.
        assertEquals("http://downloads.example/lanvifen.apk", download.getDataString());
    }
}
