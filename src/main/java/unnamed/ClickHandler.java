package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.Model.freesites.FreeFontSitesModel;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.adapter.OnlineFontAdapter;
import com.valrarel.zfont2.adapter.category.CategoryRecyclerAdapter;
import com.valrarel.zfont2.adapter.freesites.FreeSitesItemAdapter;
import com.valrarel.zfont2.adapter.local.FileManagerAdapter;
import com.valrarel.zfont2.adapter.local.LocalFontFileAdapter;
import com.valrarel.zfont2.ui.MainActivity;
import com.valrarel.zfont2.ui.local.LocalFragment;

import java.io.File;
import java.util.Arrays;

/**
 * Row clicks of the lists: 1 an online font (opens it), 2 a category (its font list), 3 a free
 * font site (its fonts), 4 a file of the file manager (the adapter's itemClick), 5 a local font
 * file (its preview).
 */
public class ClickHandler implements View.OnClickListener {
    public final Object adapter;
    public final int which;
    public final Object value;

    public ClickHandler(Object adapter, int which, Object value) {
        this.adapter = adapter;
        this.which = which;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 1: {
                OnlineFontAdapter fontAdapter = (OnlineFontAdapter) adapter;
                MainActivity.openFontItem(fontAdapter.activity, (OnlineFontItem) value);
                break;
            }
            case 2: {
                CategoryRecyclerAdapter categoryAdapter = (CategoryRecyclerAdapter) adapter;
                int position = ((RecyclerView.ViewHolder) value).getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                MainActivity.navigateToFont(categoryAdapter.context, categoryAdapter.items.get(position).name);
                break;
            }
            case 3: {
                FreeSitesItemAdapter sitesAdapter = (FreeSitesItemAdapter) adapter;
                int position = ((RecyclerView.ViewHolder) value).getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                FreeFontSitesModel model = sitesAdapter.items.get(position);
                // The five sites FreeFontGetter reads page by page; any other is the Google Fonts list.
                boolean pagedSite = Arrays.asList(
                        sitesAdapter.activity.getString(R.string.da_font_host),
                        sitesAdapter.activity.getString(R.string.fonts_1001_host),
                        sitesAdapter.activity.getString(R.string.font_space_host),
                        sitesAdapter.activity.getString(R.string.font_m_host),
                        sitesAdapter.activity.getString(R.string.ffonts_host)).contains(model.url);
                Bundle bundle = new Bundle();
                bundle.putSerializable("zfont_send_object", model);
                bundle.putString("title", model.name);
                Navigation.findNavController(sitesAdapter.activity, R.id.nav_host_fragment)
                        .navigate(pagedSite ? R.id.freeFontSiteFragment : R.id.googleFontFragment, bundle, MainActivity.navOptions);
                break;
            }
            case 4: {
                FileManagerAdapter fileAdapter = (FileManagerAdapter) adapter;
                if (fileAdapter.itemClick != null) fileAdapter.itemClick.onItemClick((File) value);
                break;
            }
            case 5: {
                LocalFontFileAdapter fileAdapter = (LocalFontFileAdapter) adapter;
                int position = ((RecyclerView.ViewHolder) value).getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                LocalFragment.openFontFile(fileAdapter.activity, fileAdapter.files.get(position));
                break;
            }
        }
    }
}
