/*
 * Answers MediaStore image queries from an in-memory SQLite table registered under the media
 * authority, so picker and paging code can run under Robolectric. install must run before
 * addPhotos, since addPhotos inserts through the resolver. Each photo is named folder plus index,
 * with date_added rising by one from firstDate. Both query forms read the same table whatever the
 * Uri, and delete and update change nothing.
 */
package app.picker;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/** The device's MediaStore for tests: an in-memory images table behind the "media" authority. */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers the store and adds {@code count} photos to {@code folder}, newest last. */
    public static void addPhotos(ContentResolver resolver, String folder, int count, long firstDate) {
        for (int i = 0; i < count; i++) {
            ContentValues values = new ContentValues();
            values.put("bucket_display_name", folder);
            values.put("_display_name", folder + i + ".jpg");
            values.put("date_added", firstDate + i);
            values.put("_size", 100);
            values.put("mime_type", "image/jpeg");
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    public static void install() {
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    @Override
    public boolean onCreate() {
        // A null path gives a database that lives only in memory and disappears with the provider.
        db = SQLiteDatabase.create(null);
        // datetaken is never filled by addPhotos, so it stays null.
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_display_name TEXT, _display_name TEXT,"
                + " date_added INTEGER, datetaken INTEGER, _size INTEGER, mime_type TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        // Builds SQLite's offset,count limit string, e.g. offset 6 and limit 2 give 6,2. A missing
        // offset reads as 0 because getInt defaults to 0, and without a limit all rows return.
        String limit = args.containsKey(ContentResolver.QUERY_ARG_LIMIT)
                ? args.getInt(ContentResolver.QUERY_ARG_OFFSET) + "," + args.getInt(ContentResolver.QUERY_ARG_LIMIT) : null;
        // Selection, its arguments and sort order are read from the keys ContentResolver uses when
        // it packs a query into a Bundle.
        return db.query("images", projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null,
                args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("images", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id is appended to the insert Uri, so the fifth insert returns a Uri ending
        // in /5.
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
