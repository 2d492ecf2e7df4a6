/*
 * Like the other listener classes, one instance stores a receiver and a selector, and onClick
 * casts the receiver to the type the chosen branch needs. Selector 0 runs a saved-image popup's
 * home callback; selector 1 buys the plan selected in the premium screen's adapter through Google
 * Play Billing; any other value redoes the last undone edit in the remove-background editor. The
 * purchase path runs from the adapter's selected plan, to flow parameters built from
 * ProductDetails or the older SkuDetails, to the subscription repository's billing client, or to a
 * background reconnect when the client is not connected, and ends in a shared failure check.
 * Analytics events are logged at the click, at the purchase attempt, on a failed launch and after
 * every redo.
 */
package app.clicklisteners;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.os.BundleKt;

import background.BillingReconnectTask;

import app.base.coroutines.BaseViewModel;

import obvetro.RemoveBackgroundViewModel;
import obvetro.UndoRedoState;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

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
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.model.BillingPlan;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import timber.log.Timber;

import app.premium.SubscriptionAdapter;

import ixvelio.app.valvotec.error.PurchaseFailedException;
import ixvelio.app.valvotec.repository.SubscriptionRepository;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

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
        switch (i) {
            case 0: {
                SavedPopupDialog savedPopupDialog = (SavedPopupDialog) obj;
                int ignored = SavedPopupDialog.FLAG_NONE;
                Intrinsics.checkNotNullParameter(savedPopupDialog, "this$0");
                // With no home callback set, the click does nothing; unlike the cancel listener,
                // the dialog is not dismissed here.
                Function0<Unit> onHomeClick = savedPopupDialog.onHomeClick;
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
                // planAdapter is assigned later than construction; reading it before that throws
                // UninitializedPropertyAccessException naming "adapter".
                if (subscriptionAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                BillingPlan billingPlan = subscriptionAdapter.selectedProduct;
                // With no plan selected the click ends with no event and no purchase.
                if (billingPlan != null) {
                    String productId = billingPlan.productId();
                    Bundle bundle = new Bundle();
                    bundle.putAll(BundleKt.bundleOf(new Pair<>("product_id", productId)));
                    // PREMIUM_PLAN_CLICK_SUBSCRIBE and PREMIUM_PLAN_PURCHASING carry the same
                    // product_id and are logged one after the other before any billing parameters
                    // are built, so both are recorded even if the plan turns out to have neither
                    // product nor sku.
                    FirebaseAnalytics.getInstance(premiumPlanActivity).logEvent("PREMIUM_PLAN_CLICK_SUBSCRIBE", bundle);
                    BaseViewModel viewModel = premiumPlanActivity.getViewModel();
                    // getClass() throws NullPointerException when getViewModel() returned null;
                    // its result is not used.
                    viewModel.getClass();
                    String purchasingProductId = billingPlan.productId();
                    Bundle purchasingBundle = new Bundle();
                    purchasingBundle.putAll(BundleKt.bundleOf(new Pair<>("product_id", purchasingProductId)));
                    FirebaseAnalytics.getInstance(premiumPlanActivity).logEvent("PREMIUM_PLAN_PURCHASING", purchasingBundle);
                    ProductDetails productDetails = billingPlan.product;
                    BillingFlowParams params;
                    // ProductDetails wins when both forms are present; a plan with neither returns
                    // at the sku check below without logging a failure event.
                    if (productDetails != null) {
                        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                        productParamsBuilder.setProductDetails(productDetails);
                        // Subscriptions are bought through their selected offer; a one-time
                        // product has no offer and goes with an empty token.
                        ProductDetails.SubscriptionOfferDetails value = (ProductDetails.SubscriptionOfferDetails) billingPlan.selectedOffer.getValue();
                        // The offer is read from selectedOffer at click time, so the offer picked
                        // last on screen is the one bought.
                        String offerToken = value != null ? value.getOfferToken() : null;
                        if (offerToken == null) {
                            offerToken = "";
                        }
                        productParamsBuilder.setOfferToken(offerToken);
                        // The flow is launched for exactly one product, wrapped in a mutable
                        // ArrayList.
                        params = BillingFlowParams.newBuilder().setProductDetailsParamsList(new ArrayList(CollectionsKt.listOf(productParamsBuilder.build()))).build();
                    } else {
                        SkuDetails skuDetails = billingPlan.sku;
                        if (skuDetails == null) {
                            return;
                        }
                        params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                    }
                    SubscriptionRepository subscriptionRepository = viewModel.getSubscriptionRepository();
                    subscriptionRepository.getClass();
                    BillingResult billingResult;
                    // A disconnected client is not retried for this click: the error is logged
                    // under the "LogService" tag, a BillingReconnectTask is started on the
                    // repository's coroutine scope without waiting for it, and a result with code
                    // -1 (SERVICE_DISCONNECTED in Play Billing) is built so the failure check
                    // below handles it like a real billing error.
                    if (!subscriptionRepository.isConnected()) {
                        Exception exc = new Exception("launchBillingFlow: BillingClient is not ready");
                        Timber.Forest logger = Timber.Forest;
                        logger.tag("LogService");
                        logger.e(exc, "launchBillingFlow");
                        BillingReconnectTask reconnectTask = new BillingReconnectTask(subscriptionRepository, null);
                        BuildersKt.launch(subscriptionRepository.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, reconnectTask);
                        billingResult = BillingResult.newBuilder().setResponseCode(-1).setDebugMessage("BillingClient is not ready").build();
                    } else {
                        BillingClient billingClient = subscriptionRepository.getBillingClient();
                        // Throws if the repository reports a connection but holds no client.
                        Intrinsics.checkNotNull(billingClient);
                        billingResult = billingClient.launchBillingFlow(premiumPlanActivity, params);
                        Intrinsics.checkNotNullExpressionValue(billingResult, "billingClient!!.launchBi\u2026ingFlow(activity, params)");
                    }
                    // Code 0 (OK) only means the Play purchase screen was opened; the purchase
                    // outcome is not handled in this method. Any other code, including the -1
                    // built above, is logged to Timber and sent as PREMIUM_PLAN_PURCHASED_FAILED.
                    if (billingResult.getResponseCode() != 0) {
                        PurchaseFailedException purchaseFailedException = new PurchaseFailedException("Unable to purchase product " + billingPlan.productId() + ", error: " + billingResult.getDebugMessage());
                        Timber.Forest.e(purchaseFailedException);
                        String failedProductId = billingPlan.productId();
                        int responseCode = billingResult.getResponseCode();
                        Bundle failedBundle = new Bundle();
                        // The response code is stored as a string, so a disconnected client is
                        // reported as "-1".
                        failedBundle.putAll(BundleKt.bundleOf(new Pair<>("product_id", failedProductId), new Pair<>("response_code", String.valueOf(responseCode))));
                        FirebaseAnalytics.getInstance(premiumPlanActivity).logEvent("PREMIUM_PLAN_PURCHASED_FAILED", failedBundle);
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
                Intrinsics.checkNotNull(binding);
                // Redo a brush stroke first; otherwise restore the next editor state.
                if (!binding.editorLayout.brushLayout.brushImageView.redoStrokes.isEmpty()) {
                    RemoveBackgroundBinding currentBinding = removeBackgroundMainEditorFragment.binding;
                    Intrinsics.checkNotNull(currentBinding);
                    BrushImageView brushImageView = currentBinding.editorLayout.brushLayout.brushImageView;
                    // The same non-empty check is repeated on the brush view, read again through
                    // the current binding, before popping.
                    if (!brushImageView.redoStrokes.isEmpty()) {
                        // The most recently undone stroke moves from redoStrokes back onto
                        // strokes, and invalidate redraws the view with it.
                        brushImageView.strokes.add(brushImageView.redoStrokes.pop());
                        brushImageView.invalidate();
                        kotlin.jvm.functions.Function2 onStrokesChanged = brushImageView.onBrushChange;
                        if (onStrokesChanged != null) {
                            // The callback receives both lists after the move, so its owner sees
                            // the new contents of the stroke and redo lists.
                            onStrokesChanged.invoke(brushImageView.strokes, brushImageView.redoStrokes);
                        }
                    }
                } else {
                    RemoveBackgroundViewModel editorViewModel = removeBackgroundMainEditorFragment.getEditorViewModel();
                    // The current screen state is captured before the redo stack is touched, so it
                    // can be pushed onto the undo stack.
                    UndoRedoState.Params currentState = editorViewModel.buildUiState(false);
                    UndoRedoState undoRedoState = editorViewModel.cache;
                    undoRedoState.getClass();
                    Stack<UndoRedoState.Params> stack = undoRedoState.redoBrushActionStack;
                    UndoRedoState.Params restored;
                    // An empty redo stack leaves both stacks unchanged and nothing is restored.
                    // Otherwise the top state is popped and applied, and the snapshot goes onto
                    // the undo stack; for example, with redo holding A then B and the screen
                    // showing C, B is shown and C is pushed for a later undo.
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
                // REMOVEBG_RESULT_CLICK_REDO is logged on every click, even when both redo stacks
                // were empty and nothing changed.
                Bundle bundle = new Bundle();
                com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("REMOVEBG_RESULT_CLICK_REDO", bundle);
                return;
            }
        }
    }
}
