/*
 * Requests ad API topics from the platform TopicsManager and turns the response into a
 * TopicsResult. fetchTopics builds a request from the TopicsContext, suspends until the manager's
 * callback answers, then maps the returned topics. Each step is open, so subclasses can replace
 * how the request is built or converted.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

import java.util.ArrayList

abstract class TopicsFetcher(val topicsManager: TopicsManager) {

    /**
     * Obtain the ad API topics for the given [TopicsContext].
     */
    open suspend fun fetchTopics(topicsContext: TopicsContext): TopicsResult {
        val request: GetTopicsRequest = buildRequest(topicsContext)
        // The coroutine stays suspended until the callback wrapped around the continuation resumes
        // it, and the wait can be cancelled by the caller.
        val response: GetTopicsResponse = suspendCancellableCoroutine { continuation ->
            topicsManager.getTopics(
                request,
                CallbackExecutor(2),
                ContinuationOutcome(continuation),
            )
        }
        return toTopics(response)
    }

    open fun buildRequest(topicsContext: TopicsContext): GetTopicsRequest =
        TopicsApi.prepareBuilder(TopicsApi.newRequestBuilder())
            .setAdsSdkName(topicsContext.adsSdkName)
            .setShouldRecordObservation(topicsContext.shouldRecordObservation)
            .build()

    open fun toTopics(response: GetTopicsResponse): TopicsResult {
        val list = ArrayList<TopicEntry>()
        // An empty topics list gives a result with an empty entry list.
        for (topic in response.topics) {
            list.add(TopicEntry(topic.taxonomyVersion, topic.modelVersion, topic.topicId))
        }
        return TopicsResult(list, EmptyTopics.EMPTY)
    }

}
