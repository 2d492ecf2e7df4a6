package ixvelio.app.valvotec.customview;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
/* PENDING(editbg)
import ixvelio.app.valvotec.screen.removebg.editbackground.EditBackgroundFragment;
PENDING(editbg) */
import ixvelio.app.valvotec.screen.setting.SettingActivity;

import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

// Click listener whose behaviour is selected by the action index.
public final class ActionClickListener implements View.OnClickListener {
   /**
    * 0 means target is a Function0, 1 a PremiumPlanActivity, 2 an EditBackgroundFragment, any
    * other value a SettingActivity. A mismatched target fails with ClassCastException on click.
    */
   public final int action;
   public final Object target;

   public ActionClickListener(Object target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      Object target = this.target;
      switch(action) {
      case 0:
         Function0 onClose = (Function0) target;
         Intrinsics.checkNotNullParameter(onClose, "$onClose");
         onClose.invoke();
         break;
      case 1:
         PremiumPlanActivity premiumActivity = (PremiumPlanActivity) target;
         Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
         premiumActivity.onBackPressed();
         break;
      case 2:
         /* PENDING(editbg)
         EditBackgroundFragment fragment = (EditBackgroundFragment) target;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // The analytics event is logged after navigating up, with an empty bundle.
         NavigationHelper.findNavController(fragment).navigateUp();
         Bundle bundle = new Bundle();
         AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_CLICK_BACK", bundle);
         PENDING(editbg) */
         break;
      // Every action index not listed above falls through to finishing the SettingActivity.
      default:
         SettingActivity settingActivity = (SettingActivity) target;
         Intrinsics.checkNotNullParameter(settingActivity, "this$0");
         settingActivity.finish();
      }

   }
}
