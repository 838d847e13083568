package tw.selnevio.tgcar

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (view models, replies from the stand-in) until the condition holds, for up to 10 s. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
