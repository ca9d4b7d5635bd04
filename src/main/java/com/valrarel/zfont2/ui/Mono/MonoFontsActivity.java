/*
 * Shows a searchable list of downloadable and local fonts, and lets the user swipe a local font
 * away with an undo option. onCreate leaves straight away on other manufacturers; otherwise it
 * wires up the search view, the pull-to-refresh loader and the list adapter, then starts the first
 * list load. Loader and search callbacks write into the public fields: allFonts holds every font
 * and fontList holds the filtered rows the adapter draws. A broadcast receiver, registered only
 * while the activity is resumed, redraws the list whenever a download-update broadcast arrives.
 */
package com.valrarel.zfont2.UI.Mono;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.material.snackbar.Snackbar;
import com.valrarel.zfont2.Model.FontModel;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.Service.DownloadWithNotification;

import modules.display.util.DimensionUtil;
import modules.downloader.DownloadDatabase;
import modules.downloader.model.DownloadRequest;
import modules.main.core.AppState;
import modules.main.core.adapter.DeleteFontCallback;
import modules.main.core.adapter.FontAdapter;
import modules.main.core.adapter.UndoDeleteListener;
import modules.main.core.ads.ExitAdHelper;
import modules.main.core.data.FontListLoader;
import modules.main.core.dialog.DialogBuilder;
import modules.main.core.ui.BaseActivity;
import modules.main.core.ui.mono.ChangeFontClickListener;
import modules.main.core.ui.mono.DoneClickListener;
import modules.main.core.ui.mono.FontListCallback;
import modules.main.core.ui.mono.SearchQueryListener;
import modules.main.core.ui.mono.SearchViewListener;

import java.util.ArrayList;
import java.util.List;

public class MonoFontsActivity extends BaseActivity {

