/*
 * Column names asked of MediaStore: the row id, the album name and the time the photo was added.
 */
package com.google.android.gms.internal.ads;

/**
 * The picker's MediaStore projection for the album list (the app's own, under this name).
 */
public final class gt0 {
    public static final String[] l = {"_id", "bucket_display_name", "date_added"};
}
