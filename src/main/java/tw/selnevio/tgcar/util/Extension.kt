/*
 * Top-level helpers shared by the screens. They cover MaterialDialog builders for notices,
 * retries, confirmations, lists and logout, and date and time pickers that report formatted
 * strings. They also handle visibility, backgrounds and window insets on views, calendar
 * arithmetic and formatting, package version lookup, and intents for the browser, dialer and maps.
 * Each helper works on its own. The only lasting effects are the inset listeners installed on
 * views and the check token written to SharePreference.
 */
package tw.selnevio.tgcar.util

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import tw.selnevio.tgcar.App
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.data.local.SharePreference

/**
 * Shows a one-button notice at once and returns it. Back and outside taps are blocked, so only the
 * button closes it and runs dialogCallBack.
 */
fun Context.showDialog(message:String?, dialogCallBack:()->Unit = { }):MaterialDialog{
    return MaterialDialog(this).apply {
        cornerRadius(8f)
        cancelOnTouchOutside(false)
        cancelable(false)
        clearPositiveListeners()
        title(text = "提示")
        message(text = message)
        positiveButton(text = "確定") {
            dialogCallBack()
        }
    }.also {
        it.show()
    }
}

/**
 * Same setup as showDialog, but with cancel and retry buttons, each running its own callback.
 */
fun Context.showRetryDialog(message:String?,cancelCallBack:()->Unit = { },confirmCallBack: () -> Unit = {}):MaterialDialog{
    return MaterialDialog(this).apply {
        cornerRadius(8f)
        cancelOnTouchOutside(false)
        cancelable(false)
        clearPositiveListeners()
        title(text = "提示")
        message(text = message)
        negativeButton(text = "取消") {
            cancelCallBack()
        }
        positiveButton(text = "重試") {
            confirmCallBack()
        }
    }.also {
        it.show()
    }
}

/**
 * cancelable is left at its default here, so the back key can close this dialog without running
 * either callback.
 */
fun Context.showAreYouSureDialog(message: String?,cancelCallBack:()->Unit = { },confirmCallBack: () -> Unit = {} ): MaterialDialog {
    return MaterialDialog(this).apply {
        cornerRadius(8f)
        cancelOnTouchOutside(false)
        clearPositiveListeners()
        title(text = "提示")
        message(text = message)
        negativeButton(text = "取消") {
            cancelCallBack()
        }
        positiveButton(text = "確定") {
            confirmCallBack()
        }
    }.also {
        it.show()
    }
}

/**
 * Passes the tapped item's zero-based index and its text. Tapping outside closes the dialog with
 * no callback.
 */
fun Context.showListDialog(
    title : String = "請選擇",
    list:List<String>,
    dialogCallBack:(position: Int, text: String) -> Unit = { _, _ -> }
): MaterialDialog {
    return MaterialDialog(this).apply {
        cornerRadius(8f)
        cancelOnTouchOutside(true)
        title(text = title)
        clearPositiveListeners()
        listItems(items = list) { _, index, text ->
            dialogCallBack(index, text.toString())
        }
    }.also {
        it.show()
    }
}


fun Context.showCanNotBackDialog(message:String?,confirmCallBack: () -> Unit):MaterialDialog{
    return MaterialDialog(this).apply {
        cornerRadius(8f)
        cancelOnTouchOutside(false)
        cancelable(false)
        clearPositiveListeners()
        // noAutoDismiss keeps the dialog open after the button. confirmCallBack runs on each tap,
        // and the caller must dismiss the returned dialog itself.
        noAutoDismiss()
        title(text = "提示")
        message(text = message)
        positiveButton(text = "確定") {
            confirmCallBack()
        }
    }.also {
        it.show()
    }
}

fun Context.datePickerDialog(activity: Activity, complete:(date:String)->Unit){
    val c = Calendar.getInstance()
    // DatePicker months start at 0, so 1 is added. Month and day are padded to two digits, so
    // month 2 and day 5 give -03-05 after the year.
    val listener = { _: DatePicker, year: Int, month: Int, dayOfMonth: Int->
        val y = "$year"
        val m = if((month+1).toString().length<2){
            "0${month+1}"
        } else {
            "${month+1}"
        }
        val d = if(dayOfMonth.toString().length<2){
            "0$dayOfMonth"
        } else {
            "$dayOfMonth"
        }
        complete("$y-$m-$d")
    }
    val datePickerDialog = DatePickerDialog(
        activity,
        listener,
        c.get(Calendar.YEAR),
        c.get(Calendar.MONTH),
        c.get(Calendar.DAY_OF_MONTH)
    )
    datePickerDialog.show()
}

