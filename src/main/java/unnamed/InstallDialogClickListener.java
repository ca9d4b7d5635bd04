package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.valrarel.zfont2.constants.StoreConstants;

/**
 * Button of ApkConstants' "install the APK by hand" dialog (0): opens the store page of the file
 * manager that can install APK files.
 */
public class InstallDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final Context context;

    public InstallDialogClickListener(int which, Context context) {
        this.which = which;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        if (which == 0) {
            StoreConstants.openPlayStore(context, "com.valrarel.zfile");
        }
    }
}
