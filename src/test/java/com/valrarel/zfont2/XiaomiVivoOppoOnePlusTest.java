package com.valrarel.zfont2;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.Service.OppoFontService;
import com.valrarel.zfont2.pluginInstaller.WirelressADBMainActivity;
import com.valrarel.zfont2.ui.oppo.SupportDaiCharactersActivity;
import com.valrarel.zfont2.ui.preview.PreviewActivity;
import com.valrarel.zfont2.utils.fontchanger.OppoAndRealme.OppoAndRealmeFontChanger;
import com.valrarel.zfont2.utils.fontchanger.Vivo.ShellVivoFont;
import com.valrarel.zfont2.utils.fontchanger.Vivo.VivoFontInstaller;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import stubs.server.ShizukuStandIn;
import stubs.server.ThemeAppsStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The Xiaomi, vivo, Oppo/Realme and OnePlus installers, from the preview's Install button. */
@RunWith(RobolectricTestRunner.class)
public class XiaomiVivoOppoOnePlusTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String manufacturer = Build.MANUFACTURER;
    private final int sdk = Build.VERSION.SDK_INT;
    private final boolean revocableFd = ReflectionHelpers.getStaticField(PackageInstaller.class, "ENABLE_REVOCABLE_FD");
    private File font;
    private byte[] fontBytes;

    @Before
    public void setUp() throws Exception {
        fontBytes = Files.readAllBytes(Paths.get("stubs/server/data/fonts/DejaVuSansMono-Bold.ttf"));
        font = new File(app.getFilesDir(), "dl/Mono Bold.ttf");
        font.getParentFile().mkdirs();
        Files.write(font.toPath(), fontBytes);
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        ReflectionHelpers.setStaticField(PackageInstaller.class, "ENABLE_REVOCABLE_FD", revocableFd);
    }

    @Test
    public void xiaomiThemeReachesTheThemeManager() throws Exception {
        ThemeAppsStandIn.installXiaomiThemeManager(app);
        install("Xiaomi");
        chooseItem(0); // Apply the theme
        Intent apply = waitForActivity();
        assertEquals("com.android.thememanager.ApplyThemeForScreenshot", apply.getComponent().getClassName());
        try (ZipFile theme = new ZipFile(apply.getStringExtra("theme_file_path"))) {
            assertTrue(apply.getStringExtra("theme_file_path").endsWith("/Mono Bold.mtz"));
            assertArrayEquals(fontBytes, read(theme, "fonts/Roboto-Regular.ttf"));
            assertTrue(new String(read(theme, "description.xml"), "UTF-8").contains("<title>Mono Bold</title>"));
        }
    }

    @Test
    public void vivoThemeAppIsInstalledThroughShizuku() throws Exception {
        // Android 10, theme app installed by the user but its font folder not made yet.
        File apk = new File(app.getFilesDir(), "iTheme.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(new byte[64]);
        }
        ThemeAppsStandIn.installVivoThemeApp(app, "9.3.1.0", apk.getPath(), 29);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        install("vivo");
        Intent installer = waitForActivity();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        assertEquals(WirelressADBMainActivity.class.getName(), installer.getComponent().getClassName());
        String script = new String(Files.readAllBytes(ShellVivoFont.scriptFile.toPath()), "UTF-8");
        assertTrue(script.contains("BASE_APK=\"" + apk.getPath() + "\""));

        ShizukuStandIn shizuku = ShizukuStandIn.install(app.getPackageName(), new File(app.getCacheDir(), "sessions"), true);
        WirelressADBMainActivity screen = Robolectric.buildActivity(WirelressADBMainActivity.class, installer).setup().get();
        idle();
        screen.findViewById(R.id.start_button).performClick(); // Install with Shizuku: the broken APK is refused
        waitFor(() -> shizuku.calls().stream().anyMatch(c -> c.startsWith("commit 1")));
        assertTrue(shizuku.calls().toString(), shizuku.calls().contains("createSession 1 installer=com.android.shell user=0 mode=1"));
        assertTrue(shizuku.calls().toString(), shizuku.calls().contains("commit 1 files=1 bytes=" + apk.length()
                + " INSTALL_PARSE_FAILED_UNEXPECTED_EXCEPTION: Failed to parse " + new File(shizuku.sessionDir, "session-1-iTheme.apk")));
        assertTrue(!screen.isFinishing());

        ThemeAppsStandIn.buildVivoThemeApk(apk, "9.3.1.0", 29);
        screen.findViewById(R.id.start_button).performClick(); // again, with a well-formed build
        waitFor(screen::isFinishing);
        File installed = new File(shizuku.sessionDir, "session-2-iTheme.apk");
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(installed.toPath()));
        assertEquals(installed.getPath(), app.getPackageManager().getApplicationInfo("com.bbk.theme", 0).sourceDir);
        Intent preview = waitForActivity(); // the font opens; Install now puts it in the theme app's folder
        Robolectric.buildActivity(PreviewActivity.class, preview).setup().get().findViewById(R.id.action_button).performClick();
        assertEquals("com.bbk.theme", waitForActivity().getComponent().getPackageName());
        assertArrayEquals(fontBytes, Files.readAllBytes(new File(VivoFontInstaller.themeFontDir, "Mono Bold.ttf").toPath()));
    }

    @Test
    public void oppoServiceCopiesTheFontIntoTheThemeFolder() throws Exception {
        ThemeAppsStandIn.installOppoThemeStore(app, "com.heytap.themestore");
        install("OPPO");
        chooseItem(0); // Theme Store
        assertEquals("com.heytap.themestore", waitForActivity().getComponent().getPackageName());
        Intent start = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(OppoFontService.class.getName(), start.getComponent().getClassName());

        ServiceController<OppoFontService> controller = Robolectric.buildService(OppoFontService.class, start).create().startCommand(0, 1);
        OppoFontService service = controller.get();
        assertNotNull(Shadows.shadowOf(service).getLastForegroundNotification());
        File copy = new File(OppoAndRealmeFontChanger.themeDir + "font/Mono Bold.ttf");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(!copy.exists() && !Shadows.shadowOf(service).isStoppedBySelf()); // waits for the store's folder
        new File(OppoAndRealmeFontChanger.themeDir).mkdirs();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertArrayEquals(fontBytes, Files.readAllBytes(copy.toPath()));
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void onePlusPackageIsMadeAndTheGuideOpens() throws Exception {
        install("OnePlus");
        Intent guide = waitForActivity();
        assertEquals(SupportDaiCharactersActivity.class.getName(), guide.getComponent().getClassName());
        assertArrayEquals(fontBytes, Files.readAllBytes(Paths.get(guide.getStringExtra("PATH"))));
        SupportDaiCharactersActivity activity = Robolectric.buildActivity(SupportDaiCharactersActivity.class, guide).setup().get();
        assertTrue(!activity.isFinishing());
        assertTrue(((android.widget.TextView) activity.findViewById(R.id.sub1)).getText().toString().contains("Mono Bold"));
    }

    // --- helpers ---

    /** Opens the downloaded font's preview on a device of this maker and taps Install. */
    private void install(String maker) {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);
        OnlineFontItem item = new OnlineFontItem("Mono Bold", "DejaVuSansMono-Bold.ttf", font.getName());
        item.setFilePath(font.getParent());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(app, PreviewActivity.class).putExtra("app_send_object", item)).setup().get();
        idle();
        ((Button) preview.findViewById(R.id.action_button)).performClick();
        idle();
    }

    private static void chooseItem(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getListView().performItemClick(null, position, position);
        idle();
    }

    private Intent waitForActivity() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static byte[] read(ZipFile zip, String name) throws Exception {
        ZipEntry entry = zip.getEntry(name);
        assertNotNull(name, entry);
        try (InputStream in = zip.getInputStream(entry)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
