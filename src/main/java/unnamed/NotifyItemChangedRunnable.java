package unnamed;

import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.adapter.OnlineFontAdapter;

/**
 * Redraws one font row with the item's current status as the payload, so only the status text
 * changes.
 */
public class NotifyItemChangedRunnable implements Runnable {
    public final OnlineFontAdapter adapter;
    public final int position;
    public final OnlineFontItem item;

    public NotifyItemChangedRunnable(OnlineFontAdapter adapter, int position, OnlineFontItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void run() {
        adapter.notifyItemChanged(position, item.getStatus());
    }
}
