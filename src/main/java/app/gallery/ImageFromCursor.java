/*
 * Turns the current cursor row into a Media built from its bucket_display_name, _id and date_added
 * columns, with a content URI under the external images collection. Any exception while reading is
 * logged under the LogService tag and the row yields null instead of a Media.
 */
package app.gallery;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.model.Media;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class ImageFromCursor extends Lambda implements Function1 {
  public static final ImageFromCursor INSTANCE = new ImageFromCursor();

  public ImageFromCursor() {
    super(1);
  }

  @Override
  public final Object invoke(Object cursor) {
    Cursor it = (Cursor)cursor;
    Intrinsics.checkNotNullParameter(it, "it");
    Media image = null;
    try {
      int index = it.getColumnIndex("bucket_display_name");
      // A null album name falls back to this empty string.
      String album = "";
      String album2;
      if (it.isNull(index)) {
        album2 = null;
      } else {
        album2 = it.getString(index);
      }
      if (album2 != null) {
        album = album2;
      }
      int index2 = it.getColumnIndex("_id");
      Long id;
      if (it.isNull(index2)) {
        id = null;
      } else {
        id = Long.valueOf(it.getLong(index2));
      }
      // A null id throws NullPointerException here; the catch below logs it and the row yields
      // null.
      id.getClass();
      long imageId = id.longValue();
      // For example id 42 gives the external images content URI with /42 appended.
      Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
      Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(MediaStor…EXTERNAL_CONTENT_URI, id)");
      int index3 = it.getColumnIndex("date_added");
      Long dateAdded;
      if (it.isNull(index3)) {
        dateAdded = null;
      } else {
        dateAdded = Long.valueOf(it.getLong(index3));
      }
      // A null date_added becomes 0.
      long dateAdd = dateAdded != null ? dateAdded.longValue() : 0L;
      image = new Media(album, uri, dateAdd);
    } catch (Exception e) {
      Timber.tag("LogService").e(e, "Unable to getImage from cursor");
    }
    return image;
  }
}
