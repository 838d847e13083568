/*
 * Shows one vehicle's live position, its numbered route stops and a scrollable stop list on an
 * osmdroid map under a three-position bottom sheet. The vehicle comes from the fragment arguments,
 * and a tab switches between the main car and the tow car, which decides which licence the three
 * map view model requests use. The observer draws markers and fills the list from the view model's
 * state flows. The first list that arrives starts a once-a-second countdown, and each time it runs
 * out it re-issues the same requests. Marker selection lives in nowMarker, and the
 * isAutoRefreshing flag decides whether a new list moves the camera and scrolls the list. Stop
 * actions come back from a dialog as fragment results and can leave the screen through navigation.
 */
package tw.selnevio.tgcar.main.map

import android.content.Context
import android.graphics.Color
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.osmdroid.api.IMapController
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.util.MapTileIndex
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.infowindow.InfoWindow

import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.base.BaseFactory
import tw.selnevio.tgcar.base.BaseFragment
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.data.remote.response.CarQueryMapItem
import tw.selnevio.tgcar.data.remote.response.CarQueryMapResponse
import tw.selnevio.tgcar.data.remote.response.GetFavoritesCarListItem
import tw.selnevio.tgcar.data.remote.response.GetMapCarsByCarItem
import tw.selnevio.tgcar.data.remote.response.QueryMapWeekItem
import tw.selnevio.tgcar.data.remote.response.RouteClearNewItem
import tw.selnevio.tgcar.data.remote.response.toCarQueryMapItem
import tw.selnevio.tgcar.databinding.FragmentDynamicBinding
import tw.selnevio.tgcar.main.MainViewModel
import tw.selnevio.tgcar.main.favorite.FavoriteViewModel
import tw.selnevio.tgcar.main.other.PreferencesFragment
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.util.GPSPositioning
import tw.selnevio.tgcar.util.SimpleRecyclerview
import tw.selnevio.tgcar.util.custom.CustomBottomSheetBehavior
import tw.selnevio.tgcar.util.custom.CustomDynamicBottomSheetDialogFragment
import tw.selnevio.tgcar.util.custom.CustomMarker
import tw.selnevio.tgcar.util.custom.MarkerData
import tw.selnevio.tgcar.util.custom.MarkerTypeToClear
import tw.selnevio.tgcar.util.getBitmapDrawableScale
import tw.selnevio.tgcar.util.getMyColor
import tw.selnevio.tgcar.util.isValidLatLng
import tw.selnevio.tgcar.util.openMap
import tw.selnevio.tgcar.util.showAreYouSureDialog

/**
 * Also acts as the MapEventsReceiver for the bottom-most map overlay, so taps on empty map reach
 * singleTapConfirmedHelper.
 */
class DynamicFragment : BaseFragment<FragmentDynamicBinding>(), MapEventsReceiver {

    /**
     * Null before the first route list arrives and again after onDestroyView, and the observer
     * uses that null to decide whether to start the countdown.
     */
    private var repeat15SecondJob: Job? = null // 定時執行API的任務
    /**
     * Counts down once per second from this value, so the first automatic refresh happens when the
     * value reaches 0, sixteen ticks after the loop starts.
     */
    private var remainingSeconds = 16 // 倒數秒數，每秒刷新UI

    // 區分程式設定與使用者拖曳造成的 BottomSheet 狀態變化
    internal var isProgrammaticChange = false
    /**
     * The last offset reported by onSlide: 0 is collapsed and 1 is fully expanded. The settling
     * snap reads it to choose the target state.
     */
    private var lastSlideOffset = 0f

    private val mainViewModel: MainViewModel by activityViewModels {
        BaseFactory { MainViewModel(ServiceLocator.mainRepo) }
    }
    private val mapViewModel: MapViewModel by viewModels {
        BaseFactory { MapViewModel(ServiceLocator.mapRepo) }
    }
    private val favoriteViewModel: FavoriteViewModel by viewModels {
        BaseFactory {
            FavoriteViewModel(ServiceLocator.favoriteRepo)
        }
    }

    private var routeClearNewAdapter: SimpleRecyclerview.DefaultAdapter<RouteClearNewItem>? = null

    /**
     * The vehicle this screen follows. Every request reads its area, car and rCar, and when it is
     * null no request is made.
     */
    private var finalItem: CarQueryMapItem? = null
    private var favoritesCarListItemData: GetFavoritesCarListItem? = null
    internal var nowSelectTab: Int = 0 // 現在Tab是哪一個，0-車號，1-拖車

    private lateinit var geoPeopleCenter: GeoPoint
    private lateinit var circlePolygon: Polygon
    private lateinit var circlePoints: List<GeoPoint>
    private lateinit var centerMarker: Marker
    /**
     * The currently highlighted marker, or null. It is cleared on a tab change and on a tap on
     * empty map, and it survives marker rebuilds through getSameMarker.
     */
    private var nowMarker: CustomMarker? = null

    private var isAutoRefreshing = false // 判斷是否為自動刷新

    private lateinit var preferencesData: PreferencesFragment.PreferencesData

    private var mapController: IMapController? = null

