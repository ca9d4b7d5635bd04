package unnamed;

import android.content.DialogInterface;

import com.valrarel.zfont2.utils.fontchanger.Huawei.HuaweiFontChanger;
import com.valrarel.zfont2.utils.fontchanger.Xiaomi.XiaomiFontChanger;

import java.io.File;

/**
 * Item clicks of the Huawei (0) and Xiaomi (1) option lists of the preview. Both lists hold two
 * entries: build and apply the theme (0), or only save the theme for a manual apply (1).
 */
public class ChangerItemListener implements DialogInterface.OnClickListener {
    public final Object changer;
    public final File fontFile;
    public final String fontName;
    public final int which;

    public ChangerItemListener(Object changer, File fontFile, String fontName, int which) {
        this.changer = changer;
        this.fontFile = fontFile;
        this.fontName = fontName;
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        boolean exportOnly = position == 1;
        if (which == 0) {
            ((HuaweiFontChanger) changer).changeFont(fontFile, fontName, exportOnly);
        } else if (which == 1) {
            ((XiaomiFontChanger) changer).changeFont(fontFile, fontName, exportOnly);
        }
    }
}
