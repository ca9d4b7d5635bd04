package unnamed;

import com.valrarel.zdialog.interfaces.SingleClickListener;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.StoreConstants;
import com.valrarel.zfont2.ui.ZFontBaseActivity;

/**
 * Buttons of ZFontToolConstants' "no app handles this file" dialog: 0 opens the tool app's store
 * page (its package name is string R.string.zfile_package), 1 only closes the dialog.
 */
public class ZFontToolDialogClickListener implements SingleClickListener {
    public final ZFontBaseActivity context;
    public final int which;

    public ZFontToolDialogClickListener(ZFontBaseActivity context, int which) {
        this.context = context;
        this.which = which;
    }

    @Override
    public void onClick() {
        if (which == 0) {
            StoreConstants.openPlayStore(context, context.getString(R.string.zfile_package));
        }
    }
}
