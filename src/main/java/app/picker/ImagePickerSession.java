/*
 * View model behind the image picker: it exposes the album list as a flow, pages one album's
 * images in groups of 30 through AlbumLoader, and creates the file a camera capture is written
 * into. Its dependencies go to the base class and are also kept in its own fields, which the
 * picker's coroutines read directly, for example the bitmap handler used for sample images.
 */
package app.picker;

import android.content.Context;

import app.background.BitmapFiles;
import background.ImageRepository;

import app.base.coroutines.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.util.List;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import app.model.SnapAlbum;
import app.model.SnapImage;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import network.MethodCall;

import ixvelio.app.valvotec.repository.SubscriptionRepository;

public final class ImagePickerSession extends BaseViewModel {
    public final ImageRepository imageRepository;
    public final BitmapFiles bitmapHandler4;
    public final MethodCall call4;
    public final SubscriptionRepository subscriptionRepository4;
    public File tempFile;

    /**
     * Every argument is checked non-null; a null one fails with an exception naming that
     * parameter.
     */
    public ImagePickerSession(ImageRepository imageRepository, SubscriptionRepository subscriptionRepository, BitmapFiles bitmapHandler, Context context, MethodCall call) {
        super(context, call, bitmapHandler, subscriptionRepository);
        Intrinsics.checkNotNullParameter(imageRepository, "imageRepository");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        Intrinsics.checkNotNullParameter(bitmapHandler, "bitmapHandler");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(call, "call");
        this.imageRepository = imageRepository;
        this.subscriptionRepository4 = subscriptionRepository;
        this.bitmapHandler4 = bitmapHandler;
        this.call4 = call;
    }

    @Override
    public final SubscriptionRepository getSubscriptionRepository() {
        return this.subscriptionRepository4;
    }

    /**
     * Emits the album list once: one album per folder, then "All photos".
     */
    public final Flow<List<SnapAlbum>> loadAlbums() {
        // The flow is cold, so the album loading runs again for each collector.
        return FlowKt.flow((Function2) (collector, continuation) -> LoadAlbumsCoroutineKt.loadAlbums(this, (kotlinx.coroutines.flow.FlowCollector) collector, (kotlin.coroutines.Continuation) continuation));
    }

    /**
     * The album's photos, paged; the album id "-1000L" pages through all photos.
     */
    public final Flow<PagingData<SnapImage>> loadImagePager(String albumId) {
        // PagingConfig(30) sets the page size; the Pager asks AlbumLoader for a new source on each
        // refresh, and the returned flow emits new PagingData each time.
        return new Pager<Integer, SnapImage>(new PagingConfig(30), new AlbumLoader(this, albumId)).getFlow();
    }

    /**
     * A new empty file for the camera's photo, in the folder the FileProvider shares (cache/camera).
     */
    public final File createImageFile() throws IOException {
        File dir = new File(imageRepository.context.getCacheDir(), "camera");
        // The mkdirs result is ignored; if the folder still does not exist, createTempFile throws
        // IOException.
        dir.mkdirs();
        // The file is created on disk with a unique middle part between IMG_ and .jpg, so repeated
        // captures never overwrite one another.
        return File.createTempFile("IMG_", ".jpg", dir);
    }
}
