/*
 * Shows a paged list of fonts scraped from the web page at the model's URL, plus a dialog of font
 * folders already saved on the device. loadPage fetches HTML, parseFontList turns it into
 * DaFontModel entries, and each page is appended to allFonts; shownFonts is what the adapter
 * draws, either the whole list or the subset filterFonts picks while a search is open. Scrolling
 * to the end adds a null loading row and requests the next page number. Pull-to-refresh bumps
 * loadGeneration so replies from earlier requests are ignored. loadLocalFonts rebuilds
 * localFontsList on a task runner from the subfolders of AppState.BASE_DIR.
 */
package com.valrarel.zfont2.UI.FontSites;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.valrarel.zfont2.Model.DaFontModel;
import com.valrarel.zfont2.Model.FreeFontLocalModel;
import com.valrarel.zfont2.Model.FreeFontSitesModel;
import com.valrarel.zfont2.R;

import app.dialogs.core.view.PromptDialog;
import app.display.util.DimensionUtil;
import app.fonts.core.AppState;
import app.fonts.core.adapter.FontsAdapter;
import app.fonts.core.adapter.LocalFontsAdapter;
import app.fonts.core.dialog.DialogBuilder;
import app.fonts.core.helper.ExitAdHelper;
import app.fonts.core.listener.OnLoadMoreListener;
import app.fonts.core.network.FontListLoader;
import app.fonts.core.task.MagiskTask;
import app.fonts.core.task.MagiskTaskRunner;
import app.fonts.core.ui.BaseActivity;
import app.fonts.core.ui.files.util.FontFileValidator;
import app.fonts.core.ui.sites.CancelDeleteListener;
import app.fonts.core.ui.sites.ConfirmDeleteListener;
import app.fonts.core.ui.sites.DeleteAllListener;
import app.fonts.core.ui.sites.DirectoryComparator;
import app.fonts.core.ui.sites.FileComparator;
import app.fonts.core.ui.sites.SearchQueryListener;
import app.fonts.core.ui.sites.SearchViewListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

