package com.valrarel.zfont2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrarel.zfont2.Ads.AdsUtils;
import com.valrarel.zfont2.ui.MainActivity;
import com.valrarel.zfont2.ui.settings.SettingsActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Settings from the menu, changelog and credits, update check, restore, no-ads. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static StubServer server;
    private static Path data, record;
    private final String manufacturer = Build.MANUFACTURER;
    private SettingsActivity.SettingsFragment fragment;

    /** The update server on its fixed address, with an update record that each test may change. */
    @BeforeClass
    public static void startServer() throws Exception {
        data = Files.createTempDirectory("update-data");
        record = Files.createDirectories(data.resolve("update")).resolve("update.properties");
        server = StubServer.start(8080, data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void openSettings() throws Exception {
        Files.copy(Paths.get("stubs/server/data/update/update.properties"), record, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        MyApplication.sharedPreferences.edit().putBoolean("term", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(main).clickMenuItem(R.id.settings);
        Intent settings = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        fragment = (SettingsActivity.SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    @After
    public void restoreMaker() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
    }

    private Dialog click(String key) {
        Dialog before = ShadowDialog.getLatestDialog();
        fragment.findPreference(key).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == before ? null : dialog;
    }

    private static Intent nextStarted() {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void clickButton(Dialog dialog, int which) {
        dialog.findViewById(which).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changelogAndCreditsShowTheirTextsAndLinks() {
        Dialog changelog = click("changelog");
        assertTrue(changelog.isShowing());
        assertTrue(shows(changelog.getWindow().getDecorView(), "Settings screen: changelog, credits"));

        click("credit_youtuber");
        assertTrue(nextStarted().getDataString().startsWith("https://www.youtube.com/channel/"));
        click("credit_font_porter");
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
    }

    @Test
    public void checkUpdateSaysLatestWhenServerVersionIsNotNewer() throws Exception {
        click("check_update");
        until(() -> ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "You already have latest version"));
        assertFalse(fragment.appUpdater.progressDialog.builder.dialog.isShowing());
    }

    @Test
    public void checkUpdateOffersNewerVersionAndOpensItsLink() throws Exception {
        Files.write(record, (new String(Files.readAllBytes(record)).replace("versionCode=50", "versionCode=51")
                .replace("versionName=5.0", "versionName=5.1")).getBytes());
        click("check_update");
        until(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                fragment.getString(R.string.update_available, "5.1")));
        clickButton(ShadowDialog.getLatestDialog(), android.R.id.button1);
        assertEquals("https://play.google.com/store/apps/details?id=com.valrarel.zfont2", nextStarted().getDataString());
    }

    @Test
    public void checkUpdateServerErrorTakesFailurePath() throws Exception {
        Files.delete(record);
        click("check_update");
        Dialog progress = fragment.appUpdater.progressDialog.builder.dialog;
        until(() -> !progress.isShowing());
        assertEquals(progress, ShadowDialog.getLatestDialog());
    }

    @Test
    public void restoreRunsTheStepsOfTheDevicesMaker() throws Exception {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        Dialog xiaomi = click("restore");
        assertTrue(shows(xiaomi.getWindow().getDecorView(), "search for Mi Lanting (Default) OR Roboto and"));
        clickButton(xiaomi, android.R.id.button1);
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, nextStarted().getAction());
        android.content.ClipboardManager clip = (android.content.ClipboardManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("Mi Lanting (Default) OR Roboto", clip.getPrimaryClip().getItemAt(0).getText().toString());

        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "OPPO");
        Dialog oppo = click("restore");
        assertNotSame(xiaomi, oppo);
        assertTrue(shows(oppo.getWindow().getDecorView(), "Theme Store"));
        clickButton(oppo, android.R.id.button1);
        Intent details = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.heytap.themestore", details.getDataString());
    }

    @Test
    public void noAdsOpensTheStoreLinkAndGrantsNothing() {
        click("header");
        assertEquals("market://details?id=com.example.zfont_noads", nextStarted().getDataString());
        assertTrue(AdsUtils.isAdsEnabled);
    }
}
