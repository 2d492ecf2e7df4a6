/*
 * Callback that, given non-null RemovingImageData, returns it to the caller of
 * RemovingBackgroundActivity as the data extra and finishes the activity.
 */
package app.removebg2;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import ixvelio.app.valvotec.screen.removebg.dialog.RemovingBackgroundActivity;

public final class SetResultAndFinish extends Lambda implements Function1 {

    public final RemovingBackgroundActivity activity;

    public SetResultAndFinish(RemovingBackgroundActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        RemovingImageData data = (RemovingImageData)obj;
        // A null value does nothing and leaves the activity open; -1 is Activity.RESULT_OK.
        if (data != null) {
            Intent intent = new Intent();
            intent.putExtra("data", data);
            Activity activity = this.activity;
            activity.setResult(-1, intent);
            activity.finish();
        }

        return kotlin.Unit.INSTANCE;
    }

}
