/*
 * Each step takes the intent the current activity queued on its shadow, builds that class with the
 * intent and sets it up. It stops when nothing more is queued. The splash screen first gets five
 * simulated seconds so that delayed routing can fire before the queue is read.
 */
package `in`.co.lanrenex

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import `in`.co.lanrenex.ui.start.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): not a test. Starts SplashActivity with the replacement server up, follows the
 * app's routing, prints where it lands and what it shows, and writes target/launch.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @get:Rule
    val server = ServerRule()

    @Test
    fun launch() {
        var activity: android.app.Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        var next: Intent? = shadowOf(activity).nextStartedActivity
        while (next != null) {
            // The class comes from the intent's component, so every hop must be an explicit
            // intent.
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
            waitFor(5) { true }
            next = shadowOf(activity).nextStartedActivity
        }
        println("Reached: ${activity.javaClass.simpleName}")
        texts(activity).forEach { println("  $it") }
        val root = activity.window.decorView
        // Both sizes are floored at 1, because createBitmap rejects a zero width or height when
        // the decor view was never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/launch.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/launch.png")
    }
}