public class Z1001FreeFontsActivity extends BaseActivity {
    /**
     * Backing list of fontsAdapter; besides fonts it may end with one null entry, the loading row
     * added by load-more and removed when that page's reply arrives.
     */
    public final List<DaFontModel> shownFonts = new ArrayList<>();
    /**
     * Every font parsed so far across all pages; filterFonts reads from here, so a search covers
     * all loaded pages, not only the visible rows.
     */
    public final List<DaFontModel> allFonts = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Next page number to request on load-more; it starts at 1 because onCreate and refresh load
     * page 0 directly.
     */
    public int page = 1;
    /**
     * firstResume lets onResume skip the empty-view update once, while onCreate's first load is
     * still deciding it.
     */
    public boolean loading = false, firstResume = true;
    public SimpleSearchView searchView;
    public ImageView notFound;
    public RecyclerView dialogRecycler;
    public LocalFontsAdapter localFontsAdapter;
    public final List<FreeFontLocalModel> localFontsList = new ArrayList<>();
    public FontsAdapter fontsAdapter;
    public FreeFontSitesModel model;
    /**
     * Counter stamped on each loadPage call; a reply whose stamp no longer matches belongs to a
     * load made before the last refresh.
     */
    private int loadGeneration = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_fonts);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Every page URL is built from model.getUrl(), so the activity cannot run without it and
        // closes at once.
        model = (FreeFontSitesModel) getIntent().getSerializableExtra("Serializable_Object");
        if (model == null) {
            finish();
            return;
        }

        searchView = findViewById(R.id.searchView);
        int white_grey = ContextCompat.getColor(this, R.color.search_card_bg);
        // The custom search styling (rounded 4dp background, white text, white_grey icons and
        // hint) is applied only when search_card_bg resolves to the same colour as dark.
        if (white_grey == ContextCompat.getColor(this, R.color.dark)) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(white_grey);
            gradientDrawable.setCornerRadius(DimensionUtil.dpToPx(4, this));
            searchView.setSearchBackground(gradientDrawable);
            searchView.setTextColor(Color.WHITE);
            int wg = ContextCompat.getColor(this, R.color.white_grey);
            searchView.setIconsColor(wg);
            searchView.setHintTextColor(wg);
        }
        swipeRefresh = findViewById(R.id.swipe_to_refresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to the first page and bumps the generation before clearing, so an
                // older request that replies later returns early instead of adding stale rows.
                page = 1;
                loadGeneration++;
                shownFonts.clear();
                allFonts.clear();
                fontsAdapter.refresh();
                swipeRefresh.setRefreshing(true);
                loadPage(0);
            }
        });

        notFound = findViewById(R.id.not_found);
        notFound.setVisibility(View.GONE);

        RecyclerView mRecyclerView = findViewById(R.id.recycler_google_fonts);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        fontsAdapter = new FontsAdapter(this, mRecyclerView, shownFonts);
        fontsAdapter.onLoadMoreListener = new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is refused on an empty list and while the loading flag is set, which
                // keeps more than one loading row out of the list.
                if (!shownFonts.isEmpty() && !loading) {
                    // A null item stands for the loading row at the end of the list
                    shownFonts.add(null);
                    fontsAdapter.notifyInserted(shownFonts.size() - 1);
                    // Post-increment: with page at 2 this requests page 2 and leaves page at 3 for
                    // the next scroll.
                    loadPage(page++);
                }
            }
        };
        mRecyclerView.setAdapter(fontsAdapter);

        fontsAdapter.onReloadListener = new FontsAdapter.OnReloadListener() {
            @Override
            public void onReload() {
                // The adapter's reload hook re-reads the saved fonts on disk.
                loadLocalFonts();
            }
        };
        swipeRefresh.setRefreshing(true);
        loadPage(0);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnSearchViewListener(new SearchViewListener(this));

        findViewById(R.id.downloadManager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a fresh read of the saved folders; the emptiness check below looks at
                // localFontsList as it stands when the click runs.
                loadLocalFonts();
                if (localFontsList.isEmpty()) {
                    Toast.makeText(Z1001FreeFontsActivity.this, R.string.empty, Toast.LENGTH_SHORT).show();
                } else {
                    dialogRecycler.setHasFixedSize(true);
                    dialogRecycler.setLayoutManager(new LinearLayoutManager(Z1001FreeFontsActivity.this, LinearLayoutManager.VERTICAL, false));
                    DialogBuilder dialogBuilder = new DialogBuilder(Z1001FreeFontsActivity.this);
                    dialogBuilder.setCustomView(dialogRecycler);
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.params.setIcon(R.drawable.ic_cloud_download);
                    dialogBuilder.setPositiveButton(R.string.delete_all, new DeleteAllListener(Z1001FreeFontsActivity.this));
                    dialogBuilder.show();
                    dialogRecycler.setAdapter(localFontsAdapter);
                }
            }
        });
        ItemTouchHelper simpleCallback = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Swiping either way removes that row from the adapter; dragging is disabled
                // because onMove returns false.
                int position = viewHolder.getAdapterPosition();
                fontsAdapter.removeAt(position);
            }
        });
        simpleCallback.attachToRecyclerView(mRecyclerView);

        // Created here, after the click handler above, which only reads it when the
        // download-manager button is clicked.
        dialogRecycler = new RecyclerView(this, null);
        localFontsAdapter = new LocalFontsAdapter(this, localFontsList);
        localFontsAdapter.onDeleteListener = new LocalFontsAdapter.OnDeleteListener() {
            @Override
            public void onDelete(String name, String path, int position) {
                // Deletion from the dialog always goes through a yes/no confirmation first.
                confirmDelete(Z1001FreeFontsActivity.this, name, path, position);
            }
        };
    }

    /**
     * Case-insensitive substring match of each name against the query; an empty query matches
     * every font, since contains("") is true. When nothing matches, shownFonts is left empty and
     * the not-found image is shown.
     */
    public static void filterFonts(final Z1001FreeFontsActivity activity, String query) {
        List<DaFontModel> filteredFontList = new ArrayList<>();
        for (DaFontModel font : activity.allFonts) {
            if (font.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredFontList.add(font);
            }
        }
        activity.shownFonts.clear();
        if (!filteredFontList.isEmpty()) {
            activity.notFound.setVisibility(View.GONE);
            activity.shownFonts.addAll(filteredFontList);
        } else {
            activity.notFound.setVisibility(View.VISIBLE);
        }
        activity.fontsAdapter.refresh();
        // Clears the adapter's loading flag because the rebuilt list drops any loading row.
        activity.fontsAdapter.loading = false;
    }

    public final void loadLocalFonts() {
        // The folder scan runs inside a MagiskTask on the runner's executor; onSuccess receives
        // the built list and onError shows the message as a toast.
        MagiskTaskRunner magiskTaskRunner = new MagiskTaskRunner();
        magiskTaskRunner.executor.execute(new MagiskTask(magiskTaskRunner, new Callable<List<FreeFontLocalModel>>() {
            @Override
            public List<FreeFontLocalModel> call() throws Exception {
                List<FreeFontLocalModel> freeFontsList = new ArrayList<>();
                File folder = new File(AppState.BASE_DIR);
                File[] listOfFolders = folder.listFiles();
                // listFiles returns null when BASE_DIR is missing or cannot be read, which yields
                // an empty list rather than an exception.
                if (listOfFolders == null) return freeFontsList;
                Arrays.sort(listOfFolders, new DirectoryComparator(this));
                for (File file : listOfFolders) {
                    // Plain files and empty folders in BASE_DIR are skipped; each remaining folder
                    // becomes one entry.
                    if (file.isDirectory() && checkNotEmpty(file)) {
                        List<File> mylist = new ArrayList<>();
                        File[] listOfFiles = file.listFiles();
                        if (listOfFiles == null) continue;
                        Arrays.sort(listOfFiles, new FileComparator(this));
                        for (File f : listOfFiles) {
                            // Only files that FontFileValidator accepts go into the entry's file
                            // list, so the list can be shorter than the folder's contents.
                            if (FontFileValidator.isFontFile(f)) mylist.add(f);
                        }
                        // The count string is the folder's total entry count plus one, font or
                        // not; a folder with 3 entries gives "4".
                        freeFontsList.add(new FreeFontLocalModel(
                                AppState.toDisplayName(file.getName()),
                                file.getPath(),
                                String.valueOf((file.list().length + 1)),
                                mylist
                        ));
                    }
                }
                return freeFontsList;
            }

            private boolean checkNotEmpty(File dirPath) {
                // Calls listFiles twice, checking for null before reading the length.
                return dirPath.listFiles() != null && dirPath.listFiles().length > 0;
            }
        }, new MagiskTaskRunner.TaskCallback() {
            @Override
            public void onSuccess(Object result) {
                // The runner passes the result as Object, so it is cast back to the list type
                // built in call().
                List<FreeFontLocalModel> freeFontsModels = (List<FreeFontLocalModel>) result;
                // Contents are replaced in place, since localFontsAdapter was built on this same
                // list instance.
                localFontsList.clear();
                localFontsList.addAll(freeFontsModels);
                localFontsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMessage) {
                Toast.makeText(Z1001FreeFontsActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    public final void loadPage(final int page) {
        final int generation = loadGeneration;
        // Page 0 uses the model URL as is; page 3, for example, requests the model URL followed by
        // "/new-fonts-3.php".
        new FontListLoader(this).load(page == 0 ? model.getUrl() : model.getUrl() + "/new-fonts-" + page + ".php", new FontListLoader.FontListCallback() {
            @Override
            public void onSuccess(String data) {
                // Drops replies from a load made before the latest refresh; refresh has already
                // cleared the lists and started its own page 0.
                if (generation != loadGeneration) return;
                // A null result means parsing failed somewhere on the page, and none of its fonts
                // are kept.
                List<DaFontModel> daFontList = parseFontList(Z1001FreeFontsActivity.this, data);
                // Drop the loading row before appending the new page
                if (!shownFonts.isEmpty() && shownFonts.get(shownFonts.size() - 1) == null) {
                    shownFonts.remove(shownFonts.size() - 1);
                    fontsAdapter.notifyRemoved(shownFonts.size());
                }
                if (daFontList != null) {
                    allFonts.addAll(daFontList);
                    // While a search is open, the new page is shown through its filter.
                    if (searchView.isSearchOpen()) filterFonts(Z1001FreeFontsActivity.this, searchView.getSearchEditText().getText().toString());
                    else shownFonts.addAll(daFontList);
                } else if (page > 0) {
                    // The next load-more requests this same page again.
                    Z1001FreeFontsActivity.this.page = page;
                }
                // The adapter is redrawn and its loading flag cleared whatever the outcome, so the
                // next scroll can trigger load-more again.
                fontsAdapter.refresh();
                fontsAdapter.loading = false;

                if (shownFonts.isEmpty()) {
                    notFound.setVisibility(View.VISIBLE);
                } else {
                    notFound.setVisibility(View.GONE);
                }
                // Ends the pull-to-refresh spinner started by onCreate or onRefresh.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onError(String errorMessage) {
                // A network failure keeps the rows already shown and the page counter unchanged;
                // only the loading row, flags and empty view are updated.
                if (generation != loadGeneration) return;
                if (!shownFonts.isEmpty() && shownFonts.get(shownFonts.size() - 1) == null) {
                    shownFonts.remove(shownFonts.size() - 1);
                    fontsAdapter.notifyRemoved(shownFonts.size());
                }
                fontsAdapter.loading = false;
                swipeRefresh.setRefreshing(false);
                notFound.setVisibility(shownFonts.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Parses with jsoup and walks every fontPreviewWrapper inside the first fontListingList
     * element. A missing element (first() giving null, get(1) out of range) throws, the catch
     * turns the whole result into null, and loadPage treats that as a failed page.
     */
    public static ArrayList<DaFontModel> parseFontList(Z1001FreeFontsActivity activity, String rawHtml) {
        ArrayList<DaFontModel> list = new ArrayList<>();
        try {
            Document doc = Parser.parse(rawHtml, "");
            for (Element element : doc.getElementsByClass("fontListingList").first().getElementsByClass("fontPreviewWrapper")) {
                String name = element.getElementsByTag("a").first().text();
                // The author is the text of the second anchor in the second fontPreviewTitle
                // element of the entry.
                String author = element.getElementsByClass("fontPreviewTitle").get(1).getElementsByTag("a").get(1).text();
                String thumb = element.getElementsByClass("fontPreviewImageWrapperWrapper").first().getElementsByClass("fontPreviewImageWrapper").first().attr("style");
                // The thumbnail URL is the argument of url(...) in the style attribute
                thumb = thumb.substring(thumb.indexOf("(") + 1, thumb.lastIndexOf(")"));
                // The download href is appended to the model URL to form the full link.
                String link = activity.model.getUrl() + element.getElementsByClass("downloadButtonElement").first().getElementsByTag("a").first().attr("href");
                System.out.println(name + " => " + link);
                DaFontModel model = new DaFontModel();
                model.setThumb(thumb);
                model.setName(name);
                model.setLink(link);
                model.setAuthor(author);
                // The local path is BASE_DIR joined with AppState.getFileName(link) after every
                // occurrence of the link's last-dot suffix is removed; a link with no dot makes
                // substring(-1) throw, which nulls the whole page.
                String path = new File(AppState.BASE_DIR, AppState.getFileName(link).replace(link.substring(link.lastIndexOf(".")), "")).getPath();
                model.setPath(path);
                list.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Builds a red-titled yes/no dialog; yes hands path, name and list position to
     * ConfirmDeleteListener, no goes to CancelDeleteListener.
     */
    public static void confirmDelete(final Z1001FreeFontsActivity activity, String name, String path, final int position) {
        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        dialogBuilder.params.setIcon(R.drawable.ic_delete);
        dialogBuilder.params.titleColor = 0xffff0000;
        dialogBuilder.setCancelable(true);
        dialogBuilder.setTitle(R.string.important);
        dialogBuilder.setMessage(activity.getString(R.string.delete) + " " + name + " ?");
        dialogBuilder.setPositiveButton(R.string.yes, new ConfirmDeleteListener(activity, path, name, position));
        dialogBuilder.setNegativeButton(R.string.no, new CancelDeleteListener(activity));
        dialogBuilder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The search view gets the first chance at the result; when it consumes it, the superclass
        // is not called.
        if (searchView.onActivityResult(requestCode, resultCode, data)) return;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed so it also closes an open search and asks
        // before leaving during downloads.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes recompute the empty view from the current list, since it may have changed
        // while the activity was away.
        if (firstResume) firstResume = false;
        else notFound.setVisibility(shownFonts.isEmpty() ? View.VISIBLE : View.GONE);
        fontsAdapter.refresh();
        // Re-reading the saved folders on each resume keeps the dialog list in line with files
        // changed elsewhere.
        loadLocalFonts();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The check covers the adapter not having been created.
        if (fontsAdapter != null) {
            for (DaFontModel model : fontsAdapter.downloads) {
                // Every path recorded in the adapter's downloads list is deleted when the activity
                // pauses, and the list is then emptied.
                AppState.deleteFile(new File(model.getPath()), true);
            }
            fontsAdapter.downloads.clear();
        }
    }

    @Override
    public void onBackPressed() {
        // An open search is closed first and nothing else happens on that press.
        if (searchView.onBackPressed()) return;
        if (fontsAdapter.isDownloading()) {
            DialogBuilder dialogBuilder = new DialogBuilder(this);
            dialogBuilder.params.setIcon(R.drawable.ic_cloud_download);
            dialogBuilder.setCancelable(true);
            dialogBuilder.params.titleColor = 0xffff0000;
            dialogBuilder.setTitle(R.string.download_in_progress);
            dialogBuilder.setMessage(R.string.cancel_downloading);
            dialogBuilder.setPositiveButton(R.string.yes, new DialogBuilder.DialogClickListener() {
                @Override
                public void onClick(PromptDialog dialog) {
                    ExitAdHelper.show(Z1001FreeFontsActivity.this, null);
                    // The activity closes only when cancelDownloads reports true; otherwise the
                    // dialog is dismissed and the activity stays.
                    boolean cancelled = fontsAdapter.cancelDownloads();
                    if (cancelled) finish();
                }
            });
            // Choosing no leaves downloads running and the activity open.
            dialogBuilder.setNegativeButton(R.string.no, new DialogBuilder.DialogClickListener() {
                @Override
                public void onClick(PromptDialog dialog) {

                }
            });
            dialogBuilder.show();
        } else {
            // With no download running, ExitAdHelper is shown and the normal back behaviour
            // follows.
            ExitAdHelper.show(this, null);
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Links the search view to the toolbar's search item so that item opens it.
        searchView.setMenuItem(item);
        return true;
    }
}
