/*
 * Lists categories as rows showing the first letter of the name as a title, the full name beneath
 * it, and a number badge on the name. Each bind registers a one-shot global layout listener that,
 * once the name view is laid out, detaches the holder's previous badge and attaches a new one
 * showing the item's position, floored at zero. Row clicks go to ClickHandler with code 2 and the
 * holder.
 */
package com.valrarel.zfont2.adapter.category;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.badge.ExperimentalBadgeUtils;
import com.valrarel.zfont2.Model.CategoryItem;
import com.valrarel.zfont2.databinding.CategoryItemBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickHandler;

public class CategoryRecyclerAdapter extends RecyclerView.Adapter<CategoryRecyclerAdapter.MyViewHolder> {

    public final Activity context;
    public final List<CategoryItem> items;

    public CategoryRecyclerAdapter(FragmentActivity context, ArrayList<CategoryItem> items) {
        this.context = context;
        this.items = items;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final CategoryItemBinding binding;
        /**
         * The badge currently attached to this holder's name view, kept so that a recycled holder
         * detaches the old badge before attaching a new one.
         */
        private BadgeDrawable badge;
        public MyViewHolder(@NonNull CategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public final MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CategoryItemBinding binding = CategoryItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CategoryItem item = items.get(position);

        CategoryItemBinding binding = holder.binding;

        // Needs a non-empty name; an empty name throws StringIndexOutOfBoundsException.
        binding.titleText.setText(item.name.substring(0, 1));
        binding.subtitleText.setText(item.name);

        // The badge is attached once the label has been laid out
        binding.subtitleText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @ExperimentalBadgeUtils
            @Override
            public void onGlobalLayout() {
                BadgeDrawable badgeDrawable = BadgeDrawable.create(context);
                // Negative positions are shown as 0, e.g. -3 becomes 0.
                int badgeNumber = Math.max(0, item.position);
                badgeDrawable.setNumber(badgeNumber);
                badgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);

                // Without this detach, a recycled holder would pile a new badge on top of the one
                // from its earlier row.
                if (holder.badge != null) {
                    BadgeUtils.detachBadgeDrawable(holder.badge, holder.binding.subtitleText, holder.binding.container);
                }
                holder.badge = badgeDrawable;

                BadgeUtils.attachBadgeDrawable(
                        badgeDrawable,
                        holder.binding.subtitleText,
                        holder.binding.container
                );

                // Removing the listener makes it run once per bind instead of on every later
                // layout pass.
                holder.binding.subtitleText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        holder.itemView.setOnClickListener(new ClickHandler(this, 2, holder));
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
