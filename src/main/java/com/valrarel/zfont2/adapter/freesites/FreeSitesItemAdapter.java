/*
 * Shows font-site entries as coloured cards in a single-view-type RecyclerView. Each card gets the
 * entry's name as subtitle, a title, and a background colour taken from sortOrder. Row clicks go
 * to a ClickHandler built with this adapter, the code 3 and the holder.
 */
package com.valrarel.zfont2.adapter.freesites;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.zfont2.Model.freesites.FreeFontSitesModel;
import com.valrarel.zfont2.databinding.FreeFontSiteItemBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickHandler;

public class FreeSitesItemAdapter extends RecyclerView.Adapter {

    public final List<FreeFontSitesModel> items;
    public final Activity activity;

    public FreeSitesItemAdapter(FragmentActivity activity, ArrayList<FreeFontSitesModel> myDataset) {
        this.items = myDataset;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(activity);

        FreeFontSiteItemBinding binding = FreeFontSiteItemBinding.inflate(mInflater,parent,false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        FreeFontSitesModel item = items.get(position);

        FreeFontSiteItemBinding binding = myViewHolder.binding;

        binding.subtitleView.setText(item.name);
        // When fileName is null the title is the first character of name, so an empty name throws
        // StringIndexOutOfBoundsException here.
        binding.titleView.setText(item.fileName==null ? item.name.substring(0,1) : item.fileName);
        // sortOrder is used directly as an ARGB colour int for the card background.
        binding.cardView.setCardBackgroundColor(item.sortOrder);

        // A new handler is attached on each bind, so it receives the holder that is currently
        // showing this position.
        myViewHolder.itemView.setOnClickListener(new ClickHandler(this, 3, myViewHolder));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final FreeFontSiteItemBinding binding;
        public MyViewHolder(@NonNull FreeFontSiteItemBinding view) {
            super(view.getRoot());
            binding = view;
        }
    }
}
