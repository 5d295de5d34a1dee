/*
 * Checks Utility.getConnectivityStatus with Robolectric's ConnectivityManager shadow. When offline
 * with the message flag set, it returns false and shows a dialog that the OK button dismisses. A
 * connected Ethernet network counts as offline, while Wi-Fi and the shadow's default network count
 * as online.
 */
package net.lanvifen.lanvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

    @Test
    public void anOfflineCheckWithMessageShowsTheDialogThatOkCloses() {
        // A null active network is how the shadow reports no connection, and the true argument
        // asks for the message dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(Utility.getConnectivityStatus(app, true));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.not_connection), ((TextView) dialog.findViewById(R.id.dialog_text)).getText().toString());
        dialog.findViewById(R.id.ok_btn_show_message).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void onlyWifiAndMobileCountAsOnline() {
        // With the shadow's default connected network the check passes, and even with the flag set
        // no dialog is shown.
        assertTrue(Utility.getConnectivityStatus(app, true));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        // Ethernet gives false even though it is connected; the flag is false here, so no dialog
        // is involved.
        assertFalse(Utility.getConnectivityStatus(app, false));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(Utility.getConnectivityStatus(app, false));
    }
}
