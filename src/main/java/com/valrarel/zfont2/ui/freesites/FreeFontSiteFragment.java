/*
 * Shows the fonts of one free font site, received through the fragment arguments, in a refreshable
 * list with a search menu. A FreeFontGetter loads pages from the site's URL and reports to its
 * done listener. That listener appends to allItems and posts the fonts to the view model's
 * LiveData, which an observer set up in onViewCreated turns into list updates. Typing filters
 * allItems locally, while submitting a query searches the site itself. onCreate must find the site
 * model first, because onViewCreated builds the getter from its URL.
 */
package com.valrarel.zfont2.ui.freesites;

import android.net.Uri;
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

import com.valrarel.zfont2.Interface.OnFreeFontGetDone;
import com.valrarel.zfont2.Model.freesites.FreeFontContentModel;
import com.valrarel.zfont2.Model.freesites.FreeFontSitesModel;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.adapter.freesites.FreeFontSiteContentAdapter;
import com.valrarel.zfont2.databinding.FragmentFreeFontSitesBinding;
import com.valrarel.zfont2.fetcher.FreeFontGetter;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentObserver;
import unnamed.ReloadListener;

public class FreeFontSiteFragment extends Fragment {

    public static final int INITIAL_PAGE = 0;
    /**
     * Page index handed to the getter's loadPage for the first load; it starts at INITIAL_PAGE.
     */
    public int page = INITIAL_PAGE;
    /**
     * visibleItems is the list handed to the adapter for display, while allItems gathers every
     * paged font and is the only source local filtering reads.
     */
    public final ArrayList<FreeFontContentModel>
            visibleItems = new ArrayList<>(),
            allItems = new ArrayList<>();

    public FragmentFreeFontSitesBinding binding;
    public FreeFontSiteViewModel viewModel;

    public FreeFontSitesModel model;
    public FreeFontSiteContentAdapter adapter;
    public FreeFontGetter getter;
    public MenuItem searchItem;
    /**
     * Set when a site search is submitted, so that the next loaded batch is shown but kept out of
     * allItems; the next load or error clears it.
     */
    private boolean searchPending;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFreeFontSitesBinding.inflate(getLayoutInflater(), container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        adapter = new FreeFontSiteContentAdapter(binding.sitesList, (ZFontBaseActivity) getActivity(), visibleItems);
        binding.sitesList.setHasFixedSize(true);
        binding.sitesList.setAdapter(adapter);

        viewModel.getContentList().observe(getViewLifecycleOwner(), new FragmentObserver(1, this));

        // A new getter is built for each view, aimed at the URL of the site model found in
        // onCreate.
        getter = new FreeFontGetter(requireContext(), model.url);
        getter.doneListener = new OnFreeFontGetDone() {
            @Override
            public void onFontsLoaded(ArrayList<FreeFontContentModel> fonts) {
                binding.refreshLayout.setRefreshing(false);
                // Site search results are displayed but not stored in allItems, so clearing the
                // query later brings back only the paged fonts.
                if (searchPending) {
                    searchPending = false;
                } else {
                    allItems.addAll(fonts);
                }
                viewModel.getContentList().setValue(fonts);
            }

            @Override
            public void onError(String msg) {
                System.out.println(msg);
                // An error also ends a pending search, so the next successful load is added to
                // allItems again.
                searchPending = false;
                binding.refreshLayout.setRefreshing(false);
                Utils.postOnMainThread(binding.refreshLayout, msg);
                updateEmptyState();
            }
        };

        binding.refreshLayout.setOnRefreshListener(new ReloadListener(this));
        adapter.loadMoreListener = new ReloadListener(this);

        // Fields outlive the view, so when the fragment comes back from the back stack still
        // holding items, no new load starts.
        if(visibleItems.isEmpty()) {
            binding.refreshLayout.setRefreshing(true);
            getter.loadPage(page);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(getter != null) {
            // Cancel every request the getter still has queued
            for (String tag : getter.requestTags) {
                getter.requestQueue.cancelAll(tag);
            }
            // Dropping the listener keeps a late response from reaching callbacks that touch the
            // destroyed view's binding.
            getter.doneListener = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        viewModel = new ViewModelProvider(this).get(FreeFontSiteViewModel.class);

        Bundle bundle = getArguments();
        if(bundle != null) {
            // The site model arrives under the key zfont_send_object; without it the fragment
            // leaves through a back press instead of loading.
            model = (FreeFontSitesModel) bundle.getSerializable("zfont_send_object");
        }

        if(model != null) {
            return;
        }

        getActivity().onBackPressed();
    }

    /**
     * Swaps the list for the empty-state image whenever visibleItems holds nothing.
     */
    public void updateEmptyState() {
        if(visibleItems.isEmpty()) {
            binding.sitesList.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.VISIBLE);
        } else {
            binding.sitesList.setVisibility(View.VISIBLE);
            binding.imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first keeps menu items added earlier from showing beside this search menu.
        menu.clear();
        inflater.inflate(R.menu.search_menu, menu);
        searchItem = menu.findItem(R.id.search);
        SearchView sv = (SearchView) searchItem.getActionView();
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The size is taken before clearing, so the adapter is told exactly which rows
                // were removed.
                int sz = visibleItems.size();
                visibleItems.clear();
                adapter.notifyItemRangeRemoved(0, sz);
                binding.imageView.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(true);
                // Search through the site's query URL format when it has one
                if (getter.searchPattern != null) {
                    searchPending = true;
                    // For example, a searchPattern of ?s=%s and the query sans serif give baseUrl
                    // followed by ?s=sans%20serif.
                    getter.fetch(getter.baseUrl + String.format(getter.searchPattern, Uri.encode(query)));
                } else {
                    // Sites without a search pattern go through the getter's notifyError instead
                    // of sending a request.
                    getter.notifyError("");
                }
                // Returning false leaves the SearchView to carry out its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                List<FreeFontContentModel> searchList = new ArrayList<>();
                // An empty query shows every loaded font again; otherwise a name matches by
                // case-insensitive substring, so rob keeps Roboto.
                boolean isEmpty = newText.isEmpty();

                if (isEmpty) {
                    searchList.addAll(allItems);
                } else {
                    for (FreeFontContentModel x : allItems) {
                        String name = x.name;
                        if (name.toLowerCase().contains(newText.toLowerCase()))
                            searchList.add(x);
                    }
                }

                // The list is cleared and refilled only when the matches differ from what is
                // shown, avoiding needless adapter churn.
                if (!visibleItems.equals(searchList)) {
                    int sz = visibleItems.size();
                    visibleItems.clear();
                    adapter.notifyItemRangeRemoved(0, sz);
                    viewModel.getContentList().setValue(searchList);
                }

                return false;
            }
        });
    }

}
