/*
 * Loads a native library when the class is initialized and sets up the app at process start.
 * onCreate runs in a fixed order: ensureInitialized fetches the image loader from the singleton
 * component and runs the superclass's onCreate, then the native library is started and default
 * shell setup is registered. Next come the lifecycle callbacks, and last a push SDK gets verbose
 * logging and starts initializing with an app id that the native library supplies. The callbacks
 * log each activity event and hold a weak reference to the latest started or resumed MainActivity.
 * newImageLoader serves the loader fetched during ensureInitialized.
 */
package com.zalrirel.zfontcompose;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.hmod.mods.hmodyyy;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.concurrent.ExecutorService;

import unnamed.AppComponentManager;
import unnamed.AppImageLoader;
import unnamed.AppSetup;
import unnamed.Checks;
import unnamed.ComponentProvider;
import unnamed.DebugSettings;
import unnamed.ExceptionUtils;
import unnamed.ImageLoaderSource;
import unnamed.InitAwaiter;
import unnamed.InitState;
import unnamed.InitWithContextTask;
import unnamed.LazyValue;
import unnamed.PushSdk;
import unnamed.PushSdkApi;
import unnamed.PushSdkImpl;
import unnamed.SdkDefaults;
import unnamed.SdkLogging;
import unnamed.SdkStartup;
import unnamed.ShellExecutors;
import unnamed.ShellInitializer;
import unnamed.ShellLog;
import unnamed.ShellManager;
import unnamed.SingletonComponentImpl;
import unnamed.SingletonEntryPoint;
import unnamed.ThreadUtils;
import unnamed.Verbosity;

public final class ZFontApplication extends hmodyyy implements Application.ActivityLifecycleCallbacks, ImageLoaderSource, ComponentProvider {

    static {
        // Runs once when the class is initialized, before any instance exists, so native calls
        // made later in onCreate are bound; if the library cannot be loaded, UnsatisfiedLinkError
        // is thrown here.
        System.loadLibrary("zfont3");
    }

    /**
     * Guards ensureInitialized so the image loader is fetched from the component only once.
     */
    public boolean initialized;
    public final AppComponentManager componentManager;
    /**
     * Weak so tracking a MainActivity never keeps it alive; it is cleared when the tracked
     * activity is destroyed.
     */
    public WeakReference currentActivity;
    /**
     * Stays null until ensureInitialized runs; newImageLoader fails before then.
     */
    public AppImageLoader imageLoader;

    public ZFontApplication() {
        super(0);
        initialized = false;
        componentManager =  new AppComponentManager(new AppSetup(this));
    }

