/*
 * MediaStore query for one page of images that returns each row as a SnapImage with its content
 * Uri. Paging is done by the provider: as query arguments on API 30 and later, and as LIMIT and
 * OFFSET appended to the sort order before that. An empty list comes back when the provider
 * returns no cursor.
 */
package background;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import app.model.SnapImage;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * One page of an album's photos, newest first: invoke(limit, offset). The "All photos" album
 * ("-1000L") reads every photo.
 */
public final class AlbumImagesQuery implements Function2<Integer, Integer, List<SnapImage>> {
    /**
     * Rows are read by index, so this order matters: id, date taken, display name, bucket name.
     */
    private static final String[] PROJECTION = {"_id", "datetaken", "_display_name", "bucket_display_name"};
    public final ImageRepository repository;
    public final String album;

    public AlbumImagesQuery(ImageRepository repository, String album) {
        this.repository = repository;
        this.album = album;
    }

    @Override
    public List<SnapImage> invoke(Integer limit, Integer offset) {
        String selection = null;
        String[] args = null;
        // Any other album string must equal the bucket display name exactly and is passed as a
        // bound argument, not spliced into the SQL.
        if (!"-1000L".equals(album)) {
            selection = "bucket_display_name = ?";
            args = new String[]{album};
        }
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = repository.context.getContentResolver();
        Cursor cursor;
        // On API 30 and later the Bundle form is used, and a null selection there means no filter.
        if (Build.VERSION.SDK_INT >= 30) {
            Bundle query = new Bundle();
            query.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
            query.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args);
            // The offset counts rows in date-added order, so limit 30 with offset 60 returns the
            // 61st through 90th newest rows.
            query.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "date_added DESC");
            query.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
            query.putInt(ContentResolver.QUERY_ARG_OFFSET, offset);
            cursor = resolver.query(uri, PROJECTION, query, null);
        } else {
            // Older versions accept the paging clause only as part of the sort order string.
            cursor = resolver.query(uri, PROJECTION, selection, args, "date_added DESC LIMIT " + limit + " OFFSET " + offset);
        }
        List<SnapImage> images = new ArrayList<>();
        if (cursor == null) {
            return images;
        }
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                // A missing date taken stays null instead of turning into 0.
                Long taken = cursor.isNull(1) ? null : cursor.getLong(1);
                // Each item's Uri is the collection Uri with the row id appended.
                images.add(new SnapImage(ContentUris.withAppendedId(uri, id), taken, cursor.getString(2), id, cursor.getString(3)));
            }
        } finally {
            // Closed in finally, so a failure while reading rows still releases the cursor.
            cursor.close();
        }
        return images;
    }
}
