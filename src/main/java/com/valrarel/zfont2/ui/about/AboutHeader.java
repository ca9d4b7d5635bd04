/*
 * Renders a preference row used as the about screen's header, and each time the row is bound it
 * hooks up its clickable views and the ad card. One listener object serves the icon, fb and tele
 * views, and since Android passes the clicked view to it, a single handler can tell them apart.
 */
package com.valrarel.zfont2.ui.about;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.valrarel.zfont2.Ads.AdsUtils;
import com.valrarel.zfont2.R;

public class AboutHeader extends Preference {

    /**
     * This is read at each bind rather than at construction, so it must be assigned before the row
     * is bound. A change made after binding takes effect only at the next bind.
     */
    public View.OnClickListener clickListener;

    public AboutHeader(@NonNull Context context) {
        super(context);
    }

    public AboutHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AboutHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AboutHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onBindViewHolder(@NonNull PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        holder.findViewById(R.id.app_icon).setOnClickListener(clickListener);
        holder.findViewById(R.id.fb).setOnClickListener(clickListener);
        holder.findViewById(R.id.tele).setOnClickListener(clickListener);
        View adCardContainer = holder.findViewById(R.id.ad_card_container);
        // Re-checked on every bind: the ad card shows only while AdsUtils.isAdsEnabled is true.
        adCardContainer.setVisibility(AdsUtils.isAdsEnabled ? View.VISIBLE : View.GONE);
    }

}
