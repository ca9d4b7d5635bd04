package com.valrarel.zfont2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.android.apksig.ApkVerifier;
import com.android.apksig.apk.ApkUtils;
import com.android.apksig.util.DataSources;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.ui.oneui.OneUiAllActivity;
import com.valrarel.zfont2.ui.preview.PreviewActivity;
import com.valrarel.zfont2.utils.fontchanger.FontChangingUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipFile;

/** Samsung: the preview's FlipFont choice opens the OneUI screen, which builds a signed font APK. */
@RunWith(RobolectricTestRunner.class)
public class SamsungTest {
    private final String maker = Build.MANUFACTURER;

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static File fontFile() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl");
        dir.mkdirs();
        File font = new File(dir, "My Font.ttf");
        Files.copy(Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"), font.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return font;
    }

    /** The preview of a downloaded font on the given maker's device, with the given changing mode. */
    static PreviewActivity preview(String maker, int mode, File font) {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);
        FontChangingUtils.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("zfont_changing_mode", 0);
        FontChangingUtils.preferences.edit().putInt("zfont_changing_mode", mode).commit();
        OnlineFontItem item = new OnlineFontItem("My Font", "my_font.ttf", font.getName());
        item.setFilePath(font.getParent());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                new Intent().putExtra("app_send_object", item)).setup().get();
        idle();
        return preview;
    }

    @Test
    public void flipFontBuildsSignedApkAndHandsItToFontInstaller() throws Exception {
        File font = fontFile();
        PreviewActivity preview = preview("samsung", 0, font);
        preview.binding.actionButton.performClick();
        idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, 0, 0);
        idle();
        Intent oneUi = nextStarted();
        assertEquals(OneUiAllActivity.class.getName(), oneUi.getComponent().getClassName());

        OneUiAllActivity activity = Robolectric.buildActivity(OneUiAllActivity.class, oneUi).setup().get();
        for (long end = System.currentTimeMillis() + 20000; activity.binding.primaryList.getAdapter() == null && System.currentTimeMillis() < end; Thread.sleep(50)) idle();
        idle();
        File apk = activity.generator.baseApkFile;
        try (ZipFile zip = new ZipFile(apk)) {
            assertNotNull(zip.getEntry("AndroidManifest.xml"));
            assertEquals(font.length(), zip.getEntry("assets/fonts/MyFont.ttf").getSize());
            assertNotNull(zip.getEntry("assets/xml/MyFont.xml"));
            assertNotNull(zip.getEntry("META-INF/MANIFEST.MF"));
        }
        ApkVerifier.Result result = new ApkVerifier.Builder(apk).build().verify();
        assertTrue(result.getErrors().toString(), result.isVerified());
        assertTrue(result.isVerifiedUsingV1Scheme());
        assertEquals("com.monotype.android.font.myfont", ApkUtils.getPackageNameFromBinaryAndroidManifest(
                ApkUtils.getAndroidManifest(DataSources.asDataSource(new RandomAccessFile(apk, "r")))));

        activity.binding.primaryList.measure(0, 0);
        activity.binding.primaryList.layout(0, 0, 1000, 2000);
        activity.binding.primaryList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.sec.android.app.fontapplistfota", install.getComponent().getPackageName());
    }

    @Test
    public void otherMakerGetsNoFlipFontButTheSettingsChoiceOpensDisplaySettings() throws Exception {
        PreviewActivity preview = preview("xiaomi", 1, fontFile());
        preview.binding.actionButton.performClick();
        idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, 0, 0);
        idle();
        assertNull(nextStarted());
        assertEquals(String.format(preview.getString(R.string.fontinst_error_dev_must), "SAMSUNG"), ShadowToast.getTextOfLatestToast());
        preview.binding.actionButton.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals(android.provider.Settings.ACTION_DISPLAY_SETTINGS, nextStarted().getAction());
    }
}
