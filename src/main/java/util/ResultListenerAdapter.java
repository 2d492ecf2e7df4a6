/*
 * Hands the string under bundle_color to action for any request key; a result without that string
 * is ignored and action is not called. The value action returns is discarded.
 */
package util;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.functions.Function1;

/**
 * Fragment result listener handing the picked colour (bundle_color) to a function.
 */
public final class ResultListenerAdapter implements FragmentResultListener {
    public final Function1<String, ?> action;
    public final int kind;

    public ResultListenerAdapter(Function1<String, ?> action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        String color = result.getString("bundle_color");
        if (color != null) {
            action.invoke(color);
        }
    }
}
