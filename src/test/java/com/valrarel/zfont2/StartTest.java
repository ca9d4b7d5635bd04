package com.valrarel.zfont2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.ui.MainActivity;
import com.valrarel.zfont2.ui.StartingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ExternalStorageDocumentsStandIn;

import java.io.File;

/** The start (terms, storage, forwarding a file) and the main screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void clickPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void firstRunShowsTermsAndAcceptOpensMainScreen() throws Exception {
        // A user of the old version: its zFont folder in shared storage still holds a font.
        File old = new File(Environment.getExternalStorageDirectory(), "zFont");
        new File(old, "Fonts").mkdirs();
        new File(old, "Fonts/Old.ttf").createNewFile();
        StartingActivity activity = Robolectric.buildActivity(StartingActivity.class).setup().get();
        idle();
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        assertEquals(activity.getString(R.string.accept), terms.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        clickPositive();
        assertTrue(MyApplication.sharedPreferences.getBoolean("term", false));
        // Next opens the folder picker; the picked old folder is moved into the new one.
        clickPositive();
        ExternalStorageDocumentsStandIn.register(activity);
        Shadows.shadowOf(activity).receiveResult(Shadows.shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(ExternalStorageDocumentsStandIn.treeOf("zFont")));
        for (int i = 0; i < 100 && old.exists(); i++) Thread.sleep(50);
        idle();
        assertTrue(new File(Constants.fontDir, "Fonts/Old.ttf").exists());
        assertFalse(old.exists());
        clickPositive();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle();
        assertEquals(View.VISIBLE, mainActivity.bottomNav.getVisibility());
        assertEquals(3, mainActivity.bottomNav.getMenu().size());
        assertNotNull(Shadows.shadowOf(mainActivity).getOptionsMenu().findItem(R.id.settings));
    }

    @Test
    public void declineLeavesTheApp() {
        StartingActivity activity = Robolectric.buildActivity(StartingActivity.class).setup().get();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void openedFontReachesMainScreenWithItsPath() throws Exception {
        MyApplication.sharedPreferences.edit().putBoolean("term", true).commit();
        File font = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Sample.ttf");
        font.createNewFile();
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(font), "font/ttf");
        Robolectric.buildActivity(StartingActivity.class, view).setup();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Uri.fromFile(font), main.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
