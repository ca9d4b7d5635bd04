/*
 * Builds image cache keys from a Uri. For android.resource URIs it adds the day/night bits of the
 * current configuration, so the same resource gets separate keys in light and dark mode.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

public final class UriCacheKeyFactory implements CacheKeyFactory {
    @Override
    public final String keyProbe(Object data, ImageOptions options) {
        Uri uri = (Uri) data;
        if (Objects2.areEqual(uri.getScheme(), "android.resource")) {
            String uriStr = String.valueOf(uri);
            Resources res = options.context.getResources();
            Configuration config = res.getConfiguration();
            Bitmap.Config[] configs = BitmapUtils.VALID_CONFIGS;
            // The 0x30 mask keeps the night-mode bits of uiMode, so night mode yields 32 and day
            // mode 16, appended after a dash.
            int dayNight = config.uiMode & 0x30;
            return uriStr + "-" + dayNight;
        }
        return uri.toString();
    }
}
