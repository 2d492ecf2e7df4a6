package app.picker;

import background.AlbumImagesQuery;
import background.ImageRepository;

import app.paging.PageKeyedSource;

import functions.ZeroArgFunction;

import jvminternal.Intrinsics;
import jvminternal.Lambda;

/**
 * Creates a fresh paged image source for one album each time it is invoked.
 */
public final class AlbumLoader extends Lambda implements ZeroArgFunction {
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
        Intrinsics.f(album, "album");
        // A new source per call, as paged sources cannot be reused once invalidated.
        return new PageKeyedSource(new AlbumImagesQuery(repository, album));
    }
}
