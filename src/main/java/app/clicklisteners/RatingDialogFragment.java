/*
 * Shows a five-star rating prompt as a dialog whose view binding is inflated lazily on the first
 * getBinding call and reused afterwards. onCreateView returns the bound root, onViewCreated
 * attaches a listener to each button, star and the Lottie view, and onStart sizes the dialog
 * window. updateStars stores the chosen rating, swaps each star's icon, and toggles between the
 * Lottie animation and the static fifth star. exitListener must be assigned before the view is
 * created, because onViewCreated reads it once to decide whether the exit button is visible.
 */
package app.clicklisteners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;

import databinding.RatingDialogBinding;

import ixvelio.app.valvotec.R;

public final class RatingDialogFragment extends DialogFragment {

    public static final int INITIAL_RATING;
    /**
     * Last value passed to updateStars; it starts at zero, the Java default for an int field.
     */
    public int rating;
    /**
     * Optional callback whose null-ness is checked only in onViewCreated, so assigning it after
     * the view exists does not reveal the exit button.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> exitListener;
    public kotlin.jvm.functions.Function0<kotlin.Unit> rateListener;
    /**
     * The Lazy, which is synchronized by default in Kotlin, runs BindingInflater once on the first
     * getValue and returns the cached binding on every later call.
     */
    public final kotlin.Lazy binding$delegate;

    static {
        INITIAL_RATING = 0;
    }

    // Lazily inflates the dialog layout and binds its views.
    final class BindingInflater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        BindingInflater() {
            super(0);
        }

