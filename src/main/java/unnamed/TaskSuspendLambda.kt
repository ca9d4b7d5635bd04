/*
 * Holds suspend bodies for several separate features: settling an anchored drag, running an
 * action-mode menu, showing a dialog, reading a store, copying documents into a library folder,
 * reading a data file, emitting a pending value and starting a font task. They share no state.
 * Several of the library steps read params from model.uiState, change the repository and pass the
 * result to LibraryModel.applyParams.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.ArrayList

class TaskSuspendLambda {
	suspend fun step0(state: AnchoredState, action: DragAction) {

		val reader = AnchorReader(state, 2)
		val collector = AnchorCollector(action, state, null, 4)
		// Observation is wired up before the settle check that follows.
		StateFlows.observe(reader, collector)

		val anchors = state.anchors()
		val offsetState = state.offsetState
		val closest = anchors.closestAnchor(offsetState.floatValue())
		if (closest != null) {
			val position = state.anchors().positionOf(closest)
			// Settles only when the offset is within 0.5 of the closest anchor and confirmChange
			// accepts it. For example, offset 99.7 against anchor 100 settles, but 99.4 does not.
			if (Math.abs(offsetState.floatValue() - position) < 0.5f && state.confirmChange.invoke(closest) as Boolean) {
				state.currentState.setValue(closest)
				state.onSettled(closest)
			}
		}

	}

	suspend fun step1(host: ActionModeHost, menuState: MenuState) {
		val disposer = host.disposer
		val view = host.view
		val session = MenuSession()
		var callbacks = ActionModeCallbacks(session, MenuItemAction(host, menuState, 0), MenuItemAction(host, menuState, 1), view)
		val transform = host.menuTransform
		if (transform != null) {
			val transformed = transform.invoke(callbacks) as ActionModeCallbacks?
			if (transformed != null) callbacks = transformed
		}

		val looper = Looper.myLooper()
		val handler = view.handler
		// When called off the view's looper thread, the start is posted to the view instead of
		// running here.
		if (looper != handler?.looper) {
			// Created for this call and kept on the host so the finally block can remove this same
			// instance with removeCallbacks.
			val startTask = StartActionModeTask(1, host, callbacks, session)
			host.startTask = startTask
			view.post(startTask)
		} else {
			// A null action mode returns before the try block, so the disposer and the finally
			// cleanup do not run.
			val mode = view.startActionMode(ActionModeCallbackWrapper(callbacks), 1) ?: return
			host.actionMode = mode
		}

		try {
			val completion = session.completion
			// Suspends until the session completes, so the finally block runs on both completion
			// and cancellation.
			Completion.await(completion)
		} finally {

			disposer.dispose()
			val looper = Looper.myLooper()
			val handler = view.handler
			if (looper != handler?.looper) {
				// The finish task is created once and kept on the host for reuse.
				var finishTask = host.finishTask
				if (finishTask == null) {
					finishTask = FinishActionModeTask(host, 3)
					host.finishTask = finishTask
				}
				view.post(finishTask)
			} else host.actionMode?.finish()
			// Drops a posted start task that may not have run yet.
			host.startTask?.let { view.removeCallbacks(it) }
			host.actionMode = null

		}

	}

	suspend fun step2(host: DialogHost, request: DialogRequest) {
		val active = host.activeRequest
		try {
			// The request stays active only while it is awaited and is cleared even if the wait is
			// cancelled.
			active.setValue(request)
			Completion.await(request.completion)
		} finally { active.setValue(null) }
	}

	suspend fun step3(store: StoreHandle) = try {
		val state = StoreHandle.readState(store, true) as LoadState
		ValuePair(state, true)
	} catch (e: Throwable) {
		// Any throwable, cancellation included, becomes a FailedState tagged with the store's
		// current version.
		val counter = store.versionCounter()
		val version = (counter.currentVersion() as Number).toInt()
		ValuePair(FailedState(e, version), true)
	}


	suspend fun step4(model: LibraryModel, list: ArrayList<*>): List<*>? {
		val repository = model.repository
		val params = (model.uiState.value as UiState).params
		val directory = params.directory
		val root = LegacyDocumentFile(directory)
		directory.mkdirs()
		// Each item must be a Uri. Items without a target path are skipped, and the entries are
		// reloaded once at the end.
		for (item in list) {
			val uri = item as Uri
			val context = repository.context as Context
			val source = DocumentFiles.fromUri(context, uri)
			val copier = DocumentCopier(source, context)
			val target = root.findPath(copier.getName(), true) ?: continue
			copier.copyInto(target)
		}
		return repository.loadEntries(params) as List<*>?
	}

	suspend fun step5(model: LibraryModel, uri: Uri): Any? {
		val repository = model.repository
		val params = (model.uiState.value as UiState).params
		val context = repository.context as Context
		val source = DocumentFiles.fromUri(context, uri)
		val copier = DocumentCopier(source, context)
		val directory = params.directory
		val root = LegacyDocumentFile(directory)
		directory.mkdirs()
		val target = root.traversePath(copier.getName(), true)
		val loaded: LoadParams? = if (target == null) null else {
			copier.copyTreeInto(target)
			val folderStore = repository.folderStore as FolderStore
			val path = target.getPath()
			folderStore.open(File(path), OpenOptions.DEFAULT)
		}
		// No target path, or a null result from the folder store, logs a failure and returns null.
		if (loaded == null) {
			ExceptionLogger.log("Failed to add folder")
			return null
		}
		return LibraryModel.applyParams(model, loaded)
	}

	suspend fun step6(model: LibraryModel, font: FontInfo): Any? {
		val repository = model.repository
		val params = (model.uiState.value as UiState).params
		val loaded = (repository.folderStore as FolderStore).withFont(params, font)
		return LibraryModel.applyParams(model, loaded)
	}


	suspend fun step7(dataFile: DataFile): Any? {
		val serializer = dataFile.serializer
		val file = dataFile.file
		try {
			return FileInputStream(file).use { serializer.readFrom(it) }
		} catch (e: FileNotFoundException) {
			// A missing file gives the serializer's default. If the file exists, the read is
			// retried once, and a second failure is rethrown with the parent directory attached.
			if (!file.exists()) return serializer.getDefaultValue()
			try {
				return FileInputStream(file).use { serializer.readFrom(it) }
			} catch (e: FileNotFoundException) {
				throw FileErrors.withParent(file.parent, e)
			}
		}
	}


	suspend fun step8(collector: ValueCollector, pending: PendingValue) {
		val current = pending.value
		// NullMarker.NULL stands for a stored null. The pending value is cleared only after emit
		// returns.
		val emitted = if (current === NullMarker.NULL) null else current
		collector.emit(emitted)
		pending.value = null
	}

	suspend fun step9(model: FontsModel, source: FontSource): Any? {
		val repository = model.repositoryState.value as FontsRepository
		val directory = model.settings.fontsDir
		// The source must be a LocalFontSource; any other type fails with ClassCastException.
		val entry = (source as LocalFontSource).entry
		return CoroutineHelpers.runWithContext(BackgroundDispatchers.io, FontTaskCoroutine(repository, entry, directory, null, 11))
	}

}
