/*
 * Immutable description of an album: id, name, optional thumbnail Uri and image count, with
 * equality and hashing over all four.
 */
package app.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class SnapAlbum {
    public final String albumId;
    public final String albumName;
    public final int imageCount;
    public final Uri thumbnailUri;

    /**
     * The count and thumbnail come before id and name here. Id and name are both strings, so
     * swapping them still compiles and silently mixes them up.
     */
    public SnapAlbum(int imageCount, Uri thumbnailUri, String albumId, String albumName) {
        this.albumId = albumId;
        this.albumName = albumName;
        this.thumbnailUri = thumbnailUri;
        this.imageCount = imageCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SnapAlbum)) {
            return false;
        }
        SnapAlbum snapAlbum = (SnapAlbum) other;
        return Intrinsics.areEqual(this.albumId, snapAlbum.albumId) && Intrinsics.areEqual(this.albumName, snapAlbum.albumName) && Intrinsics.areEqual(this.thumbnailUri, snapAlbum.thumbnailUri) && this.imageCount == snapAlbum.imageCount;
    }

    @Override
    public final int hashCode() {
        // albumId and albumName must be non-null; only the thumbnail may be null, counting as 0.
        // Each step multiplies by 31 in the order id, name, thumbnail, then adds count.
        int hash = (this.albumName.hashCode() + this.albumId.hashCode() * 31) * 31;
        Uri uri = this.thumbnailUri;
        return Integer.hashCode(this.imageCount) + ((hash + (uri == null ? 0 : uri.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // Prints the fields under the labels id and name, not their field names.
        StringBuilder builder = new StringBuilder("SnapAlbum(id=");
        builder.append(this.albumId);
        builder.append(", name=");
        builder.append(this.albumName);
        builder.append(", thumbnailUri=");
        builder.append(this.thumbnailUri);
        builder.append(", imageCount=");
        return builder.append(this.imageCount).append(')').toString();
    }
}
