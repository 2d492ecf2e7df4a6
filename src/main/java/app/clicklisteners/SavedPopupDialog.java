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
import androidx.fragment.app.DialogFragment;

import coil.target.ImageViewTarget;

import com.google.android.material.imageview.ShapeableImageView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import ads.IronSourceAdsManager;
import app.background.RemoteConfigRepository;
import app.util.StringFormatter;
import databinding.SavedPopupBinding;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.valvotec.R;
import text.StringExtensions;
import ui.ClickAction;

import java.io.FileNotFoundException;
import java.text.DecimalFormat;

/**
 * Full-screen popup shown after an image is saved; the owner supplies the callbacks, the image URI
 * and the pixel size before it is shown.
 */
public final class SavedPopupDialog extends DialogFragment {

    // Read by click listeners before they use the dialog.
    public static final int CLASS_INIT = 0;
    /**
     * Set only while a banner is loaded, so that H() can destroy it.
     */
    public IronSourceBannerLayout bannerLayout;
    public Function0<Unit> onBannerClick;
    public Function0<Unit> onShareClick;
    public Function0<Unit> onNewImageClick;
    public Function0<Unit> onCancelled;

    public Uri imageUri;
    /**
     * Width and height; when null, both are shown as 0.
     */
    public Pair<Integer, Integer> imageSize;

    /**
     * The binding is inflated on first use, so every getBinding() call after that returns the same
     * views.
     */
    public final Lazy bindingLazy = m0.n_2.c(new BindingInflater());

    final class BindingInflater extends Lambda implements Function0<SavedPopupBinding> {
        BindingInflater() {
            super(0);
        }

