/*
 * Passes the outcome of a TaskRunner job to a BlogpostGetter's listeners: on success each of the
 * three lists given to the constructor goes to its listener, and on failure the message goes to
 * the result listener. Listeners are read from the owner at call time, so after cancelAll nothing
 * is delivered.
 */
package com.valrarel.zfont2.fetcher;

import com.valrarel.zfont2.Async.TaskRunner;

import java.util.ArrayList;
import java.util.List;

class BlogpostGetterCallback implements TaskRunner.Callback {
    public final BlogpostGetter owner;
    public final List fonts;
    public final List slides;
    public final List labels;

    public BlogpostGetterCallback(BlogpostGetter owner, ArrayList fontList, ArrayList sliderList, ArrayList labelList) {
        this.owner = owner;
        fonts = fontList;
        slides = sliderList;
        labels = labelList;
    }

    @Override
    public final void onSuccess(final Object result) {
        Boolean yes = (Boolean) result;
        if (owner.resultListener != null) owner.resultListener.onFontsLoaded(fonts);
        if (owner.slideListener != null) owner.slideListener.onSlidesLoaded(slides);
        if (owner.labelsListener != null) owner.labelsListener.onLabelsLoaded(labels);
    }

    @Override
    public final void onFailure(final String error) {
        if (owner.resultListener != null) owner.resultListener.onError(error);
    }
}
