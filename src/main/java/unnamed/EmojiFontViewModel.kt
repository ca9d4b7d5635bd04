/*
 * Holds UI state for building a font module from a font provider. Init decodes a FontRoute from
 * the repository to get the provider, derives the font kind and starting metadata from it, and
 * publishes an EmojiFontState through a mutable flow with a read-only view. It then launches a
 * SuspendTask in the view model scope. normalizeMetadata fills blank metadata fields with
 * defaults, and updateSettings swaps new file settings into the current state.
 */
package unnamed

import android.content.Context
import com.valrarel.zfont2.R
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.regex.Pattern

class EmojiFontViewModel(
    val context: Context,
    repository: SearchRepository,
) : ViewModelBase() {

    var job: LaunchedJob? = null

    val fontProvider: FontProvider

    val _uiState: MutableValueFlow

    val uiState: StateFlowView

    init {
        val providerType = ClassReferences.typeReference(FontProvider::class.java)
        val nullable = providerType.isNullable()
        val typeMap = Collections.singletonMap(providerType, FontProviderType(nullable))
        fontProvider = (RouteDecoder.decode(
            repository,
            ClassReferences.classReference(FontRoute::class.java),
            typeMap
        ) as FontRoute).provider

        // Only EmojiFontProvider and StandardFontProvider are handled; both metadata copies are
        // built from the provider's name.
        val fontType = when (fontProvider) {
            is EmojiFontProvider -> FontKind.Emoji
            is StandardFontProvider -> FontKind.Standard
        }

        val metadata = FontMetadata(fontProvider.getName())
        val templateMetadata = FontMetadata(fontProvider.getName())
        val filePath = LegacyDocumentFile(File(fontProvider.path()))
        val entry = FontFileEntry(filePath, BottomSheetHost.singleList("Roboto-Regular.ttf"))
        val settings = Arrays.asList(entry)
        val previewTexts = DefaultSelection.empty

        _uiState = MutableStateFlowFactory.create(
            EmojiFontState(
                fontKind = fontType,
                metadata = metadata,
                templateName = templateMetadata,
                filePaths = EmojiSettingsNone,
                settings = previewTexts.plusAll(settings),
                previewTexts = previewTexts
            )
        )

        uiState = StateFlows.readOnly(_uiState)

        CoroutineLauncher.launch(
            ViewModelScopeProvider.scopeOf(this),
            block = SuspendTask(this, null, 14)
        )
    }

    override fun onCleared() {
        job?.cancel(null)
    }

    @Throws(IOException::class)
    fun normalizeMetadata(ka: FontMetadata): FontMetadata {
        val name = ka.name
        val title = ka.title.takeIf { !StringStripper.isBlankOrNull(it) } ?: context.getString(R.string.app_name)
        val version = ka.version.takeIf { !StringStripper.isBlankOrNull(it) } ?: "1.0"
        val description = ka.description.takeIf { !StringStripper.isBlankOrNull(it) }
            ?: context.getString(R.string.module_description, "3.9.2.4-sideload")
        // Without an author, build one from the allowed characters of the name
        val author = ka.author.takeIf { !StringStripper.isBlankOrNull(it) } ?: run {
            val code = ka.name
            val pattern: Pattern = Pattern.compile("^[a-zA-Z][a-zA-Z0-9._-]+$")
            // Each character is tested by prefixing "z" and matching the pattern, so only letters,
            // digits, dot, underscore and hyphen are kept; for example "My Font!" becomes
            // "MyFont", which matches and is used as the author.
            val allowedChars = code.filter { pattern.matcher("z$it").matches() }
            if (pattern.matcher(allowedChars).matches()) {
                allowedChars
            } else {
                // Reached when the kept characters do not start with a letter or are fewer than
                // two, as with "1ab" or an empty name; the name's hash times 31 is passed with a
                // fixed prefix.
                StringConcat.prefixed(code.hashCode() * 31, "by-zfont-")
            }
        }

        // A null code defaults to 1; name is kept unchanged.
        val codeVal = ka.code ?: 1

        return FontMetadata(
            name = name,
            title = title,
            version = version,
            description = description,
            author = author,
            code = codeVal
        )
    }

    fun updateSettings(settings: EmojiSettings) {
        // Retry until the state is swapped without a concurrent change
        while (true) {
            val current = _uiState.value
            // The cast assumes the flow holds an EmojiFontState; a failed compareAndSet re-reads
            // the value and tries again.
            if (_uiState.compareAndSet(current, (current as EmojiFontState).copy(filePaths = settings))) {
                return
            }
        }
    }
}
