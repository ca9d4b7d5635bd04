/*
 * Shows a searchable, pull-to-refresh list of fonts fetched from the URL of the FreeFontSitesModel
 * passed in the intent, plus a dialog of font folders already stored under AppState.fontsPath.
 * fetchGoogleFonts parses the response's "items" array into allFonts, and filterFonts copies the
 * matching entries into visibleFonts, which GoogleFontsAdapter renders. loadLocalFonts scans
 * folders through a MagiskTaskRunner and refills localFonts for LocalFontsAdapter, whose delete
 * callback leads to confirmDelete. Both adapters keep the same list instances, which are only
 * cleared and refilled in place, never reassigned.
 */
package com.valrarel.zfont2.UI.FontSites;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.valrarel.zfont2.Model.FreeFontLocalModel;
import com.valrarel.zfont2.Model.FreeFontSitesModel;
import com.valrarel.zfont2.Model.GoogleFontsModel;
import com.valrarel.zfont2.R;

import common.display.util.DimensionUtil;
import common.fonts.app.AppState;
import common.fonts.app.adapter.GoogleFontsAdapter;
import common.fonts.app.adapter.LocalFontsAdapter;
import common.fonts.app.dialog.DialogBuilder;
import common.fonts.app.net.FontListLoader;
import common.fonts.app.task.MagiskTask;
import common.fonts.app.task.MagiskTaskRunner;
import common.fonts.app.ui.BaseActivity;
import common.fonts.app.ui.sites.CancelListener;
import common.fonts.app.ui.sites.DeleteAllListener;
import common.fonts.app.ui.sites.DeleteConfirmListener;
import common.fonts.app.ui.sites.FileNameComparator;
import common.fonts.app.ui.sites.FontNameComparator;
import common.fonts.app.ui.sites.SearchQueryListener;
import common.fonts.app.ui.sites.SearchViewListener;
import common.fonts.app.ui.util.files.FontFileChecker;

