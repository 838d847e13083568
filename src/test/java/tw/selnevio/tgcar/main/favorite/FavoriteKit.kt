package tw.selnevio.tgcar.main.favorite

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.StandIn
import tw.selnevio.tgcar.confirm
import tw.selnevio.tgcar.currentDestination
import tw.selnevio.tgcar.latestMessageDialog
import tw.selnevio.tgcar.messageText
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.waitUntil
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** A form POST to the stand-in as this device (its uid and CHKTOKEN), as the screens that add favourites send it. */
fun standIn(name: String, vararg fields: Pair<String, String>): String {
    val form = (fields.toList() + listOf("Sou" to "android", "uid" to SharePreference.fetchString("uid"),
        "CHKTOKEN" to SharePreference.fetchString(SharePreference.CHECK_TOKEN)))
        .joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
    return (URL(StandIn.base + name).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        outputStream.use { it.write(form.toByteArray()) }
        inputStream.use { it.readBytes().decodeToString() }
    }
}

/** Adds a collection point to this device's favourites, as the map's card does (CHG, 3 minutes). */
fun addFavorite(seq: String) = check("\"STATUS\":\"1\"" in standIn("setFavorites", "CMD" to "CHG", "Seq" to seq, "ADSTR" to "", "time" to "3"))

/** Tracks a truck, as the map's truck sheet does. */
fun trackTruck(car: String) = check("已加入追蹤車輛" in standIn("setFavoritesCar", "car" to car))

/** Home tile 我的最愛, then waits until the list or the empty view is shown. */
fun MainActivity.openFavorites(): View {
    findViewById<View>(R.id.imgFavorite).performClick()
    waitUntil { currentDestination() == R.id.favoriteFragment && (rows() > 0 || findViewById<View>(R.id.llNormal).isShown) }
    return findViewById(R.id.nav_host_fragment)
}

/** 我的最愛's tracked-vehicle tab, once these trucks are tracked and listed. */
fun MainActivity.openTrackedTrucks(vararg cars: String) {
    cars.forEach(::trackTruck)
    openFavorites()
    findViewById<View>(R.id.llTab1).performClick()
    waitUntil { rows() == cars.size }
}

/** Rows in the list shown (0 while the empty view is up). */
fun MainActivity.rows() = findViewById<RecyclerView>(R.id.rvFavorite)?.takeIf { it.isShown }?.adapter?.itemCount ?: 0

/** Row i, scrolled into view. */
fun MainActivity.row(i: Int): View = findViewById<RecyclerView>(R.id.rvFavorite).run {
    scrollToPosition(i)
    waitUntil { findViewHolderForAdapterPosition(i) != null }
    findViewHolderForAdapterPosition(i)!!.itemView
}

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

fun View.shows(@DrawableRes res: Int) =
    (if (this is ImageView) drawable else background).constantState == ContextCompat.getDrawable(context, res)!!.constantState

/** Waits for the message dialog with this message and presses its 確定. */
fun confirm(message: String) {
    waitUntil { runCatching { latestMessageDialog().messageText() == message }.getOrDefault(false) }
    latestMessageDialog().confirm()
}
