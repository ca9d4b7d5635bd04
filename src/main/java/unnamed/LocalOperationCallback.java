package unnamed;

import androidx.preference.Preference;

import com.valrarel.zfont2.constants.Constants;

/**
 * Preference changes, picked by index. 20: the theme list (its key is R.string.translation): the
 * chosen day/night mode ("system", "light" or "dark") applies at once; the value is then stored
 * as usual.
 */
public class LocalOperationCallback implements Preference.OnPreferenceChangeListener {
    public final int which;

    public LocalOperationCallback(int which) {
        this.which = which;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (which == 20 && newValue != null) {
            Constants.applyTheme(newValue.toString());
        }
        return true;
    }
}
