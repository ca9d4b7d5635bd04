/*
 * Holds a list of named settings and checks at construction that no two share a key; equality and
 * hashing follow the list's contents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SettingsList {
    public final List settings;

    public SettingsList(List settings) {
        this.settings = settings;
        int size = settings.size();
        for (int i = 0; i < size; ++i) {
            String key = ((NamedSetting) settings.get(i)).key();
            // Each later setting is compared with setting i, so every pair with the same key is
            // visited once.
            for (int j = i + 1, size1 = settings.size(); j < size1; ++j) {
                if (Objects2.equal(key, (Object) ((NamedSetting) this.settings.get(j)).key())) {
                    ArrayList list = new ArrayList();
                    // On a match, all settings with that key go into the report; keys a, b, a give
                    // one report listing both a settings, while three settings keyed a give three
                    // reports, one per pair.
                    for (int k = 0, size2 = settings.size(); k < size2; ++k) {
                        if (Objects2.equal(((NamedSetting) settings.get(k)).key(), (Object) key)) list.add(settings.get(k));
                    }
                    ErrorReporter.report("'" + key + "' must be unique. Actual [" + list + "]");
                }
            }
        }
        int _size = this.settings.size();
        for (int l = 0; l < _size; ++l) ((NamedSetting) this.settings.get(l)).getClass();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SettingsList) {
                List list = ((SettingsList) other).settings;
                if (this.settings.equals(list)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.settings.hashCode();
    }

    @Override
    public final String toString() {
        return "Settings(settings=" + this.settings + ")";
    }
}
