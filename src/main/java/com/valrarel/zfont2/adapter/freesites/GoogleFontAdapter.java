/*
 * Lists Google font entries in a RecyclerView: a null entry gives a native ad row, and any other
 * entry gives a card. The card shows a number, a download icon, and a WebView that renders the
 * font's name in that font through an inline HTML page whose @font-face points at the entry's url.
 * One FontZipDownloader serves every row, showing a Snackbar when a download ends and rebinding
 * the reported row on progress. Expanding a card lists its downloaded files through a nested
 * OnlineFontAdapter. The page text colour is read from the first bound card's subtitle and reused
 * for every later page.
 */
package com.valrarel.zfont2.adapter.freesites;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.valrarel.zfont2.Ads.MyNativeAds;
import com.valrarel.zfont2.Interface.OnFontZipDownloaded;
import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.Model.freesites.GoogleFontsModel;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.adapter.OnlineFontAdapter;
import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.databinding.BannerAdItemBinding;
import com.valrarel.zfont2.databinding.GoogleFontItemBinding;
import com.valrarel.zfont2.downloader.FontZipDownloader;
import com.valrarel.zfont2.ui.ZFontBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileClickHandler;
import unnamed.IndexedClickListener;
import unnamed.LongClickBlocker;
import unnamed.TouchBlocker;

public class GoogleFontAdapter extends RecyclerView.Adapter {

    public final List<GoogleFontsModel> items;
    public final ZFontBaseActivity activity;
    public final FontZipDownloader downloader;
    /**
     * Hex colour string for the page text; it stays null until the first card is bound.
     */
    public String textColor;

