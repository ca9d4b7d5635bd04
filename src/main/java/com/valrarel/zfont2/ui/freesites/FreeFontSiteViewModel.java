/*
 * Keeps the site screen's font list in LiveData that survives view recreation; getContentList
 * replaces a null value with an empty list on first access, so that first call must run on the
 * main thread.
 */
package com.valrarel.zfont2.ui.freesites;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrarel.zfont2.Model.freesites.FreeFontContentModel;

import java.util.ArrayList;
import java.util.List;

public class FreeFontSiteViewModel extends ViewModel {

    public final MutableLiveData<List<FreeFontContentModel>> contentList = new MutableLiveData<>();

    public MutableLiveData<List<FreeFontContentModel>> getContentList() {
        if (contentList.getValue() == null) {
            contentList.setValue(new ArrayList<>());
        }
        return contentList;
    }

}
