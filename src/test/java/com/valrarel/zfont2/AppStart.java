package com.valrarel.zfont2;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.AdbdStandIn;
import stubs.server.ExternalStorageDocumentsStandIn;
import stubs.server.ShizukuStandIn;
import stubs.server.ThemeAppsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * The program's start (README): Android is Robolectric here. It creates MyApplication from the
 * manifest, starts the launcher activity with the intent of -Dstart.args, follows every activity
 * the program starts, runs the main looper, prints the texts on the screen and writes
 * target/start.png. The screen is a phone's (411 x 891 dp). start.args is a '|'-separated list of steps:
 * action=, data=, type=, activity=, extra.NAME= (the first intent), maker=MANUFACTURER (the
 * device maker that the program reads from Build), storage=FOLDER (the folder that is the device's
 * shared storage, with the files it already holds), then click=TEXT (a view, dialog button, list
 * item or popup menu item showing TEXT), longclick=TEXT (a long press on it), swipe=TEXT (a finger
 * swiping the list row showing TEXT to the right), scroll=TEXT (the lists and pages on screen
 * scrolled step by step until a view showing TEXT is on screen), menu=TITLE (an options-menu item,
 * tapped), input=TEXT (typed into the focused field) or input=FIELD:TEXT (into the field with that
 * hint or id name), enter (the keyboard's action key), pick=PATH (the user picks that storage
 * folder or file in the picker the program opened; a PATH starting with / is a file or folder of
 * this machine, first put into the phone's Download folder), relaunch (the launcher again, with
 * the saved state kept), wait=SECONDS, shizuku (the user starts Shizuku), shizuku=allow or
 * shizuku=deny (the user's answer in Shizuku's permission dialog), adbd (the user turns wireless
 * debugging on; its pairing code and ports are printed), zfile (the user installs the file manager
 * that the app's "Install zFile" points to).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private final java.util.Map<String, ServiceController<? extends Service>> services = new java.util.HashMap<>();
    /** The folder or file picker the program opened last, and the activity that waits for its answer. */
    private Intent picker;
    private Activity pickerFor;
    private ShizukuStandIn shizuku;

    @Test
    public void start() throws Exception {
        String[] steps = System.getProperty("start.args", "").split("\\|");
        Intent intent = launcherIntent();
        List<String> actions = new ArrayList<>();
        for (String step : steps) {
            String s = step.trim();
            if (s.isEmpty()) continue;
            String key = s.contains("=") ? s.substring(0, s.indexOf('=')) : s;
            String value = s.contains("=") ? s.substring(s.indexOf('=') + 1) : "";
            switch (key) {
                case "action": intent.setAction(value); intent.removeCategory(Intent.CATEGORY_LAUNCHER); break;
                case "data": intent.setDataAndType(Uri.parse(value), intent.getType()); break;
                case "type": intent.setDataAndType(intent.getData(), value); break;
                case "maker":
                    ReflectionHelpers.setStaticField(android.os.Build.class, "MANUFACTURER", value);
                    // The maker's own theme app, which its phones come with.
                    if (value.equals("HUAWEI")) ThemeAppsStandIn.installHuaweiThemeManager(RuntimeEnvironment.getApplication());
                    if (value.equals("Xiaomi")) ThemeAppsStandIn.installXiaomiThemeManager(RuntimeEnvironment.getApplication());
                    if (value.matches("OPPO|realme")) ThemeAppsStandIn.installOppoThemeStore(RuntimeEnvironment.getApplication(), "com.heytap.themestore");
                    if (value.equals("vivo")) vivoSystemThemeApp(new File("/system/app/BBKTheme/BBKTheme.apk"));
                    break;
                case "storage": ShadowEnvironment.setExternalStorageDirectory(Paths.get(value)); break;
                case "activity": intent.setClassName(RuntimeEnvironment.getApplication(),
                        value.startsWith(".") ? "com.valrarel.zfont2" + value : value); break;
                default:
                    if (key.startsWith("extra.")) {
                        String name = key.substring(6);
                        if (name.equals(Intent.EXTRA_STREAM)) intent.putExtra(name, Uri.parse(value));
                        else intent.putExtra(name, value);
                    } else actions.add(s);
            }
        }
        ExternalStorageDocumentsStandIn.register(RuntimeEnvironment.getApplication());
        launch(intent);
        for (String s : actions) {
            String key = s.contains("=") ? s.substring(0, s.indexOf('=')) : s;
            String value = s.contains("=") ? s.substring(s.indexOf('=') + 1) : "";
            System.out.println("== step: " + s);
            switch (key) {
                case "click": if (!click(value)) System.out.println("no view shows: " + value); break;
                case "longclick": if (!longClick(value)) System.out.println("no view shows: " + value); break;
                case "swipe": if (!swipe(value)) System.out.println("no list row shows: " + value); break;
                case "scroll": if (!scroll(value)) System.out.println("scrolled to no view showing: " + value); break;
                case "menu": menu(value); break;
                case "input": input(value); break;
                case "enter": enter(); break;
                case "relaunch": launch(launcherIntent()); break;
                case "wait": run(Double.parseDouble(value)); break;
                case "pick": pick(value); break;
                case "shizuku":
                    if (value.isEmpty()) shizuku = ShizukuStandIn.install(RuntimeEnvironment.getApplication().getPackageName(),
                            new File(RuntimeEnvironment.getApplication().getCacheDir(), "sessions"), false);
                    else if (shizuku != null) shizuku.answerPermission(value.equals("allow"));
                    break;
                case "zfile": ThemeAppsStandIn.installFileManager(RuntimeEnvironment.getApplication()); break;
                case "adbd":
                    // Fixed code and ports, so that one run's steps can type what the phone shows.
                    String code = "270513";
                    AdbdStandIn adbd = new AdbdStandIn(code, 37251, 41379);
                    System.out.println("wireless debugging: pairing code " + code + ", pairing port " + adbd.pairingPort()
                            + ", IP address & port 127.0.0.1:" + adbd.connectPort());
                    break;
                default: System.out.println("unknown step: " + s);
            }
            follow();
            if (shizuku != null && shizuku.permissionAsked != null) System.out.println("Shizuku asks: allow the app? (shizuku=allow or shizuku=deny)");
        }
        report();
    }

    /**
     * vivo's i Theme, preinstalled: the phone's system partition is this machine's /system, where
     * its APK is built when missing (which takes root here); without it, the program finds no APK.
     */
    private static void vivoSystemThemeApp(File apk) throws Exception {
        ThemeAppsStandIn.installVivoThemeApp(RuntimeEnvironment.getApplication(), "9.3.1.0", apk.getPath(), 35);
        if (!apk.exists() && (apk.getParentFile().mkdirs() || apk.getParentFile().isDirectory()))
            ThemeAppsStandIn.buildVivoThemeApk(apk, "9.3.1.0", 35);
        System.out.println("i Theme's APK at " + apk + (apk.exists() ? "" : ": none (this machine's /system can't be written)"));
    }

    private static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(RuntimeEnvironment.getApplication(), "com.valrarel.zfont2.ui.StartingActivity");
        return intent;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        controllers.add(Robolectric.buildActivity(cls, intent).setup());
        follow();
    }

    /** Runs the looper for a while, then starts whatever activity or service the program asked for. */
    @SuppressWarnings("unchecked")
    private void follow() throws Exception {
        run(2);
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals("com.valrarel.zfont2")) {
                System.out.println("started outside the app: " + next.toUri(0));
                if (next.getAction() != null && next.getAction().matches(".*(OPEN_DOCUMENT(_TREE)?|GET_CONTENT)")) {
                    picker = next;
                    pickerFor = top();
                }
                continue;
            }
            System.out.println("started: " + next.getComponent().getShortClassName() + " " + next.toUri(0));
            launch(next);
        }
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            System.out.println("service: " + next.toUri(0));
            ServiceController<? extends Service> service = services.get(next.getComponent().getClassName());
            if (service == null) services.put(next.getComponent().getClassName(), service =
                    Robolectric.buildService((Class<? extends Service>) Class.forName(next.getComponent().getClassName())).create());
            service.withIntent(next).startCommand(0, services.size());
            run(1);
        }
    }

    private static void run(double seconds) throws InterruptedException {
        org.robolectric.shadows.ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            // The looper's clock moves on as time passes, so delayed tasks and timeouts come due;
            // its tasks run one by one, as a screen that lays itself out on every pass never idles.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(50));
            while (!looper.isIdle() && System.currentTimeMillis() < end) looper.runOneTask();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    private Activity top() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /** The top activity's windows, top first: its popup menus and windows, its dialogs, its own. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        Activity a = top();
        if (a == null) return windows;
        List<View> added = ((ShadowWindowManagerImpl) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(WindowManager.class))).getViews();
        for (boolean popups : new boolean[]{true, false}) {
            for (int i = added.size() - 1; i >= 0; i--) {
                View window = added.get(i);
                Context owner = window.getContext();
                while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
                if (popup(window) == popups && owner == a && window != a.getWindow().getDecorView()) windows.add(window);
            }
        }
        windows.add(a.getWindow().getDecorView());
        return windows;
    }

    private static boolean popup(View window) {
        int type = ((WindowManager.LayoutParams) window.getLayoutParams()).type;
        return type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
    }

    /** The first visible view that passes the test, in the windows top first. */
    private View find(Predicate<View> test) {
        for (View window : windows()) {
            View found = find(window, test);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, Predicate<View> test) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Predicate<View> showing(String text) {
        return view -> view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())
                || text.equalsIgnoreCase(String.valueOf(view.getContentDescription()));
    }

    private static boolean onScreen(View view) {
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private boolean click(String text) {
        View target = find(showing(text));
        if (target == null) return false;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                return list.performItemClick(target, position, list.getItemIdAtPosition(position));
            }
            target = (View) target.getParent();
        }
        return target.performClick();
    }

    private boolean longClick(String text) {
        View target = find(showing(text));
        while (target != null && !target.isLongClickable()) target = target.getParent() instanceof View ? (View) target.getParent() : null;
        return target != null && target.performLongClick();
    }

    /** A finger down on the list row showing TEXT, moving right across the list, and up: what the list's swipe handler reads. */
    private boolean swipe(String text) {
        View row = find(showing(text));
        while (row != null && !(row.getParent() instanceof RecyclerView)) row = row.getParent() instanceof View ? (View) row.getParent() : null;
        if (row == null) return false;
        RecyclerView list = (RecyclerView) row.getParent();
        float x = row.getX() + row.getWidth() / 10f, y = row.getY() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + 20 * i, action, x + Math.min(i, 10) * row.getWidth() / 10f, y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        return true;
    }

    /**
     * Scrolls the lists and pages on screen a third of their size at a time, down (then right, in
     * a row), and then back, running the looper in between, until a view showing TEXT is on screen.
     */
    private boolean scroll(String text) throws InterruptedException {
        for (int dir : new int[]{1, -1}) {
            for (int step = 0, waited = 0; step < 300 && !onScreen(find(showing(text))); step++) {
                View list = find(scrolling(dir, true));
                if (list == null) list = find(scrolling(dir, false));
                if (list == null) {
                    // At the end: the next page the list asked for may still be coming.
                    if (dir < 0 || waited++ > 0) break;
                    run(1);
                    continue;
                }
                waited = 0;
                int dy = list.canScrollVertically(dir) ? dir * list.getHeight() / 3 : 0;
                if (list instanceof AbsListView) ((AbsListView) list).scrollListBy(dy);
                else list.scrollBy(dy == 0 ? dir * list.getWidth() / 3 : 0, dy);
                run(0.1);
            }
        }
        return onScreen(find(showing(text)));
    }

    /** A list or page on screen that can scroll (vertically or horizontally) in the direction; a pager's pages turn by its tabs. */
    private static Predicate<View> scrolling(int dir, boolean vertically) {
        return view -> (view instanceof RecyclerView && !(view.getParent() instanceof ViewPager2) || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof HorizontalScrollView || view instanceof AbsListView)
                && (vertically ? view.canScrollVertically(dir) : view.canScrollHorizontally(dir)) && onScreen(view);
    }

    /** Types into a field as the keyboard does, key by key, over the text it held: the focused one, or the one named by hint or id before ':'. */
    private void input(String value) {
        View field = null;
        int colon = value.indexOf(':');
        if (colon > 0) {
            String name = value.substring(0, colon);
            field = find(view -> view instanceof TextView && view.onCheckIsTextEditor() && (name.equalsIgnoreCase(String.valueOf(((TextView) view).getHint()))
                    || view.getId() > 0xFFFFFF && name.equals(view.getResources().getResourceEntryName(view.getId()))));
            if (field != null) {
                field.requestFocus();
                value = value.substring(colon + 1);
            }
        }
        if (field == null) field = focusedField();
        if (field == null) { System.out.println("no field to type into"); return; }
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        keyboard.setSelection(0, ((TextView) field).getText().length());
        keyboard.commitText("", 1);
        for (char c : value.toCharArray()) keyboard.commitText(String.valueOf(c), 1);
    }

    private View focusedField() {
        return find(view -> view instanceof TextView && view.isFocused() && view.onCheckIsTextEditor());
    }

    /** The keyboard's action key (search, go, done, next) on the focused field; a new line in a multi-line one. */
    private void enter() {
        View field = focusedField();
        if (field == null) { System.out.println("no field has focus"); return; }
        EditorInfo info = new EditorInfo();
        InputConnection keyboard = field.onCreateInputConnection(info);
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) keyboard.commitText("\n", 1);
        else keyboard.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
    }

    /**
     * Answers the picker the program opened as Android's does when the user picks PATH: a folder
     * picker with the folder's tree, a file picker with the file's document, with the grants it
     * gives. A PATH starting with / is first copied from this machine into the phone's Download folder.
     */
    private void pick(String path) throws IOException {
        if (picker == null) { System.out.println("no picker is open"); return; }
        if (path.startsWith("/")) {
            Path from = new File(path).toPath(), to = new File(Environment.getExternalStorageDirectory(), "Download").toPath();
            Files.createDirectories(to);
            try (Stream<Path> files = Files.walk(from)) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    Path copy = to.resolve(from.getParent().relativize(f));
                    if (Files.isDirectory(f)) Files.createDirectories(copy);
                    else Files.copy(f, copy, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
            path = "Download/" + from.getFileName();
        }
        ExternalStorageDocumentsStandIn.register(pickerFor);
        boolean tree = Intent.ACTION_OPEN_DOCUMENT_TREE.equals(picker.getAction());
        Uri uri = tree ? ExternalStorageDocumentsStandIn.treeOf(path)
                : DocumentsContract.buildDocumentUri(ExternalStorageDocumentsStandIn.AUTHORITY, "primary:" + path);
        int grants = Intent.ACTION_GET_CONTENT.equals(picker.getAction()) ? Intent.FLAG_GRANT_READ_URI_PERMISSION
                : Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | (tree ? Intent.FLAG_GRANT_PREFIX_URI_PERMISSION : 0);
        Shadows.shadowOf(pickerFor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri).addFlags(grants));
        picker = null;
    }

    private void menu(String title) {
        Activity a = top();
        android.view.Menu menu = Shadows.shadowOf(a).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            if (title.equalsIgnoreCase(String.valueOf(menu.getItem(i).getTitle()))) {
                // As a tap on the item: its listener, the activity and its fragments, and a search field opening.
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                return;
            }
        }
        System.out.println("no menu item: " + title);
    }

    private void report() throws Exception {
        Activity a = top();
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (android.app.Notification n : Shadows.shadowOf(nm).getAllNotifications())
            System.out.println("notification: " + n.extras.get(android.app.Notification.EXTRA_TITLE) + " | " + n.extras.get(android.app.Notification.EXTRA_TEXT)
                    + " | progress " + n.extras.getInt(android.app.Notification.EXTRA_PROGRESS) + "/" + n.extras.getInt(android.app.Notification.EXTRA_PROGRESS_MAX));
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > 0)
            System.out.println("last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println("== screen: " + (a == null ? "(no activity: the app left)" : a.getClass().getName()));
        if (a == null) return;
        if (a instanceof AppCompatActivity && ((AppCompatActivity) a).getSupportActionBar() != null)
            System.out.println("title: " + ((AppCompatActivity) a).getSupportActionBar().getTitle());
        android.view.Menu menu = Shadows.shadowOf(a).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++)
            if (menu.getItem(i).isVisible()) System.out.println("menu: " + menu.getItem(i).getTitle());
        texts(a.getWindow().getDecorView());
        File dir = new File(System.getProperty("start.out", "target"));
        dir.mkdirs();
        png(a.getWindow().getDecorView(), new File(dir, "start.png"));
        List<View> windows = windows();
        for (int i = windows.size() - 2; i >= 0; i--) {
            System.out.println(popup(windows.get(i)) ? "== popup" : "== dialog");
            texts(windows.get(i));
            if (!popup(windows.get(i))) png(windows.get(i), new File(dir, "start-dialog.png"));
        }
    }

    private static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("text: " + ((TextView) view).getText().toString().replace('\n', ' '));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i));
        }
    }

    private static void png(View view, File file) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getPath());
    }
}
