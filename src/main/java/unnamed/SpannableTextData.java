/*
 * Holder grouping a text source, a layout holder and a list of style ranges; the constructor keeps
 * the three references as given, without copying the list.
 */
package unnamed;

import android.widget.TextView;

import java.util.List;

public final class SpannableTextData {
    public final CacheIndexStore textSource;
    public final ResourceHolder layout;
    public final List spans;

    public SpannableTextData(CacheIndexStore str, ResourceHolder textLayoutResult, List styleRanges) {
        TextView.BufferType type = TextView.BufferType.SPANNABLE;
        this.textSource = str;
        this.layout = textLayoutResult;
        this.spans = styleRanges;
    }
}
