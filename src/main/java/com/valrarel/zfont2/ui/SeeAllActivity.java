/*
 * Shows a searchable list of fonts for one category passed in the intent. Without a url extra, the
 * fonts come from AppState.fontData, picked by category name. With one, FontListLoader fetches
 * JSON from that url and Gson decodes it into FontModel objects. allFonts keeps the loaded list
 * and visibleFonts holds the filtered subset given to FontListAdapter. A receiver that is live
 * only between onResume and onPause redraws the rows when the download service broadcasts its
 * refresh action.
 */
package com.valrarel.zfont2.UI;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.gson.Gson;
import com.valrarel.zfont2.Model.FontModel;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.Service.DownloadWithNotification;

import e.d.a.g_2;
import com.fontapp.core.AppState;
import com.fontapp.core.adapters.FontListAdapter;
import com.fontapp.core.ads.ExitAdHelper;
import com.fontapp.core.network.FontListLoader;
import com.fontapp.core.ui.BaseActivity;
import com.fontapp.core.ui.SearchQueryListener;
import com.fontapp.core.ui.SearchViewStateListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SeeAllActivity extends BaseActivity {
    /**
     * Holds the filtered list shown by the adapter; filterFonts refills it in place.
     */
    public List<FontModel> visibleFonts = new ArrayList<>();
    /**
     * Unfiltered copy of the last loaded list; every search filters from it, so an empty query
     * brings back all entries.
     */
    public List<FontModel> allFonts = new ArrayList<>();
    public FontListAdapter fontAdapter;
    public String category;
    public String url;
    public SimpleSearchView searchView;
    public static final int REFRESH_REQUEST_ID = 0;
    public ImageView notFoundView;
    public SwipeRefreshLayout swipeRefresh;
    public BroadcastReceiver downloadReceiver;
    /**
     * Matches only the refresh action of DownloadWithNotification; it is registered in onResume
     * and removed in onPause.
     */
    public final IntentFilter downloadFilter = new IntentFilter(DownloadWithNotification.needRefreshAction);

    /**
     * Without a url it reads AppState.fontData and closes the screen if that is null. With a url
     * the list arrives later through the callback. Each successful path copies the result into
     * allFonts, applies an empty filter and stops the refresh spinner.
     */
    public final void loadFonts() {
        if (url == null) {
            //show fonts variety
            if (AppState.fontData == null) {
                Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            visibleFonts.clear();
            // Categories are matched without case against localized titles. Stylish and English
            // share the stylish list, and an unmatched category leaves the list empty, which shows
            // the not-found view.
            if (category.equalsIgnoreCase(getString(R.string.emoji_title))) {
                visibleFonts.addAll(AppState.fontData.getEmoji());
            } else if (category.equalsIgnoreCase(getString(R.string.color_title))) {
                visibleFonts.addAll(AppState.fontData.getColor());
            } else if (category.equalsIgnoreCase(getString(R.string.stylish_title))
                    || category.equalsIgnoreCase(getString(R.string.english_title))) {
                visibleFonts.addAll(AppState.fontData.getStylish());
            } else if (category.equalsIgnoreCase(getString(R.string.myanmar_title))) {
                visibleFonts.addAll(AppState.fontData.getMyanmar());
            }
            allFonts.clear();
            allFonts.addAll(visibleFonts);
            filterFonts("");
            swipeRefresh.setRefreshing(false);
        } else {
            new FontListLoader(SeeAllActivity.this).load(url, new FontListLoader.FontListCallback() {
                @Override
                public void onError(String error) {
                    // On failure the earlier lists stay as they were; only the spinner stops and
                    // the error text is shown.
                    swipeRefresh.setRefreshing(false);
                    Toast.makeText(SeeAllActivity.this, error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String fontArrayJson) {
                    visibleFonts.clear();
                    // The body must be a JSON array of FontModel objects.
                    visibleFonts.addAll(Arrays.asList(new Gson().fromJson(fontArrayJson, FontModel[].class)));
                    allFonts.clear();
                    allFonts.addAll(visibleFonts);
                    filterFonts("");
                    swipeRefresh.setRefreshing(false);
                }
            });
        }

    }

    /**
     * Keeps fonts whose name contains the text, ignoring case, and skips null entries. The empty
     * string matches every non-null entry, which is how loadFonts shows everything. For example,
     * "zaw" keeps "Zawgyi One" but not "Padauk".
     */
    public final void filterFonts(String newText) {
        List<FontModel> filteredFontList = new ArrayList<>();
        for (FontModel f : allFonts) {
            if (f != null && f.getName().toLowerCase().contains(newText.toLowerCase())) {
                filteredFontList.add(f);
            }
        }
        // visibleFonts is cleared and refilled rather than reassigned, and the not-found image is
        // visible only when nothing matched.
        visibleFonts.clear();
        if (!filteredFontList.isEmpty()) {
            notFoundView.setVisibility(View.GONE);
            visibleFonts.addAll(filteredFontList);
        } else {
            notFoundView.setVisibility(View.VISIBLE);
        }
        fontAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the search view can handle requests it started.
        searchView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all);
        Toolbar toolbar = findViewById(R.id.toolbar);

        z(toolbar);
        if (v() != null) {
            v().m(true);
        }
        if (getActionBar() != null) {
            // Show the Up button in the action bar.
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        category = getIntent().getStringExtra("category");
        url = getIntent().getStringExtra("url");
        // Refresh broadcasts only redraw the current rows; the lists are not reloaded.
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() != null) {
                    if (intent.getAction().equals(DownloadWithNotification.needRefreshAction)) {
                        fontAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        // A category extra is required; without it the screen closes.
        if (category != null) {
            swipeRefresh = findViewById(R.id.swipeRefresh);
            // The spinner starts on so the first load shows progress; each completed load turns it
            // off.
            swipeRefresh.setRefreshing(true);
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadFonts();
                }
            });
            searchView = findViewById(R.id.searchView);
            int cardViewBgColor = ContextCompat.getColor(this, R.color.search_card_bg);
            int darkColor = ContextCompat.getColor(this, R.color.dark);
            // When the search card colour equals the dark colour, the search view is restyled for
            // a dark theme. It gets a rounded background of that colour with g_2.d(4, this) as
            // radius, white text, and white_grey icons and hint.
            if (cardViewBgColor == darkColor) {
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(cardViewBgColor);
                float radius = g_2.d(4, this);
                shape.setCornerRadius(radius);
                searchView.setSearchBackground(shape);
                searchView.setTextColor(Color.WHITE);
                final int grey = ContextCompat.getColor(this, R.color.white_grey);
                searchView.setIconsColor(grey);
                searchView.setHintTextColor(grey);
            }
            //Init A Not Found view
            notFoundView = findViewById(R.id.not_found);
            //Set Category Name
            setTitle(category);
            RecyclerView myRecycler = (RecyclerView) findViewById(R.id.see_all_recycler);
            // The adapter is built with visibleFonts and the category name.
            fontAdapter = new FontListAdapter(this, visibleFonts, category);
            myRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            myRecycler.setAdapter(fontAdapter);
            searchView.setOnQueryTextListener(new SearchQueryListener(this));
            searchView.setOnSearchViewListener(new SearchViewStateListener(this));
            loadFonts();
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Links the toolbar search item to the search view.
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public boolean y() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // When searchView.c() returns true, the back press ends here without reaching the exit
        // helper.
        if (searchView.c()) {
            return;
        }
        ExitAdHelper.showAd(this, null);
        i.b();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with registration in onResume; broadcasts sent while the screen is paused are not
        // received.
        unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        registerReceiver(downloadReceiver, downloadFilter);
        // Redraws on return to cover any download changes made while the receiver was
        // unregistered.
        fontAdapter.notifyDataSetChanged();
    }
}