    public GoogleFontAdapter(RecyclerView view, final ZFontBaseActivity activity, ArrayList<GoogleFontsModel> myDataset) {
        this.items = myDataset;
        this.activity = activity;
        downloader = new FontZipDownloader(activity);
        downloader.setListener(new OnFontZipDownloaded() {
            @Override
            public void onZipDownloaded(String fontPath) {
                Snackbar.make(view,fontPath, Snackbar.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(int position) {
                activity.showInterstitial(null);
                notifyItemChanged(position);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewItem) {
            ViewItem viewItem = (ViewItem) holder;
            // Derived from the entry's url and passed as both base and history URL, so the page
            // loads under that origin.
            String baseUrl = Constants.getBaseUrl(items.get(position).getUrl());
            GoogleFontsModel item = items.get(position);

            GoogleFontItemBinding binding = viewItem.binding;

            int num;
            // Only a null entry at index 2 (an ad row) is treated as a gap: position 5 then shows
            // 5, otherwise 6. Positions 0 to 2 always show 1 to 3.
            if (items.size()>2 && position>2){
                if (items.get(2)==null){
                    num = position;
                }else num = position+1;
            }else num = position+1;
            binding.titleView.setText(String.valueOf(num));

            // A transparent background lets the card show behind the rendered text.
            binding.webView.setBackgroundColor(Color.TRANSPARENT);
            binding.webView.setOnLongClickListener(new LongClickBlocker());
            binding.webView.setLongClickable(false);
            binding.webView.setHapticFeedbackEnabled(false);
            binding.webView.setOnTouchListener(new TouchBlocker());
            // Captured once, so a later change in the subtitle colour is not reflected until a new
            // adapter is made.
            if (textColor==null) textColor = Constants.toHexColor(binding.subtitleView.getCurrentTextColor());

            Drawable d = ContextCompat.getDrawable(activity,(items.get(position).isDownloaded() ? R.drawable.ic_download_done:R.drawable.ic_downloading));
            binding.actionButton.setImageDrawable(d);
            boolean expanded = item.expanded;
            if (expanded) showLocalFonts(binding.recyclerView, item);
            binding.contentLayout.setVisibility(expanded ? View.VISIBLE:View.GONE);

            // The name is HTML-escaped because it goes into both <title> and <h3>. The url is
            // escaped with cssString because it sits inside quoted CSS url('...') values.
            String fontName = TextUtils.htmlEncode(String.valueOf(items.get(position).name));
            String fontUrl = cssString(String.valueOf(items.get(position).getUrl()));
            // The same url is offered with woff and ttf format hints. Every element is coloured
            // with textColor and forced onto the zFont family with !important, and nowrap keeps
            // the name on one line.
            String data = "<html>\n" +
                    "\t<head>\n" +
                    "\t<title>"+fontName+"</title>\n" +
                    "<style type=\"text/css\">\n" +
                    "@font-face {\n" +
                    "font-family:'zFont';\n" +
                    "src: url('"+fontUrl+"') format('woff'), url('"+fontUrl+"') format('ttf');\n" +
                    "}\n" +
                    "*\n" +
                    "{\n" +
                    "  color:"+textColor+";\n" +
                    "  font-family: zFont !important;\n" +
                    "}\n" +
                    "h3 {\n" +
                    "            white-space: nowrap;\n" +
                    "            margin:0 auto;\n" +
                    "        }\n" +
                    "</style>\n" +
                    "\t</head>\n" +
                    "<body>\n" +
                    "<h3>"+fontName+"</h3></body>\n" +
                    "</html>";

            binding.webView.loadDataWithBaseURL(baseUrl, data, "text/html", "utf-8", baseUrl);

            viewItem.itemView.setOnClickListener(new IndexedClickListener(1, viewItem));
            binding.actionButton.setOnClickListener(new FileClickHandler(this, item, viewItem, holder, 1));
        } else if (holder instanceof AdItem) {
            AdItem adItem = (AdItem) holder;
            new MyNativeAds(activity,adItem.binding.adFrame);
        }
    }

    /**
     * Turns each backslash, quote, angle bracket, control character below 0x20 and DEL into a CSS
     * hex escape: ' (0x27) becomes "\27 " and a newline becomes "\a ". The trailing space ends the
     * escape, so a following hex digit is not read as part of it. All other characters are copied
     * unchanged.
     */
    private static String cssString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c < 0x20 || c == 0x7f) {
                sb.append('\\').append(Integer.toHexString(c)).append(' ');
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Adds one OnlineFontItem per file in the entry's font folder: the name without its last
     * extension, the entry's url, the folder path and the formatted size. If the folder cannot be
     * listed, the nested list gets an empty adapter.
     */
    public void showLocalFonts(RecyclerView recyclerView, GoogleFontsModel item){
        File file = item.getFontFile();
        ArrayList<OnlineFontItem> filesList = new ArrayList<>();
        if (file.listFiles()!=null)
            for (File f: file.listFiles()){
                String fname = f.getName();
                int lastDot = fname.lastIndexOf('.');
                if (lastDot != -1) fname = fname.substring(0, lastDot);
                OnlineFontItem fontItem = new OnlineFontItem(fname, item.getUrl(), f.getName());
                fontItem.setFilePath(f.getParentFile().getPath());
                fontItem.setSize(Constants.formatFileSize(f.length()));
                filesList.add(fontItem);
            }
        recyclerView.setAdapter(new OnlineFontAdapter(recyclerView, activity, filesList));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(activity);
        // 0 gives an ad row and any other code gives a font card, matching getItemViewType.
        if (viewType == 0) {
            BannerAdItemBinding binding = BannerAdItemBinding.inflate(mInflater, parent, false);
            return new AdItem(binding);
        } else {
            GoogleFontItemBinding binding = GoogleFontItemBinding.inflate(mInflater, parent, false);
            return new ViewItem(binding);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are ad slots; every other entry is a font card.
        return items.get(position) == null ? 0 : 1;
    }

    public static class ViewItem extends RecyclerView.ViewHolder {
        public final GoogleFontItemBinding binding;
        public ViewItem(@NonNull GoogleFontItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public static class AdItem extends RecyclerView.ViewHolder {
        public final BannerAdItemBinding binding;
        public AdItem(@NonNull BannerAdItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