import common.json.core.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleFontsActivity extends BaseActivity {
    public static final int DEF = 0;
    /**
     * Full parsed result; replaced only when parsing succeeds, so a failed parse keeps the
     * previous fonts.
     */
    public final List<GoogleFontsModel> allFonts = new ArrayList<>();
    /**
     * Shared with localFontsAdapter; loadLocalFonts refills this same instance so the adapter sees
     * the new folders.
     */
    public final List<FreeFontLocalModel> localFonts = new ArrayList<>();
    // UI
    public SwipeRefreshLayout swipeRefresh;
    public ImageView notFoundImage;
    public RecyclerView downloadedFontsList;
    public LocalFontsAdapter localFontsAdapter;
    public SimpleSearchView searchView;
    public FreeFontSitesModel fontSite;
    public GoogleFontsAdapter googleFontsAdapter;

    /* =========================
       Activity Lifecycle
       ========================= */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_fonts);

        setupToolbar();

        // Every fetch needs this object's URL, so without the extra the activity finishes before
        // any view or adapter is set up.
        fontSite = (FreeFontSitesModel) getIntent().getSerializableExtra("Serializable_Object");
        if (fontSite == null) {
            finish();
            return;
        }

        // Find view
        searchView = findViewById(R.id.searchView);
        swipeRefresh = findViewById(R.id.swipe_to_refresh);
        notFoundImage = findViewById(R.id.not_found);

        // Both helpers use the views found just above, so they must run after these lookups.
        setupSearchViewStyle();
        setupRefresh();

        // visibleFonts is declared lower in the class but is initialized when the activity is
        // constructed, so the adapter is bound to that list here.
        googleFontsAdapter = new GoogleFontsAdapter(this, visibleFonts);
        RecyclerView recyclerView = findViewById(R.id.recycler_google_fonts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(googleFontsAdapter);

        fetchGoogleFonts();
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnSearchViewListener(new SearchViewListener(this));

        // Created in code rather than from the layout and reused each time the download dialog
        // opens.
        downloadedFontsList = new RecyclerView(this);
        localFontsAdapter = new LocalFontsAdapter(this, localFonts);
        // A row's delete action forwards its file name, path and position to the confirmation
        // dialog.
        localFontsAdapter.deleteListener = (fileName, path, position) -> confirmDelete(this, fileName, path, position);
        findViewById(R.id.downloadManager).setOnClickListener(v -> openDownloadManager());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after every return to the screen: the remote list is redrawn and the local folders
        // are scanned again.
        googleFontsAdapter.notifyDataSetChanged();
        loadLocalFonts();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public void onBackPressed() {
        // The search view gets the back press first; a true result consumes it and the activity
        // stays open.
        if (searchView.c()) return;
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results the search view does not handle reach the default handling.
        if (searchView.onActivityResult(requestCode, resultCode, data)) return;
        super.onActivityResult(requestCode, resultCode, data);
    }

    /* =========================
       UI SETUP
       ========================= */

    private void setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar));

        // The support action bar is preferred; the platform bar is the fallback when no support
        // bar is set.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        } else if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Dark "Mode"
     */
    private void setupSearchViewStyle() {
        // The custom styling is applied only when search_card_bg resolves to the same color as
        // dark; otherwise the search view keeps its default look.
        int bgColor = ContextCompat.getColor(this, R.color.search_card_bg);
        int currentThemeColor = ContextCompat.getColor(this, R.color.dark);
        if (bgColor == currentThemeColor) {
            GradientDrawable searchBg = new GradientDrawable();
            searchBg.setColor(bgColor);
            searchBg.setCornerRadius(DimensionUtil.dpToPx(4, this));
            searchView.setSearchBackground(searchBg);

            searchView.setTextColor(Color.WHITE);
            int hintColor = ContextCompat.getColor(this, R.color.white_grey);
            searchView.setIconsColor(hintColor);
            searchView.setHintTextColor(hintColor);
        }
    }

    private void setupRefresh() {
        // Pulling down reruns the full fetch and parse.
        swipeRefresh.setOnRefreshListener(this::fetchGoogleFonts);
    }


    //**[--Google Fonts--]**//

    public final List<GoogleFontsModel> visibleFonts = new ArrayList<>();

    public final void fetchGoogleFonts() {
        // The spinner shown here is cleared in both the success and the error callback.
        swipeRefresh.setRefreshing(true);
        new FontListLoader(this)
                .load(fontSite.getUrl(), new FontListLoader.FontListCallback() {
                    @Override
                    public void onSuccess(String json) {
                        List<GoogleFontsModel> items = null;
                        try {
                            JSONObject root = new JSONObject(json);
                            // The response must be a JSON object holding an "items" array; its
                            // elements are mapped to GoogleFontsModel objects.
                            JSONArray arr = root.getJSONArray("items");
                            GoogleFontsModel[] arrItems = new JsonParser().fromJson(arr.toString(), GoogleFontsModel[].class);
                            items = Arrays.asList(arrItems);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        visibleFonts.clear();
                        if (items != null) {
                            allFonts.clear();
                            allFonts.addAll(items);
                        }
                        // An empty query is contained in every family name, so every font in
                        // allFonts becomes visible, e.g. three parsed fonts give three rows.
                        filterFonts(GoogleFontsActivity.this, "");
                        swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onError(String msg) {
                        swipeRefresh.setRefreshing(false);
                        // On error the lists are left untouched and only the message is shown.
                        Toast.makeText(GoogleFontsActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Case-insensitive substring match on the family name, e.g. query "ROB" matches "Roboto"
     * because "roboto" contains "rob".
     */
    public static void filterFonts(GoogleFontsActivity activity, String query) {
        List<GoogleFontsModel> filtered = new ArrayList<>();

        for (GoogleFontsModel font : activity.allFonts) {
            if (font.getFamily().toLowerCase().contains(query.toLowerCase())) {
                filtered.add(font);
            }
        }
        // Matches are collected first, then copied into visibleFonts in place, keeping the
        // adapter's list reference valid.
        activity.visibleFonts.clear();
        if (!filtered.isEmpty()) {
            activity.notFoundImage.setVisibility(View.GONE);
            activity.visibleFonts.addAll(filtered);
        } else {
            // No match shows the not-found image in place of an empty list.
            activity.notFoundImage.setVisibility(View.VISIBLE);
        }
        activity.googleFontsAdapter.notifyDataSetChanged();
    }


    //**[--Download Manager--]**//

    private void openDownloadManager() {
        loadLocalFonts();
        // With no local folders, a short toast replaces the dialog.
        if (localFonts.isEmpty()) {
            Toast.makeText(this, R.string.empty, Toast.LENGTH_SHORT).show();
            return;
        }
        downloadedFontsList.setHasFixedSize(true);
        downloadedFontsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DialogBuilder dialog = new DialogBuilder(this);
        // A view can have only one parent, so the reused list is detached from the previous dialog
        // before it is set on a new one.
        if (downloadedFontsList.getParent() instanceof ViewGroup) {
            ((ViewGroup) downloadedFontsList.getParent()).removeView(downloadedFontsList);
        }
        dialog.setView(downloadedFontsList);
        dialog.setCancelable(true);
        dialog.params.setIcon(R.drawable.ic_cloud_download);
        dialog.setPositiveButton(R.string.delete_all, new DeleteAllListener(this));
        dialog.show();
        downloadedFontsList.setAdapter(localFontsAdapter);
    }

    /**
     * Builds a yes/no dialog whose message reads the delete string, the font name and " ?"; yes
     * passes path, name and position to DeleteConfirmListener.
     */
    public static void confirmDelete(GoogleFontsActivity activity, String fontName, String filePath, int pos) {
        DialogBuilder dialog = new DialogBuilder(activity);
        dialog.params.setIcon(R.drawable.ic_delete);
        dialog.params.titleColor = Color.RED;
        dialog.setCancelable(true);
        dialog.setTitle(R.string.important);
        dialog.setMessage(activity.getString(R.string.delete) + " " + fontName + " ?");
        dialog.setPositiveButton(R.string.yes, new DeleteConfirmListener(activity, filePath, fontName, pos));
        dialog.setNegativeButton(R.string.no, new CancelListener(activity));
        dialog.show();
    }

    public final void loadLocalFonts() {
        MagiskTaskRunner taskRunner = new MagiskTaskRunner();
        // Scans each subfolder of the fonts path; if the directory is missing or cannot be listed,
        // listFiles returns null and an empty list is returned.
        Callable<List<FreeFontLocalModel>> task = () -> {
            List<FreeFontLocalModel> list = new ArrayList<>();
            File dir = new File(AppState.fontsPath);
            File[] files = dir.listFiles();
            if (files == null) return list;

            // Sorting by FileNameComparator fixes the order of folders in the dialog.
            Arrays.sort(files, new FileNameComparator(this));
            for (File f : files) {
                if (!f.isDirectory()) continue;
                // Skips plain files and folders with no entries.
                if (!(f.listFiles() != null && f.listFiles().length > 0)) continue;

                List<File> data = new ArrayList<>();
                File[] fonts = f.listFiles();
                if (fonts != null) {
                    Arrays.sort(fonts, new FontNameComparator(this));
                    for (File ff : fonts) {
                        // Only files accepted by FontFileChecker are kept, yet the folder is still
                        // added when none qualify.
                        if (FontFileChecker.isFontFile(ff)) {
                            data.add(ff);
                        }
                    }
                    // The third value is the folder's entry count plus one, e.g. a folder with two
                    // files yields "3".
                    list.add(new FreeFontLocalModel(AppState.formatName(f.getName()), f.getPath(), String.valueOf(f.list().length + 1), data));
                }
            }
            return list;
        };

        MagiskTaskRunner.TaskCallback callback = new MagiskTaskRunner.TaskCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object result) {
                // The cast holds because the task above always returns a List of
                // FreeFontLocalModel.
                List<FreeFontLocalModel> list = (List<FreeFontLocalModel>) result;
                localFonts.clear();
                // Refilled in place so localFontsAdapter keeps its reference.
                localFonts.addAll(list);
                localFontsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(GoogleFontsActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        };

        // A new runner is created on each call; the scan and its callback are wrapped in a
        // MagiskTask and handed to that runner's executor.
        taskRunner.executor.execute(new MagiskTask(taskRunner, task, callback));
    }
}