        @Override
        public final SavedPopupBinding invoke() {
            // Each required view is looked up in order, and missingId tracks the last ID tried, so
            // the error below names the first view the layout lacks.
            View rootView = SavedPopupDialog.this.o().inflate(R.layout.dialog_save_finish, (ViewGroup) null, false);
            int missingId = R.id.adView;
            FrameLayout adView = (FrameLayout) ne.w_2.f(R.id.adView, rootView);
            if (adView != null) {
                missingId = R.id.banner;
                ImageView banner = (ImageView) ne.w_2.f(R.id.banner, rootView);
                if (banner != null) {
                    missingId = R.id.btnClose;
                    ImageView btnClose = (ImageView) ne.w_2.f(R.id.btnClose, rootView);
                    if (btnClose != null) {
                        missingId = R.id.btnHome;
                        ImageView btnHome = (ImageView) ne.w_2.f(R.id.btnHome, rootView);
                        if (btnHome != null) {
                            // The root of the layout must itself be a LinearLayout, otherwise this
                            // cast throws.
                            LinearLayout rootLayout = (LinearLayout) rootView;
                            missingId = R.id.content_layout;
                            ConstraintLayout contentLayout = (ConstraintLayout) ne.w_2.f(R.id.content_layout, rootView);
                            if (contentLayout != null) {
                                missingId = R.id.imgNew;
                                if (((ImageView) ne.w_2.f(R.id.imgNew, rootView)) != null) {
                                    missingId = R.id.imgResult;
                                    ShapeableImageView imgResult = (ShapeableImageView) ne.w_2.f(R.id.imgResult, rootView);
                                    if (imgResult != null) {
                                        missingId = R.id.imgSave;
                                        if (((ImageView) ne.w_2.f(R.id.imgSave, rootView)) != null) {
                                            missingId = R.id.ivAction;
                                            if (((AppCompatImageView) ne.w_2.f(R.id.ivAction, rootView)) != null) {
                                                missingId = R.id.status_bar;
                                                View statusBar = ne.w_2.f(R.id.status_bar, rootView);
                                                if (statusBar != null) {
                                                    missingId = R.id.tvAction;
                                                    if (((TextView) ne.w_2.f(R.id.tvAction, rootView)) != null) {
                                                        missingId = R.id.tvNewImage;
                                                        if (((TextView) ne.w_2.f(R.id.tvNewImage, rootView)) != null) {
                                                            missingId = R.id.tvOutputSize;
                                                            TextView tvOutputSize = (TextView) ne.w_2.f(R.id.tvOutputSize, rootView);
                                                            if (tvOutputSize != null) {
                                                                missingId = R.id.tvSave;
                                                                if (((TextView) ne.w_2.f(R.id.tvSave, rootView)) != null) {
                                                                    missingId = R.id.tvShare;
                                                                    TextView tvShare = (TextView) ne.w_2.f(R.id.tvShare, rootView);
                                                                    if (tvShare != null) {
                                                                        missingId = R.id.unlock_pro;
                                                                        LinearLayout unlockPro = (LinearLayout) ne.w_2.f(R.id.unlock_pro, rootView);
                                                                        if (unlockPro != null) {
                                                                            missingId = R.id.vBottom;
                                                                            if (((LinearLayout) ne.w_2.f(R.id.vBottom, rootView)) != null) {
                                                                                missingId = R.id.vNew;
                                                                                LinearLayout vNew = (LinearLayout) ne.w_2.f(R.id.vNew, rootView);
                                                                                if (vNew != null) {
                                                                                    missingId = R.id.viewDivider;
                                                                                    View viewDivider = ne.w_2.f(R.id.viewDivider, rootView);
                                                                                    if (viewDivider != null) {
                                                                                        // rootLayout is passed twice: once as the binding
                                                                                        // root and once as the rootLayout field.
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
            // Reached only when some required view is absent from dialog_save_finish.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.f(layoutInflater, "inflater");
        LinearLayout linearLayout = getBinding().rootView;
        Intrinsics.e(linearLayout, "binding.root");
        return linearLayout;
    }

    @Override
    public final void H() {
        this.E = true;
        IronSourceBannerLayout ironSourceBannerLayout = this.bannerLayout;
        if (ironSourceBannerLayout != null) {
            IronSourceAdsManager ironSourceAdsManager = IronSourceAdsManager.INSTANCE;
            IronSource.destroyBanner(ironSourceBannerLayout);
        }
    }

    @Override
    public final void J() {
        this.E = true;
        RemoteConfigRepository.INSTANCE.getClass();
        if (RemoteConfigRepository.isBannerEnabled()) {
            IronSourceAdsManager ironSourceAdsManager = IronSourceAdsManager.INSTANCE;
            IronSourceBannerLayout bannerLayout = IronSourceAdsManager.loadBanner(W(), "Banner_PopupSaved", new BannerAdListener(this));
            if (bannerLayout != null) {
                // Earlier children are removed so that repeated resumes never stack more than one
                // banner.
                getBinding().adView.removeAllViews();
                getBinding().adView.addView(bannerLayout);
            } else {
                bannerLayout = null;
            }
            this.bannerLayout = bannerLayout;
        }
    }

    @Override
    public final void N(View view) {
        Intrinsics.f(view, "view");
        Dialog dialog = this.F0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Integer.MIN_VALUE is the flag value used here so the dialog window can draw
                // behind the status bar.
                window.addFlags(Integer.MIN_VALUE);
            }
        }
        Dialog dialog2 = this.F0;
        Window window2 = null;
        if (dialog2 != null) {
            window2 = dialog2.getWindow();
        }
        if (window2 != null) {
            Context context = X();
            Object lock = e0.a_2.a;
            window2.setStatusBarColor(e0.a_2.d_2.a(context, R.color.white));
        }
        // 1280 combines the layout-stable and layout-fullscreen flags, so the content extends
        // under the status bar; the insets listener then handles padding.
        getBinding().rootLayout.setSystemUiVisibility(1280);
        getBinding().rootLayout.setOnApplyWindowInsetsListener(new InsetsListener(this));
        getBinding().btnClose.setOnClickListener(new MenuClickListener(this, 0));
        getBinding().vNew.setOnClickListener(new SettingsClickListener(this, 0));
        ImageView imageView = getBinding().banner;
        Intrinsics.e(imageView, "binding.banner");
        androidx.navigation.z_2.f(imageView, new BannerClickHandler(this));
        getBinding().tvShare.setOnClickListener(new ActionClickListener2(this, 0));
        getBinding().unlockPro.setOnClickListener(new ClickAction(this, 2));
        // Preview and size text are filled in only when an image URI was supplied; otherwise
        // tvOutputSize keeps its layout text.
        Uri uri = this.imageUri;
        if (uri != null) {
            ShapeableImageView shapeableImageView = getBinding().imgResult;
            Intrinsics.e(shapeableImageView, "binding.imgResult");
            u2.g_2 imageLoader = m0.n_2.a(shapeableImageView.getContext());
            e3.g_2.a_2 requestBuilder = new e3.g_2.a_2(shapeableImageView.getContext());
            requestBuilder.c = uri;
            requestBuilder.d = new ImageViewTarget(shapeableImageView);
            requestBuilder.M = null;
            requestBuilder.N = null;
            requestBuilder.O = 0;
            imageLoader.a(requestBuilder.a());
            TextView textView = getBinding().tvOutputSize;
            Object[] formatArgs = new Object[2];
            Object[] sizeArgs = new Object[2];
            Pair<Integer, Integer> pair = this.imageSize;
            sizeArgs[0] = Integer.valueOf(pair != null ? ((Number) pair.c).intValue() : 0);
            Pair<Integer, Integer> pair2 = this.imageSize;
            sizeArgs[1] = Integer.valueOf(pair2 != null ? ((Number) pair2.d).intValue() : 0);
            // Produces text such as "1080x1920" from width and height.
            formatArgs[0] = StringFormatter.format(sizeArgs, 2, "%dx%d", "format(format, *args)");
            ContentResolver contentResolver = X().getContentResolver();
            Intrinsics.e(contentResolver, "requireContext().contentResolver");
            // A missing file leaves the descriptor null and moves on to the fallback below; it
            // never throws.
            AssetFileDescriptor descriptor = null;
            try {
                descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
            } catch (FileNotFoundException ignored) {
            }
            // -1 means "unknown"; it stays -1 if neither source yields a size.
            long fileSize = -1L;
            long length;
            if (descriptor != null) {
                try {
                    // getLength() can itself return -1 (unknown length), which also triggers the
                    // fallback.
                    length = descriptor.getLength();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        // Closes the descriptor on both the failure path and the normal path.
                        androidx.navigation.fragment.b_2.d(descriptor, th);
                    }
                }
                androidx.navigation.fragment.b_2.d(descriptor, null);
            } else {
                length = -1L;
            }
            // Without a descriptor length, content URIs fall back to the provider's "_size" column.
            sizeLookup:
            {
                if (length != -1L) {
                    fileSize = length;
                } else if (StringExtensions.equals(uri.getScheme(), "content", false)) {
                    Cursor cursor = contentResolver.query(uri, new String[]{"_size"}, null, null, null);
                    if (cursor != null) {
                        noSizeColumn:
                        {
                            int columnIndex;
                            try {
                                columnIndex = cursor.getColumnIndex("_size");
                                // A provider without a "_size" column leaves fileSize at -1, and
                                // the cursor is closed on that path as well.
                                if (columnIndex == -1) {
                                    break noSizeColumn;
                                }
                                cursor.moveToFirst();
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    androidx.navigation.fragment.b_2.d(cursor, th);
                                }
                            }
                            try {
                                // A failure here, for example an empty cursor after moveToFirst(),
                                // keeps fileSize at -1.
                                fileSize = cursor.getLong(columnIndex);
                            } catch (Throwable ignored) {
                            }
                            androidx.navigation.fragment.b_2.d(cursor, null);
                            break sizeLookup;
                        }
                        androidx.navigation.fragment.b_2.d(cursor, null);
                    }
                }
            }
            String sizeText;
            // A size of zero or an unknown size is shown as the plain text "0", with no unit.
            if (fileSize <= 0L) {
                sizeText = "0";
            } else {
                String[] units = {"B", "KB", "MB", "GB", "TB"};
                double size = fileSize;
                // The unit index is floor(log1024(size)); for example 1,572,864 bytes gives 2, so
                // 1.5 MB. A file of 1024^5 bytes or more would fall outside the units array.
                int unitIndex = (int) (Math.log10(size) / Math.log10(1024.0d));
                // The value keeps at most one decimal place, for example 1536 becomes "1.5 KB".
                sizeText = new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0d, unitIndex)) + " " + units[unitIndex];
            }
            formatArgs[1] = sizeText;
            textView.setText(s().getString(R.string.popup_saved_image_output_format, formatArgs));
        }
        getBinding().btnHome.setOnClickListener(new PurchaseClickListener(this, 0));
    }

    @Override
    public final void L() {
        super.L();
        Dialog dialog = this.F0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
            }
        }
        Dialog dialog2 = this.F0;
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    public final SavedPopupBinding getBinding() {
        return (SavedPopupBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Intrinsics.f(dialog, "dialog");
        Function0<Unit> callback = this.onCancelled;
        if (callback != null) {
            callback.invoke();
        }
    }
}
