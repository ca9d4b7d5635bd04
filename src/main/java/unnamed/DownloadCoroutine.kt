/*
 * Runs one step of a download chosen by a case index: 0 and 2 wait one second and then run a
 * probe, and any other index downloads. Downloading emits a start event, resolves the destination
 * from the owner's store, runs step 0 on the IO dispatcher, then emits a finished or failed event.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadCoroutine(
    private val owner: DownloadOwner,
    private val path: String?,
    private val caseIndex: Int,
) {

    suspend fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                DelayProvider.delay(1000L, DownloadProbe(owner, path, 0))
            }

            2 -> {
                DelayProvider.delay(1000L, DownloadProbe(owner, path, 1))
            }

            else -> {
                download()
            }
        }
    }

    private suspend fun download() {
        owner.emit(DownloadStarted)
        val destPath = owner.store.pathFor(owner.key)
        // A non-File result raises ClassCastException inside runCatching, so it is reported as
        // DownloadFailed.
        val result = runCatching {
            withContext(Dispatchers.IO) {
                DownloadCoroutine(
                    owner = owner,
                    path = destPath,
                    caseIndex = 0,
                ).invoke()
            } as File
        }
        if (result.isSuccess) {
            owner.emit(DownloadFinished(result.getOrThrow(), destPath))
        }
        result.exceptionOrNull()?.let { error ->
            owner.emit(DownloadFailed(error))
        }
    }
}
