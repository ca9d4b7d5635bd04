/*
 * Runs one of eight suspendable jobs, chosen by variant. They are: a storage-target check that
 * updates UI state; launching two child coroutines; creating a folder; dispatching an export
 * action; walking requester nodes for a target that qp6.r accepts; mapping download events to
 * view-model state; extracting one zip entry to a cache file; and extracting listed zip entries
 * into a folder. create copies the captured first, second and third values into a fresh instance,
 * invoke builds that instance and runs invokeSuspend on it, and invokeSuspend switches on variant.
 * Variants 2, 6 and 7 return an x37 that wraps either their value or a w37 failure.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class SuspendFileOperation extends bd8 implements q13 {
    /**
     * Selects the case in create, invoke and invokeSuspend. Values 0 to 6 have their own case, and
     * any other value falls to the default listed-entries extraction.
     */
    public final int variant;
    public final Object first;
    /**
     * Left non-final because create fills it after construction with obj, the scope or, for
     * variant 5, the download event. Variants 3 and 4 instead keep a captured callback or
     * requester here, so create passes it on rather than overwriting it.
     */
    public Object receiver;
    public final Object second;
    public final Object third;

    /**
     * Variant 4: the requester goes in receiver, and the controller, callback and value fill
     * first, second and third.
     */
    public SuspendFileOperation(us2 requester, c28 controller, c13 callback, oi7 value, r51 continuation) {
        super(2, continuation);
        this.variant = 4;
        this.receiver = requester;
        this.first = controller;
        this.second = callback;
        this.third = value;
    }

    /**
     * Variant 3: the callback goes in receiver, and the state, creator and fallback fill first,
     * second and third.
     */
    public SuspendFileOperation(ig5 state, c13 callback, DocumentCreator creator, wg6 fallback, r51 continuation) {
        super(2, continuation);
        this.variant = 3;
        this.first = state;
        this.receiver = callback;
        this.second = creator;
        this.third = fallback;
    }

    /**
     * Used by the variants that keep all three captured values in first, second and third and
     * leave receiver for create to set.
     */
    public SuspendFileOperation(Object first, Object second, Object third, r51 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds the instance that actually runs. Each case casts the captured values back to its own
     * types and tags the copy with its variant (the default case uses 7). Every case except 3 and
     * 4 then stores obj in receiver.
     */
    @Override
    public final r51 create(Object obj, r51 continuation) {
        switch (this.variant) {
            case 0:
                SuspendFileOperation suspendFileOperation = new SuspendFileOperation((ig5) this.first, (Context) this.second, (StorageTarget) this.third, continuation, 0);
                suspendFileOperation.receiver = obj;
                return suspendFileOperation;
            case 1:
                SuspendFileOperation suspendFileOperation2 = new SuspendFileOperation((dk6) this.first, (aj8) this.second, (ul8) this.third, continuation, 1);
                suspendFileOperation2.receiver = obj;
                return suspendFileOperation2;
            case 2:
                SuspendFileOperation suspendFileOperation3 = new SuspendFileOperation((FolderRepository) this.first, (LoadParams) this.second, (String) this.third, continuation, 2);
                suspendFileOperation3.receiver = obj;
                return suspendFileOperation3;
            case 3:
                return new SuspendFileOperation((ig5) this.first, (c13) this.receiver, (DocumentCreator) this.second, (wg6) this.third, continuation);
            case 4:
                return new SuspendFileOperation((us2) this.receiver, (c28) this.first, (c13) this.second, (oi7) this.third, continuation);
            case 5:
                SuspendFileOperation suspendFileOperation4 = new SuspendFileOperation((FontInstallViewModel) this.first, (DownloadItem) this.second, (q13) this.third, continuation, 5);
                suspendFileOperation4.receiver = obj;
                return suspendFileOperation4;
            case 6:
                SuspendFileOperation suspendFileOperation5 = new SuspendFileOperation((DocumentFile) this.first, (SearchItem) this.second, (FontSquirrelClient2) this.third, continuation, 6);
                suspendFileOperation5.receiver = obj;
                return suspendFileOperation5;
            default:
                SuspendFileOperation suspendFileOperation6 = new SuspendFileOperation((List) this.first, (DocumentFile) this.second, (DocumentFile) this.third, continuation, 7);
                suspendFileOperation6.receiver = obj;
                return suspendFileOperation6;
        }
    }

    /**
     * obj is the scope (a DownloadEvent for variant 5) and obj2 is the continuation. Variants 2, 6
     * and 7 return what invokeSuspend gives, so their x37 reaches the caller; the other variants
     * return unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                SuspendFileOperation suspendFileOperation = (SuspendFileOperation) create((h71) obj, (r51) obj2);
                u79 unit = u79.a;
                suspendFileOperation.invokeSuspend(unit);
                return unit;
            case 1:
                SuspendFileOperation suspendFileOperation2 = (SuspendFileOperation) create((h71) obj, (r51) obj2);
                u79 unit2 = u79.a;
                suspendFileOperation2.invokeSuspend(unit2);
                return unit2;
            case 2:
                return ((SuspendFileOperation) create((h71) obj, (r51) obj2)).invokeSuspend(u79.a);
            case 3:
                SuspendFileOperation suspendFileOperation3 = (SuspendFileOperation) create((h71) obj, (r51) obj2);
                u79 unit3 = u79.a;
                suspendFileOperation3.invokeSuspend(unit3);
                return unit3;
            case 4:
                SuspendFileOperation suspendFileOperation4 = (SuspendFileOperation) create((h71) obj, (r51) obj2);
                u79 unit4 = u79.a;
                suspendFileOperation4.invokeSuspend(unit4);
                return unit4;
            case 5:
                SuspendFileOperation suspendFileOperation5 = (SuspendFileOperation) create((DownloadEvent) obj, (r51) obj2);
                u79 unit5 = u79.a;
                suspendFileOperation5.invokeSuspend(unit5);
                return unit5;
            case 6:
                return ((SuspendFileOperation) create((h71) obj, (r51) obj2)).invokeSuspend(u79.a);
            default:
                return ((SuspendFileOperation) create((h71) obj, (r51) obj2)).invokeSuspend(u79.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        // Only the default case uses this, as its count of matched archive entries.
        int extracted = 0;
        u79 unit = u79.a;
        switch (this.variant) {
            // The check and the mapping to a message share one try. Any thrown error, including
            // the uu0 thrown for an unrecognised status, therefore becomes a w37 instead of
            // escaping.
            case 0:
                h71 scope = (h71) this.receiver;
                nb3.H(obj);
                ig5 state = (ig5) this.first;
                // Before the check, the state is copied with its boolean argument set to true;
                // both outcome paths below copy it again with false.
                state.setValue(StorageUiState.copy$default((StorageUiState) state.getValue(), null, null, true, 7));
                Context context = (Context) this.second;
                StorageTarget target = (StorageTarget) this.third;
                try {
                    StorageStatus status = new SafStorageHelper(context, 1).check(target);
                    Object message;
                    // Three status shapes are mapped. The ok object gives StorageMessageOk, a
                    // StorageStatusMessage gives a text message carrying its message, and the
                    // failed object gives StorageMessageFailed.
                    if (status.equals(StorageStatusOk.INSTANCE)) {
                        message = StorageMessageOk.INSTANCE;
                    } else if (status instanceof StorageStatusMessage) {
                        message = new StorageMessageText(((StorageStatusMessage) status).message);
                    } else {
                        if (!status.equals(StorageStatusFailed.INSTANCE)) {
                            throw new uu0();
                        }
                        message = StorageMessageFailed.INSTANCE;
                    }
                    // ua6 holds the status in a and the message in b, and the update below reads
                    // them in that order.
                    result = new ua6(status, message);
                } catch (Throwable th) {
                    result = new w37(th);
                }
                if (!(result instanceof w37)) {
                    ua6 pair = (ua6) result;
                    state.setValue(StorageUiState.copy$default((StorageUiState) state.getValue(), (StorageMessage) pair.b, (StorageStatus) pair.a, false, 2));
                }
                // This check runs on the same result even after a success update. Whenever x37.b
                // yields non-null, the state is copied with StorageMessageFailed and the boolean
                // cleared.
                if (x37.b(result) != null) {
                    state.setValue(StorageUiState.copy$default((StorageUiState) state.getValue(), StorageMessageFailed.INSTANCE, null, false, 6));
                }
                return unit;
            case 1:
                nb3.H(obj);
                h71 scope2 = (h71) this.receiver;
                dk6 host = (dk6) this.first;
                aj8 firstTarget = (aj8) this.second;
                // Both children go to the receiver scope with the UNDISPATCHED start option: a j61
                // over host and the second value, then a z over host and the third value. Unit is
                // returned once both g4a.Q calls return.
                j61 firstJob = new j61(host, firstTarget, null, 0);
                k71 start = k71.UNDISPATCHED;
                g4a.Q(scope2, null, start, firstJob, 1);
                g4a.Q(scope2, null, start, new z(host, (ul8) this.third, null, 22), 1);
                return unit;
            case 2:
                h71 scope3 = (h71) this.receiver;
                nb3.H(obj);
                FolderRepository repository = (FolderRepository) this.first;
                LoadParams loadParams = (LoadParams) this.second;
                String folderName = (String) this.third;
                try {
                    // The path comes from loadParams.childPath(folderName) and is created through
                    // the repository's creator. A null result becomes an exception naming the
                    // folder, so callers see it as the same kind of failure as any thrown error.
                    result = ((FolderCreator) repository.creator).createFolder(loadParams, loadParams.childPath(folderName));
                    if (result == null) {
                        throw new Exception("Failed to create folder: ".concat(folderName));
                    }
                } catch (Throwable th2) {
                    result = new w37(th2);
                }
                // For example, a null from createFolder for "Fonts" yields an x37 holding a w37
                // whose message is "Failed to create folder: Fonts".
                return new x37(result);
            case 3:
                nb3.H(obj);
                // The action is read once from the state, and a null action does nothing and
                // returns unit.
                ExportAction action = (ExportAction) ((ig5) this.first).getValue();
                if (action != null) {
                    if (action instanceof DeliverExport) {
                        ((c13) this.receiver).invoke(((DeliverExport) action).value);
                    } else if (action instanceof CreateDocumentExport) {
                        // The suggested title is the file name of the document's source. When
                        // fileName() returns null, the intent carries no title extra.
                        String title = ((CreateDocumentExport) action).document.source.fileName();
                        o5 launcher = ((DocumentCreator) this.second).launcher;
                        // A CREATE_DOCUMENT intent in the OPENABLE category with any MIME type
                        // asks the user where to save. It is passed to the creator's launcher with
                        // a null second argument.
                        Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                        intent.addCategory("android.intent.category.OPENABLE");
                        intent.setType("*/*");
                        if (title != null) {
                            intent.putExtra("android.intent.extra.TITLE", title);
                        }
                        launcher.a(intent, null);
                    } else if (action.equals(FinishExport.INSTANCE)) {
                        wg6.a((wg6) this.third);
                    } else {
                        ii0.f();
                        unit = null;
                    }
                }
                return unit;
            case 4:
                nb3.H(obj);
                // The requester's a field is a node list whose c is its size and whose a is its
                // backing array. An empty list prints the warning and skips the search, but the
                // controller and callback below still run.
                lg5 requesterNodes = ((us2) this.receiver).a;
                int count = requesterNodes.c;
                if (count == 0) {
                    System.out.println((Object) "FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
                } else {
                    Object[] items = requesterNodes.a;
                    // Try each requester node's own delegates, then its children, until a target accepts the request
                    search: for (int index = 0; index < count; index++) {
                        // The first loop walks the node in this requester's a field. A gt2 node is
                        // offered to qp6.r, and a true answer ends the whole search. An rm1 node
                        // with the 0x400 bit in c is replaced by its delegates.
                        ws2 requesterNode = (ws2) items[index];
                        w85 node = ((w85) requesterNode).a;
                        lg5 stack = null;
                        while (node != null) {
                            if (node instanceof gt2) {
                                if (qp6.r((gt2) node)) {
                                    break search;
                                }
                            } else if ((node.c & 0x400) != 0 && node instanceof rm1) {
                                // Delegates are linked through f, and only those with the 0x400
                                // bit in c count. The first match becomes the next node directly.
                                // From the second match on, the pending node and each further
                                // match go onto a stack created when first needed with 16 slots,
                                // so matches A, B and C leave the stack holding A, B, C and node
                                // null.
                                w85 delegate = ((rm1) node).p;
                                int matches = 0;
                                for (; delegate != null; delegate = delegate.f) {
                                    if ((delegate.c & 0x400) != 0) {
                                        if (++matches == 1) {
                                            node = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new lg5(0, new w85[16]);
                                            }
                                            if (node != null) {
                                                stack.h(node);
                                                node = null;
                                            }
                                            stack.h(delegate);
                                        }
                                    }
                                }
                                // A single match continues with that delegate and leaves the stack
                                // alone. Every other case, including a gt2 node that qp6.r
                                // refused, takes the next node from the stack through geb.v, and a
                                // null from it ends this walk.
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            node = geb.v(stack);
                        }
                        w85 requester = (w85) requesterNode;
                        // The children pass checks the requester's own node for its n flag and
                        // calls g24.b with the message when it is not set.
                        if (!requester.a.n) {
                            g24.b("visitChildren called on an unattached node");
                        }
                        // branches is a last-in work stack. It starts with the root's f node or,
                        // when that is null, with what geb.p adds for the root.
                        lg5 branches = new lg5(0, new w85[16]);
                        w85 root = requester.a;
                        w85 child = root.f;
                        if (child == null) {
                            geb.p(branches, root);
                        } else {
                            branches.h(child);
                        }
                        while (true) {
                            int size = branches.c;
                            if (size == 0) {
                                break;
                            }
                            size--;
                            w85 current = (w85) branches.u(size);
                            // A popped node whose d field lacks the 0x400 bit is not searched
                            // itself; geb.p is called on it and the loop pops again.
                            if ((current.d & 0x400) == 0) {
                                geb.p(branches, current);
                                continue;
                            }
                            // Otherwise the f chain is scanned for the first node with the bit in
                            // c. That node gets the same delegate walk as above, and the break
                            // after it skips the rest of this chain.
                            for (; current != null; current = current.f) {
                                if ((current.c & 0x400) != 0) {
                                    lg5 childStack = null;
                                    while (current != null) {
                                        if (current instanceof gt2) {
                                            if (qp6.r((gt2) current)) {
                                                break search;
                                            }
                                        } else if ((current.c & 0x400) != 0 && current instanceof rm1) {
                                            w85 innerDelegate = ((rm1) current).p;
                                            int innerMatches = 0;
                                            for (; innerDelegate != null; innerDelegate = innerDelegate.f) {
                                                if ((innerDelegate.c & 0x400) != 0) {
                                                    if (++innerMatches == 1) {
                                                        current = innerDelegate;
                                                    } else {
                                                        if (childStack == null) {
                                                            childStack = new lg5(0, new w85[16]);
                                                        }
                                                        if (current != null) {
                                                            childStack.h(current);
                                                            current = null;
                                                        }
                                                        childStack.h(innerDelegate);
                                                    }
                                                }
                                            }
                                            if (innerMatches == 1) {
                                                continue;
                                            }
                                        }
                                        current = geb.v(childStack);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                // These run after the search whether or not a target accepted: an1.a() on the
                // controller when one is present, then the callback with the third value.
                c28 controller = (c28) this.first;
                if (controller != null) {
                    ((an1) controller).a();
                }
                ((c13) this.second).invoke((oi7) this.third);
                return unit;
            case 5:
                DownloadItem downloadItem = (DownloadItem) this.second;
                FontInstallViewModel fontInstallViewModel = (FontInstallViewModel) this.first;
                DownloadEvent event = (DownloadEvent) this.receiver;
                nb3.H(obj);
                // Queued gives a progress state with null progress, and a progress event carries
                // its progress. Cancellation and error events become ErrorResult with a message.
                // Success leaves the state alone and hands the item and result to the q13
                // callback.
                if (f74.R(event, DownloadQueued.INSTANCE)) {
                    fontInstallViewModel.updateState(new DownloadProgressState(downloadItem, null));
                } else if (event instanceof ProgressEvent) {
                    fontInstallViewModel.updateState(new DownloadProgressState(downloadItem, ((ProgressEvent) event).progress));
                } else if (f74.R(event, DownloadCancelled.INSTANCE)) {
                    fontInstallViewModel.updateState(new ErrorResult(new Throwable("Download cancelled")));
                } else if (event instanceof ErrorEvent) {
                    fontInstallViewModel.updateState(new ErrorResult(new Throwable(((ErrorEvent) event).message)));
                } else if (event instanceof SuccessEvent) {
                    ((q13) this.third).invoke(downloadItem, ((SuccessEvent) event).result);
                } else {
                    ii0.f();
                    unit = null;
                }
                return unit;
            case 6:
                h71 scope4 = (h71) this.receiver;
                nb3.H(obj);
                DocumentFile archive = (DocumentFile) this.first;
                SearchItem searchItem = (SearchItem) this.second;
                FontSquirrelClient2 client = (FontSquirrelClient2) this.third;
                // Extract the matching entry into a temp file in the cache directory
                try {
                    // The archive is read as a stream, so entries are visited in stored order and
                    // the first entry whose name equals searchItem.entryName is used; a later
                    // duplicate is never reached.
                    InputStream inputStream = archive.openInputStream2();
                    ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                    File extractedFile = null;
                    try {
                        ZipEntry nextEntry = zipInputStream.getNextEntry();
                        FileOutputStream outputStream = null;
                        while (nextEntry != null) {
                            if (searchItem.entryName.equals(nextEntry.getName())) {
                                Context clientContext = client.context;
                                // The file keeps the entry's suffix as produced by k88.d1 under
                                // the fixed name temp., so two extractions with the same suffix
                                // write to the same path.
                                String extension = k88.d1(nextEntry.getName(), ".", "");
                                // The external cache is preferred, and the internal cache is used
                                // when getExternalCacheDir returns null.
                                File cacheDir = clientContext.getExternalCacheDir();
                                if (cacheDir == null) {
                                    cacheDir = clientContext.getCacheDir();
                                }
                                extractedFile = new File(cacheDir, "temp.".concat(extension));
                                outputStream = new FileOutputStream(extractedFile);
                                break;
                            }
                            nextEntry = zipInputStream.getNextEntry();
                        }
                        if (outputStream != null) {
                            try {
                                // After getNextEntry the zip stream is positioned at the matched
                                // entry, so reading from it yields only that entry's bytes.
                                vy4.r(zipInputStream, outputStream);
                            } catch (Throwable th3) {
                                // On a copy error, the output stream and the error go to npa.q
                                // before the error is rethrown; the outer handler does the same
                                // for the zip stream.
                                npa.q(outputStream, th3);
                                throw th3;
                            }
                            outputStream.close();
                        }
                    } catch (Throwable th4) {
                        npa.q(zipInputStream, th4);
                        throw th4;
                    }
                    zipInputStream.close();
                    // A scan that ends without a match throws, so the caller gets a w37 naming the
                    // entry rather than a null file.
                    if (extractedFile == null) {
                        throw new RuntimeException("Entry '" + searchItem.entryName + "' not found in zip file");
                    }
                    result = extractedFile;
                } catch (Throwable th5) {
                    result = new w37(th5);
                }
                return new x37(result);
            default:
                h71 scope5 = (h71) this.receiver;
                nb3.H(obj);
                Iterable entries = (List) this.first;
                DocumentFile archive2 = (DocumentFile) this.second;
                DocumentFile destination = (DocumentFile) this.third;
                // Extract the listed entries into the destination folder and count them
                try {
                    // The wanted names are collected from the SearchItem list, with the capacity
                    // taken from es0.f0, and passed through ds0.U0 before lookup. Every archive
                    // entry whose full name is in that collection is extracted.
                    int capacity = es0.f0(entries, 10);
                    Collection names = new ArrayList<>(capacity);
                    for (SearchItem item : (Iterable<SearchItem>) entries) {
                        names.add(item.entryName);
                    }
                    Collection wanted = ds0.U0(names);
                    InputStream inputStream2 = archive2.openInputStream2();
                    ZipInputStream zipInputStream2 = new ZipInputStream(inputStream2);
                    try {
                        ZipEntry nextEntry2 = zipInputStream2.getNextEntry();
                        while (nextEntry2 != null) {
                            if (wanted.contains(nextEntry2.getName())) {
                                DocumentFile target2 = destination.createFile(k88.c1('/', nextEntry2.getName(), ""), true);
                                if (target2 != null) {
                                    OutputStream outputStream2 = target2.openOutputStream();
                                    if (outputStream2 != null) {
                                        try {
                                            vy4.r(zipInputStream2, outputStream2);
                                        } catch (Throwable th6) {
                                            npa.q(outputStream2, th6);
                                            throw th6;
                                        }
                                        outputStream2.close();
                                    }
                                }
                                // The count rises for each matching entry, even when createFile or
                                // openOutputStream gave null and nothing was written. For example,
                                // asking for three names of which two each occur once in the
                                // archive returns 2.
                                extracted++;
                            }
                            nextEntry2 = zipInputStream2.getNextEntry();
                        }
                    } catch (Throwable th7) {
                        npa.q(zipInputStream2, th7);
                        throw th7;
                    }
                    zipInputStream2.close();
                    // The count is boxed so it shares the x37 wrapper with the w37 failure case.
                    result = Integer.valueOf(extracted);
                } catch (Throwable th8) {
                    result = new w37(th8);
                }
                return new x37(result);
        }
    }
}
