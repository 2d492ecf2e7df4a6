/*
 * A no-argument function that closes the premium screen with a result when its "source" extra
 * matches one of two entry points. On a match it builds an intent carrying the source, every
 * incoming extra and the incoming data URI, sets it as the result and finishes the activity. Any
 * other or missing source leaves the screen open. It always returns Unit.
 */
package app.premium;

import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;


public final class ReturnSourceAction extends Lambda implements Function0 {
    public final PremiumPlanActivity $activity;

    public ReturnSourceAction(final PremiumPlanActivity premiumPlanActivity) {
        super(0);
        this.$activity = premiumPlanActivity;
    }

    @Override
    public final Object invoke() {
        final PremiumPlanActivity premiumPlanActivity = this.$activity;
        // For these entry points the source is handed back to the caller as the result.
        if (CollectionsKt.contains((Iterable)CollectionsKt.listOf(new String[] { "select_tier_popup", "home_service_use_case_pro_icon" }), premiumPlanActivity.getIntent().getStringExtra("source"))) {
            final Intent intent = new Intent();
            intent.putExtra("source", premiumPlanActivity.getIntent().getStringExtra("source"));
            final Bundle extras = premiumPlanActivity.getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.setData(premiumPlanActivity.getIntent().getData());
            // -1 is Activity.RESULT_OK.
            premiumPlanActivity.setResult(-1, intent);
            premiumPlanActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
