package tw.selnevio.tgcar.main

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tw.selnevio.tgcar.AppTest
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.launchToHome
import tw.selnevio.tgcar.phone
import tw.selnevio.tgcar.screenshot

/** The start (README): the app from its manifest to its home screen against the stand-in, shown as target/screenshots/home.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {
    @Test
    fun opensToTheHomeScreenWithTheDeviceRegistered() {
        val activity = launchToHome()
        assertTrue(SharePreference.fetchString("uid").isNotEmpty())
        val home = activity.findViewById<android.view.View>(R.id.nav_host_fragment)
        assertEquals("04-0000-0000", home.phone())
        // the important message pops up over home; close it
        activity.findViewById<android.view.View>(R.id.btnClose).performClick()
        assertTrue(activity.window.decorView.rootView.screenshot("home").length() > 0)
    }
}