fun Context.dateTimePickerDialog(activity: Activity, complete:(date:String)->Unit){
    val c = Calendar.getInstance()
    // Picking a date opens a 24-hour time picker that starts at the time captured in c. Only its
    // result calls complete: hour 9 and minute 5 end the string in 09:05. Locale.US keeps the
    // digits ASCII.
    val listener = { _: DatePicker, year: Int, month: Int, dayOfMonth: Int->
        val timeListener = { _: TimePicker, hourOfDay: Int, minute: Int->
            complete(String.format(Locale.US, "%d-%02d-%02d %02d:%02d", year, month + 1, dayOfMonth, hourOfDay, minute))
        }
        val timePickerDialog = TimePickerDialog(activity, timeListener, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true)
        timePickerDialog.show()
    }
    val datePickerDialog = DatePickerDialog(
        activity,
        listener,
        c.get(Calendar.YEAR),
        c.get(Calendar.MONTH),
        c.get(Calendar.DAY_OF_MONTH)
    )
    datePickerDialog.show()
}

/**
 * Both buttons dismiss explicitly, but only confirm runs confirmCallBack. The back key can still
 * close the dialog.
 */
fun Context.showLogoutDialog(
    message: String = "確定要登出嗎？",
    confirmCallBack: () -> Unit = {}
): MaterialDialog {
    return MaterialDialog(this).apply {
        cornerRadius(8f)
        cancelOnTouchOutside(false)
        clearPositiveListeners()
        title(text = "提示")
        message(text = message)
        negativeButton(text = "取消") {
            this@apply.dismiss()
        }
        positiveButton(text = "確定") {
            this@apply.dismiss()
            confirmCallBack()
        }
    }.also { it.show() }
}

fun Double.truncateDecimalToSixPlaces(): Double = String.format(Locale.US, "%.6f", this).toDouble()

fun ImageView.loadSrc(@DrawableRes drawable:Int){
    this.setImageDrawable(ContextCompat.getDrawable(context, drawable))
}

fun View.setBackground(@DrawableRes drawable: Int){
    this.background = ContextCompat.getDrawable(context, drawable)
}

fun TextView.setTextViewColor(@ColorRes color:Int){
    this.setTextColor(ContextCompat.getColor(context, color))
}

fun View.show(){
    this.visibility = View.VISIBLE
}

/**
 * The default GONE frees the view's space, while invisible true hides the view but keeps its
 * layout space.
 */
fun View.hide(invisible:Boolean = false){
    this.visibility = if (invisible) View.INVISIBLE else View.GONE
}

/**
 * color goes through Color.parseColor, so it must be a form such as #RRGGBB or a known colour
 * name, or the call throws. dimens is a dimension resource id, turned into pixels for the corner
 * radius.
 */
fun View.setCornerBackground(color: String, dimens: Int) {
    this.background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(Color.parseColor(color))
        this.cornerRadius = this@setCornerBackground.resources.getDimension(dimens)
    }
}

fun View.setRoundBackground(color: String){
    this.background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.parseColor(color))
    }
}

/**
 * Opens this app's system detail settings. runCatching drops any failure, such as no activity
 * handling the intent.
 */
fun Context.goDetailSetting(){
    runCatching {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)
    }
}

/**
 * Resolved against the application context, so no activity theme applies.
 */
fun getMyColor(@ColorRes colorId: Int): Int =
    ContextCompat.getColor(App.application, colorId)

fun getMyDrawable(@DrawableRes drawableId: Int): Drawable? =
    ContextCompat.getDrawable(App.application, drawableId)

/**
 * Works on a clone and leaves the receiver unchanged. Seconds are zeroed but milliseconds are
 * kept, so 10:58:30 plus 5 gives 11:03:00.
 */
fun Calendar.plusMinutes(minutes: Int) = (this.clone() as Calendar).apply {
    this.add(Calendar.MINUTE, minutes)
    this.set(Calendar.SECOND, 0)
}


/**
 * Returns a copy set to 23:59:59 on the same day, with milliseconds untouched.
 */
fun Calendar.endOfDay () = (this.clone() as Calendar).apply {
    this[Calendar.HOUR_OF_DAY] = 23
    this[Calendar.MINUTE] = 59
    this[Calendar.SECOND] = 59
}


