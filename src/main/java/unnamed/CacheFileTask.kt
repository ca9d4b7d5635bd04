/*
 * Runs one of three cache jobs for a setting request, picked by the variant number: show the cache
 * file in the view model's UI state (downloading it if needed), enqueue background cache work, or
 * stream the status of that work into the view model. The secondary constructor always picks
 * variant 2, the status observer. The load path and the enqueue path use the same unique work name
 * from the request. Because of this, a load does not download while that work is enqueued or
 * running.
 */
package unnamed

import androidx.work.WorkInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import java.io.File

class CacheFileTask(
    private val request: SettingActivity,
    private val owner: FontToolsViewModel,
    private val variant: Int,
) {
    constructor(owner: FontToolsViewModel, request: SettingActivity) : this(request, owner, 2)

    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> loadCacheFile()
            1 -> refreshCache()
            else -> observeWork()
        }
    }

    /**
     * An existing cache file is published at once. Otherwise the file is downloaded on the IO
     * dispatcher unless matching work is already queued or running.
     */
    private suspend fun loadCacheFile() {
        val repository = owner.repository
        val uiState = owner.uiState
        val file = request.getCacheFile(owner.context)
        if (file.exists()) {
            uiState.update { it.copy(source = it.source.copy(file = file)) }
            return
        }
        val workName = request.workName
        val manager = repository.manager
        try {
            // get() blocks on the WorkManager future until the list of work infos is ready.
            val list = manager.workManager.getWorkInfosForUniqueWork(workName).get()
            if (list.isNotEmpty()) {
                for (item in list) {
                    val state = item.state
                    // Returning here leaves the file unset, so the running work supplies it
                    // instead of a second download.
                    if (state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING) {
                        return
                    }
                }
            }
        } catch (e: Exception) {
            // Status lookup failed; fall through and load the file directly.
        }
        // isLoading is raised before the download and cleared in the same update that stores the
        // file.
        uiState.update { it.copy(isLoading = true) }
        val downloaded: File = withContext(Dispatchers.IO) { CacheDownload(request, repository, 0).invoke(this) }
        uiState.update { it.copy(source = it.source.copy(file = downloaded), isLoading = false) }
    }

    private suspend fun refreshCache() {
        // Enqueue is skipped only when the file exists and the owner also reports the cache as
        // valid.
        if (request.getCacheFile(owner.context).exists() && owner.hasValidCache(request)) {
            return
        }
        // The owner's jobs are cancelled before new cache work is queued.
        owner.cancelJobs()
        val repository = owner.repository
        repository.manager.enqueue(FontCacheWork(request, repository.family, request.workName))
    }

    private suspend fun observeWork() {
        val repository = owner.repository
        val manager = repository.manager
        val workName = request.workName
        StatusFlow(WorkStatusSource(manager, workName, 25), 4)
            .flowOn(Dispatchers.IO)
            .collect(StateCollector(owner, 13))
    }
}
