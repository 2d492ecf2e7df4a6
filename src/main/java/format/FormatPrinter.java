/*
 * Contract over a Joda-Time period and a locale: print into a StringBuffer, an int-returning parse
 * from a position, and the printed length.
 */
package format;

import java.util.Locale;

import org.joda.time.ReadablePeriod;

public interface FormatPrinter {
   void printTo(StringBuffer buffer, ReadablePeriod value, Locale locale);

   int parseInto(ReadablePeriod value, int position, Locale locale);

   int calculatePrintedLength(ReadablePeriod value, Locale locale);
}