fun Date.format(pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(this)


fun getTodayFormatted(pattern: String): String =
    Calendar.getInstance().time.format(pattern)


/**
 * Negative values count back: -1 gives yesterday and 1 gives tomorrow, formatted with pattern.
 */
fun getBeforeOrAfterDate(daysBeforeOrAfter: Int, pattern: String): String {
    val calendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, daysBeforeOrAfter)
    }
    return calendar.time.format(pattern)
}

/**
 * Truncates toward zero: 10 at density 2.625 gives 26.25, and so 26.
 */
fun Int.dpToPx(context: Context): Int {
    val density = context.resources.displayMetrics.density
    return (this * density).toInt()
}


/**
 * icon must be a BitmapDrawable or the cast throws. scaleSize applies to both axes, so 0.5 turns
 * 100 by 80 pixels into 50 by 40, with filtering.
 */
fun Context.getBitmapDrawableScale(icon: Drawable, scaleSize: Float): Drawable {
    val b: Bitmap = (icon as BitmapDrawable).bitmap
    val matrix = Matrix().apply {
        postScale(scaleSize, scaleSize)
    }
    return BitmapDrawable(
        resources,
        Bitmap.createBitmap(b, 0, 0, b.width, b.height, matrix, true)
    )
}


/**
 * NEW_TASK lets a non-activity context start the browser. If no app handles the URL, startActivity
 * throws.
 */
fun Context.openUrlInBrowser(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * API 33 and up use the flags overload of getPackageInfo. A null versionName and a missing package
 * both give Unknown.
 */
fun getVersionName(): String {
    val context = App.application
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0)
        }.versionName ?: "Unknown"
    } catch (e: PackageManager.NameNotFoundException) {
        "Unknown"
    }
}

/**
 * From API 28, longVersionCode is read, which also holds the major part. Earlier versions widen
 * the int code. -1 signals a missing package.
 */
fun getVersionCode(): Long {
    val context = App.application
    return try {
        val pInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            pInfo.versionCode.toLong()
        }
    } catch (e: PackageManager.NameNotFoundException) {
        -1L
    }
}

/**
 * 產生每日 Token
 */
fun getCheckToken(): String {
    // Any failure in formatting, parsing or storing is logged, and the function then returns an
    // empty string.
    return try {
        val sdf = SimpleDateFormat("MMdd", Locale.getDefault())
        val monthDay = sdf.format(Date())
        // The month-day number is scaled and cut to five digits. Month-day 0104 gives 104 × 2895 =
        // 301080, which becomes 1080 and is padded to 01080. The largest input, 1231, stays well
        // inside Int.
        val tokenInt = (monthDay.toInt() * 2895) % 100000
        val token = tokenInt.toString().padStart(5, '0')
        // Every call overwrites the stored CHECK_TOKEN with today's value before returning it.
        SharePreference.storeString("CHECK_TOKEN", token)
        Log.e("dev-chkToken", "日期: $monthDay")
        token
    } catch (e: Exception) {
        Log.e("dev-chkToken", "產生失敗: ${e.message}")
        ""
    }
}

/**
 * The browser opens only after the confirm button. Cancel or back does nothing.
 */
fun Context.showExitAppConfirmDialog(
    url: String,
    message: String = "這個動作將會跳出目前APP，請問是否繼續？"
) {
    this.showAreYouSureDialog(
        message = message,
        confirmCallBack = {
            this.openUrlInBrowser(url)
        }
    )
}

/**
 * The fragment must sit in a NavHost, or findNavController throws. The arguments go under the keys
 * url and title.
 */
fun Fragment.navigateToWebView(url: String, title: String) {
    this.findNavController().navigate(R.id.webViewFragment, bundleOf("url" to url, "title" to title))
}

/**
 * ACTION_DIAL only fills the number into the dialer, so no call permission is needed and the user
 * places the call.
 */
fun Context.callPhone(phone:String){
    val intent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$phone")
    }
    startActivity(intent)
}


/**
 * The geo URI pins lat,lon labelled by the encoded address, and setPackage limits it to Google
 * Maps. If no matching activity resolves, a toast is shown instead.
 */
fun Context.openMap(lat: String, lon: String, address: String) {
    val geoUri = "geo:$lat,$lon?q=${Uri.encode(address)}"
    val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)).apply {
        setPackage("com.google.android.apps.maps")
    }

    if (mapIntent.resolveActivity(packageManager) != null) {
        startActivity(mapIntent)
    } else {
        Toast.makeText(this, "無法開啟 Google 地圖", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Coordinates 0,0 with a q parameter make Maps search for the address text.
 */
fun Context.openMapByAddress(address: String) {
    val geoUri = "geo:0,0?q=${Uri.encode(address)}"
    val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)).apply {
        setPackage("com.google.android.apps.maps")
    }

    if (mapIntent.resolveActivity(packageManager) != null) {
        startActivity(mapIntent)
    } else {
        Toast.makeText(this, "無法開啟 Google 地圖", Toast.LENGTH_SHORT).show()
    }
}

