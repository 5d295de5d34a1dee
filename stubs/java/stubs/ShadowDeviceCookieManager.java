/*
 * Stand-in for the host: a Robolectric shadow of android.webkit.CookieManager that behaves as a
 * device's WebView does. A device logs a null cookie value and ignores it; Robolectric's own
 * RoboCookieManager throws on it ("cookieHeader is null"), which DashboardActivity meets on a fresh
 * start, before the site's cookie page has set any cookie. Every other call stores and answers
 * cookies as Robolectric does. Registered for every test by the shadows= line of
 * src/test/resources/robolectric.properties, and reset between tests.
 */
package stubs;

import android.webkit.CookieManager;
import android.webkit.RoboCookieManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(CookieManager.class)
public class ShadowDeviceCookieManager {
    private static DeviceCookieManager cookieManager;

    @Implementation
    protected static CookieManager getInstance() {
        if (cookieManager == null) {
            cookieManager = new DeviceCookieManager();
        }
        return cookieManager;
    }

    @Resetter
    public static void reset() {
        cookieManager = null;
    }

    /** Robolectric's cookie store, which ignores a null value as a device does. */
    public static class DeviceCookieManager extends RoboCookieManager {
        @Override
        public void setCookie(String url, String value) {
            if (value != null) {
                super.setCookie(url, value);
            }
        }
    }
}
