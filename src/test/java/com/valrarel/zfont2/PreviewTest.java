package com.valrarel.zfont2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.downloader.ZDownloadService;
import com.valrarel.zfont2.ui.MainActivity;
import com.valrarel.zfont2.ui.magisk.MagiskActivity;
import com.valrarel.zfont2.ui.preview.PreviewActivity;
import com.valrarel.zfont2.utils.fontchanger.FontChangingUtils;
import com.valrarel.zfont2.utils.fontchanger.Vivo.VivoFontInstaller;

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
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import stubs.server.StubServer;

/** Preview a font and choose how to change the system font. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    private static StubServer server;
    private String maker;

    @BeforeClass
    public static void startServer() throws Exception {
        try {
            server = StubServer.start(8080, Paths.get("stubs/server/data"));
        } catch (BindException running) {
            // The start's stub server already serves the same data on this port.
        }
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) server.stop();
    }

    @Before
    public void setUp() {
        maker = Build.MANUFACTURER;
        // The static preferences would otherwise still point at the previous test's application.
        FontChangingUtils.preferences = null;
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static File fontFile(String name) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "in");
        dir.mkdirs();
        File f = new File(dir, name);
        Files.copy(Paths.get("stubs/server/data/fonts/DejaVuSerif.ttf"), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return f;
    }

    private static PreviewActivity open(OnlineFontItem item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("app_send_object", item);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    private static OnlineFontItem localItem(File f) {
        OnlineFontItem item = new OnlineFontItem("Serif Test", null, f.getName());
        item.filePath = f.getParent();
        return item;
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static Dialog clickInstall(PreviewActivity activity) {
        activity.binding.actionButton.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void fileOpenedWithTheAppShowsItsPreviewInThatFont() throws Exception {
        File font = fontFile("Opened.ttf");
        Intent main = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(font));
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            idle();
            next = Shadows.shadowOf(mainActivity).getNextStartedActivity();
            if (next != null && !PreviewActivity.class.getName().equals(next.getComponent().getClassName())) next = null;
        }
        assertNotNull("the imported file opens the preview", next);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, next).setup().get();
        assertTrue(preview.fontFile.exists());
        assertEquals(View.VISIBLE, preview.binding.contentLayout.getVisibility());
        assertEquals(View.GONE, preview.binding.webView.getVisibility());
        assertEquals("Opened", preview.binding.nameText.getText().toString());
        Typeface shown = preview.binding.styleText.getTypeface();
        assertNotNull(shown);
        assertNotEquals(Typeface.DEFAULT, shown);
        assertEquals("Install", preview.binding.actionButton.getText().toString());
    }

    @Test
    public void onlineFontShowsWebPreviewThenDownloadsAndShowsItLocally() throws Exception {
        OnlineFontItem item = new OnlineFontItem("DejaVu Serif", "DejaVuSerif.ttf", "DejaVuSerif.ttf");
        item.label = "Serif";
        item.size = "372 KB";
        PreviewActivity activity = open(item);
        assertEquals(View.VISIBLE, activity.binding.webView.getVisibility());
        assertEquals(View.GONE, activity.binding.contentLayout.getVisibility());
        String page = Shadows.shadowOf(activity.binding.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("src: url('" + item.getFullUrl() + "')"));

        activity.binding.actionButton.performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent start = Shadows.shadowOf(app).getNextStartedService();
        assertEquals("action_start", start.getAction());
        assertEquals(item, start.getSerializableExtra("sample_send_object"));
        Robolectric.buildService(ZDownloadService.class, start).create().startCommand(0, 1);
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end
                && activity.binding.contentLayout.getVisibility() != View.VISIBLE; Thread.sleep(50)) idle();
        assertTrue(activity.fontFile.exists());
        assertEquals(View.VISIBLE, activity.binding.contentLayout.getVisibility());
        assertEquals("Install", activity.binding.actionButton.getText().toString());
    }

    @Test
    public void chosenChangingModeIsSavedReadBackAndUsed() throws Exception {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "samsung");
        OnlineFontItem item = localItem(fontFile("Mode.ttf"));
        PreviewActivity activity = open(item);
        activity.onOptionsItemSelected(Shadows.shadowOf(activity).getOptionsMenu().findItem(R.id.menu_select_changing_mode));
        idle();
        ListView modes = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(0, modes.getCheckedItemPosition());
        modes.performItemClick(null, 10, 10);
        idle();

        // A new screen reads the mode back, and the install action follows it whatever the maker.
        FontChangingUtils.preferences = null;
        PreviewActivity again = open(item);
        again.onOptionsItemSelected(Shadows.shadowOf(again).getOptionsMenu().findItem(R.id.menu_select_changing_mode));
        idle();
        assertEquals(10, ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        again.binding.actionButton.performClick();
        idle();
        Intent magisk = Shadows.shadowOf(again).getNextStartedActivity();
        assertEquals(MagiskActivity.class.getName(), magisk.getComponent().getClassName());
        assertEquals(again.fontFile.getPath(), magisk.getStringExtra("PATH"));
    }

    @Test
    public void installRoutesToTheInstallerOfTheDevicesMaker() throws Exception {
        OnlineFontItem item = localItem(fontFile("Route.ttf"));

        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "samsung");
        assertTrue(texts(clickInstall(open(item)).getWindow().getDecorView()).contains("Install on Samsung"));

        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Acme");
        assertTrue(texts(clickInstall(open(item)).getWindow().getDecorView()).contains("Device not detected"));

        // vivo with a user-installed theme app that takes outside fonts: the font goes into its
        // font folder and the theme app opens.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "vivo");
        ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo theme = new PackageInfo();
        theme.packageName = VivoFontInstaller.themePackage;
        theme.versionName = "9.1.0.0";
        theme.applicationInfo = new ApplicationInfo();
        theme.applicationInfo.packageName = theme.packageName;
        theme.applicationInfo.publicSourceDir = "/data/app/com.bbk.theme/base.apk";
        theme.applicationInfo.targetSdkVersion = 33;
        pm.installPackage(theme);
        ComponentName launcher = new ComponentName(theme.packageName, "com.bbk.theme.Theme");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
        PreviewActivity vivo = open(item);
        vivo.binding.actionButton.performClick();
        idle();
        assertTrue(new File(VivoFontInstaller.themeFontDir, "Serif Test.ttf").exists());
        assertEquals(theme.packageName, Shadows.shadowOf(vivo).getNextStartedActivity().getComponent().getPackageName());
    }
}
