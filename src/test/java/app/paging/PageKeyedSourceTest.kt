/*
 * Loads ten photos, five per folder, with Screenshots dated later; it refreshes six and appends
 * two. It expects one newest-first list across both folders with nothing repeated or skipped. The
 * append therefore has to start at the seventh row, right after the refresh, although its own load
 * size is only two.
 */
package app.paging

import android.app.Application
import androidx.paging.PagingSource
import org.robolectric.RuntimeEnvironment
import app.model.SnapImage
import app.picker.FakeMediaStore
import background.AlbumImagesQuery
import background.ImageRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Paging's first load is larger than the later ones; the next page must start right after it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageKeyedSourceTest {

    @Test
    fun appendAfterLargerFirstLoadContinuesWithoutOverlapOrGap() {
        val app = RuntimeEnvironment.getApplication()
        FakeMediaStore.install()
        FakeMediaStore.addPhotos(app.contentResolver, "Camera", 5, 100)
        FakeMediaStore.addPhotos(app.contentResolver, "Screenshots", 5, 200)
        val source = PageKeyedSource(AlbumImagesQuery(ImageRepository(app), "-1000L"))

        // Refresh asks for 6 with no key; its nextKey has to point just past those six rows.
        val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 6, false)) }
            as PagingSource.LoadResult.Page<Int, SnapImage>
        val second = runBlocking { source.load(PagingSource.LoadParams.Append(first.nextKey!!, 2, false)) }
            as PagingSource.LoadResult.Page<Int, SnapImage>

        // Dates run Screenshots4 to Screenshots0 as 204 to 200, then Camera4 to Camera2 as 104 to
        // 102.
        val names = (first.data + second.data).map { it.displayName }
        assertEquals(listOf("Screenshots4.jpg", "Screenshots3.jpg", "Screenshots2.jpg", "Screenshots1.jpg",
            "Screenshots0.jpg", "Camera4.jpg", "Camera3.jpg", "Camera2.jpg"), names)
    }
}
