package com.valrarel.zfont2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.downloader.MessageEvent;
import com.valrarel.zfont2.downloader.ZDownloadService;
import com.valrarel.zfont2.downloader.ZDownloader;
import com.valrarel.zfont2.downloader.ZStatus;
import com.valrarel.zfont2.ui.preview.PreviewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.net.BindException;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/** A font download through ZDownloadService, its notification and its MessageEvents. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private static StubServer server;
    /** Accepts connections and never answers, so a download stays in flight until it is stopped. */
    private static ServerSocket silent;
    private final List<MessageEvent> events = new ArrayList<>();
    private ServiceController<ZDownloadService> service;

    @BeforeClass
    public static void servers() throws Exception {
        try {
            server = StubServer.start(8080, Paths.get("stubs/server/data"));
        } catch (BindException running) {
            // The stub server of the start already serves the same data on this port.
        }
        silent = new ServerSocket(0);
    }

    @AfterClass
    public static void stopServers() throws Exception {
        if (server != null) server.stop();
        silent.close();
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
        service = Robolectric.buildService(ZDownloadService.class).create();
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
        service.destroy();
        ZDownloader.statusByItemId.clear();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event);
    }

    private void runStarted() {
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
            service.withIntent(next).startCommand(0, 1);
    }

    private void waitFor(ZStatus status) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (events.stream().noneMatch(e -> e.status == status) && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no " + status + " in " + events.size() + " events", events.stream().anyMatch(e -> e.status == status));
    }

    private static ShadowNotificationManager notifications() {
        return Shadows.shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private PreviewActivity preview(OnlineFontItem item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra("app_send_object", item);
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        activity.binding.actionButton.performClick();
        runStarted();
        return activity;
    }

    private static OnlineFontItem item(String file, String url) {
        OnlineFontItem item = new OnlineFontItem(file, url, file);
        item.label = "Serif";
        item.setSize("1 KB");
        return item;
    }

    @Test
    public void downloadFromPreviewPutsFontInFolderWithNotificationAndEvents() throws Exception {
        OnlineFontItem item = item("DejaVuSerif.ttf", "DejaVuSerif.ttf");
        PreviewActivity activity = preview(item);
        Notification progress = notifications().getNotification(events.get(0).item.downloadId);
        assertTrue(progress.extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE));
        assertEquals(activity.getString(R.string.pending_title), ZDownloader.statusByItemId.get(item.getFullUrl()));

        waitFor(ZStatus.COMPLETE);
        File font = new File(item.getFile(), item.fileName);
        assertEquals(new File("stubs/server/data/fonts/DejaVuSerif.ttf").length(), font.length());
        Notification done = notifications().getNotification(events.get(0).item.downloadId);
        assertEquals(activity.getString(R.string.download_completed), done.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(events.stream().anyMatch(e -> e.status == ZStatus.PROGRESS));
        assertFalse(ZDownloader.statusByItemId.containsKey(item.getFullUrl()));
        assertEquals(activity.getString(R.string.install), activity.binding.actionButton.getText().toString());
    }

    @Test
    public void missingFileEndsInFailureReport() throws Exception {
        OnlineFontItem item = item("Missing-Font.ttf", "Missing-Font.ttf");
        PreviewActivity activity = preview(item);
        waitFor(ZStatus.ERROR);
        assertFalse(new File(item.getFile(), item.fileName).exists());
        Notification failed = notifications().getNotification(events.get(0).item.downloadId);
        assertEquals(activity.getString(R.string.download_fail), failed.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(ZDownloader.tempFolder, activity.binding.actionButton.getText().toString());
    }

    @Test
    public void stopEndsTheDownloadInFlight() throws Exception {
        OnlineFontItem item = item("Slow.ttf", "http://127.0.0.1:" + silent.getLocalPort() + "/Slow.ttf");
        PreviewActivity activity = preview(item);
        waitFor(ZStatus.RUNNING);
        assertEquals(activity.getString(R.string.pending_title), activity.binding.actionButton.getText().toString());
        int id = events.get(0).item.downloadId;

        service.withIntent(new Intent("action_stop").putExtra("sample_send_object", (long) id)).startCommand(0, 2);
        waitFor(ZStatus.CANCEL);
        assertNull(notifications().getNotification(id));
        assertEquals(ZDownloader.baseUrl, activity.binding.actionButton.getText().toString());
        assertFalse(ZDownloader.statusByItemId.containsKey(item.getFullUrl()));
    }

    @Test
    public void stopAllEndsEveryDownloadAndTheService() throws Exception {
        for (String name : new String[]{"SlowA.ttf", "SlowB.ttf"})
            service.withIntent(new Intent("action_start").putExtra("sample_send_object",
                    item(name, "http://127.0.0.1:" + silent.getLocalPort() + "/" + name))).startCommand(0, 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, notifications().size());
        // Each notification opens the preview of its own font.
        for (Notification shown : notifications().getAllNotifications()) {
            Intent open = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
            assertEquals(shown.extras.getString(Notification.EXTRA_TITLE),
                    ((OnlineFontItem) open.getSerializableExtra("app_send_object")).name);
        }

        service.withIntent(new Intent("action_stop_all")).startCommand(0, 3);
        waitFor(ZStatus.CANCEL);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.stream().filter(e -> e.status == ZStatus.CANCEL).count());
        assertEquals(0, notifications().size());
        assertTrue(Shadows.shadowOf(service.get()).isStoppedBySelf());
    }
}
