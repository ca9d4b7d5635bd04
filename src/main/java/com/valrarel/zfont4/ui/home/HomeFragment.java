/*
 * Builds and runs the home screen: onCreateView inflates the layout, checks that every required
 * child view exists and keeps them in a HomeBinding. onViewCreated then wires the views up. It
 * gives four lazily created list adapters to four recyclers and fills a fifth recycler with a
 * fixed list of font sources. It also observes three queues on the shared StateBuffers object and
 * hooks up the slider, the see-all buttons and the swipe-refresh callbacks. The fragment and
 * StateBuffers share scroll and slider positions: onPause writes them, and onViewCreated reads
 * them back when data is already present. onResume starts a DownloadCoroutine on the UpdateChecker
 * each time the fragment comes back to the foreground.
 */
package com.valrarel.zfont4.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalrirel.AdManagerProvider;
import com.zalrirel.AlertDialogBuilderBase;
import com.zalrirel.AppUtils3;
import com.zalrirel.BaseFragment;
import com.zalrirel.BitmapUtils;
import com.zalrirel.CallbackWrapper;
import com.zalrirel.CollectionsKt;
import com.zalrirel.CoroutineLauncher;
import com.zalrirel.CoroutineScope;
import com.zalrirel.DownloadCoroutine;
import com.zalrirel.EventBridge;
import com.zalrirel.FontAdapter;
import com.zalrirel.FontItem2;
import com.zalrirel.FontSource;
import com.zalrirel.FontSourceClickListener;
import com.zalrirel.HomeBinding;
import com.zalrirel.HomeFragmentObserver;
import com.zalrirel.HomeLazyInitializer;
import com.zalrirel.Intrinsics;
import com.zalrirel.KClass;
import com.zalrirel.Lazy;
import com.zalrirel.ListAdapter2;
import com.zalrirel.LiveData;
import com.zalrirel.ObserverCallback;
import com.zalrirel.OwnerProvider;
import com.zalrirel.PostRunnable;
import com.zalrirel.Reflection;
import com.zalrirel.SeeAllClickListener;
import com.zalrirel.StateBuffers;
import com.zalrirel.StringsKt2;
import com.zalrirel.UpdateChecker;
import com.zalrirel.ViewBindings;
import com.zalrirel.imageslider.ImageSlider;
import com.valrarel.zfont4.R;
import com.valrarel.zfont4.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose view references live in binding, while its list and queue state lives in a
 * StateBuffers object obtained through viewModel, so that state is kept apart from any one view
 * instance.
 */
public final class HomeFragment extends BaseFragment {
    /**
     * Holds a value only between onCreateView and onDestroyView; every use passes through
     * Intrinsics.checkNotNull, so touching views outside that window throws instead of reaching a
     * stale view.
     */
    public HomeBinding binding;
    /**
     * Supplies the StateBuffers instance read by getViewModel; built in the constructor from the
     * StateBuffers KClass and three OwnerProvider producers.
     */
    public final AdManagerProvider viewModel;
    public final Lazy downloadViewModel;
    /**
     * Read in onResume: when set, its adapter's cancelAt is called with its position before the
     * update check starts.
     */
    public AlertDialogBuilderBase pendingJob;
    /**
     * The four section adapters are created on first getValue by HomeLazyInitializer with
     * selectors 0 to 3, and each is read back as a ListAdapter2.
     */
    public final Lazy recentAdapter;
    public final Lazy popularAdapter;
    public final Lazy newAdapter;
    public final Lazy featuredAdapter;

