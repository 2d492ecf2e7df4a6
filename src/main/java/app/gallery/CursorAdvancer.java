/*
 * Moves the first cursor on by one row per invoke and returns the second cursor while a row was
 * reached, or null once the first cursor is exhausted.
 */
package app.gallery;

import android.database.Cursor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CursorAdvancer extends Lambda implements Function0 {
  public final Cursor cursor;
  public final Cursor otherCursor;

  public CursorAdvancer(Cursor cursor, Cursor otherCursor) {
    super(0);
    this.cursor = cursor;
    this.otherCursor = otherCursor;
  }

  @Override
  public final Object invoke() {
    if (this.cursor.moveToNext()) {
      return this.otherCursor;
    }
    return null;
  }
}
