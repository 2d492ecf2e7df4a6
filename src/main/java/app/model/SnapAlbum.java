package app.model;

import android.net.Uri;

import f5.r_2;

import ig.k_2;

public final class SnapAlbum {
    public final String albumId;
    public final String albumName;
    public final int imageCount;
    public final Uri thumbnailUri;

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
        return k_2.a(this.albumId, snapAlbum.albumId) && k_2.a(this.albumName, snapAlbum.albumName) && k_2.a(this.thumbnailUri, snapAlbum.thumbnailUri) && this.imageCount == snapAlbum.imageCount;
    }

    @Override
    public final int hashCode() {
        // Combines id and name with multiplier 31; albumId must be non-null here.
        int hash = u1.d_2.a(this.albumName, this.albumId.hashCode() * 31, 31);
        Uri uri = this.thumbnailUri;
        // thumbnailUri is the only nullable field and hashes as 0 when absent.
        return Integer.hashCode(this.imageCount) + ((hash + (uri == null ? 0 : uri.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SnapAlbum(id=");
        builder.append(this.albumId);
        builder.append(", name=");
        builder.append(this.albumName);
        builder.append(", thumbnailUri=");
        builder.append(this.thumbnailUri);
        builder.append(", imageCount=");
        return r_2.d(builder, this.imageCount, ')');
    }
}
