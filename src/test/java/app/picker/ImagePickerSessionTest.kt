package app.picker

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The album list: one album per folder, by name, then "All photos" with every photo. */
@RunWith(RobolectricTestRunner::class)
class ImagePickerSessionTest {

    @Test
    fun listsEachFolderThenAllPhotos() {
        val app = RuntimeEnvironment.getApplication()
        FakeMediaStore.install()
        FakeMediaStore.addPhotos(app.contentResolver, "Screenshots", 2, 200)
        FakeMediaStore.addPhotos(app.contentResolver, "Camera", 3, 100)
        val session = KoinJavaComponent.get<ImagePickerSession>(ImagePickerSession::class.java)

        val albums = runBlocking { session.loadAlbums().first() }

        assertEquals(listOf("Camera" to 3, "Screenshots" to 2, "All photos" to 5), albums.map { it.albumName to it.imageCount })
        assertEquals("-1000L", albums.last().albumId)
    }
}
