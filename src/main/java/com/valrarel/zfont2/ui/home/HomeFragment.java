/*
 * Builds the home screen, which has an image slider, four font lists filtered from one shared
 * online font list, and a fixed list of free font sites. All state lives in the activity-scoped
 * MainViewModel, so a recreated view reuses the loaded fonts, slider images and saved positions
 * rather than fetching again. When the view model has no fonts, a BlogpostGetter loads them and
 * feeds them into the view model. From there an observer splits them by label into the four
 * section adapters. Download events are routed back to the matching section and row so the row's
 * progress can be redrawn.
 */
package com.valrarel.zfont2.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.Model.freesites.FreeFontSitesModel;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.adapter.OnlineFontAdapter;
import com.valrarel.zfont2.adapter.freesites.FreeSitesItemAdapter;
import com.valrarel.zfont2.databinding.FragmentHomeBinding;
import com.valrarel.zfont2.fetcher.BlogpostGetter;
import com.valrarel.zfont2.image_slider.ImageSlider;
import com.valrarel.zfont2.ui.MainViewModel;
import com.valrarel.zfont2.ui.ZFontBaseActivity;
import com.valrarel.zfont2.utils.Utils;
import com.tiagosantos.enchantedviewpager.EnchantedViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.FontNameFilter;
import unnamed.FontListObserver;
import unnamed.HomeFragmentCallback;
import unnamed.NotifyItemChangedRunnable;
import unnamed.RestoreStateRunnable;
import unnamed.SectionClickListener;

public class HomeFragment extends Fragment {
    public BlogpostGetter blogpostGetter;
    /**
     * One adapter per label section, and each wraps the matching ArrayList below by reference, so
     * changing a list and then notifying its adapter is how rows change.
     */
    public OnlineFontAdapter firstSectionAdapter, secondSectionAdapter, thirdSectionAdapter, fourthSectionAdapter;
    public ImageSlider imageSlider;
    public MainViewModel viewModel;
    public final ArrayList<OnlineFontItem> firstSectionItems = new ArrayList<>(), fourthSectionItems = new ArrayList<>(), secondSectionItems = new ArrayList<>(), thirdSectionItems = new ArrayList<>();

    /**
     * Set in onCreateView and used by every later lifecycle callback, so those callbacks must not
     * run before the view exists.
     */
    public FragmentHomeBinding binding;

