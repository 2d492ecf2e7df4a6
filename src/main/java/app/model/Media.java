/*
 * Immutable record of one media item, holding an album name, a content Uri and a long named in
 * seconds, with equality, hashing and a string form over all three fields.
 */
package app.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class Media {
    public final String albumName;
    public final long dateAddedSecond;
    public final Uri uri;

    public Media(String albumName, Uri uri, long dateAddedSecond) {
        this.albumName = albumName;
        this.uri = uri;
        this.dateAddedSecond = dateAddedSecond;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Media)) {
            return false;
        }
        Media media = (Media) other;
        return Intrinsics.areEqual(this.albumName, media.albumName) && Intrinsics.areEqual(this.uri, media.uri) && this.dateAddedSecond == media.dateAddedSecond;
    }

    @Override
    public final int hashCode() {
        // Calls albumName and uri directly, so both must be non-null for hashing. The hash is
        // (albumHash * 31 + uriHash) * 31 + Long.hashCode(dateAddedSecond).
        int hashCode = (this.uri.hashCode() + (this.albumName.hashCode() * 31)) * 31;
        return Long.hashCode(this.dateAddedSecond) + hashCode;
    }

    @Override
    public final String toString() {
        return "Media(albumName=" + this.albumName + ", uri=" + this.uri + ", dateAddedSecond=" + this.dateAddedSecond + ")";
    }
}
