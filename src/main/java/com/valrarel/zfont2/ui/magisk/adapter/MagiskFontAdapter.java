/*
 * Shows one row per MagiskFontItem: its title and a Markdown-rendered list of its details. Tapping
 * a row's delete button or any link in its subtitle hands that row's position and detail list to a
 * shared SystemFontSelector. The selector reports back through updateDetailList, which replaces
 * the row's details in the shared items list and rebinds just that row.
 */
package com.valrarel.zfont2.ui.magisk.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.zfont2.R;
import com.valrarel.zfont2.databinding.MagiskFontItemBinding;
import com.valrarel.zfont2.ui.magisk.model.MagiskFontItem;
import com.valrarel.zfont2.widget.SystemFontSelector;

import io.noties.markwon.Markwon;

import java.util.ArrayList;
import java.util.List;

public class MagiskFontAdapter extends RecyclerView.Adapter {

    public final List<MagiskFontItem> items;
    public final Context context;
    public final SystemFontSelector fontSelector;

    public MagiskFontAdapter(Context context, ArrayList<MagiskFontItem> items) {
        this.context = context;
        this.items = items;
        this.fontSelector = new SystemFontSelector(context);
        // Registering the callback here lets every row reuse one selector, because the selector
        // gets the row index back with the edited list.
        this.fontSelector.callback = this::updateDetailList;
    }

    /**
     * The index is the adapter position passed to setFontList, so it must still be valid in items
     * when the selector answers.
     */
    private void updateDetailList(int index, List<String> details) {
        items.get(index).details = details;
        notifyItemChanged(index);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(MagiskFontItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        MagiskFontItem item = items.get(position);
        viewHolder.binding.titleView.setText(item.title);
        viewHolder.binding.deleteButton.setOnClickListener(v -> {
            // The position is read at click time, not captured at bind time, so the click targets
            // the row's current place in the list.
            fontSelector.setFontList(viewHolder.getAdapterPosition(),items.get(viewHolder.getAdapterPosition()).details);
        });

        StringBuilder builder = new StringBuilder();
        // Each detail becomes a Markdown bullet; for example, ["sans-serif", "roboto"] gives "-
        // sans-serif\n- roboto\n", which fills the magisk_aliases string.
        for (String font: item.details) builder.append(String.format("- %s\n", font));
        String md = context.getString(R.string.magisk_aliases,builder);
        Spanned spanned = Markwon.create(context).toMarkdown(md);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(spanned);
        // Every link Markwon made from the resource text is swapped for a ClickableSpan with the
        // same range and flags, so a tap opens the selector instead of a URL.
        URLSpan[] spans = strBuilder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            int flags = strBuilder.getSpanFlags(span);
            strBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    fontSelector.setFontList(viewHolder.getAdapterPosition(),items.get(viewHolder.getAdapterPosition()).details);
                }
            }, start, end, flags);
            // The original URLSpan is removed so it cannot also handle the tap.
            strBuilder.removeSpan(span);
        }
        viewHolder.binding.subtitleView.setText(strBuilder);
        // LinkMovementMethod is what sends taps in the TextView to the ClickableSpans.
        viewHolder.binding.subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public final MagiskFontItemBinding binding;

        public MyViewHolder(@NonNull MagiskFontItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

}
