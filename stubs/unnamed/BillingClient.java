// Stand-in for com.android.billingclient.api.BillingClient (Play Billing, not served here), with
// the obfuscated names BillingClientWrapper calls: f(ctx) = newBuilder, Builder b() =
// enablePendingPurchases, c(listener) = setListener, a() = build; d() = isReady,
// c() = getConnectionState, i() = startConnection, h() = queryPurchasesAsync,
// g() = queryProductDetailsAsync, e() = launchBillingFlow, b() = consumeAsync,
// a() = acknowledgePurchase.
//
// Nothing leaves the device. The client connects at once, answers product details for every id it
// is asked about, and owns no purchase, so the app stays unpaid. Launching a purchase flow buys
// nothing: the flow reports that the user cancelled. Only a test adds a purchase, through
// addPurchaseForTest; such purchases are signed with a key pair made at run time, whose public half
// getSigningKeyForTest returns. A test can also take the billing service away with
// setServiceAvailableForTest(false): connection attempts then end as BILLING_UNAVAILABLE.
// Every answer arrives on the main thread after the call returns.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_NOT_OWNED = 8;

    private static final Object LOCK = new Object();
    /** Owned purchases by product type ("subs" or "inapp"). Empty unless a test adds one. */
    private static final Map<String, List<Purchase>> OWNED = new HashMap<>();
    private static final List<WeakReference<BillingClient>> CLIENTS = new ArrayList<>();
    private static KeyPair signingKeys;
    private static boolean serviceAvailable = true;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BillingEventListener purchasesListener;
    private int connectionState = DISCONNECTED;

    private BillingClient(BillingEventListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** newBuilder */
    public static Builder f(Context context) {
        return new Builder();
    }

    /** isReady */
    public boolean d() {
        return connectionState == CONNECTED;
    }

    /** getConnectionState */
    public int c() {
        return connectionState;
    }

    /** startConnection */
    public void i(BillingClientStateListener listener) {
        if (connectionState == CONNECTED) {
            mainHandler.post(() -> listener.onBillingSetupFinished2(result(OK, "")));
            return;
        }
        if (!isServiceAvailable()) {
            connectionState = DISCONNECTED;
            mainHandler.post(() -> listener.onBillingSetupFinished2(result(BILLING_UNAVAILABLE, "Billing service unavailable on device.")));
            return;
        }
        connectionState = CONNECTING;
        mainHandler.post(() -> {
            connectionState = CONNECTED;
            listener.onBillingSetupFinished2(result(OK, ""));
        });
    }

    /** queryPurchasesAsync */
    public void h(PurchasesQueryParams params, PurchasesResponseListener listener) {
        if (!d()) {
            mainHandler.post(() -> listener.onQueryPurchasesResponse2(notConnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> owned;
        synchronized (LOCK) {
            owned = new ArrayList<>(ownedOfType(params.getProductType()));
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse2(result(OK, ""), owned));
    }

    /** queryProductDetailsAsync: every product asked about is answered. */
    public void g(ProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!d()) {
            mainHandler.post(() -> listener.onProductDetailsResponse(notConnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (ProductDetailsParams.Product product : params.getProducts()) {
            details.add(new ProductDetails(product.getProductId(), product.getProductType()));
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(OK, ""), details));
    }

    /**
     * launchBillingFlow. The flow starts, and then ends as if the user backed out: the purchases
     * listener hears USER_CANCELED with no purchase.
     */
    public BillingResult e(Activity activity, BillingFlowParams params) {
        if (!d()) {
            return notConnected();
        }
        mainHandler.post(() -> purchasesListener.onPurchasesUpdated2(result(USER_CANCELED, "User canceled."), null));
        return result(OK, "");
    }

    /** consumeAsync: an owned purchase with that token is used up. */
    public void b(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        if (!d()) {
            mainHandler.post(() -> listener.onConsumeResponse(notConnected(), token));
            return;
        }
        boolean removed = false;
        synchronized (LOCK) {
            for (List<Purchase> purchases : OWNED.values()) {
                Iterator<Purchase> iterator = purchases.iterator();
                while (iterator.hasNext()) {
                    if (token.equals(iterator.next().getPurchaseToken())) {
                        iterator.remove();
                        removed = true;
                    }
                }
            }
        }
        BillingResult result = removed ? result(OK, "") : result(ITEM_NOT_OWNED, "Item not owned.");
        mainHandler.post(() -> listener.onConsumeResponse(result, token));
    }

    /** acknowledgePurchase: an owned purchase with that token is marked acknowledged. */
    public void a(AcknowledgeParams params, AcknowledgePurchaseResponseListener listener) {
        if (!d()) {
            mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(notConnected()));
            return;
        }
        boolean acknowledged = false;
        synchronized (LOCK) {
            for (List<Purchase> purchases : OWNED.values()) {
                for (int i = 0; i < purchases.size(); i++) {
                    Purchase purchase = purchases.get(i);
                    if (params.getPurchaseToken().equals(purchase.getPurchaseToken())) {
                        purchases.set(i, acknowledgedCopy(purchase));
                        acknowledged = true;
                    }
                }
            }
        }
        BillingResult result = acknowledged ? result(OK, "") : result(ITEM_NOT_OWNED, "Item not owned.");
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /**
     * For tests only: makes the device own a purchased, not yet acknowledged product, as if the
     * user had just bought it on Google Play, and tells every connected client's purchases
     * listener. productType is "subs" or "inapp".
     */
    public static Purchase addPurchaseForTest(String productType, String productId) {
        Purchase purchase;
        synchronized (LOCK) {
            try {
                JSONObject json = new JSONObject();
                json.put("orderId", "GPA.test-" + UUID.randomUUID());
                json.put("productIds", new JSONArray(Collections.singletonList(productId)));
                json.put("purchaseTime", System.currentTimeMillis());
                json.put("purchaseState", 0);
                json.put("purchaseToken", UUID.randomUUID().toString());
                json.put("acknowledged", false);
                purchase = signed(json.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            ownedOfType(productType).add(purchase);
        }
        List<Purchase> update = Collections.singletonList(purchase);
        for (BillingClient client : connectedClients()) {
            client.mainHandler.post(() -> client.purchasesListener.onPurchasesUpdated2(result(OK, ""), update));
        }
        return purchase;
    }

    /**
     * For tests only: the base64 X.509 public key that verifies the signatures of the purchases
     * addPurchaseForTest makes.
     */
    public static String getSigningKeyForTest() {
        synchronized (LOCK) {
            return Base64.encodeToString(keys().getPublic().getEncoded(), Base64.NO_WRAP);
        }
    }

    /** For tests only: the device owns nothing again. */
    public static void clearPurchasesForTest() {
        synchronized (LOCK) {
            OWNED.clear();
        }
    }

    /**
     * For tests only: whether the billing service can be reached. While it cannot, every connection
     * attempt fails with BILLING_UNAVAILABLE and the client stays disconnected; clients already
     * connected stay connected.
     */
    public static void setServiceAvailableForTest(boolean available) {
        synchronized (LOCK) {
            serviceAvailable = available;
        }
    }

    /**
     * For tests only: a fresh device. It owns nothing, the service can be reached, and clients made
     * before (by an earlier test's application) are no longer told about purchases.
     */
    public static void resetForTest() {
        synchronized (LOCK) {
            OWNED.clear();
            CLIENTS.clear();
            serviceAvailable = true;
        }
    }

    private static boolean isServiceAvailable() {
        synchronized (LOCK) {
            return serviceAvailable;
        }
    }

    private static List<Purchase> ownedOfType(String productType) {
        List<Purchase> purchases = OWNED.get(productType);
        if (purchases == null) {
            purchases = new ArrayList<>();
            OWNED.put(productType, purchases);
        }
        return purchases;
    }

    private static List<BillingClient> connectedClients() {
        List<BillingClient> connected = new ArrayList<>();
        synchronized (LOCK) {
            Iterator<WeakReference<BillingClient>> iterator = CLIENTS.iterator();
            while (iterator.hasNext()) {
                BillingClient client = iterator.next().get();
                if (client == null) {
                    iterator.remove();
                } else if (client.d()) {
                    connected.add(client);
                }
            }
        }
        return connected;
    }

    private static Purchase acknowledgedCopy(Purchase purchase) {
        try {
            JSONObject json = new JSONObject(purchase.a());
            json.put("acknowledged", true);
            return signed(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Purchase signed(String json) throws JSONException {
        try {
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(keys().getPrivate());
            signer.update(json.getBytes(StandardCharsets.UTF_8));
            return new Purchase(json, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static KeyPair keys() {
        if (signingKeys == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                signingKeys = generator.generateKeyPair();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        return signingKeys;
    }

    private static BillingResult notConnected() {
        return result(SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public static final class Builder {
        private BillingEventListener listener;
        private boolean pendingPurchasesEnabled;

        /** enablePendingPurchases */
        public Builder b() {
            pendingPurchasesEnabled = true;
            return this;
        }

        /** setListener */
        public Builder c(BillingEventListener listener) {
            this.listener = listener;
            return this;
        }

        /** build */
        public BillingClient a() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            BillingClient client = new BillingClient(listener);
            synchronized (LOCK) {
                CLIENTS.add(new WeakReference<>(client));
            }
            return client;
        }
    }
}
