package com.valrarel.zfont2.image_slider;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tiagosantos.enchantedviewpager.EnchantedViewPager;
import com.valrarel.zfont2.image_slider.model.ImageSliderItem;

import java.util.List;

/**
 * The home screen's slider: a pager of font thumbnails that moves on by itself every slideDelay
 * milliseconds while its owner keeps slideRunnable posted on handler.
 */
public class ImageSlider {
    public final EnchantedViewPager viewPager;
    public final ImageSliderAdapter adapter;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long slideDelay = 4000;
    public final Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, slideDelay);
        }
    };

    public ImageSlider(Activity activity, EnchantedViewPager viewPager) {
        this.viewPager = viewPager;
        adapter = new ImageSliderAdapter(activity);
        viewPager.setAdapter(adapter);
    }

    /** Shows these slides in place of the current ones. */
    public final void setItems(List<ImageSliderItem> items) {
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
    }
}
