package unnamed;

import androidx.lifecycle.Observer;

import com.valrarel.zfont2.image_slider.model.ImageSliderItem;
import com.valrarel.zfont2.ui.home.HomeFragment;

import java.util.List;

/**
 * HomeFragment's slider: shows the slides the view model holds.
 */
public class FontListObserver implements Observer<List<ImageSliderItem>> {
    public final HomeFragment fragment;

    public FontListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<ImageSliderItem> slides) {
        fragment.imageSlider.setItems(slides);
    }
}
