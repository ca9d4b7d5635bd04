/*
 * Keeps the export screen state in uiState, exposed as uiStateFlow, and sends one-time events
 * through eventChannel, exposed as eventFlow. Every state change is a loop that reads value,
 * builds a copy with copyWith and retries until n accepts it. handleEvent routes the events:
 * selecting a target records its path and then a storage status, and dismissing clears the status.
 * export reads targetPath back from state, so a target has to be selected before export can do
 * more than store ExportFailed.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Environment
import java.io.File

class ExportViewModel(context: Context) : pg9() {
	val storageHelper = StorageHelper(context, 0.toByte())
	val uiState: a68 = b68.a(ExportUiState())
	val uiStateFlow: bw6 = co1.j(uiState)
	val eventChannel: mf0 = hd0.d(-2, 6, null)
	val eventFlow: an0 = co1.K(eventChannel)

	fun handleEvent(hj: ExportEvent) {
		if (hj is TargetSelected) {
			val a = hj.file
			while (true) {
				val tmpValue = uiState.value
				if (uiState.n(
						tmpValue,
						ExportUiState.copyWith(tmpValue as ExportUiState, null, a.absolutePath, 3)
					)
				) break
			}
			val storageHelper = this.storageHelper
			val i2 = Build.VERSION.SDK_INT
			// z holds for API 30 and up, so on those versions the state becomes
			// ScopedStorageRequired and export does not start, even when v is true. On API 29 a
			// granted read permission leads to StorageAccessGranted and then to export.
			var z = i2 in 30..Int.MAX_VALUE
			val v = if (i2 > 29) {
				Environment.isExternalStorageManager()
			} else {
				if (b5.v(
						storageHelper.context,
						"android.permission.READ_EXTERNAL_STORAGE"
					) == 0
				) true else false
			}
			while (true) {
				val obj = uiState.value
				val state = obj as ExportUiState
				val value = if (z) {
					ExportUiState.copyWith(state, ScopedStorageRequired, null, 5)
				} else if (v) {
					ExportUiState.copyWith(state, StorageAccessGranted, null, 4)
				} else {
					ExportUiState.copyWith(state, StorageAccessDenied, null, 5)
				}
				if (uiState.n(obj, value)) break
			}
			if (!z && v) {
				export()
				return
			}
		} else if (hj == ExportRequested) {
			export()
			return
		} else if (hj == StatusDismissed) {
			while (true) {
				val tmpValue = uiState.value
				val value = ExportUiState.copyWith(tmpValue as ExportUiState, StatusCleared, null, 5)
				if (uiState.n(tmpValue, value)) break
			}
		} else if (hj == ExportReset) {
			while (true) {
				val tmpValue = uiState.value
				if (uiState.n(tmpValue, ExportUiState())) break
			}
			// Reset stores a fresh ExportUiState before it sends ScreenClosed on eventChannel.
			eventChannel.a(ScreenClosed)
			return
		} else {
			ii0.f()
			return
		}
	}

	fun export() {
		val uiState = this.uiState
		val targetPath = (uiState.value as ExportUiState).targetPath
		if (targetPath != null) {
			val file = File(targetPath)
			// Only a path that storageHelper.isUsable accepts launches ViewModelJob; any other
			// path stores TargetUnavailable, and a missing path stores ExportFailed.
			if (storageHelper.isUsable(file)) {
				g4a.Q(sg9.a(this), null, null, ViewModelJob(
					file,
					this,
					null,
					10
				), 3)
				return
			}
			while (true) {
				val current = uiState.value
				val value = ExportUiState.copyWith(current as ExportUiState, TargetUnavailable, null, 5)
				if (uiState.n(current, value)) return
			}
		} else {
			while (true) {
				val current = uiState.value
				val value = ExportUiState.copyWith(
					current as ExportUiState,
					ExportFailed(IllegalArgumentException("No target path specified")),
					null,
					5
				)
				if (uiState.n(current, value)) break
			}
		}
	}

}
