/*
 * Shows a paged, searchable list of fonts scraped from one font site's HTML pages and manages the
 * fonts already saved under AppState.FONTS_DIR. onCreate reads the site from the intent, wires the
 * list, pull-to-refresh, search, swipe and the downloaded-fonts dialog, then calls loadPage for
 * the first page. Each loadPage fetches HTML through FontListLoader, parseFonts turns it into
 * models, and results go into allFonts (everything loaded) and fonts (what the adapter shows,
 * filtered while search is open). loadLocalFonts scans the fonts folder through MagiskTaskRunner's
 * executor and publishes the result into localFonts, which DownloadAdapter displays. onPause
 * deletes the files of downloads the adapter still lists as pending.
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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.valrarel.zfont2.Model.DaFontModel;
import com.valrarel.zfont2.Model.FreeFontLocalModel;
import com.valrarel.zfont2.Model.FreeFontSitesModel;
import com.valrarel.zfont2.R;

import app.fonts.core.AppState;
import app.fonts.core.adapter.DownloadAdapter;
import app.fonts.core.adapter.FontAdapter;
import app.fonts.core.ads.ExitAdHelper;
import app.fonts.core.dialog.DialogBuilder;
import app.fonts.core.listener.OnLoadMoreListener;
import app.fonts.core.net.FontListLoader;
import app.fonts.core.task.MagiskTask;
import app.fonts.core.task.MagiskTaskRunner;
import app.fonts.core.ui.BaseActivity;
import app.fonts.core.ui.local.util.FontFileChecker;
import app.fonts.core.ui.sites.CancelDeleteListener;
import app.fonts.core.ui.sites.ConfirmDeleteListener;
import app.fonts.core.ui.sites.DeleteAllListener;
import app.fonts.core.ui.sites.DirectoryComparator;
import app.fonts.core.ui.sites.FileComparator;
import app.fonts.core.ui.sites.SearchQueryListener;
import app.fonts.core.ui.sites.SearchViewListener;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.jsoup.nodes.Element;
import org.jsoup.parser.HtmlTreeBuilder;
import org.jsoup.parser.Parser;
import org.jsoup.parser.TreeBuilder;

public class DaFontActivity extends BaseActivity {

    /**
     * Passed to loadPage to request the site's base URL instead of a numbered listing page.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * The list handed to FontAdapter, so changes here are what the list view shows; it may end
     * with a null placeholder while a page loads.
     */
    public final List<DaFontModel> fonts = new ArrayList<>();
    /**
     * Every font loaded since the last refresh, across all pages; filterFonts rebuilds fonts from
     * this list.
     */
    public final List<DaFontModel> allFonts = new ArrayList<>();

    public FontAdapter fontAdapter;

    public SimpleSearchView searchView;

    /**
     * Next page number used by load-more; it is read and then incremented, so after a refresh the
     * first scroll to the end loads page 1 and leaves this at 2.
     */
    public int page = 1;
    public boolean loading = false;

    /**
     * Lets onResume skip the empty-state update on the first resume, when the first page is still
     * loading and fonts is necessarily empty.
     */
    public boolean firstResume = true;
    public ImageView notFoundImage;

    public SwipeRefreshLayout swipeRefresh;

    public FreeFontSitesModel site;

    /**
     * Shared with downloadAdapter, which is built on this same list; it is replaced in place
     * rather than reassigned so the adapter keeps seeing it.
     */
    public final List<FreeFontLocalModel> localFonts = new ArrayList<>();
    public DownloadAdapter downloadAdapter;

    /**
     * Created once in onCreate and reused by every downloaded-fonts dialog.
     */
    public RecyclerView downloadRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_fonts);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (v() != null) {
            v().m(true);
        } else {
            if (getActionBar() != null) {
                getActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        // Without a site there is no URL to load, so the activity closes before any view is wired.
        site = (FreeFontSitesModel) getIntent().getSerializableExtra("Serializable_Object");
        if (site == null) {
            finish();
            return;
        }

        searchView = findViewById(R.id.searchView);

        int search_card_bg = g.i.c.a.b(this, R.color.search_card_bg);
        // The custom search background and light text are applied only when the search card color
        // resolves to the same value as the dark color.
        if (search_card_bg == g.i.c.a.b(this, R.color.dark)) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(search_card_bg);
            gradientDrawable.setCornerRadius(e.d.a.g_2.d(4, this));
            searchView.setSearchBackground(gradientDrawable);
            searchView.setTextColor(Color.WHITE);

            int searchColor = g.i.c.a.b(this, R.color.white_grey);

            searchView.setIconsColor(searchColor);
            searchView.setHintTextColor(searchColor);
        }

        swipeRefresh = findViewById(R.id.swipe_to_refresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging: the lists are emptied and the base URL is loaded again,
                // so the next load-more asks for page 1.
                page = 1;

                fonts.clear();
                allFonts.clear();

                swipeRefresh.setRefreshing(true);

                loadPage(DEFAULT_INDEX);
            }
        });

        notFoundImage = findViewById(R.id.not_found);
        notFoundImage.setVisibility(View.GONE);

        RecyclerView recyclerView = findViewById(R.id.recycler_google_fonts);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        fontAdapter = new FontAdapter(this, recyclerView, fonts);
        fontAdapter.onLoadMoreListener = new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Nothing is appended before the first page has arrived, and only one extra page
                // is requested at a time.
                if (!fonts.isEmpty() && !loading) {
                    // A null item stands for the loading row
                    fonts.add(null);

                    // Tells the adapter about the placeholder row at the new last index.
                    fontAdapter.onItemInserted(fonts.size() - 1);

                    loadPage(page++);
                }
            }
        };
        recyclerView.setAdapter(fontAdapter);

        fontAdapter.localFontsRequestListener = new FontAdapter.LocalFontsRequestListener() {
            @Override
            public void onRequest() {
                loadLocalFonts();
            }
        };

        swipeRefresh.setRefreshing(true);

        loadPage(DEFAULT_INDEX);

        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        searchView.setOnSearchViewListener(new SearchViewListener(this));

        // Lists the downloaded fonts in a dialog
        findViewById(R.id.downloadManager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This starts a new asynchronous scan; the emptiness check below reads localFonts
                // as filled by an earlier scan, such as the one from onResume, and the running
                // scan updates it when it finishes.
                loadLocalFonts();

                if (localFonts.isEmpty()) {
                    Toast.makeText(DaFontActivity.this, R.string.empty, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A view can have only one parent, so the recycler is detached from the previous
                // dialog before the new dialog takes it.
                if (downloadRecycler.getParent() != null) {
                    ((ViewGroup) downloadRecycler.getParent()).removeView(downloadRecycler);
                }
                downloadRecycler.setHasFixedSize(true);
                downloadRecycler.setLayoutManager(new LinearLayoutManager(DaFontActivity.this, RecyclerView.VERTICAL, false));
                DialogBuilder dialogBuilder = new DialogBuilder(DaFontActivity.this);
                dialogBuilder.setView(downloadRecycler);
                dialogBuilder.setCancelable(true);
                dialogBuilder.params.setIcon(R.drawable.ic_cloud_download);
                // Delete all is the dialog's only button; single deletions go through the
                // adapter's delete callback and confirmDelete.
                dialogBuilder.setPositiveButton(R.string.delete_all, new DeleteAllListener(DaFontActivity.this));
                dialogBuilder.show();
                downloadRecycler.setAdapter(downloadAdapter);
            }
        });

        // Only horizontal swipes are enabled and dragging is off; a swiped row's position is
        // handed to the adapter.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.e();
                fontAdapter.onItemSwiped(position);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Returning false means a drag never reorders rows.
                return false;
            }
        };
        new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);

        downloadRecycler = new RecyclerView(this);

        downloadAdapter = new DownloadAdapter(this, localFonts);
        downloadAdapter.onDeleteListener = new DownloadAdapter.OnDeleteListener() {
            @Override
            public void onDelete(String name, String path, int position) {
                confirmDelete(DaFontActivity.this, name, path, position);
            }
        };
    }

    /**
     * Asks for confirmation, with the message built as the delete string, the font name and " ?".
     * Yes passes path, name and position to ConfirmDeleteListener; No goes to
     * CancelDeleteListener.
     */
    public static void confirmDelete(DaFontActivity activity, String name, final String path, final int position) {
        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        dialogBuilder.params.setIcon(R.drawable.ic_delete);
        dialogBuilder.params.iconColor = Color.RED;
        dialogBuilder.setCancelable(true);
        dialogBuilder.setTitle(R.string.important);
        dialogBuilder.setMessage(activity.getString(R.string.delete) + " " + name + " ?");
        dialogBuilder.setPositiveButton(R.string.yes, new ConfirmDeleteListener(activity, path, name, position));
        dialogBuilder.setNegativeButton(R.string.no, new CancelDeleteListener(activity));
        dialogBuilder.show();
    }

    /**
     * Builds one FreeFontLocalModel per non-empty subfolder of FONTS_DIR and replaces localFonts
     * with the result on success.
     */
    public final void loadLocalFonts() {
        MagiskTaskRunner taskRunner = new MagiskTaskRunner();
        Callable<List<FreeFontLocalModel>> task = new Callable<List<FreeFontLocalModel>>() {
            @Override
            public List<FreeFontLocalModel> call() throws Exception {
                List<FreeFontLocalModel> localModels = new ArrayList<>();

                File file = new File(AppState.FONTS_DIR);
                File[] files = file.listFiles();
                // listFiles gives null when the folder is missing or unreadable, which yields an
                // empty result instead of an error.
                if (files == null) {
                    return localModels;
                }

                Arrays.sort(files, new DirectoryComparator(this));

                for (File dir : files) {
                    if (dir.isDirectory()) {
                        File[] f = dir.listFiles();
                        // Folders with no entries are skipped entirely; a folder whose entries
                        // hold no font files still gets a model with an empty file list.
                        if (f != null && f.length > 0) {
                            List<File> l = new ArrayList<>();
                            File[] files1 = dir.listFiles();
                            if (files1 == null) {
                                continue;
                            }
                            Arrays.sort(files1, new FileComparator(this));

                            for (File font : files1) {
                                // Only files accepted by FontFileChecker go into the model's file
                                // list, in the order FileComparator gave.
                                if (FontFileChecker.isFontFile(font)) {
                                    l.add(font);
                                }
                            }

                            // The third argument is the folder's entry count plus one, counting
                            // every entry and not only font files; a folder with 3 entries gives
                            // "4".
                            FreeFontLocalModel fontLocalModel = new FreeFontLocalModel(AppState.formatName(dir.getName()), dir.getPath(), String.valueOf(dir.list().length + 1), l);
                            localModels.add(fontLocalModel);
                        }
                    }
                }

                return localModels;
            }
        };
        MagiskTaskRunner.TaskCallback callback = new MagiskTaskRunner.TaskCallback() {
            @Override
            public void onError(String error) {
                Toast.makeText(DaFontActivity.this, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Object result) {
                List<FreeFontLocalModel> localModels = (List<FreeFontLocalModel>) result;

                localFonts.clear();
                localFonts.addAll(localModels);

                // The new contents are signalled to downloadAdapter after localFonts has been
                // refilled.
                downloadAdapter.a_4.b();
            }
        };
        // The Callable runs inside a MagiskTask on the runner's executor, which then reports to
        // the callback above.
        taskRunner.executor.execute(new MagiskTask(taskRunner, task, callback));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);

        return true;
    }

    /**
     * Index 0 loads the site's base URL; any other value loads the listing with 25 fonts per page,
     * so page 3 gives base URL + "/new.php?page=3&fpp=25".
     */
    public final void loadPage(int page) {
        String url;
        if (page == DEFAULT_INDEX) {
            url = site.getUrl();
        } else {
            url = site.getUrl() + "/new.php?page=" + page + "&fpp=25";
        }
        new FontListLoader(this).load(url, new FontListLoader.FontListCallback() {
            @Override
            public void onError(String error) {
                // A failed load still removes the trailing placeholder; after removal the old last
                // index equals the new size, which is why fonts.size() is the position reported.
                if (!fonts.isEmpty() && fonts.get(fonts.size() - 1) == null) {
                    fonts.remove(fonts.size() - 1);
                    fontAdapter.onItemRemoved(fonts.size());
                }
                fontAdapter.isLoading = false;
                swipeRefresh.setRefreshing(false);
                // The empty-state image shows only when no fonts are displayed, so an error on a
                // later page keeps the rows already loaded.
                notFoundImage.setVisibility(fonts.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onSuccess(String html) {
                ArrayList<DaFontModel> newFonts = parseFonts(DaFontActivity.this, html);
                // Removing loading item
                if (!fonts.isEmpty()) {
                    if (fonts.get(fonts.size() - 1) == null) {
                        fonts.remove(fonts.size() - 1);

                        fontAdapter.onItemRemoved(fonts.size());
                    }
                }
                // A null result means parsing failed; the lists stay unchanged but the loading
                // state and spinner are still reset below.
                if (newFonts != null) {
                    allFonts.addAll(newFonts);
                    // While a search is open, the new page is shown through its filter.
                    if (searchView.isSearchOpen()) filterFonts(DaFontActivity.this, searchView.getSearchEditText().getText().toString());
                    else fonts.addAll(newFonts);
                }
                fontAdapter.refresh();
                fontAdapter.isLoading = false;
                if (fonts.isEmpty()) {
                    notFoundImage.setVisibility(View.VISIBLE);
                } else {
                    notFoundImage.setVisibility(View.GONE);
                }
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Matches names, previews and download links by index, splits each name at its last " by "
     * into name and author, and builds a model with a target file in FONTS_DIR. Returns null
     * instead of a list when any step throws.
     */
    public static ArrayList<DaFontModel> parseFonts(DaFontActivity activity, String html) {
        ArrayList<DaFontModel> fonts = new ArrayList<>();
        try {
            TreeBuilder parser = new HtmlTreeBuilder();
            Element doc = parser.d(new StringReader(html), "", new Parser(parser));

            ArrayList<Element> names = doc.J("lv1left dfbg");
            ArrayList<Element> previews = doc.J("preview");
            ArrayList<Element> download_urls = doc.J("dl");
            // The three element lists are matched by index. Any exception inside this loop, such
            // as a shorter previews list, makes the method
            // return null for the whole page, not a partial list.
            for (int i = 0; i < names.size(); i++) {
                Element nameEle = names.get(i);
                String f_name = AppState.cleanName(nameEle.R());
                String name = "Unknown", author = "Unknown";
                // For "Sample Font by Some Author" the name becomes "Sample Font" and the author
                // "Some Author"; without " by " both stay "Unknown".
                int by = f_name.lastIndexOf(" by ");
                if (by >= 0) {
                    name = f_name.substring(0, by).trim();
                    author = f_name.substring(by + 4).trim();
                }

                String p_url = previews.get(i).c("style");
                // Keeps the text from the first "/" through the end of the last ".png", so
                // "url(/img/preview/x.png)" gives "/img/preview/x.png"; with no "/" indexOf
                // returns -1, substring throws and the page becomes null.
                p_url = p_url.substring(p_url.indexOf("/"), p_url.lastIndexOf(".png") + 4);

                String dc = download_urls.get(i).c("href");

                if (name != null && author != null && p_url != null && dc != null) {
                    // The file name is the text after the last "=" in the href, so
                    // "?f=sample_font" gives FONTS_DIR/sample_font; an href with no "=" is used
                    // whole.
                    File fontFile = new File(AppState.FONTS_DIR, dc.substring(dc.lastIndexOf("=") + 1));
                    // Entries whose file name resolves outside FONTS_DIR, for example through
                    // "../", are skipped rather than saved elsewhere.
                    if (!isInsideDir(new File(AppState.FONTS_DIR), fontFile)) {
                        continue;
                    }
                    DaFontModel font = new DaFontModel();
                    font.setThumb(p_url);
                    font.setName(name);
                    font.setLink(dc);
                    font.setAuthor(author);
                    font.setPath(fontFile.getPath());
                    fonts.add(font);
                }
            }
        } catch (Exception e) {
            fonts = null;
            e.printStackTrace();
        }
        return fonts;
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first; an
     * IOException from either path reaches parseFonts' catch and makes the page null.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        // Adding the separator stops a sibling such as "/data/fonts2/x" from matching the base
        // "/data/fonts".
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * Rebuilds the displayed list from allFonts by a case-insensitive substring match on the font
     * name; empty search text matches every font.
     */
    public static void filterFonts(DaFontActivity activity, String searchText) {
        List<DaFontModel> filteredModelList = new ArrayList<>();
        for (DaFontModel model : activity.allFonts) {
            String target = model.getName();
            if (target.toLowerCase().contains(searchText.toLowerCase())) {
                filteredModelList.add(model);
            }
        }
        activity.fonts.clear();
        if (!filteredModelList.isEmpty()) {
            activity.notFoundImage.setVisibility(View.GONE);
            activity.fonts.addAll(filteredModelList);
        } else {
            activity.notFoundImage.setVisibility(View.VISIBLE);
        }
        // The adapter is refreshed in both cases, so an empty match clears the rows as well as
        // showing the not-found image.
        activity.fontAdapter.refresh();
        activity.fontAdapter.isLoading = false;
    }

    @Override
    public boolean y() {
        onBackPressed();
        return super.y();
    }

    @Override
    public void onBackPressed() {
        if (searchView.c()) return;
        // While downloads run, leaving needs confirmation; the activity finishes only if
        // cancelDownloads reports success, and No leaves everything as it was.
        if (fontAdapter.isDownloading()) {
            DialogBuilder dialogBuilder = new DialogBuilder(this);
            dialogBuilder.params.setIcon(R.drawable.ic_cloud_download);
            dialogBuilder.setCancelable(true);
            dialogBuilder.params.iconColor = Color.RED;
            dialogBuilder.setTitle(R.string.download_in_progress);
            dialogBuilder.setMessage(R.string.cancel_downloading);
            dialogBuilder.setPositiveButton(R.string.yes, new DialogBuilder.DialogClickListener() {
                @Override
                public void onClick(e.h.a.a.b dialog) {
                    if (fontAdapter.cancelDownloads()) {
                        ExitAdHelper.show(DaFontActivity.this, null);
                        finish();
                    }
                }
            });
            dialogBuilder.setNegativeButton(R.string.no, new DialogBuilder.DialogClickListener() {
                @Override
                public void onClick(e.h.a.a.b dialog) {
                }
            });
            dialogBuilder.show();
        } else {
            ExitAdHelper.show(this, null);
            i.b();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The search view gets the result first; when it handles it, the base activity never sees
        // it.
        if (searchView.onActivityResult(requestCode, resultCode, data))
            return;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fontAdapter != null) {
            // Downloads still pending when the activity pauses have their target files deleted,
            // and the pending list is emptied so they are not deleted twice.
            for (DaFontModel f : fontAdapter.pending) {
                AppState.deleteFile(new File(f.getPath()), true);
            }
            fontAdapter.pending.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            notFoundImage.setVisibility(fonts.isEmpty() ? View.VISIBLE : View.GONE);
        }
        // Each resume redraws the list and rescans local fonts, so files removed or added while
        // the activity was hidden are picked up.
        fontAdapter.refresh();
        loadLocalFonts();
    }

}
