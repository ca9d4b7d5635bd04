/*
 * Keeps the Google font list in LiveData that survives view recreation; getContentList replaces a
 * null value with an empty list on first access, so observers start from a list.
 */
package com.valrarel.zfont2.ui.freesites.google;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrarel.zfont2.Model.freesites.GoogleFontsModel;

import java.util.ArrayList;
import java.util.List;

public class GoogleFontViewModel extends ViewModel {

    public final MutableLiveData<List<GoogleFontsModel>> contentList = new MutableLiveData<>();

    public MutableLiveData<List<GoogleFontsModel>> getContentList() {
        if (contentList.getValue() == null) {
            contentList.setValue(new ArrayList<>());
        }
        return contentList;
    }

}
