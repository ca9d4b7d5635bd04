/*
 * Creates view models in one of three ways chosen by kind, with source holding a different object
 * for each. For 0, source is an activity whose Application supplies an entry point for a retained
 * component model. For 1, it is a component source that feeds a view-model component whose
 * provider and assisted-factory maps are searched by class name. Otherwise it is an array of
 * initializers searched by model class. Lookups that find nothing either throw or report through
 * Failures.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.zalrirel.zfontcompose.Hilt_MainActivity;

import java.io.Closeable;
import java.util.Arrays;

public final class ViewModelFactory implements ModelFactory {
    public final int kind;
    public final Object source;

    public ViewModelFactory(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    // kind 0: retained component model, kind 1: Hilt view-model lookup, otherwise: initializer list.
    @Override
    public final BaseViewModel create(Class cls, ModelExtras extrasArg) {
        int i = this.kind;
        BaseViewModel result = null;
        switch (i) {
            case 0: {
                // The incoming extras are wrapped in MutableModelExtras and passed to the retained
                // component model below.
                MutableModelExtras extras = new MutableModelExtras(extrasArg);
                Context applicationContext = ((Hilt_MainActivity) this.source).getApplicationContext();
                Application application;
                // Walks getBaseContext through nested ContextWrappers until an Application is
                // found. Reaching a context that is not a wrapper reports the original application
                // context through Failures.raiseFor, and create returns null if that call returns.
                if (!(applicationContext instanceof Application)) {
                    Context context = applicationContext;
                    do {
                        if (!(context instanceof ContextWrapper)) {
                            Failures.raiseFor(applicationContext, "Could not find an Application in the given context: ");
                            return result;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                    } while (!(context instanceof Application));
                    application = (Application) context;
                } else {
                    application = (Application) applicationContext;
                }
                // The Application's RetainedEntryPoint supplies the singleton component that seeds
                // the retained component builder.
                AppComponent appComponent = ((AppComponent) (RetainedEntryPoint) EntryPointLookup.get(application, RetainedEntryPoint.class)).singletonComponent;
                RetainedComponentBuilder builder = new RetainedComponentBuilder(appComponent);
                result = new RetainedComponentModel(builder, extras);
                return result;
            }
            case 1: {
                // Each model gets a new RetainedLifecycle, and its dispatchCleared is registered
                // with the model at the end.
                RetainedLifecycle lifecycle = new RetainedLifecycle();
                ComponentSource componentSource = (ComponentSource) this.source;
                SavedStateValues savedState = SavedStateSupport.createHandle(extrasArg);
                // The component is built from the source's app component, its retained builder,
                // and a saved-state handle made from the extras.
                ModelComponentImpl component = new ModelComponentImpl((AppComponent) componentSource.appComponent, (RetainedComponentBuilder) componentSource.retainedBuilder, savedState);
                ModelComponentImpl providers = (ModelComponentImpl) (ModelMapEntryPoint) EntryPointLookup.get(component, ModelMapEntryPoint.class);
                // Providers are stored without being called, so only the matched one runs later.
                // Keys are compared with cls.getName(), and a name not among the 19 keys gives
                // null.
                MapBuilder providerMap = MapBuilders.withCapacity(19);
                providerMap.put("tt", providers.ttProvider);
                providerMap.put("gx1", providers.gx1Provider);
                providerMap.put("t63", providers.t63Provider);
                providerMap.put("pa3", providers.pa3Provider);
                providerMap.put("ie3", providers.ie3Provider);
                providerMap.put("ne4", providers.ne4Provider);
                providerMap.put("pk4", providers.pk4Provider);
                providerMap.put("hz4", providers.hz4Provider);
                providerMap.put("ab5", providers.ab5Provider);
                providerMap.put("yb5", providers.yb5Provider);
                providerMap.put("c06", providers.c06Provider);
                providerMap.put("ko6", providers.ko6Provider);
                providerMap.put("t97", providers.t97Provider);
                providerMap.put("ej7", providers.ej7Provider);
                providerMap.put("ru7", providers.ru7Provider);
                providerMap.put("iv7", providers.iv7Provider);
                providerMap.put("vk9", providers.vk9Provider);
                providerMap.put("ww9", providers.ww9Provider);
                providerMap.put("qy9", providers.qy9Provider);
                InstanceProvider provider = (InstanceProvider) providerMap.build(true).get(cls.getName());
                AppUtilityHelper callbackKey = ExtrasKeys.creationCallbackKey;
                CoroutineBody callback = (CoroutineBody) extrasArg.map.get(callbackKey);
                ModelComponentImpl factories = (ModelComponentImpl) (ModelMapEntryPoint) EntryPointLookup.get(component, ModelMapEntryPoint.class);
                // Unlike the providers, each of the 11 assisted factories is fetched with get()
                // while the map is built, on every call of create.
                MapBuilder factoryMap = MapBuilders.withCapacity(11);
                factoryMap.put("xx2", factories.xx2FactoryProvider.get());
                factoryMap.put("af3", factories.af3FactoryProvider.get());
                factoryMap.put("gk3", factories.gk3FactoryProvider.get());
                factoryMap.put("vx5", factories.vx5FactoryProvider.get());
                factoryMap.put("q46", factories.q46FactoryProvider.get());
                factoryMap.put("pd6", factories.pd6FactoryProvider.get());
                factoryMap.put("oc7", factories.oc7FactoryProvider.get());
                factoryMap.put("au7", factories.au7FactoryProvider.get());
                factoryMap.put("nh8", factories.nh8FactoryProvider.get());
                factoryMap.put("ml9", factories.ml9FactoryProvider.get());
                factoryMap.put("dw9", factories.dw9FactoryProvider.get());
                Object factory = factoryMap.build(true).get(cls.getName());
                BaseViewModel model;
                // Without an assisted factory, a creation callback is an error and a provider is
                // required. With a factory, a provider is an error and a callback is required, and
                // the model is whatever the callback returns for that factory.
                if (factory == null) {
                    if (callback != null) {
                        throw new IllegalStateException("Found creation callback but class " + cls.getName()
                                + " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    if (provider == null) {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + cls.getName()
                                + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                    model = (BaseViewModel) provider.get();
                } else {
                    if (provider != null) {
                        throw new AssertionError("Found the @HiltViewModel-annotated class " + cls.getName()
                                + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    if (callback == null) {
                        throw new IllegalStateException("Found @HiltViewModel-annotated class " + cls.getName()
                                + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                    }
                    model = (BaseViewModel) callback.invoke(factory);
                }
                // The lifecycle's clear hook is tied to the model's registry: it is closed at once
                // if the registry is already cleared, and otherwise added under the registry's
                // lock. A model without a registry gets no hook.
                Closeable closeable = lifecycle::dispatchCleared;
                CloseableRegistry registry = model.closeableRegistry;
                if (registry != null) {
                    if (registry.isCleared) {
                        CloseableRegistry.closeNow(closeable);
                    } else {
                        synchronized (registry.lock) {
                            registry.closeables.add(closeable);
                        }
                    }
                }
                return model;
            }
            default: {
                ClassRef modelClass = ClassRefs.of(cls);
                ModelInitializer[] initializers = (ModelInitializer[]) this.source;
                // The scan runs over a copy of the array. The first initializer whose modelClass
                // equals the requested class wins, so later duplicates are ignored.
                ModelInitializer[] candidates = Arrays.copyOf(initializers, initializers.length);
                ModelInitializer match = null;
                for (ModelInitializer candidate : candidates) {
                    if (candidate.modelClass.equals(modelClass)) {
                        match = candidate;
                        break;
                    }
                }
                BaseViewModel model;
                CoroutineBody initializer;
                // No match, a match with a null initializer, or an initializer that returns null
                // all lead to Failures.raise naming the class; an empty array always ends there.
                if (match != null && (initializer = match.initializer) != null) {
                    model = (BaseViewModel) initializer.invoke(extrasArg);
                } else {
                    model = null;
                }
                if (model != null) {
                    result = model;
                } else {
                    Failures.raise(Strings.concat("No initializer set for given class ", modelClass.displayName()));
                }
                // result stays null unless a model was produced, so null comes back if raise
                // returns.
                return result;
            }
        }
    }
}