    // 定位
    private var nowCenter: GeoPoint? = null

    internal lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    private val searchData = AdvancedSearchFragment.SearchDialogData()

    // 地圖
    private val skyeyesMapTile: OnlineTileSourceBase = object : OnlineTileSourceBase(
        "MapTile",
        0,
        19,
        256,
        ".png",
        arrayOf("https://tiles.example/")
    ) {
        // Builds base + zoom/x/y + ".png"; for example zoom 14, x 13680 and y 7000 gives base +
        // "14/13680/7000.png". The tile source accepts zoom levels 0 to 19 with 256-pixel tiles.
        override fun getTileURLString(pMapTileIndex: Long): String {
            return baseUrl + MapTileIndex.getZoom(pMapTileIndex) + "/" +
                MapTileIndex.getX(pMapTileIndex) + "/" +
                MapTileIndex.getY(pMapTileIndex) + imageFilenameEnding()
        }
    }

    /**
     * Reads the vehicle and the saved preferences from arguments and storage before any view work,
     * and also sets a starting centre that getGps later replaces.
     */
    override fun getData() {
        finalItem = arguments.let { bundle ->
            val queryMapWeekItem =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle?.getParcelable(
                        "QueryMapWeekItem",
                        QueryMapWeekItem::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle?.getParcelable<QueryMapWeekItem>("QueryMapWeekItem")
                }
            // The favourites item is stored in a field whatever happens here, because
            // setupTabLayout later compares its licences to pick the first tab.
            var carQueryMapItem =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle?.getParcelable(
                        "CarQueryMapItem",
                        CarQueryMapItem::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle?.getParcelable<CarQueryMapItem>("CarQueryMapItem")
                }

            favoritesCarListItemData =
                bundle?.getParcelable<GetFavoritesCarListItem?>("nowFavoritesCarListItem")

            // Order of precedence: a week item wins over a query item, which wins over a
            // favourites item. With none of them present, finalItem is null and the screen
            // requests nothing.
            when {
                queryMapWeekItem != null -> queryMapWeekItem.toCarQueryMapItem()
                carQueryMapItem != null -> carQueryMapItem
                else -> favoritesCarListItemData?.toCarQueryMapItem()
            }
        }

        // An empty string skips parsing. Malformed JSON is logged and also ends in null, so both
        // cases fall back to a default PreferencesData, whose locationRange sizes the circle
        // around the user.
        val preferenceJson = SharePreference.fetchString("PREFERENCE_DATA")
        val fetchedPreferences = if (preferenceJson.isNotEmpty()) {
            runCatching {
                Log.e("fetchObject", "Fetched JSON: ${Gson().toJson(preferenceJson)}")
                Gson().fromJson(
                    SharePreference.fetchString("PREFERENCE_DATA"),
                    PreferencesFragment.PreferencesData::class.java
                )
            }.onFailure {
                Log.e("fetchObject", "Error parsing JSON", it)
            }.getOrNull()
        } else {
            null
        }
        preferencesData = fetchedPreferences ?: PreferencesFragment.PreferencesData()

        geoPeopleCenter = GeoPoint(24.1623919, 120.6460417) //台中
    }

    override fun getViewModel() = mapViewModel

    override fun setAppBarTitle(): String {
        return "動態查詢"
    }

