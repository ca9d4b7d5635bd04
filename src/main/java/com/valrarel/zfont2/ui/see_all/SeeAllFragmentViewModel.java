/*
 * Holds the see-all screen's font list in LiveData; getFonts seeds an empty list on first access
 * and returns the same LiveData on every call.
 */
package com.valrarel.zfont2.ui.see_all;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valrarel.zfont2.Model.OnlineFontItem;

import java.util.ArrayList;
import java.util.List;

public class SeeAllFragmentViewModel extends ViewModel {
    public final MutableLiveData<List<OnlineFontItem>> liveFonts = new MutableLiveData<>();

    public final MutableLiveData<List<OnlineFontItem>> getFonts() {
        if (liveFonts.getValue() == null) {
            liveFonts.setValue(new ArrayList<>());
        }
        return liveFonts;
    }
}
