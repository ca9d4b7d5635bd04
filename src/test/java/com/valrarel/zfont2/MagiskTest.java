package com.valrarel.zfont2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.topjohnwu.superuser.Shell;
import com.valrarel.zfont2.ui.magisk.MagiskActivity;
import com.valrarel.zfont2.ui.magisk.adapter.MagiskFontAdapter;
import com.valrarel.zfont2.ui.magisk.ui.MagiskEmojiFragment;
import com.valrarel.zfont2.ui.magisk.ui.MagiskFontFragment;
import com.valrarel.zfont2.utils.ZipUtils;
import com.valrarel.zfont2.utils.fontchanger.magisk.MagiskConstants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/** Magisk font and emoji modules, built into the chosen output folder, and flashed. */
@RunWith(RobolectricTestRunner.class)
public class MagiskTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private File outDir;

    /** The folder the user picks: a documents-style provider over a temporary folder, ids "primary:path". */
    public static class OutProvider extends ContentProvider {
        static File root;
        static File file(String id) { return new File(root, id.substring(id.indexOf(':') + 1)); }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            String id = DocumentsContract.getDocumentId(uri);
            String[] names = uri.getPath().endsWith("/children") ? file(id).list() : new String[]{null};
            MatrixCursor c = new MatrixCursor(new String[]{Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE});
            for (String name : names) {
                String child = name == null ? id : id + "/" + name;
                if (file(child).exists()) c.addRow(new Object[]{child, file(child).getName(), file(child).isDirectory() ? Document.MIME_TYPE_DIR : "application/zip"});
            }
            return c;
        }
        @Override public Bundle call(String method, String arg, Bundle in) {
            Uri uri = in.getParcelable("uri");
            String id = DocumentsContract.getDocumentId(uri) + "/" + in.getString(Document.COLUMN_DISPLAY_NAME);
            if (method.equals("android:deleteDocument")) file(DocumentsContract.getDocumentId(uri)).delete();
            else try { file(id).createNewFile(); } catch (IOException e) { return null; }
            Bundle out = new Bundle();
            out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, id));
            return out;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws IOException {
        OutProvider.root = tmp.newFolder("storage");
        outDir = new File(OutProvider.root, "Magisk");
        outDir.mkdirs();
        Robolectric.buildContentProvider(OutProvider.class).create("test.storage");
        Shell.requested.clear();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message() {
        TextView message = dialog().findViewById(R.id.tvAlertMessage);
        return dialog().isShowing() && message != null ? message.getText().toString() : "";
    }

    private static void press(int which) {
        dialog().getButton(which).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private File font(String name, String content) throws IOException {
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private AppCompatActivity start(File font) {
        Intent intent = new Intent(Robolectric.setupActivity(Activity.class), MagiskActivity.class)
                .putExtra("PATH", font.getPath()).putExtra("NAME", "My Font");
        AppCompatActivity activity = Robolectric.buildActivity(MagiskActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return (T) f;
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** "Okay" on the folder question, then the picker answers with the tree of storage/Magisk. */
    private Map<String, String> pickFolderAndReadZip(AppCompatActivity activity) throws Exception {
        press(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        Uri tree = DocumentsContract.buildTreeDocumentUri("test.storage", "primary:Magisk");
        File zip = new File(outDir, "My Font.zip");
        // the zip's stream (Robolectric's file descriptors need java.io opened to it)
        Shadows.shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(
                DocumentsContract.buildDocumentUriUsingTree(tree, "primary:Magisk/My Font.zip"), () -> {
                    try { return new FileOutputStream(zip); } catch (IOException e) { throw new UncheckedIOException(e); }
                });
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        await(() -> message().contains("generated"));
        Map<String, String> entries = new HashMap<>();
        try (ZipFile zf = new ZipFile(zip)) {
            for (ZipEntry e : java.util.Collections.list(zf.entries()))
                entries.put(e.getName(), new String(zf.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
        }
        return entries;
    }

    @Test
    public void fontModuleFromTwoFontsAndTheirTargetsIsWrittenToThePickedFolder() throws Exception {
        AppCompatActivity activity = start(font("MyFont.ttf", "FIRST"));
        MagiskFontFragment fragment = fragment(activity, MagiskFontFragment.class);
        // a second font through the "+" picker
        File second = font("Second.ttf", "SECOND");
        fragment.binding.backButton.performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(second)));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fragment.adapter.getItemCount());
        // the first font also replaces a system font typed in by hand
        fragment.binding.fontList.measure(1000, 2000);
        fragment.binding.fontList.layout(0, 0, 1000, 2000);
        ((MagiskFontAdapter.MyViewHolder) fragment.binding.fontList.findViewHolderForAdapterPosition(0)).binding.deleteButton.performClick();
        press(AlertDialog.BUTTON_NEUTRAL);
        ((TextView) dialog().findViewById(R.id.input_edit_text)).setText("NotoSerif-Regular.ttf");
        press(AlertDialog.BUTTON_POSITIVE);
        press(AlertDialog.BUTTON_POSITIVE);

        fragment.binding.installButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> zip = pickFolderAndReadZip(activity);

        assertTrue(zip.get("module.prop"), zip.get("module.prop").startsWith("id=myfont\nname=My Font\nversionCode=50\n"));
        assertTrue(zip.get("META-INF/com/google/android/update-binary").contains("install_module"));
        assertEquals("FIRST", zip.get("system/fonts/NotoSerif-Regular.ttf"));
        // both rows replace Roboto-Regular.ttf: the later row wins
        assertEquals("SECOND", zip.get("system/fonts/Roboto-Regular.ttf"));
    }

    @Test
    public void emojiTabBuildsTheEmojiModule() throws Exception {
        AppCompatActivity activity = start(font("MyEmoji.ttf", "EMOJI"));
        MagiskEmojiFragment fragment = fragment(activity, MagiskEmojiFragment.class);
        fragment.binding.applyButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> zip = pickFolderAndReadZip(activity);

        assertEquals("EMOJI", zip.get("system/fonts/NotoColorEmoji.ttf"));
        String script = zip.get("customize.sh");
        assertTrue(script, script.contains("DEF_FONT=\"All\"") && script.contains("TARGET_FONTS='Facebook Messenger'"));
        assertTrue(script.contains("SMART_MODE=1") && script.contains("ANDROID12_REPLACE=1"));
        assertTrue(zip.containsKey("module.prop") && zip.containsKey("META-INF/com/google/android/update-binary"));
    }

    @Test
    public void installAsksTheRootShellAndWithoutRootShowsTheLog() throws Exception {
        AppCompatActivity activity = start(font("MyFont.ttf", "FIRST"));
        fragment(activity, MagiskFontFragment.class).binding.installButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        pickFolderAndReadZip(activity);
        press(AlertDialog.BUTTON_NEGATIVE); // Install

        await(() -> message().contains("Installing"));
        String log = message();
        assertTrue(log, log.contains("- Module zip: Magisk/My Font.zip") && log.contains("- Installing My Font"));
        File flash = new File(activity.getCacheDir(), "flash");
        assertTrue(Shell.requested.toString(), Shell.requested.contains("sh " + flash + "/update-binary dummy 1 '" + flash + "/install.zip'"));
        // a failed install disables no other module
        assertFalse(Shell.requested.toString(), Shell.requested.toString().contains("/data/adb/modules"));
    }

    @Test
    public void unzipSkipsEntriesOutsideTheTargetAndModuleIdsFallBack() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (String name : new String[]{"../evil.sh", "fonts/a.ttf"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(1);
            }
        }
        File target = tmp.newFolder("target");
        ZipUtils.unzip(target, new ByteArrayInputStream(bytes.toByteArray()));
        assertTrue(new File(target, "fonts/a.ttf").isFile());
        assertFalse(new File(tmp.getRoot(), "evil.sh").exists());

        assertEquals("myfont.v2", MagiskConstants.toModuleId(" My Font.v2 "));
        assertEquals("by-zfont-" + ("9font".hashCode() * 31), MagiskConstants.toModuleId("9 font"));
    }
}
