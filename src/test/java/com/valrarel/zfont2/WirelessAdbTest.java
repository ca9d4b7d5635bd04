package com.valrarel.zfont2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.valrarel.zfont2.pluginInstaller.WirelressADBMainActivity;
import com.valrarel.zfont2.pluginInstaller.ui.ADBTerminalFragment;
import com.valrarel.zfont2.wirelressADB.ui.PairingADBFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import stubs.server.AdbdStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Wireless ADB pairing, the port check and the terminal, against the adbd stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WirelessAdbTest {
    private AdbdStandIn adbd;
    private WirelressADBMainActivity activity;

    @Before
    public void setUp() throws Exception {
        adbd = new AdbdStandIn("482913");
        // The vivo installer's deep link opens the pairing page.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("zfont://wireless-adb/pairing"),
                org.robolectric.RuntimeEnvironment.getApplication(), WirelressADBMainActivity.class);
        activity = Robolectric.buildActivity(WirelressADBMainActivity.class, intent).setup().get();
        idle();
    }

    @After
    public void tearDown() throws Exception {
        adbd.close();
    }

    @Test
    public void pairingReportsWrongCodeThenPairs() {
        PairingADBFragment pairing = (PairingADBFragment) page();
        pair(pairing, "111111");
        assertEquals(activity.getString(R.string.adb_pairing_wrong_code), message());
        assertTrue(adbd.pairingResults().contains("rejected: wrong pairing code"));

        pair(pairing, "482913");
        assertEquals(activity.getString(R.string.adb_pairing_success), message());
        assertTrue(adbd.pairingResults().contains("paired zFontWirelessADB"));
    }

    @Test
    public void portCheckRunsWhoamiThenTerminalRunsTheScript() throws Exception {
        PairingADBFragment pairing = (PairingADBFragment) page();
        pair(pairing, "482913");
        button(DialogInterface.BUTTON_POSITIVE); // "Type the port"
        typePort(adbd.connectPort());
        waitFor(() -> page() instanceof ADBTerminalFragment && adbd.commands().size() == 2);
        waitFor(() -> text(R.id.output_text).contains("not available on the adbd stand-in"));
        assertTrue(pairing.getLog().toString().contains("shell"));
        assertEquals("whoami", adbd.commands().get(0));
        assertTrue(adbd.commands().get(1).matches("sh .*/zfont_vivo\\.sh"));
        assertTrue(text(R.id.output_text).startsWith("Starting with wireless adb..."));
    }

    @Test
    public void wrongPortOrUnpairedKeyShowTheirErrors() throws Exception {
        PairingADBFragment pairing = (PairingADBFragment) page();
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        pairing.getBinding().portNumberEditText.performClick(); // opens the port dialog
        typePort(closedPort);
        waitFor(() -> activity.getString(R.string.cannot_connect_port).equals(message()));

        pairing.getBinding().portNumberEditText.performClick(); // opens the port dialog
        typePort(adbd.connectPort()); // not paired yet: adbd refuses the TLS handshake
        waitFor(() -> activity.getString(R.string.adb_pairing_required).equals(message()));
        assertTrue(page() instanceof PairingADBFragment);
        assertTrue(adbd.commands().isEmpty());
    }

    @Test
    public void helpShowsItsScrollableMessage() {
        Shadows.shadowOf(activity).clickMenuItem(R.id.help);
        idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.valrarel.zdialog.R.id.tvAlertMessage);
        assertTrue(message.getText().toString().contains("zfont_vivo.sh"));
        assertTrue(message.getHeight() > message.getTotalPaddingTop() + message.getTotalPaddingBottom());
    }

    // --- helpers ---

    /** The screen the nav host shows. */
    private Fragment page() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void pair(PairingADBFragment pairing, String code) {
        int before = adbd.pairingResults().size();
        pairing.getBinding().portNumberEditText.setText(String.valueOf(adbd.pairingPort()));
        pairing.getBinding().pairingCodeEditText.setText(code);
        pairing.getBinding().pairBtn.performClick();
        waitFor(() -> adbd.pairingResults().size() > before && !pairing.getPairingInProgress());
    }

    /** Types the port into the open port dialog and presses OK. */
    private void typePort(int port) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.port_input)).setText(String.valueOf(port));
        button(DialogInterface.BUTTON_POSITIVE);
    }

    private static void button(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return view == null ? null : view.getText().toString();
    }

    private String text(int id) {
        TextView view = page().requireView().findViewById(id);
        return view.getText().toString();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; dialog: " + message());
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
