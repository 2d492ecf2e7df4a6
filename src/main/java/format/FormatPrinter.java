package format;

import java.util.Locale;

import values.FormattedValue;

/**
 * Writes a value as text and reads it back from a position, so each printer owns both directions
 * of one format.
 */
public interface FormatPrinter {
   void printTo(StringBuffer buffer, FormattedValue value, Locale locale);

   int parseInto(FormattedValue value, int position, Locale locale);

   int calculatePrintedLength(FormattedValue value, Locale locale);
}
