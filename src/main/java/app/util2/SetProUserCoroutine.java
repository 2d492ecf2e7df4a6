/*
 * Writes the pro-user flag into a DataStore preferences editor as a suspending lambda. create
 * returns a fresh instance holding the editor, and invoke runs invokeSuspend on that instance,
 * which sets the boolean key and finishes without suspending.
 */
package app.util2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * @noinspection NullableProblems
 */
@DebugMetadata(
        c = "ixvelio.app.valvotec.util.SharedPrefUtils$setProUser$2",
        f = "SharedPrefUtils.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SetProUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // The flag value captured when the lambda is built and copied into each instance that create
    // makes.
    public final boolean $isPro;

    @Nullable
    public Object editor;

    public SetProUserCoroutine(boolean isPro, Continuation<? super SetProUserCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.$isPro = isPro;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // The preferences passed in become the editor of the new instance. invokeSuspend later
        // casts it to MutablePreferences.
        SetProUserCoroutine coroutine = new SetProUserCoroutine(this.$isPro, (Continuation) completion);
        coroutine.editor = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Nullable
    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // Each call builds a new instance through create and runs it immediately, so this
        // instance's own editor is never used by invoke.
        return ((SetProUserCoroutine) (Object) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // A failed resume result is rethrown here before any preference is written.
        ResultKt.throwOnFailure(result);

        MutablePreferences it = (MutablePreferences) this.editor;
        Preferences.Key<Boolean> key = new Preferences.Key<>("PRO_USER");
        Boolean value = this.$isPro;
        it.getClass();
        it.set(key, value);
        return Unit.INSTANCE;
    }
}
