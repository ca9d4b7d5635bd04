package unnamed;

import android.view.View;

import com.valrarel.zfont2.R;
import com.valrarel.zfont2.ui.MainActivity;
import com.valrarel.zfont2.ui.home.HomeFragment;

/**
 * A home section's "see all" button: opens the font list of the section's label (0 to 3, in the
 * order of HomeFragment's sections).
 */
public class SectionClickListener implements View.OnClickListener {
    public static final int[] SECTION_LABELS = {R.string.font_filter_1, R.string.font_filter_2, R.string.comic, R.string.font_filter_3};
    public final HomeFragment fragment;
    public final int section;

    public SectionClickListener(HomeFragment fragment, int section) {
        this.fragment = fragment;
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        MainActivity.navigateToFont(fragment.requireActivity(), fragment.getString(SECTION_LABELS[section]));
    }
}
