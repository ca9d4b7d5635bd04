/*
 * Single-method callback that hands a ComponentActivity to its implementer through onAttach.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public interface ActivityCallback {
    void onAttach(ComponentActivity activity);
}
