/*
 * Resolves the remove-background shared view model from Koin's root scope, passing the fragment's
 * host activity as the owner. The fragment uses it as the initializer of its lazy shared view
 * model property.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import androidx.fragment.app.Fragment;

import app.removebg.RemoveBackgroundSharedViewModel;
import app.util.CommonUtils;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CropSharedViewModelLazy extends Lambda implements Function0 {

    public final Fragment fragment;

    public CropSharedViewModelLazy(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        KClass klass = Reflection
            .getOrCreateKotlinClass(RemoveBackgroundSharedViewModel.class);
        Fragment owner = fragment;
        Intrinsics.checkNotNullParameter(owner, "<this>");
        // The activity is fetched through requireActivity when resolution asks for the owner,
        // which throws if the fragment is not attached to an activity at that point.
        return CommonUtils.resolveDependency(GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope(), null, owner::requireActivity, klass, null);
    }
}
