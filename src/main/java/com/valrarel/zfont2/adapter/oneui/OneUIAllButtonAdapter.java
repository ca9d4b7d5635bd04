/*
 * Lists string labels in a RecyclerView, each row with a round badge showing its one-based
 * position in the theme's primary color. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder. Taps go to onClickListener with only the position, so callers look the label
 * up in the same list.
 */
package com.valrarel.zfont2.adapter.oneui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.valrarel.zdialog.Utils;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.databinding.Oneui2ButtonItemBinding;

import java.util.ArrayList;
import java.util.List;

public class OneUIAllButtonAdapter extends RecyclerView.Adapter {
    public final List<String> items;
    public final Context context;

    public OneUIAllButtonAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    public OnClick onClickListener;

    public static interface OnClick {
        public void onItemClick(int position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(Oneui2ButtonItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final Oneui2ButtonItemBinding binding = myHolder.binding;
        // The label view is tagged with the bind-time position, so code holding only that view can
        // tell which row it came from.
        binding.labelView.setTag(position);
        binding.labelView.setText(items.get(position));
        // Badge text is position + 1, so row 0 shows "1"; the color is resolved from colorPrimary
        // of the adapter's context theme on every bind.
        TextDrawable drawable = TextDrawable.builder()
                .buildRound(String.valueOf(position + 1), Utils.resolveThemeAttr(context, R.attr.colorPrimary));
        binding.iconView.setImageDrawable(drawable);
        // getAdapterPosition is read at tap time and can differ from the position stored in the
        // tag if rows have moved since binding.
        myHolder.itemView.setOnClickListener(v -> onClickListener.onItemClick(myHolder.getAdapterPosition()));
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final Oneui2ButtonItemBinding binding;

        public MyViewHolder(@NonNull Oneui2ButtonItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

}
