/*
 * Loads the device's external images from MediaStore, newest first, and emits them once as a list
 * of albums. TIFF images are filtered out by MIME type, and from API 29 up, zero-size files are
 * also left out. Each cursor row becomes a Media object, and the images are grouped by album name.
 * The groups are ordered by AlbumNameComparator, and each becomes a SnapAlbum with its image count
 * and first image. A synthetic album covering every image is appended last.
 */
package app.picker

import android.content.ContentResolver
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.gallery.AlbumNameComparator
import app.gallery.ComparatorAdapter
import app.gallery.CursorAdvancer
import app.gallery.ImageFromCursor
import app.model.Media
import app.model.SnapAlbum
import com.google.android.gms.internal.ads.gt0
import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.valvotec.R
import java.util.TreeMap

/** The picker's view model (ImagePickerSession) under the name this loader was written against. */
typealias ImagePickerViewModel = ImagePickerSession

suspend fun ImagePickerViewModel.loadAlbums(collector: FlowCollector<List<SnapAlbum>>) {
    val ctx = imageRepository.context
    val albums = mutableListOf<SnapAlbum>()
    val images = mutableListOf<Media>()
    val projection = gt0.l
    var selection: String? = null
    val resolver: ContentResolver = ctx.contentResolver
    val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val sortOrder = "date_added DESC"
    // TIFF images are left out of the picker
    val mime: String = if (Build.VERSION.SDK_INT >= 29) {
        selection = "_size > 0 AND mime_type != ?"
        MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff") ?: ""
    } else {
        selection = "mime_type != ?"
        MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff") ?: ""
    }

    // The query may return null. In that case `albums` stays empty, and only the all-photos album
    // is emitted, with a count of 0 and a null thumbnail.
    val cursor = resolver.query(uri, projection, selection, arrayOf(mime), sortOrder, null)
    cursor?.use { c ->
        val advancer = CursorAdvancer(c, c)
        // The sequence ends at the first null from the advancer. Rows that ImageFromCursor maps to
        // null are dropped.
        val sequence = generateSequence { advancer.invoke() as Cursor? }
            .mapNotNull { ImageFromCursor.INSTANCE.invoke(it) as Media? }
        images.addAll(sequence.toList())
        val mediaByAlbum = images.groupBy { it.albumName }
        // TreeMap treats keys its comparator finds equal as one key, so putAll would keep only the
        // last group for such names.
        val sortedAlbums = TreeMap<String, List<Media>>(ComparatorAdapter(AlbumNameComparator.INSTANCE) as Comparator<String>)
            .apply { putAll(mediaByAlbum) }
        val result = sortedAlbums.map { (albumId, albumMedia) ->
            val albumName = albumId.ifEmpty { ctx.getString(R.string.image_picker_section_storage) }
            SnapAlbum(
                albumMedia.size,
                albumMedia.firstOrNull()?.uri,
                albumId,
                albumName
            )
        }.toList()
        albums.addAll(result)
    }
    // Synthetic album that holds every image
    val allPhotosAlbum = SnapAlbum(
        albums.sumOf { it.imageCount },
        albums.firstOrNull()?.thumbnailUri,
        "-1000L",
        ctx.getString(R.string.image_picker_section_all_photos)
    )
    collector.emit(albums + allPhotosAlbum)
}
