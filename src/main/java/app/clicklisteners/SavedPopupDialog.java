/*
 * Shows a dialog after an image is saved. It previews the image, prints its pixel size and file
 * size, hosts an optional banner ad and turns taps into host callbacks. The view binding is
 * inflated lazily on first use and reused by every lifecycle method. imageUri and imageSize must
 * be set before the view is created, because only onViewCreated reads them. The banner is created
 * in onResume when remote config allows it and destroyed in onPause, so it lives only while the
 * dialog is in the foreground.
 */
package app.clicklisteners;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;

import com.google.android.material.imageview.ShapeableImageView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import ads.IronSourceAdsManager;
import app.background.RemoteConfigRepository;
import databinding.SavedPopupBinding;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.R;
import ui.ClickAction;

import java.io.FileNotFoundException;
import java.text.DecimalFormat;

public final class SavedPopupDialog extends DialogFragment {

    // Read by click listeners before they use the dialog.
    public static final int CLASS_INIT = 0;
    public static final int FLAG_NONE = 0;
    /**
     * Holds the banner created by the last onResume, or null if creation failed; onPause destroys
     * whatever non-null layout is stored here.
     */
    public IronSourceBannerLayout bannerLayout;
    /**
     * These are optional host callbacks. Where this class and its listeners invoke them, a null
     * callback is skipped, so leaving one unset makes that action do nothing. onBannerClick is run
     * by BannerClickHandler, onShareClick by ActionClickListener2 with selector 0, and onCancelled
     * by onCancel.
     */
    public Function0<Unit> onBannerClick;
    public Function0<Unit> onShareClick;
    public Function0<Unit> onNewImageClick;
    public Function0<Unit> onCancelled;
    public Function0<Unit> onHomeClick;

    /**
     * If this is null, the preview, the size lookup and the output text are all skipped.
     */
    public Uri imageUri;
    /**
     * Width then height in pixels, used only for the output size text.
     */
    public Pair<Integer, Integer> imageSize;

    /**
     * Inflated on the first getBinding call, normally from onCreateView, then cached for the life
     * of this fragment instance.
     */
    public final Lazy bindingLazy = kotlin.LazyKt.lazy(new BindingInflater());

    /**
     * Inflates the saved-dialog layout and looks up each required child in a fixed order. Views
     * this class uses are kept for the binding, while several others are only checked for
     * presence.
     */
    final class BindingInflater extends Lambda<SavedPopupBinding> implements Function0<SavedPopupBinding> {
        BindingInflater() {
            super(0);
        }

