/*
 * Paging-backed Epoxy controller for an image picker grid. buildItemModel turns each paged
 * SnapImage into a clickable image model, or into a loading model while the item is still a null
 * placeholder. addModels wraps those models with a header for the current album and either a
 * camera tile or, when no images are loaded, an empty-state tile. The empty-state and camera tap
 * handlers both call onCameraRequested, while the image tap handler passes the image's Uri to
 * onImageSelected and logs an analytics event. setAlbum only stores the album used for the header
 * on the next addModels pass.
 */
package ixvelio.app.valvotec.screen.picker;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import callbacks.SpanSizeCallback;

import kotlin.collections.CollectionsKt;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.paging3.PagingDataEpoxyController;
import com.airbnb.epoxy.OnModelClickListener;
import com.applovin.exoplayer2.h0_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import listeners.ImageClickListener;

import app.model.SnapAlbum;
import app.model.SnapImage;

import epoxy.models.CameraEpoxyModel;
import epoxy.models.CameraModel;
import epoxy.models.EmptyImageEpoxyModel;
import epoxy.models.EmptyImageModel;
import epoxy.models.HeaderEpoxyModel;
import epoxy.models.LoadingEpoxyModel;
import epoxy.models.SnapImageEpoxyModel;
import epoxy.models.SnapImageModel;

import androidx.paging.PagingData;

import ixvelio.app.valvotec.R;

public final class ImagePickerController extends PagingDataEpoxyController<SnapImage> {
    /**
     * Both span callbacks return this fixed value whatever spanCount, position and count they
     * receive, so the header or empty tile fills a whole row only in a three-column grid.
     */
    private static final int FULL_ROW_SPAN_COUNT = 3;
    public static final Companion Companion = new Companion();
    private SnapAlbum album;
    private final Context context;
    /**
     * Number of paged models in the last addModels call, loading placeholders included, with the
     * header and the camera or empty tile left out.
     */
    private int itemCount;
    private final ImagePickerListener listener;

    public interface ImagePickerListener {
        void onCameraRequested();

        void onImageSelected(Uri uri);
    }

