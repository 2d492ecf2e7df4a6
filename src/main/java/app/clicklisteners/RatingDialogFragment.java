package app.clicklisteners;

import a2.i0_2;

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

/**
 * Rating dialog with five star views, an optional exit action and a rate action. The view binding
 * is created on first use of getBinding() and then reused.
 */
public final class RatingDialogFragment extends DialogFragment {

    public static final int INITIAL_RATING;
    public int rating;
    public hg.a_2<vf.l_2> exitListener;
    public hg.a_2<vf.l_2> rateListener;
    public final vf.i_2 binding$delegate;

    static {
        INITIAL_RATING = 0;
    }

    // Lazily inflates the dialog layout and binds its views.
    final class BindingInflater extends ig.l_2 implements hg.a_2 {
        BindingInflater() {
            super(0);
        }

        @Override
        public final RatingDialogBinding invoke() {
            View viewInflate = RatingDialogFragment.this.o().inflate(R.layout.dialog_rating, (ViewGroup) null, false);
            int i10 = R.id.btnClose;
            ImageButton imageButton = (ImageButton) ne.w_2.f(R.id.btnClose, viewInflate);
            if (imageButton != null) {
                i10 = R.id.btnExit;
                LinearLayout linearLayout = (LinearLayout) ne.w_2.f(R.id.btnExit, viewInflate);
                if (linearLayout != null) {
                    i10 = R.id.btnRate;
                    LinearLayout linearLayout2 = (LinearLayout) ne.w_2.f(R.id.btnRate, viewInflate);
                    if (linearLayout2 != null) {
                        i10 = R.id.btnStar1;
                        ImageView imageView = (ImageView) ne.w_2.f(R.id.btnStar1, viewInflate);
                        if (imageView != null) {
                            i10 = R.id.btnStar2;
                            ImageView imageView2 = (ImageView) ne.w_2.f(R.id.btnStar2, viewInflate);
                            if (imageView2 != null) {
                                i10 = R.id.btnStar3;
                                ImageView imageView3 = (ImageView) ne.w_2.f(R.id.btnStar3, viewInflate);
                                if (imageView3 != null) {
                                    i10 = R.id.btnStar4;
                                    ImageView imageView4 = (ImageView) ne.w_2.f(R.id.btnStar4, viewInflate);
                                    if (imageView4 != null) {
                                        i10 = R.id.btnStar5;
                                        ImageView imageView5 = (ImageView) ne.w_2.f(R.id.btnStar5, viewInflate);
                                        if (imageView5 != null) {
                                            i10 = R.id.lottieStar;
                                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ne.w_2.f(R.id.lottieStar, viewInflate);
                                            if (lottieAnimationView != null) {
                                                i10 = R.id.tvCancel;
                                                TextView textView = (TextView) ne.w_2.f(R.id.tvCancel, viewInflate);
                                                if (textView != null) {
                                                    i10 = R.id.tvConfirm;
                                                    TextView textView2 = (TextView) ne.w_2.f(R.id.tvConfirm, viewInflate);
                                                    if (textView2 != null) {
                                                        i10 = R.id.tvRatingBody;
                                                        TextView textView3 = (TextView) ne.w_2.f(R.id.tvRatingBody, viewInflate);
                                                        if (textView3 != null) {
                                                            i10 = R.id.tvRatingTitle;
                                                            TextView textView4 = (TextView) ne.w_2.f(R.id.tvRatingTitle, viewInflate);
                                                            if (textView4 != null) {
                                                                // Only the root and the first nine views go into the
                                                                // binding. The four text views are checked for
                                                                // presence but not passed on.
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
            // Reports the first view ID that was not found, since i10 is updated before each
            // lookup.
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i10)));
        }
    }

    public RatingDialogFragment() {
        this.binding$delegate = m0.n_2.c(new BindingInflater());
    }

    public final void setRating(int i10) {
        this.rating = i10;
        // Highlight the stars up to the selected rating.
        int i11 = 0;
        // Stars are compared by zero-based position, so a rating of 3 highlights stars 1 to 3 and
        // resets stars 4 and 5. A rating of 0 clears all five, and a negative rating behaves like
        // 0.
        for (Object item : i0_2.o(new ImageView[]{getBinding().btnStar1, getBinding().btnStar2, getBinding().btnStar3, getBinding().btnStar4, getBinding().btnStar5})) {
            int i12 = i11 + 1;
            ImageView imageView = (ImageView) item;
            if (i11 < i10) {
                imageView.setImageResource(R.drawable.ic_star_highlight);
            } else {
                imageView.setImageResource(R.drawable.ic_star_normal);
            }
            i11 = i12;
        }
        // The star-5 image and the Lottie animation swap visibility. At rating 5 the static
        // highlighted star is shown. At any other rating the animation takes its place, with
        // INVISIBLE (4) rather than GONE so the layout keeps its spacing.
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

    public final RatingDialogBinding getBinding() {
        return (RatingDialogBinding) this.binding$delegate.getValue();
    }

    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        Bundle bundle = new Bundle();
        qa.a_2 analytics = qa.a_2.a();
        // Logs the launch event with an empty bundle once for each fragment creation, and again
        // after recreation.
        analytics.a.b(null, "POPUP_RATE_APP_LAUNCH", bundle, false);
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window;
        // The dialog can still be null at this point, so the background is only set when a window
        // exists.
        Dialog dialog = this.F0;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
        }
        // The same binding root is returned on every call, because the binding is inflated once
        // per fragment instance.
        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public final void L() {
        super.L();
        // The dialog fills the screen width minus margin_2 on each side. For example, a 1080 px
        // screen with a 32 px margin gives 1016 px. A height of -2 (WRAP_CONTENT) lets the content
        // decide the height.
        int width = s().getDisplayMetrics().widthPixels - (s().getDimensionPixelSize(R.dimen.margin_2) * 2);
        Dialog dialog = this.F0;
        Window window = dialog != null ? dialog.getWindow() : null;
        // No window is present when the fragment is not shown as a dialog. In that case the sizing
        // is skipped.
        if (window == null) {
            return;
        }
        window.setLayout(width, -2);
    }

    @Override
    public final void N(View view) {
        getBinding().btnClose.setOnClickListener(new CloseClickListener(this, 0));
        View btnExit = getBinding().btnExit;
        // The exit button is only shown when an exit callback is set.
        btnExit.setVisibility(this.exitListener != null ? 0 : 8);
        getBinding().btnExit.setOnClickListener(new ExitClickListener(this, 0));
        getBinding().btnRate.setOnClickListener(new RateClickListener(this, 0));
        getBinding().btnStar1.setOnClickListener(new FirstStarClickListener(this, 0));
        getBinding().btnStar2.setOnClickListener(new SecondStarClickListener(this, 0));
        getBinding().btnStar3.setOnClickListener(new ThirdStarClickListener(this, 0));
        getBinding().btnStar4.setOnClickListener(new FourthStarClickListener(this));
        getBinding().btnStar5.setOnClickListener(new FifthStarClickListener(this, 0));
        getBinding().lottieStar.setOnClickListener(new LottieStarClickListener(this, 0));
    }
}
