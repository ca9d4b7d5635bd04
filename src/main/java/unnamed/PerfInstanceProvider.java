package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

/**
 * Builds a new fm2 from seven providers on every get(); nothing is cached here.
 */
public final class PerfInstanceProvider implements wr6 {

    public final hm2 configProvider;
    public final hm2 clockProvider;
    public final id1 remoteConfigProvider;
    public final id1 appStateProvider;
    public final id1 sessionManagerProvider;
    public final hm2 executorProvider;
    public final hm2 sessionProvider;

    public PerfInstanceProvider(hm2 configProvider, hm2 clockProvider, hm2 sessionProvider, hm2 executorProvider, id1 remoteConfigProvider, id1 appStateProvider, id1 sessionManagerProvider) {
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.sessionProvider = sessionProvider;
        this.executorProvider = executorProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.appStateProvider = appStateProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        ll2 config = (ll2) this.configProvider.get();
        // Arguments follow the constructor's parameter order, not the field declaration order. A
        // provider yielding another type fails at this cast.
        return new fm2(config, (yr6) this.clockProvider.get(), (tl2) this.sessionProvider.get(), (yr6) this.executorProvider.get(), (RemoteConfigManager) this.remoteConfigProvider.get(), (w01) this.appStateProvider.get(), (SessionManager) this.sessionManagerProvider.get());
    }
}
