/*
 * Shows fonts fetched from the site model's URL with Volley in a refreshable list, filtered
 * locally by a search menu. fetchFonts queues one tagged StringRequest, and both its response and
 * error listeners receive this fragment. Data reaches the list through the view model's LiveData,
 * which is observed from onViewCreated. Submitting a query does nothing, since filtering runs on
 * every text change over allItems. onDestroy cancels the tagged requests and stops the queue.
 */
package com.valrarel.zfont2.ui.freesites.google;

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

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valrarel.zfont2.Model.freesites.FreeFontSitesModel;
import com.valrarel.zfont2.Model.freesites.GoogleFontsModel;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.adapter.freesites.GoogleFontAdapter;
import com.valrarel.zfont2.databinding.FragmentFreeFontSitesBinding;
import com.valrarel.zfont2.ui.ZFontBaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorReloadListener;
import unnamed.FragmentObserver;
import unnamed.ResponseListener;

public class GoogleFontFragment extends Fragment {

    public static final int INITIAL_PAGE = 0;
    /**
     * Every request gets this one fixed tag, so a single cancelAll in onDestroy removes them all.
     */
    public final String requestTag = "myVolleyTag";
    /**
     * visibleItems backs the adapter, while allItems is the unfiltered set the search filter reads
     * from.
     */
    public final ArrayList<GoogleFontsModel>
            visibleItems = new ArrayList<>(),
            allItems = new ArrayList<>();

    public GoogleFontViewModel viewModel;
    public FragmentFreeFontSitesBinding binding;

    public FreeFontSitesModel model;
    public GoogleFontAdapter adapter;
    public RequestQueue requestQueue;
    public MenuItem searchItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        viewModel = new ViewModelProvider(this).get(GoogleFontViewModel.class);

        Bundle bundle = getArguments();
        if(bundle != null) {
            model = (FreeFontSitesModel) bundle.getSerializable("zfont_send_object");
        }

        if(model != null) {
            return;
        }

        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFreeFontSitesBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.sitesList.setHasFixedSize(true);
        adapter = new GoogleFontAdapter(binding.sitesList, (ZFontBaseActivity) getActivity(), visibleItems);
        binding.sitesList.setAdapter(adapter);

        viewModel.getContentList().observe(getViewLifecycleOwner(), new FragmentObserver(2, this));
        binding.refreshLayout.setOnRefreshListener(new ErrorReloadListener(this));

        // Fields survive view recreation, so a return from the back stack with items still held
        // skips the network.
        if(visibleItems.isEmpty()) {
            fetchFonts();
        }
    }

    public void fetchFonts() {
        // Covers the case where onCreate found no site model and asked to leave the screen.
        if(model == null) {
            return;
        }
        binding.refreshLayout.setRefreshing(true);
        // A fresh list is made for each fetch and handed to the response listener along with this
        // fragment.
        final ArrayList<GoogleFontsModel> currentList = new ArrayList<>();
        // The first fetch creates the queue and stores it in requestQueue, the queue onDestroy
        // cancels on; later fetches reuse it.
        if(requestQueue == null) {
            requestQueue = Volley.newRequestQueue(requireContext());
        }
        StringRequest request = new StringRequest(model.url, new ResponseListener(this, 5, currentList), new ErrorReloadListener(this));
        request.setTag(requestTag);
        requestQueue.add(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue exists only after a first fetch, hence the null check; stopping it ends its
        // dispatch threads.
        if(requestQueue != null) {
            requestQueue.cancelAll(requestTag);
            requestQueue.stop();
        }
    }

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
        menu.clear();
        inflater.inflate(R.menu.search_menu, menu);
        searchItem = menu.findItem(R.id.search);
        SearchView sv = (SearchView) searchItem.getActionView();
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Nothing happens on submit because the list is already filtered on each
                // keystroke, and false lets the SearchView run its default action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                List<GoogleFontsModel> searchList = new ArrayList<>();
                boolean isEmpty = newText.isEmpty();

                // Empty text restores every loaded font; otherwise a name must contain the text
                // ignoring case, so sans matches Open Sans.
                if (isEmpty)
                    searchList.addAll(allItems);
                else
                    for (GoogleFontsModel x : allItems) {
                        String name = x.name;
                        if (name.toLowerCase().contains(newText.toLowerCase()))
                            searchList.add(x);
                    }

                // The filtered list is posted only when it differs from the visible one, which
                // skips redundant observer updates.
                if (!visibleItems.equals(searchList)) {
                    viewModel.getContentList().setValue(searchList);
                }

                return false;
            }
        });
    }

}
