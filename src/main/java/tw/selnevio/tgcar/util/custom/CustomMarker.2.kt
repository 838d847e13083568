package tw.selnevio.tgcar.util.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.toDrawable
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.data.remote.response.CarQueryMapItem
import tw.selnevio.tgcar.data.remote.response.CarQueryMapResponse
import tw.selnevio.tgcar.data.remote.response.GetFestivalAreaDataItem
import tw.selnevio.tgcar.data.remote.response.QueryMapWeekItem

/**
 * Draws a route-point marker: a 32dp circle holding displaySeq, above a 14dp grey strip holding
 * the message. The bitmap is as wide as the circle, so long text is clipped at the sides.
 */
private fun getCarRoutePointIcon(context: Context, carRoutePointData: CarQueryMapItem, carQueryMapData: CarQueryMapResponse, displaySeq: String, selected: Boolean = false): BitmapDrawable {
    val density = context.resources.displayMetrics.density
    val scaledDensity = context.resources.displayMetrics.scaledDensity

    // Sizes are whole pixels at the device density. For example, density 2.0 gives a 64px circle,
    // a 28px strip and a 64×92 bitmap.
    val markerSizePx = (32 * density).toInt()
    val labelHeightPx = (14 * density).toInt()
    val totalHeight = markerSizePx + labelHeightPx

    val bitmap = createBitmap(markerSizePx, totalHeight)
    val canvas = Canvas(bitmap)

    val isCleared = carRoutePointData.arrTime == "已清運"
    // Selected is checked first, so a selected point is red even if its status is the cleared
    // literal.
    val color = when {
        selected -> Color.RED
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
    canvas.drawCircle(radius, radius, radius, circlePaint)

    // 文字置中
    val seqPaint = Paint().apply {
        isAntiAlias = true
        this.color = Color.WHITE
        // Text follows the user's font scale (scaledDensity), while the circle and strip follow
        // density only.
        textSize = 14 * scaledDensity
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }
    val textBounds = Rect()
    seqPaint.getTextBounds(displaySeq, 0, displaySeq.length, textBounds)
    // exactCenterY is negative for glyphs above the baseline, so subtracting it centres the glyphs
    // on the circle. For example, bounds from -20 to 0 give centre -10, so the baseline is radius
    // + 10.
    val textY = radius - textBounds.exactCenterY()
    canvas.drawText(displaySeq, radius, textY, seqPaint)

    // 下方灰底區
    val bgPaint = Paint().apply {
        isAntiAlias = true
        // 轉成 8 位 ARGB："#FF666666"
        this.color = Color.parseColor("#FF666666")
        style = Paint.Style.FILL
    }
    canvas.drawRect(
        0f,
        markerSizePx.toFloat(),
        markerSizePx.toFloat(),
        totalHeight.toFloat(),
        bgPaint
    )
    // Cleared points show the status literal in place of pntMsg.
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
    // The strip's centre is markerSizePx + labelHeightPx / 2. For example, 64 + 14 = 78px.
    val labelY = markerSizePx + labelHeightPx / 2f - msgBounds.exactCenterY()
    canvas.drawText(msg, radius, labelY, msgPaint)

    // Passing resources tags the bitmap with the screen density, so it is not rescaled a second
    // time.
    return bitmap.toDrawable(context.resources)
}

fun getPointIcon(context: Context, data: QueryMapWeekItem, selected: Boolean = false): BitmapDrawable {
    val density = context.resources.displayMetrics.density
    val scaledDensity = context.resources.displayMetrics.scaledDensity

    val markerSizePx = (32 * density).toInt() // 32dp
    val labelHeightPx = (14 * density).toInt()
    val totalHeight = markerSizePx + labelHeightPx

    val bitmap = createBitmap(markerSizePx, totalHeight)
    val canvas = Canvas(bitmap)

    // Both status literals count as cleared and use the grey icons.
    val isCleared = data.arrTime in listOf("已清運", "無清運")
    val isFixed = data.task == "定點"

    // 選擇圖
    val iconRes = when {
        selected && isFixed -> R.drawable.trash_r_fixed
        isCleared && isFixed-> R.drawable.trash_gy_fixed
        isFixed -> R.drawable.trash_b_fixed

        selected -> R.drawable.trash_r
        isCleared -> R.drawable.trash_gy
        else -> R.drawable.trash_b
    }
    // If getDrawable returns null, only the grey strip and label are drawn.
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

/**
 * Festival-area points always use the fixed-point icon set.
 */
fun getFestivalAreaPointIcon(context: Context, data: GetFestivalAreaDataItem, selected: Boolean = false): BitmapDrawable {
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
        selected  -> R.drawable.trash_r_fixed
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
