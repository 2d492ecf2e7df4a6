/*
 * Epoxy controller that shows one clickable model per entry in album and reports taps to an
 * optional listener. buildModels reads album on every build and gives each model the album's
 * albumId as its Epoxy id. setAlbum only stores the list, so the caller must request a model build
 * afterwards for the change to appear.
 */
package ixvelio.app.valvotec.screen.picker;

import android.view.View;

import kotlin.collections.EmptyList;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.model.SnapAlbum;

import epoxy.models.AlbumEpoxyModel;
import epoxy.models.AlbumModel;

import app.picker.PickerCallback;

public final class AlbumPickerController extends EpoxyController {
    /**
     * Starts empty, so a build before setAlbum produces no models.
     */
    private List<SnapAlbum> album = EmptyList.INSTANCE;
    private AlbumSelectListener listener;

    public interface AlbumSelectListener {
        void onAlbumSelected(SnapAlbum snapAlbum);
    }

    /**
     * Static entry point that takes the controller explicitly and forwards to handleAlbumClick.
     */
    public static void onAlbumClick(AlbumPickerController albumPickerController, AlbumEpoxyModel albumEpoxyModel, AlbumModel.AlbumHolder albumHolder, View view, int position) {
        handleAlbumClick(albumPickerController, albumEpoxyModel, albumHolder, view, position);
    }

    private static final void handleAlbumClick(AlbumPickerController albumPickerController, AlbumEpoxyModel albumEpoxyModel, AlbumModel.AlbumHolder albumHolder, View view, int position) {
        Intrinsics.checkNotNullParameter(albumPickerController, "this$0");
        AlbumSelectListener albumSelectListener = albumPickerController.listener;
        // With no listener set, taps are ignored; otherwise the listener receives the tapped
        // model's album object.
        if (albumSelectListener != null) {
            SnapAlbum album = albumEpoxyModel.album;
            Intrinsics.checkNotNullExpressionValue(album, "model.album()");
            albumSelectListener.onAlbumSelected(album);
        }
    }

    public final List<SnapAlbum> getAlbum() {
        return this.album;
    }

    public final AlbumSelectListener getListener() {
        return this.listener;
    }

    public final void setAlbum(List<SnapAlbum> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.album = list;
    }

    public final void setListener(AlbumSelectListener albumSelectListener) {
        this.listener = albumSelectListener;
    }

    @Override
    public void buildModels() {
        for (SnapAlbum snapAlbum : this.album) {
            AlbumEpoxyModel albumEpoxyModel = new AlbumEpoxyModel();
            // The albumId lets Epoxy match a model to the same album across rebuilds.
            albumEpoxyModel.id(snapAlbum.albumId);
            albumEpoxyModel.album = snapAlbum;
            PickerCallback pickerCallback = new PickerCallback(this);
            albumEpoxyModel.listener = new WrappedEpoxyModelClickListener<>(pickerCallback);
            albumEpoxyModel.addTo(this);
        }
    }
}
