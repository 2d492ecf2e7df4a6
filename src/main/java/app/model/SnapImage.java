/*
 * Immutable description of one image: a required content Uri plus optional capture time, display
 * name, media id and folder name, with equality and hashing over all five.
 */
package app.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class SnapImage {
    public final Long dateTaken;
    public final String displayName;
    public final String folderName;
    public final Long mediaId;
    public final Uri uri;

    /**
     * Two Longs (dateTaken, mediaId) and two Strings (displayName, folderName) are interleaved, so
     * swapped arguments of the same type compile without error.
     */
    public SnapImage(Uri uri, Long dateTaken, String displayName, Long mediaId, String folderName) {
        this.uri = uri;
        this.dateTaken = dateTaken;
        this.displayName = displayName;
        this.mediaId = mediaId;
        this.folderName = folderName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SnapImage)) {
            return false;
        }
        SnapImage snapImage = (SnapImage) other;
        return Intrinsics.areEqual(this.uri, snapImage.uri) && Intrinsics.areEqual(this.dateTaken, snapImage.dateTaken) && Intrinsics.areEqual(this.displayName, snapImage.displayName) && Intrinsics.areEqual(this.mediaId, snapImage.mediaId) && Intrinsics.areEqual(this.folderName, snapImage.folderName);
    }

    @Override
    public final int hashCode() {
        // Only uri must be non-null. Each other field counts as 0 when null and is folded in with
        // a multiplier of 31 in constructor order, matching the null-safe comparisons in equals.
        int hash = this.uri.hashCode() * 31;
        Long dateTaken = this.dateTaken;
        hash = (hash + (dateTaken == null ? 0 : dateTaken.hashCode())) * 31;
        String displayName = this.displayName;
        hash = (hash + (displayName == null ? 0 : displayName.hashCode())) * 31;
        Long mediaId = this.mediaId;
        hash = (hash + (mediaId == null ? 0 : mediaId.hashCode())) * 31;
        String folderName = this.folderName;
        return hash + (folderName != null ? folderName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SnapImage(uri=");
        builder.append(this.uri);
        builder.append(", dateTaken=");
        builder.append(this.dateTaken);
        builder.append(", displayName=");
        builder.append(this.displayName);
        // mediaId is printed under the label id.
        builder.append(", id=");
        builder.append(this.mediaId);
        builder.append(", folderName=");
        return builder.append(this.folderName).append(')').toString();
    }
}