    public RecyclerView fontRecycler;
    public FontAdapter fontAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public BroadcastReceiver downloadReceiver;
    /**
     * Matches only the download-update action, so the receiver's own action check only guards
     * against a null action.
     */
    public final IntentFilter downloadFilter = new IntentFilter(DownloadWithNotification.ACTION_DOWNLOAD_UPDATE);
    /**
     * Tracks registration so onResume and onPause never register twice or unregister a receiver
     * that isn't registered, which would throw.
     */
    public boolean receiverRegistered = false;
    /**
     * The adapter keeps this exact list object, so it is only ever cleared and refilled in place,
     * never replaced.
     */
    public List<FontModel> fontList = new ArrayList<>();
    public ImageView notFoundImage;
    public List<FontModel> allFonts = new ArrayList<>();
    public SimpleSearchView searchView;
    public String pendingFont;
    public static final int DEFAULT_FLAG = 0;
    public boolean linkEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mono_fonts);
        // On any other manufacturer the activity shows a toast and finishes before building any
        // views, so nothing below runs.
        if (!Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
            Toast.makeText(this, String.format(getString(R.string.no_support_to_change), "samsung".toUpperCase()), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        //Enable the Up button
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        // Marks each stored download as paused unless it already has a status, so existing entries
        // are kept and only missing ones get the default.
        for (DownloadRequest downloadRequest : DownloadDatabase.getAllDownloads(this)) {
            if (!AppState.pausedStatusMap.containsKey(downloadRequest.request)) {
                AppState.pausedStatusMap.put(downloadRequest.request, getString(R.string.paused));
            }
        }
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction() != null && intent.getAction().equals(DownloadWithNotification.ACTION_DOWNLOAD_UPDATE)) {
                    if(fontAdapter!=null) fontAdapter.notifyDataSetChanged();
                }
            }
        };
        searchView = findViewById(R.id.searchView);
        int searchViewBgColor = ContextCompat.getColor(this, R.color.search_card_bg);
        int darkModeColor = ContextCompat.getColor(this, R.color.dark);
        // The two colours are equal only when the search card uses the dark colour, and in that
        // case the search box is restyled with 4dp rounded corners and light text and icons.
        if (searchViewBgColor == darkModeColor) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(searchViewBgColor);
            gradientDrawable.setCornerRadius(DimensionUtil.dpToPx(4, this));
            searchView.setSearchBackground(gradientDrawable);
            searchView.setTextColor(Color.WHITE);
            int colorWhiteGrey = ContextCompat.getColor(this, R.color.white_grey);
            searchView.setIconsColor(colorWhiteGrey);
            searchView.setHintTextColor(colorWhiteGrey);
        }
        swipeRefresh = findViewById(R.id.swipe);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the spinner, then reloads the whole list from the same URL as the first
                // load, with the callback given this activity.
                MonoFontsActivity activity = MonoFontsActivity.this;
                activity.swipeRefresh.setRefreshing(true);
                new FontListLoader(activity).load(AppState.FONT_LIST_URL, new FontListCallback(activity));
            }
        });
        notFoundImage = findViewById(R.id.not_found);
        fontRecycler = findViewById(R.id.recycler_samsung);
        fontRecycler.setLayoutManager(new LinearLayoutManager(this));
        fontAdapter = new FontAdapter(this,fontList,fontRecycler);
        fontRecycler.setHasFixedSize(true);
        fontRecycler.setAdapter(fontAdapter);

        // Swipes in either direction are handled, and drag-to-move is turned off by returning
        // false from onMove.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
                return false;
            }
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                int position = viewHolder.getAdapterPosition();
                // Both branches call notifyItemChanged so the swiped row redraws in place instead
                // of staying off-screen; the row is not removed here.
                if(fontAdapter.items.get(position)==null) fontAdapter.notifyItemChanged(position);
                else {
                    fontAdapter.notifyItemChanged(position);
                    FontModel model = fontAdapter.items.get(position);
                    // The one-element array gives the delete callback and the undo listener one
                    // shared, mutable flag for this swipe.
                    boolean[] holder = {false};
                    // Only fonts whose URL does not start with http get the delete snackbar;
                    // swiping a remote font just snaps the row back.
                    if(!model.getUrl().startsWith("http")){
                        Snackbar snackbar = Snackbar.make(fontAdapter.recyclerView, fontAdapter.context.getString(R.string.deleted) + " " + model.getName(), Snackbar.LENGTH_LONG);
                        snackbar.m(ContextCompat.getColor(fontAdapter.context, R.color.color_red));
                        snackbar.n(Color.WHITE);
                        DeleteFontCallback callback = new DeleteFontCallback(fontAdapter,holder,model,position);
                        snackbar.addCallback(callback);
                        snackbar.l(Color.WHITE);
                        snackbar.setAction(R.string.undo,new UndoDeleteListener(fontAdapter,holder,position));
                        snackbar.show();
                    }
                }
            }
        }).attachToRecyclerView(fontRecycler);
        //Refresh the fonts
        swipeRefresh.setRefreshing(true);
        // The first load runs once the adapter and swipe handler are attached, and the spinner is
        // already showing.
        new FontListLoader(this).load(AppState.FONT_LIST_URL, new FontListCallback(this));
        //Search view query text change listener
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnSearchViewListener(new SearchViewListener(this));
        fontAdapter.listener = new FontAdapter.Listener() {};
    }

    // Shows only the fonts whose name contains the query, ignoring case
    public static void filterFonts(MonoFontsActivity activity, String query) {
        ArrayList<FontModel> list = new ArrayList<>();
        for (FontModel model : activity.allFonts) {
            if (model.getName().toLowerCase().contains(query.toLowerCase())) {
                list.add(model);
            }
        }
        activity.fontList.clear();
        if (!list.isEmpty()) {
            activity.notFoundImage.setVisibility(View.GONE);
            activity.fontList.addAll(list);
        } else {
            activity.notFoundImage.setVisibility(View.VISIBLE);
        }
        activity.fontAdapter.notifyDataSetChanged();
    }

    public void click404(View view) {
        if(linkEnabled) {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://t.me/example_channel/60")));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (searchView.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        // For request code 100 with a pending font name, the dialog appears only if the package
        // built from that name is now installed. It cannot be cancelled, so the user must pick
        // either change font or done.
        if (requestCode == 100) {
            if (pendingFont != null) {
                if (AppState.isInstalled(this, AppState.toPackageName(this, pendingFont))) {
                    DialogBuilder dialog = new DialogBuilder(this);
                    Integer icon = R.drawable.ic_emotion;
                    dialog.params.setIcon(icon);
                    dialog.showIcon(true);
                    dialog.setCancelable(false);
                    dialog.setTitle(R.string.congratulations);
                    dialog.setMessage(R.string.oneui_installed);
                    dialog.setPositiveButton(R.string.change_font, new ChangeFontClickListener(this));
                    dialog.setNeutralButton(R.string.done, DoneClickListener.INSTANCE);
                    dialog.build();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        //Initialise MenuItem
        MenuItem menuItem = menu.findItem(R.id.action_search);
        searchView.setMenuItem(menuItem);
        return true;
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open search; only when the search view doesn't take it does
        // the exit ad helper run and the back press continue.
        if (searchView.onBackPressed()) {
            return;
        }
        ExitAdHelper.show(this, null);
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause means list updates from download broadcasts arrive only while the
        // activity is in front.
        if (receiverRegistered) {
            unregisterReceiver(downloadReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!receiverRegistered) {
            registerReceiver(downloadReceiver, downloadFilter);
            receiverRegistered = true;
        }
        // Redraws on resume so that download progress missed while paused still shows.
        if(fontAdapter!=null) fontAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through the same back handling, so it also closes an open search
        // first.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
