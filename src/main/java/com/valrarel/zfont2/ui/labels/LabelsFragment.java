/*
 * Shows the category list held by the activity-scoped MainViewModel in a RecyclerView inside a
 * scroll view. The view model is fetched in onCreate, which runs before onViewCreated reads its
 * categories LiveData. Each emission is copied into the adapter's list. The scroll view's offset
 * is saved to the view model in onPause and restored after the next layout.
 */
package com.valrarel.zfont2.ui.labels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valrarel.zfont2.Model.CategoryItem;
import com.valrarel.zfont2.adapter.category.CategoryRecyclerAdapter;
import com.valrarel.zfont2.databinding.FragmentLabelsBinding;
import com.valrarel.zfont2.ui.MainViewModel;

import java.util.ArrayList;

public class LabelsFragment extends Fragment {
    public FragmentLabelsBinding binding;
    /**
     * Final and refilled in place by the observer, so the list object given to the adapter in
     * onViewCreated is never replaced.
     */
    public final ArrayList<CategoryItem> items = new ArrayList<>();
    public CategoryRecyclerAdapter adapter;
    public MainViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLabelsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        adapter = new CategoryRecyclerAdapter(requireActivity(), items);
        // The position that is saved and restored is the scrollView's offset, not the list's own
        // scroll.
        binding.labelList.setNestedScrollingEnabled(false);
        binding.labelList.setHasFixedSize(true);
        binding.labelList.setAdapter(adapter);

        // Seeding an empty list means the observer is called at once with a non-null value, so
        // addAll never receives null on the first delivery.
        if (viewModel.categories.getValue() == null) {
            viewModel.categories.setValue(new ArrayList<>());
        }
        viewModel.categories.observe(getViewLifecycleOwner(), onlineFontItems -> {
            items.clear();
            items.addAll(onlineFontItems);
            adapter.notifyDataSetChanged();
        });
        // Posting defers scrollTo until the view has been laid out. Run earlier, the content would
        // have no height yet and the offset would be clamped to 0.
        binding.scrollView.post(() -> binding.scrollView.scrollTo(0, viewModel.categoryScrollY));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the stored categories and categoryScrollY outlive this
        // fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read back by the posted scrollTo in onViewCreated when the view is rebuilt.
        viewModel.categoryScrollY = binding.scrollView.getScrollY();
    }
}
