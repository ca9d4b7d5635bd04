/*
 * Feeds a RecyclerView of online font entries, where a null entry becomes a loading row, an entry
 * flagged selected becomes a native ad row, and any other entry becomes a font row. A scroll
 * listener set up in the constructor calls the load-more listener when the end of the list comes
 * near, then sets isLoading so it fires once until setLoaded clears it, and removeProgressItem
 * drops the null loading entry afterwards. Font rows show a status line colored by applyTextColor
 * and a preview drawn either in the downloaded font or from a thumbnail loaded by Glide. Payload
 * binds do a full bind and then overwrite the status text with the payload.
 */
package com.valrarel.zfont2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.valrarel.zdialog.Utils;
import com.valrarel.zfont2.Ads.MyNativeAds;
import com.valrarel.zfont2.Interface.OnLoadMoreListener;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.TypefaceProxy;
import com.valrarel.zfont2.databinding.BannerAdItemBinding;
import com.valrarel.zfont2.databinding.ItemProgressBinding;
import com.valrarel.zfont2.databinding.ZfontItemBinding;
import com.valrarel.zfont2.downloader.ZDownloader;
import com.valrarel.zfont2.ui.ZFontBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ClickHandler;

public class OnlineFontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Zero means not yet captured; the first bound font row stores its status text's original
     * color here, and applyTextColor uses it for text that has digits but no percent sign.
     */
    public int defaultTextColor = 0;
    public final int plainTextColor;
    public final int accentTextColor;
    public final ZFontBaseActivity activity;
    public final List<OnlineFontItem> items;
    public OnLoadMoreListener loadMoreListener;
    /**
     * True from the moment a load-more is triggered until setLoaded is called, and while true the
     * scroll listener does not trigger again.
     */
    public boolean isLoading;
    public final String completedLabel;
    /**
     * Set on every scroll event to the layout manager's item count, not to a row position.
     */
    public int firstVisiblePosition;

    public OnlineFontAdapter(RecyclerView recyclerView, ZFontBaseActivity activity, ArrayList<OnlineFontItem> items) {
        this.items = items;
        this.activity = activity;

        plainTextColor = ContextCompat.getColor(activity, R.color.color_text);
        accentTextColor = Utils.resolveThemeAttr(activity, R.attr.colorPrimary);

        completedLabel = activity.getString(R.string.label_completed);

        // Without a LinearLayoutManager no scroll listener is added, so load-more can never fire.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    firstVisiblePosition = layoutManager.getItemCount();
                    // Fires when the item count is at most five past the last visible position;
                    // with 20 items, last visible 15 gives 20 <= 20 and fires, last visible 14
                    // gives 20 <= 19 and does not.
                    if (!isLoading &&  (firstVisiblePosition <= layoutManager.findLastVisibleItemPosition() + 5)) {
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so triggering stays blocked
                        // until setLoaded.
                        isLoading = true;
                    }
                }
            });
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ZfontItemBinding binding;

        public ItemViewHolder(@NonNull ZfontItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final ItemProgressBinding binding;

        public ProgressViewHolder(@NonNull ItemProgressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public final BannerAdItemBinding binding;

        public AdViewHolder(@NonNull BannerAdItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            ZfontItemBinding binding =
                    ZfontItemBinding.inflate(LayoutInflater.from(activity), parent, false);
            return new ItemViewHolder(binding);
        } else if (viewType == VIEW_TYPE_LOADING) {
            ItemProgressBinding binding =
                    ItemProgressBinding.inflate(LayoutInflater.from(activity), parent);
            return new ProgressViewHolder(binding);
        }

        // Any type other than font or loading, which here is type 2 from selected entries, gets an
        // ad row.
        BannerAdItemBinding binding =
                BannerAdItemBinding.inflate(LayoutInflater.from(activity), parent);
        return new AdViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            OnlineFontItem item = items.get(position);

            ZfontItemBinding binding = itemHolder.binding;

            // Read before applyTextColor runs on any row, so it keeps the layout's own color
            // rather than one set by this adapter.
            if (defaultTextColor == 0) {
                defaultTextColor = binding.pathText.getCurrentTextColor();
            }

            binding.pathText.setText(item.getStatus());
            applyTextColor(binding.pathText);

            String label = item.label;
            String name = item.name;

            // The name line is filled only when the label, trimmed and compared ignoring case,
            // equals the localized completed label; otherwise it is cleared for recycled rows.
            if (label != null && label.trim().equalsIgnoreCase(completedLabel)) {
                binding.nameText.setText(name);
            } else {
                binding.nameText.setText("");
            }
            // item.getFile() is used as the parent directory and fileName as the entry inside it.
            File checkFile = new File(item.getFile(), item.fileName);
            // The name is drawn in the font itself only when that file exists and there is no
            // thumbnail URL; a downloaded font with a thumbnail still shows the thumbnail.
            if (checkFile.exists() && item.getThumbUrl() == null) {
                binding.dateText.setText(name);
                binding.dateText.setTypeface(TypefaceProxy.loadTypeface(checkFile));
                binding.previewImage.setVisibility(View.GONE);
            } else {
                binding.dateText.setText("");
                // Resetting text, typeface and visibility is needed because holders are recycled
                // and may still carry a previous row's font.
                binding.dateText.setTypeface(null);
                binding.previewImage.setVisibility(View.VISIBLE);
                Glide.with(activity).load(item.getThumbUrl()).transition(
                        new DrawableTransitionOptions()
                                .crossFade(new DrawableCrossFadeFactory.Builder().build())
                ).centerCrop().into(binding.previewImage);
            }
            // When index 2 holds an ad (or nothing), later items keep their shifted number
            String position1 = String.valueOf(items.size()>2
                    && position>2
                    && ((items.get(2) == null)||items.get(2).selected)?position:position+1);
            // Shows position+1, except past index 2 when index 2 is an ad or loading entry; e.g.
            // position 5 shows 5 in that case and 6 otherwise, while positions 0 to 2 always show
            // 1 to 3.
            binding.sizeText.setText(position1);
            holder.itemView.setOnClickListener(new ClickHandler(this, 1, item));
        } else if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).binding.progressIndicator.setIndeterminate(true);
        } else if (holder instanceof AdViewHolder) {
            // A new MyNativeAds is created on every bind of an ad row, with that row's ad frame.
            new MyNativeAds(activity, ((AdViewHolder) holder).binding.adFrame);
        }
    }

    /**
     * Ending with ZDownloader.apiKey gives the accent color; ending with % or containing no digit
     * gives the plain text color; any other text with a digit gives the captured default color.
     * For example "45%" is plain, while "12 MB" uses the default.
     */
    public final void applyTextColor(TextView textView) {
        String text = textView.getText().toString();
        int color;

        if (text.endsWith(ZDownloader.apiKey)) {
            color = accentTextColor;
        } else if (text.endsWith("%") || !text.matches(".*\\d.*")) {
            color = plainTextColor;
        } else {
            color = defaultTextColor;
        }
        textView.setTextColor(color);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        // A full bind always runs first, so only the status text differs from a plain bind; only
        // the first payload is read and it must be a String.
        onBindViewHolder(holder, position);
        if (!payloads.isEmpty() && holder instanceof ItemViewHolder) {
            ZfontItemBinding binding = ((ItemViewHolder) holder).binding;
            binding.pathText.setText((String) payloads.get(0));
            applyTextColor(binding.pathText);
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    private static final int VIEW_TYPE_ITEM = 1;

    @Override
    public final int getItemViewType(int position) {
        // Null entries map to the loading type, selected entries to type 2, which
        // onCreateViewHolder turns into an ad row, and all others to font rows.
        return items.get(position) == null ? VIEW_TYPE_LOADING :
                items.get(position).selected ? 2 :
                        VIEW_TYPE_ITEM;
    }

    private static final int VIEW_TYPE_LOADING = 0;

    public final void setLoaded() {
        // Must be called once a load finishes, or the scroll listener never triggers again.
        isLoading = false;
    }

    public final void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public final void removeProgressItem() {
        // indexOf gives -1 when no null entry exists, which equals NO_POSITION, so nothing is
        // removed; only the first null entry is removed.
        int position = items.indexOf(null);
        if (position != RecyclerView.NO_POSITION) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }
}