    @Override
    public final AppImageLoader newImageLoader(final Context context) {
        context.getClass();
        AppImageLoader loader;
        loader = imageLoader;
        if (loader != null) return loader;
        else {
            Checks.throwUninitializedProperty("imageLoader");
            throw null;
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public final void ensureInitialized() {
        // Only the first call fetches the loader, but the superclass's onCreate runs on every
        // call.
        if (!initialized) {
            initialized = true;
            AppImageLoader loader;
            loader = (AppImageLoader)((SingletonComponentImpl)(SingletonEntryPoint)componentManager.generatedComponent()).imageLoaderProvider.get();
            imageLoader = loader;
        }
        super.onCreate();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        Log.d("AdManager", "onActivityCreated: " + activity.getLocalClassName());
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();
        Reference activityRef;
        activityRef = currentActivity;
        // Clears the field only when it points at the activity being destroyed; if the reference
        // was already collected, get returns null, no match occurs, and the field is left as is.
        if (Checks.areEqual(activityRef != null ? (Activity)activityRef.get() : null, activity)) currentActivity = null;
        Log.d("AdManager", "onActivityDestroyed: " + activity.getLocalClassName());
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();
        Log.d("AdManager", "onActivityPaused: " + activity.getLocalClassName());
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();
        Log.d("AdManager", "onActivityResumed: " + activity.getLocalClassName());
        // Only MainActivity is tracked: resuming it replaces any earlier reference, while other
        // activities leave the field unchanged.
        if (activity instanceof MainActivity) {
            Log.d("AdManager", "Current activity updated to MainActivity");
            currentActivity = new WeakReference<>(activity);
            return;
        }
        Log.d("AdManager", "Ignoring non-main activity: ".concat(activity.getClass().getSimpleName()));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        activity.getClass();
        outState.getClass();
        Log.d("AdManager", "onActivitySaveInstanceState: " + activity.getLocalClassName());
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
        Log.d("AdManager", "onActivityStarted: " + activity.getLocalClassName());
        // Same tracking rule as on resume, so a started MainActivity is tracked before it is
        // resumed.
        if (activity instanceof MainActivity) {
            Log.d("AdManager", "Current activity updated to MainActivity");
            currentActivity = new WeakReference<>(activity);
            return;
        }
        Log.d("AdManager", "Ignoring non-main activity: ".concat(activity.getClass().getSimpleName()));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();
        Log.d("AdManager", "onActivityStopped: " + activity.getLocalClassName());
    }

    @Override
    public final void onCreate() {
        // Comes first so the image loader is set and the superclass's onCreate has run before the
        // native library and the SDKs start.
        ensureInitialized();

        NativeLib.INSTANCE.start(this);

        ExecutorService executor;
        executor = ShellExecutors.executor;
        AppSetup setup;
        setup = new AppSetup();
        // A one-slot array, so the shell setup carries only this initializer; if reflection fails,
        // the error is only logged, the slot stays null, and startup goes on.
        Class[] initializerClasses = {ShellInitializer.class};
        setup.initializers = new ShellInitializer[1];
        // Instantiate the shell initializer through its private constructor
        try {
            Constructor constructor;
            constructor = initializerClasses[0].getDeclaredConstructor();
            constructor.setAccessible(true);
            ((ShellInitializer[])setup.initializers)[0] = (ShellInitializer)constructor.newInstance();
        } catch (ReflectiveOperationException | ClassCastException ex) {
            ShellLog.error("LIBSU", ex);
        }
        // Check and assignment share the class lock; defaults may only be set before a main shell
        // exists, otherwise this throws and stops onCreate.
        synchronized (ShellManager.class) {
            if (ShellManager.mainShellCreated || ShellManager.cachedShell() != null) {
                throw new IllegalStateException("The main shell was already created");
            }
            ShellManager.defaultSetup = setup;
        }
        // Registers this application as the listener for every activity's lifecycle, which drives
        // the logging and MainActivity tracking above.
        registerActivityLifecycleCallbacks(this);

        PushSdk.instance.getClass();
        LazyValue sdkLazy;
        sdkLazy = PushSdk.sdk;
        DebugSettings debugSettings;
        // The debug settings come from the lazily created SDK instance and are read only for the
        // null check that follows; the effective change is the global log level being set to
        // verbose.
        debugSettings = ((PushSdkImpl)((PushSdkApi)sdkLazy.getValue())).debug;
        Verbosity verboseLevel;
        verboseLevel = Verbosity.VERBOSE;
        debugSettings.getClass();
        verboseLevel.getClass();
        SdkLogging.logLevel = verboseLevel;

        List sdkDefaults;
        sdkDefaults = SdkDefaults.entries;
        NativeLib lib;
        lib = NativeLib.INSTANCE;
        String appId;
        // A native call yields a value that validateToken turns into the app id; a null id fails
        // at the next line with a NullPointerException.
        appId = lib.validateToken(lib.ဝစဂနအဒ());
        appId.getClass();
        PushSdkImpl value;
        value = (PushSdkImpl)((PushSdkApi)sdkLazy.getValue());
        value.getClass();
        Verbosity debugLevel;
        debugLevel = Verbosity.DEBUG;
        SdkLogging.log(debugLevel,"Calling deprecated initWithContext(context: "+this+", appId: "+appId+")");
        SdkStartup.instance.getClass();
        SdkStartup.prepare();
        Object lock;
        lock = value.initLock;
        // The state check and the move to in-progress happen under the SDK's init lock, so
        // concurrent calls start initialization at most once; an in-progress or successful state
        // makes onCreate return here and skip the async task.
        synchronized (lock) {
            InitState state;
            state = value.initState;
            state.getClass();
            InitState inProgress;
            inProgress = InitState.IN_PROGRESS;
            boolean alreadyStarted;
            alreadyStarted = state == inProgress || state == InitState.SUCCESS;
            if (alreadyStarted) {
                SdkLogging.logThrowable(debugLevel,"initWithContext: SDK already initialized or in progress",null);
                return;
            } else {
                // A failure exception is prepared before any work starts, so an error from
                // initEssentials can be attached to it as a suppressed exception.
                value.initFailure = new IllegalStateException("OneSignal initWithContext failed.");
                value.initState = inProgress;
                value.initAwaiter = new InitAwaiter();
            }
        }
        // Essential setup runs on the calling thread; any exception marks init FAILED and is
        // rethrown, which ends onCreate.
        try {
            value.initEssentials(this);
        } catch (Exception ex) {
            IllegalStateException failure;
            failure = value.initFailure;
            if (failure != null) ExceptionUtils.addSuppressed(failure, ex);
            value.completeInit(InitState.FAILED);
            throw ex;
        }
        // The remaining initialization goes to runAsync as a task that carries the SDK, this
        // context and the app id.
        ThreadUtils.runAsync(new InitWithContextTask(value, this, appId, null),true);
    }
}
