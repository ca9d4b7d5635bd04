/*
 * Receives Billing Library callbacks for purchase queries and product-detail queries and folds
 * each outcome into the manager's shared uiState. A response code of 0 counts as success: the
 * returned list is copied into the state. On failure the code and debug message are logged and the
 * mapped error is stored instead. Every state change goes through a read, copy and compareAndSet
 * loop, so concurrent writers to the same holder do not lose each other's updates. For purchases,
 * the state is updated first and only then is each purchase passed to manager.handlePurchase.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.Iterator;
import java.util.List;

public final class BillingResponseHandler implements PurchasesResponseListener, ProductDetailsResponseListener {

    public BillingResponseHandler(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        BillingManager m = this.manager;
        StateHolder c = m.uiState;

        if (billingResult == null) {
            throw new NullPointerException();
        }
        if (list == null) {
            throw new NullPointerException();
        }

        boolean success = billingResult.getResponseCode() == 0;
        if (success) {
            Log.d("BillingManager", "Existing purchases queried: " + list.size() + " purchases found.");

            // Retry loop: if another writer replaced the value between getValue and compareAndSet,
            // the copy is rebuilt from the newer value and tried again.
            while (true) {
                Object val = c.getValue();
                BillingUiState current = (BillingUiState) val;
                // The list is copied before it is stored, so the stored state is a separate list
                // from the one the callback received.
                BillingUiState updated = BillingUiState.copy(current, null, null, CollectionUtil.copyOf(list), null, 0x13);
                if (c.compareAndSet(val, updated)) {
                    break;
                }
            }

            // Runs only after the state already holds the purchases; a null element throws and
            // stops the purchases after it from being handled.
            Iterator iter = list.iterator();
            while (iter.hasNext()) {
                Object purchase = iter.next();
                if (purchase == null) {
                    throw new NullPointerException();
                }
                Purchase p = (Purchase) purchase;
                m.handlePurchase(p);
            }
        } else {
            String errMsg = "Failed to query purchases: " + billingResult.getResponseCode() + " - " + billingResult.getDebugMessage();
            Log.e("BillingManager", errMsg);

            while (true) {
                Object val = c.getValue();
                BillingUiState current = (BillingUiState) val;
                // The stored error comes from BillingManager.mapResponseCode applied to the same
                // response code that was logged above.
                BillingUiState errorState = BillingUiState.copy(current, null, null, null, BillingManager.mapResponseCode(billingResult.getResponseCode()), 0xF);
                if (c.compareAndSet(val, errorState)) {
                    break;
                }
            }
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        if (billingResult == null) {
            throw new NullPointerException();
        }
        if (queryProductDetailsResult == null) {
            throw new NullPointerException();
        }

        BillingManager m = this.manager;

        boolean success = billingResult.getResponseCode() == 0;
        if (success) {
            List productDetails = queryProductDetailsResult.getProductDetailsList();
            // The list is dereferenced here for the count before the null check inside the loop
            // below.
            Log.d("BillingManager", "Product details loaded: " + productDetails.size() + " products found.");
            StateHolder c = m.uiState;

            while (true) {
                Object val = c.getValue();
                BillingUiState current = (BillingUiState) val;
                // Read again on each retry and checked for null before being copied into the new
                // state.
                List detailsList = queryProductDetailsResult.getProductDetailsList();
                if (detailsList == null) {
                    throw new NullPointerException();
                }
                BillingUiState updated = BillingUiState.copy(current, null, CollectionUtil.copyOf(detailsList), null, null, 0x1D);
                if (c.compareAndSet(val, updated)) {
                    break;
                }
            }
        } else {
            String errMsg = "Failed to load product details: " + billingResult.getResponseCode() + " - " + billingResult.getDebugMessage();
            Log.e("BillingManager", errMsg);
            StateHolder c = m.uiState;

            while (true) {
                Object val = c.getValue();
                BillingUiState current = (BillingUiState) val;
                BillingUiState errorState = BillingUiState.copy(current, null, null, null, BillingManager.mapResponseCode(billingResult.getResponseCode()), 0xF);
                if (c.compareAndSet(val, errorState)) {
                    break;
                }
            }
        }
    }

    /**
     * Manager whose uiState receives every update and whose handlePurchase processes each queried
     * purchase.
     */
    public final BillingManager manager;
}
