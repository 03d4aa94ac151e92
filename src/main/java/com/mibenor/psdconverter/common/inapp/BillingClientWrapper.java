/*
 * Wraps the app's billing client. It connects to the billing service, loads product details for
 * the subscription and one-time products, queries what the user already owns, launches purchase
 * flows, and acknowledges subscriptions or consumes one-time purchases. Connection outcomes arrive
 * in onBillingSetupFinished2 and onBillingServiceDisconnected2. Success queries details and
 * purchases; failure schedules delayed reconnects on one shared main-thread Handler. Boolean flags
 * for details received, purchases queried and flow pending stop repeated network calls, and
 * cleanUpOnAppExit2 and reInitBillingClientVariables2 reset them. Launch, acknowledge and consume
 * each keep their own retry counter, retry after 900 ms, and end in an error dialog whose Retry
 * starts over; results go to injected preferences and a purchase-state store.
 */
package com.mibenor.psdconverter.common.inapp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.SignatureVerifier;
import unnamed.BillingFlowParams;
import unnamed.PurchaseStateStore;
import unnamed.EmailDialog;
import unnamed.PurchasesResponseListener;
import unnamed.ConsumeParams;
import unnamed.BillingEventListener;
import unnamed.ConsumeResponseListener;
import androidx.lifecycle.LifecycleOwner;
import unnamed.AppLifecycleObserver;
import unnamed.AnalyticsEvents;
import unnamed.BillingClient;
import unnamed.ProductDetailsParams;
import unnamed.BillingClientStateListener;
import unnamed.PurchasesQueryParams;
import unnamed.Logger;
import unnamed.DialogHelper;
import unnamed.AcknowledgeParams;
import unnamed.SkuState;
import unnamed.ListHelper;
import unnamed.ProductDetails;
import unnamed.ProductDetailsResponseListener;

/**
 * One instance receives purchase updates, connection callbacks, subscription query results and
 * process lifecycle events, so every callback reads and writes the same flags and counters below.
 */