    public HomeFragment() {
        // The OwnerProvider selectors 4, 5 and 6 produce the store, extras and factory; note the
        // constructor takes the factory before the extras.
        KClass kClass = Reflection.getKClass(StateBuffers.class);
        OwnerProvider storeProducer = new OwnerProvider(4, this);
        OwnerProvider extrasProducer = new OwnerProvider(5, this);
        OwnerProvider factoryProducer = new OwnerProvider(6, this);
        this.viewModel = new AdManagerProvider(kClass, storeProducer, factoryProducer, extrasProducer);
        this.recentAdapter = new Lazy(new HomeLazyInitializer(this, 0));
        this.popularAdapter = new Lazy(new HomeLazyInitializer(this, 1));
        this.newAdapter = new Lazy(new HomeLazyInitializer(this, 2));
        this.featuredAdapter = new Lazy(new HomeLazyInitializer(this, 3));
        // Selector 4 of the same initializer; every read casts this value to UpdateChecker.
        this.downloadViewModel = new Lazy(new HomeLazyInitializer(this, 4));
    }

    /**
     * Returns a new list and leaves the input unchanged; each element is cast to FontItem2, its
     * name and the query go to StringsKt2.containsIgnoreCase, and the element is kept when that
     * returns true, in the original order; an empty input gives an empty result.
     */
    public static ArrayList filterByName(List list, String query) {
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (StringsKt2.containsIgnoreCase(((FontItem2) obj).name, query)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.home, viewGroup, false);
        int i = R.id.recent_recycler;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recent_recycler);
        if (recyclerView != null) {
            i = R.id.recent_see_all;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.recent_see_all);
            if (materialButton != null) {
                i = R.id.popular_recycler;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.popular_recycler);
                if (recyclerView2 != null) {
                    i = R.id.popular_see_all;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.popular_see_all);
                    if (materialButton2 != null) {
                        i = R.id.new_recycler;
                        RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.new_recycler);
                        if (recyclerView3 != null) {
                            i = R.id.new_section_title;
                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.new_section_title)) != null) {
                                i = R.id.featured_recycler;
                                RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.featured_recycler);
                                if (recyclerView4 != null) {
                                    i = R.id.new_see_all;
                                    MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.new_see_all);
                                    if (materialButton3 != null) {
                                        i = R.id.scroll_view;
                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.scroll_view);
                                        if (nestedScrollView != null) {
                                            i = R.id.shimmer_layout;
                                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, R.id.shimmer_layout);
                                            if (shimmerFrameLayout != null) {
                                                i = R.id.imageSlider;
                                                ImageSlider imageSlider = (ImageSlider) ViewBindings.findChildViewById(inflate, R.id.imageSlider);
                                                if (imageSlider != null) {
                                                    i = R.id.fonts_recycler;
                                                    RecyclerView recyclerView5 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.fonts_recycler);
                                                    if (recyclerView5 != null) {
                                                        i = R.id.featured_see_all;
                                                        MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.featured_see_all);
                                                        if (materialButton4 != null) {
                                                            // The inflated root itself is the
                                                            // MySwipeRefreshLayout, so it is passed to
                                                            // HomeBinding twice, as the root and as the
                                                            // swipeRefresh view used in onViewCreated.
                                                            MySwipeRefreshLayout mySwipeRefreshLayout = (MySwipeRefreshLayout) inflate;
                                                            // update_card is looked up last, and its id is
                                                            // stored in i only after the lookup fails.
                                                            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.update_card);
                                                            if (materialCardView != null) {
                                                                // new_section_title is only checked for presence; it
                                                                // is not kept in the binding.
                                                                this.binding = new HomeBinding(mySwipeRefreshLayout, recyclerView, materialButton, recyclerView2, materialButton2, recyclerView3, recyclerView4, materialButton3, nestedScrollView, shimmerFrameLayout, imageSlider, recyclerView5, materialButton4, mySwipeRefreshLayout, materialCardView);
                                                                Intrinsics.checkNotNullExpressionValue(mySwipeRefreshLayout, "getRoot(...)");
                                                                return mySwipeRefreshLayout;
                                                            }
                                                            i = R.id.update_card;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the numeric id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        this.initialized = true;
        // Clearing the binding drops the view references while the fragment object itself may live
        // on.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        this.initialized = true;
        // Saves the scroll offset into pageCount and the slider's current item into pageLimit;
        // onViewCreated reads both back when the view is rebuilt.
        StateBuffers viewModel = getViewModel();
        HomeBinding homeBinding = this.binding;
        Intrinsics.checkNotNull(homeBinding);
        int scrollY = ((NestedScrollView) homeBinding.scrollView).getScrollY();
        viewModel.pageCount = scrollY;
        StateBuffers viewModel2 = getViewModel();
        HomeBinding homeBinding2 = this.binding;
        Intrinsics.checkNotNull(homeBinding2);
        viewModel2.pageLimit = ((ImageSlider) homeBinding2.imageSlider).getCurrentItem();
    }

    @Override
    public final void onResume() {
        this.initialized = true;
        AlertDialogBuilderBase alertDialogBuilderBase = this.pendingJob;
        if (alertDialogBuilderBase != null) {
            ((ListAdapter2) alertDialogBuilderBase.adapter).cancelAt(alertDialogBuilderBase.position);
        }
        // Runs on every resume, so the DownloadCoroutine is launched again each time, in the scope
        // that BitmapUtils.scopeOf gives for this fragment.
        UpdateChecker updateChecker = (UpdateChecker) this.downloadViewModel.getValue();
        CoroutineScope scopeOf = BitmapUtils.scopeOf(this);
        // Calling getClass throws NullPointerException if the lazy value were null, before the
        // launch happens.
        updateChecker.getClass();
        CoroutineLauncher.launch(scopeOf, null, new DownloadCoroutine(true, updateChecker, null), 3);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ListAdapter2 recentAdapter = (ListAdapter2) this.recentAdapter.getValue();
        // Each section adapter gets its own EventBridge with selector 5, wrapping that same
        // adapter and this fragment.
        recentAdapter.listener = new EventBridge(recentAdapter, 5, this);
        ListAdapter2 popularAdapter = (ListAdapter2) this.popularAdapter.getValue();
        popularAdapter.listener = new EventBridge(popularAdapter, 5, this);
        ListAdapter2 newAdapter = (ListAdapter2) this.newAdapter.getValue();
        newAdapter.listener = new EventBridge(newAdapter, 5, this);
        ListAdapter2 featuredAdapter = (ListAdapter2) this.featuredAdapter.getValue();
        featuredAdapter.listener = new EventBridge(featuredAdapter, 5, this);
        HomeBinding homeBinding = this.binding;
        Intrinsics.checkNotNull(homeBinding);
        ((RecyclerView) homeBinding.recentRecycler).setAdapter((ListAdapter2) this.recentAdapter.getValue());
        HomeBinding homeBinding2 = this.binding;
        Intrinsics.checkNotNull(homeBinding2);
        ((RecyclerView) homeBinding2.popularRecycler).setAdapter((ListAdapter2) this.popularAdapter.getValue());
        HomeBinding homeBinding3 = this.binding;
        Intrinsics.checkNotNull(homeBinding3);
        ((RecyclerView) homeBinding3.newRecycler).setAdapter((ListAdapter2) this.newAdapter.getValue());
        HomeBinding homeBinding4 = this.binding;
        Intrinsics.checkNotNull(homeBinding4);
        ((RecyclerView) homeBinding4.featuredRecycler).setAdapter((ListAdapter2) this.featuredAdapter.getValue());
        HomeBinding homeBinding5 = this.binding;
        Intrinsics.checkNotNull(homeBinding5);
        ((ImageSlider) homeBinding5.imageSlider).setOnItemChangedListener(new HomeFragmentObserver(this, 0));
        StateBuffers viewModel = getViewModel();
        HomeFragmentObserver homeFragmentObserver = new HomeFragmentObserver(this, 2);
        viewModel.pendingQueue.observe(getViewLifecycleOwner(), new ObserverCallback(6, homeFragmentObserver));
        StateBuffers viewModel2 = getViewModel();
        HomeFragmentObserver homeFragmentObserver2 = new HomeFragmentObserver(this, 3);
        viewModel2.runningQueue.observe(getViewLifecycleOwner(), new ObserverCallback(6, homeFragmentObserver2));
        HomeBinding homeBinding6 = this.binding;
        Intrinsics.checkNotNull(homeBinding6);
        ((MaterialButton) homeBinding6.recentSeeAll).setOnClickListener(new SeeAllClickListener(this, 0));
        HomeBinding homeBinding7 = this.binding;
        Intrinsics.checkNotNull(homeBinding7);
        ((MaterialButton) homeBinding7.popularSeeAll).setOnClickListener(new SeeAllClickListener(this, 1));
        HomeBinding homeBinding8 = this.binding;
        Intrinsics.checkNotNull(homeBinding8);
        ((MaterialButton) homeBinding8.newSeeAll).setOnClickListener(new SeeAllClickListener(this, 2));
        HomeBinding homeBinding9 = this.binding;
        Intrinsics.checkNotNull(homeBinding9);
        ((MaterialButton) homeBinding9.featuredSeeAll).setOnClickListener(new SeeAllClickListener(this, 3));
        StateBuffers viewModel3 = getViewModel();
        HomeFragmentObserver homeFragmentObserver3 = new HomeFragmentObserver(this, 4);
        viewModel3.failedQueue.observe(getViewLifecycleOwner(), new ObserverCallback(6, homeFragmentObserver3));
        HomeBinding homeBinding10 = this.binding;
        Intrinsics.checkNotNull(homeBinding10);
        ((MySwipeRefreshLayout) homeBinding10.swipeRefresh).setOnRefreshListener(new CallbackWrapper(this, 12));
        // The seven sources are in a fixed order, and the same list goes to both the FontAdapter
        // and its FontSourceClickListener, so a clicked position maps to the same source in both.
        final List listOf = CollectionsKt.listOf(new FontSource[]{AppUtils3.googleFontsSource, AppUtils3.fontSquirrelSource, AppUtils3.daFontSource, AppUtils3.freeFonts1001Source, AppUtils3.fontSpaceSource, AppUtils3.fontMSource, AppUtils3.ffontsSource});
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.space_12);
        // Horizontal padding is space_12 plus space_4 on each side; for example, 12px and 4px give
        // 16px left and right, with no vertical padding.
        int dimensionPixelSize2 = getResources().getDimensionPixelSize(R.dimen.space_4) + dimensionPixelSize;
        HomeBinding homeBinding11 = this.binding;
        Intrinsics.checkNotNull(homeBinding11);
        ((RecyclerView) homeBinding11.fontsRecycler).setPadding(dimensionPixelSize2, 0, dimensionPixelSize2, 0);
        FontAdapter fontAdapter = new FontAdapter(listOf);
        fontAdapter.listener = new FontSourceClickListener(this, 1, listOf);
        HomeBinding homeBinding12 = this.binding;
        Intrinsics.checkNotNull(homeBinding12);
        ((RecyclerView) homeBinding12.fontsRecycler).setAdapter(fontAdapter);
        // Restore the saved slider and scroll positions only when data is already loaded.
        Object value = getViewModel().pendingQueue.data;
        // The LiveData.NOT_SET sentinel is mapped to null, so a queue that has never been set
        // skips the restore, just as an empty list does.
        List list = (List) (value == LiveData.NOT_SET ? null : value);
        if (list != null && !list.isEmpty()) {
            HomeBinding homeBinding13 = this.binding;
            Intrinsics.checkNotNull(homeBinding13);
            ((ImageSlider) homeBinding13.imageSlider).setCurrentItem(getViewModel().pageLimit);
            HomeBinding homeBinding14 = this.binding;
            Intrinsics.checkNotNull(homeBinding14);
            ((NestedScrollView) homeBinding14.scrollView).post(new PostRunnable(this, 14));
        }
        ((UpdateChecker) this.downloadViewModel.getValue()).listener = new HomeFragmentObserver(this, 1);
    }

    /**
     * Each call asks the provider for its value and casts it to StateBuffers.
     */
    public final StateBuffers getViewModel() {
        return (StateBuffers) this.viewModel.getValue();
    }
}
