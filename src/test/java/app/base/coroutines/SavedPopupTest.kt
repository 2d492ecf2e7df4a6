/*
 * Builds BaseActivity with a Koin-provided BaseViewModel and writes a real 40 by 30 PNG to the
 * cache directory. It then checks that the saved popup shows that image, labels its size in KB,
 * and shares the same Uri through a chooser.
 */
package app.base.coroutines

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import app.background.BitmapFiles
import app.background.RemoteConfigRepository
import app.clicklisteners.SavedPopupDialog
import ixvelio.app.valvotec.data.SaveImageResult
import ixvelio.app.valvotec.repository.SubscriptionRepository
import java.io.File
import java.lang.reflect.Proxy
import network.MethodCall
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** After a save, BaseActivity's popup shows the saved image and shares its Uri. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavedPopupTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Every method of this proxy returns null, which throws NullPointerException for a
        // primitive return type, so only object-returning calls pass through it.
        val call = Proxy.newProxyInstance(MethodCall::class.java.classLoader, arrayOf(MethodCall::class.java)) { _, _, _ -> null } as MethodCall
        startKoin {
            androidContext(app)
            modules(module {
                // The same proxy reaches the view model twice, directly and through
                // SubscriptionRepository.
                viewModel { BaseViewModel(androidContext(), call, BitmapFiles, SubscriptionRepository(androidContext(), RemoteConfigRepository, call)) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun thePopupShowsTheSavedImageAndSharesItsUri() {
        val file = File(app.cacheDir, "saved.png")
        // A real encoded file gives the popup something to decode and a byte size for its KB
        // label.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(file)
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

        // The file's Uri fills both fields of SaveImageResult, so whichever field the popup reads,
        // it gets this Uri.
        activity.showSaveImageDoneDialog(SaveImageResult(uri, uri))
        // Runs the work the call queued on the main looper before the dialog's views are read.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.saveResultDialog as SavedPopupDialog
        assertTrue(dialog.binding.imgResult.isShown)
        assertEquals(uri, dialog.imageUri)
        assertTrue(dialog.binding.tvOutputSize.text.endsWith("KB"))
        dialog.binding.tvShare.performClick()
        // The share click starts a chooser, and the ACTION_SEND intent is read from its
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(uri, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
