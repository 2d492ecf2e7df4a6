/*
 * Hosts the remove-background flow in a fragment container and seeds the shared view model from
 * the RemovingImageData extra stored under "data". When the extra carries a mask uri, onCreate
 * decodes the image and mask bitmaps itself and stores them in the view model's editor state in
 * one compare-and-set. Without a mask it starts the view model's load coroutine instead. Ads run
 * while the activity is resumed, and a launch event is logged on every onCreate, with or without
 * data.
 */
package ixvelio.app.valvotec.screen.removebg;

import com.google.firebase.analytics.FirebaseAnalytics;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.background.BitmapFiles;
import app.base.coroutines.BaseActivity;
import app.base.coroutines.BaseViewModel;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import app.removebg.EditorState;
import app.removebg.LoadDataCoroutine;
import app.removebg.RemoveBackgroundSharedViewModel;
import app.removebg.ShowAdsCoroutine;
import app.removebg2.RemovingImageData;

import kotlinx.coroutines.CoroutineStart;

import java.io.File;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.BuildersKt;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveBackgroundActivity extends BaseActivity {

    /**
     * Synchronized lazy, so onCreate and getViewModel both get the one instance that
     * RemoveBackgroundViewModelInitializer resolves on first access.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RemoveBackgroundViewModelInitializer(this));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated without a parent, and its root must be a FragmentContainerView or
        // the cast below fails.
        View rootView = getLayoutInflater().inflate(ixvelio.app.valvotec.R.layout.activity_remove_background, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((FragmentContainerView) rootView);
        // The ads coroutine is only started once the lifecycle reaches the resumed state.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed((scope, cont) -> ShowAdsCoroutine.showAdsCoroutine(cont));
        // A missing extra skips all view model setup, but the analytics event below is still
        // logged.
        RemovingImageData data = getIntent().getParcelableExtra("data");
        if (data != null) {
            RemoveBackgroundSharedViewModel vm = (RemoveBackgroundSharedViewModel) viewModel.getValue();
            Uri rmbgUri = data.rmbgUri;
            BitmapFiles bitmapHandler = vm.bitmapHandler;
            Uri originUri = data.originUri;
            // With no origin uri, the image falls back to snap_edit_temp.jpg in the images
            // directory, and that fallback becomes vm.imageUri.
            if (originUri == null) {
                bitmapHandler.getClass();
                originUri = Uri.fromFile(new File(BitmapFiles.getImagesDir() + "snap_edit_temp.jpg"));
                Intrinsics.checkNotNullExpressionValue(originUri, "fromFile(this)");
            }
            vm.imageUri = originUri;
            Uri maskUri = data.maskUri;
            if (maskUri != null) {
                String originPath = originUri.getPath();
                // A null path is passed to decodeBitmap as an empty string rather than as null.
                if (originPath == null) {
                    originPath = "";
                }
                bitmapHandler.getClass();
                Bitmap imageBitmap = BitmapFiles.decodeBitmap(originPath);
                String maskPath = maskUri.getPath();
                if (maskPath == null) {
                    maskPath = "";
                }
                Bitmap maskBitmap = BitmapFiles.decodeBitmap(maskPath);
                MutableStateFlow w = vm.editorState;
                // Compare-and-set until the new editor state is stored
                while (true) {
                    // Each pass rereads the current state and builds the replacement from it, so
                    // an update made by another thread is folded in rather than overwritten.
                    Object v = w.getValue();
                    EditorState curState = (EditorState) v;
                    Uri candidate = vm.imageUri;
                    String newPath = candidate != null ? candidate.getPath() : null;
                    Uri imageUri = vm.imageUri;
                    String imagePath = imageUri != null ? imageUri.getPath() : null;
                    String maskPath2 = maskUri.getPath();
                    String maskPath3 = maskUri.getPath();
                    Uri rmbgUriCopy = rmbgUri;
                    // The image path goes into two slots and the mask path into two, along with
                    // both decoded bitmaps and the rmbg uri; the other fields come from curState
                    // or the literal arguments.
                    EditorState newState = EditorState.copy(curState, newPath, maskPath2, imageBitmap, maskBitmap, null, imagePath, maskPath3, null, false, false, rmbgUriCopy, 784);
                    if (w.compareAndSet(v, newState)) {
                        break;
                    } else {
                        rmbgUri = rmbgUriCopy;
                    }
                }
            } else {
                // Without a mask, nothing is decoded here, and loading is left to the view model's
                // own scope so it is not tied to this activity's lifecycle.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoadDataCoroutine.loadData(vm, cont));
            }
        }
        Bundle bundle2 = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("REMOVEBG_RESULT_LAUNCH", bundle2);
    }

    @Override
    public final BaseViewModel getViewModel() {
        // BaseActivity reads the view model through this override, so it returns the same lazily
        // created instance.
        return (RemoveBackgroundSharedViewModel) viewModel.getValue();
    }

}
