package app.clicklisteners;

import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.gms.internal.ads.tc2;

import kotlin.jvm.functions.Function0;

import runtime.ClassReference;
import kotlin.jvm.internal.Lambda;
import runtime.Reflection;

/**
 * Lazy initializer that resolves the BitmapProcessor view model for the given store owner.
 */
public final class LazyViewModelInitializer extends Lambda implements Function0 {

    public final ViewModelStoreOwner owner;

    public LazyViewModelInitializer(ViewModelStoreOwner owner) {
        this.owner = owner;
        super(0);
    }

    @Override
    public final Object invoke() {
        ClassReference viewModelClass = Reflection.getOrCreateKotlinClass(BitmapProcessor.class);
        // The two nulls are passed as they stand, giving no qualifier or parameters to the lookup.
        return tc2.a(owner, null, viewModelClass, null);
    }
}
