/*
 * Callback that delivers either a list of FreeFontContentModel rows or an error string.
 */
package com.valrarel.zfont2.Interface;

import com.valrarel.zfont2.Model.freesites.FreeFontContentModel;

import java.util.ArrayList;

public interface OnFreeFontGetDone {
    void onFontsLoaded(ArrayList<FreeFontContentModel> contentItems);
    void onError(String error);
}
