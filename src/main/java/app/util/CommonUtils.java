/*
 * Gathers static helpers for an Android app: precondition checks that build their messages with
 * Guava's Strings.lenientFormat, typed Bundle reads and writes, a permission-plus-app-op status
 * check, and thin wrappers over kotlinx coroutine internals for creating continuations, reusing
 * cancellable continuations, building channels and switching thread context. It also resolves Koin
 * view models, opens a mail intent and builds an OkHttp multipart image part. Among these methods,
 * only checkPositionIndex and checkPositionIndexes call another one, using formatPositionMessage
 * for their text, and none of them reads or writes shared state. The class is also a Play services
 * SuccessContinuation, so its instances can be chained onto a Task to filter a Bundle result. It
 * holds integer arrays of styleable attribute ids for Material widgets.
 */
package app.util;

import com.google.common.base.Strings;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.util.ObjectsCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import java.io.File;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import timber.log.Timber;

import ixvelio.app.valvotec.R;


// Shared helpers: argument and index checks, bundle access, coroutine, view model and request utilities.
public class CommonUtils implements SuccessContinuation{
    public static CoroutineScope scope;
    /**
     * Two separate instances with no state of their own; either can be passed to
     * Task.onSuccessTask because the class implements SuccessContinuation, and both filter results
     * the same way.
     */
    public static final CommonUtils instance = new CommonUtils();
    public static final CommonUtils alternateInstance = new CommonUtils();