public class BillingClientWrapper
        implements
        BillingEventListener,
        BillingClientStateListener,
        PurchasesResponseListener,
        AppLifecycleObserver {

    private static final String TAG = BillingClientWrapper.class.getSimpleName();

    /**
     * Used as the context when the billing client is first built in initBillingClient.
     */
    @Inject
    AppClass appClass;
    /**
     * Created lazily by initBillingClient and never cleared; queryUserPurchases,
     * queryProductDetails and startConnection2 dereference it without a null check, so
     * initBillingClient must run before them.
     */
    private BillingClient billingClient;
    /**
     * Product ids for one-time purchases. processPurchases consumes a purchase whose id is here
     * and treats any other known id as a subscription.
     */
    private List inAppSkus;
    /**
     * Subscription product ids. isBillingError and launchPurchaseFlow2 test membership here to
     * choose the subscription path.
     */
    private List subSkus;
    /**
     * Set true only after a successful setup callback and false on disconnect or reinit.
     * onAcknowledgeResult reads it to decide whether an immediate retry is worth trying.
     */
    private boolean billingClientConnected = false;
    /**
     * Only SKUs seeded by initPurchaseStateMap are tracked; updatePurchaseStates logs and skips
     * any other id.
     */
    private final Map<String, SkuState> purchaseStateMap = new HashMap<>();
    /**
     * Keyed by the id each details object reports from b(); both detail callbacks add to it, and
     * launchPurchaseFlow2 looks products up here.
     */
    private HashMap<String, ProductDetails> productDetailsMap = new HashMap<>();
    /**
     * Set by a successful subscription details response so queryProductDetails skips the repeat
     * request. isBillingError clears it when a subscription id is missing from the map, which
     * forces a refetch.
     */
    private boolean subDetailsReceived = false;
    /**
     * Same role for the one-time product details request.
     */
    private boolean inAppDetailsReceived = false;
    /**
     * Run on every successful setup callback while non-null; only cleanUpOnAppExit2 clears it.
     */
    private Runnable pendingRunnable;
    @Inject
    AppPreferences subscriptionPrefs;
    @Inject
    PurchaseStateStore purchaseStateStore;
    @Inject
    FunctionUtils functionUtils;
    /**
     * Static and private, so every delayed retry from launch, acknowledge, consume and reconnect
     * shares one main-looper queue, and removeCallbacksAndMessages(null) cancels all of them at
     * once.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity currentActivity;
    /**
     * Attempt counters for acknowledge, consume and launch. Each rises once per delayed retry and
     * is reset to zero when its error dialog is shown or an operation succeeds.
     */
    private int acknowledgeRetryCount = 0;
    private int consumeRetryCount = 0;
    private int launchRetryCount = 0;
    /**
     * With a maximum of 2 the caller gets the first attempt plus two delayed retries, three tries
     * in all, before a dialog appears.
     */
    private int maxLaunchRetries = 2;
    private int maxAcknowledgeRetries = 2;
    private int maxConsumeRetries = 2;
    private boolean billingSetupFinished;
    /**
     * Connection retries allowed before scheduleConnectionRetry gives up and logs the limit.
     */
    private int maxConnectionRetries = 6;
    private int connectionRetryCount;
    /**
     * Delay for the next reconnect post. It grows by 1000 ms after each post and wraps back to
     * 1500 once it passes 7000.
     */
    private long retryDelayMs = 1500;
    /**
     * True from launchPurchaseFlow2 until a consume or acknowledge succeeds or reinit runs. While
     * true, scheduleConnectionRetry keeps reconnecting even when all product details are loaded.
     */
    private boolean purchaseFlowPending;
    @Inject
    DialogHelper dialogHelper;

    private Runnable retryRunnable;
    /**
     * Each flag is set only when its query returns code 0, so a failed query repeats on the next
     * queryUserPurchases call; onPurchasesUpdated2 clears both to force a fresh fetch.
     */
    private boolean subPurchasesQueried, inAppPurchasesQueried;

    /**
     * Driven by the process lifecycle callbacks below. A disconnect while this is false does not
     * schedule a reconnect.
     */
    private boolean inForeground;

    /**
     * Injection must come first because the fields it fills are used later.
     * LifecycleRegistry.addObserver requires the main thread, so the constructor must run there.
     * Both SKU lists are filled before any billing call needs them.
     */
    public BillingClientWrapper() {
        AppClass.getComponent().inject(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        initSubSkus();
        initInAppSkus();
    }

    /**
     * Target of the delayed post in scheduleConnectionRetry. startConnection2 re-checks activity
     * liveness itself, so a retry that fires after the activity has gone does nothing.
     */
    private void retryStartConnectionDelayed() {
        Logger.info(TAG, "retryBillingSerConAfterFixedInterval post delayed" + retryDelayMs);
        startConnection2();
    }

    /**
     * Remembers the activity for dialogs and liveness checks and builds the client once. If the
     * client is already usable it queries details and purchases right away; otherwise it marks
     * itself disconnected and starts a connection, whose setup callback does the querying.
     */
    public void initBillingClient(Activity activity) {
        Logger.info(TAG, "init() start");

        currentActivity = activity;

        if (billingClient == null) {
            billingClient = BillingClient.f(appClass)
                    .b()
                    .c(this)
                    .a();
        }

        // Both checks must hold for the direct query path; if either fails, the client is handled
        // as disconnected.
        boolean isConnected = billingClient.d(); // Billing client ready
        boolean isServiceConnected = (billingClient.c() == 2);


        if (isConnected && isServiceConnected) {
            queryProductDetails();
            queryUserPurchases();
        } else {
            billingClientConnected = false;
            // Mirrors the disconnected state into the shared store, so other code sees it before
            // setup finishes.
            purchaseStateStore.setBillingConnected(false);
            startConnection2();
        }

        Logger.info(TAG, "init() end");
    }

    /**
     * Creates the list on first use and appends on every call, returning the same list.
     * reInitBillingClientVariables2 calls it only when the list is null.
     */
    public List initInAppSkus() {
        if (inAppSkus == null) {
            inAppSkus = new ArrayList<>();
        }
        inAppSkus.add("");
        return inAppSkus;
    }

    /**
     * Creates the list on first use and appends all three subscription ids on every call. The same
     * ids are requested by name in queryProductDetails.
     */
    public List initSubSkus() {

        if (subSkus == null) {
            subSkus = new ArrayList<>();
        }
        subSkus.add("subyearly");
        subSkus.add("testid");
        subSkus.add("subhalfyearly");
        return subSkus;
    }

    /**
     * Overwrites every listed SKU with the unpurchased state, discarding any state recorded
     * earlier.
     */
    private void initPurchaseStateMap(List skuList) {

        Logger.info(TAG, "initiateMaps() start");
        for (Object obj : skuList) {
            String sku = (String) obj;
            purchaseStateMap.put(sku, SkuState.SKU_STATE_UNPURCHASED);
        }

        Logger.info(TAG, "initiateMaps() end");
    }

    /**
     * Returns true only for a non-null activity that is neither destroyed nor finishing; the
     * foreground flag is logged but does not change the result.
     */
    private boolean isActivityAlive() {

        boolean isAlive = currentActivity != null && !currentActivity.isDestroyed() && !currentActivity.isFinishing();
        boolean isAckALive = isAlive && inForeground;
        Logger.info(TAG, "isAckALive :" + isAckALive);
        return isAlive;

    }

    /**
     * Subscription results go to this object's onQueryPurchasesResponse2, and one-time results go
     * to the anonymous listener. Neither flag is set here, so a second call made before a response
     * arrives sends the query again.
     */
    public void queryUserPurchases() {


        Logger.info(TAG, "getUserPurchasesAsync start()");

        if (!subPurchasesQueried) {
            billingClient.h(PurchasesQueryParams.a().b("subs").a(), this);
        } else {
            Logger.info(TAG, "already got sub user purchases");
        }

        if (!inAppPurchasesQueried) {
            billingClient.h(PurchasesQueryParams.a().b("inapp").a(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse2(BillingResult billingResult, List list) {


                    int responseCode = billingResult.getResponseCode();
                    String msg = billingResult.getDebugMessage();
                    Logger.info(TAG, "onQueryPurchasesResponse() con user purchases : res code:" + responseCode + " : msg:" + msg);

                    if (responseCode == 0) {
                        AnalyticsEvents.logBillClick("ConQueryPurResCodeOk");

                        inAppPurchasesQueried = true;

                        // A null or empty one-time list marks the free version. Otherwise the list
                        // is processed with isSubscriptionUpdate false, so processPurchases never
                        // runs its subscription-expiry branch for this query.
                        if (list == null || list.size() == 0) {
                            subscriptionPrefs.setFreeVersion(true);
                        } else {
                            processPurchases(list, false);
                        }

                    } else {
                        AnalyticsEvents.logBillClick("ErrConQueryPurResCodeNotOk");
                        Logger.info(TAG, "onQueryPurchasesResponse() con response not ok");
                    }

                }
            });
        } else {
            Logger.info(TAG, "already got consumable user purchases");
        }


        Logger.debug(TAG, "Refreshing purchases started.");
    }


    /**
     * Returns false, meaning launch may proceed, only when isBillingClientReady is true and
     * subDetailsReceived is set. Missing details trigger a refetch when connected, so a delayed
     * relaunch may find them; isBillingClientReady may also start a reconnect as a side effect.
     */
    private boolean isBillingError(String productId) {
        boolean isSubProduct = subSkus.contains(productId);


        Logger.info(TAG, "isErrorWithBillingClient() start");
        boolean isError = true;
        boolean isBillingClientConnected = false;
        if (billingClient != null) {

            isBillingClientConnected = isBillingClientReady();
            if (!isBillingClientConnected) {
                AnalyticsEvents.logBillClick("BillFlowClientNotReadyOrNotCon");
            } else {
                AnalyticsEvents.logBillClick("ErrBillFlowClientReadyCon");
            }

            boolean isReceivedSkyDetails = false;

            if (isSubProduct) {
                if (!subDetailsReceived) {
                    AnalyticsEvents.logBillClick("ErrBillFlowSkuDetNotRec");

                    isReceivedSkyDetails = false;
                } else {
                    AnalyticsEvents.logBillClick("BillFlowSkuDetRec");
                    ProductDetails product = productDetailsMap.get(productId);

                    if (product == null) {
                        AnalyticsEvents.logBillClick("BillFlowSubProdDetNotFound");
                        // Clearing the flag makes the queryProductDetails call below request
                        // subscriptions again, because this id is not in the map.
                        subDetailsReceived = false;
                        isReceivedSkyDetails = false;
                    } else {
                        AnalyticsEvents.logBillClick("BillFlowSubProdDetFound");
                        isReceivedSkyDetails = true;
                    }
                }

            } else {

                if (!inAppDetailsReceived) {
                    AnalyticsEvents.logBillClick("BillFlowSubProdDetNotFound");
                    inAppDetailsReceived = false;
                    isReceivedSkyDetails = false;
                } else {
                    AnalyticsEvents.logBillClick("BillFlowConProdDetFound");
                    isReceivedSkyDetails = true;
                }
            }

            Logger.info(TAG, "launchBillingFlow()  billing client not null & isReceivedSkyDetails: " + subDetailsReceived);


            // Refetches only when connected. If c() was not 2, isBillingClientReady has already
            // begun a reconnect whose setup callback will query the details.
            if (isBillingClientConnected && !isReceivedSkyDetails) {
                queryProductDetails();
            }

            if (isBillingClientConnected && subDetailsReceived) {
                isError = false;
            }
        }

        Logger.info(TAG, "isErrorWithBillingClient() end");
        return isError;
    }

    /**
     * Reports d() and c() == 2 together. Whenever c() is not 2, and also for a null client where
     * first stays false, it calls initBillingClient, which may build the client and start
     * connecting. The returned value reflects the state before that call.
     */
    private boolean isBillingClientReady() {
        boolean isBillingClientConnected = false;

        boolean first = false;
        boolean context = false;
        boolean isBillingClientReady = false;

        if (billingClient != null) {

            context = billingClient.d(); // Billing client ready
            first = (billingClient.c() == 2);

            isBillingClientReady = (context && first);

        }
        if (!first) {
            initBillingClient(currentActivity);
        }

        isBillingClientConnected = isBillingClientReady;

        return isBillingClientConnected;
    }

    /**
     * Example: with details missing on the first tap, isError is true, so the counter goes 0 to 1
     * and a relaunch is posted after 900 ms, then 1 to 2 with another post. On the third call the
     * error dialog appears and resets the counter to 0. The analytics branches only log; the
     * isError block decides what happens.
     */
    public void launchPurchaseFlow2(Activity activity, String productId) {


        Logger.info(TAG, "launchPurchaseFlow() start");

        currentActivity = activity;
        // Keeps scheduleConnectionRetry willing to reconnect for the length of this purchase.
        purchaseFlowPending = true;
        removeRetryCallbacks();
        boolean isError = isBillingError(productId);

        Logger.info(TAG, "isErrorWithBillingClient:" + isError);
        if (launchRetryCount == 0 && isError) {
            Logger.info(TAG, "ErrPurFlowCliNotCon");
            AnalyticsEvents.logBillClick("ErrPurFlowCliNotCon");
        } else if (launchRetryCount == maxLaunchRetries && !isError) {
            Logger.info(TAG, "SucPurFlowClientConAfterRetry");
            AnalyticsEvents.logBillClick("SucPurFlowClientConAfterRetry");
        } else if (launchRetryCount == maxLaunchRetries && isError) {
            Logger.info(TAG, "ErrPurFlowCliNotConAfRetry");
            AnalyticsEvents.logBillClick("ErrPurFlowCliNotConAfRetry");
        }

        if (isError) {
            if (launchRetryCount < maxLaunchRetries) {
                Logger.info(TAG, "ErrPurFlowClientNotCon");
                AnalyticsEvents.logBillClick("ErrPurFlowClientNotCon");
                launchRetryCount++;
                // The lambda captures activity and productId, so the retry runs against the same
                // screen and product; removeAllCallbacks or cleanup drops it.
                mainHandler.postDelayed(() -> relaunchPurchaseFlowDelayed(activity, productId), 900L);

                return;
            } else {
                AnalyticsEvents.logBillClick("launchBilFlowClientDiscontd");
                showPurchaseFlowErrorDialog(activity, productId);

                return;
            }


        } else {

            // For subscriptions, isBillingError has already confirmed that this id is in the map.
            ProductDetails productDetails = productDetailsMap.get(productId);
            boolean isSubProduct = subSkus.contains(productId);

            BillingFlowParams flowParams = null;

            Logger.info(TAG, "product details");

            // The subscription item adds a value taken from the first element of
            // productDetails.d(), so that list must be non-empty.
            if (isSubProduct) {
                flowParams = BillingFlowParams.a()
                        .b(ListHelper.Y(
                                BillingFlowParams.ProductItem.a()
                                        .c(productDetails)
                                        .b(productDetails.d().get(0).a())
                                        .a()
                        ))
                        .a();
            } else {
                flowParams = BillingFlowParams.a()
                        .b(ListHelper.Y(
                                BillingFlowParams.ProductItem.a()
                                        .c(productDetails)
                                        .a()
                        ))
                        .a();
            }


            // Returns a result at once. The purchase outcome comes later through
            // onPurchasesUpdated2, which clears the launched flag unless the outcome is a success
            // with a list.
            BillingResult result = billingClient.e(activity, flowParams);

            Logger.info(TAG, "billing result code :" + result.getResponseCode() + " billing result message:" + result.getDebugMessage());

            if (result.getResponseCode() == 0) {
                AnalyticsEvents.logBillClick("SucPurFlowResultOk");
                launchRetryCount = 0;
                // Marks the flow as launched for other code that reads the store.
                purchaseStateStore.setPurchaseFlowLaunched(true);
            } else {

                AnalyticsEvents.logBillClick("ErrPurFlowResultNotOk");
                // A failed launch result retries immediately, not delayed, and only while the
                // counter is 0. Example: first result fails, the counter becomes 1 and the flow
                // reruns; a second failure shows the dialog, which resets the counter to 0.
                if (launchRetryCount < 1) {
                    launchRetryCount++;
                    AnalyticsEvents.logBillClick("ElaunchPurRetry");
                    launchPurchaseFlow2(activity, productId);
                } else {
                    showPurchaseFlowErrorDialog(activity, productId);
                }

            }

        }
        Logger.info(TAG, "launchPurchaseFlow() end");
    }

    /**
     * Posted by launchPurchaseFlow2 after 900 ms; it reruns the whole check, so a reconnect that
     * finished during the wait is picked up.
     */
    private void relaunchPurchaseFlowDelayed(Activity activity, String productId) {
        Logger.info(TAG, "handler post delayed:");
        launchPurchaseFlow2(activity, productId);
    }


    /**
     * Subscription purchase query callback. It passes isSubscriptionUpdate true, so an empty list
     * here counts as the subscription having lapsed. A non-zero code leaves subPurchasesQueried
     * false, and the next query tries again.
     */
    @Override
    public void onQueryPurchasesResponse2(BillingResult billingResult, List list) {
        Logger.info(TAG, "onQueryPurchasesResponse() start");

        int responseCode = billingResult.getResponseCode();
        String msg = billingResult.getDebugMessage();
        Logger.info(TAG, "onQueryPurchasesResponse() sub user purchases: res code:" + responseCode + " : msg:" + msg);

        if (responseCode == 0) {
            AnalyticsEvents.logBillClick("SubQueryPurResCodeOk");
            subPurchasesQueried = true;
            processPurchases(list, true);
            Logger.info(TAG, "onQueryPurchasesResponse() end");
        } else {
            AnalyticsEvents.logBillClick("ErrSubQueryPurResCodeNotOk");
            Logger.info(TAG, "onQueryPurchasesResponse() sub response not ok");
        }

        Logger.info(TAG, "onQueryPurchasesResponse() end");

    }


    /**
     * Only purchases in the purchased state with a valid signature are acted on. An unacknowledged
     * subscription gets its state updated and is acknowledged; an unacknowledged one-time purchase
     * is consumed. An acknowledged subscription sets subPurchased; an acknowledged one-time
     * purchase is applied through processConsumablePurchase.
     */
    private void processPurchases(List purchasesList, boolean isSubscriptionUpdate) {

        Set<String> validProPur = new HashSet<>();
        if (purchasesList != null && purchasesList.size() > 0) {
            for (Object purObj : purchasesList) {
                Purchase purchase = (Purchase) purObj;
                // Stays true when none of the purchase's ids are known, so such a purchase takes
                // the subscription path.
                boolean isSubPurchase = true;

                for (Object skuObj : purchase.getProducts()) {
                    String sku = (String) skuObj;

                    if (!subSkus.contains(sku) && !inAppSkus.contains(sku)) {
                        Logger.error(TAG, "Unknown SKU " + sku + ". Check to make sure SKU matches SKUS in the Play developer console.");

                    } else {
                        // With several known ids on one purchase, the last one decides the path.
                        isSubPurchase = !inAppSkus.contains(sku);
                        validProPur.add(sku);
                    }
                }


                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                } else if (!isSignatureValid(purchase)) {
                    AnalyticsEvents.logBillClick("ErrPurSigNotValid");
                    Logger.error(TAG, "Invalid signature on purchase. Check to make sure " +
                            "your public key is correct.");
                    continue;
                }

                AnalyticsEvents.logBillClick("SucPurSigValid");

                // isAcknowledged serves as the already-handled test for both kinds;
                // consumePurchase uses the same check.
                boolean alreadyPurchased = purchase.isAcknowledged();

                if (!alreadyPurchased) {

                    if (isSubPurchase) {
                        updatePurchaseStates(purchase);
                        acknowledgePurchase2(purchase);
                    } else {
                        consumePurchase(purchase);
                    }

                } else {
                    if (isSubPurchase) {
                        Logger.info(TAG, "Sub purchase & acknowledged");
                        subscriptionPrefs.setSubPurchased(true);
                    } else {
                        processConsumablePurchase(purchase);
                    }
                }


            }

        } else {
            Logger.debug(TAG, "Empty purchase list.");

            // Callers other than the subscription query pass false, so an empty list from them
            // leaves the subscription flag untouched.
            if (!isSubscriptionUpdate) {
                return;
            }
            // Read before overwriting, so the expiry events fire only when the flag changes from
            // true to false.
            boolean isPreviouslySubscribed = subscriptionPrefs.isSubPurchased();
            subscriptionPrefs.setSubPurchased(false);
            if (isPreviouslySubscribed) {

                FunctionUtils.logEvent("subExpAdBanAds");

                AnalyticsEvents.logBillClick("SubsExpired");
            }
            Logger.debug(TAG, "Empty purchase list.");

        }
    }

    /**
     * Skips a purchase that is already acknowledged. When the client is not ready it retries after
     * 900 ms up to maxConsumeRetries times and then shows the failure dialog. A successful consume
     * clears purchaseFlowPending and applies the product through processConsumablePurchase.
     */
    public void consumePurchase(Purchase purchase) {

        if (purchase.isAcknowledged()) {
            AnalyticsEvents.logBillClick("PurAlreadyConsumed");
            Logger.info(TAG, "already consumed");
            return;
        }


        // May start a reconnect as a side effect, so a later delayed retry can find the client
        // ready.
        boolean isBillingClientConnected = isBillingClientReady();


        if (consumeRetryCount == 0 && !isBillingClientConnected) {
            AnalyticsEvents.logBillClick("ErrConsLifeCliNotCon");
        }
        if (consumeRetryCount == maxConsumeRetries && isBillingClientConnected) {
            AnalyticsEvents.logBillClick("SucConsLifeCliConAfterRetry");
        } else if (consumeRetryCount == maxConsumeRetries && !isBillingClientConnected) {
            AnalyticsEvents.logBillClick("ErrConsLifeCliNotConAfRetry");
        }


        if (!isBillingClientConnected) {
            if (consumeRetryCount < maxConsumeRetries) {
                consumeRetryCount++;
                // The posted retry holds this purchase until it runs; removeAllCallbacks or
                // cleanUpOnAppExit2 cancels it.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        consumePurchase(purchase);
                    }
                }, 900L);
            } else {
                showConsumeFailedDialog(purchase);
            }
            return;
        }

        String token = purchase.getPurchaseToken();
        Logger.info(TAG, "purchase token: " + token);


        // Built from the purchase token; the listener identifies the purchase through its captured
        // variable rather than the returned token.
        ConsumeParams consumeParams = ConsumeParams.b().b(token).a();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                if (billingResult.getResponseCode() == 0) {
                    Logger.info(TAG, "consume purchase success");
                    AnalyticsEvents.logBillClick("ConConsumePurResCodeOk");

                    purchaseFlowPending = false;

                    processConsumablePurchase(purchase);
                } else {
                    showConsumeFailedDialog(purchase);
                    AnalyticsEvents.logBillClick("ErrConConsumePurResCodeNotOk");
                    Logger.info(TAG, "consume purchase failed");
                }
            }
        };

        // Asynchronous; the listener above receives the outcome later.
        billingClient.b(consumeParams, listener);

    }

    /**
     * Resets the per-session flags and the launch, consume and acknowledge counters, so the next
     * session queries everything again. connectionRetryCount and retryDelayMs keep their values
     * here; resetCounters clears the count.
     */
    public void cleanUpOnAppExit2() {
        Logger.info(TAG, "cleanUpOnAppExit() start");


        pendingRunnable = null;

        launchRetryCount = 0;
        consumeRetryCount = 0;


        billingSetupFinished = false;
        subDetailsReceived = false;
        inAppDetailsReceived = false;
        inAppPurchasesQueried = false;
        subPurchasesQueried = false;
        acknowledgeRetryCount = 0;

        if (mainHandler != null) {
            // Cancels every pending retry post on the shared handler, whichever operation
            // scheduled it.
            mainHandler.removeCallbacksAndMessages(null);
        }

        Logger.info(TAG, "cleanUpOnAppExit() end");
    }

    /**
     * Maps the purchase's state to a SkuState for each seeded SKU. processPurchases calls it
     * before acknowledging, so an unacknowledged purchase first records SKU_STATE_PURCHASED;
     * onAcknowledgeResult calls it again after success.
     */
    private void updatePurchaseStates(Purchase purchase) {

        if (purchase == null || purchase.getProducts() == null) {
            return;
        }
        for (Object skuObj : purchase.getProducts()) {
            String sku = (String) skuObj;

            if (!purchaseStateMap.containsKey(sku)) {
                Logger.error(TAG, "Unknown SKU " + sku + ". Check to make sure SKU matches SKUS in the Play developer console.");
            } else {
                switch (purchase.getPurchaseState()) {
                    case Purchase.PurchaseState.PURCHASED:
                        if (purchase.isAcknowledged()) {
                            purchaseStateMap.put(sku, SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED);
                        } else {
                            purchaseStateMap.put(sku, SkuState.SKU_STATE_PURCHASED);
                        }
                        break;
                    case Purchase.PurchaseState.PENDING:
                        purchaseStateMap.put(sku, SkuState.SKU_STATE_PENDING);
                        break;
                    case Purchase.PurchaseState.UNSPECIFIED_STATE:
                        purchaseStateMap.put(sku, SkuState.SKU_STATE_UNPURCHASED);
                        break;
                    default:
                        Logger.error(TAG, "Purchase in unknown state: " + purchase.getPurchaseState());
                }
            }
        }
    }

    /**
     * Delegates to SignatureVerifier with the a() and f() values of the purchase. A false result
     * makes processPurchases skip the purchase.
     */
    private boolean isSignatureValid(Purchase purchase) {
        boolean isValid = SignatureVerifier.verifyPurchase(purchase.a(), purchase.f());
        Log.i(TAG, "isSignatureValid return :" + isValid);
        return isValid;
    }


    /**
     * Sends one request for the three subscription ids and a separate request for the one-time
     * product. A flag is set only on a successful response, so a failed request repeats on the
     * next call. Both responses add to productDetailsMap keyed by id.
     */
    private void queryProductDetails() {
        Logger.info(TAG, "queryProductDetailsAvlForPurchase() start");


        if (!subDetailsReceived) {
            ProductDetailsParams param = ProductDetailsParams.a().b(ListHelper.a0(
                    ProductDetailsParams.Product.a()
                            .b("subyearly")
                            .c("subs")
                            .a(),
                    ProductDetailsParams.Product.a()
                            .b("subhalfyearly")
                            .c("subs")
                            .a(),
                    ProductDetailsParams.Product.a()
                            .b("testid")
                            .c("subs")
                            .a()
            )).a();


            billingClient.g(param, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(BillingResult billingResult, List list) {
                    Logger.info(TAG, "details");
                    int responseCode = billingResult.getResponseCode();
                    String msg = billingResult.getDebugMessage();
                    Logger.info(TAG, "sub product avl for purchase : res code:" + responseCode + " : msg:" + msg);

                    if (responseCode == 0) {
                        AnalyticsEvents.logBillClick("SubProductDetailResOk");
                        subDetailsReceived = true;
                        String id;

                        // Each returned entry replaces any earlier entry with the same id, so a
                        // repeat fetch refreshes the map instead of duplicating it.
                        for (Object obj : list) {
                            ProductDetails details = (ProductDetails) obj;
                            Logger.info(TAG, "id:" + details.b());
                            id = details.b();

                            productDetailsMap.put(id, details);

                        }

                    } else {
                        AnalyticsEvents.logBillClick("ErrSubProductDetailResNotOk");
                        Logger.info(TAG, "onProductDetailsResponse() sub response not ok");
                    }

                }
            });
        } else {
            Logger.info(TAG, "Already received subscription product details");
        }

        // Mirrors the subscription branch for the one-time product, with its own flag and
        // analytics names.
        if (!inAppDetailsReceived) {

            if (TextUtils.isEmpty("")) {
                inAppDetailsReceived = true;
                return;
            }

            ProductDetailsParams param = ProductDetailsParams.a().b(ListHelper.Y(
                    ProductDetailsParams.Product.a()
                            .b("")
                            .c("inapp")
                            .a()
            )).a();


            billingClient.g(param, new ProductDetailsResponseListener() {
                @Override
                public void onProductDetailsResponse(BillingResult billingResult, List list) {
                    Logger.info(TAG, "details");
                    int responseCode = billingResult.getResponseCode();
                    String msg = billingResult.getDebugMessage();
                    Logger.info(TAG, "con product avl for purchase : res code:" + responseCode + " : msg:" + msg);

                    if (responseCode == 0) {
                        AnalyticsEvents.logBillClick("ConProductDetailResOk");
                        inAppDetailsReceived = true;
                        String id;

                        for (Object obj : list) {
                            ProductDetails details = (ProductDetails) obj;
                            Logger.info(TAG, "id:" + details.b());
                            id = details.b();

                            productDetailsMap.put(id, details);

                        }

                    } else {
                        AnalyticsEvents.logBillClick("ErrConProductDetailResNotOk");
                        Logger.info(TAG, "onProductDetailsResponse() con response not ok");
                    }

                }
            });
        } else {
            Logger.info(TAG, "Already received consumable product details");
        }

        Logger.info(TAG, "queryProductDetailsAvlForPurchase() end");
    }

    /**
     * Grants the entitlement for a consumed or already-owned one-time purchase. A matching product
     * id clears the free-version flag, and other ids are ignored.
     */
    private void processConsumablePurchase(Purchase purchase) {
        if (purchase == null) {
            return;
        }

        List list = purchase.getProducts();

        if (list == null) {
            return;
        }

        for (Object obj : list) {
            String sku = (String) obj;


            switch (sku) {
                case "":
                    subscriptionPrefs.setFreeVersion(false);
                    break;
            }
        }
    }

    /**
     * Called from the acknowledge dialog's Retry. showAcknowledgeFailedDialog has already reset
     * the counter, so the retry starts with the full budget.
     */
    private void retryAcknowledge(Purchase purchase) {
        AnalyticsEvents.logBillClick("ErrDiaAckSubFailRetry");
        acknowledgePurchase2(purchase);
    }

    /**
     * Called from the consume dialog's Retry. showConsumeFailedDialog has already reset
     * consumeRetryCount to zero.
     */
    private void retryConsume(Purchase purchase) {
        AnalyticsEvents.logDiaBtn("ConConsumeFailedRetry");

        consumePurchase(purchase);
    }

    /**
     * Static so dialog callbacks can use it without an instance; it opens the email dialog with
     * the app's contact header string.
     */
    public static void contactSupport(Activity activity) {

        AnalyticsEvents.logBillClick("EDiaLaunchBillFlowContact");

        EmailDialog emailDialog = new EmailDialog(activity);

        emailDialog.show(activity.getString(R.string.contact_email_header));

    }

    /**
     * Reached from the launch error dialog after a toast and delay. showPurchaseFlowErrorDialog
     * has zeroed launchRetryCount, so the automatic retries apply again.
     */
    private void retryLaunchBillingFlow(Activity activity, String productId) {
        AnalyticsEvents.logBillClick("EDiaLaunchBillingFlowRetry");

        launchPurchaseFlow2(activity, productId);

    }

    /**
     * Code 0 with a list clears both queried flags, so the next queryUserPurchases fetches fresh
     * results, then processes the list and returns early, leaving the launched flag set. Every
     * other path, including code 0 with a null list, falls through and clears the launched flag.
     */
    @Override
    public void onPurchasesUpdated2(BillingResult billingResult, List list) {

        Logger.info(TAG, "onPurchaseUpdated() start");

        int responseCode = billingResult.getResponseCode();
        String msg = billingResult.getDebugMessage();

        Logger.info(TAG, "onPurchasesUpdated()  response code : " + responseCode + " debugMessage : " + msg);
        switch (responseCode) {
            case 0:
                AnalyticsEvents.logBillClick("OnPurUpdateResOk");


                if (list == null) {
                    Logger.debug(TAG, "Null Purchase List Returned from OK response!");
                    break;
                }


                // Chained assignment clears both flags in one statement.
                subPurchasesQueried = inAppPurchasesQueried = false;

                processPurchases(list, false);

                return;

            case 1:
                Logger.info(TAG, "onPurchasesUpdated: User canceled the purchase");
                AnalyticsEvents.logBillClick("OnPurUpdateResUserCancel");

                break;

            case 7:
                AnalyticsEvents.logBillClick("OnPurUpdateResAlrOwn");
                Logger.info(TAG, "onPurchasesUpdated: The user already owns this item");
                break;

            case 5:
                AnalyticsEvents.logBillClick("EOnPurUpdateDevErr");
                Logger.error(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys.");

                break;

            default:
                Logger.debug(TAG, "BillingResult [" + billingResult.getResponseCode() + "]: " + billingResult.getDebugMessage());


        }
        purchaseStateStore.setPurchaseFlowLaunched(false);


    }

    /**
     * Reconnects only while in the foreground. A background disconnect waits until
     * initBillingClient or isBillingClientReady next starts a connection.
     */
    @Override
    public void onBillingServiceDisconnected2() {

        Logger.info(TAG, "onBillingServiceDisconnected() start");
        billingClientConnected = false;

        if (inForeground) {
            scheduleConnectionRetry();
        } else {
            Logger.info(TAG, "app is in background dont reconnect");
        }

        Logger.info(TAG, "onBillingServiceDisconnected() end");
    }

    /**
     * On code 0 it logs the first success once per session, runs pendingRunnable, marks the client
     * connected and queries details and purchases. Code 5 stops without retrying, and any other
     * failure schedules a delayed reconnect.
     */
    @Override
    public void onBillingSetupFinished2(BillingResult billingResult) {
        Logger.info(TAG, "onBillingSetupFinished() start");

        int responseCode = billingResult.getResponseCode();
        Logger.debug(TAG, "onBillingSetupFinished(): " + responseCode + " " + billingResult.getDebugMessage());

        switch (responseCode) {
            case 0:

                if (!billingSetupFinished) {
                    billingSetupFinished = true;
                    AnalyticsEvents.logBillClick("BillSetupFinOk");
                }

                // pendingRunnable is not cleared after running, so it runs again on every later
                // successful setup until cleanUpOnAppExit2 nulls it.
                if (pendingRunnable != null) {
                    pendingRunnable.run();
                }


                billingClientConnected = true;


                queryProductDetails();
                queryUserPurchases();
                break;
            default:
                AnalyticsEvents.logBillClick("BillSetupFinNotOk");

                // 5: developer error, retrying will not help
                if (responseCode == 5) {
                    AnalyticsEvents.logBillClick("ErrSetupFinDevError");
                    return;
                }

                scheduleConnectionRetry();
                break;
        }


        Logger.info(TAG, "onBillingSetupFinished() end");

    }

    /**
     * Synchronized so concurrent disconnect and setup-failure callbacks cannot both read and bump
     * the counter and delay at once. It reconnects only while the activity is alive and something
     * is still missing or a purchase is pending.
     */
    private synchronized void scheduleConnectionRetry() {

        Logger.info(TAG, "retryBillingSerConAfterFixedInterval() start");

        if (isActivityAlive()) {

            // Once both detail sets are loaded and no flow is pending, nothing here needs a
            // connection, so retrying stops.
            if (!inAppDetailsReceived || !subDetailsReceived || purchaseFlowPending) {
                // Incremented before the check, so at most six posts occur. Only resetCounters
                // sets it back to zero, so the limit spans the session unless that is called.
                connectionRetryCount++;
                // With the defaults, the six retries wait 1500, 2500, 3500, 4500, 5500 and 6500
                // ms, and the delay then becomes 7500. After a resetCounters call, the next post
                // uses 7500 and then wraps to 1500.
                if (connectionRetryCount <= maxConnectionRetries) {


                    if (retryRunnable == null) {
                        retryRunnable = new Runnable() {
                            @Override
                            public void run() {
                                Logger.info(TAG, "retryBillingSerConAfterFixedInterval post delayed" + retryDelayMs);
                                startConnection2();
                            }
                        };
                    }
                    // Posts with the current delay before growing it, so the first retry waits
                    // exactly the initial 1500 ms.
                    mainHandler.postDelayed(() -> retryStartConnectionDelayed(), retryDelayMs);
                    // grow the delay by a second per retry, start over above 7 seconds
                    if (retryDelayMs <= 7000) {
                        retryDelayMs = retryDelayMs + 1000;
                    } else {
                        retryDelayMs = 1500;
                    }
                } else {
                    AnalyticsEvents.logBillClick("RetryBilConLimitExceed");
                    Logger.info(TAG, "retry limit exceeded");
                    return;
                }

            } else {
                Logger.info(TAG, "already received details no need to reconnect");
                return;
            }

        } else {

            // With no live activity it cancels every pending post on the shared handler, including
            // queued launch, acknowledge and consume retries.
            removeAllCallbacks();

            Logger.info(TAG, " not alive");
            return;
        }
        Logger.info(TAG, "retryBillingSerConAfterFixedInterval() end");
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        AppLifecycleObserver.super.onCreate(owner);
    }

    /**
     * Driven by ProcessLifecycleOwner, so this marks the app as a whole visible, not any single
     * activity.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        AppLifecycleObserver.super.onStart(owner);
        inForeground = true;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        AppLifecycleObserver.super.onResume(owner);
        inForeground = true;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        AppLifecycleObserver.super.onPause(owner);
    }

    /**
     * Clearing the flag stops onBillingServiceDisconnected2 from scheduling reconnects while the
     * app is in the background.
     */
    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        AppLifecycleObserver.super.onStop(owner);
         inForeground = false;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        AppLifecycleObserver.super.onDestroy(owner);
    }

    /**
     * Lets callers set the flag directly; the next lifecycle event overwrites it.
     */
    public void setInForeground(boolean inForeground) {
        this.inForeground = inForeground;
    }

    /**
     * Does nothing without a live activity. Otherwise it starts a new connection with this object
     * as listener, whose setup and disconnect callbacks take it from there.
     */
    private void startConnection2() {

        Logger.info(TAG, "startConnection() start");

        if (!isActivityAlive()) {
            Logger.info(TAG, " not alive");
            return;
        }


        Logger.info(TAG, "startConnection() start");
        Logger.info(TAG, " billing client not connected ");

        Logger.info(TAG, " billing client not connected ");
        int currentState = billingClient.c();

        Logger.info(TAG, "state:" + currentState);

        boolean isConnecting = (currentState == 1);
        boolean isConnected = (currentState == 2);

        Logger.info(TAG, "isConnecting :" + isConnecting + " : isConnected:" + isConnected);

        // The expression is false only when c() returns 2, so any other state starts a connection,
        // and the query branch runs exactly when c() is 2.
        boolean startConnection = !isConnecting && !isConnected || isConnecting || !isConnected;

        if (startConnection) {

            // Drops queued reconnect work tied to retryRunnable before starting a connection
            // directly.
            removeRetryCallbacks();
            billingClient.i(this);
        } else if (isConnected) {
            queryProductDetails();
            queryUserPurchases();
            Logger.info(TAG, "start connection in progress or connected");
        }


        Logger.info(TAG, "startConnection() end");
    }

    /**
     * Does anything only once scheduleConnectionRetry has created retryRunnable.
     */
    private void removeRetryCallbacks() {

        if (mainHandler != null) {
            if (retryRunnable != null)
                mainHandler.removeCallbacksAndMessages(retryRunnable);
        }
    }

    /**
     * Clears every pending post on the shared handler, whichever operation queued it.
     */
    private void removeAllCallbacks() {

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Public so a caller can restore the full retry budgets, including the connection limit that
     * cleanUpOnAppExit2 leaves alone; retryDelayMs keeps its value.
     */
    public void resetCounters() {
        consumeRetryCount = launchRetryCount = acknowledgeRetryCount = connectionRetryCount = 0;
    }

    /**
     * Resets the launch counter so the dialog's Retry gets the full automatic budget. It calls
     * initBillingClient first so a reconnect is already under way while the dialog is shown.
     */
    private void showPurchaseFlowErrorDialog(Activity activity, String productId) {
        launchRetryCount = 0;

        Logger.info(TAG, "showDialogErrorPurchaseFlow() start");

        initBillingClient(activity);

        AnalyticsEvents.logBillClick("EDiaShwnErrLaunchBillFlow");
        dialogHelper.showThreeButtonDialog(activity, R.string.error, R.string.inapp_pur_clint_err,
                R.string.retry, () -> retryLaunchAfterToast(activity, productId), R.string.contact_us, () -> contactSupport(activity), R.string.cancel, () -> dismissDialog());


        Logger.info(TAG, "showDialogErrorPurchaseFlow() end");
    }

    /**
     * The Toast explains the wait. new Handler() binds to the calling thread's Looper, and because
     * this is a different Handler than mainHandler, cleanup on mainHandler does not cancel this
     * post.
     */
    private void retryLaunchAfterToast(Activity activity, String productId) {

        Toast.makeText(activity, R.string.inAppRetryToast, Toast.LENGTH_LONG).show();
        new Handler().postDelayed(() -> retryLaunchBillingFlow(activity, productId), 900);

    }


    public static void dismissDialog() {
    }


    /**
     * Skips a purchase that is already acknowledged. When the client is not ready it retries after
     * 900 ms up to maxAcknowledgeRetries times, then shows the failure dialog. The acknowledge
     * call is asynchronous and reports to onAcknowledgeResult.
     */
    private void acknowledgePurchase2(Purchase purchase) {
        if (null != purchase) {
            if (purchase.isAcknowledged()) {
                Logger.info(TAG, "already isAcknowledged");
                return;
            } else {
                Logger.info(TAG, "need to acknowledge");
            }
        }
        // May start a reconnect as a side effect, so a delayed retry can find the client ready.
        boolean isBillingClientConnected = isBillingClientReady();


        if (acknowledgeRetryCount == 0 && !isBillingClientConnected) {
            AnalyticsEvents.logBillClick("ErrAckSubCliNotCon");
        } else if (acknowledgeRetryCount == maxAcknowledgeRetries && isBillingClientConnected) {
            AnalyticsEvents.logBillClick("SucAckSubCliConAfterRetry");
        } else if (acknowledgeRetryCount == maxAcknowledgeRetries && !isBillingClientConnected) {
            AnalyticsEvents.logBillClick("ErrAckSubCliNotConAfRetry");
        }


        if (!isBillingClientConnected) {
            if (acknowledgeRetryCount < maxAcknowledgeRetries) {
                acknowledgeRetryCount++;
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        acknowledgePurchase2(purchase);
                    }
                }, 900L);
            } else {
                showAcknowledgeFailedDialog(purchase);
            }
            return;
        }


        AcknowledgeParams acknowledgeParams =
                AcknowledgeParams.b().b(purchase.getPurchaseToken()).a();
        billingClient.a(acknowledgeParams, billingResult -> {
            onAcknowledgeResult(purchase, billingResult);
        });


    }

    /**
     * Success resets the counter, records the new state, clears purchaseFlowPending and tells the
     * store which products were acknowledged. On failure it starts a reconnect if the client is
     * marked disconnected, retries immediately only when marked connected and within budget, and
     * otherwise shows the dialog.
     */
    private void onAcknowledgeResult(Purchase purchase, BillingResult billingResult) {
        int ackPurResCode = billingResult.getResponseCode();
        Logger.info(TAG, "acknowledgePurchase() ackPurResCode :" + ackPurResCode);
        if (ackPurResCode == 0) {

            acknowledgeRetryCount = 0;
            AnalyticsEvents.logBillClick("SubPurAckResCodeOk");


            updatePurchaseStates(purchase);
            purchaseFlowPending = false;
            purchaseStateStore.onPurchaseAcknowledged(purchase.getProducts());

        } else {
            AnalyticsEvents.logBillClick("ErrSubPurAckResCodeNotOk");
            // Example: with billingClientConnected false, initBillingClient starts reconnecting,
            // but the check below also fails, so the dialog appears at once instead of a retry.
            if (!billingClientConnected) {
                AnalyticsEvents.logBillClick("ErrSubPurAckResCodeCliNotCon");
                initBillingClient(currentActivity);
            }
            if (acknowledgeRetryCount < maxAcknowledgeRetries && billingClientConnected) {
                acknowledgeRetryCount++;
                acknowledgePurchase2(purchase);
            } else {
                // retry failed
                showAcknowledgeFailedDialog(purchase);

            }


        }
    }

    /**
     * Resets the counter so the dialog's Retry starts fresh. It shows the dialog on
     * currentActivity, the last activity passed to initBillingClient or launchPurchaseFlow2.
     */
    private void showAcknowledgeFailedDialog(Purchase purchase) {
        AnalyticsEvents.logDiaShown("AckSubFail");
        AnalyticsEvents.logBillClick("DiaShownAckSubFail");
        acknowledgeRetryCount = 0;
        dialogHelper.showTwoButtonDialog(
                currentActivity,
                R.string.error,
                R.string.failToAckPur,
                R.string.retry,
                () -> retryAcknowledge(purchase),
                R.string.cancel, () -> onAcknowledgeCancel());

    }

    /**
     * Unlike the acknowledge dialog, Cancel goes in the first button slot and Retry in the second.
     */
    private void showConsumeFailedDialog(Purchase purchase) {
        consumeRetryCount = 0;
        AnalyticsEvents.logDiaShown("ConConsumeFailed");
        AnalyticsEvents.logBillClick("DiaShownConConsumeFailed");
        dialogHelper.showTwoButtonDialog(
                currentActivity,
                R.string.error,
                R.string.failConConsumePurMsg,
                R.string.cancel,
                () -> onConsumeFailedCancel(),
                R.string.retry,
                () -> retryConsume(purchase));

    }

    /**
     * Static and logs an analytics event only; the purchase stays unconsumed until a later query
     * processes it again.
     */
    public static void onConsumeFailedCancel() {

        AnalyticsEvents.logDiaBtn("ConConsumeFailedCancel");


    }

    /**
     * Logs only; the purchase stays unacknowledged and will be met again by the next purchase
     * query.
     */
    public static void onAcknowledgeCancel() {
        AnalyticsEvents.logBillClick("ErrDiaAckSubFailCancel");
    }

    /**
     * Prepares for a fresh session: creates the SKU lists if they are missing, seeds
     * purchaseStateMap with every SKU as unpurchased, and clears the connection, details and query
     * flags. Seeding must happen before updatePurchaseStates runs, or every SKU is logged as
     * unknown and skipped.
     */
    public void reInitBillingClientVariables2() {
        Logger.info(TAG, "reInitBillingClientVariables() start");
        if (inAppSkus == null) {
            initInAppSkus();
        }
        if (subSkus == null) {
            initSubSkus();
        }

        purchaseFlowPending = false;

        initPurchaseStateMap(inAppSkus);
        initPurchaseStateMap(subSkus);

        billingClientConnected = false;
        inAppDetailsReceived = false;
        subDetailsReceived = false;
        subPurchasesQueried = false;
        inAppPurchasesQueried = false;

        Logger.info(TAG, "reInitBillingClientVariables() end");
    }
}
