/*
 * Lists fonts the app installed and lets the user remove them, one at a time or all in sequence.
 * On Samsung the entries are non-system packages whose label contains "(zFont)" or whose package
 * name contains the monotype font prefix, and they are removed through the system uninstall
 * screen. On other devices the entries are .hwt files named with "zFont" from two Huawei theme
 * folders, titled from description.xml inside the archive. loadFontList scans on the
 * MagiskTaskRunner executor and fills the shared uninstallItems list shown by the adapter.
 * onActivityResult walks that list with currentIndex and, while uninstallingAll is set, launches
 * the next uninstall until the end.
 */
package com.valrarel.zfont2.UI;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valrarel.zfont2.Model.Uninstall.UninstallModel;
import com.valrarel.zfont2.R;

import zfont.app.core.AppState;
import zfont.app.core.adapter.uninstall.UninstallAdapter;
import zfont.app.core.fonts.FileOps;
import zfont.app.core.fonts.huawei.ChangeFontListener;
import zfont.app.core.fonts.huawei.FontDialogStrings;
import zfont.app.core.fonts.samsung.DefaultFontDialog;
import zfont.app.core.task.MagiskTask;
import zfont.app.core.task.MagiskTaskRunner;
import zfont.app.core.ui.AdapterClickListener;
import zfont.app.core.ui.BaseActivity;
import zfont.app.core.ui.DeleteAllListener;
import zfont.app.core.ui.DismissListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class UninstallActivity extends BaseActivity {
    public static final int defaultFlag = 0;

    public List<UninstallModel> uninstallItems = new ArrayList<>();
    public TextView emptyTextView;
    public ProgressBar progressBar;
    public UninstallAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Request code for the system uninstall screen; onActivityResult acts only on results carrying
     * this code.
     */
    public int requestCode = 1;
    /**
     * With currentIndex, drives the uninstall-all loop: currentIndex names the item whose
     * uninstall result is awaited, and this flag makes onActivityResult launch the next one.
     */
    public boolean uninstallingAll = false;
    public int currentIndex = 0;
    public boolean isSamsung = false;
    /**
     * Both folders end in "/" so a file name can be appended directly, as deleteHwTheme and
     * loadFontList do.
     */
    public String[] themeDirs = {Environment.getExternalStorageDirectory() + "/HWThemes/", Environment.getExternalStorageDirectory() + "/Huawei/Themes/"};

    /**
     * Deletes by file name from every theme folder, not just the one in the given path. For
     * example ".../HWThemes/a.hwt" is tried as ".../HWThemes/a.hwt" and ".../Huawei/Themes/a.hwt".
     * The result reflects only the last folder where the file existed, and is false if neither had
     * it.
     */
    public final boolean deleteHwTheme(String hwtheme) {
        boolean isOK = false;
        String tName = new File(hwtheme).getName();
        for (String themeDir : themeDirs) {
            File theme = new File(themeDir + tName);
            if (theme.exists()) {
                isOK = FileOps.deleteFile(theme.getPath());
            }
        }
        return isOK;
    }

    public final void loadFontList() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        MagiskTaskRunner taskRunner = new MagiskTaskRunner();
        // The Callable fills a local list on the runner's executor; uninstallItems is changed only
        // in onSuccess.
        taskRunner.executor.execute(new MagiskTask(taskRunner, new Callable() {
            @Override
            public Object call() throws Exception {
                List<UninstallModel> items = new ArrayList<>();
                if (isSamsung) {
                    // Installed non-system font packages
                    PackageManager pm = getPackageManager();
                    List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
                    for (ApplicationInfo packageInfo : packages) {
                        String label = packageInfo.loadLabel(pm).toString();
                        // System apps are excluded through FLAG_SYSTEM. Either test is enough to
                        // keep a package: a "(zFont)" label or the monotype prefix in the package
                        // name.
                        if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (label.contains("(zFont)") || packageInfo.packageName.contains("com.monotype.android.font."))) {
                            UninstallModel model = new UninstallModel();
                            model.setTitle(label);
                            model.setIcon(packageInfo.loadIcon(pm));
                            // The date shown is the last-modified time of the APK at sourceDir.
                            model.setDate(formatter.format(new File(packageInfo.sourceDir).lastModified()));
                            model.setPackageName(packageInfo.packageName);
                            items.add(model);
                        }
                    }
                } else {
                    // Theme files in the Huawei theme folders, skipping duplicates by file name
                    for (String themeDir : themeDirs) {
                        File dir = new File(themeDir);
                        // listFiles returns null for a missing or unreadable folder, and such a
                        // folder is skipped.
                        if (dir.listFiles() != null)
                            for (File hwTheme : dir.listFiles())
                                if (hwTheme.getName().endsWith(".hwt") && hwTheme.getName().contains("zFont")) {
                                    // Huawei items store the full file path as packageName, so
                                    // comparing only the name part lists a theme found in both
                                    // folders once, from HWThemes, which is scanned first.
                                    boolean isInstalled = false;
                                    for (UninstallModel item : items)
                                        if (new File(item.getPackageName()).getName().equals(hwTheme.getName()))
                                            isInstalled = true;
                                    if (!isInstalled) {
                                        UninstallModel model = new UninstallModel();
                                        // The file name is the default title and is kept if the
                                        // archive can't be read or has no description.xml with a
                                        // title.
                                        String title = hwTheme.getName();
                                        try (ZipFile zipFile = new ZipFile(hwTheme)) {
                                            Enumeration<? extends ZipEntry> entries = zipFile.entries();
                                            while (entries.hasMoreElements()) {
                                                ZipEntry entry = entries.nextElement();
                                                if (!entry.isDirectory() && entry.getName().equals("description.xml")) {
                                                    BufferedReader reader = new BufferedReader(new InputStreamReader(zipFile.getInputStream(entry)));
                                                    StringBuilder sb = new StringBuilder();
                                                    String line;
                                                    while ((line = reader.readLine()) != null)
                                                        sb.append(line);
                                                    // Lines are joined with no separator before
                                                    // matching, so a title split across lines is joined
                                                    // directly. On a match, group 1 becomes the title
                                                    // and the entry scan stops; for example
                                                    // "<title>Foo</title>" gives "Foo".
                                                    Matcher matcher = Pattern.compile("<title>(.*)<\\/title>", Pattern.MULTILINE).matcher(sb.toString());
                                                    if (matcher.find()) {
                                                        title = matcher.group(1);
                                                        break;
                                                    }
                                                }
                                            }
                                        } catch (IOException e) {
                                            // An unreadable archive is still listed, under its
                                            // file name.
                                            e.printStackTrace();
                                        }
                                        model.setTitle(title);
                                        model.setPackageName(hwTheme.getPath());
                                        model.setDate(formatter.format(hwTheme.lastModified()));
                                        items.add(model);
                                    }
                                }
                    }
                }
                return items;
            }
        }, new MagiskTaskRunner.Callback() {
            @Override
            public void onSuccess(Object result) {
                List<UninstallModel> items = (List<UninstallModel>) result;
                progressBar.setVisibility(View.GONE);
                // The items are appended, relying on the clear that loadFontList does when it
                // starts.
                uninstallItems.addAll(items);
                updateEmptyView();
            }

            @Override
            public void onError(String error) {
                // On error the progress bar stays visible and the list stays as it was cleared.
                Toast.makeText(UninstallActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        }));
        // Clearing and showing progress come after the task is submitted; the background work
        // touches only its local list.
        uninstallItems.clear();
        progressBar.setVisibility(View.VISIBLE);
    }

    public void uninstallPackage(String path) {
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE);
        // The argument becomes a "package:" URI for ACTION_DELETE, and the uninstall screen's
        // result comes back through onActivityResult under requestCode.
        uninstallIntent.setData(Uri.parse("package:" + path));
        startActivityForResult(uninstallIntent, requestCode);
    }

    /**
     * Call after every change to uninstallItems: both branches notify the adapter of a full
     * change, and only the empty text's visibility differs.
     */
    public final void updateEmptyView() {
        if (uninstallItems.isEmpty()) {
            adapter.notifyDataSetChanged();
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            adapter.notifyDataSetChanged();
            emptyTextView.setVisibility(View.GONE);
        }
    }

    public void changeFont(View view) {
        // Samsung resets the font through DefaultFontDialog. Other devices get an instruction
        // dialog whose button is handled by ChangeFontListener.
        if (isSamsung)
            new DefaultFontDialog(UninstallActivity.this, "Default").show();
        else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(UninstallActivity.this);
            alertDialog.setTitle(FontDialogStrings.dialogTitle);
            alertDialog.setMessage("\ud83d\udc49 Change Font \n\ud83d\udc49 Me\n\ud83d\udc49 My text styles\n\ud83d\udc49 Default and Apply");
            alertDialog.setPositiveButton(R.string.change_font, new ChangeFontListener(UninstallActivity.this));
            alertDialog.show();
        }
    }

    public void deleteAll(View view) {
        // An empty list only shows a toast. Otherwise "Uninstall" (Samsung) or "Delete" fills the
        // message's format placeholder, and Yes is handled by DeleteAllListener.
        if (!uninstallItems.isEmpty()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(UninstallActivity.this);
            alertDialog.setTitle(R.string.notice);
            alertDialog.setMessage(String.format(getString(R.string.uninstall_all_font_message), isSamsung ? "Uninstall" : "Delete"));
            alertDialog.setPositiveButton(R.string.yes, new DeleteAllListener(UninstallActivity.this));
            alertDialog.setNegativeButton(R.string.cancel, DismissListener.INSTANCE);
            alertDialog.show();
        } else
            Toast.makeText(UninstallActivity.this, getString(R.string.empty), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            // If the item is gone, it is removed and the index stays, so the next item moves into
            // that slot; if it is still installed, the index moves past it. For example, with
            // [A,B,C] at index 0, removing A gives [B,C] at index 0, and keeping A gives index 1;
            // B is next either way.
            if (!AppState.isInstalled(UninstallActivity.this, uninstallItems.get(currentIndex).getPackageName())) {
                uninstallItems.remove(currentIndex);
                updateEmptyView();
            } else
                currentIndex += 1;
            // Continue with the next item while uninstalling all
            if (uninstallingAll) {
                // The loop ends when currentIndex reaches the list size, and both fields are reset
                // for the next run.
                if (currentIndex != uninstallItems.size()) {
                    uninstallPackage(uninstallItems.get(currentIndex).getPackageName());
                } else {
                    currentIndex = 0;
                    uninstallingAll = false;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uninstall);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Lowercasing lets any capitalisation of "samsung" or "huawei" match; other manufacturers
        // finish the activity.
        String m = Build.MANUFACTURER.toLowerCase();
        if (!m.contains("samsung") && !m.contains("huawei")) finish();
        isSamsung = m.contains("samsung");
        progressBar = (ProgressBar) findViewById(R.id.progress);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyTextView = (TextView) findViewById(R.id.errorTextView);
        FloatingActionButton changeFont = (FloatingActionButton) findViewById(R.id.changeFont);
        Button deleteAll = (Button) findViewById(R.id.deleteAll);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter shares the list object that loadFontList and onActivityResult change, so
        // updateEmptyView's notify shows their changes.
        adapter = new UninstallAdapter(uninstallItems);
        adapter.clickListener = new AdapterClickListener(UninstallActivity.this);
        recyclerView.setAdapter(adapter);
        // Called last, after progressBar and adapter are assigned, since loadFontList and its
        // callback use both.
        loadFontList();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up button acts like Back.
        onBackPressed();
        return true;
    }
}
