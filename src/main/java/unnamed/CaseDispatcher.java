/*
 * Routes one event object to one of many receivers, picking the branch by an integer selector
 * fixed at construction, so one function-reference class can serve as many event callbacks. invoke
 * casts both the event and the inherited receiver to the types its branch expects. It then calls a
 * handler on the receiver, updates a MutableStateFlow with a compare-and-set retry loop, starts an
 * activity, or launches a coroutine in the receiver's view-model scope. Many branches keep one Job
 * per receiver and cancel it before launching its replacement, so only the newest task of that
 * kind runs. Selector 28 goes to handleEvent for import events, and any selector outside 0 to 28
 * falls to the timer branch.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.valrarel.zfont2.R;
import com.transsion.fantasyfont.cloudfont.CloudFontFile;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Bound function reference that forwards an event to one of several receivers, chosen by {@link #caseId}.
 */
public final class CaseDispatcher extends FunctionReference implements Function1 {

    /**
     * Branch selector read by invoke on every call: 0 to 28 pick explicit branches, and any other
     * value, negatives included, takes the default timer branch. Because it is final, one instance
     * always dispatches the same way, and the receiver must match that branch's expected type or
     * the cast inside invoke throws ClassCastException.
     */
    public final int caseId;

    /**
     * Passes the first six arguments to FunctionReference in a different order than they arrive
     * here (id, flags, owner, receiver, name, type), so callers must follow this constructor's
     * order. selector only sets caseId and is not passed to the superclass.
     */
    public CaseDispatcher(int id, Object receiver, Class owner, String name, String type, int flags, int selector) {
        super(id, flags, owner, receiver, name, type);
        this.caseId = selector;
    }

