/*
 * Wraps a work controller to enqueue and cancel download jobs. enqueueDownload serialises a
 * DownloadTask to JSON and stores it under the "request" key of the job input. It attaches a
 * connected-network constraint and enqueues a one-time DownloadWorker request as unique work named
 * by the task id. cancelByName hands cancellation for a tag to the controller's serial executor.
 */
package unnamed;

import android.content.Context;

import com.zalrirel.zfontcompose.downloader.worker.DownloadWorker;

import java.util.LinkedHashSet;
import java.util.Set;

public final class DownloadScheduler {
    public final WorkController workManager;

    public DownloadScheduler(Context context) {
        this.workManager = WorkController.getInstance(context);
    }

    public final void cancelByName(String tag) {
        tag.getClass();
        WorkController workManager = this.workManager;
        workManager.getClass();
        WorkTracer tracer = workManager.config.tracer;
        // The tag is appended to form the operation's trace name, so tag "abc" gives
        // "CancelWorkByName_abc".
        String workTag = "CancelWorkByName_".concat(tag);
        SerialExecutor executor = ((WorkTaskExecutor) workManager.taskExecutor).serialExecutor;
        OperationLauncher.launch(tracer, workTag, executor, new DispatchLambda(21, tag, workManager));
    }

    public final String enqueueDownload(DownloadTask downloadTask) {
        Object ignored = NetworkRequestSpec.defaultSpec;
        LinkedHashSet contentAuthorities = new LinkedHashSet<>();
        NetworkRequestSpec networkRequest = new NetworkRequestSpec(null);
        Set CollectionMinus = CollectionUtils.toSet(contentAuthorities);
        Object contentUris = WorkConstraints.NONE;
        // Only the connected-network requirement is set: the four boolean flags are false, both
        // long limits are -1L and the content set is empty.
        WorkConstraints constraints = new WorkConstraints(networkRequest, NetworkKind.CONNECTED, false, false, false, false, -1L, -1L, CollectionMinus);
        Pair2[] pairs = {new Pair2("request", JsonFormat.DEFAULT.encodeToString(DownloadTask.Companion.serializer(), downloadTask))};
        DataBuilder dataBuilder = new DataBuilder();
        Pair2 pair2 = pairs[0];
        dataBuilder.put((String) pair2.first, pair2.second);
        WorkData data = dataBuilder.build();
        StyledAttributes w = new StyledAttributes(DownloadWorker.class);
        ((WorkSpec) w.spec).constraints = constraints;
        ((WorkSpec) w.spec).input = data;
        OneTimeRequest request = w.build();
        String workName = downloadTask.id;
        // The task id becomes the unique work name under the REPLACE policy, and the same id is
        // returned to the caller.
        this.workManager.enqueueUnique(workName, ExistingPolicy.REPLACE, request);
        return workName;
    }
}
