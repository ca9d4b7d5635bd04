/*
 * Shows every font under one label in a list with pull-to-refresh, load-more and name search.
 * onCreate reads the label from the arguments and obtains both view models, which onViewCreated
 * then uses to wire the adapter, the getter callbacks and two LiveData observers. Fetched batches
 * flow from the BlogpostGetter callback into allFonts and into this fragment's LiveData.
 * displayedFonts is the list handed to the adapter, while allFonts keeps every loaded item so
 * search can filter against it. The first fetch starts only while displayedFonts is empty, and
 * onDestroyView cancels outstanding getter work.
 */
package com.valrarel.zfont2.ui.see_all;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valrarel.zfont2.R;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.adapter.OnlineFontAdapter;
import com.valrarel.zfont2.databinding.FragmentSeeAllBinding;
import com.valrarel.zfont2.fetcher.BlogpostGetter;
import com.valrarel.zfont2.ui.MainViewModel;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import unnamed.SeeAllObserver;
import unnamed.SeeAllRefreshListener;

public class SeeAllFragment extends Fragment {

    /**
     * Start position used when reporting that all displayed rows were removed during a search.
     */
    public static final int INITIAL_INDEX = 0;
    public SeeAllFragmentViewModel viewModel;
    /**
     * Rows currently shown; this same list object is passed to the adapter, and the search filter
     * clears it before publishing a new result.
     */
    public final ArrayList<OnlineFontItem> displayedFonts = new ArrayList<>();
    /**
     * Every font received from the getter, appended batch by batch and never cleared here; the
     * search filter always starts from this list, so a cleared query brings back everything loaded
     * so far.
     */
    public final ArrayList<OnlineFontItem> allFonts = new ArrayList<>();
    public OnlineFontAdapter adapter;
    public BlogpostGetter blogpostGetter;
    public FragmentSeeAllBinding binding;
    public String labelName;
    /**
     * Set each time the options menu is built; holds the search action whose view gets the filter
     * listener.
     */
    public MenuItem searchItem;
    /**
     * Activity-scoped view model shared with the host activity; its message events are observed at
     * the end of onViewCreated.
     */
    public MainViewModel mainViewModel;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        binding = FragmentSeeAllBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Built here rather than in onCreate because it needs the inflated list view from the
        // binding; the cast requires the host activity to be a ZFontBaseActivity.
        adapter = new OnlineFontAdapter(
                binding.itemList,
                (ZFontBaseActivity) getActivity(),
                displayedFonts);
        binding.itemList.setAdapter(adapter);

        Context context = getContext();
        blogpostGetter = new BlogpostGetter(context);

        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so a recreated view does not stack a second observer on the same LiveData.
        viewModel.getFonts().observe(getViewLifecycleOwner(), new SeeAllObserver(this, 0));

        blogpostGetter.resultListener = new BlogpostGetter.OnResult() {

            @Override
            public void start() {
            }

            @Override
            public final void onFontsLoaded(@NonNull List<OnlineFontItem> fonts) {
                // Each successful batch stops the spinner, is appended to allFonts and is then
                // published to the LiveData; only the new batch is published, not the accumulated
                // list.
                binding.refreshLayout.setRefreshing(false);
                allFonts.addAll(fonts);
                viewModel.getFonts().setValue(fonts);
            }

            @Override
            public final void onError(String error) {
                // On failure the spinner stops, the error text is posted through Utils, the
                // placeholder image is shown if nothing is displayed, and the adapter drops its
                // progress row and is marked loaded.
                binding.refreshLayout.setRefreshing(false);
                Utils.postOnMainThread(binding.refreshLayout, error);
                updateEmptyState();
                adapter.removeProgressItem();
                adapter.setLoaded();
            }

            @Override
            public void onProgress(String progress) {
                System.out.println("progress => " + progress);
            }
        };

        // Load first batch of fonts from the server
        if (displayedFonts.isEmpty()) {
            // Fields outlive the view, so when the view is recreated with fonts already shown this
            // block is skipped and no duplicate first page is fetched or appended to allFonts.
            binding.refreshLayout.setRefreshing(true);
            // The label is set before fetching. For example, label "Serif" gives the URL serverUrl +
            // "/search/label/Serif".
            blogpostGetter.label = labelName;
            blogpostGetter.fetchPage(blogpostGetter.serverUrl + "/search/label/" + labelName);
        }

        // Load-more from the adapter and the swipe gesture each get their own
        // SeeAllRefreshListener instance built around this fragment.
        adapter.setLoadMoreListener(new SeeAllRefreshListener(this));
        binding.refreshLayout.setOnRefreshListener(new SeeAllRefreshListener(this));

        // The second observer, on the activity's message events, also receives this fragment, with
        // selector 1 instead of 0.
        mainViewModel.getMessageEvents().observe(getViewLifecycleOwner(), new SeeAllObserver(this, 1));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The getter's callbacks write to binding views, so its pending work is cancelled when the
        // view goes away; the field is null if onViewCreated never ran.
        if (blogpostGetter != null) {
            blogpostGetter.cancelAll();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment contribute to the activity's options menu, which is what triggers
        // onCreateOptionsMenu.
        setHasOptionsMenu(true);
        // Scoped to the activity so the instance is shared with it and its other fragments; the
        // next provider is scoped to this fragment, so its font list survives configuration
        // changes but not removal of the fragment.
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        viewModel = new ViewModelProvider(this).get(SeeAllFragmentViewModel.class);

        // Get labelName from the arguments
        Bundle bundle = getArguments();
        if (bundle != null) {
            labelName = bundle.getString("font_send_object");
        }

        // A missing bundle or key leaves labelName null, and the fragment then asks the activity
        // to go back instead of showing an unlabeled list.
        if (labelName == null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Shows the list when displayedFonts has any item and the placeholder image otherwise; the
     * check reads displayedFonts, not allFonts.
     */
    public final void updateEmptyState() {
        if (!displayedFonts.isEmpty()) {
            binding.itemList.setVisibility(View.VISIBLE);
            binding.imageView.setVisibility(View.GONE);
        } else {
            binding.itemList.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only this fragment's menu
        // resource is shown.
        menu.clear();
        inflater.inflate(R.menu.home_fragment_menu, menu);

        searchItem = menu.findItem(R.id.home_fragment_search_menu);
        ((SearchView) searchItem.getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering happens on
                // every text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // filter allFonts based on newText
                final ArrayList<OnlineFontItem> newFontList = new ArrayList<>();

                // An empty query copies the whole allFonts list; otherwise the match is a
                // case-insensitive substring test, so the query "ser" keeps "Serif Pro" and "Sans
                // Serif" but not "Mono".
                if (newText.isEmpty()) {
                    newFontList.addAll(allFonts);
                } else {
                    for (OnlineFontItem font : allFonts) {
                        if (font.name.toLowerCase().contains(newText.toLowerCase())) {
                            newFontList.add(font);
                        }
                    }
                }

                // Work is done only when the result differs element by element from what is shown,
                // so typing a character that leaves the same matches changes nothing.
                if (!displayedFonts.equals(newFontList)) {
                    int oldSize = displayedFonts.size();

                    // reset displayedFonts
                    displayedFonts.clear();
                    // The removal is reported right after the clear, with oldSize still holding
                    // the old row count, e.g. 12 rows reports positions 0 to 11 removed.
                    adapter.notifyItemRangeRemoved(INITIAL_INDEX, oldSize);

                    // add the filtered list to displayedFonts
                    viewModel.getFonts().setValue(newFontList);
                }

                return false;
            }
        });
    }

}
