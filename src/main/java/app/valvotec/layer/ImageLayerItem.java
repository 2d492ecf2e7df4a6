/*
 * Immutable layer-list entry for an image layer. It holds a required Uri, a title and the id of
 * the preview view that shows it. equals and hashCode cover all three fields, so items compare and
 * hash as values.
 */
package app.valvotec.layer;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLayerItem implements LayerItem {

    public final Uri uri;
    public final String title;
    public final int viewId;

    public ImageLayerItem(Uri uri, String title, int viewId) {
        // Only uri is checked here; a null title gets through, but hashCode then throws because it
        // calls title.hashCode.
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
        this.title = title;
        this.viewId = viewId;
    }

    @Override
    public final int getViewId() {
        return this.viewId;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        int result = this.uri.hashCode();
        result = result * 31 + this.title.hashCode();
        // Integer.hashCode(viewId) is viewId itself, so the hash is (uriHash*31 + titleHash)*31 +
        // viewId.
        result = result * 31 + Integer.hashCode(this.viewId);
        return result;
    }

    @Override
    public final String toString() {
        return "ImageLayerItem(uri=" + this.uri + ", title=" + this.title + ", viewId=" + this.viewId + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageLayerItem)) {
            return false;
        } else {
            ImageLayerItem that = (ImageLayerItem) other;
            if (!Intrinsics.areEqual(this.uri, that.uri)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else {
                return this.viewId == that.viewId;
            }
        }
    }
}
