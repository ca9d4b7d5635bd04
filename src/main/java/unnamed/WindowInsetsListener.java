package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    WindowInsetsCompat applyInsets(View view, WindowInsetsCompat windowInsetsCompat);
}
