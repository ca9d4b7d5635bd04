package com.valrarel.zfont2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.adapter.local.TaskAdapter;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.ui.MainActivity;
import com.valrarel.zfont2.ui.local.LocalFragment;
import com.valrarel.zfont2.ui.preview.PreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The local fonts screen, its tasks, the shared-file import and FontsProvider. */
@RunWith(RobolectricTestRunner.class)
public class LocalTest {
    private static final String AUTHORITY = "com.valrarel.zfont2.documents";
    private MainActivity main;
    private LocalFragment local;
    private File root;

    @Before
    public void setUp() {
        MyApplication.sharedPreferences.edit().putBoolean("term", true).putBoolean("whatNew50", true).commit();
        root = Constants.getFontsDir();
    }

    /** The system's storage documents provider over one folder: what DocumentFile asks of a picked tree. */
    public static class Storage extends ContentProvider {
        static File base;
        static File file(Uri uri) { return new File(base, DocumentsContract.getDocumentId(uri)); }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            boolean children = uri.getLastPathSegment().equals("children");
            for (File f : children ? file(uri).listFiles() : new File[]{file(uri)}) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++)
                    row[i] = projection[i].equals(DocumentsContract.Document.COLUMN_DOCUMENT_ID) ? base.toPath().relativize(f.toPath()).toString()
                            : projection[i].equals(DocumentsContract.Document.COLUMN_DISPLAY_NAME) ? f.getName()
                            : projection[i].equals(DocumentsContract.Document.COLUMN_MIME_TYPE) ? (f.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "application/octet-stream") : null;
                cursor.addRow(row);
            }
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException { return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY); }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue(done.getAsBoolean());
    }

    private static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private void openLocal(Intent intent) {
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.bottomNav.setSelectedItemId(R.id.localFragment);
        idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        local = (LocalFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (File f : local.displayedFiles) names.add(f.getName());
        return names;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private View row(String name) {
        return laidOut(local.binding.fontList).findViewHolderForAdapterPosition(names().indexOf(name)).itemView;
    }

    /** Opens the task window and runs its first task. */
    private void runFirstTask() {
        local.binding.menuButton.performClick();
        idle();
        RecyclerView tasks = laidOut((RecyclerView) local.tasksWindow.getContentView());
        ((TaskAdapter.MyViewHolder) tasks.findViewHolderForAdapterPosition(0)).binding.actionButton.performClick();
    }

    /** Long-presses a row and picks an entry of its menu (the looper is left to the caller). */
    private void rowMenu(String name, int label) {
        row(name).performLongClick();
        idle();
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getCount(); i++)
            if (items.getItemAtPosition(i).toString().equals(main.getString(label))) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
            }
    }

    private Intent pick(int item, Uri result) {
        local.binding.addButton.performClick();
        ((MenuBuilder) local.popupMenu.getMenu()).performItemAction(local.popupMenu.getMenu().getItem(item), 0);
        idle();
        Intent request = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().setData(result));
        return request;
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    @Test
    public void listsFolderOpensSubfolderAndFontPreviewAndBackGoesUp() throws Exception {
        write(new File(root, "Sub/Alpha.ttf"), "a");
        write(new File(root, "Beta.otf"), "b");
        write(new File(root, "notes.txt"), "n");
        openLocal(new Intent());
        assertTrue(names().contains("Sub") && names().contains("Beta.otf"));
        assertFalse(names().contains("notes.txt"));

        row("Sub").performClick();
        idle();
        assertEquals(List.of("Alpha.ttf"), names());
        assertEquals("Fonts > Sub", main.getTitle().toString());

        row("Alpha.ttf").performClick();
        idle();
        Intent preview = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        OnlineFontItem item = (OnlineFontItem) preview.getSerializableExtra("app_send_object");
        assertEquals("Alpha.ttf", item.fileName);

        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(root, local.viewModel.fontDirectory);
    }

    @Test
    public void importsAFileAndTheFontsOfAZip() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File zip = new File(cache, "Pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("fonts/Zed.ttf"));
            out.write(1);
            out.putNextEntry(new ZipEntry("readme.txt"));
            out.write(2);
        }
        openLocal(new Intent());

        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick(0, Uri.fromFile(write(new File(cache, "Picked.ttf"), "p"))).getAction());
        await(() -> names().contains("Picked.ttf"));
        assertTrue(new File(root, "Picked.ttf").isFile());

        pick(3, Uri.fromFile(zip));
        await(() -> new File(Constants.getExtractedDir(), "Zed.ttf").isFile());
        assertFalse(new File(Constants.getExtractedDir(), "readme.txt").exists());
    }

    @Test
    public void importsAFolderPickedFromStorage() throws Exception {
        Storage.base = new File(RuntimeEnvironment.getApplication().getCacheDir(), "storage");
        write(new File(Storage.base, "Src/Deep/Tree.ttf"), "t");
        write(new File(Storage.base, "Src/skip.txt"), "s");
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.android.externalstorage.documents";
        Storage storage = new Storage();
        storage.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(info.authority, storage);
        File in = new File(root, "In");
        in.mkdirs();
        openLocal(new Intent());
        row("In").performClick();
        idle();
        Uri tree = DocumentsContract.buildTreeDocumentUri(info.authority, "Src");
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick(1, tree).getAction());
        await(() -> names().contains("Src"));
        assertTrue(new File(in, "Src/Deep/Tree.ttf").isFile());
        assertFalse(new File(in, "Src/skip.txt").exists());
    }

    @Test
    public void taskQueueCopiesMovesAndExtractsIntoTheCurrentFolder() throws Exception {
        write(new File(root, "Copied.ttf"), "c");
        write(new File(root, "Moved.ttf"), "m");
        File zip = new File(root, "Arch.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("x/Inner.otf"));
            out.write(3);
        }
        File dest = new File(root, "Dest");
        dest.mkdirs();
        openLocal(new Intent());
        rowMenu("Copied.ttf", R.string.copy);
        rowMenu("Moved.ttf", R.string.move);
        rowMenu("Arch.zip", R.string.extract);
        idle();
        assertEquals(3, local.viewModel.tasks.getValue().size());

        row("Dest").performClick();
        idle();
        for (int i = 0; i < 3; i++) {
            runFirstTask();
            final int left = 2 - i;
            await(() -> local.viewModel.tasks.getValue().size() == left);
            local.tasksWindow.dismiss();
        }
        assertTrue(new File(dest, "Copied.ttf").isFile() && new File(root, "Copied.ttf").isFile());
        assertTrue(new File(dest, "Moved.ttf").isFile() && !new File(root, "Moved.ttf").exists());
        assertTrue(new File(dest, "Inner.otf").isFile());
        assertTrue(names().containsAll(List.of("Copied.ttf", "Moved.ttf", "Inner.otf")));
    }

    @Test
    public void aFolderTaskIsNotRunIntoItself() throws Exception {
        File box = new File(root, "Box");
        write(new File(box, "In.ttf"), "i");
        openLocal(new Intent());
        rowMenu("Box", R.string.copy);
        idle();
        row("Box").performClick();
        idle();
        runFirstTask();
        idle();
        assertEquals(main.getString(R.string.tasks_error, "Box", "Box"), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(box, "Box").exists());
        assertEquals(1, local.viewModel.tasks.getValue().size());

        // A sibling folder whose name begins with the task's folder name is another folder.
        new File(root, "Boxes").mkdirs();
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        row("Boxes").performClick();
        idle();
        runFirstTask();
        await(() -> new File(root, "Boxes/Box/In.ttf").isFile());
    }

    @Test
    public void searchFindsFontsByNameInTheWholeTree() throws Exception {
        write(new File(root, "Sub/Roboto-Bold.ttf"), "r");
        write(new File(root, "Arial.ttf"), "a");
        openLocal(new Intent());
        local.searchItem.expandActionView();
        SearchView search = (SearchView) local.searchItem.getActionView();
        search.setQuery("ROBO", false);
        idle();
        assertEquals(List.of("Roboto-Bold.ttf"), names());
        search.setQuery("", false);
        idle();
        assertEquals(local.currentDirFiles, local.displayedFiles);
    }

    @Test
    public void propertiesShowTheFileSize() throws Exception {
        write(new File(root, "Sized.ttf"), "0123456789");
        openLocal(new Intent());
        rowMenu("Sized.ttf", R.string.properties);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String size = Constants.formatFileSize(10);
        // The dialog's layout listener sizes its rows on every pass, so the looper never idles:
        // its tasks are run one by one.
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
                && !texts(dialog.getWindow().getDecorView(), new ArrayList<>()).contains(size); ) {
            if (looper.isIdle()) Thread.sleep(5);
            else looper.runOneTask();
        }
        assertTrue(texts(dialog.getWindow().getDecorView(), new ArrayList<>()).contains(size));
        assertTrue(texts(dialog.getWindow().getDecorView(), new ArrayList<>()).contains("Sized.ttf"));
    }

    @Test
    public void deleteWithUndoRestoresTheFile() throws Exception {
        File font = write(new File(root, "Gone.ttf"), "g");
        openLocal(new Intent());
        rowMenu("Gone.ttf", R.string.delete);
        idle();
        assertFalse(font.exists());
        assertFalse(names().contains("Gone.ttf"));

        main.findViewById(R.id.snackbar_action).performClick();
        idle();
        assertTrue(font.isFile());
        assertFalse(new File(root, "Gone.ttf.temp").exists());
        assertTrue(names().contains("Gone.ttf"));
    }

    @Test
    public void aSwipedRowWhoseFileCannotBeSetAsideIsDrawnAgain() throws Exception {
        File font = write(new File(root, "Gone.ttf"), "g");
        openLocal(new Intent());
        RecyclerView list = local.binding.fontList;
        int position = names().indexOf("Gone.ttf");
        RecyclerView.ViewHolder holder = laidOut(list).findViewHolderForAdapterPosition(position);
        List<Integer> redrawn = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count, Object payload) { redrawn.add(start); }
        });
        assertTrue(font.delete()); // another app removed it, so the rename fails
        ItemTouchHelper swipe = (ItemTouchHelper) list.getItemDecorationAt(0);
        ((ItemTouchHelper.Callback) ReflectionHelpers.getField(swipe, "mCallback")).onSwiped(holder, ItemTouchHelper.RIGHT);
        idle();
        assertTrue(names().contains("Gone.ttf"));
        assertEquals(List.of(position), redrawn);
    }

    @Test
    public void sharedFontIsImportedAndPreviewed() throws Exception {
        File shared = write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "Shared.ttf"), "s");
        openLocal(new Intent().putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared)));
        await(() -> new File(root, "Shared.ttf").isFile());
        Intent preview = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());

        // An upper-case extension is a font too, not an archive.
        File upper = write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "Upper.TTF"), "u");
        openLocal(new Intent().putExtra(Intent.EXTRA_STREAM, Uri.fromFile(upper)));
        await(() -> new File(root, "Upper.TTF").isFile());
    }

    @Test
    public void fontsProviderListsTheFolderOpensAFileAndRefusesPathsOutside() throws Exception {
        write(new File(root, "Shown.ttf"), "shown");
        new File(root, "Dir").mkdirs();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        List<String> listed = new ArrayList<>();
        try (Cursor c = resolver.query(DocumentsContract.buildChildDocumentsUri(AUTHORITY, "root:"), null, (Bundle) null, null)) {
            while (c.moveToNext())
                listed.add(c.getString(c.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DISPLAY_NAME)));
        }
        assertTrue(listed.containsAll(List.of("Shown.ttf", "Dir")));
        try (InputStream in = resolver.openInputStream(DocumentsContract.buildDocumentUri(AUTHORITY, "root:Shown.ttf"))) {
            assertArrayEquals("shown".getBytes(StandardCharsets.UTF_8), in.readAllBytes());
        }
        try {
            resolver.openInputStream(DocumentsContract.buildDocumentUri(AUTHORITY, "root:../Fonts2"));
            throw new AssertionError("opened a file outside the fonts folder");
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void removeAdsItemOfTheLocalScreenOpensTheStore() {
        openLocal(new Intent());
        Shadows.shadowOf(main).clickMenuItem(R.id.menu_ads);
        Intent store = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("com.example.zfont_noads"));
    }
}
