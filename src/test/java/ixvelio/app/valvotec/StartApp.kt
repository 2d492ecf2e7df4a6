/*
 * Runs the app through AppLauncher against [server] without asserting anything. It prints each
 * activity as it is reached and then draws the last one's decor view into a PNG; NATIVE graphics
 * mode makes that drawing produce real pixels.
 */
package ixvelio.app.valvotec

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.ServerStandIn
import java.io.File

/**
 * The start command (README): the app as Android would start it. Prints each activity reached and
 * writes the last screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val server = ServerStandIn.start()

    @After
    fun stopServer() = server.close()

    @Test
    fun start() {
        println("Server stand-in at " + server.baseUrl())
        val reached = AppLauncher.launch(server) { println("Reached " + it.javaClass.name) }
        // last() throws if AppLauncher reached no activity at all.
        val view = reached.last().window.decorView
        // coerceAtLeast(1) because createBitmap rejects a zero width or height, which a view that
        // was never laid out has.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // A relative path, so it resolves against the working directory of the test run.
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to " + png.absolutePath)
    }
}
