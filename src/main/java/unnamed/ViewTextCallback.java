/*
 * A one-method callback that receives a View together with a text string.
 */
package unnamed;

import android.view.View;

public interface ViewTextCallback {
    void bindView(View view, String text);
}
