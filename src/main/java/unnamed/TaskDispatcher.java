/*
 * Bundles many small parameterless actions behind one ComposableAction. The constructor stores a
 * target and a kind. invoke switches on kind (cases 0 to 28 plus a default), casts target to the
 * type that case expects, and returns either a computed object or Unit. The cases include sizing a
 * two-level memory cache from the device memory class, looking up input-method services, marking
 * layout state for update, cancelling jobs, building a download progress notification and finding
 * the first installed package from a candidate list. Any Throwable, checked ones included, leaves
 * invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import com.valrarel.zfont2.R;
import com.inmobi.media.Fa;
import com.inmobi.media.J3;
import com.inmobi.media.N0;
import com.inmobi.media.Ol;

import java.io.File;

public final class TaskDispatcher implements ComposableAction {
   public final int kind;
   public final Object target;

   /**
    * target must have the type that kind's case casts to; a mismatch surfaces as a
    * ClassCastException only when invoke runs. Any kind outside 0 to 28 falls to the default
    * branch.
    */
   public TaskDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      try {
         int kind = this.kind;
         // Boxed to Boolean.TRUE by the ternaries in cases 4 and 14.
         boolean yes = true;
         Unit unit = Unit.INSTANCE;
         // Stays null in cases 0, 17 and 28 when their success path does not assign it.
         Object result = null;
         Object target = this.target;
         switch(kind) {
            case 0: {
               Context context = (Context)((SuspendingTask)target).context;
               // share of the app's memory class given to the cache, smaller on low-RAM devices
               double percent = 0.2;
               try {
                  Object systemService = context.getSystemService(ActivityManager.class);
                  // getClass() works as a null check: a null service throws here, the catch
                  // swallows it, and the 0.2 default stays.
                  systemService.getClass();
                  if(((ActivityManager)systemService).isLowRamDevice()) {
                     percent = 0.15;
                  }
               } catch (Exception ignored) {
               }

               // Guards the range named in the message below; 0.2 and 0.15 both pass.
               if(0.0 <= percent && percent <= 1.0) {
                  WeakReferenceCache weakCache = new WeakReferenceCache(0);
                  // Fallback of 256 MiB when the ActivityManager query fails.
                  int memoryClass = 256;
                  try {
                     Object systemService = context.getSystemService(ActivityManager.class);
                     systemService.getClass();
                     ActivityManager manager = (ActivityManager)systemService;
                     // 0x100000: the app requested a large heap
                     memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0 ? manager.getLargeMemoryClass()
                           : manager.getMemoryClass();
                  } catch (Exception ignored) {
                  }
                  // Strong-cache budget in bytes is percent times memoryClass MiB. For example,
                  // 0.2 × 256 × 1048576 gives 53687091, and 0.15 on a low-RAM device gives
                  // 40265318. The same weak cache is shared by both levels.
                  SizedLruCache strongCache = new SizedLruCache((long)(percent * (memoryClass * 1048576L)), weakCache);
                  result = new TwoLevelMemoryCache(strongCache, weakCache);
               } else {
                  Checks.illegalArgument("percent must be in the range [0.0, 1.0].");
               }

               return result;
            }
            case 1:
               return CoroutineJobs.requireJob(((CoroutineScope)target).getCoroutineContext());
            case 2: {
               // Cases 2 and 3 differ only in the owner type. getClass() rejects a null service
               // before the cast.
               Object systemService = ((View)((StyledAttributes)target).view).getContext().getSystemService("input_method");
               systemService.getClass();
               return (InputMethodManager)systemService;
            }
            case 3: {
               Object systemService = ((View)((InputViewOwner)target).view).getContext().getSystemService("input_method");
               systemService.getClass();
               return (InputMethodManager)systemService;
            }
            case 4: {
               DatabaseHandle database = ((InvalidationTracker)target).database;
               // False only when the database is in compatibility mode and not open; true in every
               // other case.
               return database.inCompatibilityMode$room_runtime_release() && !database.isOpenInternal() ? false : yes;
            }
            case 5:
               return J3.b((com.inmobi.media.s3)target);
            case 6: {
               Object[] args = new Object[1];
               KnoxHelper helper = (KnoxHelper)target;
               // Loaded by name at runtime, so a missing class raises ClassNotFoundException,
               // which the outer catch rethrows unchanged.
               Class managerClass = Class.forName("com.samsung.android.knox.EnterpriseDeviceManager");
               args[0] = helper.context;
               // The static getInstance is called with a null receiver and the helper's context.
               // getFont is then invoked on the instance it returns.
               Object manager = ReflectionUtils.invokeMethod(managerClass, null, "getInstance", args);
               return ReflectionUtils.invokeMethod(manager.getClass(), manager, "getFont");
            }
            case 7: {
               LayoutDelegate delegate = ((NodeHost)target).layoutDelegate;
               // Marks the measure delegate for relayout. The lookahead delegate is optional and
               // is flagged only when present.
               delegate.measureDelegate.needsRelayout = true;
               LookaheadDelegate lookahead = delegate.lookaheadDelegate;
               if(lookahead != null) {
                  lookahead.needsUpdate = true;
               }

               return unit;
            }
            case 8: {
               StateGatedAction gated = (StateGatedAction)target;
               // The pending call runs only while enabledState holds false; a null pendingCall
               // does nothing.
               if(!(Boolean)gated.enabledState.getValue()) {
                  PendingCall call = gated.pendingCall;
                  if(call != null) {
                     call.run();
                  }
               }

               return unit;
            }
            case 9: {
               ActiveJob job = ((JobHolder)target).job;
               // With no job there is nothing to cancel.
               if(job != null) {
                  JobUtils.cancelJob(job);
               }

               return unit;
            }
            case 10:
               ((LauncherForwarder)target).launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
               return unit;
            case 11: {
               View view = ((ViewInputOwner)target).view;
               // false as the second argument makes this a plain, non-full-editor input
               // connection.
               return new BaseInputConnection(view, false);
            }
            case 12: {
               MatchResult store = (MatchResult)((StoreHolder)target).owner.store;
               // A released store is left alone. Otherwise a second entry is reported before
               // install, and entered is set afterwards so the next call detects a repeat.
               if(!store.released) {
                  if(store.entered) {
                     ComposeErrors.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                  }

                  store.install();
                  store.entered = true;
               }

               return unit;
            }
            case 13: {
               ResourceTableParser parser = (ResourceTableParser)target;
               File baseDir = (File)parser.baseDir;
               String themeId = (String)parser.themeId;
               // themeId must be set before this runs. A null value is reported as uninitialized,
               // and throw null raises a NullPointerException if that report returns.
               if(themeId == null) {
                  LateinitChecks.uninitialized("themeId");
                  throw null;
               }

               // For example, themeId "dark" gives baseDir/preview/theme/dark.
               String path = "preview/theme/".concat(themeId);
               return new File(baseDir, path);
            }
            case 14:
               // True unless the sheet's current value is Hidden.
               return (BottomSheetState)((SheetController)target).sheetState.valueState.getValue() == BottomSheetState.Hidden ? false : yes;
            case 15:
               ((DisposableHandle)target).dispose();
               return unit;
            case 16:
               return N0.a((N0)target);
            case 17: {
               BackStackEntry entry = (BackStackEntry)target;
               // The handle is reachable only after the entry was added and before its lifecycle
               // reaches DESTROYED. In the other states the checks below run, and result stays
               // null if they return.
               if(entry.added) {
                  if(entry.lifecycle.state != LifecycleState.DESTROYED) {
                     ViewModelFactory factory = (ViewModelFactory)entry.defaultFactory.getValue();
                     ExtrasBundle extras = ViewModelExtras.creationExtras(entry);
                     factory.getClass();
                     extras.getClass();
                     ModelStore viewModelStore = entry.getViewModelStore();
                     viewModelStore.getClass();
                     // Builds a provider from the entry's store, default factory and creation
                     // extras. It then fetches the SavedStateViewModel under the default-key
                     // prefix joined with the class's qualified name.
                     CacheIndexStore provider = new CacheIndexStore(viewModelStore, factory, extras);
                     ClassRef modelClass = ClassRefs.of(SavedStateViewModel.class);
                     String qualifiedName = modelClass.qualifiedName();
                     // Local and anonymous classes have no qualified name, so no key can be formed
                     // for them.
                     if(qualifiedName != null) {
                        result = ((SavedStateViewModel)provider.obtain(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).handle;
                     } else {
                        Checks.illegalArgument("Local and anonymous classes can not be ViewModels");
                     }
                  } else {
                     Checks.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                  }
               } else {
                  Checks.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
               }

               return result;
            }
            case 18:
               // Visible only at an alpha of exactly 1.0; any partial alpha, even mid-fade, maps
               // to Hidden.
               return ((Number)((AnimatedVisibilityState)target).alphaAnimatable.currentValue()).floatValue() == 1.0F ? VisibilityState.Visible : VisibilityState.Hidden;
            case 19:
               return ((ProviderHolder)target).value;
            case 20:
               return ((ProviderNode)target).currentValue();
            case 21:
               return (SourceValue)((ValueSource)target).model.valueState.getValue();
            case 22: {
               FontPackBuilder builder = (FontPackBuilder)target;
               Context context = (Context)builder.context;
               // Builds a progress notification on the download channel: an indeterminate bar with
               // max 100, category progress, priority -1 and a chronometer.
               NotificationBuilder notificationBuilder = new NotificationBuilder(context, "file_download_channel");
               notificationBuilder.notification.icon = R.drawable.icon;
               DownloadTask task = (DownloadTask)builder.task;
               notificationBuilder.setTitle(task.title);
               notificationBuilder.contentText = NotificationBuilder.limitLength(task.title);
               // These are Android Notification flag bits: 16 auto-cancel, 8 only-alert-once, 2
               // ongoing. Only ongoing is switched on.
               notificationBuilder.setFlag(16, false);
               notificationBuilder.setFlag(8, false);
               notificationBuilder.setFlag(2, true);
               notificationBuilder.progressMax = 100;
               notificationBuilder.progress = 0;
               notificationBuilder.progressIndeterminate = true;
               notificationBuilder.category = "progress";
               notificationBuilder.priority = -1;
               NotificationAction action = (NotificationAction)builder.action;
               // The action is optional and is added only when present.
               if(action != null) {
                  notificationBuilder.actions.add(action);
               }

               notificationBuilder.showWhen = true;
               notificationBuilder.useChronometer = true;
               return notificationBuilder;
            }
            case 23:
               return Ol.a((Fa)target);
            case 24: {
               ScopeOwner owner = (ScopeOwner)target;
               return new OwnerScope(owner);
            }
            case 25:
               ((EventSink)target).send(RefreshEvent.INSTANCE);
               return unit;
            case 26: {
               Context context = (Context)((CacheIndexStore)target).uid;
               context.getClass();
               File externalCacheDir = context.getExternalCacheDir();
               // A null external cache dir falls back to the internal cache dir. The .oneui folder
               // is created on first use.
               if(externalCacheDir == null) {
                  externalCacheDir = context.getCacheDir();
                  externalCacheDir.getClass();
               }

               File file = new File(externalCacheDir, ".oneui");
               if(!file.exists()) {
                  file.mkdirs();
               }

               return file;
            }
            case 27: {
               Context context = ((AppContextOwner)target).context;
               return new ContextBoundStore(context);
            }
            case 28: {
               PackageChecker checker = (PackageChecker)target;
               String[] candidates = KnownPackages.CANDIDATES;
               // returns the first installed package
               for(int i = 0; i < 4; i++) {
                  String packageName = candidates[i];
                  Context context = (Context)checker.context;
                  context.getClass();
                  packageName.getClass();
                  try {
                     // getPackageInfo throws for a package that is not installed. The catch skips
                     // to the next candidate, so null comes back when none of them is present.
                     if(context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                        return packageName;
                     }
                  } catch (Exception ignored) {
                  }
               }

               return result;
            }
            default: {
               PolymorphicSerializerImpl serializer = (PolymorphicSerializerImpl)target;
               // Builds an open polymorphic descriptor with no fixed elements, which is then
               // paired with the serializer's base class.
               Descriptor descriptor = ComposeHelpers2.buildDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, new DescriptorElement[0], new ScrollLambda(serializer, 19));
               BaseTypeRef baseClass = serializer.baseClass;
               baseClass.getClass();
               return new ContextualDescriptor(descriptor, baseClass);
            }
         }
      } catch (Throwable thrown) {
         // Rethrown as is, so checked exceptions from reflection in case 6 reach the caller
         // without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions (e.g. from Class.forName) without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
