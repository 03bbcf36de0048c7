package standins.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the Play Store's billing service (a Robolectric shadow of Play Billing's client,
 * {@code BillingClientImpl}, version 5.1.0): no Play Store runs here, so the client's calls are
 * answered by this one, which answers unpaid. It knows the in-app products of {@link #PRODUCTS}
 * (their price; another id is unknown), holds no purchase, and each purchase flow it shows ends
 * not bought (the flow's listener gets USER_CANCELED). Only a test's own call,
 * {@link #markBought(String)}, adds a purchase, which the client then reads, not acknowledged until
 * the app acknowledges it. The request parameters are read through the library's own accessors
 * ({@code zza()}: the product list and a product's id), which 5.1.0 names only so.
 */
@Implements(className = "com.android.billingclient.api.BillingClientImpl", isInAndroidSdk = false)
public class ShadowBillingClient {

    /** The in-app products Play sells for the app: id, title and price (formatted, micros, currency). */
    static final String[][] PRODUCTS = {{"remove_ads", "Remove ads", "£1.99", "1990000", "GBP"}};

    /** Purchases a test made (product id → its purchase JSON), kept for the process. */
    private static final Map<String, JSONObject> bought = new LinkedHashMap<>();

    private static PurchasesUpdatedListener listener;

    private boolean connected;

    /** The product is bought (a test's own call: nothing in the app or the start can buy it here). */
    public static void markBought(String productId) {
        try {
            bought.put(productId, new JSONObject().put("orderId", "GPA." + UUID.randomUUID()).put("packageName", "travel.nornerio.app")
                    .put("productId", productId).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString()).put("quantity", 1).put("acknowledged", false));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Resetter
    public static void reset() {
        bought.clear();
        listener = null;
    }

    /** The listener the app built its client with (ShadowBillingClientBuilder): Play's purchase flow reports to it. */
    static void listen(PurchasesUpdatedListener purchasesUpdated) {
        listener = purchasesUpdated;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /** Play answers on the main thread, after the call returns. */
    private static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    @Implementation
    protected void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        answer(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Implementation
    protected boolean isReady() {
        return connected;
    }

    @Implementation
    protected void endConnection() {
        connected = false;
    }

    @Implementation
    protected void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (Object asked : params.zza()) {
            String id = ((QueryProductDetailsParams.Product) asked).zza();
            for (String[] product : PRODUCTS) {
                if (product[0].equals(id)) details.add(details(product));
            }
        }
        answer(() -> detailsListener.onProductDetailsResponse(result(BillingResponseCode.OK), details));
    }

    private static ProductDetails details(String[] product) {
        try {
            String json = new JSONObject().put("productId", product[0]).put("type", "inapp").put("title", product[1] + " (Nornerio)")
                    .put("name", product[1]).put("description", product[1]).put("skuDetailsToken", "token-" + product[0])
                    .put("oneTimePurchaseOfferDetails", new JSONObject().put("formattedPrice", product[2])
                            .put("priceAmountMicros", Long.parseLong(product[3])).put("priceCurrencyCode", product[4])).toString();
            // Play's client makes its product details from the store's JSON; its constructor is package-private.
            Constructor<ProductDetails> make = ProductDetails.class.getDeclaredConstructor(String.class);
            make.setAccessible(true);
            return make.newInstance(json);
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> purchases = new ArrayList<>();
        for (JSONObject purchase : bought.values()) {
            try {
                purchases.add(new Purchase(purchase.toString(), "stand-in"));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        answer(() -> purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    /** Play's purchase screen, which the rider leaves without buying: the flow starts, then ends cancelled. */
    @Implementation
    protected BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        PurchasesUpdatedListener flowListener = listener;
        if (flowListener != null) answer(() -> flowListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return result(BillingResponseCode.OK);
    }

    @Implementation
    protected void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (JSONObject purchase : bought.values()) {
            if (params.getPurchaseToken().equals(purchase.optString("purchaseToken"))) {
                try {
                    purchase.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                code = BillingResponseCode.OK;
            }
        }
        int answered = code;
        answer(() -> ackListener.onAcknowledgePurchaseResponse(result(answered)));
    }
}
