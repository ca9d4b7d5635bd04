/*
 * Tests a request item against the filter holder reached through the task context. An optional
 * step must accept the item; if a pipeline is present, it is evaluated on the item plus the extra
 * filters, and its match result decides. Both kind values run the same checks, and a rejection by
 * the step returns false without touching the pipeline.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FilterChain implements RequestFilter {
    /**
     * Selects the switch branch in matches; the branches are identical.
     */
    public final int kind;
    public final TaskContext filterHolder;
    public final MatchState request;
    public final ResponseHolder pipeline;
    public final List extraFilters;

    public FilterChain(TaskContext taskContext, MatchState matchState, ResponseHolder responseHolder, List list, int i) {
        this.kind = i;
        this.filterHolder = taskContext;
        this.request = matchState;
        this.pipeline = responseHolder;
        this.extraFilters = list;
    }

    @Override
    public final boolean matches(RequestItem requestItem) {
        boolean matched;
        switch (this.kind) {
            case 0:
                FilterHolder filterHolder = this.filterHolder.filters;
                AbstractStep abstractStep = (AbstractStep) filterHolder.step;
                // A null step imposes no condition.
                if (abstractStep != null && !abstractStep.accepts(requestItem)) {
                    matched = false;
                } else {
                    matched = true;
                    // With no pipeline, passing the step is enough to match.
                    if ((FilterPipeline) filterHolder.pipeline != null) {
                        // the item goes first, before the extra filters
                        ArrayList arrayList = new ArrayList(this.extraFilters);
                        // Inserting into the copy rather than into extraFilters keeps the shared
                        // list unchanged between calls.
                        arrayList.add(0, requestItem);
                        FilterPipeline filterPipeline = (FilterPipeline) filterHolder.pipeline;
                        filterPipeline.getClass();
                        // The request and its current state are passed alongside the response
                        // holder and the item list.
                        matched = filterPipeline.evaluate(this.request, this.request.state, this.pipeline, arrayList).isMatch();
                    }
                }
                return matched;
            default:
                // Same logic as case 0, reached for any other kind.
                FilterHolder filterHolder2 = this.filterHolder.filters;
                AbstractStep abstractStep2 = (AbstractStep) filterHolder2.step;
                if (abstractStep2 != null && !abstractStep2.accepts(requestItem)) {
                    matched = false;
                } else {
                    matched = true;
                    if ((FilterPipeline) filterHolder2.pipeline != null) {
                        ArrayList arrayList2 = new ArrayList(this.extraFilters);
                        arrayList2.add(0, requestItem);
                        FilterPipeline filterPipeline2 = (FilterPipeline) filterHolder2.pipeline;
                        filterPipeline2.getClass();
                        matched = filterPipeline2.evaluate(this.request, this.request.state, this.pipeline, arrayList2).isMatch();
                    }
                }
                return matched;
        }
    }
}
