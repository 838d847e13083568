package tw.selnevio.tgcar.util.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.data.remote.response.GetMapCarsByCarItem

class CustomMarker(
    mapView: MapView,
    context: Context,
    val markerData: MarkerData,
    private val useDefaultClick : Boolean = true ,
    private val onClick : ((Marker , MapView) -> Boolean)? = null

)  : Marker(mapView) {

    /**
     * Both icons are resolved once at construction. select() and deselect() only swap between
     * them, so later changes to markerData do not change the icons.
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
                // Only car markers get this info window and a title and snippet. The other marker
                // types set just a position and icons.
                infoWindow = CustomInfoWindow(mapView, context)
                title = "車牌：${carData.carId}"
                snippet = "最後更新時間：${carData.time}"
            }

            is MarkerData.CarRoutePoint -> {
                val carRoutePointData = markerData.carRoutePointData
                val carQueryMapData = markerData.carQueryMapData
                // GeoPoint takes latitude first, so y is used as latitude and x as longitude. Car
                // data instead uses its latitude and longitude fields.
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
            // The tap is always reported as handled, whatever performClick returns.
            true // 會處理 click 事件
        }
    }

    // 當 marker 被選中時
    fun select(mapView: MapView, animate : Boolean = false) {
        Log.e("9898","select")
        icon = selectedIcon
        // The icon is swapped before the info window opens. Marker types without an info window
        // only change their icon.
        showInfoWindow()
        if (animate){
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
        // The map pans to the marker only when useDefaultClick is true. onClick runs either way.
        if (useDefaultClick) mapView.controller.animateTo(position)
        // With no onClick, the click counts as handled.
        return onClick?.invoke(this, mapView) ?: true
    }



    private fun getCarIcon(context: Context, carData: GetMapCarsByCarItem, isSelected: Boolean = false): Drawable? {
        val defaultDrawable : () -> Drawable? = { context.getDrawable(R.drawable.location3_np) }

        // Status is matched case-insensitively, so "G" and "g" both pick the garbage icons. Any
        // other status falls back to location3_np.
        return when (carData.status.lowercase()) {
            "g" -> {
                // The elvis return exits getCarIcon entirely. An arrow outside "01" to "08" yields
                // location3_np for both the normal and the selected state.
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

                // This table must list the same arrow codes as the normal one. Otherwise a code
                // found in only one table still falls back to the default icon.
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

}
