package com.valrarel.zfont2.utils.fontchanger.OppoAndRealme;

import android.content.DialogInterface;

/**
 * Item clicks of the preview's Oppo/Realme option list. The font file and name are already stored
 * on the changer, so only the chosen position is passed on.
 */
public class OppoRealmeDialogListener implements DialogInterface.OnClickListener {
    public final OppoAndRealmeFontChanger changer;

    public OppoRealmeDialogListener(OppoAndRealmeFontChanger changer) {
        this.changer = changer;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        changer.changeFont(position);
    }
}