        @Override
        public final RatingDialogBinding invoke() {
            // With a null parent and attachToRoot false, the root is not added to any parent; the
            // dialog window gets its size later in onStart.
            View viewInflate = RatingDialogFragment.this.getLayoutInflater().inflate(R.layout.dialog_rating, (ViewGroup) null, false);
            // i10 always holds the id of the view currently being looked up, so when a lookup
            // returns null the exception below names that id; for example, a missing btnRate
            // leaves i10 equal to R.id.btnRate.
            int i10 = R.id.btnClose;
            ImageButton imageButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnClose);
            if (imageButton != null) {
                i10 = R.id.btnExit;
                LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnExit);
                if (linearLayout != null) {
                    i10 = R.id.btnRate;
                    LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnRate);
                    if (linearLayout2 != null) {
                        i10 = R.id.btnStar1;
                        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnStar1);
                        if (imageView != null) {
                            i10 = R.id.btnStar2;
                            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnStar2);
                            if (imageView2 != null) {
                                i10 = R.id.btnStar3;
                                ImageView imageView3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnStar3);
                                if (imageView3 != null) {
                                    i10 = R.id.btnStar4;
                                    ImageView imageView4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnStar4);
                                    if (imageView4 != null) {
                                        i10 = R.id.btnStar5;
                                        ImageView imageView5 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.btnStar5);
                                        if (imageView5 != null) {
                                            i10 = R.id.lottieStar;
                                            LottieAnimationView lottieAnimationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.lottieStar);
                                            if (lottieAnimationView != null) {
                                                i10 = R.id.tvCancel;
                                                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.tvCancel);
                                                if (textView != null) {
                                                    i10 = R.id.tvConfirm;
                                                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.tvConfirm);
                                                    if (textView2 != null) {
                                                        i10 = R.id.tvRatingBody;
                                                        TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.tvRatingBody);
                                                        if (textView3 != null) {
                                                            i10 = R.id.tvRatingTitle;
                                                            TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate, R.id.tvRatingTitle);
                                                            if (textView4 != null) {
                                                                // The four text views must exist for this line to be
                                                                // reached, but only the root, the buttons, the stars
                                                                // and the Lottie view go into the binding.
                                                                return new RatingDialogBinding((ConstraintLayout) viewInflate, imageButton, linearLayout, linearLayout2, imageView, imageView2, imageView3, imageView4, imageView5, lottieAnimationView);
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
            // Reached only when one lookup returned null; getResourceName turns the id in i10 into
            // a readable resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i10)));
        }
    }

    public RatingDialogFragment() {
        // Wrapping the inflater in a Lazy keeps getLayoutInflater from running in the constructor,
        // before the fragment has a host.
        this.binding$delegate = kotlin.LazyKt.lazy(new BindingInflater());
    }

    /**
     * Any int is accepted: zero or less highlights no star, five or more highlights all of them,
     * and only exactly 5 changes the animation branch.
     */
    public final void updateStars(int i10) {
        this.rating = i10;
        // Highlight the stars up to the selected rating.
        int i11 = 0;
        for (Object item : kotlin.collections.CollectionsKt.listOf(new ImageView[]{getBinding().btnStar1, getBinding().btnStar2, getBinding().btnStar3, getBinding().btnStar4, getBinding().btnStar5})) {
            int i12 = i11 + 1;
            ImageView imageView = (ImageView) item;
            // The index is zero-based, so a star is highlighted when its index is below the
            // rating; a rating of 3 lights indices 0 to 2 (btnStar1 to btnStar3) and leaves
            // btnStar4 and btnStar5 normal.
            if (i11 < i10) {
                imageView.setImageResource(R.drawable.ic_star_highlight);
            } else {
                imageView.setImageResource(R.drawable.ic_star_normal);
            }
            i11 = i12;
        }
        // Visibility 4 is INVISIBLE and 0 is VISIBLE. The Lottie view and btnStar5 swap places
        // without either being removed from layout, so the row keeps its size at every rating.
        if (i10 == 5) {
            LottieAnimationView lottieStar = getBinding().lottieStar;
            lottieStar.setVisibility(4);
            ImageView btnStar5 = getBinding().btnStar5;
            btnStar5.setVisibility(0);
            return;
        }
        LottieAnimationView lottieStar2 = getBinding().lottieStar;
        lottieStar2.setVisibility(0);
        ImageView btnStar52 = getBinding().btnStar5;
        btnStar52.setVisibility(4);
    }

    /**
     * The first call inflates the layout through BindingInflater; later calls return the same view
     * objects.
     */
    public final RatingDialogBinding getBinding() {
        return (RatingDialogBinding) this.binding$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        // Logs the event with an empty bundle every time onCreate runs, including when the
        // fragment is recreated, because savedInstanceState is not checked.
        com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("POPUP_RATE_APP_LAUNCH", bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window;
        Dialog dialog = getDialog();
        // getDialog or its window can be null, and in that case the rounded background is skipped
        // rather than failing.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
        }
        // The supplied inflater and container are ignored; the root comes from the lazy binding
        // instead.
        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Screen width minus margin_2 on each side; for example, a 1080 px screen with a 16 px
        // margin gives 1048 px.
        int width = getResources().getDisplayMetrics().widthPixels - (getResources().getDimensionPixelSize(R.dimen.margin_2) * 2);
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null) {
            return;
        }
        // -2 is WRAP_CONTENT, so the height follows the content. This runs after super.onStart,
        // which is where DialogFragment shows the dialog.
        window.setLayout(width, -2);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Each clickable view gets its own listener object that holds this fragment; the listener
        // classes decide what each click does.
        getBinding().btnClose.setOnClickListener(new OptionClickListener2(this, 0));
        View btnExit = getBinding().btnExit;
        // The exit button is only shown when an exit callback is set.
        btnExit.setVisibility(this.exitListener != null ? 0 : 8);
        // The listener is attached even when the button is GONE, so it only takes effect if
        // exitListener was set.
        getBinding().btnExit.setOnClickListener(new PickerClickListener(this, 0));
        getBinding().btnRate.setOnClickListener(new HomeClickListener(this, 0));
        getBinding().btnStar1.setOnClickListener(new SaveClickListener(this, 0));
        getBinding().btnStar2.setOnClickListener(new ResetClickListener(this, 0));
        getBinding().btnStar3.setOnClickListener(new CropClickListener(this, 0));
        getBinding().btnStar4.setOnClickListener(new StepClickListener(this));
        getBinding().btnStar5.setOnClickListener(new UndoClickListener(this, 0));
        // The Lottie view needs its own listener because it is the visible fifth star whenever the
        // rating is below 5.
        getBinding().lottieStar.setOnClickListener(new SelectionClickListener(this, 0));
    }
}
