/*
 * Adapts a two-argument Kotlin function into a java.util.Comparator by unboxing the Number it
 * returns; built here from AlbumNameComparator, so it orders album names case-insensitively.
 */
package app.gallery;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
  public final Function2 compareFunction;

  public ComparatorAdapter(AlbumNameComparator compareFunction) {
    this.compareFunction = compareFunction;
  }

  @Override
  public final int compare(Object obj1, Object obj2) {
    Function2 compareFunction = this.compareFunction;
    Intrinsics.checkNotNullParameter(compareFunction, "$tmp0");
    return ((Number)compareFunction.invoke(obj1, obj2)).intValue();
  }
}
