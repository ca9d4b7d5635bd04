/*
 * Composable lambda that renders a purchase bottom sheet through BottomSheetHost.o and passes it
 * two remembered actions. One action is built from activity, productDetails and onSuccess; the
 * other is built from activity and onFailure. Each action is cached in the composer's slot and
 * rebuilt only when one of its captured inputs changes.
 */
package unnamed;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;

public final class PurchaseComposableLambda implements ComposeFunction3 {
    public final Activity activity;
    public final PurchaseParams purchaseParams;
    public final ProductDetails productDetails;
    public final BinaryAction onSuccess;
    public final UnaryFunction onFailure;
    public final AbstractStep composeScope;
    public final boolean isSubscription;

    public PurchaseComposableLambda(boolean isSubscription, AbstractStep composeScope, PurchaseParams purchaseParams, Activity activity, ProductDetails productDetails, BinaryAction onSuccess, UnaryFunction onFailure) {
        super();
        this.isSubscription = isSubscription;
        this.composeScope = composeScope;
        this.purchaseParams = purchaseParams;
        this.activity = activity;
        this.productDetails = productDetails;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ComposeScope scope = (ComposeScope)scopeArg;
        ComposerState $composer = (ComposerState)composerArg;
        int $changed = ((int)(((Integer)changedArg)));
        scope.getClass();
        // When Q, given bit 0 of $changed and whether the 0x11 bits differ from 16, returns true,
        // the body runs; otherwise T() skips this group.
        if($composer.Q($changed & 1, ($changed & 0x11) != 16)) {
            Activity localActivity = activity;
            boolean i = $composer.h(localActivity);
            ProductDetails productDetails = this.productDetails;
            boolean localBoolean = i | $composer.h(productDetails);
            BinaryAction onSuccess = this.onSuccess;
            boolean localBoolean1 = localBoolean | $composer.f(onSuccess);
            Object localObject = $composer.L();
            ModeConstant modeConstant = ComposeRuntimeHolder.a;
            // Rebuilds the action when any input reported a change through h or f, or when the
            // slot still holds the ComposeRuntimeHolder.a sentinel, and stores it with i0;
            // otherwise the cached action is reused.
            if(localBoolean1 || localObject == modeConstant) {
                localObject = new LaunchPurchaseAction(19, localActivity, productDetails, onSuccess);
                $composer.i0(localObject);
            }
            ComposableAction action = (ComposableAction)localObject;
            boolean localBoolean2 = $composer.h(localActivity);
            UnaryFunction onFailure = this.onFailure;
            // The failure action depends only on activity and onFailure, so a new productDetails
            // on its own keeps the cached one.
            boolean localBoolean3 = localBoolean2 | $composer.f(onFailure);
            Object localObject2 = $composer.L();
            if(localBoolean3 || localObject2 == modeConstant) {
                localObject2 = new LambdaDispatcher(14, localActivity, onFailure);
                $composer.i0(localObject2);
            }
            ComposableAction failureAction = (ComposableAction)localObject2;
            BottomSheetHost.o(isSubscription, composeScope, this.purchaseParams, action, failureAction, $composer, 64);
        }
        else {
            $composer.T();
        }
        // Returns the shared Unit value from both branches.
        return UnitValue.a;
    }
}
