package app.clicklisteners;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.os.BundleKt;

import b4.f0_2;

import background.BillingReconnectTask;

import app.base.coroutines.BaseViewModel;

import obvetro.RemoveBackgroundViewModel;
import obvetro.UndoRedoState;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import databinding.RemoveBackgroundBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.model.BillingPlan;

import org.json.JSONObject;

import app.premium.SubscriptionAdapter;

import ixvelio.app.valvotec.error.PurchaseFailedException;
import ixvelio.app.valvotec.repository.SubscriptionRepository;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/**
 * One click listener shared by several screens; the type picks the branch and fixes which class
 * the receiver must be, so a mismatched pair fails with a ClassCastException on click.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final int type;
    public final Object receiver;

    public PurchaseClickListener(Object obj, int i) {
        this.type = i;
        this.receiver = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.receiver;
        // Type 0 expects a SavedPopupDialog, type 1 a PremiumPlanActivity, and any other value a
        // RemoveBackgroundMainEditorFragment.
        switch (i) {
            case 0: {
                SavedPopupDialog savedPopupDialog = (SavedPopupDialog) obj;
                int ignored = SavedPopupDialog.FLAG_NONE;
                Intrinsics.checkNotNullParameter(savedPopupDialog, "this$0");
                Function0<Unit> onHomeClick = savedPopupDialog.onHomeClick;
                // A dialog with no home callback set ignores the click.
                if (onHomeClick != null) {
                    onHomeClick.invoke();
                    return;
                }
                return;
            }
            case 1: {
                PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) obj;
                int ignored = PremiumPlanActivity.NO_POSITION;
                Intrinsics.checkNotNullParameter(premiumPlanActivity, "this$0");
                SubscriptionAdapter subscriptionAdapter = premiumPlanActivity.planAdapter;
                // An adapter not yet assigned throws rather than returning, so this click must not
                // be wired before the plan list is set up.
                if (subscriptionAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                BillingPlan billingPlan = subscriptionAdapter.selectedProduct;
                // With no plan selected the click does nothing and logs no event.
                if (billingPlan != null) {
                    String productId = billingPlan.productId();
                    Bundle bundle = new Bundle();
                    bundle.putAll(BundleKt.bundleOf(new Pair<>("product_id", productId)));
                    qa.a_2.a().a.b(null, "PREMIUM_PLAN_CLICK_SUBSCRIBE", bundle, false);
                    BaseViewModel viewModel = premiumPlanActivity.getViewModel();
                    viewModel.getClass();
                    String purchasingProductId = billingPlan.productId();
                    Bundle purchasingBundle = new Bundle();
                    purchasingBundle.putAll(BundleKt.bundleOf(new Pair<>("product_id", purchasingProductId)));
                    // Two events are logged per click, the click and the purchase attempt, both
                    // carrying the same product id.
                    qa.a_2.a().a.b(null, "PREMIUM_PLAN_PURCHASING", purchasingBundle, false);
                    b4.k_2 productDetails = billingPlan.product;
                    b4.i_2 params;
                    // Product details take priority; the SKU path is used only when the plan has
                    // no product details.
                    if (productDetails != null) {
                        b4.i_2.a_2 paramsBuilder = new b4.i_2.a_2();
                        b4.i_2.b_2.a_2 productParamsBuilder = new b4.i_2.b_2.a_2();
                        productParamsBuilder.a = productDetails;
                        if (productDetails.a() != null) {
                            productDetails.a().getClass();
                            productParamsBuilder.b = productDetails.a().d;
                        }
                        // A missing selected offer becomes an empty token, replacing any token
                        // copied from the product details above.
                        b4.k_2.d_2 value = (b4.k_2.d_2) billingPlan.selectedOffer.getValue();
                        String offerToken = value != null ? value.a : null;
                        if (offerToken == null) {
                            offerToken = "";
                        }
                        productParamsBuilder.b = offerToken;
                        // Cannot fire here since the field was just set, but it keeps the
                        // builder's required-field rule explicit.
                        if (productParamsBuilder.a == null) {
                            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                        }
                        paramsBuilder.a = new ArrayList(a2.i0_2.n(new b4.i_2.b_2(productParamsBuilder)));
                        params = paramsBuilder.a();
                    } else {
                        SkuDetails skuDetails = billingPlan.sku;
                        // A plan with neither product details nor a SKU returns quietly, with no
                        // failure event logged.
                        if (skuDetails == null) {
                            return;
                        }
                        b4.i_2.a_2 paramsBuilder = new b4.i_2.a_2();
                        ArrayList skuList = new ArrayList();
                        skuList.add(skuDetails);
                        paramsBuilder.b = skuList;
                        params = paramsBuilder.a();
                    }
                    SubscriptionRepository subscriptionRepository = viewModel.subscriptionRepository;
                    subscriptionRepository.getClass();
                    b4.j_2 billingResult;
                    // When disconnected, a reconnect is started in the background and this attempt
                    // fails with code -1; the user must click again once the client is ready.
                    if (!subscriptionRepository.isConnected()) {
                        Exception exc = new Exception("launchBillingFlow: BillingClient is not ready");
                        xj.a_2.a_3 logger = xj.a_2.a;
                        logger.j("LogService");
                        logger.e(exc, "launchBillingFlow");
                        BillingReconnectTask reconnectTask = new BillingReconnectTask(subscriptionRepository, null);
                        kotlinx.coroutines.h.g(subscriptionRepository.scope, null, 0, reconnectTask, 3);
                        billingResult = new b4.j_2();
                        billingResult.a = -1;
                        billingResult.b = "BillingClient is not ready";
                    } else {
                        b4.c_2 billingClient = subscriptionRepository.billingClient;
                        Intrinsics.checkNotNull(billingClient);
                        billingResult = f0_2.l;
                        boolean hasExtraParams = true;
                        // Every rejection below records its result through y before falling
                        // through to the shared failure handling after this block.
                        if (!billingClient.w()) {
                            billingClient.y(billingResult);
                        } else {
                            ArrayList skuDetailsList = new ArrayList();
                            skuDetailsList.addAll(params.f);
                            List<b4.i_2.b_2> productParamsList = params.e;
                            SkuDetails firstSkuDetails = (SkuDetails) (skuDetailsList.iterator().hasNext() ? skuDetailsList.iterator().next() : null);
                            b4.i_2.b_2 firstProductParams = (b4.i_2.b_2) (productParamsList.iterator().hasNext() ? productParamsList.iterator().next() : null);
                            // The first SKU or first product decides the id and type checked
                            // against client features; with both lists empty this would throw.
                            String skuId = firstSkuDetails != null ? firstSkuDetails.a() : firstProductParams.a.c;
                            String skuType = firstSkuDetails != null ? firstSkuDetails.b() : firstProductParams.a.d;
                            // Reject requests that need features the billing client does not support.
                            if (skuType.equals("subs") && !billingClient.j) {
                                int unusedValue = o8.i_2.a;
                                billingResult = f0_2.n;
                                billingClient.y(billingResult);
                            } else {
                                // Any account id, profile id, proration mode, personalized-offer
                                // or flag value counts as extra params, which the client must
                                // support.
                                if (params.b == null && params.c == null && params.d.b == 0 && !params.a && !params.g) {
                                    hasExtraParams = false;
                                }
                                if (hasExtraParams && !billingClient.l) {
                                    int unusedValue = o8.i_2.a;
                                    billingResult = f0_2.h;
                                    billingClient.y(billingResult);
                                } else if (skuDetailsList.size() > 1 && !billingClient.q) {
                                    int unusedValue = o8.i_2.a;
                                    billingResult = f0_2.o;
                                    billingClient.y(billingResult);
                                } else if (!productParamsList.isEmpty() && !billingClient.r) {
                                    int unusedValue = o8.i_2.a;
                                    billingResult = f0_2.q;
                                    billingClient.y(billingResult);
                                } else {
                                    // Clients without extra-param support take the legacy launch
                                    // with only the id and type.
                                    if (billingClient.l) {
                                        boolean supportsPendingPurchases = billingClient.m;
                                        boolean pendingPurchasesEnabled = billingClient.s;
                                        boolean alternativeBillingEnabled = billingClient.t;
                                        int unusedOnStart = o8.i_2.a;
                                        Bundle extraParams = new Bundle();
                                        extraParams.putString("playBillingLibraryVersion", billingClient.d);
                                        int prorationMode = params.d.b;
                                        // Proration mode 0 means none, so the key is left out.
                                        if (prorationMode != 0) {
                                            extraParams.putInt("prorationMode", prorationMode);
                                        }
                                        if (!TextUtils.isEmpty(params.b)) {
                                            extraParams.putString("accountId", params.b);
                                        }
                                        if (!TextUtils.isEmpty(params.c)) {
                                            extraParams.putString("obfuscatedProfileId", params.c);
                                        }
                                        if (params.g) {
                                            extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(params.d.a)) {
                                            extraParams.putString("oldSkuPurchaseToken", params.d.a);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("originalExternalTransactionId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            extraParams.putString("paymentsPurchaseParams", null);
                                        }
                                        // Pending purchases are requested only when both supported
                                        // and enabled.
                                        if (supportsPendingPurchases && pendingPurchasesEnabled) {
                                            extraParams.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (alternativeBillingEnabled) {
                                            extraParams.putBoolean("enableAlternativeBilling", true);
                                        }
                                        if (!skuDetailsList.isEmpty()) {
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                            ArrayList<String> offerIds = new ArrayList<>();
                                            ArrayList<Integer> offerTypes = new ArrayList<>();
                                            ArrayList<String> serializedDocids = new ArrayList<>();
                                            boolean hasSerializedDocid = false;
                                            boolean hasOfferIdToken = false;
                                            int hasOfferType = 0;
                                            boolean hasOfferId = false;
                                            // Each per-SKU list gets one entry per SKU, even an
                                            // empty string or 0, so all lists stay aligned by
                                            // index; a list is sent only if at least one entry is
                                            // non-empty.
                                            for (Object item : skuDetailsList) {
                                                SkuDetails details = (SkuDetails) item;
                                                if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                                    skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                                }
                                                JSONObject json = details.b;
                                                String offerIdToken = json.optString("offerIdToken");
                                                if (offerIdToken.isEmpty()) {
                                                    offerIdToken = json.optString("offer_id_token");
                                                }
                                                String offerId = json.optString("offer_id");
                                                int optInt = json.optInt("offer_type");
                                                String serializedDocid = json.optString("serializedDocid");
                                                offerIdTokens.add(offerIdToken);
                                                hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                                offerIds.add(offerId);
                                                hasOfferId |= !TextUtils.isEmpty(offerId);
                                                offerTypes.add(Integer.valueOf(optInt));
                                                hasOfferType |= optInt != 0 ? 1 : 0;
                                                hasSerializedDocid |= !TextUtils.isEmpty(serializedDocid);
                                                serializedDocids.add(serializedDocid);
                                            }
                                            if (!skuDetailsTokens.isEmpty()) {
                                                extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (hasOfferIdToken) {
                                                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                            }
                                            if (hasOfferId) {
                                                extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                            }
                                            if (hasOfferType != 0) {
                                                extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                            }
                                            if (hasSerializedDocid) {
                                                extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                                            }
                                            // The first SKU travels as skuId; only the rest are
                                            // listed as additional, so for three SKUs two entries
                                            // are added.
                                            if (skuDetailsList.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                for (int index = 1; index < skuDetailsList.size(); index++) {
                                                    additionalSkus.add(((SkuDetails) skuDetailsList.get(index)).a());
                                                    additionalSkuTypes.add(((SkuDetails) skuDetailsList.get(index)).b());
                                                }
                                                extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                                extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        } else {
                                            // Capacity is size minus 1; the list is non-empty here
                                            // because the product path was chosen, so this stays
                                            // at least 0.
                                            ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                            for (int index = 0; index < productParamsList.size(); index++) {
                                                b4.i_2.b_2 productParams = productParamsList.get(index);
                                                b4.k_2 details = productParams.a;
                                                if (!details.g.isEmpty()) {
                                                    skuDetailsTokens.add(details.g);
                                                }
                                                // Offer tokens are added for every product,
                                                // including empty ones, so the token list is always
                                                // sent in this branch.
                                                offerIdTokens.add(productParams.b);
                                                if (index > 0) {
                                                    additionalSkus.add(productParamsList.get(index).a.c);
                                                    additionalSkuTypes.add(productParamsList.get(index).a.d);
                                                }
                                            }
                                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                            if (!skuDetailsTokens.isEmpty()) {
                                                extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (!additionalSkus.isEmpty()) {
                                                extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                                extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        }
                                        // Offer tokens can only be sent to a client supporting
                                        // them; otherwise the flow is refused with a failure
                                        // result.
                                        if (!extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") || billingClient.o) {
                                            boolean hasSkuPackageName;
                                            if (firstSkuDetails != null && !TextUtils.isEmpty(firstSkuDetails.b.optString("packageName"))) {
                                                extraParams.putString("skuPackageName", firstSkuDetails.b.optString("packageName"));
                                                hasSkuPackageName = true;
                                            } else if (firstProductParams == null || TextUtils.isEmpty(firstProductParams.a.b.optString("packageName"))) {
                                                hasSkuPackageName = false;
                                            } else {
                                                extraParams.putString("skuPackageName", firstProductParams.a.b.optString("packageName"));
                                                hasSkuPackageName = true;
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                extraParams.putString("accountName", null);
                                            }
                                            Intent intent = premiumPlanActivity.getIntent();
                                            if (intent == null) {
                                                int unusedOnNoIntent = o8.i_2.a;
                                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                                extraParams.putString("proxyPackage", stringExtra);
                                                try {
                                                    // An unknown proxy package is reported by a fixed
                                                    // text instead of failing the launch.
                                                    extraParams.putString("proxyPackageVersion", billingClient.g.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                                } catch (PackageManager.NameNotFoundException unused) {
                                                    extraParams.putString("proxyPackageVersion", "package not found");
                                                }
                                            }
                                            Handler handler = billingClient.e;
                                            // The highest API version the client and request
                                            // allow: 17 for product details, 15 when a package
                                            // name was sent, else 9 or 6.
                                            int apiVersion = billingClient.r && !productParamsList.isEmpty() ? 17 : billingClient.p && hasSkuPackageName ? 15 : billingClient.m ? 9 : 6;
                                            b4.v_2 launchTask = new b4.v_2(billingClient, apiVersion, skuId, skuType, params, extraParams);
                                            // The launch task runs off this thread and is awaited
                                            // here for at most 5000 ms, so the click blocks up to
                                            // five seconds.
                                            Future future = billingClient.A(launchTask, 5000L, null, handler);
                                            // Success is assumed first and replaced by the
                                            // response code or an error result.
                                            billingResult = f0_2.k;
                                            try {
                                                Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                int responseCode = o8.i_2.a(buyBundle, "BillingClient");
                                                String debugMessage = o8.i_2.e(buyBundle, "BillingClient");
                                                // A nonzero response code is kept with its message
                                                // so the failure event below reports it.
                                                if (responseCode != 0) {
                                                    billingResult = new b4.j_2();
                                                    billingResult.a = responseCode;
                                                    billingResult.b = debugMessage;
                                                    billingClient.y(billingResult);
                                                } else {
                                                    Intent buyIntent = new Intent(premiumPlanActivity, ProxyBillingActivity.class);
                                                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                                                    premiumPlanActivity.startActivity(buyIntent);
                                                }
                                            } catch (TimeoutException | CancellationException unused) {
                                                int unusedOnTimeout = o8.i_2.a;
                                                billingResult = f0_2.m;
                                                billingClient.y(billingResult);
                                            } catch (Exception unused) {
                                                int unusedOnError = o8.i_2.a;
                                                billingResult = f0_2.l;
                                                billingClient.y(billingResult);
                                            }
                                        } else {
                                            billingResult = f0_2.p;
                                            billingClient.y(billingResult);
                                        }
                                    } else {
                                        b4.w_2 legacyLaunchTask = new b4.w_2(billingClient, skuId, skuType);
                                        Handler handler = billingClient.e;
                                        Future future = billingClient.A(legacyLaunchTask, 5000L, null, handler);
                                        try {
                                            Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            int responseCode = o8.i_2.a(buyBundle, "BillingClient");
                                            String debugMessage = o8.i_2.e(buyBundle, "BillingClient");
                                            if (responseCode == 0) {
                                                Intent buyIntent = new Intent(premiumPlanActivity, ProxyBillingActivity.class);
                                                buyIntent.putExtra("BUY_INTENT", (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                                                premiumPlanActivity.startActivity(buyIntent);
                                                billingResult = f0_2.k;
                                            } else {
                                                billingResult = new b4.j_2();
                                                billingResult.a = responseCode;
                                                billingResult.b = debugMessage;
                                                billingClient.y(billingResult);
                                            }
                                        } catch (TimeoutException | CancellationException unused) {
                                            billingResult = f0_2.m;
                                            int unusedOnTimeout = o8.i_2.a;
                                            billingClient.y(billingResult);
                                        } catch (Exception unused) {
                                            billingResult = f0_2.l;
                                            int unusedOnError = o8.i_2.a;
                                            billingClient.y(billingResult);
                                        }
                                    }
                                }
                            }
                        }
                        Intrinsics.checkNotNullExpressionValue(billingResult, "billingClient!!.launchBi\u2026ingFlow(activity, params)");
                    }
                    // Any nonzero code, including the -1 when disconnected, is logged as an error
                    // and as a failed-purchase event with the code as text.
                    if (billingResult.a != 0) {
                        PurchaseFailedException purchaseFailedException = new PurchaseFailedException("Unable to purchase product " + billingPlan.productId() + ", error: " + billingResult.b);
                        xj.a_2.a.g(purchaseFailedException);
                        String failedProductId = billingPlan.productId();
                        int responseCode = billingResult.a;
                        Bundle failedBundle = new Bundle();
                        failedBundle.putAll(BundleKt.bundleOf(new Pair<>("product_id", failedProductId), new Pair<>("response_code", String.valueOf(responseCode))));
                        qa.a_2.a().a.b(null, "PREMIUM_PLAN_PURCHASED_FAILED", failedBundle, false);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = (RemoveBackgroundMainEditorFragment) obj;
                int ignored = RemoveBackgroundMainEditorFragment.initialValue;
                Intrinsics.checkNotNullParameter(removeBackgroundMainEditorFragment, "this$0");
                RemoveBackgroundBinding binding = removeBackgroundMainEditorFragment.binding;
                // The binding is non-null only while the fragment's view exists, so this click
                // must not arrive after the view is destroyed.
                Intrinsics.checkNotNull(binding);
                // Redo a brush stroke first; otherwise restore the next editor state.
                if (!binding.vSnapPad.binding.brushImageView.redoStrokes.isEmpty()) {
                    RemoveBackgroundBinding currentBinding = removeBackgroundMainEditorFragment.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    BrushImageView brushImageView = currentBinding.vSnapPad.binding.brushImageView;
                    if (!brushImageView.redoStrokes.isEmpty()) {
                        // The popped stroke returns to the stroke list, so a later undo can take
                        // it again.
                        brushImageView.strokes.add(brushImageView.redoStrokes.pop());
                        brushImageView.invalidate();
                        kotlin.jvm.functions.Function2 onStrokesChanged = brushImageView.onBrushChange;
                        if (onStrokesChanged != null) {
                            // The listener gets both lists after the change so counts or button
                            // states can update.
                            onStrokesChanged.invoke(brushImageView.strokes, brushImageView.redoStrokes);
                        }
                    }
                } else {
                    obvetro.RemoveBackgroundMainEditorViewModel editorViewModel = removeBackgroundMainEditorFragment.getEditorViewModel();
                    // The current state is built before popping so it can go on the undo stack,
                    // keeping undo and redo symmetric.
                    UndoRedoState.Params currentState = editorViewModel.buildUiState(false);
                    UndoRedoState undoRedoState = editorViewModel.cache;
                    undoRedoState.getClass();
                    Stack<UndoRedoState.Params> stack = undoRedoState.redoBrushActionStack;
                    UndoRedoState.Params restored;
                    // An empty redo stack leaves the undo stack untouched and applies nothing.
                    if (stack.isEmpty()) {
                        restored = null;
                    } else {
                        restored = stack.pop();
                        undoRedoState.undoBrushActionStack.add(currentState);
                    }
                    if (restored != null) {
                        removeBackgroundMainEditorFragment.applyRestoredState(restored);
                    }
                }
                Bundle bundle = new Bundle();
                // The redo event is logged even when nothing was redone.
                qa.a_2.a().a.b(null, "REMOVEBG_RESULT_CLICK_REDO", bundle, false);
                return;
            }
        }
    }
}
