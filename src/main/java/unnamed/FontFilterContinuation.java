/*
 * Filters font and request lists for several screens inside one six-argument suspend lambda, and
 * switching_field picks the screen. invoke copies the inputs into a fresh instance: a query or
 * category list, a source list or state, the previous category set, the previous property map and
 * a boolean. It then calls invokeSuspend, which reads them back and filters. The surviving items
 * go, with the previous set, map and boolean, to a buildItems call on a MultiStateHolder owned by
 * the holder. Four kinds return what they built; kind 1 instead publishes it into the holder's
 * uiState flow and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FontFilterContinuation extends SuspendLambda implements Function6 {
    /**
     * Argument slots written by invoke and read only by invokeSuspend, with types that depend on
     * the kind: L$1 holds a List in kinds 0 and 3, a ScanState in kind 1, a LoadedState in kind 2
     * and a SortFilter in the default branch, while L$2 and L$3 always hold the previous Set and
     * Map.
     */
    public Object L$0;
    public Object L$1;
    public Set L$2;
    public Map L$3;
    /**
     * Fifth lambda argument, unboxed from Boolean; every branch forwards it unchanged as the last
     * buildItems argument.
     */
    public boolean Z$0;
    /**
     * Chooses the branch in both invoke and invokeSuspend; 0 to 3 have their own cases, and any
     * other value takes the default branch, which invoke recreates with 4.
     */
    public final int switching_field;
    /**
     * Cast per kind: ParallelLoader for 0 and 1, SupportViewModel for 2, FontInstaller for 3 and
     * FilterHost otherwise, so a holder of another type fails with ClassCastException as soon as
     * invoke runs.
     */
    public final Holder this$0;

    /**
     * The 6 given to the superclass is the lambda's arity, and $completion is the continuation the
     * new instance reports to.
     */
    public FontFilterContinuation(Holder holder, Continuation $completion, int i) {
        super(6, $completion);
        this.switching_field = i;
        this.this$0 = holder;
    }

    /**
     * Builds a new instance for every call instead of reusing this one, so each call's arguments
     * live in their own slots; the sixth argument is the continuation. Argument order differs by
     * kind: kind 2 receives the state first and the query second, kind 3 the list first and the
     * query second, and kind 1 passes the ScanState fourth.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        int i = this.switching_field;
        Unit unit = Unit.INSTANCE;
        Holder holder = this.this$0;
        switch (i) {
            case 0:
                FontFilterContinuation continuation0 = new FontFilterContinuation((ParallelLoader) holder, (Continuation) p6, 0);
                continuation0.L$0 = (String) p1;
                continuation0.L$1 = (List) p2;
                continuation0.L$2 = (Set) p3;
                continuation0.L$3 = (Map) p4;
                continuation0.Z$0 = ((Boolean) p5).booleanValue();
                return continuation0.invokeSuspend(unit);
            case 1:
                FontFilterContinuation continuation = new FontFilterContinuation((ParallelLoader) holder, (Continuation) p6, 1);
                continuation.L$0 = (String) p1;
                continuation.L$2 = (Set) p2;
                continuation.L$3 = (Map) p3;
                continuation.L$1 = (ScanState) p4;
                continuation.Z$0 = ((Boolean) p5).booleanValue();
                // Kind 1's result is dropped because its work is the uiState update, so the caller
                // always gets Unit.
                continuation.invokeSuspend(unit);
                return unit;
            case 2:
                FontFilterContinuation continuation2 = new FontFilterContinuation((SupportViewModel) holder, (Continuation) p6, 2);
                continuation2.L$1 = (LoadedState) p1;
                continuation2.L$0 = (String) p2;
                continuation2.L$2 = (Set) p3;
                continuation2.L$3 = (Map) p4;
                continuation2.Z$0 = ((Boolean) p5).booleanValue();
                return continuation2.invokeSuspend(unit);
            case 3:
                FontFilterContinuation continuation3 = new FontFilterContinuation((FontInstaller) holder, (Continuation) p6, 3);
                continuation3.L$1 = (List) p1;
                continuation3.L$0 = (String) p2;
                continuation3.L$2 = (Set) p3;
                continuation3.L$3 = (Map) p4;
                continuation3.Z$0 = ((Boolean) p5).booleanValue();
                return continuation3.invokeSuspend(unit);
            default:
                FontFilterContinuation continuation4 = new FontFilterContinuation((FilterHost) holder, (Continuation) p6, 4);
                continuation4.L$0 = (CategoryInfo) p1;
                continuation4.L$1 = (SortFilter) p2;
                continuation4.L$2 = (Set) p3;
                continuation4.L$3 = (Map) p4;
                continuation4.Z$0 = ((Boolean) p5).booleanValue();
                return continuation4.invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.switching_field;
        Holder holder = this.this$0;
        switch (kind) {
            // Kind 0: a blank query keeps the original list as it is; otherwise only
            // ParallelRequest items whose name contains the query survive, in their original
            // order.
            case 0:
                MultiStateHolder multiStateHolder = ((ParallelLoader) holder).pathResolver;
                String query = (String) this.L$0;
                List previousItems = (List) this.L$1;
                Set previousCategories = (Set) this.L$2;
                Map previousProperties = (Map) this.L$3;
                boolean searched = this.Z$0;
                ResultChecks.throwOnFailure(obj);
                List list;
                if (StringPathUtils.isBlank(query)) {
                    list = previousItems;
                } else {
                    list = new ArrayList();
                    Iterator iterator = previousItems.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (StringPathUtils.contains(((ParallelRequest) next).name, query, true)) {
                            list.add(next);
                        }
                    }
                }
                // Both the filtered and the full list are built with the same map, set and flag,
                // and the Pair2 carries the full result first and the filtered one second; with
                // items named Kab and xyz and query ab, the first is built from both items and the
                // second from Kab alone.
                CategoryInfo filteredInfo = ComposableSingletons.toCategoryInfo(multiStateHolder.buildItems(list, previousProperties, previousCategories, searched));
                CategoryInfo previousInfo = ComposableSingletons.toCategoryInfo(multiStateHolder.buildItems(previousItems, previousProperties, previousCategories, searched));
                return new Pair2(previousInfo, filteredInfo);
            // Kind 1: keeps only successful scans whose request name contains the query and drops
            // pending scans; a result that is neither pending nor successful calls
            // Preconditions2.fail and makes the branch return null.
            case 1:
                ParallelLoader parallelLoader = (ParallelLoader) holder;
                String query2 = (String) this.L$0;
                Set previousCategories2 = (Set) this.L$2;
                Map previousProperties2 = (Map) this.L$3;
                ScanState scanState = (ScanState) this.L$1;
                boolean searched2 = this.Z$0;
                ResultChecks.throwOnFailure(obj);
                ItemList items = scanState.items;
                ArrayList matchingRequests = new ArrayList();
                Iterator it = items.listIterator(0);
                while (it.hasNext()) {
                    ScanResult scanResult = (ScanResult) it.next();
                    ParallelRequest parallelRequest = null;
                    boolean isPending = scanResult instanceof ScanPending;
                    if (!isPending) {
                        if (!(scanResult instanceof ScanSuccess)) {
                            Preconditions2.fail();
                            return null;
                        }
                        ParallelRequest successRequest = (ParallelRequest) ((ScanSuccess) scanResult).request;
                        if (StringPathUtils.contains(successRequest.name, query2, true)) {
                            parallelRequest = successRequest;
                        }
                    }
                    if (parallelRequest != null) {
                        matchingRequests.add(parallelRequest);
                    }
                }
                CategoryInfo filteredInfo2 = ComposableSingletons.toCategoryInfo(parallelLoader.pathResolver.buildItems(matchingRequests, previousProperties2, previousCategories2, searched2));
                // Compare-and-set retry loop: if another writer changes uiState between getValue
                // and compareAndSet, the copy is rebuilt from the newer state, so it is never
                // derived from a stale one.
                MutableStateFlow mutableStateFlow = parallelLoader.uiState;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    ScanState currentState = (ScanState) value;
                    if (mutableStateFlow.compareAndSet(value, ScanState.copy(currentState, null, filteredInfo2, null, false, null, 125))) {
                        return Unit.INSTANCE;
                    }
                }
            // Kind 2: flattens the fonts of every family entry into one list. A font is kept when
            // the query is found in its title, else in its designer's name, else in its
            // attribution's name, else when it matches the path of any FontFile in its categories.
            // A null credit or a null name just moves on to the next test.
            case 2:
                LoadedState fontGroups = (LoadedState) this.L$1;
                String googleFontsQuery = (String) this.L$0;
                Set previousCategories4 = (Set) this.L$2;
                Map previousProperties4 = (Map) this.L$3;
                boolean googleFontsSearched = this.Z$0;
                ResultChecks.throwOnFailure(obj);
                ItemList fontGroupList = fontGroups.data.fonts;
                ArrayList allGoogleFonts = new ArrayList();
                Iterator groupIterator = fontGroupList.listIterator(0);
                while (groupIterator.hasNext()) {
                    FamilyEntry fontGroup = (FamilyEntry) groupIterator.next();
                    ListOps.addAllTo(fontGroup.fonts, allGoogleFonts);
                }
                SupportViewModel supportViewModel = (SupportViewModel) holder;
                MultiStateHolder downloader = supportViewModel.downloader;
                ArrayList filteredFonts = new ArrayList();
                int fontCount = allGoogleFonts.size();
                int fontIndex = 0;
                nextGoogleFont:
                while (fontIndex < fontCount) {
                    Object candidate = allGoogleFonts.get(fontIndex);
                    fontIndex++;
                    Font fontInfo = (Font) candidate;
                    if (!StringPathUtils.contains(fontInfo.title, googleFontsQuery, true)) {
                        FontCredit designer = fontInfo.designer;
                        String designerName;
                        if (designer == null || (designerName = designer.name) == null || !StringPathUtils.contains(designerName, googleFontsQuery, true)) {
                            FontCredit attribution = fontInfo.attribution;
                            String attributionName;
                            if (attribution == null || (attributionName = attribution.name) == null || !StringPathUtils.contains(attributionName, googleFontsQuery, true)) {
                                CategoryInfo fontInfoCategories = fontInfo.categories;
                                // A font that reaches this point with an empty category list
                                // cannot match anything more, so it is skipped.
                                if (fontInfoCategories != null && fontInfoCategories.isEmpty()) {
                                    continue;
                                }
                                Iterator categoryIterator = fontInfoCategories.listIterator(0);
                                // Runs until a category path matches, which falls through to the
                                // add below, or until the categories run out, which jumps to the
                                // next font.
                                do {
                                    if (!categoryIterator.hasNext()) {
                                        continue nextGoogleFont;
                                    }
                                } while (!TextCompare.matches(((FontFile) categoryIterator.next()).path, googleFontsQuery, true));
                            }
                        }
                    }
                    filteredFonts.add(candidate);
                }
                // keep only the first font for each key
                AbstractCollection seenKeys = new HashSet();
                ArrayList distinctFonts = new ArrayList();
                int filteredCount = filteredFonts.size();
                int filteredIndex = 0;
                while (filteredIndex < filteredCount) {
                    Object filtered = filteredFonts.get(filteredIndex);
                    filteredIndex++;
                    // HashSet.add returns false for a key already seen, so with keys k1, k2, k1
                    // only the first two fonts are kept, and their order is unchanged.
                    if (seenKeys.add(((Font) filtered).key)) {
                        distinctFonts.add(filtered);
                    }
                }
                // Presized for the distinct fonts; each one is wrapped in a FontListItem in the
                // same order.
                ArrayList googleFontItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(distinctFonts, 10));
                int distinctCount = distinctFonts.size();
                int distinctIndex = 0;
                while (distinctIndex < distinctCount) {
                    Object distinct = distinctFonts.get(distinctIndex);
                    distinctIndex++;
                    Font distinctFont = (Font) distinct;
                    googleFontItems.add(new FontListItem(distinctFont));
                }
                Context context = supportViewModel.context;
                // getClass() here only forces a NullPointerException if context is null.
                context.getClass();
                File localFontsDirWritable;
                // From API level 30 the folder is the app-specific external files directory named
                // zFont, and getClass() throws if Android returns null for it because storage is
                // unavailable; earlier versions use a zFont folder at the root of external
                // storage.
                if (Build.VERSION.SDK_INT >= 30) {
                    localFontsDirWritable = context.getExternalFilesDir("zFont");
                    localFontsDirWritable.getClass();
                } else {
                    localFontsDirWritable = new File(Environment.getExternalStorageDirectory(), "zFont");
                }
                File fontsDir = FilePaths.resolve(localFontsDirWritable, "Fonts");
                // Walks the Fonts folder top-down, keeps entries accepted by the FontDir3 built
                // from the query, and wraps that in a LimitedSequence with a SizeLimiter; its
                // elements are appended after the remote items, so remote fonts always come first
                // in allFonts.
                FileWalker fontsWalk = new FileWalker(fontsDir, WalkDirection.TOP_DOWN);
                FontDir3 nameFilter = new FontDir3(googleFontsQuery, 8);
                FilterSequence fontsFilterSequence = new FilterSequence(fontsWalk, true, nameFilter);
                SizeLimiter folderSequence = new SizeLimiter(10);
                LimitedSequence fontsFiltered = new LimitedSequence(fontsFilterSequence, folderSequence);
                ArrayList allFonts = new ArrayList(googleFontItems.size() + 10);
                allFonts.addAll(googleFontItems);
                Iterator localFontIterator = fontsFiltered.iterator();
                while (true) {
                    SequenceIterator sequenceIterator = (SequenceIterator) localFontIterator;
                    if (!sequenceIterator.hasNext()) {
                        // Unlike the other branches, this one returns the buildItems result
                        // without converting it through toCategoryInfo.
                        return downloader.buildItems(allFonts, previousProperties4, previousCategories4, googleFontsSearched);
                    }
                    allFonts.add(sequenceIterator.next());
                }
            // Kind 3: a blank query keeps all entries; otherwise the query is split on spaces and
            // an entry survives only if every part appears in its title, family or designer, so
            // the query sans bold keeps an entry titled Open Sans Bold but drops one that mentions
            // only sans.
            case 3:
                MultiStateHolder fontSettings = ((FontInstaller) holder).fontSettings;
                List allFonts2 = (List) this.L$1;
                String fontsQuery = (String) this.L$0;
                Set previousCategories5 = (Set) this.L$2;
                Map previousProperties5 = (Map) this.L$3;
                boolean fontsSearched = this.Z$0;
                ResultChecks.throwOnFailure(obj);
                List list3;
                if (StringPathUtils.isBlank(fontsQuery)) {
                    list3 = allFonts2;
                } else {
                    list3 = new ArrayList();
                    Iterator entryIterator = allFonts2.iterator();
                    nextEntry:
                    while (entryIterator.hasNext()) {
                        Object next = entryIterator.next();
                        FontEntry fontEntry = (FontEntry) next;
                        String[] separators = new String[]{" "};
                        List queryParts = StringPathUtils.split(fontsQuery, separators, 0, 6);
                        // If splitting yields no parts, the entry is kept without any test.
                        if (!queryParts.isEmpty()) {
                            Iterator queryPartIterator = queryParts.iterator();
                            while (queryPartIterator.hasNext()) {
                                String queryPart = (String) queryPartIterator.next();
                                if (!StringPathUtils.contains(fontEntry.title, queryPart, true) && !StringPathUtils.contains(fontEntry.family, queryPart, true) && !StringPathUtils.contains(fontEntry.designer, queryPart, true)) {
                                    continue nextEntry;
                                }
                            }
                        }
                        list3.add(next);
                    }
                }
                CategoryInfo filteredFontsInfo = ComposableSingletons.toCategoryInfo(fontSettings.buildItems(list3, previousProperties5, previousCategories5, fontsSearched));
                CategoryInfo allFontsInfo = ComposableSingletons.toCategoryInfo(fontSettings.buildItems(allFonts2, previousProperties5, previousCategories5, fontsSearched));
                // The third value is true whenever the unfiltered list has entries, whatever the
                // query, so it still reads true when nothing matched.
                return new FilterResult(filteredFontsInfo, allFontsInfo, !allFonts2.isEmpty());
            // Default kind: when sortFilter.noneSelected() is true the category list is built
            // unfiltered; otherwise a font must pass each of three option groups, and a group with
            // nothing selected lets every font through.
            default:
                CategoryInfo categoryInfo = (CategoryInfo) this.L$0;
                List fonts = categoryInfo;
                SortFilter sortFilter = (SortFilter) this.L$1;
                Set previousCategories6 = (Set) this.L$2;
                Map previousProperties6 = (Map) this.L$3;
                boolean searched6 = this.Z$0;
                ResultChecks.throwOnFailure(obj);
                if (!sortFilter.noneSelected()) {
                    ArrayList matchingFonts = new ArrayList();
                    Iterator fontIterator = categoryInfo.listIterator(0);
                    nextFont:
                    while (fontIterator.hasNext()) {
                        Object next = fontIterator.next();
                        Font font = (Font) next;
                        // getClass() throws NullPointerException on a null element before any
                        // field is read.
                        font.getClass();
                        // Selected category, style and weight values are gathered again for each
                        // font, and only their value fields are compared.
                        ItemList categoryOptions = sortFilter.categories;
                        ArrayList selectedCategories = new ArrayList();
                        Iterator categoryOptionIterator = categoryOptions.listIterator(0);
                        while (categoryOptionIterator.hasNext()) {
                            Object option = categoryOptionIterator.next();
                            if (((OptionItem) option).selected) {
                                selectedCategories.add(option);
                            }
                        }
                        Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedCategories, 10));
                        int categoryCount = selectedCategories.size();
                        int categoryIndex = 0;
                        while (categoryIndex < categoryCount) {
                            Object option = selectedCategories.get(categoryIndex);
                            categoryIndex++;
                            names.add(((OptionItem) option).value);
                        }
                        ItemList styleOptions = sortFilter.styles;
                        ArrayList selectedStyles = new ArrayList();
                        Iterator styleOptionIterator = styleOptions.listIterator(0);
                        while (styleOptionIterator.hasNext()) {
                            Object option = styleOptionIterator.next();
                            if (((OptionItem) option).selected) {
                                selectedStyles.add(option);
                            }
                        }
                        Collection names2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedStyles, 10));
                        int styleCount = selectedStyles.size();
                        int styleIndex = 0;
                        while (styleIndex < styleCount) {
                            Object option = selectedStyles.get(styleIndex);
                            styleIndex++;
                            names2.add(((OptionItem) option).value);
                        }
                        ItemList weightOptions = sortFilter.weights;
                        ArrayList selectedWeights = new ArrayList();
                        Iterator weightOptionIterator = weightOptions.listIterator(0);
                        while (weightOptionIterator.hasNext()) {
                            Object option = weightOptionIterator.next();
                            if (((OptionItem) option).selected) {
                                selectedWeights.add(option);
                            }
                        }
                        Collection names3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedWeights, 10));
                        int weightCount = selectedWeights.size();
                        int weightIndex = 0;
                        while (weightIndex < weightCount) {
                            Object option = selectedWeights.get(weightIndex);
                            weightIndex++;
                            names3.add(((OptionItem) option).value);
                        }
                        // With categories selected, a font needs at least one FontFile path that
                        // appears in names; a font with an empty category list is skipped.
                        if (!names.isEmpty()) {
                            CategoryInfo fontCategories = font.categories;
                            if (fontCategories != null && fontCategories.isEmpty()) {
                                continue;
                            }
                            Iterator fontCategoryIterator = fontCategories.listIterator(0);
                            do {
                                if (!fontCategoryIterator.hasNext()) {
                                    continue nextFont;
                                }
                            } while (!names.contains(((FontFile) fontCategoryIterator.next()).path));
                        }
                        // && binds tighter than ||, so this skips the font when styles are
                        // selected and its style is not among them, or when weights are selected
                        // and its weight as a string is not listed; selected weights 400 and 700,
                        // for example, accept a font of weight 400 through its text 400.
                        if (!names2.isEmpty() && !CollectionUtils.contains(names2, font.style) || !names3.isEmpty() && !names3.contains(String.valueOf(font.weight))) {
                            continue;
                        }
                        matchingFonts.add(next);
                    }
                    fonts = matchingFonts;
                }
                // fonts is either the original CategoryInfo or matchingFonts, depending on whether
                // any option was selected.
                return ComposableSingletons.toCategoryInfo(((FilterHost) holder).store.buildItems(fonts, previousProperties6, previousCategories6, searched6));
        }
    }
}
