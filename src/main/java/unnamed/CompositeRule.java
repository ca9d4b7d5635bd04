/*
 * A rule made of an ordered sequence of child rules. It matches them one after another in a fresh
 * inner state, stops at the first result that is stopped, interrupted or returned, and always
 * restores the caller's index afterwards. minLength and lengthAt add up the children's minimum
 * lengths, and toString indents each child by depth.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class CompositeRule extends BaseRule {
    public final Rule[] rules;

    public CompositeRule(ArrayList rules, byte depth) {
        super(depth);
        this.rules = new Rule[rules.size()];
        rules.toArray(this.rules);
    }

    @Override
    public final int minLength() {
        // Two plus each child's minimum; for children of 3 and 4 the result is 9.
        int len = 2;
        for (Rule rule : this.rules) {
            len += rule.minLength();
        }
        return len;
    }

    @Override
    public final int lengthAt(MatchState state) {
        // One plus the minimums of the children before state.index; with index 2 and children of 3
        // and 4, that gives 8.
        int len = 1;
        for (int k = 0; k < state.index; ++k) {
            len += this.rules[k].minLength();
        }

        return len;
    }

    @Override
    public final MatchResult matchRules(MatchState state, ResponseHolder responseHolder) {
        MatchResult ret = new MatchResult(null);
        // Children match against a new state with an empty map whose parent is the caller's state,
        // while the caller's index tracks which child is running.
        MatchState innerState = new MatchState(new HashMap(), state, false);
        int originalIndex = state.index;
        state.index = 0;

        for (Rule rule : this.rules) {
            ret = rule.match(innerState, responseHolder);
            // A stopped, interrupted or returned result ends the sequence immediately and is
            // passed up after the index is restored.
            if (ret.stopped || ret.interrupted || ret.returned) {
                state.index = originalIndex;
                return ret;
            }

            // The index is advanced so that lengthAt, reading the outer state, can tell how far
            // the sequence has got.
            ++state.index;
        }

        state.index = originalIndex;

        return ret;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!super.equals(object)) {
            return false;
        } else {
            CompositeRule that = (CompositeRule) object;
            // After super.equals passes, two composites are equal only when their child arrays
            // match element by element in order.
            return Arrays.equals(this.rules, that.rules);
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.rules);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringFog.decrypt("", ""));
        Rule[] ruleArr = this.rules;
        int length = ruleArr.length;

        int indentCount;
        // Each child goes on its own line, indented by two spaces per level of depth, and the
        // closing part is indented one level less.
        for (indentCount = 0; indentCount < length; ++indentCount) {
            Rule rule = ruleArr[indentCount];

            for (int d = 0; d < depth; ++d) {
                builder.append("  ");
            }

            builder.append(rule.toString());
            builder.append("\n");
        }

        indentCount = depth - 1;

        for (int d = 0; d < indentCount; ++d) {
            builder.append("  ");
        }

        builder.append(StringFog.decrypt("", ""));
        return builder.toString();
    }
}