    /**
     * Dispatches the event to the owning view model.
     *
     * @param fileEvent A file event
     * @return {@link Unit}
     */
    @SuppressWarnings("unchecked")
    private final Object handleEvent(Object fileEvent) {
        // The cast throws ClassCastException for anything that is not a FileEvent. The getClass()
        // call that follows acts only as a null check: calling it on null throws
        // NullPointerException before any branch runs.
        FileEvent event = (FileEvent) fileEvent;
        event.getClass();
        // The receiver must be an ImportViewModel; its context is read once here and used by the
        // directory and theme branches.
        ImportViewModel model = (ImportViewModel) super.receiver;
        Context context = model.context;
        // Leaving this block early skips the fallback once a font app was started
        launched: {
            if (event instanceof ImportRequested) {
                DocumentFile item = ((ImportRequested) event).source;
                // Cancels any import still running before launching the new one, so only the
                // latest requested source is processed. The new Job is stored so the next request
                // can cancel it in turn.
                Job job = model.job;
                if (job != null) {
                    job.cancel(null);
                }
                model.job = CoroutineLauncher.launch(
                        ViewModelScopeProvider.viewModelScope(model),
                        null,
                        null,
                        new CoroutineTask(model, item, null, 4),
                        3);
            } else if (event instanceof DirectoryChosen) {
                // Maps the location's ordinal to a directory: 1 gives primaryDir and 2 gives
                // secondaryDir. Every other ordinal, including 0, asks StorageDirs for the default
                // directory of the context.
                int ordinal = ((DirectoryChosen) event).location.ordinal();
                File dir = ordinal != 1 ? ordinal != 2 ? StorageDirs.defaultDir(context)
                        : StorageDirs.secondaryDir : StorageDirs.primaryDir;
                model.directoryOpener.open(dir);
            } else if (event.equals(OpenThemeEvent.INSTANCE)) {
                File font2 = StorageDirs.primaryDir;
                // The current font's file and name feed both targets' payloads. The getClass()
                // calls below fail fast with NullPointerException if the context, file or name is
                // null, before any intent is built.
                FontInfo font3 = model.font;
                File fontFile = font3.file;
                String fontName = font3.name;
                context.getClass();
                fontFile.getClass();
                fontName.getClass();
                // Builds two candidate targets, each an explicit activity component paired with
                // its own serializable font description. The two payload classes receive the same
                // values, so whichever activity resolves gets an equivalent description.
                Pair[] targets = new Pair[2];
                ComponentName fantasyFont = new ComponentName("com.transsion.magicfont",
                        "com.transsion.fantasyfont.fonts.activity.FontActivity");
                CloudFontFile cloudFile = new CloudFontFile();
                cloudFile.setId("166");
                cloudFile.setName(fontName);
                cloudFile.setURL("http://cdn.shalltry.com/public/osFont/full_font/1603098273612/Cream.ttf");
                cloudFile.setVersion("1.0");
                // File name and size come from the local font file. Size is its length in bytes as
                // a decimal string, so a 48,000-byte file gives "48000", and a missing file gives
                // "0" because File.length returns 0 in that case.
                cloudFile.setFileName(fontFile.getName());
                cloudFile.setSampleURL("http://cdn.shalltry.com/public/osFont/sample_font/1603098273612/Cream-sub.ttf");
                cloudFile.setSize(String.valueOf(fontFile.length()));
                cloudFile.setLocale("en");
                // The local file is attached as both the sub-file and the main file, next to the
                // fixed remote fields set above.
                cloudFile.setSubFile(fontFile);
                cloudFile.setFile(fontFile);
                cloudFile.setSubURL("http://cdn.shalltry.com/public/osFont/full_font/1603098273612/Cream.ttf");
                cloudFile.setRecommend("0");
                targets[0] = new Pair(fantasyFont, cloudFile);
                ComponentName magicFonts = new ComponentName("com.transsion.magicfont",
                        "com.transsion.magicfonts.fonts.activity.FontActivity");
                com.transsion.magicfonts.a.b magicFile = new com.transsion.magicfonts.a.b();
                magicFile.setId("166");
                magicFile.setName(fontName);
                magicFile.setURL("http://cdn.shalltry.com/public/osFont/full_font/1603098273612/Cream.ttf");
                magicFile.setVersion("1.0");
                magicFile.setFileName(fontFile.getName());
                magicFile.setSampleURL("http://cdn.shalltry.com/public/osFont/sample_font/1603098273612/Cream-sub.ttf");
                magicFile.setSize(String.valueOf(fontFile.length()));
                magicFile.setLocale("en");
                magicFile.setSubFile(fontFile);
                magicFile.setFile(fontFile);
                magicFile.setSubURL("http://cdn.shalltry.com/public/osFont/full_font/1603098273612/Cream.ttf");
                magicFile.setRecommend("0");
                targets[1] = new Pair(magicFonts, magicFile);
                // Tries the targets one at a time, in the iteration order of the map that
                // MapUtils.mapOf builds from the two pairs.
                for (Map.Entry entry : (Set<Map.Entry>) MapUtils.mapOf(targets).entrySet()) {
                    ComponentName componentName = (ComponentName) entry.getKey();
                    Serializable serializable = (Serializable) entry.getValue();
                    // Each payload travels under the "tag" extra beside three fixed integer
                    // extras, all in one Bundle that is copied onto the intent.
                    Bundle bundle = new Bundle();
                    bundle.putInt("ColorId", 1);
                    bundle.putInt("view_position", 0);
                    bundle.putInt("local_type", 1);
                    bundle.putSerializable("tag", serializable);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setComponent(componentName);
                    intent.putExtras(bundle);
                    intent.setFlags(268468224);
                    // resolveActivityInfo returns null when the component is not installed, so an
                    // absent target is skipped without an exception. A resolvable target that
                    // still fails to start is logged, and the loop moves on to the next one.
                    if (intent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
                        try {
                            context.startActivity(intent);
                            // Leaving the labelled block here skips openFallback, so the fallback
                            // runs only when no target both resolved and started.
                            break launched;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached when every target was missing or threw when started.
                StorageDirs.openFallback(context);
            } else {
                // Any event other than the four handled kinds goes to Preconditions2.fail(); if
                // that call returns, this method answers null instead of Unit.
                if (!event.equals(ResetEvent.INSTANCE)) {
                    Preconditions2.fail();
                    return null;
                }
                // Resets the import state by compare-and-set. The loop reads the current value,
                // null-checks it as an ImportState, and retries until no other writer changed the
                // flow between the read and the write. The state then becomes a fresh ImportState
                // holding DefaultState.
                MutableStateFlow mutableStateFlow = model.state;
                Object current;
                do {
                    Object value;
                    current = value = mutableStateFlow.getValue();
                    ((ImportState) value).getClass();
                } while (!mutableStateFlow.compareAndSet(current, new ImportState(DefaultState.INSTANCE)));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Entry point for every dispatched event. The switch on caseId decides which types the event
     * and the inherited receiver are cast to, so a mismatched pair throws ClassCastException at
     * that branch's first cast. Branches that recognise sub-events by instanceof or equals end in
     * Preconditions2.fail() and return null for an unknown kind; handled paths return unit.
     */
    @Override
    public final Object invoke(Object event) {
        Unit unit = Unit.INSTANCE;
        // task stays null; it is the value returned after Preconditions2.fail() on the
        // unmatched-subtype paths.
        Unit task = null;
        switch (this.caseId) {
            case 0: {
                // Case 0 receives a Boolean activity flag; unboxing a null Boolean throws
                // NullPointerException.
                boolean isActive = ((Boolean) event).booleanValue();
                FlowConsumer initial = (FlowConsumer) super.receiver;
                SnapshotList properties = initial.pendingStates;
                // Becoming active only calls onActive. Becoming inactive first dispatches pending
                // work, then clears all of it.
                if (isActive) {
                    initial.onActive();
                } else {
                    // Pending and active states are dispatched only when an owner is attached.
                    // With no owner they are dropped without dispatch, but the clearing and
                    // onInactive below still run.
                    if (initial.owner != null) {
                        Object[] values = properties.elements;
                        long[] metadata = properties.metadata;
                        // last is the index of the final metadata word scanned, so the last word
                        // of the array is never visited. An array of fewer than two words gives a
                        // negative last, and the scan is skipped entirely.
                        int last = metadata.length - 2;
                        if (last >= 0) {
                            int j = 0;
                            // Each metadata word holds eight control bytes; a byte below 0x80 marks a used slot
                            while (true) {
                                long block = metadata[j];
                                // The expression keeps, for each byte, the high bit only when that
                                // byte's high bit is set and its lowest bit is clear. The constant
                                // on the right is the same 0x80-per-byte mask written in signed
                                // decimal. A word is therefore skipped only when all eight of its
                                // bytes show that pattern, meaning none of them holds a used slot.
                                if ((~block << 7 & block & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Checks eight slots per word, except in word last. There, the
                                    // unsigned shift of ~(j - last) yields 1 and the count drops
                                    // to 7. For j = 0 and last = 2: j - last = -2, ~(-2) = 1, and
                                    // the shift gives 0, so eight slots are checked. For j = 2: ~0
                                    // = -1, the shift gives 1, so seven are checked.
                                    int bufferCount = 8 - (~(j - last) >>> 31);
                                    for (int i = 0; i < bufferCount; i++) {
                                        // After the previous shifts, the lowest byte of block
                                        // describes slot i. A value below 128 means its high bit
                                        // is clear, which marks a used slot.
                                        if ((block & 0xffL) < 128L) {
                                            // The slot index is the word number times eight plus
                                            // the byte position, so word 2, byte 3 reads
                                            // values[19].
                                            MediaState state = (MediaState) values[(j << 3) + i];
                                            // Each pending state is dispatched in its own
                                            // coroutine on the consumer's scope with task mode 0.
                                            // The launches run independently of this call, so
                                            // their completion order is not tied to slot order.
                                            CoroutineLauncher.launch(
                                                    initial.getScope(),
                                                    null,
                                                    null,
                                                    new StateDispatchTask(initial, state, null, 0),
                                                    3);
                                        }
                                        block >>= 8;
                                    }
                                    // A short count happens only on word last, so this exits after
                                    // its final slot. A fully empty last word exits through the j
                                    // == last check instead.
                                    if (bufferCount != 8) {
                                        break;
                                    }
                                }
                                if (j == last) {
                                    break;
                                }
                                j++;
                            }
                        }
                        // The active state, if any, is dispatched separately with task mode 1,
                        // after all pending ones have been launched.
                        MediaState obj2 = initial.activeState;
                        if (obj2 != null) {
                            CoroutineLauncher.launch(
                                    initial.getScope(),
                                    null,
                                    null,
                                    new StateDispatchTask(initial, obj2, null, 1),
                                    3);
                        }
                    }
                    // Clearing comes after the launches because the tasks already hold their own
                    // MediaState references. Emptying the collection stops the next inactive
                    // transition from dispatching the same states again.
                    properties.clear();
                    initial.activeState = null;
                    initial.onInactive();
                }
                return unit;
            }
            // Cases 1 and 2 run the same static dispatch, with the receiver cast to
            // ProcessEventDispatcher and the event to ProcessEvent.
            case 1:
                ProcessEventDispatcher.dispatch((ProcessEventDispatcher) this.receiver, (ProcessEvent) event);
                return unit;
            case 2:
                ProcessEventDispatcher.dispatch((ProcessEventDispatcher) this.receiver, (ProcessEvent) event);
                return unit;
            case 3: {
                // Case 3 handles font style events for a FontStyleHandler. The getClass() calls
                // null-check the event and the receiver, so a null fails with NullPointerException
                // before any branch runs.
                FontStyleEvent styleEvent = (FontStyleEvent) event;
                styleEvent.getClass();
                FontStyleHandler handler = (FontStyleHandler) this.receiver;
                handler.getClass();
                if (styleEvent instanceof FontNameEvent) {
                    String fontName = ((FontNameEvent) styleEvent).fontName;
                    Context context = handler.context;
                    context.getClass();
                    // Opens display settings, then shows the chosen font name in a short toast.
                    // Both calls share one try, so if starting the activity throws, the exception
                    // is swallowed and the toast is not shown.
                    try {
                        Intent intent = new Intent("android.settings.DISPLAY_SETTINGS");
                        intent.setFlags(268468224);
                        context.startActivity(intent);
                        Toast.makeText(context, "Font style -> ".concat(fontName), 0).show();
                    } catch (Exception ex) {
                    }
                } else {
                    if (!(styleEvent instanceof FontSelectEvent)) {
                        Preconditions2.fail();
                        return task;
                    }
                    FontInfo info = ((FontSelectEvent) styleEvent).font;
                    // Cancels the previous style job, so choosing fonts in quick succession leaves
                    // only the last selection's coroutine running. The new Job replaces the old
                    // one in handler.job.
                    Job current = handler.job;
                    if (current != null) {
                        current.cancel(null);
                    }
                    handler.job = CoroutineLauncher.launch(
                            ViewModelScopeProvider.viewModelScope(handler),
                            null,
                            null,
                            new StyleCoroutine(handler, info, null, 1),
                            3);
                }
                return unit;
            }
            // Cases 4 to 7 cast the receiver and event to the pair each case expects, then hand
            // the event straight to the receiver's own onEvent.
            case 4:
                ((ViewModelState2) this.receiver).onEvent((StateEvent) event);
                return unit;
            case 5:
                ((ListStore) this.receiver).onEvent((ListEvent) event);
                return unit;
            case 6:
                ((ParallelLoader) this.receiver).onEvent((SearchEvent) event);
                return unit;
            case 7:
                ((SupportViewModel) this.receiver).onEvent((SupportEvent) event);
                return unit;
            case 8: {
                // Case 8: opening themes calls ThemeAppHelper.open and shows a toast only when it
                // returns false, meaning no app was opened.
                ThemeEvent themeEvent = (ThemeEvent) event;
                themeEvent.getClass();
                SettingsViewModel viewModel = (SettingsViewModel) this.receiver;
                viewModel.getClass();
                if (themeEvent.equals(OpenThemesAction.INSTANCE)) {
                    List list = ThemeAppHelper.packages;
                    Context context2 = viewModel.context;
                    if (!ThemeAppHelper.open(context2)) {
                        Toast.makeText(context2, R.string.no_themes_app_found, 0)
                                .show();
                    }
                } else {
                    if (!(themeEvent instanceof ThemeSelected)) {
                        Preconditions2.fail();
                        return task;
                    }
                    // A newer theme selection cancels any earlier ThemeLoadTask still in flight
                    // before its own task starts.
                    List themeInfo1 = ((ThemeSelected) themeEvent).themes;
                    Job job3 = viewModel.job;
                    if (job3 != null) {
                        job3.cancel(null);
                    }
                    viewModel.job = CoroutineLauncher.launch(
                            ViewModelScopeProvider.viewModelScope(viewModel),
                            null,
                            null,
                            new ThemeLoadTask(viewModel, themeInfo1, null, 1),
                            3);
                }
                return unit;
            }
            case 9: {
                // Case 9 reads the current SettingsState from store.state before choosing a
                // branch.
                SettingsEvent settingEvent = (SettingsEvent) event;
                settingEvent.getClass();
                SettingsStore store = (SettingsStore) this.receiver;
                MutableStateFlow state = store.state;
                if (settingEvent instanceof ThemeModeChanged) {
                    ThemeMode mode = ((ThemeModeChanged) settingEvent).mode;
                    ThemeList list = ((SettingsState) state.getValue()).themes;
                    // An empty theme list is turned into null, so the mode change is ignored: no
                    // job is cancelled and nothing is launched until themes exist.
                    if (list.isEmpty()) {
                        list = null;
                    }
                    if (list != null) {
                        Job job5 = store.job;
                        if (job5 != null) {
                            job5.cancel(null);
                        }
                        // The DelayedStateUpdate receives the new mode and the list as read at
                        // this moment. A later ThemeListChanged does not reach a task that has
                        // already been launched.
                        store.job = CoroutineLauncher.launch(
                                ViewModelScopeProvider.viewModelScope(store),
                                null,
                                null,
                                new DelayedStateUpdate(
                                        store, mode, list, null, 1),
                                3);
                    }
                } else if (settingEvent instanceof ThemeListChanged) {
                    List list = ((ThemeListChanged) settingEvent).themes;
                    SettingsState current = (SettingsState) state.getValue();
                    // The incoming list is converted to an immutable list before it becomes part
                    // of the state, and the new state resets the theme to DefaultTheme. The
                    // current value is read only for its null check.
                    ThemeList themes = ImmutableLists.toImmutable(list);
                    current.getClass();
                    themes.getClass();
                    state.updateState(null, new SettingsState(DefaultTheme.INSTANCE, themes));
                } else {
                    if (!settingEvent.equals(OpenThemesEvent.INSTANCE)) {
                        Preconditions2.fail();
                        return task;
                    }
                    // Same no-app toast fallback as case 8, but through ThemeInstallHelper and the
                    // store's context.
                    List list3 = ThemeInstallHelper.packages;
                    Context context2 = store.context;
                    if (!ThemeInstallHelper.open(context2)) {
                        Toast.makeText(context2, R.string.no_themes_app_found, 0)
                                .show();
                    }
                }
                return unit;
            }
            case 10: {
                // Case 10 receives the set of changed table ids. contains is called with an int,
                // which autoboxes to Integer, so the set must hold Integer values for any match to
                // be found.
                Set changedTables = (Set) event;
                changedTables.getClass();
                InvalidationTracker stream = (InvalidationTracker) this.receiver;
                // Observers are copied to a list while the lock is held, and the lock is released
                // before any callback. This lets observers be added or removed during notification
                // without blocking, and keeps slow remote calls from running under the lock.
                ReentrantLock lock = stream.lock;
                lock.lock();
                Iterable iterable;
                try {
                    iterable = CollectionUtils.copyToList((Iterable) stream.observers.values());
                } finally {
                    lock.unlock();
                }
                for (Object value : iterable) {
                    ObserverEntry entry = (ObserverEntry) value;
                    entry.getClass();
                    int[] tables = entry.tableIds;
                    int size = tables.length;
                    // content starts as the shared empty list, so an observer with no table ids
                    // never matches and is skipped.
                    Object content = EmptyList.INSTANCE;
                    if (size != 0) {
                        // With several tables, the names of the matched ids are collected by
                        // position. For example, tableIds [3, 5, 8] with names [a, b, c] and
                        // changed ids {5, 8} give the set {b, c}. A single table reuses the
                        // prebuilt singleTableSet instead of building a new set.
                        if (size != 1) {
                            ArrayListSet set = new ArrayListSet();
                            int index = 0;
                            for (int tableId : tables) {
                                if (changedTables.contains(tableId)) {
                                    set.add(entry.tableNames[index]);
                                }
                                index++;
                            }
                            content = SetBuilders.build(set);
                        } else if (changedTables.contains(tables[0])) {
                            content = entry.singleTableSet;
                        }
                    }
                    // Only observers with at least one changed table are notified.
                    if (!((Collection) content).isEmpty()) {
                        ResourceHolder holder = entry.observer;
                        holder.getClass();
                        content.getClass();
                        MultiInstanceClient messenger = (MultiInstanceClient) holder.client;
                        // A stopped client, or one without a bound service, is skipped silently.
                        // Otherwise the names are sent as an array together with the client's id.
                        if (!messenger.stopped.get()) {
                            try {
                                InvalidationService service = messenger.service;
                                if (service != null) {
                                    String[] names = (String[]) ((Collection) content).toArray(new String[0]);
                                    service.broadcastInvalidation(messenger.clientId, names);
                                }
                            } catch (RemoteException ex) {
                                // A failed remote call is logged, and the loop goes on to the next
                                // observer instead of aborting the whole notification.
                                Log.w("ROOM", "Cannot broadcast invalidation", ex);
                            }
                        }
                    }
                }
                return unit;
            }
            case 11: {
                // Case 11 forwards the throwable to the receiver's onError.
                Throwable throwable = (Throwable) event;
                ((ErrorHandler) this.receiver).onError(throwable);
                return unit;
            }
            case 12: {
                // Case 12: OpenSettings opens the app settings page for the action's context.
                // SelectItem restarts the selection coroutine, cancelling any that is still
                // running.
                SettingsEventB settingEventB = (SettingsEventB) event;
                settingEventB.getClass();
                SettingsAction action = (SettingsAction) this.receiver;
                action.getClass();
                if (settingEventB instanceof OpenSettings) {
                    SettingsLauncher.openAppSettings(action.context);
                } else {
                    if (!(settingEventB instanceof SelectItem)) {
                        Preconditions2.fail();
                        return task;
                    }
                    FontInfo fontInfo1 = ((SelectItem) settingEventB).font;
                    Job job6 = action.job;
                    if (job6 != null) {
                        job6.cancel(null);
                    }
                    action.job = CoroutineLauncher.launch(
                            ViewModelScopeProvider.viewModelScope(action),
                            null,
                            null,
                            new SelectCoroutine(action, fontInfo1, null, 1),
                            3);
                }
                return unit;
            }
            // Case 13 passes the event to the billing receiver's handleEvent.
            case 13:
                ((BillingViewModel) this.receiver).handleEvent((OpenLinkEvent) event);
                return unit;
            case 14: {
                // Case 14 serves the module screen: most sub-events either rewrite the ModuleState
                // in state2 or start work in the view model's scope.
                UiEvent uiEvent = (UiEvent) event;
                uiEvent.getClass();
                ModuleViewModel viewModel3 = (ModuleViewModel) this.receiver;
                StringStripper stripper = StringStripper.INSTANCE;
                Context context3 = viewModel3.context;
                MutableStateFlow state2 = viewModel3.state;
                // Each of the three compare-and-set loops below reads the latest state, copies it
                // with one field replaced, and retries if another writer changed the flow in the
                // meantime. This way no concurrent update is overwritten with stale data.
                if (uiEvent instanceof FilterChanged) {
                    Object curr2;
                    while (!state2.compareAndSet(curr2 = state2.getValue(),
                            ModuleState.copy((ModuleState) curr2, ((FilterChanged) uiEvent).filter, null, null, null, null, null, 62))) {}
                } else if (uiEvent instanceof SortChanged) {
                    Object curr3;
                    while (!state2.compareAndSet(curr3 = state2.getValue(),
                            ModuleState.copy((ModuleState) curr3, null, ((SortChanged) uiEvent).sort, null, null, null, null, 61))) {}
                } else if (uiEvent instanceof ViewChanged) {
                    Object curr4;
                    while (!state2.compareAndSet(curr4 = state2.getValue(),
                            ModuleState.copy((ModuleState) curr4, null, null, ((ViewChanged) uiEvent).view, null, null, null, 59))) {}
                } else if (uiEvent instanceof ItemSelected) {
                    // Selection only emits the item's message and leaves the state unchanged.
                    viewModel3.emit(((ItemSelected) uiEvent).message);
                } else if (uiEvent.equals(Refresh.INSTANCE)) {
                    // Refresh cancels the running reload before starting a new ReloadTask, keeping
                    // a single reload in flight.
                    Job job7 = viewModel3.job;
                    if (job7 != null) {
                        job7.cancel(null);
                    }
                    viewModel3.job = CoroutineLauncher.launch(
                            ViewModelScopeProvider.viewModelScope(viewModel3),
                            null,
                            null,
                            new ReloadTask(viewModel3, null, 21),
                            3);
                } else if (uiEvent instanceof OpenUrl) {
                    String url = ((OpenUrl) uiEvent).url;
                    // Any url starting with "http", which includes "https", goes to the browser
                    // helper. Everything else, such as a local path, goes through openLink.
                    boolean isRemote = StringExt.startsWith(url, "http", false);
                    if (isRemote) {
                        stripper.openInBrowser(context3, url);
                    } else {
                        StringStripper.openLink(context3, url);
                    }
                } else if (uiEvent instanceof ShowDetails) {
                    FontGroup group = ((ShowDetails) uiEvent).group;
                    // Details load in a coroutine that is not stored as viewModel3.job, so it
                    // neither cancels nor is cancelled by other jobs.
                    CoroutineLauncher.launch(
                            ViewModelScopeProvider.viewModelScope(viewModel3),
                            null,
                            null,
                            new AppCoroutine(viewModel3, group, null, 18),
                            3);
                } else if (uiEvent instanceof ShareFiles) {
                    // Sharing converts each file of the group into a content Uri, then hands the
                    // whole list to the client's share method.
                    FontSiteClient client = new FontSiteClient(context3);
                    Iterable sources2 = ListUtils.toList(((ShareFiles) uiEvent).group.files);
                    int sourceCount = IterableUtils.sizeOrDefault(sources2, 10);
                    Collection uris = new ArrayList<>(sourceCount);
                    for (File file : (Iterable<File>) sources2) {
                        file.getClass();
                        Context context4 = client.context;
                        context4.getClass();
                        // The FileProvider authority is the app's package name plus ".provider",
                        // so it must match the provider declared for this package or getUriForFile
                        // throws IllegalArgumentException. A file outside the provider's
                        // configured paths also throws.
                        Uri uri = FileProvider.getUriForFile(context4, context4.getPackageName() + ".provider", file);
                        uri.getClass();
                        uris.add(uri);
                    }
                    client.share(CollectionUtils.copyToList(uris));
                } else if (uiEvent instanceof OpenFile) {
                    String location = ((OpenFile) uiEvent).path;
                    StringStripper.openLink(context3, location);
                } else if (uiEvent.equals(Reload.INSTANCE)) {
                    // Reload starts a BackgroundTask without touching viewModel3.job, unlike
                    // Refresh.
                    CoroutineLauncher.launch(
                            ViewModelScopeProvider.viewModelScope(viewModel3),
                            null,
                            null,
                            new BackgroundTask(viewModel3, null, 8),
                            3);
                } else if (uiEvent instanceof UpdateFontSource) {
                    UpdateFontSource update = (UpdateFontSource) uiEvent;
                    int index3 = update.index;
                    FontSource source = update.source;
                    Object curr5;
                    ModuleState current5;
                    List list5;
                    // The source list is copied on every attempt, so a retry after a lost
                    // compare-and-set replaces the entry in the newest list rather than in a stale
                    // one.
                    do {
                        Object value;
                        curr5 = value = state2.getValue();
                        current5 = (ModuleState) value;
                        list5 = CollectionUtils.copyMutable(current5.sources);
                        list5.set(index3, source);
                    } while (!state2.compareAndSet(curr5, ModuleState.copy(current5, null, null, null, null, ImmutableLists.toImmutable(list5), null, 47)));
                } else if (uiEvent instanceof RemoveFontSource) {
                    int index4 = ((RemoveFontSource) uiEvent).index;
                    Object curr6;
                    ModuleState current6;
                    List list6;
                    do {
                        Object value;
                        curr6 = value = state2.getValue();
                        current6 = (ModuleState) value;
                        list6 = CollectionUtils.copyMutable(current6.sources);
                        // index4 is an int, so this calls List.remove(int) and removes by
                        // position, not by value. As with the update above, the copy is redone on
                        // each retry.
                        list6.remove(index4);
                    } while (!state2.compareAndSet(curr6, ModuleState.copy(current6, null, null, null, null, ImmutableLists.toImmutable(list6), null, 47)));
                } else if (uiEvent instanceof AddFonts) {
                    Iterable uris3 = ((AddFonts) uiEvent).uris;
                    try {
                        // All URIs are converted before the state is touched. If any conversion
                        // throws, no source from this batch is added, and the error is emitted as
                        // an ErrorEvent instead.
                        int uriCount = IterableUtils.sizeOrDefault(uris3, 10);
                        Collection sources3 = new ArrayList<>(uriCount);
                        Iterator iterator = uris3.iterator();
                        while (iterator.hasNext()) {
                            Uri uri4 = (Uri) iterator.next();
                            context3.getClass();
                            uri4.getClass();
                            DocumentNode tree = DocumentHelper.fromUri(context3, uri4);
                            DocumentFileWrapper file = new DocumentFileWrapper(tree, context3);
                            // New sources start with EmptyTopics.
                            sources3.add(new FontSource(file, EmptyTopics.INSTANCE));
                        }
                        Object curr7;
                        ModuleState current7;
                        // The new sources are appended after the existing ones in a single
                        // compare-and-set, keeping their input order.
                        do {
                            Object value;
                            curr7 = value = state2.getValue();
                            current7 = (ModuleState) value;
                        } while (!state2.compareAndSet(curr7,
                                ModuleState.copy(current7, null, null, null, null, ImmutableLists.toImmutable(CollectionUtils.concat(current7.sources, sources3)), null, 47)));
                    } catch (Exception error) {
                        viewModel3.emit(new ErrorEvent(error));
                    }
                } else {
                    // OpenLink opens a fixed help page in the browser; any other event fails the
                    // precondition.
                    if (!(uiEvent instanceof OpenLink)) {
                        Preconditions2.fail();
                        return task;
                    }
                    stripper.openInBrowser(context3, "https://app.example/module/faq.html");
                }
                return unit;
            }
            // Cases 15 to 17 share one body: the FontInstaller receiver handles the
            // FontActionEvent.
            case 15:
                ((FontInstaller) this.receiver).handleEvent((FontActionEvent) event);
                return unit;
            case 16:
                ((FontInstaller) this.receiver).handleEvent((FontActionEvent) event);
                return unit;
            case 17:
                ((FontInstaller) this.receiver).handleEvent((FontActionEvent) event);
                return unit;
            case 18: {
                // Case 18 is the only branch that returns the callee's result instead of unit. Its
                // event is a Continuation passed to ViewModelHolder.resolve.
                Continuation cont = (Continuation) event;
                return ViewModelHolder.resolve((ViewModelHolder) this.receiver, cont);
            }
            case 19: {
                // Case 19 handles page events for a PageAdSource, either sending messages through
                // its ChannelSender or starting activities with its context.
                AdEvent adEvent = (AdEvent) event;
                adEvent.getClass();
                PageAdSource source3 = (PageAdSource) this.receiver;
                ChannelSender sender = source3.sender;
                Context context5 = source3.context;
                if (adEvent instanceof AdRequest) {
                    AdRequest request = (AdRequest) adEvent;
                    OneUiApk apkInfo = request.apk;
                    boolean flashing = request.flashing;
                    // The install task is launched without storing or cancelling a job, so
                    // repeated requests can run side by side.
                    CoroutineLauncher.launch(
                            ViewModelScopeProvider.viewModelScope(source3),
                            null,
                            null,
                            new ApkInstallTask(flashing, source3, apkInfo, null),
                            3);
                } else if (adEvent.equals(BackupEvent.INSTANCE)) {
                    context5.getClass();
                    // The helper is created before the attempts but used only if both intents
                    // fail.
                    AndroidSystemHelper helper = new AndroidSystemHelper(
                            context5, 3);
                    // Backup tries three routes in order: the action intent, then an explicit
                    // activity, then helper.openBackupSettings(true). Each failure is logged
                    // before the next route is tried.
                    Intent intent2 = new Intent("com.samsung.android.scloud.SCLOUD_BACKUP");
                    intent2.setFlags(268468224);
                    try {
                        context5.startActivity(intent2);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        Intent intent3 = new Intent("android.intent.action.VIEW");
                        intent3.setComponent(new ComponentName(
                                "com.samsung.android.scloud",
                                "com.samsung.android.scloud.backup.SamsungBackup"));
                        intent3.setFlags(268468224);
                        try {
                            context5.startActivity(intent3);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            helper.openBackupSettings(true);
                        }
                    }
                } else if (adEvent.equals(SamsungAccountEvent.INSTANCE)) {
                    context5.getClass();
                    // The account lookup decides the path. With no account of this type, the user
                    // is sent to account settings; otherwise a message reports that an account is
                    // already signed in.
                    Account[] accounts = AccountManager.get(context5).getAccountsByType(
                            "com.osp.app.signin");
                    accounts.getClass();
                    if (accounts.length == 0) {
                        String[] actions = {
                                "com.msc.action.samsungaccount.accountsetting",
                                "com.samsung.android.mobileservice.action.ACTION_OPEN_SASETTINGS",
                                "com.samsung.android.samsungaccount.action.OPEN_SASETTINGS"};
                        // Tries each settings action in turn and stops at the first one that
                        // starts. If all three throw, nothing happens beyond the logged stack
                        // traces.
                        for (String action2 : actions) {
                            Intent intent4 = new Intent(action2);
                            intent4.setFlags(268468224);
                            try {
                                context5.startActivity(intent4);
                                break;
                            } catch (Exception ex2) {
                                ex2.printStackTrace();
                            }
                        }
                    } else {
                        String text = context5.getString(
                                R.string.samsung_oneui_account_logged);
                        AccountLogged msg = new AccountLogged(
                                Objects.requireNonNull(text));
                        sender.send(msg);
                    }
                } else if (adEvent.equals(RestoreEvent.INSTANCE)) {
                    context5.getClass();
                    AndroidSystemHelper helper2 = new AndroidSystemHelper(
                            context5, 3);
                    // Restore mirrors backup with its own action and activity, and passes false to
                    // openBackupSettings as the last resort.
                    Intent intent5 = new Intent("com.samsung.android.scloud.SCLOUD_RESTORE");
                    intent5.setFlags(268468224);
                    try {
                        context5.startActivity(intent5);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        Intent intent6 = new Intent("android.intent.action.VIEW");
                        intent6.setComponent(new ComponentName(
                                "com.samsung.android.scloud",
                                "com.samsung.android.scloud.backup.ManualRestoreActivity"));
                        intent6.setFlags(268468224);
                        try {
                            context5.startActivity(intent6);
                        } catch (Exception e5) {
                            e5.printStackTrace();
                            helper2.openBackupSettings(false);
                        }
                    }
                } else if (adEvent instanceof SelectEvent) {
                    SelectedTheme theme = ((SelectEvent) adEvent).theme;
                    // Replaces the whole SelectState with one holding the chosen theme. The loop
                    // retries until the compare-and-set succeeds, and the old value is only
                    // null-checked.
                    MutableStateFlow state3 = source3.state;
                    Object curr11;
                    do {
                        Object value;
                        curr11 = value = state3.getValue();
                        ((SelectState) value).getClass();
                    } while (!state3.compareAndSet(curr11, new SelectState(theme)));
                } else if (adEvent instanceof ToastEvent) {
                    ToastUtils.showMessage(context5, ((ToastEvent) adEvent).text);
                } else {
                    if (!(adEvent instanceof ShareEvent)) {
                        Preconditions2.fail();
                        return task;
                    }
                    ShareAction share2 = ((ShareEvent) adEvent).share;
                    // The share is wrapped in a ShareAction2 message and sent through the same
                    // sender as the signed-in notice.
                    ShareAction2 msg2 = new ShareAction2(share2);
                    sender.send(msg2);
                }
                return unit;
            }
            case 20: {
                // Case 20 drives the account screen. state4 holds the AccountState, and account4
                // lazily supplies the AccountInfo, read only on the paths that need it.
                AccountEvent accountEvent = (AccountEvent) event;
                accountEvent.getClass();
                AccountViewModel viewModel5 = (AccountViewModel) this.receiver;
                Context context6 = viewModel5.context;
                Lazy account4 = viewModel5.accountInfo;
                MutableStateFlow state4 = viewModel5.state;
                if (accountEvent instanceof AccountActionEvent) {
                    // Action ordinal 0 picks a status from the platform level and the account.
                    // Ordinal 1 depends on availability, ordinal 2 sets AccountStatusA, and any
                    // other ordinal fails the precondition.
                    int ordinal2 = ((AccountActionEvent) accountEvent).action.ordinal();
                    if (ordinal2 != 0) {
                        if (ordinal2 != 1) {
                            if (ordinal2 != 2) {
                                Preconditions2.fail();
                                return task;
                            }
                            viewModel5.updateState(AccountStatusA.INSTANCE);
                        } else if (!((AccountState) state4.getValue()).available) {
                            viewModel5.updateState(AccountStatusB.INSTANCE);
                        } else {
                            Job job11 = viewModel5.job;
                            if (job11 != null) {
                                job11.cancel(null);
                            }
                            viewModel5.job = CoroutineLauncher.launch(
                                    ViewModelScopeProvider.viewModelScope(viewModel5),
                                    null,
                                    null,
                                    new SuspendBlock(viewModel5, null, 19),
                                    3);
                        }
                    } else {
                        AccountInfo account5 = (AccountInfo) account4.getValue();
                        account5.getClass();
                        // From SDK 30 on, or when the account has no package name, status C is
                        // stored. Below SDK 30 with a package, an unconfirmed state gives status D
                        // and a confirmed one gives AccountStatus. For example, SDK 29 with a
                        // package present and confirmed false yields D.
                        if (Build.VERSION.SDK_INT >= 30 || account5.packageName() == null) {
                            Object curr12;
                            do {
                                curr12 = state4.getValue();
                            } while (!state4.compareAndSet(curr12, AccountState.copy(
                                    (AccountState) curr12, AccountStatusC.INSTANCE, false, false, 6)));
                        } else if (!((AccountState) state4.getValue()).confirmed) {
                            Object curr13;
                            do {
                                curr13 = state4.getValue();
                            } while (!state4.compareAndSet(curr13, AccountState.copy(
                                    (AccountState) curr13, AccountStatusD.INSTANCE, false, false, 6)));
                        } else {
                            Object curr14;
                            do {
                                curr14 = state4.getValue();
                            } while (!state4.compareAndSet(curr14, AccountState.copy(
                                    (AccountState) curr14, AccountStatus.INSTANCE, false, false, 6)));
                        }
                    }
                } else if (accountEvent instanceof AccountRefresh) {
                    viewModel5.updateState(AccountStatus.INSTANCE);
                } else if (accountEvent instanceof AccountIntentEvent) {
                    AccountIntentEvent intentEvent = (AccountIntentEvent) accountEvent;
                    if (intentEvent.equals(AccountSettingsEvent.INSTANCE)) {
                        // If a package name exists, the platform's app details screen is opened
                        // for "package:" plus that name. startActivity has no try here, so any
                        // exception it throws propagates to the caller. Status E is stored whether
                        // or not the screen was opened.
                        AccountInfo account6 = (AccountInfo) account4.getValue();
                        String account7 = account6.packageName();
                        if (account7 != null) {
                            context6.getClass();
                            Intent intent7 = new Intent(
                                    "android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri5 = Uri.parse("package:".concat(account7));
                            uri5.getClass();
                            intent7.setData(uri5);
                            intent7.addFlags(268435456);
                            context6.startActivity(intent7);
                        }
                        Object curr9;
                        do {
                            curr9 = state4.getValue();
                        } while (!state4.compareAndSet(curr9, AccountState.copy(
                                (AccountState) curr9, AccountStatusE.INSTANCE, false, false, 6)));
                    } else if (intentEvent instanceof AccountOpenEvent) {
                        // The open event restarts the setup coroutine, replacing the stored job.
                        Job job15 = viewModel5.job;
                        if (job15 != null) {
                            job15.cancel(null);
                        }
                        viewModel5.job = CoroutineLauncher.launch(
                                ViewModelScopeProvider.viewModelScope(viewModel5),
                                null,
                                null,
                                new SetupCoroutine(viewModel5, intentEvent, null, 1),
                                3);
                    } else if (intentEvent instanceof AccountPackageEvent) {
                        // Package events launch a coroutine that is not stored in viewModel5.job,
                        // so other account actions do not cancel it.
                        CoroutineLauncher.launch(
                                ViewModelScopeProvider.viewModelScope(viewModel5),
                                null,
                                null,
                                new SwitchedSuspendLambda(
                                        viewModel5, intentEvent, null, 3),
                                3);
                    } else {
                        if (!(intentEvent instanceof AccountLaunchEvent)) {
                            Preconditions2.fail();
                            return task;
                        }
                        AccountLaunchEvent launch = (AccountLaunchEvent) intentEvent;
                        // After the link is opened, exactly the first four entries of
                        // Packages.launcherPackages are tried, so that array must hold at least
                        // four names. A package with no launch intent is skipped, and the method
                        // returns at the first package whose launch intent exists and starts.
                        StringStripper.openLink(context6, launch.link);
                        String[] packages = Packages.launcherPackages;
                        int idx2 = 0;
                        while (idx2 < 4) {
                            String thisPackage = packages[idx2];
                            PackageManager pm = context6.getPackageManager();
                            Intent intent9 = pm.getLaunchIntentForPackage(thisPackage);
                            if (intent9 != null) {
                                intent9.setFlags(268468224);
                                try {
                                    context6.startActivity(intent9);
                                    return unit;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            idx2++;
                        }
                    }
                } else if (accountEvent instanceof AccountSimpleEvent) {
                    AccountSimpleEvent simpleEvent = (AccountSimpleEvent) accountEvent;
                    // The switch event restarts the same SuspendBlock task as action ordinal 1
                    // with an available account. The other simple event launches a separate,
                    // untracked coroutine.
                    if (simpleEvent.equals(AccountSwitchEvent.INSTANCE)) {
                        Job job18 = viewModel5.job;
                        if (job18 != null) {
                            job18.cancel(null);
                        }
                        viewModel5.job = CoroutineLauncher.launch(
                                ViewModelScopeProvider.viewModelScope(viewModel5),
                                null,
                                null,
                                new SuspendBlock(viewModel5, null, 19),
                                3);
                    } else {
                        if (!(simpleEvent instanceof AccountSimpleOther)) {
                            Preconditions2.fail();
                            return task;
                        }
                        CoroutineLauncher.launch(
                                ViewModelScopeProvider.viewModelScope(viewModel5),
                                null,
                                null,
                                new SwitchedSuspendLambda(viewModel5, simpleEvent, null, 2),
                                3);
                    }
                } else {
                    if (!(accountEvent instanceof AccountDisplayEvent)) {
                        Preconditions2.fail();
                        return task;
                    }
                    AccountDisplayEvent displayEvent = (AccountDisplayEvent) accountEvent;
                    // Display event A opens display settings without a try, so a failure to start
                    // propagates. Event B restarts SetupCoroutineB as the current job.
                    if (displayEvent.equals(AccountDisplayA.INSTANCE)) {
                        context6.getClass();
                        Intent intent10 = new Intent("android.settings.DISPLAY_SETTINGS");
                        intent10.addFlags(268435456);
                        context6.startActivity(intent10);
                    } else {
                        if (!displayEvent.equals(AccountDisplayB.INSTANCE)) {
                            Preconditions2.fail();
                            return task;
                        }
                        Job job20 = viewModel5.job;
                        if (job20 != null) {
                            job20.cancel(null);
                        }
                        viewModel5.job = CoroutineLauncher.launch(
                                ViewModelScopeProvider.viewModelScope(viewModel5),
                                null,
                                null,
                                new SetupCoroutineB(viewModel5, null),
                                3);
                    }
                }
                return unit;
            }
            // Case 21 forwards a PageEvent to FontViewModel.handleEvent.
            case 21: {
                PageEvent pageEvent = (PageEvent) event;
                ((FontViewModel) this.receiver).handleEvent(pageEvent);
                return unit;
            }
            // Cases 22 to 24 share one body that passes the event to the FontToolsViewModel's
            // handleAction.
            case 22: {
                FontToolsViewModel receiver = (FontToolsViewModel) this.receiver;
                receiver.handleAction((ActionEvent) event);
                return unit;
            }
            case 23: {
                FontToolsViewModel receiver = (FontToolsViewModel) this.receiver;
                receiver.handleAction((ActionEvent) event);
                return unit;
            }
            case 24: {
                FontToolsViewModel receiver = (FontToolsViewModel) this.receiver;
                receiver.handleAction((ActionEvent) event);
                return unit;
            }
            case 25: {
                // Case 25 drives the font tools screen. fontState is the single tracked job shared
                // by creating, opening and deleting, so each of these cancels whichever of them is
                // still running.
                FontToolEvent fontEvent2 = (FontToolEvent) event;
                fontEvent2.getClass();
                FlipFontViewModel viewModel6 = (FlipFontViewModel) this.receiver;
                Context context7 = viewModel6.context;
                if (fontEvent2 instanceof CreateFontEvent) {
                    FontCreateType opt4 = ((CreateFontEvent) fontEvent2).type;
                    FontInfo font4 = viewModel6.fontRepository;
                    FontFormat format = null;
                    // Ordinal 0 chooses a format from the running platform, ordinals 1 to 8 name a
                    // format directly, and any other ordinal fails the precondition.
                    int ordinal3 = opt4.ordinal();
                    switch (ordinal3) {
                        case 0: {
                            context7.getClass();
                            int sdk = Build.VERSION.SDK_INT;
                            // The automatic choice goes by SDK level: 25 or lower gives NOUGAT, 26
                            // to 27 gives OREO, 28 gives ONEUI_PIE, and 29 to 35 gives ONEUI_7.
                            // For example, SDK 27 resolves to OREO. Only above 35 does the
                            // manufacturer matter.
                            if (sdk <= 25) {
                                format = FontFormat.NOUGAT;
                            } else if (sdk <= 27) {
                                format = FontFormat.OREO;
                            } else if (sdk <= 28) {
                                format = FontFormat.ONEUI_PIE;
                            } else if (sdk <= 35) {
                                format = FontFormat.ONEUI_7;
                            } else {
                                String manufacturer = Build.MANUFACTURER;
                                manufacturer.getClass();
                                // The trimmed manufacturer string is compared with one fixed name.
                                // On a match, the result depends on whether a particular font
                                // package is installed; any other manufacturer gets ONEUI_8.
                                String trimmed = StringPathUtils.trim(manufacturer).toString();
                                if (StringExt.equals(trimmed, "samsung", true) && sdk >= 29) {
                                    try {
                                        // getPackageInfo throws NameNotFoundException when the
                                        // package is absent, so a missing package normally reaches
                                        // the catch, which assigns FOUNDATION. An installed
                                        // package gives ONEUI_8.
                                        if (context7.getPackageManager().getPackageInfo("com.monotype.android.font.foundation", 0) != null) {
                                            format = FontFormat.ONEUI_8;
                                        } else {
                                            format = FontFormat.FOUNDATION;
                                        }
                                    } catch (Exception ex3) {
                                        format = FontFormat.FOUNDATION;
                                    }
                                } else {
                                    format = FontFormat.ONEUI_8;
                                }
                            }
                        }
                            break;
                        case 1:
                            format = FontFormat.KITKAT;
                            break;
                        case 2:
                            format = FontFormat.LOLLIPOP;
                            break;
                        case 3:
                            format = FontFormat.MARSHMALLOW;
                            break;
                        case 4:
                            format = FontFormat.NOUGAT;
                            break;
                        case 5:
                            format = FontFormat.OREO;
                            break;
                        case 6:
                            format = FontFormat.ONEUI_PIE;
                            break;
                        case 7:
                            format = FontFormat.ONEUI_7;
                            break;
                        case 8:
                            format = FontFormat.ONEUI_8;
                            break;
                        default:
                            Preconditions2.fail();
                            return task;
                    }
                    // The chosen format's ordinal decides the outcome. Ordinals 7 and 8 each send
                    // the current font's file and name as a distinct event without starting work.
                    // Every other format cancels the previous font job and starts a
                    // FontCreateCoroutine for that format.
                    int ordinal4 = format.ordinal();
                    if (ordinal4 != 7) {
                        if (ordinal4 != 8) {
                            Job current = viewModel6.fontState;
                            if (current != null) {
                                current.cancel(null);
                            }
                            viewModel6.fontState = CoroutineLauncher.launch(
                                    ViewModelScopeProvider.viewModelScope(viewModel6),
                                    null,
                                    null,
                                    new FontCreateCoroutine(viewModel6, format, null),
                                    3);
                        } else {
                            File font5 = font4.file;
                            String name2 = font4.name;
                            UnsupportedFontEvent msg2 = new UnsupportedFontEvent(
                                    font5, name2);
                            viewModel6.sendEvent(msg2);
                        }
                    } else {
                        File file2 = font4.file;
                        String name2 = font4.name;
                        FontFileEvent msg2 = new FontFileEvent(file2, name2);
                        viewModel6.sendEvent(msg2);
                    }
                } else if (fontEvent2 instanceof OpenSystemFont) {
                    IntentHelper.openFontPage(context7, ((OpenSystemFont) fontEvent2).font);
                } else if (fontEvent2 instanceof OpenFontEvent) {
                    FontFile file = ((OpenFontEvent) fontEvent2).file;
                    Job job = viewModel6.fontState;
                    if (job != null) {
                        job.cancel(null);
                    }
                    viewModel6.fontState = CoroutineLauncher.launch(
                            ViewModelScopeProvider.viewModelScope(viewModel6),
                            null,
                            null,
                            new SuspendBlock(viewModel6, file, null, 24),
                            3);
                } else if (fontEvent2 instanceof DeleteFontEvent) {
                    FontFile file3 = ((DeleteFontEvent) fontEvent2).file;
                    Job job2 = viewModel6.fontState;
                    if (job2 != null) {
                        job2.cancel(null);
                    }
                    viewModel6.fontState = CoroutineLauncher.launch(
                            ViewModelScopeProvider.viewModelScope(viewModel6),
                            null,
                            null,
                            new DeleteFont(viewModel6, file3, null),
                            3);
                } else if (fontEvent2 instanceof SelectFontEvent) {
                    // The selected name is stored on the view model before the launch, so a later
                    // AdminCheckEvent can reuse it.
                    String name3 = viewModel6.fontName = ((SelectFontEvent) fontEvent2).option.name;
                    CoroutineLauncher.launch(
                            ViewModelScopeProvider.viewModelScope(viewModel6),
                            null,
                            null,
                            new SwitchedSuspendLambda(viewModel6, name3, null, 18),
                            3);
                } else if (fontEvent2 instanceof AdminCheckEvent) {
                    // admin and its policyManager are lazy values read here. When the component is
                    // not an active device admin, a request coroutine starts; otherwise the stored
                    // font name, if any, is applied through the same task as a selection.
                    AdminState adminState = (AdminState) viewModel6.admin.getValue();
                    DevicePolicyManager dpm = (DevicePolicyManager) adminState.policyManager.getValue();
                    if (!dpm.isAdminActive(adminState.component)) {
                        CoroutineLauncher.launch(
                                ViewModelScopeProvider.viewModelScope(viewModel6),
                                null,
                                null,
                                new RequestAdmin(viewModel6, null, 21),
                                3);
                    } else {
                        String fontName4 = viewModel6.fontName;
                        // With no prior selection, an active admin leads to no action.
                        if (fontName4 != null) {
                            viewModel6.fontName = fontName4;
                            CoroutineLauncher.launch(
                                    ViewModelScopeProvider.viewModelScope(viewModel6),
                                    null,
                                    null,
                                    new SwitchedSuspendLambda(viewModel6, fontName4, null, 18),
                                    3);
                        }
                    }
                } else {
                    if (!fontEvent2.equals(ClearFont.INSTANCE)) {
                        Preconditions2.fail();
                        return task;
                    }
                    // ClearFont only sends ClearedFont; the stored name and the job are left as
                    // they are.
                    viewModel6.sendEvent(ClearedFont.INSTANCE);
                }
                return unit;
            }
            case 26: {
                // Case 26 requires a non-null font name, checked by getClass(). It posts a
                // FontFileTask as an effect on the FontStore instead of launching it here.
                String fontName5 = ((FontAction) event).fontName;
                fontName5.getClass();
                FontStore store2 = (FontStore) this.receiver;
                store2.getClass();
                store2.postEffect(new FontFileTask(fontName5, store2, null, 4));
                return unit;
            }
            case 27: {
                AuthEvent authEvent = (AuthEvent) event;
                authEvent.getClass();
                FontListViewModel viewModel7 = (FontListViewModel) this.receiver;
                viewModel7.getClass();
                // RefreshAuth copies the currently selected entries into a String array, so the
                // launched task works on a fixed copy even if the selection changes later.
                // AuthDone only marks the list as loaded.
                if (authEvent.equals(RefreshAuth.INSTANCE)) {
                    FontListState state6 = (FontListState) viewModel7.state.getValue();
                    String[] cached = (String[]) state6.selected.toArray(new String[0]);
                    CoroutineLauncher.launch(
                            ViewModelScopeProvider.viewModelScope(viewModel7),
                            null,
                            null,
                            new SuspendTask(viewModel7, cached, null, 28),
                            3);
                } else {
                    if (!(authEvent instanceof AuthDone)) {
                        Preconditions2.fail();
                        return task;
                    }
                    viewModel7.updateState(ListLoaded.INSTANCE);
                }
                return unit;
            }
            // Case 28 goes to the import handler above.
            case 28:
                return this.handleEvent(event);
            default: {
                // Every selector not matched above lands here and treats the event as a
                // TimestampEvent. A receiver of any other type throws ClassCastException.
                long seconds = ((TimestampEvent) event).value;
                TimerHolder provider = (TimerHolder) this.receiver;
                provider.getClass();
                // The tick coroutine starts only when a TimerKey element is found for the
                // provider; without one, the event is dropped. The TimerTick built here is passed
                // to the coroutine along with the seconds and the found element.
                ContextElement timer = (ContextElement) NodeLookup.find(provider, TimerKey.INSTANCE);
                if (timer != null) {
                    TimerTick init = new TimerTick(provider, seconds);
                    CoroutineLauncher.launch(
                            provider.getScope(),
                            null,
                            null,
                            new TickCoroutine(
                                    provider, seconds, timer, init, null),
                            3);
                }
                return unit;
            }
        }
    }
}
