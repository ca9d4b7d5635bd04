/*
 * Starts the SDK once per store. run() copies two boolean switches from the shared remote config
 * into static flags. It then schedules either the first start-up sequence or, if that sequence was
 * already scheduled, a resume task. The start-up sequence is a prepare task, then a probe task
 * followed by further probes or the completion task.
 */
package unnamed;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public final class InitTask extends AsyncTaskBase {
   public final InitParams params;

   public InitTask(InitParams params) {
      this.params = params;
   }

   @Override
   public final void run() {
      InitParams initParams = this.params;
      if (initParams.enabled) {
         SdkStore store = initParams.services.store;
         Context context = initParams.context;
         InitCallback callback = new InitCallback(this);
         // Everything below runs under the store's monitor, so concurrent runs cannot both
         // schedule start-up. Once store.initialized is true, run() returns doing nothing.
         synchronized (store) {
            if (!store.initialized.get()) {
               RemoteConfig config = ConfigProvider.instance();
               JSONObject json;
               // json is read under the config's own lock; a null json or a missing key yields
               // false.
               synchronized (config) {
                  json = (JSONObject) config.json;
               }
               FeatureFlags.sdkEnabled = json != null && json.optBoolean(config.sdkEnabledKey, false);

               RemoteConfig debugConfig = ConfigProvider.instance();
               JSONObject debugJson;
               synchronized (debugConfig) {
                  debugJson = (JSONObject) debugConfig.json;
               }
               PrivacyFlags.debugEnabled = debugJson != null && debugJson.optBoolean(debugConfig.debugKey, false);

               if (!store.started) {
                  String tag = StringFog.decrypt("", "");
                  Logs.logInfo(tag, tag, StringFog.decrypt("", "") + IronSourceAdQuality.getSDKVersion() + StringFog.decrypt("", ""), true);
                  TaskRunner.execute(new SdkPrepareTask(store, context));
                  CompletionTask completionTask = new CompletionTask(store, callback, context);
                  AsyncTaskBase next = completionTask;
                  if (store.hasLocalConfig()) {
                     // Arrays.asList is fixed-size, so it is copied before remove(0), and
                     // fallbackHosts is copied so the shared list keeps its entries. For steps [1,
                     // 3, 4] the first probe runs type 1 on the first host, and ChainTask gets [3,
                     // 4] with the remaining hosts.
                     List stepList = Arrays.asList(new ProbeStep[]{new ProbeType(1), new ProbeType(3), new ProbeType(4)});
                     ArrayList probeSteps = new ArrayList<>(stepList);
                     ArrayList hosts = new ArrayList<>(SdkConfig.fallbackHosts);
                     if (!probeSteps.isEmpty()) {
                        ProbeStep step = (ProbeStep) probeSteps.remove(0);
                        // fallbackHosts needs at least one entry, or remove(0) throws
                        // IndexOutOfBoundsException.
                        String host = (String) hosts.remove(0);
                        // remaining steps run one after another before the completion task
                        if (!probeSteps.isEmpty()) {
                           next = new ChainTask(store, context, probeSteps, hosts, completionTask);
                        }

                        TaskRunner.execute(new ProbeTask(store, host, context, step, next));
                     }
                  } else {
                     // Without local config, one probe of type 2 runs against the default host,
                     // followed directly by the completion task.
                     ProbeType defaultStep = new ProbeType(2);
                     String defaultHost = SdkConfig.defaultHost;
                     TaskRunner.execute(new ProbeTask(store, defaultHost, context, defaultStep, next));
                  }

                  // Set while still holding the lock, so later runs take the resume branch.
                  store.started = true;
               } else {
                  TaskRunner.execute(new ResumeTask(callback));
               }
               return;
            }
         }
      }
   }
}
