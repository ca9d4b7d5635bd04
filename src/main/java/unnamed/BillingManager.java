/*
 * Receives Play Billing purchase updates and publishes their outcome into a BillingState held in a
 * mutable state flow, with state as its read-only view for observers. On success the purchase list
 * is stored and each purchase goes through acknowledgeIfNeeded. On failure a mapped error is
 * stored instead, while an already-owned result triggers an asynchronous query of owned in-app
 * purchases. The billing client is built lazily through clientHolder, so none exists until
 * getBillingClient is first called.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Iterator;
import java.util.List;

public final class BillingManager implements PurchasesUpdatedListener {
    public final Context context;
    public final MutableStateFlow mutableState;
    public final StateFlowView state;
    /**
     * Supplies the client on first use; getBillingClient casts its value, so whatever the supplier
     * builds must be a BillingClient.
     */
    public final Lazy clientHolder;

    public BillingManager(Context context) {
        this.context = context;
        DefaultSelection defaultSelection = DefaultSelection.EMPTY;
        // Seeds the flow so that state already has a value before any purchase update arrives.
        this.mutableState = MutableStateFlowFactory.create(new BillingState(Defaults.EMPTY, defaultSelection, defaultSelection, false, null));
        this.state = FlowUtils.asStateFlow(this.mutableState);
        this.clientHolder = new Lazy(new HandlerSupplier(this, 22));
    }

    /**
     * Translates a Play Billing response code into the step stored as the state's error. Codes -2
     * to 8 other than 0 map to fixed errors or UserCanceled, and 6 gets a generic message. Any
     * other code, 0 and 12 included, falls to default and gets a BillingError built by
     * StringUtil.concat from the code and the text "Error code: ".
     */
    public static AbstractStep mapResponseCode(int i) {
        switch (i) {
            case -2:
                return BillingErrors.FEATURE_NOT_SUPPORTED;
            case -1:
                return BillingErrors.SERVICE_DISCONNECTED;
            case 1:
                return UserCanceled.INSTANCE;
            case 2:
                return BillingErrors.SERVICE_UNAVAILABLE;
            case 3:
                return BillingErrors.BILLING_UNAVAILABLE;
            case 4:
                return BillingErrors.ITEM_UNAVAILABLE;
            case 5:
                return BillingErrors.DEVELOPER_ERROR;
            case 6:
                return new BillingError("An unknown error occurred.");
            case 7:
                return BillingErrors.ITEM_ALREADY_OWNED;
            case 8:
                return BillingErrors.ITEM_NOT_OWNED;
            default:
                return new BillingError(StringUtil.concat(i, "Error code: "));
        }
    }

    public final void acknowledgeIfNeeded(Purchase purchase) {
        // Only a completed purchase (state 1) that is not yet acknowledged is sent for
        // acknowledgement. A pending one (state 2) is only logged, and any other state is ignored.
        if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParamsBuild = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            acknowledgePurchaseParamsBuild.getClass();
            // The asynchronous result goes to AcknowledgeListener, which is given the purchase and
            // this manager.
            getBillingClient().acknowledgePurchase(acknowledgePurchaseParamsBuild, new AcknowledgeListener(0, purchase, this));
            return;
        }
        if (purchase.getPurchaseState() == 2) {
            Log.d("BillingManager", "Purchase is pending: " + purchase.getProducts());
        }
    }

    public final BillingClient getBillingClient() {
        Object value = this.clientHolder.getValue();
        // getClass() throws NullPointerException if the holder produced null, before the cast is
        // attempted.
        value.getClass();
        return (BillingClient) value;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Object value;
        billingResult.getClass();
        Log.d("BillingManager", "onPurchasesUpdated: " + billingResult.getResponseCode());
        int responseCode = billingResult.getResponseCode();
        // Code 0 is success; 1 and 7 get their own branches, and every other code is stored as a
        // mapped error.
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode == 7) {
                    Log.d("BillingManager", "Item already owned.");
                    // Already owned: no error is stored. Instead the owned in-app purchases are
                    // fetched asynchronously and handed to OwnedPurchasesListener, and the state
                    // is left unchanged here.
                    QueryPurchasesParams queryPurchasesParamsBuild = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
                    queryPurchasesParamsBuild.getClass();
                    getBillingClient().queryPurchasesAsync(queryPurchasesParamsBuild, new OwnedPurchasesListener(this));
                    return;
                }
                Log.e("BillingManager", "Purchase update failed: " + billingResult.getResponseCode() + " - " + billingResult.getDebugMessage());
                // Retry loop: re-read the current state and compare-and-set a copy carrying the
                // error, so a concurrent update from another thread is not overwritten; it repeats
                // until the set succeeds.
                do {
                    value = this.mutableState.getValue();
                } while (!this.mutableState.compareAndSet(value, BillingState.copy((BillingState) value, null, null, null, mapResponseCode(billingResult.getResponseCode()), 15)));
                return;
            }
            Log.d("BillingManager", "User canceled the purchase flow.");
            // Same retry pattern storing UserCanceled, the value mapResponseCode(1) would also
            // give.
            do {
                value = this.mutableState.getValue();
            } while (!this.mutableState.compareAndSet(value, BillingState.copy((BillingState) value, null, null, null, UserCanceled.INSTANCE, 15)));
            return;
        }
        // A success result with a null list leaves the state untouched and acknowledges nothing.
        if (list == null) {
            Log.w("BillingManager", "onPurchasesUpdated received OK but purchases list is null.");
            return;
        }
        Object value2;
        do {
            value2 = this.mutableState.getValue();
        } while (!this.mutableState.compareAndSet(value2, BillingState.copy((BillingState) value2, null, null, ComposableSingletons.toList(list), null, 19)));
        // Each purchase passes through acknowledgeIfNeeded, which skips pending and already
        // acknowledged ones.
        Iterator<Purchase> it = list.iterator();
        while (it.hasNext()) {
            acknowledgeIfNeeded(it.next());
        }
    }
}