    /**
     * Start position for the remove and insert ranges, because each section list is always rebuilt
     * from index 0.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // let neighbouring slides show through the side padding
        EnchantedViewPager pager = binding.viewPager;
        pager.useAlpha();
        int sidePadding = pager.getResources().getDimensionPixelSize(R.dimen.slider_side_padding);
        pager.setPadding(sidePadding, 0, sidePadding, 0);
        pager.setClipToPadding(false);
        pager.useScale();
        // The slider's click listener and the observer below take this fragment and need
        // imageSlider set first.
        imageSlider = new ImageSlider(requireActivity(), binding.viewPager);
        imageSlider.adapter.itemClickListener = new HomeFragmentCallback(this, 0);
        // Seeds an empty list so the slider observer never receives a null value on first use.
        if (viewModel.imageSliders.getValue() == null) {
            viewModel.imageSliders.setValue(new ArrayList<>());
        }
        viewModel.imageSliders.observe(getViewLifecycleOwner(), new FontListObserver(this));

        // Needs viewModel, which onCreate sets before any view exists, and an activity that is a
        // ZFontBaseActivity, or the cast throws.
        firstSectionAdapter = new OnlineFontAdapter(null, (ZFontBaseActivity) requireActivity(), firstSectionItems);
        secondSectionAdapter = new OnlineFontAdapter(null, (ZFontBaseActivity) requireActivity(), secondSectionItems);
        thirdSectionAdapter = new OnlineFontAdapter(null, (ZFontBaseActivity) requireActivity(), thirdSectionItems);
        fourthSectionAdapter = new OnlineFontAdapter(null, (ZFontBaseActivity) requireActivity(), fourthSectionItems);

        binding.thirdList.setNestedScrollingEnabled(false);
        binding.firstList.setNestedScrollingEnabled(false);
        binding.fifthList.setNestedScrollingEnabled(false);
        binding.secondList.setNestedScrollingEnabled(false);
        // The binding names and the adapter names do not line up: firstList shows the second
        // section, thirdList the first, secondList the fourth, and fifthList the third. The
        // download handler below uses this same pairing, so both places must change together.
        binding.firstList.setAdapter(secondSectionAdapter);
        binding.thirdList.setAdapter(firstSectionAdapter);
        binding.secondList.setAdapter(fourthSectionAdapter);
        binding.fifthList.setAdapter(thirdSectionAdapter);

        //observe fonts change
        viewModel.getOnlineFonts().observe(getViewLifecycleOwner(), new Observer<List<OnlineFontItem>>() {
            // Latest list from the view model, kept so each filterInto call filters the same
            // snapshot.
            public List<OnlineFontItem> fonts = new ArrayList<>();

            public void filterInto(String name, ArrayList<OnlineFontItem> fontItems, OnlineFontAdapter adapter) {
                // The old size must be read before clear() so the removal notice covers the rows
                // the adapter still shows. For example, with 5 old rows and 3 matches, rows 0 to 4
                // are removed and then rows 0 to 2 are inserted.
                int size = fontItems.size();
                fontItems.clear();
                adapter.notifyItemRangeRemoved(DEFAULT_INDEX, size);
                // Guava's filter is a lazy view over fonts, so it is copied into a new list before
                // being added.
                fontItems.addAll(Lists.newArrayList(Collections2.filter(fonts, new FontNameFilter(name))));
                adapter.notifyItemRangeInserted(DEFAULT_INDEX, fontItems.size());
            }

            @Override
            public void onChanged(List<OnlineFontItem> onlineFontItems) {
                fonts = onlineFontItems;
                filterInto(getString(R.string.font_filter_1), firstSectionItems, firstSectionAdapter);
                filterInto(getString(R.string.font_filter_2), secondSectionItems, secondSectionAdapter);
                filterInto(getString(R.string.comic), thirdSectionItems, thirdSectionAdapter);
                filterInto(getString(R.string.font_filter_3), fourthSectionItems, fourthSectionAdapter);
            }
        });

        // Each button passes its own tag to SectionClickListener. Note that fourthButton takes 2
        // and thirdButton takes 3.
        binding.firstButton.setOnClickListener(new SectionClickListener(this, 0));
        binding.secondButton.setOnClickListener(new SectionClickListener(this, 1));
        binding.fourthButton.setOnClickListener(new SectionClickListener(this, 2));
        binding.thirdButton.setOnClickListener(new SectionClickListener(this, 3));
        // Tag 1 on the shared callback type handles pull-to-refresh. Tags 2 and 3 are used for the
        // getter's listeners in loadBlogPosts.
        binding.refreshLayout.setOnRefreshListener(new HomeFragmentCallback(this, 1));

        //observe download message
        viewModel.messageEvents.observe(getViewLifecycleOwner(), messageEvent -> {
            OnlineFontItem item = messageEvent.item;
            ArrayList<OnlineFontItem> fontItems;
            OnlineFontAdapter adapter;
            RecyclerView listView;
            // Labels are compared without regard to case, and the first match wins. An event whose
            // label matches no section is dropped.
            if (item.label.equalsIgnoreCase(getString(R.string.font_filter_3))) {
                fontItems = fourthSectionItems;
                adapter = fourthSectionAdapter;
                listView = binding.secondList;
            } else if (item.label.equalsIgnoreCase(getString(R.string.font_filter_1))) {
                fontItems = firstSectionItems;
                adapter = firstSectionAdapter;
                listView = binding.thirdList;
            } else if (item.label.equalsIgnoreCase(getString(R.string.font_filter_2))) {
                fontItems = secondSectionItems;
                adapter = secondSectionAdapter;
                listView = binding.firstList;
            } else if (item.label.equalsIgnoreCase(getString(R.string.comic))) {
                fontItems = thirdSectionItems;
                adapter = thirdSectionAdapter;
                listView = binding.fifthList;
            } else {
                return;
            }

            // indexOf uses OnlineFontItem.equals, so the event's item may be a different object
            // from the one stored in the list. Only the download fields are copied onto the stored
            // row, and the rest of that row stays as it was.
            int itemPos = fontItems.indexOf(item);
            if (itemPos != -1) {
                fontItems.get(itemPos).downloadId = item.downloadId;
                fontItems.get(itemPos).progress = item.progress;
                fontItems.get(itemPos).showed = item.showed;
                // Posting to the list view defers the row refresh to a later main-thread message
                // instead of notifying during the observer call.
                listView.post(new NotifyItemChangedRunnable(adapter, itemPos, item));
            }
        });

        //restore position
        if (viewModel.getOnlineFonts().getValue() == null || viewModel.getOnlineFonts().getValue().isEmpty()) {
            loadBlogPosts();
        } else {
            binding.scrollView.post(new RestoreStateRunnable(this, 0));
            binding.viewPager.post(new RestoreStateRunnable(this, 1));
        }

        //Free font sites
        final ArrayList<FreeFontSitesModel> freeFontSitesItem = new ArrayList<>();
        // Color.parseColor throws IllegalArgumentException if a color resource is not a parseable
        // color string. The first three sites pass null for the tutorial link, and the last three
        // pass a link resource.
        freeFontSitesItem.add(new FreeFontSitesModel(getString(R.string.free_site_name_1), getString(R.string.free_site_description_1), Color.parseColor(getString(R.string.free_site_env_color_1)), null));
        freeFontSitesItem.add(new FreeFontSitesModel(getString(R.string.free_site_name_2), getString(R.string.free_site_description_2), Color.parseColor(getString(R.string.free_site_env_color_2)), null));
        freeFontSitesItem.add(new FreeFontSitesModel(getString(R.string.free_site_name_3), getString(R.string.free_site_description_3), Color.parseColor(getString(R.string.free_site_env_color_3)), null));
        freeFontSitesItem.add(new FreeFontSitesModel(getString(R.string.free_site_name_4), getString(R.string.free_site_description_4), Color.parseColor(getString(R.string.free_site_env_color_4)), getString(R.string.free_site_install_tutorial_link_4)));
        freeFontSitesItem.add(new FreeFontSitesModel(getString(R.string.free_site_name_5), getString(R.string.free_site_description_5), Color.parseColor(getString(R.string.free_site_env_color_5)), getString(R.string.free_site_install_tutorial_link_5)));
        freeFontSitesItem.add(new FreeFontSitesModel(getString(R.string.free_site_name_6), getString(R.string.free_site_description_6), Color.parseColor(getString(R.string.free_site_env_color_6)), getString(R.string.free_site_install_tutorial_link_6)));
        FreeSitesItemAdapter freeSitesItemAdapter = new FreeSitesItemAdapter(requireActivity(), freeFontSitesItem);
        binding.fourthList.setNestedScrollingEnabled(false);
        // The site list is fixed at six entries, so its size never changes.
        binding.fourthList.setHasFixedSize(true);
        binding.fourthList.setAdapter(freeSitesItemAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The getter is only created by loadBlogPosts, so it stays null when the fonts came from
        // the view model.
        if (blogpostGetter != null) {
            blogpostGetter.cancelAll();
        }
    }

    public void loadBlogPosts() {
        // Each call makes a new getter and replaces the field. Only the newest one is cancelled in
        // onDestroyView.
        blogpostGetter = new BlogpostGetter(requireContext());
        blogpostGetter.resultListener = new BlogpostGetter.OnResult() {
            @Override
            public void start() {
                binding.refreshLayout.setRefreshing(true);
            }

            @Override
            public void onFontsLoaded(List<OnlineFontItem> items) {
                // LiveData.setValue must be called on the main thread. Setting the value triggers
                // the font observer, which refills all four sections.
                viewModel.onlineFonts.setValue(items);
                binding.refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(String error) {
                binding.refreshLayout.setRefreshing(false);
                Utils.postOnMainThread(binding.coordinatorLayout, error);
            }

            @Override
            public void onProgress(String value) {
                System.out.println("progress => ".concat(value));
            }
        };

        blogpostGetter.slideListener = new HomeFragmentCallback(this, 2);
        blogpostGetter.labelsListener = new HomeFragmentCallback(this, 3);
        // Fetches the page for the Featured label, built from the getter's serverUrl.
        blogpostGetter.fetchPage(blogpostGetter.serverUrl + "/search/label/Featured");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Schedules the next automatic slide after slideDelay. onPause removes the same runnable,
        // so pausing and resuming does not stack slides.
        imageSlider.handler.postDelayed(imageSlider.slideRunnable, imageSlider.slideDelay);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the scroll offset and the pager page into the view model, where the restore
        // runnables read them when the view is created again.
        viewModel.pendingCount = binding.scrollView.getScrollY();
        viewModel.doneCount = binding.viewPager.getCurrentItem();
        imageSlider.handler.removeCallbacks(imageSlider.slideRunnable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity lets the view model, and the fonts it holds, survive this
        // fragment's view being destroyed.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }
}
