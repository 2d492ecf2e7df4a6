/*
 * Handles the two choices of the download selection dialog. The pro tier opens the premium plan
 * screen, and the standard tier runs ShowSavingAdsJob once the fragment is resumed.
 */
package obvetro;

import app.clicklisteners.DownloadImageSelectionDialog;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class PremiumEntryListener implements DownloadImageSelectionDialog.DownloadSelectionListener {
   public final RemoveBackgroundMainEditorFragment fragment;

   public PremiumEntryListener(RemoveBackgroundMainEditorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onProTierSelected() {
      RemoveBackgroundMainEditorFragment fragment = this.fragment;
      androidx.activity.result.ActivityResultLauncher launcher = fragment.pickImageLauncher;
      int companionValue = PremiumPlanActivity.companionValue;
      // Launches through the fragment's pickImageLauncher with the source tag
      // "select_remove_bg_download_popup", so any result comes back through that launcher's
      // callback.
      launcher.launch(PremiumPlanActivity.PremiumPlanLauncher.createIntent(fragment.requireContext(), "select_remove_bg_download_popup"));
   }

   @Override
   public final void onStandardTierSelected() {
      RemoveBackgroundMainEditorFragment fragment = this.fragment;
      int initialValue = RemoveBackgroundMainEditorFragment.initialValue;
      fragment.getClass();
      // launchWhenResumed runs the job only while the lifecycle is at least RESUMED and pauses it
      // otherwise.
      androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenResumed((scope, cont) -> ShowSavingAdsJobKt.ShowSavingAdsJob(fragment, cont));
   }
}
