package com.valrarel.zfont2.image_slider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.image_slider.model.ImageSliderItem;

import java.util.ArrayList;
import java.util.List;

/** One page per slide, showing the font's thumbnail; a click goes to itemClickListener. */
public class ImageSliderAdapter extends PagerAdapter {
    public final Activity activity;
    public final List<ImageSliderItem> items = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ImageSliderItem item, int position);
    }

    public ImageSliderAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt when the slides change.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageSliderItem item = items.get(position);
        ImageView image = (ImageView) LayoutInflater.from(activity).inflate(R.layout.image_slider_item, container, false);
        image.setContentDescription(item.fontItem.name);
        Glide.with(activity).load(item.fontItem.getThumbUrl()).centerCrop().into(image);
        image.setOnClickListener(view -> {
            if (itemClickListener != null) itemClickListener.onItemClick(item, position);
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
