/*
 * Composable action bound to one selection view model; kind 0 dismisses the selection, and any
 * other kind opens a document source for the view model's context.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ViewModelLambda implements ComposableAction {
    public final int kind;

    public final SelectionViewModel field;

    public ViewModelLambda(SelectionViewModel selectionViewModel, int i) {
        this.kind = i;
        this.field = selectionViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        SelectionViewModel selectionViewModel = this.field;
        switch (i) {
            // Sends a dismiss event to the view model and returns CoroutineSingletons2.INSTANCE as
            // the result.
            case 0:
                selectionViewModel.handleEvent(DismissEvent.INSTANCE);
                return CoroutineSingletons2.INSTANCE;
            default:
                SearchRepository repository = selectionViewModel.repository;
                KClass2 service = ClassReferences.typeOf(DocumentSource.class);
                boolean lazy = service.isLazy();
                // The service locator gets a one-entry map from the DocumentSource type to its
                // lazy flag, and the located service's provider then opens a source with the view
                // model's context.
                Map map = Collections.singletonMap(service, new LazyFlag(lazy));
                map.getClass();
                return ((Service) ServiceLocator.get(repository, ClassReferences.classOf(Service.class), map)).provider.openSource(selectionViewModel.context);
        }
    }
}
