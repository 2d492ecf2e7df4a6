/*
 * A click callback for the remove-background editor that selects the first tab of tabLayout;
 * TabLayout then notifies its registered tab listeners.
 */
package obvetro;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import databinding.RemoveBackgroundBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class SelectFirstTabOnClick extends Lambda implements Function1 {
    public final RemoveBackgroundMainEditorFragment fragment;

    public SelectFirstTabOnClick(RemoveBackgroundMainEditorFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked View must be non-null but is not otherwise used.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        RemoveBackgroundBinding removeBackgroundBinding = this.fragment.binding;
        Intrinsics.checkNotNull(removeBackgroundBinding);
        TabLayout.Tab firstTab = removeBackgroundBinding.tabLayout.getTabAt(0);
        // getTabAt returns null when the layout has no tabs, and then nothing happens.
        if (firstTab != null) {
            firstTab.select();
        }
        return Unit.INSTANCE;
    }
}
