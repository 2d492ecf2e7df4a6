/*
 * Supplies the paging library with a fresh page-keyed source over one album's images, built from
 * the session's image repository on each invocation.
 */
package app.picker;

import background.AlbumImagesQuery;
import background.ImageRepository;

import app.paging.PageKeyedSource;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlbumLoader extends Lambda implements Function0 {
    public final String album;
    public final ImagePickerSession session;

    public AlbumLoader(ImagePickerSession imagePickerSession, String str) {
        super(0);
        this.session = imagePickerSession;
        this.album = str;
    }

    @Override
    public final Object invoke() {
        ImageRepository repository = this.session.imageRepository;
        String album = this.album;
        repository.getClass();
        Intrinsics.checkNotNullParameter(album, "album");
        return new PageKeyedSource(new AlbumImagesQuery(repository, album));
    }
}
