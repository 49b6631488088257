// Stand-in for anjlab billing: always answers unpaid (no purchase completes, no owned subscriptions).
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingProcessor {
    private final IBillingHandler handler;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    public void initialize() {
        new Handler(Looper.getMainLooper()).post(handler::onBillingInitialized);
    }

    public void release() {
    }

    public void loadOwnedPurchasesFromGoogleAsync(IPurchasesResponseListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onPurchasesSuccess);
    }

    public List<String> listOwnedSubscriptions() {
        return new ArrayList<>();
    }

    public boolean subscribe(Activity activity, String productId) {
        return false;
    }

    public boolean updateSubscription(Activity activity, String oldProductId, String productId) {
        return false;
    }

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public interface IPurchasesResponseListener {
        void onPurchasesSuccess();

        void onPurchasesError();
    }
}
