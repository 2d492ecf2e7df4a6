/*
 * Immutable layer-list entry for the background. It pairs a view id and a title with a colour
 * string and an image Uri, and both of those may be null. copy keeps the view id and title and
 * swaps in a new colour and Uri. equals and hashCode cover all four fields, so items behave as
 * values in collections.
 */
package app.valvotec.layer;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundLayerItem implements LayerItem {

    public final String color;
    public final String title;
    public final int viewId;
    public final Uri uri;


    public BackgroundLayerItem(int viewId, Uri uri, String color, String title) {
        this.color = color;
        this.title = title;
        this.viewId = viewId;
        this.uri = uri;
    }

    /**
     * Builds a new item rather than changing one, since every field is final; the view id and
     * title always come from item.
     */
    public static BackgroundLayerItem copy(BackgroundLayerItem item, String color, Uri uri) {
        return new BackgroundLayerItem(item.viewId, uri, color, item.title);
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
        String color = this.color;
        int result = color == null ? 0 : color.hashCode();
        // title must be non-null here; unlike colour and uri, it has no null guard.
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.viewId;
        Uri uri = this.uri;
        int uriHash = 0;
        if (uri != null) {
            uriHash = uri.hashCode();
        }

        // Folds with multiplier 31 as ((colorHash*31 + titleHash)*31 + viewId)*31 + uriHash, where
        // a null colour or uri counts as 0.
        result = result * 31 + uriHash;
        return result;
    }

    @Override
    public final String toString() {
        return "BackgroundLayerItem(color=" + this.color + ", title=" + this.title + ", viewId=" + this.viewId + ", uri=" + this.uri + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BackgroundLayerItem)) {
            return false;
        } else {
            BackgroundLayerItem that = (BackgroundLayerItem) other;
            if (!Intrinsics.areEqual(this.color, that.color)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (this.viewId != that.viewId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.uri, that.uri);
            }
        }
    }
}
