package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valrarel.zdialog.interfaces.SingleClickListener;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.dialog.MyProgressDialog;
import com.valrarel.zfont2.ui.magisk.ui.MagiskFlasherViewModel;
import com.valrarel.zfont2.utils.fontchanger.magisk.MagiskConstants;

import java.io.File;

/**
 * "Yes" of MagiskConstants.showConfirmDialog: flashes the module, the same way as the generators'
 * install. The module takes its name from modulePath (without ".zip"); the saved zip's path
 * (installPath) goes to the console first; modules that replace keepOtherNames are disabled after
 * the flash.
 */
public class ConfirmClickListener implements SingleClickListener {
    public final Fragment fragment;
    public final String modulePath;
    public final String installPath;
    public final String[] keepOtherNames;

    public ConfirmClickListener(Fragment fragment, String modulePath, String installPath, String[] keepOtherNames) {
        this.fragment = fragment;
        this.modulePath = modulePath;
        this.installPath = installPath;
        this.keepOtherNames = keepOtherNames;
    }

    @Override
    public void onClick() {
        FragmentActivity activity = fragment.requireActivity();
        String name = new File(modulePath).getName().replaceFirst("(?i)\\.zip$", "");
        MagiskFlasherViewModel viewModel = new ViewModelProvider(activity).get(MagiskFlasherViewModel.class);
        viewModel.getConsole().add("- Module zip: " + installPath);
        MyProgressDialog progressDialog = new MyProgressDialog(activity);
        progressDialog.messageView.setText(R.string.magisk_flashing);
        progressDialog.show();
        viewModel.startFlashing(activity, name, MagiskConstants.toModuleId(name), keepOtherNames, progressDialog);
    }
}