        @Override
        public final SavedPopupBinding invoke() {
            View rootView = SavedPopupDialog.this.getLayoutInflater().inflate(R.layout.dialog_save_finish, (ViewGroup) null, false);
            // missingId is updated before every lookup, so when a lookup returns null the
            // exception below names that first absent view.
            int missingId = R.id.adView;
            FrameLayout adView = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.adView);
            if (adView != null) {
                missingId = R.id.banner;
                ImageView banner = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.banner);
                if (banner != null) {
                    missingId = R.id.btnClose;
                    ImageView btnClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btnClose);
                    if (btnClose != null) {
                        missingId = R.id.btnHome;
                        ImageView btnHome = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btnHome);
                        if (btnHome != null) {
                            // The layout root must itself be a LinearLayout; it is passed to the
                            // binding twice, as the root and as rootLayout.
                            LinearLayout rootLayout = (LinearLayout) rootView;
                            missingId = R.id.content_layout;
                            ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.content_layout);
                            if (contentLayout != null) {
                                missingId = R.id.imgNew;
                                if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imgNew)) != null) {
                                    missingId = R.id.imgResult;
                                    ShapeableImageView imgResult = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imgResult);
                                    if (imgResult != null) {
                                        missingId = R.id.imgSave;
                                        if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imgSave)) != null) {
                                            missingId = R.id.ivAction;
                                            if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivAction)) != null) {
                                                missingId = R.id.status_bar;
                                                View statusBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.status_bar);
                                                if (statusBar != null) {
                                                    missingId = R.id.tvAction;
                                                    if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvAction)) != null) {
                                                        missingId = R.id.tvNewImage;
                                                        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvNewImage)) != null) {
                                                            missingId = R.id.tvOutputSize;
                                                            TextView tvOutputSize = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvOutputSize);
                                                            if (tvOutputSize != null) {
                                                                missingId = R.id.tvSave;
                                                                if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvSave)) != null) {
                                                                    missingId = R.id.tvShare;
                                                                    TextView tvShare = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvShare);
                                                                    if (tvShare != null) {
                                                                        missingId = R.id.unlock_pro;
                                                                        LinearLayout unlockPro = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.unlock_pro);
                                                                        if (unlockPro != null) {
                                                                            missingId = R.id.vBottom;
                                                                            if (((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.vBottom)) != null) {
                                                                                missingId = R.id.vNew;
                                                                                LinearLayout vNew = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.vNew);
                                                                                if (vNew != null) {
                                                                                    missingId = R.id.viewDivider;
                                                                                    View viewDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.viewDivider);
                                                                                    if (viewDivider != null) {
                                                                                        return new SavedPopupBinding(rootLayout, adView, banner, btnClose, btnHome, rootLayout, contentLayout, imgResult, statusBar, tvOutputSize, tvShare, unlockPro, vNew, viewDivider);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; the resource name for the message is
            // resolved from missingId.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Returns the lazily built root instead of inflating with the given inflater, so the
        // layout is inflated at most once per fragment instance.
        LinearLayout linearLayout = getBinding().rootView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
        return linearLayout;
    }

    @Override
    public final void onPause() {
        super.onPause();
        IronSourceBannerLayout ironSourceBannerLayout = this.bannerLayout;
        if (ironSourceBannerLayout != null) {
            IronSourceAdsManager ironSourceAdsManager = IronSourceAdsManager.INSTANCE;
            // Frees the banner each time the dialog leaves the foreground; a new one is made on
            // the next resume if banners are still enabled.
            IronSource.destroyBanner(ironSourceBannerLayout);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        RemoteConfigRepository.INSTANCE.getClass();
        // Checked on every resume, so a remote config change takes effect the next time the dialog
        // returns to the foreground.
        if (RemoteConfigRepository.isBannerEnabled()) {
            IronSourceAdsManager ironSourceAdsManager = IronSourceAdsManager.INSTANCE;
            IronSourceBannerLayout bannerLayout = ironSourceAdsManager.createBanner(requireActivity(), "Banner_PopupSaved", new BannerAdListener(this));
            if (bannerLayout != null) {
                // Clearing the container first keeps a single banner after repeated resumes
                // instead of stacking one per resume.
                getBinding().adView.removeAllViews();
                getBinding().adView.addView(bannerLayout);
            } else {
                bannerLayout = null;
            }
            this.bannerLayout = bannerLayout;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The window flag is added before the status bar colour is set; each step is skipped when
        // the dialog or its window is null.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(Integer.MIN_VALUE);
            }
        }
        Dialog dialog2 = getDialog();
        Window window2 = null;
        if (dialog2 != null) {
            window2 = dialog2.getWindow();
        }
        if (window2 != null) {
            Context context = requireContext();
            window2.setStatusBarColor(ContextCompat.getColor(context, R.color.white));
        }
        getBinding().rootLayout.setSystemUiVisibility(1280);
        getBinding().rootLayout.setOnApplyWindowInsetsListener(new InsetsListener(this));
        getBinding().btnClose.setOnClickListener(new MenuClickListener(this, 0));
        getBinding().vNew.setOnClickListener(new SettingsClickListener(this, 0));
        ImageView imageView = getBinding().banner;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.banner");
        androidx.navigation.z_2.f(imageView, new BannerClickHandler(this));
        // tvShare uses ActionClickListener2 with selector 0, which invokes onShareClick.
        getBinding().tvShare.setOnClickListener(new ActionClickListener2(this, 0));
        getBinding().unlockPro.setOnClickListener(new ClickAction(this, 2));
        Uri uri = this.imageUri;
        if (uri != null) {
            ShapeableImageView shapeableImageView = getBinding().imgResult;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.imgResult");
            // The image loader fills imgResult asynchronously, while the size texts below are
            // computed right away on the main thread.
            ImageLoader imageLoader = Coil.imageLoader(shapeableImageView.getContext());
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(shapeableImageView.getContext());
            requestBuilder.data(uri);
            requestBuilder.target(new ImageViewTarget(shapeableImageView));
            imageLoader.enqueue(requestBuilder.build());
            TextView textView = getBinding().tvOutputSize;
            Object[] formatArgs = new Object[2];
            Object[] sizeArgs = new Object[2];
            Pair<Integer, Integer> pair = this.imageSize;
            // Example: imageSize (1080, 1920) gives "1080x1920", and a null pair gives "0x0";
            // String.format uses the default locale.
            sizeArgs[0] = Integer.valueOf(pair != null ? ((Number) pair.getFirst()).intValue() : 0);
            Pair<Integer, Integer> pair2 = this.imageSize;
            sizeArgs[1] = Integer.valueOf(pair2 != null ? ((Number) pair2.getSecond()).intValue() : 0);
            formatArgs[0] = String.format("%dx%d", sizeArgs);
            ContentResolver contentResolver = requireContext().getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver, "requireContext().contentResolver");
            AssetFileDescriptor descriptor = null;
            try {
                // Opening throws FileNotFoundException for a missing or unreadable URI; the
                // descriptor then stays null and length becomes -1.
                descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
            } catch (FileNotFoundException ignored) {
            }
            long fileSize = -1L;
            long length;
            if (descriptor != null) {
                try {
                    // getLength returns -1 when the provider does not know the length, which sends
                    // the code to the "_size" query below.
                    length = descriptor.getLength();
                } catch (Throwable th) {
                    // On failure the descriptor is closed and the exception is rethrown; on
                    // success it is closed right after this try.
                    try {
                        throw th;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(descriptor, th);
                    }
                }
                kotlin.io.CloseableKt.closeFinally(descriptor, null);
            } else {
                length = -1L;
            }
            // Without a descriptor length, content URIs fall back to the provider's "_size" column.
            sizeLookup:
            {
                if (length != -1L) {
                    fileSize = length;
                } else if (kotlin.text.StringsKt.equals(uri.getScheme(), "content", false)) {
                    Cursor cursor = contentResolver.query(uri, new String[]{"_size"}, null, null, null);
                    if (cursor != null) {
                        noSizeColumn:
                        {
                            int columnIndex;
                            try {
                                columnIndex = cursor.getColumnIndex("_size");
                                // A provider without a "_size" column leaves fileSize at -1; the
                                // cursor is still closed after this block.
                                if (columnIndex == -1) {
                                    break noSizeColumn;
                                }
                                // The result of moveToFirst is not checked. On an empty cursor
                                // getLong throws, and the catch below keeps fileSize at -1.
                                cursor.moveToFirst();
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    kotlin.io.CloseableKt.closeFinally(cursor, th);
                                }
                            }
                            try {
                                fileSize = cursor.getLong(columnIndex);
                            } catch (Throwable ignored) {
                            }
                            kotlin.io.CloseableKt.closeFinally(cursor, null);
                            // Leaves the whole lookup after closing, which skips the second close
                            // used by the no-column path.
                            break sizeLookup;
                        }
                        kotlin.io.CloseableKt.closeFinally(cursor, null);
                    }
                }
            }
            String sizeText;
            // Zero, negative and unknown sizes all print as "0" with no unit.
            if (fileSize <= 0L) {
                sizeText = "0";
            } else {
                String[] units = {"B", "KB", "MB", "GB", "TB"};
                double size = fileSize;
                // The unit index is the truncated log base 1024 of the size. For example,
                // 1,572,864 bytes gives about 2.06, so index 2, and prints 1572864 / 1024^2 as
                // "1.5 MB". 500 bytes gives index 0 and prints "500 B".
                int unitIndex = (int) (Math.log10(size) / Math.log10(1024.0d));
                // The pattern keeps at most one decimal and groups thousands, so 1,023 bytes
                // prints "1,023 B".
                sizeText = new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0d, unitIndex)) + " " + units[unitIndex];
            }
            formatArgs[1] = sizeText;
            // The output string resource takes the "WxH" text and the file-size text as its two
            // arguments.
            textView.setText(getResources().getString(R.string.popup_saved_image_output_format, formatArgs));
        }
        // btnHome is wired with this dialog as target even when no image URI was set.
        getBinding().btnHome.setOnClickListener(new PurchaseClickListener(this, 0));
    }

    @Override
    public final void onStart() {
        // Window size and background are reapplied on every start, once the dialog's window
        // exists; each step is skipped when the dialog or its window is null.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    /**
     * Every view access goes through this, so the first call inflates the layout. If inflation
     * fails, the exception naming the missing view surfaces here.
     */
    public final SavedPopupBinding getBinding() {
        return (SavedPopupBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Runs only when the dialog is cancelled; a plain dismiss does not reach onCancel, so
        // onCancelled is not invoked then.
        Function0<Unit> callback = this.onCancelled;
        if (callback != null) {
            callback.invoke();
        }
    }
}
