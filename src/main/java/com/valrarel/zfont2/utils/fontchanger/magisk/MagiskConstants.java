/*
 * Holds the module working directory that both Magisk generators share, the confirm dialog that
 * asks the user about using Magisk, and the rule that turns a display name into a module id.
 */
package com.valrarel.zfont2.utils.fontchanger.magisk;

import androidx.fragment.app.Fragment;

import com.valrarel.zdialog.ZAlertMaterialDialog;
import com.valrarel.zfont2.R;
import com.valrarel.zfont2.constants.Constants;

import java.io.File;

import unnamed.ConfirmClickListener;

public class MagiskConstants {
    public static final File magiskDir = new File(Constants.fontDir, ".Magisk");

    public static void showConfirmDialog(Fragment fragment, String customFontName,
                                         String modulePath, String installPath, String... keepOtherNames) {
        ZAlertMaterialDialog.Builder builder = new ZAlertMaterialDialog.Builder(fragment.requireActivity());
        builder.setTitle(R.string.confirm);
        builder.setIcon(R.drawable.ic_warning);
        builder.message = fragment.requireContext().getString(R.string.do_you_use_with_magisk, customFontName);
        // Yes passes all four arguments to ConfirmClickListener, and No only closes the dialog.
        builder.setPositiveButton(R.string.yes, new ConfirmClickListener(fragment, modulePath, installPath, keepOtherNames));
        builder.setNegativeButton(R.string.no, null);
        builder.show();
    }

    public static String toModuleId(String name) {
        // Example: " Noto Sans " becomes "notosans", which passes the pattern. "1font" or a single
        // letter fails it and gets the hash-based id, which has a minus sign whenever the int
        // product is negative.
        name = name.trim().toLowerCase().replaceAll("\\s", "");
        if (!name.matches("^[a-zA-Z][a-zA-Z0-9._-]+$"))
            name = "by-zfont-" + (name.hashCode() * 31);
        return name;
    }
}
