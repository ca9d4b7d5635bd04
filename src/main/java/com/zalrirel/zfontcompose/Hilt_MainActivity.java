/*
 * Base activity that adds dependency injection to MainActivity. It lazily builds one component
 * holder per instance and registers injection to run once the activity has a context. It also
 * replaces the default view-model factory with one that can inject view models. On create it
 * fetches a retained view model through its own store, stores that model's saved-state holder on
 * the component holder, and gives the holder the activity's creation extras; on destroy it clears
 * those extras again. getComponentManager may be called from several threads, so it uses
 * double-checked locking on a dedicated lock object.
 */
package com.zalrirel.zfontcompose;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.Objects;

import unnamed.ActivityComponentHolder;
import unnamed.ActivityComponentImpl;
import unnamed.ActivityEntryPoint;
import unnamed.ClassRef;
import unnamed.ClassRefs;
import unnamed.ComponentProvider;
import unnamed.EntryPointLookup;
import unnamed.Failures;
import unnamed.InjectOnContextAvailable;
import unnamed.InjectingViewModelFactory;
import unnamed.KeyCollection;
import unnamed.ModelExtras;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.RetainedComponentManager;
import unnamed.RetainedComponentViewModel;
import unnamed.RetainedViewModelFactory;
import unnamed.SavedStateHolder;
import unnamed.StoreOwner;
import unnamed.ViewModelComponentBuilder;
import unnamed.ViewModelDefaults;
import unnamed.ViewModelFactory;

public abstract class Hilt_MainActivity extends ComponentActivity implements ComponentProvider {
    /**
     * Volatile so a holder that one thread publishes inside the lock is seen fully built by
     * threads that read it outside the lock.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_MainActivity() {
        super();
        // Registered in the constructor so injection runs as soon as the activity has a context;
        // the cast throws ClassCastException for any subclass that is not MainActivity.
        addOnContextAvailableListener(new InjectOnContextAvailable((MainActivity)this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentHolder getComponentManager() {
        // The unlocked read skips locking once the holder exists; the second check inside the lock
        // stops two racing threads from each creating a holder.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the fallback that the injecting factory wraps;
        // requireNonNull fails fast if the superclass returns none.
        ViewModelFactory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ActivityComponentImpl component = (ActivityComponentImpl)(ActivityEntryPoint)EntryPointLookup.get(this, ActivityEntryPoint.class);
        KeyCollection keys = component.viewModelKeys();
        // Carries the singleton and retained components taken from the activity component, so view
        // models built through this factory can reach their bindings.
        ViewModelComponentBuilder componentBuilder = new ViewModelComponentBuilder(12, component.singletonComponent, component.retainedComponent);
        return new InjectingViewModelFactory(keys, Objects.requireNonNull(defaultViewModelProviderFactory), componentBuilder);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityComponentHolder manager;
        manager = getComponentManager();
        RetainedComponentManager retained;
        retained = manager.retainedManager;
        StoreOwner owner;
        owner = retained.owner;
        Hilt_MainActivity activity;
        activity = retained.activity;
        RetainedViewModelFactory factory;
        factory = new RetainedViewModelFactory(activity,0);
        ModelStore viewModelStore;
        viewModelStore = owner.getViewModelStore();
        ModelExtras extras;
        extras = ViewModelDefaults.defaultExtras(owner);
        viewModelStore.getClass();
        extras.getClass();
        ModelProvider provider;
        // Requests go through the owner's view-model store, so the retained view model is created
        // by the factory on first request and taken from the store after that.
        provider = new ModelProvider(viewModelStore, factory, extras);
        ClassRef modelClass;
        modelClass = ClassRefs.classOf(RetainedComponentViewModel.class);
        String className;
        className = modelClass.qualifiedName();
        // A null qualified name marks a local or anonymous class, which cannot key a view model,
        // so that case ends in the illegal-argument failure.
        if (className != null) {
            SavedStateHolder holder;
            // The key has the default-key form plus the class name, so every lookup for this class
            // reaches the same stored instance.
            holder = ((RetainedComponentViewModel)provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:"+className)).savedStateHolder;
            manager.savedStateHolder = holder;
            // Hand the activity's creation extras to a holder that has none yet
            if ((ModelExtras)holder.extras == null) {
                ModelExtras defaultViewModelCreationExtras;
                defaultViewModelCreationExtras = manager.activity.getDefaultViewModelCreationExtras();
                // Extras may only be set when the holder belongs to a ComponentActivity; otherwise
                // this fails with an illegal-state error instead of silently skipping.
                if (holder.componentActivity) holder.extras = defaultViewModelCreationExtras;
                else Failures.illegalState("setExtras should only be called for an Activity that extends ComponentActivity");
            }
        } else Failures.illegalArgument("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder;
        holder = getComponentManager().savedStateHolder;
        // Dropping the extras stops the retained holder from keeping this activity's creation data
        // after it is destroyed; a null holder means onCreate never stored one.
        if (holder != null) holder.extras = null;
    }
}
