/*
 * Runs one of three suspend blocks against the parser, picked by variant: 0 refreshes, 1 waits on
 * the gate and then forwards source changes to a ForwardingCollector, and any other value returns
 * the current LoadedState or prepares and loads.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

// One class serves several blocks of the parser; the variant picks the block.
class FlowCollectorTask(
    val parser: XmlParser,
    completion: Continuation<*>?,
    val variant: Int
) : suspend (Any?) -> Any? {

    override suspend fun invoke(input: Any?): Any? {
        when (variant) {
            0 -> {
                parser.refresh()
                return Unit
            }
            1 -> {
                (parser.gate.signal as Awaitable).await()
                // The conflated buffer keeps only the newest change while the collector is busy.
                parser.source().changes()
                    .buffer(Channel.CONFLATED)
                    .collect(ForwardingCollector(parser, 5))
                return Unit
            }
            else -> {
                val holder = parser.stateHolder
                if (holder.current() is LoadedState) {
                    return holder.current()
                }
                try {
                    parser.prepare()
                } catch (e: Throwable) {
                    // A failure in prepare becomes a FailedState result instead of an exception,
                    // and load is skipped.
                    return FailedState(e, -1)
                }
                return parser.load(false)
            }
        }
    }
}
