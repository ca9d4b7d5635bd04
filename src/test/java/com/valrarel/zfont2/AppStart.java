package com.valrarel.zfont2;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.ExternalStorageDocumentsStandIn;
import stubs.server.ThemeAppsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start (README): Android is Robolectric here. It creates MyApplication from the
 * manifest, starts the launcher activity with the intent of -Dstart.args, follows every activity
 * the program starts, runs the main looper, prints the texts on the screen and writes
 * target/start.png. start.args is a '|'-separated list of steps:
 * action=, data=, type=, activity=, extra.NAME= (the first intent), maker=MANUFACTURER (the
 * device maker that the program reads from Build), storage=FOLDER (the folder that is the device's
 * shared storage, with the files it already holds), then click=TEXT (a view or
 * dialog button or list item showing TEXT), menu=TITLE (an options-menu item), pick=PATH (the user
 * picks that storage folder in the folder picker the program opened), relaunch (the launcher again,
 * with the saved state kept), wait=SECONDS.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private final java.util.Map<String, ServiceController<? extends Service>> services = new java.util.HashMap<>();
    /** The folder picker the program opened last, and the activity that waits for its answer. */
    private Intent picker;
    private Activity pickerFor;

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
                case "menu": menu(value); break;
                case "relaunch": launch(launcherIntent()); break;
                case "wait": run(Double.parseDouble(value)); break;
                case "pick":
                    if (picker == null) { System.out.println("no folder picker is open"); break; }
                    ExternalStorageDocumentsStandIn.register(pickerFor);
                    Shadows.shadowOf(pickerFor).receiveResult(picker, Activity.RESULT_OK,
                            new Intent().setData(ExternalStorageDocumentsStandIn.treeOf(value)));
                    break;
                default: System.out.println("unknown step: " + s);
            }
            follow();
        }
        report();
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
                System.out.println("started outside the app: " + next);
                if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(next.getAction())) {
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
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity top() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private boolean click(String text) {
        Dialog d = dialog();
        if (d != null && clickIn(d.getWindow().getDecorView(), text)) return true;
        Activity a = top();
        return a != null && clickIn(a.getWindow().getDecorView(), text);
    }

    private static boolean clickIn(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            View target = view;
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
        if (text.equalsIgnoreCase(String.valueOf(view.getContentDescription())) && view.performClick()) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (clickIn(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    private void menu(String title) {
        Activity a = top();
        android.view.Menu menu = Shadows.shadowOf(a).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            if (title.equalsIgnoreCase(String.valueOf(menu.getItem(i).getTitle()))) {
                a.onOptionsItemSelected(menu.getItem(i));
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
        Dialog d = dialog();
        if (d != null) {
            System.out.println("== dialog");
            texts(d.getWindow().getDecorView());
            png(d.getWindow().getDecorView(), new File(dir, "start-dialog.png"));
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