    /**
     * Cancels the countdown loop when the view goes away, because that loop writes to the binding
     * every second.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stopRepeatingApiCall()
    }

    override fun setAppBarType(): AppBarType {
        return AppBarType.DYNAMIC_QUERY
    }

    /**
     * Sets up the map first, then the stop-action listener, the refresh button, the bottom sheet
     * and last the tabs. setupTabLayout triggers the first requests, so the map must already exist
     * when they arrive.
     */
    override fun initView() {
        binding.apply {
            initMap()

            // 監聽來自 CustomDynamicBottomSheetDialogFragment 的回傳結果
            parentFragmentManager.setFragmentResultListener(
                "customDynamicBottomSheetResult",
                viewLifecycleOwner
            ) { _, bundle ->
                val item = bundle.getParcelable<RouteClearNewItem>("item") ?: return@setFragmentResultListener
                // A result bundle without an item is ignored. Otherwise the action string chooses
                // navigation, point info or favourite in onDynamicBottomSheetAction.
                onDynamicBottomSheetAction(bundle.getString("action"), item)
            }

            dynamicBottom.btnRefresh.setOnClickListener {
                triggerManualRefresh()
            }

            // The custom behavior needs the RecyclerView set as its recyclerView. The assignment
            // below replaces this reference with the same layout behavior.
            bottomSheetBehavior =
                (BottomSheetBehavior.from(llBottomSheet) as CustomBottomSheetBehavior<LinearLayout>).apply {
                    // The custom behaviour gets the stop list here, so the same behaviour object
                    // is typed as BottomSheetBehavior again below.
                    recyclerView = dynamicBottom.rvDynamic
                }

            // 地址資訊動態調整位置
            BottomSheetBehavior.from(llBottomSheet).apply {
                // Half expanded covers half of the parent's height, which is the 0.5 that the
                // settling snap and adjustMap plan around.
                setHalfExpandedRatio(0.5f)

                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        Log.d("stan-onSlide", "slideOffset: $slideOffset")
                        lastSlideOffset = slideOffset
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        Log.d("stan-onStateChanged", "newState: $newState")

                        // Swallows exactly one callback after a state set in code. Without this,
                        // the SETTLING caused by the snap below would start another snap.
                        if (isProgrammaticChange) {
                            isProgrammaticChange = false
                            return
                        }

                        when (newState) {
                            BottomSheetBehavior.STATE_DRAGGING -> {}
                            // When the user lets go, the sheet snaps to the state nearest
                            // lastSlideOffset. For example, 0.2 gives collapsed, 0.45 gives half
                            // expanded and 0.85 gives expanded. The work is posted so that the
                            // behaviour finishes its own callback before the state is changed
                            // again.
                            BottomSheetBehavior.STATE_SETTLING -> {
                                Handler(Looper.getMainLooper()).post {
                                    val targetState = when {
                                        lastSlideOffset < 0.3f -> BottomSheetBehavior.STATE_COLLAPSED
                                        lastSlideOffset in 0.3f..0.7f -> BottomSheetBehavior.STATE_HALF_EXPANDED
                                        else -> BottomSheetBehavior.STATE_EXPANDED
                                    }

                                    Log.e("stan", "自動調整：$targetState")

                                    // The flag is set before the state, so the callback fired by
                                    // this assignment is the one that gets swallowed.
                                    isProgrammaticChange = true
                                    bottomSheetBehavior.state = targetState
                                    adjustMap(targetState)
                                }
                            }
                            BottomSheetBehavior.STATE_EXPANDED -> {}
                            BottomSheetBehavior.STATE_HALF_EXPANDED -> {}
                            else -> {}
                        }
                    }
                })

                // From here on the field and this callback-carrying behaviour are the same object,
                // and onMarkerClicked reads its state.
                bottomSheetBehavior = this

                // 確保在初始化時設為半展開狀態
                Handler(Looper.getMainLooper()).post {
                    // Posted so that the sheet is laid out before it is moved to half expanded.
                    // The flag keeps this initial move out of the snap logic.
                    isProgrammaticChange = true
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }

