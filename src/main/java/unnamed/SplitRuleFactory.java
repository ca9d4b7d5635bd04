/*
 * Converts between window extension split types and the app's own split models. buildActivityRule
 * makes an ActivityRule through a Builder constructor found by reflection, and the static helpers
 * turn a SplitInfo into a SplitPairInfo made of two ActivityStackInfo values and a SplitLayout.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.extensions.embedding.ActivityRule;
import androidx.window.extensions.embedding.ActivityStack;
import androidx.window.extensions.embedding.SplitInfo;

import java.util.Objects;

public final class SplitRuleFactory {
    public final PredicateAdapter splitRuleProvider;

    public SplitRuleFactory(SplitAdapter splitAdapter, PredicateAdapter splitRuleProvider) {
        this.splitRuleProvider = splitRuleProvider;
    }

    public final ActivityRule buildActivityRule(ActivityRuleFilter activityRuleFilter, Class predicateClass) {
        Object newInstance;
        try {
            // The constructor is looked up with two predicateClass parameters; the first predicate
            // matches Activity and the second Intent, both from the same filters, with
            // RuleFilterPredicate first arguments 1 and 0.
            newInstance = ActivityRule.Builder.class.getConstructor(predicateClass, predicateClass).newInstance(this.splitRuleProvider.buildPredicate(ClassReferences.classOf(Activity.class), new RuleFilterPredicate(1, activityRuleFilter.filters)), this.splitRuleProvider.buildPredicate(ClassReferences.classOf(Intent.class), new RuleFilterPredicate(0, activityRuleFilter.filters)));
        } catch (Throwable throwable) {
            // Any reflection failure is rethrown as is, without a checked declaration.
            throw sneakyThrow(throwable);
        }
        return ((ActivityRule.Builder) newInstance).setShouldAlwaysExpand(true).build();
    }

    public static SplitPairInfo toSplitPairState(SplitInfo splitInfo) {
        ActivityStack primaryActivityStack = splitInfo.getPrimaryActivityStack();
        ActivityStackInfo activityStackState = toActivityStackState(primaryActivityStack);
        ActivityStack secondaryActivityStack = splitInfo.getSecondaryActivityStack();
        ActivityStackInfo activityStackState2 = toActivityStackState(secondaryActivityStack);
        SplitLayout splitState = createSplitState(splitInfo);
        return new SplitPairInfo(activityStackState, activityStackState2, splitState, null, null);
    }

    public static ActivityStackInfo toActivityStackState(ActivityStack activityStack) {
        // A null activity list throws NullPointerException here.
        return new ActivityStackInfo(Objects.requireNonNull(activityStack.getActivities()), activityStack.isEmpty(), null);
    }

    public static SplitLayout createSplitState(SplitInfo splitInfo) {
        // The ratio is compared exactly with the default's value: equal gives the shared DEFAULT,
        // any other value goes through ratioOf. Style and direction are always defaults.
        SplitRatioType ratio = splitInfo.getSplitRatio() != SplitRatioType.DEFAULT.ratio ? SplitRatioFactory.ratioOf(splitInfo.getSplitRatio()) : SplitRatioType.DEFAULT;
        SplitStyle splitStyle = new SplitStyle(StyleBase.DEFAULT, StyleValue.DEFAULT, StyleValue.DEFAULT, StyleValue.DEFAULT);
        SplitDirection direction = SplitDirection.DEFAULT;
        return new SplitLayout(ratio, direction, splitStyle, SplitExtras.EMPTY);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave without a throws clause, and the
        // declared return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
