/*
 * A zzf subclass that keeps a TaskCompletionSource and, when built, attaches itself under the
 * cloud messaging IRegisterCallback interface descriptor through attachInterface.
 */
package unnamed;

import com.google.android.gms.internal.cloudmessaging.zzf;
import com.google.android.gms.internal.cloudmessaging.zzm;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegisterCallbackStub extends zzf {
    public final TaskCompletionSource taskSource;

    public RegisterCallbackStub(zzm client, TaskCompletionSource taskSource) {
        super();
        this.taskSource = taskSource;
        attachInterface(this, "com.google.android.gms.cloudmessaging.internal.IRegisterCallback");
    }
}
