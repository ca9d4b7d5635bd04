/*
 * Drives a RecyclerView of free-font site entries with three kinds of row, chosen by
 * getItemViewType. A null entry gives a progress row, an entry whose isChecked() is true gives a
 * native ad row, and any other entry gives a font card with its number, preview image and download
 * state. The constructor builds one FontZipDownloader for all rows: it shows a Snackbar when a
 * download finishes and rebinds a row on progress. For a LinearLayoutManager it also adds a scroll
 * listener that asks loadMoreListener for more items near the end. Only this class sets isLoading
 * to true, so the owner must reset it to false before another load can start.
 */
package com.valrarel.zfont2.adapter.freesites;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.snackbar.Snackbar;
import com.valrarel.zfont2.Ads.MyNativeAds;
import com.valrarel.zfont2.Interface.OnFontZipDownloaded;
import com.valrarel.zfont2.Interface.OnLoadMoreListener;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.Model.freesites.FreeFontContentModel;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.adapter.OnlineFontAdapter;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.databinding.BannerAdItemBinding;
import com.valrarel.zfont2.databinding.DaFontItemBinding;
import com.valrarel.zfont2.databinding.ItemProgressBinding;
import com.valrarel.zfont2.downloader.FontZipDownloader;
import com.valrarel.zfont2.ui.ZFontBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileClickHandler;
import unnamed.IndexedClickListener;

public class FreeFontSiteContentAdapter extends RecyclerView.Adapter {

    public final List<FreeFontContentModel> items;
    public final ZFontBaseActivity activity;
    /**
     * Refreshed from the layout manager on every scroll event, not from items.
     */
    public int totalItemCount;
    /**
     * Blocks repeated load-more requests while one is in progress.
     */
    public boolean isLoading;
    public OnLoadMoreListener loadMoreListener;
    public final FontZipDownloader downloader;

    public FreeFontSiteContentAdapter(RecyclerView view, final ZFontBaseActivity activity, ArrayList<FreeFontContentModel> myDataset) {
        this.items = myDataset;
        this.activity = activity;

        // One downloader serves every row, and its callbacks refer back to this adapter.
        downloader = new FontZipDownloader(activity);
        downloader.setListener(new OnFontZipDownloaded() {
            @Override
            public void onZipDownloaded(String fontPath) {
                Snackbar.make(view,fontPath, Snackbar.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(int position) {
                // An interstitial is requested before the row at the reported adapter position is
                // rebound, so its download icon can change.
                activity.showInterstitial(null);
                notifyItemChanged(position);
            }
        });

        if (view != null && view.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
            view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int visibleThreshold = 5;

                    // Fires when the last visible row is within five of the end: with 20 items,
                    // lastVisibleItem 15 gives 20 <= 20 and triggers, while 14 gives 20 <= 19 and
                    // does not.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (loadMoreListener != null) loadMoreListener.onLoadMore();
                        // Set even when no listener is attached, so no later scroll triggers a
                        // load until the flag is cleared.
                        isLoading = true;
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(activity);
        // Codes match getItemViewType: 1 is a font card, 0 is a progress row, and any other value
        // (2) is an ad row.
        if (viewType == 1){
            DaFontItemBinding binding = DaFontItemBinding.inflate(mInflater, parent, false);
            return new ViewItem(binding);
        }

        if (viewType == 0) {
            ItemProgressBinding binding = ItemProgressBinding.inflate(mInflater, parent, false);
            return new ProgressViewHolder(binding);
        } else {
            BannerAdItemBinding binding = BannerAdItemBinding.inflate(mInflater, parent, false);
            return new AdViewHolder(binding);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewItem) {
            ViewItem viewItem = (ViewItem) holder;
            FreeFontContentModel item = items.get(position);

            DaFontItemBinding binding = viewItem.binding;
            int num;
            // Numbering skips the slot at index 2 when it holds a progress or ad row. Positions 0
            // to 2 show 1 to 3. Position 5 shows 5 if index 2 is null or checked, and 6 otherwise.
            if (items.size()>2 && position>2){
                if (items.get(2)==null || items.get(2).isChecked()){
                    num = position;
                }else num = position+1;
            }else num = position+1;
            binding.titleText.setText(String.valueOf(num));

            // Downloaded when the font folder exists and holds at least one file
            File dir = items.get(position).dir;
            boolean downloaded = dir.exists() && dir.list() != null && dir.list().length > 0;
            binding.downloadButton.setImageDrawable(ContextCompat.getDrawable(activity,(downloaded ? R.drawable.ic_download_done:R.drawable.ic_downloading)));
            Glide.with(activity)
                    .load(item.preview)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(binding.previewImage);
            // An expanded card builds a new nested adapter from disk on every bind.
            if (item.expanded){
                showLocalFonts(binding.fontList, item);
                binding.detailsLayout.setVisibility(View.VISIBLE);
            }else binding.detailsLayout.setVisibility(View.GONE);
            binding.downloadButton.setOnClickListener(new FileClickHandler(this, item, viewItem, holder, 0));
            viewItem.itemView.setOnClickListener(new IndexedClickListener(0, viewItem));
        } else if (holder instanceof ProgressViewHolder)
            ((ProgressViewHolder) holder).binding.progressIndicator.setIndeterminate(true);
        else if (holder instanceof AdViewHolder) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            new MyNativeAds(activity,adViewHolder.binding.adFrame);
        }
    }

    /**
     * Fills the nested list with one OnlineFontItem per file in the entry's folder. Each item gets
     * the file name without its last extension, a null url, the folder path, the entry's author as
     * category, and the formatted size. If dir is null it returns before touching the nested list.
     * If the folder cannot be listed, the nested list gets an empty adapter.
     */
    public void showLocalFonts(RecyclerView recyclerView, FreeFontContentModel item){
        File file = item.dir;
        if (file==null) return;
        ArrayList<OnlineFontItem> filesList = new ArrayList<>();
        File[] files = file.listFiles();
        if (files != null){
            for (File f: files){
                String fname = f.getName();
                int lastDot = fname.lastIndexOf('.');
                // Only the final extension is cut: "a.b.ttf" becomes "a.b", "README" is unchanged,
                // and ".x" becomes an empty name because lastDot is 0.
                if (lastDot != -1) fname = fname.substring(0, lastDot);
                OnlineFontItem fontItem = new OnlineFontItem(fname, null, f.getName());
                fontItem.setFilePath(f.getParentFile().getPath());
                fontItem.setCategory(item.author);
                fontItem.setSize(Constants.formatFileSize(f.length()));
                filesList.add(fontItem);
            }
        }
        recyclerView.setAdapter(new OnlineFontAdapter(recyclerView, activity, filesList));
    }

    @Override
    public int getItemViewType(int position) {
        // Null maps to 0 (progress), a checked entry to 2 (ad) and anything else to 1 (font card),
        // which is the mapping onCreateViewHolder relies on.
        if (items.get(position) == null) return 0;
        else return items.get(position).isChecked() ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return items != null ? items.size() : 0;
    }

    public static class ViewItem extends RecyclerView.ViewHolder {
        public final DaFontItemBinding binding;
        public ViewItem(@NonNull DaFontItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final ItemProgressBinding binding;
        public ProgressViewHolder(ItemProgressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public final BannerAdItemBinding binding;
        public AdViewHolder(BannerAdItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
