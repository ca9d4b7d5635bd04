/*
 * Holds the screen state for one font, either a local file or a remote font, and turns user
 * actions into state changes, effects and background jobs. The source is decoded from the saved
 * route arguments, and it seeds _state with the file size and a download status. In init, three
 * repository-driven flows are collected in the view-model scope, and for an uncached remote font
 * two download jobs start right away. handleAction is the entry point for UI actions; most
 * branches update _state through copy or store an effect in it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.google.android.gms.ads.nativead.NativeAd
import java.io.File
import kotlin.reflect.typeOf

class FontToolsViewModel(
    val repository: FontRepository,
    val fileManager: FontFileManager,
    val context: Context,
    savedState: SavedStateHolder
) : ViewModelBase() {

    // The font source is decoded from the route arguments through a custom navigation type.
    val source: FontSource = run {
        val sourceType = typeOf<FontSource>()
        val typeMap = mapOf(sourceType to FontSourceNavType(sourceType.isMarkedNullable))
        (decodeRoute(savedState, FontRoute::class, typeMap) as FontRoute).source
    }

    val _state = mutableValueOf(
        when (val s = source) {
            is LocalFontSource -> {
                // For a local source the status starts at Success without checking whether the
                // file exists; the size comes from file.length().
                val file = File(s.path)
                ValueHolder(
                    info = FontDetails(
                        size = file.length().formatFileSize(),
                        file = file
                    ),
                    download = DownloadState(FileStatusSuccess)
                )
            }

            is RemoteFontSource -> {
                val api = s.font
                // The cache location is derived from the remote font; the file is attached, and
                // the status set to Success, only when it already exists on disk.
                val f = api.getCacheFile(context)
                ValueHolder(
                    info = FontDetails(
                        size = api.size.formatFileSize(),
                        api = api,
                        file = f.takeIf { it.exists() }
                    ),
                    download = DownloadState(
                        if (!f.exists()) FileStatusDownload else FileStatusSuccess
                    )
                )
            }
        }
    )

    val uiState = _state.readOnly()

    val eventChannel = createChannel<ScreenEffect>()
    val events = eventChannel.receiveAsStream()

    val _nativeAd = mutableValueOf<NativeAd?>(null)
    val nativeAd = _nativeAd.readOnly()

    /**
     * fetchJob is cancelled only in onCleared, while downloadJob is also cancelled by cancelJobs,
     * so the two can be stopped separately.
     */
    var fetchJob: WorkJob? = null
    var downloadJob: WorkJob? = null

    init {
        TransformingFlow(
            repository.eventFlow.distinctValues(),
            FlowCollectTask(this, null, 0),
            2
        ).launchInScope(viewModelScopeOf(this))

        TransformingFlow(
            CombinedFlow(
                repository.adFlow,
                MappedFlow(_state, 3),
                AdStateTransform(this, null)
            ).distinctValues(),
            FlowCollectTask(this, null, 1),
            2
        ).launchInScope(viewModelScopeOf(this))

        (source as? RemoteFontSource)?.let {
            val api = it.font
            // Both jobs start only when the file is not cached; a remote font already in the cache
            // starts neither.
            if (!_state.value.info.isCached) {
                fetchJob = viewModelScopeOf(this).startJob(block = DownloadTask(this, api, null))
                downloadJob = viewModelScopeOf(this).startJob(block = DownloadTask(api, this, null, 0))
            }
        }

        TransformingFlow(
            repository.textFlow.distinctValues(),
            FlowActionTask(this, null, 1),
            2
        ).launchInScope(viewModelScopeOf(this))
    }

    /**
     * Sets Loading, then returns true only when downloadAndCache gives a file, after storing it
     * through updateFileState. A null result returns false and leaves the status at Loading.
     */
    suspend fun downloadFile(api: RemoteFont): Boolean {
        setStatus(FileStatusLoading)
        val file = fileManager.downloadAndCache(api)
        return file?.let {
            updateFileState(it)
            true
        } == true
    }

    /**
     * The ad is destroyed and then cleared, so the state no longer points at a destroyed ad.
     */
    override fun onCleared() {
        cancelJobs()
        fetchJob?.cancel(null)
        _nativeAd.value?.destroy()
        _nativeAd.value = null
    }

    fun cancelJobs() {
        // isDownloading is cleared even when downloadJob is null.
        _state.update { it.copy(isDownloading = false) }
        downloadJob?.cancel(null)
    }

    fun handleAction(action: FontAction) {
        when (action) {
            is SizeChangedAction -> {
                handleNewSize(action.size)
            }

            is TextChangedAction -> {
                handleInputChange(action.text)
            }

            is ShowEffectAction -> {
                setEffect(action.effect)
            }

            is ListSelectedAction -> {
                viewModelScopeOf(this).startJob(block = LaunchTask(this, action.items, null, 11))
            }

            is InstallTypeAction -> {
                viewModelScopeOf(this).startJob(block = LaunchTask(this, action.type, null, 10))
            }

            is ButtonAction -> {
                handleButton(action.type)
            }

            InstallFontToolsAction -> {
                AppLinks.instance.openApp(context, "com.example.fonttools", true)
            }

            is TargetAction -> {
                viewModelScopeOf(this).startJob(block = LaunchTask(this, action.target, null, 9))
            }

            is ApplyAction -> {
                // Applying needs a file; with no file in state, the action does nothing.
                _state.value.info.file?.let {
                    val activation = source.activationName()
                    // The MODULE type runs a background task with the activation name and file;
                    // any other type hands a Font to the screen as an ApplyFontEffect.
                    if (action.type == InstallType.MODULE) {
                        viewModelScopeOf(this).startJob(
                            block = ModuleTask(activation, it, this, null, 19)
                        )
                    } else {
                        setEffect(
                            ApplyFontEffect(
                                Font(it, activation),
                                action.type
                            )
                        )
                    }
                }
            }
        }
    }


    private fun handleInputChange(text: String) {
        _state.update {
            it.copy(
                preview = PreviewText(
                    it.preview.label,
                    text,
                    it.preview.pangrams
                )
            )
        }
    }

    private fun handleNewSize(size: Float) {
        _state.update {
            it.copy(
                info = it.info.copy(
                    newSize = size
                )
            )
        }
    }

    private fun handleButton(button: ToolButton) {
        when (button) {
            ToolButton.Apply -> {
                // Uses a previously chosen install type if there is one; otherwise the screen is
                // asked to choose one first.
                val type = _state.value.pendingType
                if (type != null) {
                    handleAction(ApplyAction(type))
                } else {
                    setEffect(ChooseInstallTypeEffect)
                }
            }

            ToolButton.Download -> {
                (source as? RemoteFontSource)?.font?.let {
                    // Only remote sources react: the status becomes Opening and the font's url is
                    // passed to the file manager.
                    setStatus(FileStatusOpening)
                    fileManager.resolveUrl(it.url)
                }
            }

            ToolButton.Rename, ToolButton.Retry -> {
                // The status is reset to Download for any source, but a new download job starts
                // only for a remote font.
                setStatus(FileStatusDownload)
                (source as? RemoteFontSource)?.font?.let {
                    viewModelScopeOf(this).startJob(block = DownloadTask(it, this, null, 1))
                }
            }

            ToolButton.CancelBottomSheet -> {
                // Toggles the flag, so the same button both hides and shows the bottom sheet.
                _state.update {
                    it.copy(
                        info = it.info.copy(showBottomSheet = !it.info.showBottomSheet)
                    )
                }
            }

            ToolButton.Close -> {
                _state.update {
                    it.copy(
                        info = it.info.copy(
                            invert = !it.info.invert
                        )
                    )
                }
            }

            ToolButton.Export -> {
                _state.value.info.file?.let {
                    // Export does nothing when the file cannot be read into a font.
                    val loaded = FontFileReader(context).read(it, ReadOptions.DEFAULT)
                    if (loaded != null) {
                        FontExporter(context).export(listOf(loaded))
                    }
                }
            }

            ToolButton.OpenFontTools -> {
                _state.value.info.file?.let {
                    try {
                        // The file is shared through the app's FileProvider authority. Any
                        // exception here or in startActivity, such as no activity matching the
                        // intent, sets FontToolsMissingEffect.
                        val uri = FileProvider.getUriForFile(
                            context,
                            "${context.packageName}.provider",
                            it
                        )
                        Intent("CHANGE.COLOR.FROM.ZFONT", uri).apply {
                            // NEW_TASK is needed to start an activity from a context that may not
                            // be an Activity; the read and write grants let the receiver open the
                            // content uri.
                            addFlags(
                                Intent.FLAG_GRANT_READ_URI_PERMISSION.or(
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                ).or(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                            )
                        }.let { intent ->
                            context.startActivity(intent)
                        }
                    } catch (_: Exception) {
                        setEffect(FontToolsMissingEffect)
                    }
                }
            }

            ToolButton.Shop -> {
                setEffect(ShopEffect)
            }

            ToolButton.TestFont -> {
                setEffect(TestFontEffect)
            }
        }
    }

    /**
     * The status is Success only when the file exists, otherwise Download; progress is reset to
     * null.
     */
    fun updateFileState(file: File) {
        _state.update {
            it.copy(
                info = it.info.copy(
                    file = file.takeIf { f -> f.exists() }
                ),
                download = DownloadState(
                    when {
                        file.exists() -> FileStatusSuccess
                        else -> FileStatusDownload
                    },
                    null
                )
            )
        }
    }

    /**
     * Effects are stored in state, so the latest one replaces any earlier one.
     */
    fun setEffect(sn: ScreenEffect) {
        _state.update { it.copy(effect = sn) }
    }

    /**
     * Keeps the current progress and only swaps the status.
     */
    fun setStatus(status: FileStatus) {
        _state.update {
            it.copy(
                download = DownloadState(status, it.download.progress)
            )
        }
    }
}
