/*
 * Compares two album names ignoring case and returns the result boxed as an Integer; a single
 * shared INSTANCE serves all callers, and a null name fails the not-null checks.
 */
package app.gallery;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlbumNameComparator extends Lambda implements Function2 {
  public static final AlbumNameComparator INSTANCE = new AlbumNameComparator();

  public AlbumNameComparator() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj1, Object obj2) {
    String album1 = (String)obj1;
    String album2 = (String)obj2;
    Intrinsics.checkNotNullExpressionValue(album1, "album1");
    Intrinsics.checkNotNullExpressionValue(album2, "album2");
    // For example "Camera" against "camera" gives 0, so the two sort as equal.
    return Integer.valueOf(album1.compareToIgnoreCase(album2));
  }
}
