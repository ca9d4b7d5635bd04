/*
 * Runs a HandlerBlock through ComposeHelpers2.runOnDispatcher while holding the mutex, so calls to
 * execute run one at a time.
 */
package unnamed

class RetryingRequestHandler(
    val service: RequestService,
    val resultConverter: ResponseConverter,
    mutex: SimpleAsyncLock,
    val dispatcher: ExecutionDispatcher
) : ResultSource {

    val mutex: AsyncLock = mutex

    override suspend fun execute(): RequestResult {
        (mutex as AsyncLockImpl).lock()
        // Unlocking in finally releases the lock even when the block throws or is cancelled.
        return try {
            val block = HandlerBlock(this, 0)
            val result = ComposeHelpers2.runOnDispatcher(block)
            result as RequestResult
        } finally {
            (mutex as AsyncLockImpl).unlock()
        }
    }
}
