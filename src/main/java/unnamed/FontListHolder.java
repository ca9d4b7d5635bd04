/*
 * Holds three fixed font lists and two replaceable ones (pending and result), and creates two pd8
 * values, each given a ListLambda bound to this holder with selector 0 or 1.
 */
package unnamed;

import java.util.List;

public final class FontListHolder {
    public final pd8 primaryLazy;
    public final pd8 secondaryLazy;
    public final List primaryList;
    public final List secondaryList;
    public final List tertiaryList;
    public List pendingList;
    public List resultList;

    public FontListHolder(List primaryList, List secondaryList, List tertiaryList, List pendingList, List resultList) {
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.tertiaryList = tertiaryList;
        this.pendingList = pendingList;
        this.resultList = resultList;
        // The lists are assigned first, so the holder handed to each ListLambda already has every
        // list field set.
        ListLambda primaryInit = new ListLambda(this, 0);
        this.primaryLazy = new pd8(primaryInit);
        ListLambda secondaryInit = new ListLambda(this, 1);
        this.secondaryLazy = new pd8(secondaryInit);
    }
}