    // Styleable attribute sets used by Material components.
    public static final int[] APP_BAR_LAYOUT_CHILD_ATTRS = {R.attr.layout_scrollEffect,
            com.karumi.dexter.R.attr.layout_scrollFlags, com.karumi.dexter.R.attr.layout_scrollInterpolator};
    /**
     * Each array is an ordered list of attribute ids, mixing the platform's android.R with several
     * generated R classes; a TypedArray obtained with it is read by position, so inserting,
     * removing or reordering an entry shifts the index of every later attribute for any code that
     * reads it.
     */
    public static final int[] BADGE_ATTRS = {R.attr.backgroundColor, R.attr.badgeGravity, R.attr.badgeRadius,
            R.attr.badgeTextColor, R.attr.badgeWidePadding, R.attr.badgeWithTextRadius, R.attr.horizontalOffset,
            R.attr.horizontalOffsetWithText, R.attr.maxCharacterCount, R.attr.number, R.attr.verticalOffset,
            R.attr.verticalOffsetWithText};
    public static final int[] BOTTOM_SHEET_ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight,
            android.R.attr.elevation, com.applovin.sdk.R.attr.backgroundTint, R.attr.behavior_draggable,
            R.attr.behavior_expandedOffset, com.karumi.dexter.R.attr.behavior_fitToContents,
            R.attr.behavior_halfExpandedRatio, com.karumi.dexter.R.attr.behavior_hideable,
            com.karumi.dexter.R.attr.behavior_peekHeight, R.attr.behavior_saveFlags,
            com.karumi.dexter.R.attr.behavior_skipCollapsed, R.attr.gestureInsetBottomIgnored,
            R.attr.marginLeftSystemWindowInsets, R.attr.marginRightSystemWindowInsets,
            R.attr.marginTopSystemWindowInsets, R.attr.paddingBottomSystemWindowInsets,
            R.attr.paddingLeftSystemWindowInsets, R.attr.paddingRightSystemWindowInsets,
            R.attr.paddingTopSystemWindowInsets, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay};
    public static final int[] CHIP_ATTRS = {android.R.attr.textAppearance, android.R.attr.textSize,
            android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text,
            android.R.attr.checkable, com.karumi.dexter.R.attr.checkedIcon,
            com.karumi.dexter.R.attr.checkedIconEnabled, R.attr.checkedIconTint,
            com.karumi.dexter.R.attr.checkedIconVisible, com.karumi.dexter.R.attr.chipBackgroundColor,
            com.karumi.dexter.R.attr.chipCornerRadius, com.karumi.dexter.R.attr.chipEndPadding,
            com.karumi.dexter.R.attr.chipIcon, com.karumi.dexter.R.attr.chipIconEnabled,
            com.karumi.dexter.R.attr.chipIconSize, com.karumi.dexter.R.attr.chipIconTint,
            com.karumi.dexter.R.attr.chipIconVisible, com.karumi.dexter.R.attr.chipMinHeight,
            R.attr.chipMinTouchTargetSize, com.karumi.dexter.R.attr.chipStartPadding,
            com.karumi.dexter.R.attr.chipStrokeColor, com.karumi.dexter.R.attr.chipStrokeWidth,
            R.attr.chipSurfaceColor, com.applovin.sdk.R.attr.closeIcon, com.karumi.dexter.R.attr.closeIconEnabled,
            com.karumi.dexter.R.attr.closeIconEndPadding, com.karumi.dexter.R.attr.closeIconSize,
            com.karumi.dexter.R.attr.closeIconStartPadding, com.karumi.dexter.R.attr.closeIconTint,
            com.karumi.dexter.R.attr.closeIconVisible, R.attr.ensureMinTouchTargetSize,
            com.karumi.dexter.R.attr.hideMotionSpec, com.karumi.dexter.R.attr.iconEndPadding,
            com.karumi.dexter.R.attr.iconStartPadding, com.karumi.dexter.R.attr.rippleColor, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.showMotionSpec,
            com.karumi.dexter.R.attr.textEndPadding, com.karumi.dexter.R.attr.textStartPadding};
    public static final int[] CHIP_GROUP_ATTRS = {com.karumi.dexter.R.attr.checkedChip,
            com.karumi.dexter.R.attr.chipSpacing, com.karumi.dexter.R.attr.chipSpacingHorizontal,
            com.karumi.dexter.R.attr.chipSpacingVertical, R.attr.selectionRequired,
            com.karumi.dexter.R.attr.singleLine, com.karumi.dexter.R.attr.singleSelection};
    /**
     * Position 0 here is the face background colour and position 1 the number text colour, which
     * is exactly how a TypedArray obtained from this array is indexed.
     */
    public static final int[] CLOCK_FACE_ATTRS = {R.attr.clockFaceBackgroundColor, R.attr.clockNumberTextColor};
    public static final int[] CLOCK_HAND_ATTRS = {R.attr.clockHandColor, R.attr.materialCircleRadius,
            R.attr.selectorSize};
    public static final int[] EXTENDED_FAB_ATTRS = {R.attr.collapsedSize, com.applovin.sdk.R.attr.elevation,
            R.attr.extendMotionSpec, com.karumi.dexter.R.attr.hideMotionSpec,
            com.karumi.dexter.R.attr.showMotionSpec, R.attr.shrinkMotionSpec};
    public static final int[] EXTENDED_FAB_BEHAVIOR_ATTRS = {com.karumi.dexter.R.attr.behavior_autoHide,
            R.attr.behavior_autoShrink};
    public static final int[] FAB_BEHAVIOR_ATTRS = {com.karumi.dexter.R.attr.behavior_autoHide};
    public static final int[] FLOW_LAYOUT_ATTRS = {com.karumi.dexter.R.attr.itemSpacing,
            com.karumi.dexter.R.attr.lineSpacing};
    public static final int[] FOREGROUND_LAYOUT_ATTRS = {android.R.attr.foreground,
            android.R.attr.foregroundGravity, com.karumi.dexter.R.attr.foregroundInsidePadding};
    public static final int[] AUTO_COMPLETE_ATTRS = {android.R.attr.inputType, R.attr.simpleItemLayout,
            R.attr.simpleItems};
    public static final int[] BUTTON_ATTRS = {android.R.attr.background, android.R.attr.insetLeft,
            android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom,
            android.R.attr.checkable, com.applovin.sdk.R.attr.backgroundTint,
            com.applovin.sdk.R.attr.backgroundTintMode, com.karumi.dexter.R.attr.cornerRadius,
            com.applovin.sdk.R.attr.elevation, com.applovin.sdk.R.attr.icon, com.karumi.dexter.R.attr.iconGravity,
            com.karumi.dexter.R.attr.iconPadding, com.karumi.dexter.R.attr.iconSize,
            com.applovin.sdk.R.attr.iconTint, com.applovin.sdk.R.attr.iconTintMode,
            com.karumi.dexter.R.attr.rippleColor, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay,
            com.karumi.dexter.R.attr.strokeColor, com.karumi.dexter.R.attr.strokeWidth};
    public static final int[] BUTTON_TOGGLE_GROUP_ATTRS = {R.attr.checkedButton, R.attr.selectionRequired,
            com.karumi.dexter.R.attr.singleSelection};
    public static final int[] CALENDAR_ATTRS = {android.R.attr.windowFullscreen, R.attr.dayInvalidStyle,
            R.attr.daySelectedStyle, R.attr.dayStyle, R.attr.dayTodayStyle, R.attr.nestedScrollable,
            R.attr.rangeFillColor, R.attr.yearSelectedStyle, R.attr.yearStyle, R.attr.yearTodayStyle};
    public static final int[] CALENDAR_ITEM_ATTRS = {android.R.attr.insetLeft, android.R.attr.insetRight,
            android.R.attr.insetTop, android.R.attr.insetBottom, R.attr.itemFillColor, R.attr.itemShapeAppearance,
            R.attr.itemShapeAppearanceOverlay, R.attr.itemStrokeColor, R.attr.itemStrokeWidth,
            com.karumi.dexter.R.attr.itemTextColor};
    public static final int[] CHECK_BOX_ATTRS = {com.applovin.sdk.R.attr.buttonTint, R.attr.centerIfNoTextEnabled,
            R.attr.useMaterialThemeColors};
    public static final int[] RADIO_BUTTON_ATTRS = {com.applovin.sdk.R.attr.buttonTint,
            R.attr.useMaterialThemeColors};
    /**
     * Holds only the shape appearance and its overlay, the same pair that also appears inside
     * larger arrays such as CHIP_ATTRS, BUTTON_ATTRS and TEXT_INPUT_LAYOUT_ATTRS.
     */
    public static final int[] SHAPE_ATTRS = {R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay};
    public static final int[] TEXT_APPEARANCE_LINE_ATTRS = {android.R.attr.letterSpacing,
            android.R.attr.lineHeight, com.applovin.sdk.R.attr.lineHeight};
    public static final int[] TEXT_VIEW_LINE_ATTRS = {android.R.attr.textAppearance, android.R.attr.lineHeight,
            com.applovin.sdk.R.attr.lineHeight};
    public static final int[] TOOLBAR_ATTRS = {R.attr.logoAdjustViewBounds, R.attr.logoScaleType,
            R.attr.navigationIconTint, R.attr.subtitleCentered, R.attr.titleCentered};
    public static final int[] RADIAL_VIEW_GROUP_ATTRS = {R.attr.materialCircleRadius};
    public static final int[] SCROLLING_VIEW_BEHAVIOR_ATTRS = {com.karumi.dexter.R.attr.behavior_overlapTop};
    public static final int[] SHAPE_APPEARANCE_ATTRS = {R.attr.cornerFamily, R.attr.cornerFamilyBottomLeft,
            R.attr.cornerFamilyBottomRight, R.attr.cornerFamilyTopLeft, R.attr.cornerFamilyTopRight,
            R.attr.cornerSize, R.attr.cornerSizeBottomLeft, R.attr.cornerSizeBottomRight, R.attr.cornerSizeTopLeft,
            R.attr.cornerSizeTopRight};
    public static final int[] SHAPEABLE_IMAGE_ATTRS = {com.karumi.dexter.R.attr.contentPadding,
            com.karumi.dexter.R.attr.contentPaddingBottom, R.attr.contentPaddingEnd,
            com.karumi.dexter.R.attr.contentPaddingLeft, com.karumi.dexter.R.attr.contentPaddingRight,
            R.attr.contentPaddingStart, com.karumi.dexter.R.attr.contentPaddingTop, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.strokeColor,
            com.karumi.dexter.R.attr.strokeWidth};
    public static final int[] SLIDER_ATTRS = {android.R.attr.enabled, android.R.attr.value,
            android.R.attr.stepSize, android.R.attr.valueFrom, android.R.attr.valueTo, R.attr.haloColor,
            R.attr.haloRadius, R.attr.labelBehavior, R.attr.labelStyle, R.attr.thumbColor, R.attr.thumbElevation,
            R.attr.thumbRadius, R.attr.thumbStrokeColor, R.attr.thumbStrokeWidth, R.attr.tickColor,
            R.attr.tickColorActive, R.attr.tickColorInactive, R.attr.tickVisible, R.attr.trackColor,
            R.attr.trackColorActive, R.attr.trackColorInactive, R.attr.trackHeight};
    public static final int[] SNACKBAR_ATTRS = {android.R.attr.maxWidth, R.attr.actionTextColorAlpha,
            R.attr.animationMode, R.attr.backgroundOverlayColorAlpha, com.applovin.sdk.R.attr.backgroundTint,
            com.applovin.sdk.R.attr.backgroundTintMode, com.applovin.sdk.R.attr.elevation,
            com.karumi.dexter.R.attr.maxActionInlineWidth};
    public static final int[] SWITCH_ATTRS = {R.attr.useMaterialThemeColors};
    public static final int[] TAB_ITEM_ATTRS = {android.R.attr.icon, android.R.attr.layout, android.R.attr.text};
    public static final int[] TAB_LAYOUT_ATTRS = {com.karumi.dexter.R.attr.tabBackground,
            com.karumi.dexter.R.attr.tabContentStart, com.karumi.dexter.R.attr.tabGravity,
            com.karumi.dexter.R.attr.tabIconTint, com.karumi.dexter.R.attr.tabIconTintMode,
            com.karumi.dexter.R.attr.tabIndicator, com.karumi.dexter.R.attr.tabIndicatorAnimationDuration,
            R.attr.tabIndicatorAnimationMode, com.karumi.dexter.R.attr.tabIndicatorColor,
            com.karumi.dexter.R.attr.tabIndicatorFullWidth, com.karumi.dexter.R.attr.tabIndicatorGravity,
            com.karumi.dexter.R.attr.tabIndicatorHeight, com.karumi.dexter.R.attr.tabInlineLabel,
            com.karumi.dexter.R.attr.tabMaxWidth, com.karumi.dexter.R.attr.tabMinWidth,
            com.karumi.dexter.R.attr.tabMode, com.karumi.dexter.R.attr.tabPadding,
            com.karumi.dexter.R.attr.tabPaddingBottom, com.karumi.dexter.R.attr.tabPaddingEnd,
            com.karumi.dexter.R.attr.tabPaddingStart, com.karumi.dexter.R.attr.tabPaddingTop,
            com.karumi.dexter.R.attr.tabRippleColor, com.karumi.dexter.R.attr.tabSelectedTextColor,
            com.karumi.dexter.R.attr.tabTextAppearance, com.karumi.dexter.R.attr.tabTextColor,
            com.karumi.dexter.R.attr.tabUnboundedRipple};
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textSize, android.R.attr.typeface,
            android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint,
            android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx,
            android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily,
            android.R.attr.textFontWeight, com.applovin.sdk.R.attr.fontFamily,
            com.applovin.sdk.R.attr.fontVariationSettings, com.applovin.sdk.R.attr.textAllCaps,
            com.applovin.sdk.R.attr.textLocale};
    public static final int[] TEXT_INPUT_EDIT_TEXT_ATTRS = {R.attr.textInputLayoutFocusedRectEnabled};
    public static final int[] TEXT_INPUT_LAYOUT_ATTRS = {android.R.attr.enabled, android.R.attr.textColorHint,
            android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms,
            android.R.attr.minEms, com.karumi.dexter.R.attr.boxBackgroundColor,
            com.karumi.dexter.R.attr.boxBackgroundMode, com.karumi.dexter.R.attr.boxCollapsedPaddingTop,
            com.karumi.dexter.R.attr.boxCornerRadiusBottomEnd, com.karumi.dexter.R.attr.boxCornerRadiusBottomStart,
            com.karumi.dexter.R.attr.boxCornerRadiusTopEnd, com.karumi.dexter.R.attr.boxCornerRadiusTopStart,
            com.karumi.dexter.R.attr.boxStrokeColor, R.attr.boxStrokeErrorColor,
            com.karumi.dexter.R.attr.boxStrokeWidth, R.attr.boxStrokeWidthFocused,
            com.karumi.dexter.R.attr.counterEnabled, com.karumi.dexter.R.attr.counterMaxLength,
            com.karumi.dexter.R.attr.counterOverflowTextAppearance, R.attr.counterOverflowTextColor,
            com.karumi.dexter.R.attr.counterTextAppearance, R.attr.counterTextColor, R.attr.endIconCheckable,
            R.attr.endIconContentDescription, R.attr.endIconDrawable, R.attr.endIconMode, R.attr.endIconTint,
            R.attr.endIconTintMode, R.attr.errorContentDescription, com.karumi.dexter.R.attr.errorEnabled,
            R.attr.errorIconDrawable, R.attr.errorIconTint, R.attr.errorIconTintMode,
            com.karumi.dexter.R.attr.errorTextAppearance, R.attr.errorTextColor, R.attr.expandedHintEnabled,
            com.karumi.dexter.R.attr.helperText, com.karumi.dexter.R.attr.helperTextEnabled,
            com.karumi.dexter.R.attr.helperTextTextAppearance, R.attr.helperTextTextColor,
            com.karumi.dexter.R.attr.hintAnimationEnabled, com.karumi.dexter.R.attr.hintEnabled,
            com.karumi.dexter.R.attr.hintTextAppearance, R.attr.hintTextColor,
            com.karumi.dexter.R.attr.passwordToggleContentDescription,
            com.karumi.dexter.R.attr.passwordToggleDrawable, com.karumi.dexter.R.attr.passwordToggleEnabled,
            com.karumi.dexter.R.attr.passwordToggleTint, com.karumi.dexter.R.attr.passwordToggleTintMode,
            R.attr.placeholderText, R.attr.placeholderTextAppearance, R.attr.placeholderTextColor,
            R.attr.prefixText, R.attr.prefixTextAppearance, R.attr.prefixTextColor, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay, R.attr.startIconCheckable, R.attr.startIconContentDescription,
            R.attr.startIconDrawable, R.attr.startIconTint, R.attr.startIconTintMode, R.attr.suffixText,
            R.attr.suffixTextAppearance, R.attr.suffixTextColor};
    public static final int[] THEME_ENFORCEMENT_ATTRS = {android.R.attr.textAppearance,
            com.karumi.dexter.R.attr.enforceMaterialTheme, com.karumi.dexter.R.attr.enforceTextAppearance};
    public static final int[] TOOLTIP_ATTRS = {android.R.attr.textAppearance, android.R.attr.textColor,
            android.R.attr.padding, android.R.attr.layout_margin, android.R.attr.minWidth, android.R.attr.minHeight,
            android.R.attr.text, com.applovin.sdk.R.attr.backgroundTint};

    public CommonUtils() {
    }

    public CommonUtils(int kind) {
    }

    /**
     * Stores the value under the fixed key "value": Double and Long keep their native types, and
     * anything else, Integer or Boolean included, is stored as its toString() text. For example,
     * 3L goes through putLong and 3 is stored as the string "3". A null value fails every
     * instanceof test, reaches the last branch and throws NullPointerException.
     */
    public static <T> void putBundleValue(Bundle bundle, T value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            bundle.putString("value", value.toString());
        }
    }
    /**
     * Returns defaultValue when the key is missing or mapped to null; otherwise the stored value
     * must be an instance of type or of a subclass. Because isAssignableFrom is used, Number.class
     * accepts a stored Long while Integer.class rejects it. A rejected value throws
     * IllegalStateException naming the field, the expected class and the actual class.
     */
    public static <T> T getBundleValue(final Bundle bundle, final String field, final Class<T> type, final T defaultValue) {
        final Object value = bundle.get(field);
        if (value == null) {
            return defaultValue;
        }
        if (type.isAssignableFrom(value.getClass())) {
            return (T) value;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", field, type.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    /**
     * Builds the message for an index that already failed a position check. A negative index is
     * reported first: index -1 gives "index (-1) must not be negative". Otherwise a negative size
     * throws IllegalArgumentException instead of returning a message. Otherwise it assumes index
     * exceeds size, so index 5 with size 3 gives "index (5) must not be greater than size (3)"; it
     * does not verify this itself.
     */
    public static String formatPositionMessage(int index, int size, String desc){
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative",desc, index);
        } else if (size < 0) {
            StringBuilder builder = new StringBuilder(26);
            builder.append("negative size: ").append(size);
            throw new IllegalArgumentException(builder.toString());
        } else {
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }
    /**
     * Throws an IllegalArgumentException with no message when b is false; the overloads below
     * differ only in how they build the message.
     */
    public static void checkArgument(boolean b) {
        if (!b) {
            throw new IllegalArgumentException();
        }
    }
    /**
     * m is used as given, so a null m produces an exception whose message is null.
     */
    public static void checkArgument(boolean b, String m) {
        if (!b) {
            throw new IllegalArgumentException(m);
        }
    }

    /**
     * The int, long and Object overloads format only when the check fails. lenientFormat fills
     * each %s in m in order and appends any unmatched argument in square brackets, so "size %s"
     * with p 4 gives "size 4".
     */
    public static void checkArgument(boolean b, String m, int p) {
        if (!b) {
            throw new IllegalArgumentException(Strings.lenientFormat(m, p));
        }
    }
    public static void checkArgument(boolean b, String m, long p) {
        if (!b) {
            throw new IllegalArgumentException(Strings.lenientFormat(m, p));
        }
    }
    public static void checkArgument(boolean b, String m, Object p) {
        if (!b) {
            throw new IllegalArgumentException(Strings.lenientFormat(m, p));
        }
    }
    /**
     * Both arguments fill placeholders in order, so "%s > %s" with p 2 and t 5 gives "2 > 5".
     */
    public static void checkArgument(boolean b, String m, Object p, Object t) {
        if (!b) {
            throw new IllegalArgumentException(Strings.lenientFormat(m, p, t));
        }
    }
    /**
     * An element index must lie in 0..size-1, so index 3 with size 3 fails with "index (3) must be
     * less than size (3)". A negative index is reported first. A negative size with index 0 or
     * more always enters the branch, because index >= size, and throws IllegalArgumentException
     * rather than IndexOutOfBoundsException.
     */
    public static void checkElementIndex(int index, int size) {
        String desc = "index";
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                message = Strings.lenientFormat("%s (%s) must not be negative", desc, index);
            } else if (size < 0) {
                StringBuilder builder = new StringBuilder(26);
                builder.append("negative size: ").append(size);
                throw new IllegalArgumentException(builder.toString());
            } else {
                message = Strings.lenientFormat("%s (%s) must be less than size (%s)", desc, index, size);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }
    /**
     * String.valueOf turns a null message into the text "null" and any other object into its
     * toString(). A String argument resolves to the more specific String overload further down,
     * which passes the message unchanged.
     */
    public static void checkNotNull(Object o, Object m) {
        if (o == null) {
            throw new NullPointerException(String.valueOf(m));
        }
    }
    /**
     * A position index may equal size because it marks a boundary rather than an element: with
     * size 3, index 3 passes and index 4 throws with the formatPositionMessage text.
     */
    public static void checkPositionIndex(int index, int size){
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(formatPositionMessage(index, size,"index"));
        }
    }

    /**
     * Accepts 0 <= start <= end <= size, so an empty range such as start 3, end 3 with size 3
     * passes.
     */
    public static void checkPositionIndexes(int start, int end, int size){
        if (start < 0 || end < start || end > size) {
            // The message names the first problem found, checked in this order: a start outside
            // 0..size, then an end outside 0..size, else an inverted range. Start 2, end 1, size 5
            // gives "end index (1) must not be less than start index (2)".
            throw new IndexOutOfBoundsException(start < 0 || start > size ? formatPositionMessage(start,size,"start index")
                    : (end < 0 || end > size)
                    ?formatPositionMessage(end,size,"end index")
                    :Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start));
        }
    }

    /**
     * Returns 0 when granted and -1 when the runtime permission check denies; PERMISSION_DENIED is
     * also -1. It returns -2 when the permission is granted but its app op is not MODE_ALLOWED. A
     * permission with no associated op, where permissionToOp returns null, skips the op check and
     * returns 0.
     */
    public static int getPermissionStatus(Context context, String permission){
        int pid = Process.myPid();
        int uid = Process.myUid();
        String pn = context.getPackageName();
        // The permission is checked against this process's own pid and uid, not against a
        // caller's.
        int res = context.checkPermission(permission, pid, uid);
        if (res == PackageManager.PERMISSION_DENIED) {
            return -1;
        }
        String op = AppOpsManagerCompat.permissionToOp(permission);
        if (op != null) {
            String[] ps;
            // When the context has no package name, falls back to the first package registered for
            // the uid; a missing or empty package list is treated as denied.
            if (pn == null) {
                ps = context.getPackageManager().getPackagesForUid(uid);
                if (ps == null) return PackageManager.PERMISSION_DENIED;
                if(ps.length > 0){
                    pn = ps[0];
                }
                else{
                    return PackageManager.PERMISSION_DENIED;
                }
            }
            final boolean b;
            // b is true only when both the uid and the package belong to the running app; only in
            // that case, on API 29 and later, is the op checked without noting a proxy.
            if (Process.myUid() == uid && ObjectsCompat.equals(context.getPackageName(), pn)) {
                b = true;
            } else {
                b = false;
            }
            int status;
            if (b) {
                // From API 29 the op must be allowed for the calling binder uid under pn and also
                // for this uid under the context's op package name; the second check runs only
                // when the first returned 0, which is MODE_ALLOWED.
                if (Build.VERSION.SDK_INT >= 29) {
                    final AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                    status = appOpsManager.checkOpNoThrow(op, Binder.getCallingUid(), pn);
                    if (status == 0) {
                        status = appOpsManager.checkOpNoThrow(op, uid, context.getOpPackageName());
                    }
                } else {
                    // Before API 29, and whenever b is false, noteProxyOpNoThrow records the op
                    // against pn as a proxy and returns its mode.
                    status = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, pn);
                }
            } else {
                status = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, pn);
            }

            // Granted permission but the app op is not allowed.
            if (status != AppOpsManager.MODE_ALLOWED) {
                return -2;
            }
        }
        return 0;
    }

    /**
     * String.valueOf turns a null message into the text "null" rather than leaving the exception
     * without one.
     */
    public static void checkState(boolean b, String m) {
        if (!b) {
            throw new IllegalStateException(String.valueOf(m));
        }
    }

    public static void checkState(boolean b, String m, Object p) {
        if (!b) {
            throw new IllegalStateException(Strings.lenientFormat(m, p));
        }
    }

    /**
     * A suspend lambda creates its own continuation; any other block is wrapped by the library.
     */
    public static final Continuation createCoroutineUnintercepted(final Object receiver, final Continuation completion, final Function2 block) {
        // The returned continuation is created but neither started nor intercepted; the block runs
        // only when a caller resumes it, and completion receives its result.
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        if (block instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl) block).create(receiver, completion);
        }
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    /**
     * The same reference, including two nulls, counts as equal; otherwise o decides through
     * equals, so a null o with a non-null o2 returns false without calling anything.
     */
    public static boolean objectsEqual (final Object o, final Object o2){
        if (o == o2) {
            return true;
        }
        if (o != null && o.equals(o2)) {
            return true;
        }
        return false;
    }


    /**
     * Always returns a CancellableContinuationImpl for continuation. A continuation that is not a
     * DispatchedContinuation gets a new instance with mode 1.
     */
    public static final CancellableContinuationImpl<?> getOrCreateCancellable(final Continuation continuation) {
        if (!(continuation instanceof DispatchedContinuation)) {
            return new CancellableContinuationImpl(continuation, 1);
        }
        // A dispatched continuation may hold a reusable instance left from an earlier suspension.
        // That instance is returned only if resetStateReusable succeeds; otherwise, as when none
        // was claimed, a new instance with mode 2 is made.
        CancellableContinuationImpl reusable = ((DispatchedContinuation) continuation).claimReusableCancellableContinuation$kotlinx_coroutines_core();
        if (reusable != null) {
            if (!reusable.resetStateReusable()) {
                reusable = null;
            }
            if (reusable != null) {
                return reusable;
            }
        }
        return new CancellableContinuationImpl(continuation, 2);
    }
    /**
     * Resolves a view model through Koin. The Function0 named parameters is invoked to produce the
     * ViewModelStoreOwner whose store will hold the view model, and the Function0 named extras is
     * passed through to resolveViewModel.
     */
    public static final ViewModel resolveDependency(final Scope $this$resolveDependency, final Qualifier qualifier, final Function0 parameters, final KClass clazz, final Function0 extras) {
        Intrinsics.checkNotNullParameter($this$resolveDependency, "<this>");
        final ViewModelStoreOwner owner = (ViewModelStoreOwner) parameters.invoke();
        final ViewModelStore ownerStore = owner.getViewModelStore();
        // Owners that provide default creation extras supply them; any other owner gets empty
        // extras.
        final CreationExtras creationExtras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        // The qualifier's string form becomes the store key, or null when there is no qualifier.
        final String key = qualifier != null ? String.valueOf(qualifier) : null;
        ViewModel viewModel = GetViewModelKt.resolveViewModel(clazz, ownerStore, key, creationExtras, qualifier, $this$resolveDependency, extras);
        return viewModel;
    }
    public static final Continuation getIntercepted(Continuation continuation) {
        // Throws on a null receiver before delegating to the library.
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        // Intercept once and cache the result on the continuation.
        // The result is cached, so later calls return the same intercepted continuation
        // and the interceptor runs at most once.
        return IntrinsicsKt.intercepted(continuation);
    }
    /**
     * String messages are passed unchanged, so a null m leaves the exception without a message.
     */
    public static void checkNotNull(Object o, String m) {
        if (o == null) {
            throw new NullPointerException(m);
        }
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the handlers to mail apps. Recipient, subject
     * and body go in extras, and the subject is the message prefixed with "[Android] ".
     */
    public static final void sendSupportEmail(Context context,String message){
        final Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mailhost.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "[Android] ".concat(message));
        // The body starts with blank lines and a separator, leaving room for the user to type
        // above. After that come the app name and version, device model, Android release and
        // default locale, joined by commas.
        intent.putExtra(Intent.EXTRA_TEXT, "\n\n\n-------------\n" + "IxveLio" + ' ' + "1.0.5" + ", " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + ", "+ Locale.getDefault());

        // startActivity would throw ActivityNotFoundException without a matching activity, so the
        // intent is started only when resolveActivity finds a handler. Otherwise an error is
        // logged and the user sees nothing.
        if(intent.resolveActivity(context.getPackageManager()) !=null){
            context.startActivity(intent);
        }
        else{
            Timber.Forest logger = Timber.Forest;
            // tag() applies only to the next log call, so it must come directly before e().
            logger.tag("LogService");
            logger.e((Throwable) null, "Cannot open mail client");
        }
    }

    /**
     * Builds a channel the way the library factory does, with default-argument handling. Mask bit
     * 0x1 resets capacity to 0 and bit 0x2 resets onBufferOverflow to SUSPEND, so mask 3 yields a
     * rendezvous channel whatever the arguments.
     */
    public static Channel createChannel(int capacity, BufferOverflow onBufferOverflow, int mask) {
        if ((mask & 1) != 0) capacity = 0;
        if ((mask & 2) != 0) onBufferOverflow = BufferOverflow.SUSPEND;
        Channel channel;
        int b;
        // -2 is Channel.BUFFERED: it gives the library default capacity when suspending, and a
        // single slot with the given overflow policy otherwise.
        if (capacity != -2) {
            if (capacity != -1) {
                Channel a;
                if (capacity != 0) {
                    // A single slot that drops its oldest element behaves like a conflated
                    // channel, so capacity 1 with DROP_OLDEST is built as CONFLATED with SUSPEND.
                    if (capacity != Integer.MAX_VALUE) {
                        if (capacity != 1 || onBufferOverflow != BufferOverflow.DROP_OLDEST) {
                            a = ChannelKt.Channel(capacity, onBufferOverflow, null);
                        } else {
                            a = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
                        }
                    } else {
                        // Integer.MAX_VALUE is Channel.UNLIMITED; the overflow policy is replaced
                        // by SUSPEND because an unbounded buffer never overflows.
                        a = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
                    }
                } else if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    a = ChannelKt.Channel(Channel.RENDEZVOUS, BufferOverflow.SUSPEND, null);
                } else {
                    a = ChannelKt.Channel(1, onBufferOverflow, null);
                }
                channel = a;
            } else {
                // -1 is Channel.CONFLATED, which already drops on overflow, so pairing it with any
                // policy other than SUSPEND is rejected.
                boolean z = (onBufferOverflow == BufferOverflow.SUSPEND);
                if (!z) {
                    String message = "CONFLATED capacity cannot be used with non-default onBufferOverflow".toString();
                    throw new IllegalArgumentException(message);
                }
                channel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
            }
        } else {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                b = Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
            } else {
                b = 1;
            }
            channel = ChannelKt.Channel(b, onBufferOverflow, null);
        }
        return channel;
    }

    public static final MultipartBody.Part createImagePart(File file) {
        MultipartBody.Part.Companion partFactory = MultipartBody.Part.Companion;
        String imageFilename = file.getName();
        RequestBody.Companion bodyFactory = RequestBody.Companion;
        MediaType contentType = MediaType.Companion.get("image/*");
        RequestBody body = bodyFactory.create(file, contentType);

        // Content-Disposition: form-data; name="input_image"; filename="<file name>"
        return partFactory.createFormData("input_image", imageFilename, body);
    }

    /**
     * Zero counts as invalid: value 0 with name "capacity" gives "capacity > 0 required but it was
     * 0".
     */
    public static void requirePositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
    }

    /**
     * Installs value2 into the thread-context elements of the coroutine context, then runs block
     * with value as receiver and frame as continuation. The previous thread state is restored in
     * finally, so the restore happens even when block throws. If block suspends, the
     * COROUTINE_SUSPENDED marker is returned to the caller unchanged.
     */
    public static final <T> Object withThreadContext(final CoroutineContext $this$withCoroutineContext, final T value, final T value2, final Function2 block, final Continuation frame) {
        final Object previous = ThreadContextKt.updateThreadContext($this$withCoroutineContext, value2);
        Object result;
        try {
            result = block.invoke(value, frame);
        }
        finally {
            ThreadContextKt.restoreThreadContext($this$withCoroutineContext, previous);
        }
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            Intrinsics.checkNotNullParameter(frame, "frame");
        }
        return result;
    }
    public void a() {
    }

    /**
     * Filters a Bundle task result: a bundle containing the key google.messenger becomes a null
     * result, and anything else, including a null bundle, passes through unchanged as an already
     * completed task. The cast throws ClassCastException if the previous task produced something
     * other than a Bundle.
     */
    @Override
    public Task then(Object obj) {
        Bundle bundle = (Bundle) obj;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(bundle);
    }

    public void zza(Throwable th) {

    }
}
