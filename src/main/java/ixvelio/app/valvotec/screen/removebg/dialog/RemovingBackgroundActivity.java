/*
 * Screen shown while the image given as the intent's data URI has its background removed. It lets
 * the cancel label close the screen and collects the view model's preview state and result flow
 * while started. It then asks BackgroundRemover to process the URI. Failures arrive through
 * handleEvent, where the unknown-failure event opens a blocking error dialog whose OK button
 * closes the screen.
 */
package ixvelio.app.valvotec.screen.removebg.dialog;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.navigation.z_2;

import app.base.coroutines.BaseActivity;
import app.base.coroutines.BaseViewModel;

import kotlin.Lazy;

import databinding.ActivityRemovingBackgroundBinding;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.clicklisteners.CommonDialogFragment;
import app.clicklisteners.DialogAction;

import events.EditorEvent;

import kotlin.jvm.internal.Intrinsics;

import app.removebg2.BackgroundRemover;
import app.removebg2.CancelAndFinish;
import app.removebg2.PreviewUpdater;
import app.removebg2.PreviewUpdaterKt;
import app.removebg2.SetResultAndFinish;

import ixvelio.app.valvotec.R;

import app.util2.ActivityExtKt;

public final class RemovingBackgroundActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS;
    /**
     * NONE skips locking; in this file the binding is read only from main-thread lifecycle
     * callbacks.
     */
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this));
    /**
     * Resolved on first use by ViewModelLoader, under a lock.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLoader(this));

    static {
        DEFAULT_FLAGS = 0;
    }

    public final ActivityRemovingBackgroundBinding getBinding() {
        return (ActivityRemovingBackgroundBinding) this.binding$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().rootView);
        ActivityExtKt.makeStatusBarTransparent(this);
        TextView cancel = getBinding().tvCancel;
        Intrinsics.checkNotNullExpressionValue(cancel, "binding.tvCancel");
        z_2.f(cancel, new CancelAndFinish(this));

        Lazy viewModelLazy = viewModel$delegate;
        // Both collectors are set up before the removal starts, and collectWhileStarted ties their
        // collection to the activity's lifecycle.
        PreviewUpdaterKt.collectWhileStarted(this, ((BackgroundRemover) viewModelLazy.getValue()).getPreviewState(), new PreviewUpdater(this));
        PreviewUpdaterKt.collectWhileStarted(this, ((BackgroundRemover) viewModelLazy.getValue()).getResultFlow(), new SetResultAndFinish(this));
        // Without a data URI there is nothing to process, so the screen closes at once.
        Uri data = getIntent().getData();
        if (data != null) {
            BackgroundRemover viewModel = (BackgroundRemover) viewModelLazy.getValue();
            viewModel.removeBackground(data);
        } else {
            finish();
        }
    }

    @Override
    public final BaseViewModel getViewModel() {
        return (BackgroundRemover) viewModel$delegate.getValue();
    }

    @Override
    public final void handleEvent(EditorEvent event) {
        // Only the unknown-failure event is handled; any other event is ignored here.
        if (Intrinsics.areEqual(event, BackgroundRemover.RemoveFailure.Unknown.INSTANCE)) {
            String body = getString(R.string.popup_error_unknown_body);
            Intrinsics.checkNotNullExpressionValue(body, "getString(R.string.popup_error_unknown_body)");
            String title = getString(R.string.popup_error_unknown_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.popup_error_unknown_title)");
            DialogAction okAction = new DialogAction() {
                @Override
                public final void apply(Dialog dialog) {
                    RemovingBackgroundActivity.this.finish();
                }

                @Override
                public final String getLabel() {
                    String label = RemovingBackgroundActivity.this.getString(R.string.common_ok);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.common_ok)");
                    return label;
                }
            };
            Integer icon = R.drawable.ic_connectivity_error;
            CommonDialogFragment dialogFragment = new CommonDialogFragment();
            dialogFragment.title = title;
            dialogFragment.content = body;
            dialogFragment.title = title;
            dialogFragment.positiveAction = okAction;
            dialogFragment.negativeAction = null;
            // Not cancelable and with no negative action, so OK is the only way to dismiss it, and
            // OK finishes the activity.
            dialogFragment.setCancelable(false);
            dialogFragment.iconResId = icon;
            dialogFragment.gravity = 17;
            dialogFragment.show(getSupportFragmentManager(), null);
        }
    }
}
