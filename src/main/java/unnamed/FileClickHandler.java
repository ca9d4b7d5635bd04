package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.zfont2.Model.freesites.FreeFontContentModel;
import com.valrarel.zfont2.Model.freesites.GoogleFontsModel;
import com.valrarel.zfont2.adapter.freesites.FreeFontSiteContentAdapter;
import com.valrarel.zfont2.adapter.freesites.GoogleFontAdapter;
import com.valrarel.zfont2.adapter.local.FontInArchivedAdapter;
import com.valrarel.zfont2.constants.Constants;

import java.io.File;
import java.util.zip.ZipEntry;

/**
 * Clicks on a file of a list: 0, a free font site row's download button and 1, a Google Fonts
 * row's (a font not on disk yet is downloaded into its folder; one already there shows or hides
 * its files); 2, an entry of an archive (opened, extracted first when needed).
 */
public class FileClickHandler implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final Object first;
    public final Object second;
    public final int which;

    public FileClickHandler(Object adapter, Object item, Object first, Object second, int which) {
        this.adapter = adapter;
        this.item = item;
        this.first = first;
        this.second = second;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        switch (which) {
            case 0: {
                FreeFontSiteContentAdapter siteAdapter = (FreeFontSiteContentAdapter) adapter;
                FreeFontContentModel font = (FreeFontContentModel) item;
                int position = ((RecyclerView.ViewHolder) second).getAdapterPosition();
                File dir = font.dir;
                if (dir.exists() && dir.list() != null && dir.list().length > 0) {
                    font.expanded = !font.expanded;
                    siteAdapter.notifyItemChanged(position);
                } else {
                    siteAdapter.downloader.download(font.url, dir, font.fileName, position);
                }
                break;
            }
            case 1: {
                GoogleFontAdapter googleAdapter = (GoogleFontAdapter) adapter;
                GoogleFontsModel font = (GoogleFontsModel) item;
                int position = ((RecyclerView.ViewHolder) second).getAdapterPosition();
                if (font.isDownloaded()) {
                    font.expanded = !font.expanded;
                    googleAdapter.notifyItemChanged(position);
                } else {
                    // The family's file, at the address the list gave.
                    googleAdapter.downloader.download(font.url, font.getFontFile(), Constants.getFileName(font.url), position);
                }
                break;
            }
            case 2:
                FontInArchivedAdapter.openOrExtract((FontInArchivedAdapter) adapter, (File) item, (ZipEntry) first, (String) second);
                break;
        }
    }
}
