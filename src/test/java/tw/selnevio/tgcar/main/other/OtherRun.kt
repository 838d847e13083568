package tw.selnevio.tgcar.main.other

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.robolectric.shadows.ShadowDialog
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.confirm
import tw.selnevio.tgcar.latestMessageDialog
import tw.selnevio.tgcar.launchToHome
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.messageText
import tw.selnevio.tgcar.waitUntil

/** launchToHome, then the home tile 其他服務; with [tile], that tile on the other-services screen and waits for [dest]. */
fun openOther(tile: Int? = null, dest: Int? = null): MainActivity {
    val activity = launchToHome()
    activity.findViewById<View>(R.id.imgOther).performClick()
    waitUntil { activity.currentDestination() == R.id.otherFragment }
    if (tile != null) {
        activity.findViewById<View>(tile).performClick()
        waitUntil { activity.currentDestination() == dest }
    }
    return activity
}

fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick()

fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

fun MainActivity.back() = onBackPressedDispatcher.onBackPressed()

/** The message dialog on top: its message, after pressing 確定 (or 取消). */
fun answerLatestDialog(ok: Boolean = true): String = latestMessageDialog().let { dialog ->
    dialog.messageText().also { if (ok) dialog.confirm() else dialog.getActionButton(WhichButton.NEGATIVE).performClick() }
}

/** Opens a ListDialogTextView's list and picks the row that reads [label]. */
fun MainActivity.pick(id: Int, label: String) {
    tap(id)
    val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 20000)
    rv.children.first { (it as TextView).text == label }.performClick()
}