            setupTabLayout()
        }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentDynamicBinding.inflate(inflater, container, false)

    /**
     * Runs three collectors at the same time. distinctUntilChanged skips identical refresh
     * results, so markers and the list are rebuilt only when the data really changes.
     */
    override fun observer() {
        viewScope {
            // 車輛位置
            launch {
                // Only car markers are removed here, so the route stop markers drawn by the next
                // collector stay on the map.
                mapViewModel.mapUiState.mapNotNull { it.getMapCarsByCarData }.distinctUntilChanged().collect { cars ->
                    clearMap(setOf(MarkerTypeToClear.Car), false)
                    cars.forEach { addCarMarker(it) }
                }
            }
            // 路線站點
            launch {
                mapViewModel.mapUiState.mapNotNull { it.carQueryMapData }.distinctUntilChanged().collect { response ->
                    clearMap(setOf(MarkerTypeToClear.CarRoutePoint), false)
                    // Stop numbers shown on the map are 1-based positions in the response, so the
                    // first item is labelled "1".
                    response.data.forEachIndexed { index, item ->
                        addCarRoutePointMarker(item, response, (index + 1).toString())
                    }
                }
            }
            // 站點列表
            launch {
                // A null routeClearNewData or a null data field emits nothing, so the list and the
                // camera keep their previous state.
                mapViewModel.mapUiState.mapNotNull { it.routeClearNewData?.data }.distinctUntilChanged().collect { list ->
                    setAdapter(list)
                    // The camera frames the stops only after a tab change or a manual refresh. y
                    // is parsed as latitude and x as longitude, and a stop whose coordinates do
                    // not parse is left out of the frame.
                    if (!isAutoRefreshing) {
                        zoomToIncludePoints(list, {
                            it.y.toDoubleOrNull()?.let { y ->
                                it.x.toDoubleOrNull()?.let { x ->
                                    GeoPoint(y, x)
                                }
                            }
                        }, 80)
                    }
                    // The countdown starts only on the first list, so later lists do not restart
                    // it or reset its timing.
                    if (repeat15SecondJob == null) {
                        startRepeatingApiCall()
                    }
                }
            }
        }
    }

    private fun setupTabLayout() {
        binding.dynamicBottom.tabLayoutDynamic.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val selectedTab = tab.position // 獲取當前選中的 Tab 索引

                // Clears the selection so that a marker from the other vehicle's route cannot be
                // reselected when the new markers are built.
                nowMarker = null
                showTab(selectedTab)
                // 確保更新 TabLayout 的顯示狀態
                updateTabView(selectedTab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })

        // 設定初始狀態
        val initialTab = when {
            // With no favourites item both sides are null and equal, so tab 0 is chosen. If carLic
            // matches both car and rCar, tab 0 also wins because it is checked first.
            favoritesCarListItemData?.carLic == favoritesCarListItemData?.car -> 0  // 顯示車號Tab
            favoritesCarListItemData?.carLic == favoritesCarListItemData?.rCar -> 1  // 顯示拖車Tab
            else -> 0
        }
        showTab(initialTab)
        updateTabView(initialTab)
    }

    /**
     * Records the tab and requests car positions, route points and the stop list for the chosen
     * licence. Changing the tab clears the auto-refresh flag, so the new route is framed and
     * scrolled.
     */
    private fun showTab(tab: Int) {
        nowSelectTab = tab
        isAutoRefreshing = false // 換車時要縮放到新路線並捲到清運中的站

        finalItem?.apply {
            // The tow-car tab is removed only when rCar is non-null and blank. A null rCar keeps
            // the tab, and the request branch below then does nothing.
            if (rCar?.isBlank() == true) {
                binding.dynamicBottom.tabLayoutDynamic.removeTabAt(1)
            }
        }

        // Removes every custom marker but keeps polygons, so the circle around the user stays on
        // the map while the other vehicle's markers go.
        when (tab) {
            0 -> {
                clearMap(clearPolygons = false)
                finalItem?.let {
                    mapViewModel.getMapCarsByCar(it.area, it.car)
                    mapViewModel.carQueryMap("0", it.car)
                    mapViewModel.routeClearNew(it.car)
                }
            }
            1 -> {
                clearMap(clearPolygons = false)
                finalItem?.let {
                    if (it.rCar.isNullOrBlank() == false) {
                        mapViewModel.getMapCarsByCar(it.area, it.rCar)
                        mapViewModel.carQueryMap("0", it.rCar)
                        mapViewModel.routeClearNew(it.rCar)
                    }
                }
            }
        }

        // The licence label follows the tab, so on tab 1 it shows rCar, which may be null.
        binding.dynamicBottom.txtCarLicence.text =
            if (tab == 0) finalItem?.car else finalItem?.rCar
    }

    /**
     * Gives the selected tab full opacity and black text, and gives the other tabs half opacity
     * and dark gray text. Tabs without a custom view are skipped.
     */
    private fun updateTabView(selectedTabIndex: Int) {
        for (i in 0 until binding.dynamicBottom.tabLayoutDynamic.tabCount) {
            val tab = binding.dynamicBottom.tabLayoutDynamic.getTabAt(i)
            val customView = tab?.customView ?: continue
            val imgCar = customView.findViewById<AppCompatImageView>(R.id.imgCar)
            val txtCar = customView.findViewById<AppCompatTextView>(R.id.txtCar)

            // Selecting the tab that is already selected reaches onTabReselected, which does
            // nothing, so calling this from onTabSelected does not loop back.
            val selectedTab = binding.dynamicBottom.tabLayoutDynamic.getTabAt(selectedTabIndex)
            selectedTab?.select()

            if (i == selectedTabIndex) {
                imgCar.alpha = 1f
                txtCar.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.black)
                )
            } else {
                imgCar.alpha = 0.5f
                txtCar.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.dark_gray)
                )
            }
        }
    }

    private fun setAdapter(data: List<RouteClearNewItem>) {
        // The adapter is created on the first list and bound with DynamicItemBindRule, which gets
        // this fragment. Later lists go through refreshList on the same adapter.
        if (routeClearNewAdapter == null) {
            with(binding) {
                routeClearNewAdapter =
                    SimpleRecyclerview.getDefaultAdapter(
                        data,
                        dynamicBottom.rvDynamic
                    ) { DynamicItemBindRule(this@DynamicFragment) }
            }
        } else {
            routeClearNewAdapter?.refreshList(data)
        }

        // 非自動刷新時，將捲軸捲至 dtype 為 2 的項目
        if (isAutoRefreshing == false) {
            with(binding){
                val layoutManager =
                    dynamicBottom.rvDynamic.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager

                // Looks up the first item whose dtype is "2" in the adapter's current list. With
                // no match the index is -1 and the list does not scroll.
                val matchedIndex =
                    routeClearNewAdapter?.currentList?.indexOfFirst { it.dtype == "2" } ?: -1

                if (matchedIndex != -1) {
                    // Posted so the scroll runs after the RecyclerView has taken in the new list.
                    dynamicBottom.rvDynamic.post {
                        layoutManager?.scrollToPositionWithOffset(matchedIndex, 0)
                    }
                }
            }
        }
    }

    // 地圖部分
    private fun initMap() {
        // This fragment receives the overlay's taps. Since the overlay is inserted at index 0 and
        // later overlays are drawn above it, markers are drawn over it.
        val mapEventsOverlay = MapEventsOverlay(this@DynamicFragment)

        // 設定地圖圖磚來源
        with(binding.map) {
            setTileSource(skyeyesMapTile)
            // 隱藏縮放控制按鈕
            zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            // 啟用多點觸控縮放
            setMultiTouchControls(true)

            binding.map.setTilesScaledToDpi(true)
            // Markers later also go to index 0, which pushes this overlay upward in the list. It
            // keeps working because singleTapConfirmedHelper returns false.
            overlayManager.add(0, mapEventsOverlay) // 最底層
        }

        prepareMap()
    }

    /**
     * Order matters: getGps must set geoPeopleCenter before moveAndSetPeopleLocation centres the
     * map and draws the circle around it.
     */
    private fun prepareMap() {
        getGps()
        clearMap()

        moveAndSetPeopleLocation()
    }

    /**
     * Takes the position read right after startGPS. A latitude or longitude of exactly 0.0 counts
     * as failure, which shows a toast and uses the fixed point below.
     */
    private fun getGps() {
        val gpsManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsPositioning = GPSPositioning(gpsManager, requireActivity())
        gpsPositioning.startGPS()

        if (gpsPositioning.myLongitude == 0.0 || gpsPositioning.myLatitude == 0.0) {
            Toast.makeText(requireContext(), "GPS定位失敗", Toast.LENGTH_LONG).show()
            val latitude: Double = 24.15970792798158
            val longitude: Double = 120.64924128347103
            // GeoPoint takes latitude first.
            geoPeopleCenter = GeoPoint(latitude, longitude) // gps失敗給固定位置（台中）進去
        } else {
            val latitude: Double = gpsPositioning.myLatitude
            val longitude: Double = gpsPositioning.myLongitude
            geoPeopleCenter = GeoPoint(latitude, longitude) // gps成功傳遞目前位置進去
        }
    }

    /**
     * Centres the map at zoom 14 on the user and draws a range circle whose radius comes from
     * preferences, together with a location marker.
     */
    private fun moveAndSetPeopleLocation() {
        // 清除所有 Polygon
        clearMap(emptySet())

        //設定地圖放大倍率和顯示位置
        mapController = binding.map.controller
        mapController!!.setZoom(14.0)
        mapController!!.setCenter(geoPeopleCenter)

        // Polygon.pointsAsCircle takes the radius in metres, so locationRange is read as metres.
        circlePoints = Polygon.pointsAsCircle(
            geoPeopleCenter,
            preferencesData.locationRange.toDouble()
        )

        circlePolygon = Polygon(binding.map).apply {
            // 設置圓圈的顏色和粗細
            outlinePaint.color = getMyColor(R.color.light_green3)
            outlinePaint.strokeWidth = 3f // 設置圓圈的邊線寬度為3

            // 設置圓圈的填充顏色和透明度
            fillPaint.color = Color.argb(125, 220, 245, 218)

            points = circlePoints  // 設置圓圈的頂點
            infoWindow = null
        }

        // 將circleOverlay添加到地圖的覆蓋層中。
        binding.map.overlays.add(1, circlePolygon)

        // The icon stays null if the drawable cannot be loaded or the fragment has no context.
        val peopleIcon = ContextCompat.getDrawable(requireActivity(), R.drawable.location)?.let { drawable ->
            context?.let { ctx ->
                ctx.getBitmapDrawableScale(drawable, 1f)
            }
        }
        centerMarker = Marker(binding.map)
        centerMarker.setPosition(geoPeopleCenter)
        centerMarker.setIcon(peopleIcon)
        centerMarker.setInfoWindow(null)
        // Returning true consumes taps on the user marker, so they do not open an info window or
        // reach the empty-map handler.
        centerMarker.setOnMarkerClickListener { marker, mapView -> true }
        binding.map.overlays.add(centerMarker)

        binding.map.apply { invalidate() }
    }

    /**
     * Frames every item that has a coordinate. getGeoPoint returns null to skip an item, and with
     * no points left the camera does not move.
     */
    fun <T : Any> zoomToIncludePoints(
        items: List<T>,
        getGeoPoint: (T) -> GeoPoint?,
        padding: Int = 100,
        animate: Boolean = true,
        avoidBottomSheet: Boolean = true
    ) {
        val geoPoints = items.mapNotNull { getGeoPoint(it) }

        if (geoPoints.isNotEmpty()) {
            // fromGeoPointsSafe builds the box that the two zoom steps below start from.
            val boundingBox = BoundingBox.fromGeoPointsSafe(geoPoints)
            binding.map.apply {
                // 確保地圖已經被布局完成
                if (!isLaidOut || isLayoutRequested) {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // One-shot listener: it is removed on its first call, so the zoom
                            // happens once, after the map has a real size.
                            removeOnLayoutChangeListener(this)

                            // Padding is capped at just under half the view so it cannot use up
                            // the whole area. For example, a 1080x600 view caps it at 539 and 299,
                            // so a padding of 80 stays 80. A 0x0 view gives (0 - 1) / 2 = 0 in
                            // integer division, so the padding is 0.
                            val safeHorizontal = ((v.width - 1) / 2)
                            val safeVertical = ((v.height - 1) / 2)
                            val safePadding =
                                minOf(padding, minOf(safeHorizontal, safeVertical)).coerceAtLeast(0)

                            binding.map.zoomToBoundingBox(boundingBox, animate, safePadding)

                            // After 100 ms the box is extended south by 20% of its latitude span,
                            // so the points sit higher on screen. For example, a span of 0.05
                            // moves the south edge 0.01 lower.
                            if (avoidBottomSheet) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    val offsetLat = boundingBox.latitudeSpan * 0.2
                                    val adjustedBox = BoundingBox(
                                        boundingBox.latNorth,
                                        boundingBox.lonEast,
                                        boundingBox.latSouth - offsetLat,
                                        boundingBox.lonWest
                                    )
                                    binding.map.zoomToBoundingBox(adjustedBox, true)
                                }, 100)
                            }
                        }
                    })
                } else {
                    // 可以直接執行縮放，使用預設的安全 padding 避免負值
                    val safeHorizontal = ((width - 1) / 2)
                    val safeVertical = ((height - 1) / 2)
                    // This repeats the layout-branch clamp for a map that already has its size.
                    val safePadding =
                        minOf(padding, minOf(safeHorizontal, safeVertical)).coerceAtLeast(0)

                    binding.map.zoomToBoundingBox(boundingBox, animate, safePadding)

                    // This is the same southward extension as in the layout branch, here for the
                    // immediate case.
                    if (avoidBottomSheet) {
                        // 延遲再次調整，模擬避開底部 Sheet
                        Handler(Looper.getMainLooper()).postDelayed({
                            val offsetLat = boundingBox.latitudeSpan * 0.2
                            val adjustedBox = BoundingBox(
                                boundingBox.latNorth,
                                boundingBox.lonEast,
                                boundingBox.latSouth - offsetLat,
                                boundingBox.lonWest
                            )
                            binding.map.zoomToBoundingBox(adjustedBox, true)
                        }, 100)
                    }
                }
            }
        }
    }

    /**
     * Removes only custom markers of the requested types, and removes polygons only when
     * clearPolygons is true. Other overlays are always kept, such as the event overlay and the
     * plain user marker.
     */
    private fun clearMap(
        markerTypesToClear: Set<MarkerTypeToClear> = setOf(MarkerTypeToClear.All),
        clearPolygons: Boolean = true
    ) {
        // 關閉所有信息窗口
        InfoWindow.closeAllInfoWindowsOn(binding.map)
        // removeAll changes the overlay list in place, using the result of the when for each
        // overlay.
        binding.map.overlayManager.overlays().removeAll { overlay ->
            when (overlay) {
                is CustomMarker -> {
                    val type = overlay.markerData
                    when {
                        // The All type removes every custom marker whatever its data. An empty set
                        // removes no markers, so clearMap(emptySet()) only clears polygons.
                        markerTypesToClear.contains(MarkerTypeToClear.All) -> {
                            true
                        }
                        markerTypesToClear.contains(MarkerTypeToClear.Car) && type is MarkerData.Car -> {
                            true
                        }
                        markerTypesToClear.contains(MarkerTypeToClear.CarRoutePoint) && type is MarkerData.CarRoutePoint -> {
                            true
                        }
                        else -> {
                            markerTypesToClear.contains(MarkerTypeToClear.Point) && type is MarkerData.Point
                        }
                    }
                }
                is Polygon -> {
                    // The user's range circle is a Polygon, so any call that keeps the default
                    // clearPolygons = true also removes it.
                    clearPolygons
                }
                else -> {
                    false
                }
            }
        }

        // 刷新地圖
        binding.map.apply { invalidate() }
    }

    // Marker一定是全新的，以下是設定Marker
    // 車道排程
    private fun addCarRoutePointMarker(carRoutePointData: CarQueryMapItem, carQueryMapData: CarQueryMapResponse, displaySeq: String) {
        // Stops with invalid coordinates are skipped, so they get no marker, but they still keep
        // their number from the observer.
        if (isValidLatLng(carRoutePointData.y, carRoutePointData.x)) {
            val marker = CustomMarker(
                binding.map,
                requireContext(),
                MarkerData.CarRoutePoint(
                    carRoutePointData,
                    carQueryMapData,
                    displaySeq
                ),
                false,
                onClick = { customMarker, mapView ->
                    onMarkerClicked(customMarker as CustomMarker)
                    nowMarker?.let { customMarker ->
                        // 將customMarker放到列表最後，點擊會有alpha變化，不會被其他點蓋過去
                        binding.map.overlays.remove(customMarker)
                        // Removing and then adding again moves the marker to the end of the
                        // overlay list. The end is drawn last, so the marker is drawn on top.
                        binding.map.overlays.add(customMarker)
                    }

                    // 使用 indexOfFirst 查找符合條件的項目的索引
                    val matchedIndex =
                        routeClearNewAdapter?.currentList?.indexOfFirst { it.newSeq == carRoutePointData.newSeq } ?: -1

                    val layoutManager =
                        binding.dynamicBottom.rvDynamic.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager

                    if (matchedIndex != -1) {
                        // The list scrolls to the row with the same newSeq as the tapped stop.
                        // With no such row a warning is logged and the list stays where it is.
                        layoutManager?.scrollToPositionWithOffset(matchedIndex, 0)
                    } else {
                        Log.w("Map", "找不到對應的 RecyclerView 項目：${carRoutePointData.newSeq}")
                    }

                    true
                }
            ).apply {
                infoWindow = null
            }

            // Index 0 places route points under every overlay added earlier, including the user's
            // range circle.
            binding.map.overlays.add(0, marker) // 最底層

            // 確保當前Marker是以前的Marker，轉頭後不會不見被清除，重新added進去
            if (getSameMarker(nowMarker, marker) != null) onMarkerClicked(marker)
        }
    }

    // 車號
    private fun addCarMarker(carData: GetMapCarsByCarItem) {
        // Cars without valid coordinates are skipped. A car marker tap selects the marker and
        // centres the camera, but it does not scroll the list.
        if (isValidLatLng(carData.latitude, carData.longitude)) {
            val marker = CustomMarker(
                binding.map,
                requireContext(),
                MarkerData.Car(
                    carData
                ),
                false,
                onClick = { customMarker, mapView ->
                    onMarkerClicked(customMarker as CustomMarker)
                    true
                }
            )
            binding.map.overlays.add(0, marker) // 最底層
        }
    }

    /**
     * Runs on every tap that reaches the event overlay. It clears the highlight and closes info
     * windows.
     */
    override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
        InfoWindow.closeAllInfoWindowsOn(binding.map)

        // 將前一個選中的 Marker 設置為普通狀態
        nowMarker?.deselect()

        // 設置當前選中的 Marker
        nowMarker = null

        // 刷新地圖
        binding.map.apply { invalidate() }

        // Returning false leaves the tap unconsumed, so a marker under the finger can still handle
        // it and select itself afterwards.
        return false
    }

    override fun longPressHelper(p: GeoPoint?): Boolean {
        return false
    }

    /**
     * Deselects the previous marker, selects this one, and moves the camera for the current sheet
     * state. nowMarker is set before adjustMap because adjustMap reads it.
     */
    fun onMarkerClicked(marker: CustomMarker) {
        // 將前一個選中的 Marker 設置為普通狀態
        nowMarker?.deselect()

        // 設置當前選中的 Marker
        nowMarker = marker

        // 更新 marker 的顯示（全展示、選中狀態）
        marker.select(binding.map)

        // 調整地圖視野
        adjustMap(bottomSheetBehavior.state)
    }

    // 刷新資料
    private fun triggerManualRefresh() {
        // 顯示剩餘15秒，點擊後會修改剩餘秒數到15來引起每秒顯示剩餘秒數
        remainingSeconds = 15
        // Shows 15 at once, and the next tick continues from 14, so the next automatic refresh
        // comes 15 seconds after the click.
        binding.dynamicBottom.btnRefresh.setText("倒數時間更新${remainingSeconds}秒")
        // A manual refresh counts like a tab change, so its list reframes the map and scrolls to
        // the first dtype "2" row.
        isAutoRefreshing = false

        triggerRefresh()
    }

    /**
     * Re-issues the same three requests as showTab for the current tab, with the extra false
     * argument that showTab's calls do not pass. It does not clear markers first, so markers are
     * replaced only when new data arrives.
     */
    private fun triggerRefresh() {
        // 呼叫 API 重新取得資料
        finalItem?.let {
            when(nowSelectTab) {
                0 -> {
                    mapViewModel.getMapCarsByCar(it.area, it.car, false)
                    mapViewModel.carQueryMap("0", it.car, false)
                    mapViewModel.routeClearNew(it.car, false)
                }
                1 -> {
                    if (it.rCar.isNullOrBlank() == false) {
                        mapViewModel.getMapCarsByCar(it.area, it.rCar, false)
                        mapViewModel.carQueryMap("0", it.rCar, false)
                        mapViewModel.routeClearNew(it.rCar, false)
                    }
                }
            }
        }
    }

    fun startRepeatingApiCall() {
        // Cancels any earlier loop first, so at most one countdown runs and two loops never
        // decrement the same counter.
        repeat15SecondJob?.cancel()
        // Launched in the fragment's lifecycleScope, not the view's, so it only stops when
        // stopRepeatingApiCall is called, from onDestroyView.
        repeat15SecondJob = lifecycleScope.launch {
            while (isActive) {
                // 等待 1 秒
                delay(1000L)

                Log.e("454545", "88888888888888")

                // 剩餘秒數 -1
                remainingSeconds--
                binding.dynamicBottom.btnRefresh.setText("倒數時間更新${remainingSeconds}秒")

                // 當剩餘秒數為 0 時執行
                if (remainingSeconds <= 0) {
                    // Resetting to 16 means the button shows 15 one second later, which gives the
                    // same sixteen-tick cycle as the first round.
                    remainingSeconds = 16
                    // Stays true until a tab switch or a manual refresh, so the lists of auto
                    // refreshes keep the list scroll position and the map view unchanged.
                    isAutoRefreshing = true //避免滾動自動跳到停開站
                    triggerRefresh()
                }
            }
        }
    }

    private fun stopRepeatingApiCall() {
        repeat15SecondJob?.cancel()
        repeat15SecondJob = null
    }

    /**
     * Does nothing without a selected marker. After 200 ms it animates the map to the marker, and
     * when the sheet is half expanded it aims 20% of the visible latitude span south of the marker
     * so the marker ends up in the uncovered upper part. For example, a span of 0.04 gives an
     * offset of 0.008.
     */
    private fun adjustMap(bottomSheetBehaviorState: Int) {
        nowMarker?.let {
            // 使用 Handler 延遲
            Handler(Looper.getMainLooper()).postDelayed({
                // 當 BottomSheet 展開至特定狀態時，重新中心地點到縮放過後的中心點
                val latitudeSpan = binding.map.boundingBox.latitudeSpan

                // Every sheet state other than half expanded centres exactly on the marker. That
                // includes collapsed and expanded, and the settling snap can end in either.
                val newCenterPoint =
                    if (bottomSheetBehaviorState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        val latitudeOffset = latitudeSpan * 0.2
                        GeoPoint(
                            it.position.latitude - latitudeOffset,
                            it.position.longitude
                        )
                    } else {
                        it.position
                    }

                // 回到地點動畫
                binding.map.controller.animateTo(
                    newCenterPoint
                )
            }, 200) // 引入 200ms 延遲（根據需要調整）
        }
    }

    /**
     * Opens the dialog for one stop. Its choice comes back through the
     * "customDynamicBottomSheetResult" listener set in initView.
     */
    internal fun showDynamicBottomSheetDialog(item: RouteClearNewItem) {
        CustomDynamicBottomSheetDialogFragment.newInstance(item)
            .show(parentFragmentManager, "CustomDynamicBottomSheet")
    }

    /**
     * Unknown or null actions are ignored.
     */
    private fun onDynamicBottomSheetAction(action: String?, item: RouteClearNewItem) {
        when(action) {
            "navigation" -> {
                context?.let { ctx ->
                    ctx.showAreYouSureDialog("這個動作將會跳出目前APP，請問是否繼續？") {
                        // Navigation needs both coordinate strings to be non-empty. This check
                        // runs after the user confirms leaving the app.
                        if (item.y.isNotEmpty() && item.x.isNotEmpty())
                            context?.openMap(item.y, item.x, item.title)
                        else
                            Toast.makeText(getContext(), "無位置資訊可導航", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            "pointInfo" -> {
                // The same searchData object is reused and changed for each call, so values from
                // an earlier stop are overwritten.
                searchData.searchType = AdvancedSearchFragment.SearchType.TypeAddress
                searchData.fromDynamic = true
                // The map searches around x and y, so both must parse as doubles; a stop without
                // them gets a toast, as navigation does, and the screen stays.
                searchData.geoPoint = item.y.toDoubleOrNull()?.let { y -> item.x.toDoubleOrNull()?.let { x -> GeoPoint(y, x) } }
                    ?: return Toast.makeText(getContext(), "無位置資訊可查詢", Toast.LENGTH_SHORT).show()
                searchData.newSeq = item.newSeq

                // The search result is sent to the parent fragment manager under "searchDataKey"
                // before this screen is popped, so it is set by the time the previous screen is
                // shown again.
                parentFragmentManager.setFragmentResult(
                    "searchDataKey",
                    Bundle().apply {
                        putParcelable("searchData", searchData)
                    }
                )
                findNavController().popBackStack()
            }

            "favorite" -> {
                // Only the stop's pn and adStr are passed, together with the "CHG" argument.
                favoriteViewModel.setFavorites("CHG", item.pn, item.adStr)
            }
        }
    }

    // 比較兩個 Marker 是否相同
    fun getSameMarker(m1: CustomMarker?, m2: CustomMarker?): CustomMarker? {
        // Returns m2 when both markers hold the same kind of data with the same key, and null
        // otherwise. A null marker or two different data kinds always give null.
        return when {
            m1 == null || m2 == null -> {
                null
            }
            // 檢查 carData 是否都存在並且 carId 是否相同
            m1.markerData is MarkerData.Car && m2.markerData is MarkerData.Car -> {
                // Cars match by carId. Route points and plain points match by newSeq.
                if (m1.markerData.carData.carId == m2.markerData.carData.carId) {
                    m2
                } else {
                    null
                }
            }
            // 檢查 carRoutePointData 的 newSeq 是否相同
            m1.markerData is MarkerData.CarRoutePoint && m2.markerData is MarkerData.CarRoutePoint-> {
                if (m1.markerData.carRoutePointData.newSeq == m2.markerData.carRoutePointData.newSeq) {
                    m2
                } else {
                    null
                }
            }
            // 檢查 pointData 的 newSeq 是否相同
            m1.markerData is MarkerData.Point && m2.markerData is MarkerData.Point -> {
                if (m1.markerData.pointData.newSeq == m2.markerData.pointData.newSeq) {
                    m2
                } else {
                    null
                }
            }
            // Festival area points match by their caption text.
            m1.markerData is MarkerData.FestivalAreaPoint && m2.markerData is MarkerData.FestivalAreaPoint -> {
                if (m1.markerData.getFestivalAreaData.caption == m2.markerData.getFestivalAreaData.caption) {
                    m2
                } else {
                    null
                }
            }
            // 其他情況，認為是不同的 Marker
            else -> {
                null
            }
        }
    }
}
