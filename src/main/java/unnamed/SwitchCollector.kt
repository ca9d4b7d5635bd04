/*
 * Adapts each upstream value to what the downstream collector expects, using a case number fixed
 * at construction to pick one conversion per emission. Most cases cast the value to the expected
 * type, so a value of another type makes emit throw ClassCastException. Case 3 hands a list of
 * download updates to processEvents, which turns the first update into a progress, success, error
 * or finished event.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The wrapped collector receives every converted value. Any caseIndex outside 0 to 16, negatives
 * included, uses the else branch.
 */
class SwitchCollector(
    private val collector: FlowCollector<Any?>,
    private val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Items that are not FilterableItem are dropped. A batch with no matching items
                // still emits an empty list.
                val items = (value as ItemBatch).items.filterIsInstance<FilterableItem>()
                collector.emit(items)
            }
            1 -> {
                // Values of any other type are swallowed, so downstream only ever sees markers.
                if (value is PassThroughMarker) {
                    collector.emit(value)
                }
            }
            2 -> {
                // A FailureResult rethrows its cause, which ends collection. Pending, empty and
                // unknown states throw IllegalStateException through error.
                when (val result = value as ResultWrapper) {
                    is FailureResult -> throw result.cause
                    is SuccessResult -> collector.emit(result.value)
                    is PendingResult,
                    is EmptyResult,
                    is UnknownResult,
                    -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            3 -> {
                processEvents(value as List<DownloadUpdate?>)
            }
            4 -> {
                // Only nulls are filtered out. Every other value is forwarded unchanged.
                if (value != null) {
                    collector.emit(value)
                }
            }
            5 -> {
                val text = (value as TextItem).holder.text
                collector.emit(text)
            }
            6 -> {
                val prefs = value as ThemePreferences
                // Emits null when no LocaleKey has a matching key.
                val outcome = LocaleKey.entries.firstOrNull { it.key == prefs.fileAccessMethod }
                collector.emit(outcome)
            }
            7 -> {
                collector.emit((value as ThemePreferences).previousAppVersion)
            }
            8 -> {
                val prefs = value as ThemePreferences
                // Keys without a matching RegionKey are skipped. For example, two stored keys
                // where only one matches emit a one-element list.
                val scopes = prefs.pangramsList
                    .mapNotNull { key -> RegionKey.entries.firstOrNull { it.key == key } }
                // An empty result, whether from an empty pangramsList or from no key matching,
                // emits EmptyRegion instead of an empty list.
                collector.emit(scopes.takeIf { it.isNotEmpty() } ?: EmptyRegion)
            }
            9 -> {
                val prefs = value as ThemePreferences
                val outcome = MimeKey.entries.firstOrNull { it.key == prefs.fontApplyMode }
                collector.emit(outcome)
            }
            10 -> {
                collector.emit((value as ThemePreferences).hideDaiNote)
            }
            11 -> {
                collector.emit((value as ThemePreferences).hideOppoThemeNote)
            }
            12 -> {
                val prefs = value as ThemePreferences
                val theme = prefs.theme
                // Unlike cases 6 and 9, an unmatched theme falls back to ThemeKey.System rather
                // than emitting null.
                val scopes = ThemeKey.entries.find { it.key == theme } ?: ThemeKey.System
                collector.emit(scopes)
            }
            13 -> {
                collector.emit((value as ThemePreferences).useDynamicColor)
            }
            14 -> {
                collector.emit((value as ThemePreferences).useSystemFont)
            }
            15 -> {
                collector.emit((value as ThemePreferences).useCustomFont)
            }
            16 -> {
                collector.emit((value as ThemePreferences).hideCompatibleNote)
            }
            else -> {
                val strings = (value as List<QueryPart>).map { it.toValue() }
                collector.emit(strings)
            }
        }
    }

    private suspend fun processEvents(events: List<DownloadUpdate?>) {
        // Only the first update is used. An empty list, or a null first element, returns without
        // emitting anything.
        val top = events.firstOrNull() ?: return
        // The data map is read only by the SUCCESS and FAILURE branches.
        val merged = top.data

        when (top.status) {
            DownloadStatus.IN_PROGRESS -> {
                // No payload yet; emit a default progress value
                collector.emit(ProgressEvent(LoaderScope()))
            }

            DownloadStatus.PROGRESS -> {
                // Progress comes from extras rather than data.
                val blob = top.extras["progress"]
                if (blob != null) {
                    // If parsing fails, an ErrorEvent is emitted and the method returns, so no
                    // ProgressEvent follows it.
                    val progress = try {
                        JsonFormat.DEFAULT.decodeFromString(LoaderScope.serializer(), blob)
                    } catch (ex: Exception) {
                        collector.emit(ErrorEvent("Failed to parse progress: ${ex.message}"))
                        return
                    }
                    collector.emit(ProgressEvent(progress))
                } else {
                    // A missing progress blob still reports progress, using a default LoaderScope.
                    collector.emit(ProgressEvent(LoaderScope()))
                }
            }

            DownloadStatus.SUCCESS -> {
                val json = merged["success"]
                if (json != null) {
                    val task = try {
                        JsonFormat.DEFAULT.decodeFromString(DownloadTask.serializer(), json)
                    } catch (ex: Exception) {
                        collector.emit(ErrorEvent("Failed to parse success data: ${ex.message}"))
                        return
                    }
                    // Only the decoded task's result is forwarded.
                    collector.emit(SuccessEvent(task.result))
                } else {
                    collector.emit(ErrorEvent("Download completed but no file data available"))
                }
            }

            DownloadStatus.FAILURE -> {
                // When the update carries no error text, the generic message is used.
                val message = merged["error"] ?: "Download failed"
                collector.emit(ErrorEvent(message))
            }

            DownloadStatus.BLOCKED -> {
                collector.emit(ErrorEvent("Download blocked"))
            }

            DownloadStatus.COMPLETED -> {
                collector.emit(DownloadFinished)
            }
        }
    }
}
