/*
 * One-argument callback that takes a View and switches the fragment's tab layout to its second
 * tab. The view is only checked for null.
 */
package obvetro;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import databinding.RemoveBackgroundBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class TabSelectedCallback extends Lambda implements Function1 {
   public final RemoveBackgroundMainEditorFragment fragment;

   public TabSelectedCallback(RemoveBackgroundMainEditorFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      Intrinsics.checkNotNullParameter((View)value, "it");
      RemoveBackgroundBinding binding = this.fragment.binding;
      // Throws if the fragment's binding is null.
      Intrinsics.checkNotNull(binding);
      TabLayout tabLayout = binding.tabLayout;
      // getTabAt returns null when the layout has fewer than two tabs, and then nothing is
      // selected.
      TabLayout.Tab tab = tabLayout.getTabAt(1);
      if (tab != null) {
         tab.select();
      }

      return Unit.INSTANCE;
   }
}
