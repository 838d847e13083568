/*
 * Builds osmdroid map markers from four kinds of MarkerData and switches each marker between a
 * normal and a selected icon. The init block sets the position and prepares both icons once from
 * the MarkerData branch; select() and deselect() then only swap which prepared icon is shown and
 * open or close the info window. Car markers use bundled drawables chosen by status and arrow
 * code. Route, weekly and festival points draw a bitmap at runtime: a 32dp top square holding a
 * circle or trash icon, above a 14dp gray strip with a white label. Taps go through performClick,
 * which may pan the map and then defers to the optional onClick.
 */
package tw.selnevio.tgcar.util.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toDrawable
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.data.remote.response.CarQueryMapItem
import tw.selnevio.tgcar.data.remote.response.CarQueryMapResponse
import tw.selnevio.tgcar.data.remote.response.GetFestivalAreaDataItem
import tw.selnevio.tgcar.data.remote.response.GetMapCarsByCarItem
import tw.selnevio.tgcar.data.remote.response.QueryMapWeekItem

/**
 * useDefaultClick decides whether a tap pans the map to the marker; onClick, when given, supplies
 * performClick's return value.
 */
class CustomMarker(
    mapView: MapView,
    context: Context,
    val markerData: MarkerData,
    private val useDefaultClick : Boolean = true ,
    private val onClick : ((Marker , MapView) -> Boolean)? = null

)  : Marker(mapView) {

    /**
     * Both icons are built once in init and reused, so selecting or deselecting is a reference
     * swap with no redrawing.
     */
    private var normalIcon: Drawable? = null
    private var selectedIcon: Drawable? = null

    init {
        when (markerData) {
            is MarkerData.Car -> {
                val carData = markerData.carData
                position = GeoPoint(carData.latitude.toDouble(), carData.longitude.toDouble())
                normalIcon = getCarIcon(context, carData, false)
                selectedIcon = getCarIcon(context, carData, true)
                // Only car markers get the CustomInfoWindow, which shows the title and snippet set
                // just below.
                infoWindow = CustomInfoWindow(mapView, context)
                title = "車牌：${carData.carId}"
                snippet = "最後更新時間：${carData.time}"
            }

            is MarkerData.CarRoutePoint -> {
                val carRoutePointData = markerData.carRoutePointData
                val carQueryMapData = markerData.carQueryMapData
                // GeoPoint takes latitude first, so y is used as latitude and x as longitude; the
                // other point branches use the same order.
                position = GeoPoint(carRoutePointData.y.toDouble() , carRoutePointData.x.toDouble())
                val displaySeq = markerData.displaySeq
                normalIcon = getCarRoutePointIcon(context , carRoutePointData , carQueryMapData , displaySeq , isSelected = false)
                selectedIcon = getCarRoutePointIcon(context , carRoutePointData , carQueryMapData , displaySeq , isSelected = true)
            }

            is MarkerData.Point ->{
                val pointData = markerData.pointData
                position = GeoPoint(pointData.y.toDouble() , pointData.x.toDouble())
                normalIcon = getPointIcon(context , pointData , isSelected = false)
                selectedIcon = getPointIcon(context , pointData , isSelected = true)
            }

            is MarkerData.FestivalAreaPoint -> {
                val getFestivalAreaData = markerData.getFestivalAreaData
                position = GeoPoint(getFestivalAreaData.y.toDouble() , getFestivalAreaData.x.toDouble())
                normalIcon = getFestivalAreaPointIcon(context , getFestivalAreaData , isSelected = false)
                selectedIcon = getFestivalAreaPointIcon(context , getFestivalAreaData , isSelected = true)
            }


        }

        // 設定初始 icon 為 normal
        icon = normalIcon

        // 設定 click 監聽器
        setOnMarkerClickListener { _, clickedMapView ->
            performClick(clickedMapView!!)
            // The listener reports the tap as handled whatever performClick returns, so onClick's
            // result is not passed back to osmdroid from here.
            true // 會處理 click 事件
        }
    }

    // 當 marker 被選中時
    fun select(mapView: MapView, animate : Boolean = false) {
        Log.e("9898","select")
        // The visual change is only the icon swap and the info window; nothing in this class
        // clears the previously selected marker, so callers call deselect() on it themselves.
        icon = selectedIcon
        showInfoWindow()
        if (animate){
            // Panning happens only when animate is true, so a selection made from code can leave
            // the camera where it is.
            mapView.controller.animateTo(position)
        }
    }

    // 當 markder 被取消選中時
    fun deselect() {
        Log.e("9898" , "deselect")
        icon = normalIcon
        closeInfoWindow()
    }

    // 當 marker 被點擊時
    fun performClick(mapView: MapView) : Boolean{
        if (useDefaultClick) mapView.controller.animateTo(position)
        // With no onClick the result is true; otherwise onClick's result is returned unchanged.
        return onClick?.invoke(this, mapView) ?: true
    }



    private fun getCarIcon(context: Context, carData: GetMapCarsByCarItem, isSelected: Boolean = false): Drawable? {
        // The fallback is a lambda, so the default drawable is loaded only when status or arrow
        // has no match.
        val defaultDrawable : () -> Drawable? = { context.getDrawable(R.drawable.location3_np) }

        // Status is lowercased first, so "G" and "g" choose the same set. For example, status G
        // with arrow 03 gives g03_resized, or g03a_resized when selected; arrow 09 matches nothing
        // and returns the fallback.
        return when (carData.status.lowercase()) {
            "g" -> {
                val normalRes = when (carData.arrow) {
                    "01" -> R.drawable.g01_resized
                    "02" -> R.drawable.g02_resized
                    "03" -> R.drawable.g03_resized
                    "04" -> R.drawable.g04_resized
                    "05" -> R.drawable.g05_resized
                    "06" -> R.drawable.g06_resized
                    "07" -> R.drawable.g07_resized
                    "08" -> R.drawable.g08_resized
                    else -> null
                } ?: return defaultDrawable()

                // An unmatched arrow exits the whole function through the return in the elvis, so
                // the final getDrawable runs only when both lookups matched.
                val selectedRes = when (carData.arrow) {
                    "01" -> R.drawable.g01a_resized
                    "02" -> R.drawable.g02a_resized
                    "03" -> R.drawable.g03a_resized
                    "04" -> R.drawable.g04a_resized
                    "05" -> R.drawable.g05a_resized
                    "06" -> R.drawable.g06a_resized
                    "07" -> R.drawable.g07a_resized
                    "08" -> R.drawable.g08a_resized
                    else -> null
                } ?: return defaultDrawable()

                context.getDrawable(if (isSelected) selectedRes else normalRes)
            }
            "r" -> {
                // Status r uses the same arrow lookup with the recycle drawables; for example,
                // arrow 05 gives recycle05, or recycle05_select when selected.
                val normalRes = when (carData.arrow) {
                    "01" -> R.drawable.recycle01
                    "02" -> R.drawable.recycle02
                    "03" -> R.drawable.recycle03
                    "04" -> R.drawable.recycle04
                    "05" -> R.drawable.recycle05
                    "06" -> R.drawable.recycle06
                    "07" -> R.drawable.recycle07
                    "08" -> R.drawable.recycle08
                    else -> null
                } ?: return defaultDrawable()

                val selectedRes = when (carData.arrow) {
                    "01" -> R.drawable.recycle01_select
                    "02" -> R.drawable.recycle02_select
                    "03" -> R.drawable.recycle03_select
                    "04" -> R.drawable.recycle04_select
                    "05" -> R.drawable.recycle05_select
                    "06" -> R.drawable.recycle06_select
                    "07" -> R.drawable.recycle07_select
                    "08" -> R.drawable.recycle08_select
                    else -> null
                } ?: return defaultDrawable()

                context.getDrawable(if (isSelected) selectedRes else normalRes)
            }
            else -> {
                defaultDrawable()
            }
        }
    }

    private fun getCarRoutePointIcon(context: Context, carRoutePointData: CarQueryMapItem, carQueryMapData: CarQueryMapResponse, displaySeq: String, isSelected: Boolean = false): BitmapDrawable {
        val density = context.resources.displayMetrics.density
        val scaledDensity = context.resources.displayMetrics.scaledDensity

        // Sizes are dp scaled by density and truncated by toInt(). At density 2.0 the top square
        // is 64px, the strip 28px and the bitmap 64 by 92px; at 2.625 the strip is 36.75 truncated
        // to 36px.
        val markerSizePx = (32 * density).toInt()
        val labelHeightPx = (14 * density).toInt()
        val totalHeight = markerSizePx + labelHeightPx

        val bitmap = createBitmap(markerSizePx, totalHeight)
        val canvas = Canvas(bitmap)

        val isCleared = carRoutePointData.arrTime == "已清運"
        // Selection is checked first, so a selected point is red even when it is cleared; only the
        // exact single status string counts as cleared here.
        val color = when {
            isSelected -> Color.RED
            isCleared -> Color.GRAY
            else -> ContextCompat.getColor(context, R.color.blue)
        }

        // 圓點
        val circlePaint = Paint().apply {
            isAntiAlias = true
            this.color = color
            style = Paint.Style.FILL
        }
        val radius = markerSizePx / 2f
        // The circle fills the top square exactly, centred at (radius, radius).
        canvas.drawCircle(radius, radius, radius, circlePaint)

        // 文字置中
        val seqPaint = Paint().apply {
            isAntiAlias = true
            this.color = Color.WHITE
            textSize = 14 * scaledDensity
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }
        val textBounds = Rect()
        seqPaint.getTextBounds(displaySeq, 0, displaySeq.length, textBounds)
        // exactCenterY is negative for glyphs above the baseline, so subtracting it lowers the
        // baseline enough to centre the glyphs; bounds from -20 to 0 with radius 32 give a
        // baseline at 42.
        val textY = radius - textBounds.exactCenterY()
        canvas.drawText(displaySeq, radius, textY, seqPaint)

        // 下方灰底區
        val bgPaint = Paint().apply {
            isAntiAlias = true
            // 轉成 8 位 ARGB："#FF666666"
            this.color = Color.parseColor("#FF666666")
            style = Paint.Style.FILL
        }
        // The strip spans the full width, from the bottom of the top square to the bottom edge of
        // the bitmap.
        canvas.drawRect(
            0f,
            markerSizePx.toFloat(),
            markerSizePx.toFloat(),
            totalHeight.toFloat(),
            bgPaint
        )
        // A cleared point shows the cleared status string itself in place of pntMsg.
        val msg = if(isCleared){
            "已清運"
        }else{
            carRoutePointData.pntMsg
        }
        val msgPaint = Paint().apply {
            isAntiAlias = true
            this.color = Color.WHITE
            textSize = 10 * scaledDensity
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT
        }
        val msgBounds = Rect()
        msgPaint.getTextBounds(msg, 0, msg.length, msgBounds)
        // The label is centred in the strip the same way; at density 2.0 with bounds from -14 to 0
        // the baseline is 64 + 14 + 7 = 85.
        val labelY = markerSizePx + labelHeightPx / 2f - msgBounds.exactCenterY()
        canvas.drawText(msg, radius, labelY, msgPaint)

        // Each call allocates a new bitmap, and init calls this twice per marker, once for each
        // icon.
        return bitmap.toDrawable(context.resources)
    }

    private fun getPointIcon(context: Context, data: QueryMapWeekItem, isSelected: Boolean = false): BitmapDrawable {
        val density = context.resources.displayMetrics.density
        val scaledDensity = context.resources.displayMetrics.scaledDensity

        val markerSizePx = (32 * density).toInt() // 32dp
        val labelHeightPx = (14 * density).toInt()
        val totalHeight = markerSizePx + labelHeightPx

        val bitmap = createBitmap(markerSizePx, totalHeight)
        val canvas = Canvas(bitmap)

        // Here two status strings count as cleared, and the task value picks the _fixed variant of
        // every trash icon.
        val isCleared = data.arrTime in listOf("已清運", "無清運")
        val isFixed = data.task == "定點"

        // 選擇圖
        val iconRes = when {
            isSelected && isFixed -> R.drawable.trash_r_fixed
            isCleared && isFixed-> R.drawable.trash_gy_fixed
            isFixed -> R.drawable.trash_b_fixed

            isSelected -> R.drawable.trash_r
            isCleared -> R.drawable.trash_gy
            else -> R.drawable.trash_b
        }
        val drawable = ContextCompat.getDrawable(context, iconRes)
        // The icon is scaled into the top square; if the lookup returns null, the square stays
        // transparent and only the strip is drawn.
        drawable?.setBounds(0, 0, markerSizePx, markerSizePx)
        drawable?.draw(canvas)

        // 下方灰底區
        val bgPaint = Paint().apply {
            isAntiAlias = true
            // 轉成 8 位 ARGB："#FF666666"
            this.color = Color.parseColor("#FF666666")
            style = Paint.Style.FILL
        }
        canvas.drawRect(0f, markerSizePx.toFloat(), markerSizePx.toFloat(), totalHeight.toFloat(), bgPaint)

        // 標籤文字
        val label = data.pntMsg
        val msgPaint = Paint().apply {
            isAntiAlias = true
            this.color = Color.WHITE
            textSize = 10 * scaledDensity
            // No typeface is set, so the label uses the paint's default, unlike the explicit
            // DEFAULT in the route icon.
            textAlign = Paint.Align.CENTER
        }
        val msgBounds = Rect()
        msgPaint.getTextBounds(label, 0, label.length, msgBounds)
        val labelY = markerSizePx + labelHeightPx / 2f - msgBounds.exactCenterY()
        canvas.drawText(label, markerSizePx / 2f, labelY, msgPaint)

        return bitmap.toDrawable(context.resources)
    }

    /**
     * Draws the same layout as getPointIcon, but every festival point uses the fixed trash icons,
     * whatever its task.
     */
    private fun getFestivalAreaPointIcon(context: Context, data: GetFestivalAreaDataItem, isSelected: Boolean = false): BitmapDrawable {
        val density = context.resources.displayMetrics.density
        val scaledDensity = context.resources.displayMetrics.scaledDensity

        val markerSizePx = (32 * density).toInt() // 32dp
        val labelHeightPx = (14 * density).toInt()
        val totalHeight = markerSizePx + labelHeightPx

        val bitmap = createBitmap(markerSizePx, totalHeight)
        val canvas = Canvas(bitmap)

        val isCleared = data.arrTime in listOf("已清運", "無清運")

        // 選擇圖
        val iconRes = when {
            // Selection still takes priority over the cleared state.
            isSelected  -> R.drawable.trash_r_fixed
            isCleared-> R.drawable.trash_gy_fixed
            else -> R.drawable.trash_b_fixed
        }
        val drawable = ContextCompat.getDrawable(context, iconRes)
        drawable?.setBounds(0, 0, markerSizePx, markerSizePx)
        drawable?.draw(canvas)

        // 下方灰底區
        val bgPaint = Paint().apply {
            isAntiAlias = true
            // 轉成 8 位 ARGB："#FF666666"
            this.color = Color.parseColor("#FF666666")
            style = Paint.Style.FILL
        }
        canvas.drawRect(0f, markerSizePx.toFloat(), markerSizePx.toFloat(), totalHeight.toFloat(), bgPaint)

        // 標籤文字
        val label = data.pntMsg
        val msgPaint = Paint().apply {
            isAntiAlias = true
            this.color = Color.WHITE
            textSize = 10 * scaledDensity
            textAlign = Paint.Align.CENTER
        }
        val msgBounds = Rect()
        msgPaint.getTextBounds(label, 0, label.length, msgBounds)
        val labelY = markerSizePx + labelHeightPx / 2f - msgBounds.exactCenterY()
        canvas.drawText(label, markerSizePx / 2f, labelY, msgPaint)

        return bitmap.toDrawable(context.resources)
    }
}
