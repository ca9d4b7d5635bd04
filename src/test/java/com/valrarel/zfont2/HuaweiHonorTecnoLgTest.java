package com.valrarel.zfont2;

import static com.valrarel.zfont2.SamsungTest.fontFile;
import static com.valrarel.zfont2.SamsungTest.idle;
import static com.valrarel.zfont2.SamsungTest.nextStarted;
import static com.valrarel.zfont2.SamsungTest.preview;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.valrarel.zfont2.ui.preview.PreviewActivity;
import com.valrarel.zfont2.utils.truetypeparser.FontFileReader;
import com.valrarel.zfont2.utils.truetypeparser.TTFFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import stubs.server.ExternalStorageDocumentsStandIn;
import stubs.server.StubServer;
import stubs.server.ThemeAppsStandIn;

/** Huawei, Honor, Tecno/Infinix and LG, each from the preview's install action; and the TrueType reader. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiHonorTecnoLgTest {
    private final String maker = Build.MANUFACTURER;

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(50), idle())
            assertTrue("timed out", System.currentTimeMillis() < end);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static File storage(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    static void assertThemeHolds(File theme, File font) throws Exception {
        try (ZipFile zip = new ZipFile(theme)) {
            assertEquals(font.length(), zip.getEntry("fonts/DroidSansChinese.ttf").getSize());
            assertNotNull(zip.getEntry("fonts/pic_font_default.jpg"));
            assertNotNull(zip.getEntry("preview/cover.jpg"));
            assertNotNull(zip.getEntry("description.xml"));
        }
    }

    @Test
    public void huaweiBuildsThemeIntoGrantedFolderAndOpensThemeManager() throws Exception {
        File font = fontFile();
        PreviewActivity preview = preview("HUAWEI", 0, font);
        ThemeAppsStandIn.installHuaweiThemeManager(preview);
        ExternalStorageDocumentsStandIn.grantTree(preview, "Huawei");
        preview.binding.actionButton.performClick();
        idle();
        dialog().getListView().performItemClick(null, 0, 0);
        File theme = storage("Huawei/Themes/My Font_ThemeByzFont.hwt");
        waitFor(() -> dialog().getButton(DialogInterface.BUTTON_POSITIVE) != null
                && preview.getString(R.string.open_theme_manager).contentEquals(dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText()));
        assertThemeHolds(theme, font);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("com.huawei.android.thememanager.HwThemeManagerActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void honorAsksForThemeManagerFolderThenAddsThemeThere() throws Exception {
        File font = fontFile();
        PreviewActivity preview = preview("HONOR", 0, font);
        ExternalStorageDocumentsStandIn.register(preview);
        preview.binding.actionButton.performClick();
        idle();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity shadow = Shadows.shadowOf(preview);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(
                ExternalStorageDocumentsStandIn.treeOf("Android/data/com.hihonor.android.thememanager")));
        File theme = storage("Android/data/com.hihonor.android.thememanager/files/Download/Honor/Themes/My Font_ThemeByzFont.hwt");
        waitFor(() -> preview.getString(R.string.zappname_reboot).contentEquals(dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText()));
        assertThemeHolds(theme, font);
    }

    @Test
    public void tecnoCopiesFontIntoMagicFontsFolder() throws Exception {
        File font = fontFile();
        PreviewActivity preview = preview("TECNO", 0, font);
        ExternalStorageDocumentsStandIn.grantTree(preview, "MagicFonts");
        preview.binding.actionButton.performClick();
        idle();
        dialog().getListView().performItemClick(null, 0, 0);
        File copied = storage("MagicFonts/download/fonts/en/zfont/font.ttf");
        Intent[] fontApp = new Intent[1];
        waitFor(() -> (fontApp[0] = nextStarted()) != null);
        assertEquals("com.transsion.magicfont", fontApp[0].getComponent().getPackageName());
        assertArrayEquals(Files.readAllBytes(font.toPath()), Files.readAllBytes(copied.toPath()));
    }

    @Test
    public void lgRenamesFontWithSpecialNameAndInstallsTheConvertedPackage() throws Exception {
        File font = fontFile();
        TTFFile named = new TTFFile();
        named.renameTo = "Déjà-Vu 2";
        named.fontFile = new FontFileReader(new FileInputStream(font));
        named.readFont();
        named.renameFont();
        Files.write(font.toPath(), named.fontFile.getAllBytes());
        PreviewActivity preview = preview("LGE", 0, font);
        StubServer server = StubServer.start(8080, Paths.get("stubs/server/data"));
        try {
            // The converter has no package for the font's hash, takes the upload and answers where
            // its package is; the app fetches it and offers to install it. A second time, the hash finds it.
            for (int i = 0; i < 2; i++) {
                if (i > 0) dialog().dismiss();
                preview.binding.actionButton.performClick();
                waitFor(() -> dialog().isShowing() && dialog().getButton(DialogInterface.BUTTON_POSITIVE) != null
                        && preview.getString(R.string.install).contentEquals(dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText()));
            }
            assertTrue(server.requests().get(0).startsWith("GET /lg/?file_md5="));
            assertEquals("POST /lg", server.requests().get(1));
            assertTrue(server.requests().get(2).startsWith("GET /lg/package/"));
            assertEquals(server.requests().subList(0, 1), server.requests().subList(3, 4));
            assertEquals(5, server.requests().size());
            // Install hands the package to zFile, which is not installed here: the app asks for it.
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals("Install zFile", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

            // A file that is no font is refused, and nothing is sent.
            Files.write(font.toPath(), "no font".getBytes());
            preview.binding.actionButton.performClick();
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Not a TrueType or OpenType font", ShadowToast.getTextOfLatestToast());
            assertEquals(5, server.requests().size());
        } finally {
            server.stop();
        }
        File[] renamed = preview.getCacheDir().listFiles((dir, name) -> name.startsWith("font") && name.endsWith("ttf"));
        assertEquals(Collections.singleton("DjVu2"), TTFFile.open(renamed[0]).getFamilyNames());
        // The stand-in serves the uploaded font itself as LG's package.
        assertArrayEquals(Files.readAllBytes(renamed[0].toPath()), Files.readAllBytes(new File(preview.getCacheDir(), "lg.apk").toPath()));
    }

    @Test
    public void trueTypeReaderReadsNamesAndRenamesWithValidChecksum() throws Exception {
        File font = new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf");
        TTFFile ttf = TTFFile.open(font);
        assertEquals(Collections.singleton("DejaVu Sans"), ttf.getFamilyNames());
        assertEquals("DejaVu Sans", ttf.getFullName());
        assertEquals("Book", ttf.getSubFamilyName());
        assertEquals("DejaVuSans", ttf.getPostScriptName());

        ttf.renameTo = "Zed Sans";
        ttf.replaceAllNames = true;
        ttf.renameFont();
        File out = File.createTempFile("renamed", ".ttf");
        Files.write(out.toPath(), ttf.fontFile.getAllBytes());
        TTFFile renamed = TTFFile.open(out);
        assertEquals(Collections.singleton("Zed Sans"), renamed.getFamilyNames());
        assertEquals("Zed Sans", renamed.getFullName());
        assertEquals("Zed Sans", renamed.getPostScriptName());
        assertEquals("Book", renamed.getSubFamilyName());
        // A whole font sums to 0xB1B0AFBA once head.checkSumAdjustment is set right.
        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(out.toPath()));
        int sum = 0;
        while (bytes.remaining() >= 4) sum += bytes.getInt();
        assertEquals(0, bytes.remaining());
        assertEquals(0xB1B0AFBA, sum);
        out.delete();
    }
}