fun View.setVisibleOrInvisible(condition: Boolean = true){
    this.visibility = if(condition) View.VISIBLE else View.INVISIBLE
}

// (西元年月日,中文星期名稱,數字格式的星期)
fun getCurDayData():Triple<String, String, String>{
    val calendar = Calendar.getInstance()
    val yearMonthDay = SimpleDateFormat("yyyy-MM-dd",  Locale.TAIWAN).format(calendar.time)
    // Calendar counts Sunday as 1, so the days are remapped to Monday 1 through Sunday 7.
    val (dayOfWeek, dayOfWeekNum) = when (calendar.get(Calendar.DAY_OF_WEEK)) {
        Calendar.MONDAY -> "星期一" to "1"
        Calendar.TUESDAY -> "星期二" to "2"
        Calendar.WEDNESDAY -> "星期三" to "3"
        Calendar.THURSDAY -> "星期四" to "4"
        Calendar.FRIDAY -> "星期五" to "5"
        Calendar.SATURDAY -> "星期六" to "6"
        Calendar.SUNDAY -> "星期日" to "7"
        else -> "" to "-1"
    }
    return Triple(yearMonthDay, dayOfWeek, dayOfWeekNum)
}

fun View.applySystemBarsPadding(
    applyTopInset: Boolean = false,
    alsoApplyRight: Boolean = false,
    bottom: () -> Boolean = { false }
) {
    // Paddings are captured once here, so each inset dispatch adds to the originals and never
    // stacks: top 8 plus a 24 bar gives 32 every time.
    val initialPaddingTop = paddingTop
    val initialPaddingRight = paddingRight
    val initialPaddingBottom = paddingBottom

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        val newPaddingTop = if (applyTopInset) initialPaddingTop + systemBarsInsets.top else initialPaddingTop
        val newPaddingRight = if (alsoApplyRight) initialPaddingRight + systemBarsInsets.right else initialPaddingRight
        // bottom is evaluated on each dispatch, so the caller can switch it between passes. Left
        // padding is never changed.
        val newPaddingBottom = if (bottom()) initialPaddingBottom + systemBarsInsets.bottom else initialPaddingBottom

        view.setPadding(
            view.paddingLeft,
            newPaddingTop,
            newPaddingRight,
            newPaddingBottom
        )

        // Insets are returned unconsumed, so child views still receive them.
        insets
    }

    // Asks for a fresh inset pass, so the padding applies even if insets were already dispatched.
    ViewCompat.requestApplyInsets(this)
}

fun View.applyNavigationBarMargin() {
    // layoutParams must already be MarginLayoutParams or the cast throws. The base margin is read
    // once, so repeated dispatches do not grow it.
    val initialMarginBottom = (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = initialMarginBottom + systemBarsInsets.bottom
        view.layoutParams = params

        insets
    }

    ViewCompat.requestApplyInsets(this)
}

fun Activity.setStatusBarDarkIcons(dark: Boolean) {
    val window = this.window
    val insetsController = WindowInsetsControllerCompat(window, window.decorView)
    // true selects dark icons on a light status bar, and false the reverse.
    insetsController.isAppearanceLightStatusBars = dark
}

fun TextView.enableHorizontalScrollWithParentDisallow() {
    this.movementMethod = ScrollingMovementMethod.getInstance()
    this.setHorizontallyScrolling(true)
    // On each touch, the parent and its ancestors are told not to intercept, so a scrolling
    // container does not take the horizontal swipe. Returning false lets the TextView still handle
    // the scroll.
    this.setOnTouchListener { v, _ ->
        v.parent?.requestDisallowInterceptTouchEvent(true)
        false
    }
}

/**
 * Checks only that both strings parse as numbers; ranges are not checked, so 200 passes.
 */
fun isValidLatLng(lat: String, lon: String): Boolean {
    return lat.toDoubleOrNull() != null &&
            lon.toDoubleOrNull() != null
}

fun Float.toKmForHour(): Float {
    // Converts metres per second to kilometres per hour: 10 gives 36.
    return this * 3600 / 1000f // 轉換成 km/h
}
