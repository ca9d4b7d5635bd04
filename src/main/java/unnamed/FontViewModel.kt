/*
 * Backs a font browser rooted at a Fonts directory under a zFont folder. FontBrowserState is kept
 * in fontState, exposed as fontStateFlow, and one-time events go through eventChannel, exposed as
 * eventFlow. The constructor opens the root through ApkAligner, seeds the state with it and
 * dispatches OpenFontDocument for it. handleEvent maps each event to work: opening, importing,
 * refreshing and submitting a name launch jobs through g4a.Q with this view model, NavigateUp
 * dispatches again with the parent document, and SetEditMode changes state in place.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Environment
import java.io.File

class FontViewModel(
    val appContext: Context,
    val repository: FontRepository,
) : pg9() {

    val ioDispatcher = IndexedTask(11)
    val fontFileStore = ContextTask(appContext, 19)

    val fontState: a68
    val fontStateFlow: bw6
    val eventChannel: mf0
    val eventFlow: an0

    init {
        val pickZfontDirectory = ApkAligner(appContext)
        // Android 11+ keeps the fonts in app-specific storage, older versions in the shared root
        val legacyFile: File = if (Build.VERSION.SDK_INT >= 30)
        {
            // getExternalFilesDir returns null when shared storage is unavailable, and in that
            // case the !! throws here.
            appContext.getExternalFilesDir("zFont")!!
        } else {
            File(Environment.getExternalStorageDirectory(), "zFont")
        }
        val zfontDirectory = pickZfontDirectory.openDirectory(
            tk2.W(legacyFile, "Fonts"
        ), DocumentFilter.DEFAULT)
        val rootPath = zfontDirectory.entry.displayPath()
        // The root and the current document start as the same directory, with LoadState.IDLE and
        // both flags false.
        fontState = b68.a(
            FontBrowserState(
            zfontDirectory,
                zfontDirectory,
                rootPath,
                LoadState.IDLE,
            false,
            false,
        )
        )
        fontStateFlow = co1.j(fontState)
        eventChannel = hd0.d(0, 7, null)
        eventFlow = co1.K(eventChannel)
        // This runs last so that fontState is set before handleEvent reads it, and it opens the
        // root at once.
        handleEvent(OpenFontDocument((fontState.value as FontBrowserState).rootDocument))
    }

    fun handleEvent(event: FontBrowserEvent) {
        when (event) {
            is OpenFontDocument -> {
                val zFontDocument = event.document
                g4a.Q(sg9.a(this), null, null, DocumentJob(this, zFontDocument, null, 4), 3)
                return
            }

            is NavigateUp -> {
                // When parent() returns null, nothing is dispatched and the state stays as it is.
                val findFont = (fontState.value as FontBrowserState).currentDocument.parent()
                if (findFont != null) {
                    handleEvent(OpenFontDocument(findFont))
                }
            }

            is SubmitFontName -> {
                val fontName = event.name
                // A name for which k88.O0 returns true starts no job.
                if (!k88.O0(fontName)) {
                    g4a.Q(sg9.a(this), null, null, ViewModelJob(this, fontName, null, 18), 3)
                    return
                }
            }

            is SetEditMode -> {
                val enabled = event.enabled
                // mask 31 keeps every other field of the current state
                while (true) {
                    val currentState = fontState.value
                    // The loop retries whenever n rejects the copy, rebuilding it from a fresh
                    // read of the state.
                    if (fontState.n(
                            currentState,
                            FontBrowserState.copyWith(
                                currentState as FontBrowserState,
                                null,
                                null,
                                null,
                                false,
                                enabled,
                                31
                            )
                        )
                    ) break
                }
                return
            }

            is RefreshFonts -> {
                g4a.Q(sg9.a(this), null, null, ScopedJob(this, null, 18), 3)
                return
            }

            is ImportFromUri -> {
                val targetUri = event.uri
                // Both imports launch DocumentJob with 5, where opening a document passes 4. This
                // one wraps the Uri resolved by x83.R in a SafDocumentFile, and the next one wraps
                // the current directory's File in a LegacyDocumentFile.
                val queryDocumentRecursively = x83.R(appContext, targetUri)
                val safDocumentFile = SafDocumentFile(queryDocumentRecursively, appContext)
                g4a.Q(sg9.a(this), null, null, DocumentJob(this, safDocumentFile, null, 5), 3)
                return
            }

            is ImportCurrentDirectory -> {
                val directory = (fontState.value as FontBrowserState).currentDocument.file
                val legacyDocumentFile = LegacyDocumentFile(directory)
                g4a.Q(sg9.a(this), null, null, DocumentJob(this, legacyDocumentFile, null, 5), 3)
                return
            }

            else -> {
                ii0.f()
                return
            }
        }
    }

}
