/*
 * Gathers unrelated static helpers used across the UI layer: text formatting for durations,
 * nanosecond timings and log messages, dp-to-pixel conversion, list normalisation, instance-key
 * building and a check for whether a Context's Activity is finishing or destroyed. One shared
 * INSTANCE also serves as the TimeSource and Supplier implementation. The reflective view-flag
 * writer keeps static state, a cached Field plus a done marker, so the costly lookup happens only
 * on the first call. Both duration formatters catch every exception, log it through
 * ErrorLogger.DEFAULT and return an empty string instead of throwing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.icu.text.RelativeDateTimeFormatter;
import android.os.SystemClock;
import android.view.View;

import com.google.android.gms.internal.measurement.pc_2;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import ixvelio.app.valvotec.R;

import app.analytics.ConfigDefaults;
import app.analytics.Supplier;
import app.cache.ClassNameCache;
import app.util.StringFormatter;
import clock.TimeSource;
import duration.Duration;
import duration.DurationUnit;
import log.ErrorLogger;
import logging.LogRecord;
import logging.LogSource;
import logging.Logging;
import qualifier.Qualifier;

public class CommonUtils implements TimeSource, Supplier {
    /**
     * Created once in the static initializer so callers needing a TimeSource or Supplier can share
     * a single object.
     */
    public static final CommonUtils INSTANCE;

    public static Field viewFlagsField;
    /**
     * Set to true after the first lookup attempt even when it fails, so a missing field is not
     * searched for again and viewFlagsField stays null.
     */
    public static boolean lookupDone;

    static {
        INSTANCE = new CommonUtils();
    }

    public static final void logMessage(LogRecord logMessage, LogSource source, String sourceKey) {
        // The key is left-aligned and padded to 22 characters so messages line up; longer keys are
        // not truncated.
        Logging.logger.fine(
                source.name + " " + String.format("%-22s", new Object[]{sourceKey})
                        + ": " + logMessage.message);
    }

    public static String formatDurationWithUnit(Resources resources, String duration, int value) {
        String durationValue;

        try {
            // Only the duration's size picks the unit word; the number shown comes from value, so
            // a duration with months() of 2 and value 7 yields "7 " plus the cw_months string.
            Duration d1 = Duration.parse(duration);

            // Checks run from the largest unit down, so the first nonzero one wins and anything
            // under a week falls through to days.
            String durationUnit = d1.years() > 0 ? resources.getString(R.string.cw_years) :
                    d1.months() > 0 ? resources.getString(R.string.cw_months) :
                            d1.unit.amountOf(d1, DurationUnit.WEEK) > 0 ? resources.getString(R.string.cw_weeks) :
                                    resources.getString(R.string.cw_days);

            durationValue = value + " " + durationUnit;

        } catch (Exception ex) {
            ErrorLogger.DEFAULT.logE(ex);
            durationValue = "";
        }

        return durationValue;
    }

    public static String formatRelativeTime(String duration, Resources resources) {
        RelativeDateTimeFormatter formatter;

        String timeText;

        try {
            formatter = RelativeDateTimeFormatter.getInstance();
            Duration d = Duration.parse(duration);
            DurationUnit unit = d.unit;

            // Counts above one get the number plus the plural resource string; a count of exactly
            // one uses ICU's plain unit name, lowercased with Locale.ROOT, e.g. months() of 3
            // gives "3 " plus cw_months.
            if (d.years() > 0)
                if (d.years() > 1)
                    timeText = "" + d.years() + " " + resources.getString(R.string.cw_years);
                else
                    timeText = formatter.format(RelativeDateTimeFormatter.Direction.PLAIN, RelativeDateTimeFormatter.AbsoluteUnit.YEAR).toLowerCase(Locale.ROOT);
            else if (d.months() > 0)
                if (d.months() > 1)
                    timeText = "" + d.months() + " " + resources.getString(R.string.cw_months);
                else
                    timeText = formatter.format(RelativeDateTimeFormatter.Direction.PLAIN, RelativeDateTimeFormatter.AbsoluteUnit.MONTH).toLowerCase(Locale.ROOT);
            else if (unit.amountOf(d, DurationUnit.WEEK) > 0)
                if (unit.amountOf(d, DurationUnit.WEEK) > 1)
                    timeText = "" + unit.amountOf(d, DurationUnit.WEEK) + " " + resources.getString(R.string.cw_weeks);
                else
                    timeText = formatter.format(RelativeDateTimeFormatter.Direction.PLAIN, RelativeDateTimeFormatter.AbsoluteUnit.WEEK).toLowerCase(Locale.ROOT);
            else
                if (unit.amountOf(d, DurationUnit.DAY) > 1)
                    timeText = "" + unit.amountOf(d, DurationUnit.DAY) + " " + resources.getString(R.string.cw_days);
                else
                    timeText = formatter.format(RelativeDateTimeFormatter.Direction.PLAIN, RelativeDateTimeFormatter.AbsoluteUnit.DAY).toLowerCase(Locale.ROOT);
        } catch (Exception ex) {
            ErrorLogger.DEFAULT.logE(ex);
            timeText = "";
        }

        return timeText;
    }

    @Override
    public long getCurrentTimeMs() {
        // Wall-clock time, which can jump if the system clock is changed.
        return System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtimeMs() {
        // Monotonic time since boot, including deep sleep, so intervals measured with it are not
        // affected by clock changes.
        return SystemClock.elapsedRealtime();
    }

    public static final int dpToPx(int $this$dpToPx, Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");

        // Adding 0.5 before the int cast rounds positive results to nearest: 10 dp at density
        // 2.625 gives 26.25 + 0.5 = 26.75, cast to 26.
        return (int) (($this$dpToPx * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static final String formatNanos(long durationNs) {
        // Each branch adds or subtracts half a unit before integer division so the value rounds
        // away from zero, and the thresholds sit at the rounding boundary: 999_499 ns gives 999 µs
        // while 999_500 ns gives 1 ms, and -1_500_000 ns gives -2 ms.
        String duration = durationNs <= -999_500_000 ? ((durationNs - 500_000_000) / 1000_000_000) + " s " : durationNs <= -999_500 ? ((durationNs - 500_000) / 1_000_000) + " ms" : durationNs <= 0 ? ((durationNs - 500) / 1000) + " µs" : durationNs < 999_500 ? ((durationNs + 500) / 1000) + " µs" : durationNs < 999_500_000 ? ((durationNs + 500_000) / 1_000_000) + " ms" : ((durationNs + 500_000_000) / 1_000_000_000) + " s ";

        // The unit string is passed with the pattern %6s to line results up in a column.
        return StringFormatter.format(new Object[]{duration}, 1, "%6s", "java.lang.String.format(format, *args)");
    }

    public static final int lastIndex(List $this$lastIndex) {
        Intrinsics.checkNotNullParameter($this$lastIndex, "<this>");
        // Returns -1 for an empty list.
        return $this$lastIndex.size() - 1;
    }

    public static final String createInstanceKey(KClass clazz, Qualifier qualifier, Qualifier scopeQualifier) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(scopeQualifier, "scopeQualifier");

        String qualifierValue = "";

        if(qualifier != null){
            String qualifier2 = qualifier.getValue();
            if(qualifier2 != null) qualifierValue = qualifier2;
        }

        // A null qualifier, or one whose value is null, leaves an empty middle part, so class name
        // Foo with scope S gives "Foo::S".
        return ClassNameCache.getClassName(clazz) + ':' + qualifierValue + ':' + scopeQualifier;
    }

    /**
     * Returns true for null; an Activity counts as gone once it is finishing or destroyed; a
     * ContextWrapper is unwrapped through its base context recursively; any other context, or a
     * wrapper with no base, returns false.
     */
    public static final boolean isContextDestroyed(Context $this$isContextDestroyed) {
        Context context = $this$isContextDestroyed;
        if (context == null) {
            return true;
        } else if (!(context instanceof Activity)) {
            if (!(context instanceof ContextWrapper)) {
                context = null;
            }
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper != null) {
                context = contextWrapper.getBaseContext();
                if (context != null) {
                    return isContextDestroyed(context);
                }
            }
            return false;
        }

        if (((Activity) context).isFinishing()) return true;

        return ((Activity) context).isDestroyed();
    }

    public static String formatMessage(String template, Object... args) {
        String displayString;
        int i;
        int builderIdx;
        int i2;
        // A null template becomes the text "null" instead of causing an exception.
        template = String.valueOf(template);
        int i3 = 0;
        // Each argument is turned into a string and written back into args; a toString that throws
        // is logged and shown as a marker naming the object and the exception class.
        for (i = 0; i < args.length; i = i + 1) {
            Object arg = args[i];
            if (arg == null) {
                displayString = "null";
            } else {
                try {
                    displayString = arg.toString();
                } catch (Exception e) {
                    String objectToString = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String valueOf = String.valueOf(objectToString);
                    logger.log(level, valueOf.length() != 0 ? "Exception during lenientFormat for ".concat(valueOf) : new String("Exception during lenientFormat for "), e);
                    String className = e.getClass().getName();

                    displayString = new StringBuilder(((className.length() + String.valueOf(objectToString).length()) + 9)).append("<").append(objectToString).append(" threw ").append(className).append(">").toString();
                }
            }
            args[i] = displayString;
        }
        i = 0;
        builderIdx = 0;
        // Reserves room for the template plus about 16 characters per argument to limit buffer
        // growth.
        StringBuilder sb = new StringBuilder(template.length() + (args.length * 16));
        // Each %s in turn is replaced by the next argument until either runs out, and the rest of
        // the template is copied as is.
        while (i < args.length) {
            i2 = template.indexOf("%s", builderIdx);
            if (i2 != -1) {
                sb.append(template, builderIdx, i2);
                sb.append(args[i]);
                builderIdx = i2 + 2;
                i = i + 1;
            } else {
                break;
            }
        }
        sb.append(template, builderIdx, template.length());
        // Arguments left over are appended in square brackets, so "a %s" with 1, 2, 3 gives "a 1
        // [2, 3]".
        if (i < args.length) {
            sb.append(" [");
            i2 = i + 1;
            sb.append(args[i]);
            while (i2 < args.length) {
                sb.append(", ");
                i3 = i2 + 1;
                sb.append(args[i2]);
                i2 = i3;
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final List listOfElements(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");

        // An empty array maps to the shared EmptyList instead of a new list.
        return elements.length > 0 ? ArraysKt.asList(elements) : EmptyList.INSTANCE;
    }

    public static final List normalizeList(List list) {
        int size = list.size();
        // Size 0 becomes EmptyList, size 1 becomes an immutable singleton of its element, and
        // larger lists are returned unchanged.
        list = size != 0 ? size != 1 ? list : singletonListOf(list.get(0)) : (List) EmptyList.INSTANCE;
        return list;
    }

    public static final List singletonListOf(Object element) {
        List<Object> singletonList = Collections.singletonList(element);
        // Kotlin-style null check on the platform result; it throws if the call returned null.
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    public void setVisibilityFlags(int flag, View view) {
        // Look up the hidden field only once and cache it.
        if (!lookupDone) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException ignored) {
                // If accessing the flags fails, behavior degrades gracefully.
            }
            lookupDone = true;
        }

        if(viewFlagsField != null) {
            try {
                int viewFlags = viewFlagsField.getInt(view);
                // Clears the two bits in 0xC and ORs in flag: flags 0x1F with flag 0x4 give (0x1F
                // & ~0xC) | 0x4 = 0x17.
                viewFlags = (viewFlags & ~0xC) | flag;
                viewFlagsField.setInt(view, viewFlags);

            } catch (IllegalAccessException ignored) {
                // If accessing the flags fails, behavior degrades gracefully.
            }
        }
    }

    @Override
    public Object supply() {
        List defaults = ConfigDefaults.ALL;
        // Returns the object produced by the chained zza calls on pc_2.d.
        return pc_2.d.zza().zza();
    }
}
