package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valrarel.zfont2.R;
import com.valrarel.zfont2.utils.ClipboardUtils;

/**
 * Long press on a text view copies its text to the clipboard.
 */
public class CopyTextOnLongClickListener implements View.OnLongClickListener {
    public final Activity activity;

    public CopyTextOnLongClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        CharSequence text = ((TextView) v).getText();
        if (ClipboardUtils.copyToClipboard(activity, text)) {
            Toast.makeText(activity, activity.getString(R.string.copied_to_clipboard, text), Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