    public ImagePickerController(Context context, ImagePickerListener imagePickerListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imagePickerListener, "listener");
        this.context = context;
        this.listener = imagePickerListener;
    }

    /**
     * The public static methods here take the controller or span arguments explicitly and forward
     * to the private handlers below.
     */
    public static int onEmptySpanSize(int spanCount, int position, int count) {
        return emptyFullRowSpan(spanCount, position, count);
    }

    private static final int headerFullRowSpan(int spanCount, int position, int count) {
        return FULL_ROW_SPAN_COUNT;
    }

    private static final int emptyFullRowSpan(int spanCount, int position, int count) {
        return FULL_ROW_SPAN_COUNT;
    }

    private static final void handleEmptyClick(ImagePickerController imagePickerController, EmptyImageEpoxyModel emptyImageEpoxyModel, EmptyImageModel.EmptyImageHolder emptyImageHolder, View view, int position) {
        Intrinsics.checkNotNullParameter(imagePickerController, "this$0");
        imagePickerController.listener.onCameraRequested();
    }

    private static final void handleCameraClick(ImagePickerController imagePickerController, CameraEpoxyModel cameraEpoxyModel, CameraModel.CameraHolder cameraHolder, View view, int position) {
        Intrinsics.checkNotNullParameter(imagePickerController, "this$0");
        imagePickerController.listener.onCameraRequested();
    }

    public static void onEmptyClick(ImagePickerController imagePickerController, EmptyImageEpoxyModel emptyImageEpoxyModel, EmptyImageModel.EmptyImageHolder emptyImageHolder, View view, int position) {
        handleEmptyClick(imagePickerController, emptyImageEpoxyModel, emptyImageHolder, view, position);
    }

    private static final void handleImageClick(ImagePickerController imagePickerController, SnapImageEpoxyModel snapImageEpoxyModel, SnapImageModel.SnapImageHolder snapImageHolder, View view, int position) {
        Intrinsics.checkNotNullParameter(imagePickerController, "this$0");
        ImagePickerListener imagePickerListener = imagePickerController.listener;
        Uri imageUri = snapImageEpoxyModel.imageUri;
        Intrinsics.checkNotNullExpressionValue(imageUri, "model.imageUri()");
        imagePickerListener.onImageSelected(imageUri);
        // The listener is notified before the event is logged, so an exception thrown by
        // onImageSelected skips the logging; the event carries an empty bundle.
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("IMAGE_PICKER_GALLERY", bundle);
    }

    public static void onImageClick(ImagePickerController imagePickerController, SnapImageEpoxyModel snapImageEpoxyModel, SnapImageModel.SnapImageHolder snapImageHolder, View view, int position) {
        handleImageClick(imagePickerController, snapImageEpoxyModel, snapImageHolder, view, position);
    }

    public static int onHeaderSpanSize(int spanCount, int position, int count) {
        return headerFullRowSpan(spanCount, position, count);
    }

    public static void onCameraClick(ImagePickerController imagePickerController, CameraEpoxyModel cameraEpoxyModel, CameraModel.CameraHolder cameraHolder, View view, int position) {
        handleCameraClick(imagePickerController, cameraEpoxyModel, cameraHolder, view, position);
    }

    @Override
    public void addModels(List<? extends EpoxyModel<?>> list) {
        Intrinsics.checkNotNullParameter(list, "models");
        // Recorded before the extra models are added: 20 paged models give an itemCount of 20,
        // while 22 models, header and camera tile included, reach the superclass if none are
        // duplicates.
        this.itemCount = list.size();
        ArrayList<EpoxyModel<?>> arrayList = new ArrayList<>();
        HeaderEpoxyModel headerEpoxyModel = new HeaderEpoxyModel();
        headerEpoxyModel.id("SELECTED_ALBUM_IMAGE_ID");
        SnapAlbum snapAlbum = this.album;
        String str = "context.getString(R.stri…icker_section_all_photos)";
        // The header title falls back to the all-photos string both when no album is set and when
        // the album has no name.
        String str2 = snapAlbum == null ? null : snapAlbum.albumName;
        if (str2 == null) {
            str2 = this.context.getString(R.string.image_picker_section_all_photos);
            Intrinsics.checkNotNullExpressionValue(str2, str);
        }
        headerEpoxyModel.title = str2;
        headerEpoxyModel.suffixImageRes = -1;
        SnapAlbum snapAlbum2 = this.album;
        // The image count is shown as text, so 42 becomes "42", and it is empty when no album is
        // set.
        String num = snapAlbum2 != null ? Integer.valueOf(snapAlbum2.imageCount).toString() : null;
        String str3 = "";
        if (num == null) {
            num = str3;
        }
        headerEpoxyModel.imageCount = num;
        h0_2 headerSpanSize = new h0_2(6);
        headerEpoxyModel.spanSizeOverride(headerSpanSize);
        arrayList.add(headerEpoxyModel);
        // The empty-state tile takes the camera tile's place, and its click lambda goes through
        // onEmptyClick to onCameraRequested.
        if (list.isEmpty()) {
            EmptyImageEpoxyModel emptyImageEpoxyModel = new EmptyImageEpoxyModel();
            emptyImageEpoxyModel.id("EmptyImageEpoxyModel");
            SpanSizeCallback emptySpanSize = new SpanSizeCallback(7);
            emptyImageEpoxyModel.spanSizeOverride(emptySpanSize);
            OnModelClickListener<EmptyImageEpoxyModel, EmptyImageModel.EmptyImageHolder> emptyClickListener = (model, holder, view, position) -> onEmptyClick(this, model, holder, view, position);
            emptyImageEpoxyModel.clickListener = new WrappedEpoxyModelClickListener<>(emptyClickListener);
            arrayList.add(emptyImageEpoxyModel);
        } else {
            CameraEpoxyModel cameraEpoxyModel = new CameraEpoxyModel();
            cameraEpoxyModel.id("CameraModelView");
            com.applovin.exoplayer2.e.b.c_2 cameraClickListener = new com.applovin.exoplayer2.e.b.c_2(this);
            cameraEpoxyModel.clickListener = new WrappedEpoxyModelClickListener<>(cameraClickListener);
            arrayList.add(cameraEpoxyModel);
        }
        arrayList.addAll(list);
        // Models that are equal by their equals method keep only their first occurrence, and the
        // order of header, tile and paged models is otherwise preserved.
        LinkedHashSet<EpoxyModel<?>> linkedHashSet = new LinkedHashSet<>(arrayList);
        List<EpoxyModel<?>> distinctModels = CollectionsKt.toList(linkedHashSet);
        super.addModels(distinctModels);
    }

    @Override
    public EpoxyModel<?> buildItemModel(int position, SnapImage snapImage) {
        // Paging supplies null for items not yet loaded; each of these shows as a loading model,
        // and all of them share one id.
        if (snapImage == null) {
            LoadingEpoxyModel loadingEpoxyModel = new LoadingEpoxyModel();
            loadingEpoxyModel.id("LoadingEpoxyModel");
            return loadingEpoxyModel;
        }
        SnapImageEpoxyModel snapImageEpoxyModel = new SnapImageEpoxyModel();
        snapImageEpoxyModel.imageUri = snapImage.uri;
        // Long.hashCode folds the two 32-bit halves together and the int result is sign-extended
        // to long. A null mediaId leaves idHash at 0, and every mixing step maps 0 to 0, so all
        // such images get model id 0.
        Long mediaId = snapImage.mediaId;
        long idHash = 0L;
        if (mediaId != null) {
            idHash = mediaId.hashCode();
        }
        // Xorshift mixing of the media id hash into the model id
        long mixed1 = idHash ^ (idHash << 21);
        long mixed2 = mixed1 ^ (mixed1 >>> 35);
        long mixed3 = mixed2 ^ (mixed2 << 4);
        // Example: mediaId 1 hashes to 1 and becomes 2097153 after the first step. The second step
        // leaves it unchanged because it is below 2^35, and it ends as 35651601.
        snapImageEpoxyModel.id(mixed3 + 0L);
        ImageClickListener imageClickListener = new ImageClickListener(this);
        snapImageEpoxyModel.clickListener = new WrappedEpoxyModelClickListener<>(imageClickListener);
        return snapImageEpoxyModel;
    }

    public final SnapAlbum getAlbum() {
        return this.album;
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    public final void setAlbum(SnapAlbum snapAlbum) {
        this.album = snapAlbum;
    }

    @Override
    public Object submitData(PagingData<SnapImage> pagingData, Continuation<? super Unit> continuation) {
        Object objSubmitData = super.submitData(pagingData, continuation);
        // Returns the suspension marker unchanged so the coroutine machinery can resume later, and
        // returns Unit once submission has finished without suspending.
        return objSubmitData == CoroutineSingletons.COROUTINE_SUSPENDED ? objSubmitData : Unit.INSTANCE;
    }

    public static final class Companion {}
}
