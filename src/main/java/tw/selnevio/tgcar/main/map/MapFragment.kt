/*
 * Shows a tile map centred on the user's position, with a shaded circle whose radius comes from
 * the saved preferences, and fills it with point, route-point and car markers placed through the
 * internal add*Marker methods. The first search of each visit is chosen from the arguments, a
 * fragment result, a favorite or the user's location, and is sent through queryMapWeek. Tapping a
 * point or route-point marker opens a horizontal pager of cards, and selecting a card selects its
 * marker in turn, with nowMarker as the single shared selection. Tapping a car opens a bottom
 * sheet instead. Two coroutine loops tick once a second: one refreshes the selected card's arrival
 * time and one reloads car positions, and onDestroyView cancels both.
 */
package tw.selnevio.tgcar.main.map

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.location.LocationManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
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
import tw.selnevio.tgcar.base.BaseFragment.AppBarType
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.data.remote.response.CarQueryMapItem
import tw.selnevio.tgcar.data.remote.response.CarQueryMapResponse
import tw.selnevio.tgcar.data.remote.response.GetFavoritesCarListItem
import tw.selnevio.tgcar.data.remote.response.GetFavoritesItem
import tw.selnevio.tgcar.data.remote.response.GetFestivalAreaDataItem
import tw.selnevio.tgcar.data.remote.response.GetMapCarsByCarItem
import tw.selnevio.tgcar.data.remote.response.QueryMapWeekItem
import tw.selnevio.tgcar.data.remote.response.toFestivalItem
import tw.selnevio.tgcar.databinding.FragmentMapBinding
import tw.selnevio.tgcar.main.CleanPointListActivity
import tw.selnevio.tgcar.main.MainViewModel
import tw.selnevio.tgcar.main.favorite.FavoriteViewModel
import tw.selnevio.tgcar.main.map.AdvancedSearchFragment.SearchDialogData
import tw.selnevio.tgcar.main.map.AdvancedSearchFragment.SearchType
import tw.selnevio.tgcar.main.other.PreferencesFragment.PreferencesData
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.util.applyNavigationBarMargin
import tw.selnevio.tgcar.util.getBitmapDrawableScale
import tw.selnevio.tgcar.util.getMyColor
import tw.selnevio.tgcar.util.isValidLatLng
import tw.selnevio.tgcar.util.GPSPositioning
import tw.selnevio.tgcar.util.SimpleRecyclerview
import tw.selnevio.tgcar.util.custom.BottomSheetHelper
import tw.selnevio.tgcar.util.custom.BottomSheetListener
import tw.selnevio.tgcar.util.custom.CustomMarker
import tw.selnevio.tgcar.util.custom.CustomRangeDialogFragment
import tw.selnevio.tgcar.util.custom.MarkerData
import tw.selnevio.tgcar.util.custom.MarkerTypeToClear
import tw.selnevio.tgcar.util.custom.StatusListener

/**
 * Acts as the receiver of the MapEventsOverlay created in initMap, so single taps and long presses
 * that reach that overlay arrive in singleTapConfirmedHelper and longPressHelper.
 */
class MapFragment : BaseFragment<FragmentMapBinding>(), MapEventsReceiver {
    /**
     * Guards queryMapWeekType so that the fragment result and the 200 ms fallback in getData
     * together start the first query only once; onPause clears it.
     */
    private var hasHandledSearchData = false
    /**
     * Seconds left before the selected card's arrival time is fetched again; every fetch sets it
     * back to 21, and the loop in startRepeatingApiCall lowers it by one each second.
     */
    internal var remainingSeconds: Int = 21
    /**
     * Countdown for the car reload loop; at zero it goes back to 11, so cars are reloaded about
     * every 11 seconds.
     */
    private var carRemainingSeconds: Int = 11
    /**
     * Set to "1", "2" or "3" by the bottom sheet's time buttons, the same value each button passes
     * to carQueryMap.
     */
    private var carQueryMapTime = "0"

    private lateinit var mapController: IMapController
    /**
     * Handles of the two countdown loops; each is cancelled before a new launch, so at most one
     * loop of each kind runs.
     */
    private var repeat10SecondJob: Job? = null
    private var repeat20SecondJob: Job? = null


    private lateinit var preferencesData: PreferencesData
    /**
     * On RESULT_OK with a "selectedData" item, finds the marker whose point or route-point seq
     * equals that item's seq, so the entry picked on the list screen becomes the selected marker
     * on the map.
     */
    private val cleanPointListLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val selectedData = data?.getParcelableExtra<GetFestivalAreaDataItem>("selectedData")
            Log.e("7744", selectedData.toString())
            if (selectedData != null) {
                val targetSeq = selectedData.seq

                // Car markers fall to the else branch and never match, so only point and
                // route-point markers can be picked from the list.
                val target = binding.map.overlays.filterIsInstance<CustomMarker>()
                    .firstOrNull {
                        when (val data = it.markerData) {
                            is MarkerData.Point -> data.pointData.seq == targetSeq
                            is MarkerData.CarRoutePoint -> data.carRoutePointData.seq == targetSeq
                            else -> false
                        }
                    }
                nowMarker = target
                Log.e("7744", nowMarker?.markerData.toString())
                // performClick runs the click listener set in addPointMarker or
                // addCarRoutePointMarker, which selects the marker and moves the pager to its
                // card; with no match nowMarker stays null and nothing happens.
                nowMarker?.performClick(binding.map)
            }
        }
    }

    // Online tile source for the base map
    private val skyeyesMapTile: OnlineTileSourceBase = object : OnlineTileSourceBase(
        "EasyMap", 0, 20, 256, ".png", arrayOf("https://tiles.example/EasyMap6/")
    ) {
        // Builds each tile address as the base address followed by zoom, x and y path segments and
        // the ".png" ending; the source serves zoom levels 0 to 20 in 256-pixel tiles.
        override fun getTileURLString(pMapTileIndex: Long): String =
            baseUrl + MapTileIndex.getZoom(pMapTileIndex) + "/" +
                    MapTileIndex.getX(pMapTileIndex) + "/" +
                    MapTileIndex.getY(pMapTileIndex) + mImageFilenameEnding
    }
    /**
     * Search criteria from the arguments or from the latest "searchDataKey" fragment result;
     * queryMapWeekType prefers them over a favorite and over the user's location.
     */
    internal var searchData: SearchDialogData? = null
    private lateinit var geoPointCenter: GeoPoint
    /**
     * Centre of the search circle and of the person marker. It is set from GPS, from the fallback
     * point or from a custom range result, and it is the query origin when nothing else gives one.
     */
    private lateinit var geoPeopleCenter: GeoPoint
    private lateinit var centerMarker: Marker
    /**
     * "0" makes the pager and the countdown use pointAdapter's QueryMapWeekItem cards; other
     * values use carRoutePointAdapter, although the list button only accepts "1" for those.
     */
    internal var pointType = "0"

    internal val selectedTabMap: MutableMap<Int, Int> = mutableMapOf()
    internal var favoritesItemData: GetFavoritesItem? = null
    private var favoritesCarListItemData: GetFavoritesCarListItem? = null
    private var carMarker: CustomMarker? = null
    private var selectedCarMarker: CustomMarker? = null
    private var pointMarker: CustomMarker? = null
    private var selectedPointMarker: CustomMarker? = null
    private var carRoutePointMarker: CustomMarker? = null
    private var selectedCarRoutePointMarker: CustomMarker? = null

    private var pointMarkerList: List<CustomMarker>? = null
    private var carRoutePointMarkerList: List<CustomMarker>? = null
    private var carMarkerList: List<CustomMarker>? = null
    private lateinit var circlePolygon: Polygon
    private lateinit var circlePoints: List<GeoPoint>
    internal var bottomSheetHelper: BottomSheetHelper? = null
    /**
     * Index of the last selected pager page; the countdown reads it to choose which card to update
     * and refresh.
     */
    internal var nowSelectPosition = 0
    /**
     * Created at most once by setupViewPager and kept for later calls; the list button and the
     * marker click handlers read their currentList.
     */
    internal var pointAdapter: SimpleRecyclerview.DefaultAdapter<QueryMapWeekItem>? = null
    internal var carRoutePointAdapter: SimpleRecyclerview.DefaultAdapter<CarQueryMapItem>? = null

    /**
     * Shared at activity scope, while mapViewModel and favoriteViewModel belong to this fragment;
     * each is built by BaseFactory with a repository from ServiceLocator.
     */
    internal val mainViewModel: MainViewModel by activityViewModels {
        BaseFactory { MainViewModel(ServiceLocator.mainRepo) }
    }
    internal val mapViewModel: MapViewModel by viewModels {
        BaseFactory { MapViewModel(ServiceLocator.mapRepo) }
    }
    internal val favoriteViewModel: FavoriteViewModel by viewModels {
        BaseFactory { FavoriteViewModel(ServiceLocator.favoriteRepo) }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMapBinding = FragmentMapBinding.inflate(inflater, container, false)

    override fun getViewModel(): MapViewModel = mapViewModel

    /**
     * Must assign the lateinit preferencesData, because initView and moveAndSetPeopleLocation read
     * locationRange from it. Missing or unparsable JSON leaves the default PreferencesData().
     */
    override fun getData() {
        val preferenceJson = SharePreference.fetchString("PREFERENCE_DATA")
        val fetchedPreferences = if (preferenceJson.isNotEmpty()) {
            runCatching {
                Log.e("fetchObject", "Fetched JSON: ${Gson().toJson(preferenceJson)}")
                // runCatching catches a parse error, which is logged and turned into null so that
                // the defaults apply.
                Gson().fromJson(SharePreference.fetchString("PREFERENCE_DATA"), PreferencesData::class.java)
            }.onFailure {
                Log.e("fetchObject", "Error parsing JSON", it)
            }.getOrNull()
        } else {
            null
        }
        preferencesData = fetchedPreferences ?: PreferencesData()

        // Fixed starting value, so geoPeopleCenter holds a point before getGps or a custom range
        // replaces it.
        geoPeopleCenter = GeoPoint(24.162391900000, 120.646041700000)

        favoritesItemData = arguments?.getParcelable("nowFavoritesItem")
        favoritesCarListItemData = arguments?.getParcelable("nowFavoritesCarListItem")

        searchData = arguments?.getParcelable("searchData")

        // Bound to viewLifecycleOwner, so the listener goes away with the view. A result without
        // "searchData" keeps the value from the arguments but still triggers the query.
        parentFragmentManager.setFragmentResultListener("searchDataKey", viewLifecycleOwner) { _, bundle ->
            val fromBundle = bundle.getParcelable<SearchDialogData>("searchData")
            if (fromBundle != null) {
                searchData = fromBundle  // ✅ Update if present
                Log.d("stan-MapFragment", "✅ Received via FragmentResult: $fromBundle")
            }

            // ✅ Run query only once
            if (!hasHandledSearchData) {
                hasHandledSearchData = true
                queryMapWeekType()
            }
        }

        // ✅ Fallback when no fragment result arrives shortly after layout
        binding.root.postDelayed({
            // Whichever comes first, this 200 ms delay or the fragment result, runs the query; the
            // later one sees the flag already set and does nothing.
            if (!hasHandledSearchData) {
                hasHandledSearchData = true
                queryMapWeekType()
                Log.d("stan-MapFragment", "⚠️ Timeout fallback: no FragmentResult received, using default/arguments")
            }
        }, 200)
        Log.e("stan-searchData", searchData.toString())
    }

    /**
     * Clearing the flag lets the next getData, through its listener or its fallback, run the first
     * query again.
     */
    override fun onPause() {
        super.onPause()
        // Reset the flag when leaving the fragment
        hasHandledSearchData = false
    }

    override fun initView() {
        initMap()

        binding.bottomContainer.applyNavigationBarMargin()
        binding.carRoutePointViewPager.applyNavigationBarMargin()

        // A missing string becomes empty; onCustomRangeSelected then parses x and y as doubles.
        parentFragmentManager.setFragmentResultListener("customRangeResult", viewLifecycleOwner) { _, result ->
            val range = result.getString("range") ?: ""
            val type = result.getString("type") ?: ""
            val x = result.getString("x") ?: ""
            val y = result.getString("y") ?: ""

            onCustomRangeSelected(range, type, x, y)
        }
        // The label starts from the saved range and is replaced by onCustomRangeSelected.
        binding.txtRange.text = preferencesData.locationRange
        binding.txtRange.setOnClickListener { showCustomRangeDialog(null) }
        binding.btnAdvancedSearch.setOnClickListener { findNavController().navigate(R.id.advancedSearchFragment) }
        binding.btnOther.setOnClickListener { openOrCloseOtherBtn() }
        binding.btnFavorite.setOnClickListener { favoriteViewModel.getFavorites() }
        // The fix is refreshed first, so the circle and the person marker are drawn at the new
        // position.
        binding.btnNowLocation.setOnClickListener { getGps(); moveAndSetPeopleLocation() }

        binding.btnList.setOnClickListener {
            // The cards come from the adapter that matches pointType. A missing adapter gives null
            // and any other type gives an empty list, and in both cases the list screen is not
            // opened.
            val getFestivalAreaDataItemList = when {
                pointType == "0" ->
                    pointAdapter?.currentList?.map { it.toFestivalItem() }

                pointType == "1" ->
                    carRoutePointAdapter?.currentList?.map { it.toFestivalItem() }

                else -> emptyList()
            }
            if (getFestivalAreaDataItemList != null && getFestivalAreaDataItemList.isNotEmpty()) {
                // Clears the selection, hides the pager and stops its countdown before handing
                // over to the list screen; the result callback then selects the chosen entry.
                nowMarker?.deselect()
                nowMarker = null
                if (binding.carRoutePointViewPager.isVisible) {
                    binding.carRoutePointViewPager.visibility = View.GONE
                    stopRepeatingApiCall()
                }
                val intent = Intent(requireContext(), CleanPointListActivity::class.java)
                intent.putParcelableArrayListExtra("fromMapFragment", ArrayList(getFestivalAreaDataItemList))
                cleanPointListLauncher.launch(intent)
            }
        }

    }

    override fun observer() {
        // Each collector runs in its own coroutine, so neither waits on the other.
        viewScope {
            launch { observeMapUiState() }
            launch { collectFavoriteUiState() }
        }
    }

    override fun setAppBarTitle(): String = "清運定位查詢"

    override fun setAppBarType(): AppBarType = AppBarType.LOCATION_QUERY

    /**
     * The sheet is dismissed and dropped so that the next view builds a new helper. Both loops run
     * in the fragment's lifecycleScope, which outlives the view, so they are cancelled here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bottomSheetHelper?.dismissDialog()
        bottomSheetHelper = null
        stopRepeatingApiCall()
        stopRepeatingCarsApiCall()
    }

    private fun initMap() {
        // Placed at index 0, the events overlay sits at the bottom of the list. clearMap's else
        // branch keeps it, so taps still reach this fragment after any clear.
        val eventsOverlay = MapEventsOverlay(this)

        binding.map.apply {
            setTileSource(skyeyesMapTile)
            zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
            setMultiTouchControls(true)
            binding.map.setTilesScaledToDpi(true)
            overlayManager.add(0, eventsOverlay)
        }
        prepareMap()
    }

    /**
     * Order matters. GPS runs first so the centre is current. The default clearMap removes every
     * custom marker but keeps the person marker and the circle, which moveAndSetPeopleLocation
     * then removes and redraws.
     */
    private fun prepareMap() {
        getGps()
        clearMap()
        moveAndSetPeopleLocation()
    }

    /**
     * Reads the coordinates right after startGPS. If either is exactly 0.0 it shows a toast and
     * uses a fixed fallback point, so geoPeopleCenter is assigned in both cases.
     */
    internal fun getGps() {
        val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsPositing = GPSPositioning(locationManager, requireActivity())
        gpsPositing.startGPS()

        if (gpsPositing.myLongitude == 0.0 || gpsPositing.myLatitude == 0.0) {
            Toast.makeText(requireContext(), "GPS定位失敗", Toast.LENGTH_LONG).show()
            geoPeopleCenter = GeoPoint(24.15970792798158, 120.64924128347103)
        } else {
            geoPeopleCenter = GeoPoint(gpsPositing.myLatitude, gpsPositing.myLongitude)
        }
    }

    /**
     * The empty type set removes no CustomMarker, so point, route and car markers stay; only plain
     * markers and polygons go. The map is then zoomed to level 14 on the centre, and the circle
     * and person marker are redrawn.
     */
    private fun moveAndSetPeopleLocation() {
        //清空地圖
        clearMap(
            markerTypesToClear = emptySet(),
            clearPeopleMarker = true,
            clearPolygons = true
        )

        mapController = binding.map.controller.apply {
            setZoom(14.0)
            setCenter(geoPeopleCenter)
        }

        // The radius is the preference range parsed as a double and used as metres by
        // pointsAsCircle; a range of "500", for example, gives a 500 m circle.
        circlePoints = Polygon.pointsAsCircle(geoPeopleCenter, preferencesData.locationRange.toDouble())
        // The polygon is inserted at index 0 of the overlays, so it is drawn first, beneath every
        // marker.
        circlePolygon = Polygon(binding.map).apply {
            outlinePaint.color =  getMyColor(R.color.light_green3)
            outlinePaint.strokeWidth = 3f
            // An alpha of 125 out of 255 leaves the fill about half transparent, so tiles show
            // through.
            fillPaint.color = Color.argb(125, 220, 245, 218)
            points = circlePoints
            setInfoWindow(null)
        }
        //繪製圓形範圍
        binding.map.overlays.add(0, circlePolygon)

        val peopleIcon = ContextCompat.getDrawable(requireActivity(), R.drawable.location)?.let { drawable ->
            context?.getBitmapDrawableScale(drawable, 1f)
        }
        //繪製人物中心點
        centerMarker = Marker(binding.map).apply {
            position = geoPeopleCenter
            icon = peopleIcon
            setInfoWindow(null)
            // Returning true consumes taps on the person marker, so they select nothing and do not
            // reach the map's single-tap handler.
            setOnMarkerClickListener { _, _ -> true }
        }
        // A plain Marker, so clearMap removes it only when clearPeopleMarker is true.
        binding.map.overlays.add(centerMarker)
        binding.map.invalidate()
    }

    /**
     * Fits the view to every item whose extractor returns a point; items without one are dropped,
     * and with none left the map is not moved.
     */
    fun <T> zoomToIncludePoints(
        items: List<T>,
        getGeoPoint: (T) -> GeoPoint?,
        padding: Int = 100,
        animate: Boolean = true
    ) {
        val geoPoints = items.mapNotNull(getGeoPoint)
        if (geoPoints.isEmpty()) return

        val box = BoundingBox.fromGeoPointsSafe(geoPoints)

        // 安全做法：確保 MapView 已經有 size 後才設定 zoom
        val map = binding.map
        if (map.isLaidOut && !map.isLayoutRequested) {
            // Caps the padding just below half of the smaller side, so the two paddings never fill
            // the view. With a 300x800 map and padding 200: min(200, min(149, 399)) = 149. A
            // zero-sized view gives 0.
            val safePadding = minOf(padding, minOf((map.width - 1) / 2, (map.height - 1) / 2)).coerceAtLeast(0)
            binding.map.zoomToBoundingBox(box, animate, safePadding)
        } else {
            // Before layout the width and height can still be zero, so the zoom waits for
            // doOnLayout.
            map.doOnLayout { v ->
                val safePadding = minOf(padding, minOf((v.width - 1) / 2, (v.height - 1) / 2)).coerceAtLeast(0)
                binding.map.zoomToBoundingBox(box, animate, safePadding)
            }
        }
    }

    /**
     * Removes overlays in a single removeAll pass, by type. The defaults clear every CustomMarker
     * but keep the person marker, the polygons and other overlays such as the events overlay.
     */
    internal fun clearMap(
        markerTypesToClear: Set<MarkerTypeToClear> = setOf(MarkerTypeToClear.All),// ✅ Default to clear all
        clearPeopleMarker: Boolean = false,
        clearPolygons: Boolean = false
    ) {
        InfoWindow.closeAllInfoWindowsOn(binding.map)
        // The CustomMarker branch is tested before the plain Marker branch, so custom markers are
        // decided only by their data.
        binding.map.overlayManager.overlays().removeAll { overlay ->
            when (overlay) {
                is CustomMarker -> {
                    // 通過檢查 MarkerData 來判斷是否要清除
                    val markerData = overlay.markerData

                    // All clears everything. Otherwise a marker goes only when its data subtype is
                    // listed: setOf(Car), for example, removes car markers and keeps points and
                    // route points.
                    when {
                        // Treat “All” as a wildcard
                        markerTypesToClear.contains(MarkerTypeToClear.All) -> true
                        // Otherwise, remove only the types you listed
                        markerTypesToClear.contains(MarkerTypeToClear.Car) && markerData is MarkerData.Car -> true
                        markerTypesToClear.contains(MarkerTypeToClear.CarRoutePoint) && markerData is MarkerData.CarRoutePoint -> true
                        markerTypesToClear.contains(MarkerTypeToClear.Point) && markerData is MarkerData.Point -> true
                        else -> false
                    }
                }
                is Marker -> {
                    // 清除人物點的 Marker (如果需要)
                    clearPeopleMarker
                }
                is Polygon -> {
                    // 清除圓圈
                    clearPolygons
                }
                else -> false // 其他類型的 Overlay 不清除
            }
        }
        binding.map.invalidate()
    }

    /**
     * A tap on the empty map closes info windows, the car sheet, the selection, the pager and its
     * countdown. Returning false leaves the tap unconsumed.
     */
    override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
        InfoWindow.closeAllInfoWindowsOn(binding.map)
        bottomSheetHelper?.dismissDialog()
        nowMarker?.deselect()
        nowMarker = null
        if (binding.carRoutePointViewPager.isVisible) {
            binding.carRoutePointViewPager.visibility = View.GONE
            stopRepeatingApiCall()
        }
        binding.map.invalidate()
        return false
    }

    /**
     * Opens the range dialog at the pressed point; its result comes back through the
     * "customRangeResult" listener set in initView.
     */
    override fun longPressHelper(p: GeoPoint?): Boolean {
        showCustomRangeDialog(p)

        return false
    }

    private fun openOrCloseOtherBtn() {
        if (binding.llOther.isVisible) {
            binding.llOther.visibility = View.GONE
        } else {
            binding.llOther.visibility = View.VISIBLE
        }
    }

    /**
     * With no qtype nothing is sent. Any other missing or null key becomes "", so the view model
     * always receives eleven strings.
     */
    private fun queryMapWeek(params: Map<String, String?>) {
        val qtype = params["qtype"] ?: return
        val x = params["x"] ?: ""
        val y = params["y"] ?: ""
        val area = params["area"] ?: ""
        val addr = params["addr"] ?: ""
        val range = params["range"] ?: ""
        val timeS = params["timeS"] ?: ""
        val timeE = params["timeE"] ?: ""
        val car = params["car"] ?: ""
        val task_type = params["task_type"] ?: ""
        val week = params["week"] ?: ""

        mapViewModel.queryMapWeek(
            qtype, x, y, area, addr, range, timeS, timeE, car, task_type, week
        )
    }


    /**
     * Picks the origin in order: searchData, then favoritesItemData, then geoPeopleCenter with the
     * preference range. Each search type maps to a qtype and a set of keys, and keys left out
     * arrive empty; week.third is the Triple's third value.
     */
    private fun queryMapWeekType() {
        searchData.let { data ->
            when {
                data != null -> when (data.searchType) {
                    SearchType.TypeKeyword -> {
                        queryMapWeek(mapOf(
                            "qtype" to "1",
                            "area" to data.city,
                            "addr" to data.locationAddress,
                            "week" to data.week.third,
                            "timeS" to data.startTime,
                            "timeE" to data.endTime
                        ))
                    }
                    SearchType.TypeAddress -> {
                        when {
                            // The first true flag wins: a dynamic search uses its own geoPoint,
                            // useNowLocation uses the current centre, and otherwise the city and
                            // address text are sent.
                            data.fromDynamic -> queryMapWeek(mapOf(
                                "qtype" to "2",
                                "x" to data.geoPoint?.longitude.toString(),
                                "y" to data.geoPoint?.latitude.toString(),
                                "week" to data.week.third,
                                "timeS" to data.startTime,
                                "timeE" to data.endTime,
                                "range" to data.locationRange
                            ))
                            data.useNowLocation -> queryMapWeek(mapOf(
                                "qtype" to "2",
                                "x" to geoPeopleCenter.longitude.toString(),
                                "y" to geoPeopleCenter.latitude.toString(),
                                "week" to data.week.third,
                                "timeS" to data.startTime,
                                "timeE" to data.endTime,
                                "range" to data.locationRange
                            ))
                            else -> queryMapWeek(mapOf(
                                "qtype" to "2",
                                "area" to data.city,
                                "addr" to data.locationAddress,
                                "week" to data.week.third,
                                "timeS" to data.startTime,
                                "timeE" to data.endTime,
                                "range" to data.locationRange
                            ))
                        }
                    }
                    SearchType.TypeRoute -> {
                        queryMapWeek(mapOf(
                            "qtype" to "3",
                            "area" to data.city,
                            "car" to data.routeCar,
                            "week" to data.week.third,
                            "timeS" to data.startTime,
                            "timeE" to data.endTime
                        ))
                    }
                    // A point query reuses qtype "1" without an address but with a fixed task_type
                    // value.
                    SearchType.TypePointQuery -> {
                        queryMapWeek(mapOf(
                            "qtype" to "1",
                            "area" to data.city,
                            "week" to data.week.third,
                            "timeS" to data.startTime,
                            "timeE" to data.endTime,
                            "task_type" to "定點"
                        ))
                    }
                }
                // `!!` is needed because a mutable property cannot be smart-cast after the null
                // check; the favorite's own x and y strings go with the preference range.
                favoritesItemData != null -> queryMapWeek(mapOf(
                    "qtype" to "2",
                    "x" to favoritesItemData!!.x,
                    "y" to favoritesItemData!!.y,
                    "range" to preferencesData.locationRange
                ))
                else -> queryMapWeek(mapOf(
                    "qtype" to "2",
                    "x" to geoPeopleCenter.longitude.toString(),
                    "y" to geoPeopleCenter.latitude.toString(),
                    "range" to preferencesData.locationRange
                ))
            }
        }
    }


    /**
     * Cars with coordinates that isValidLatLng rejects get no marker. A click selects the marker
     * and opens or updates the bottom sheet, and with the info window disabled the sheet is the
     * only detail view.
     */
    internal fun addCarMarker(carData: GetMapCarsByCarItem) {
        if (!isValidLatLng(carData.latitude, carData.longitude)) return

        val markerData = MarkerData.Car(carData)
        val marker = CustomMarker(
            mapView = binding.map,
            context = requireContext(),
            markerData = markerData, // Pass the generic data
        ) { clickedMarker, _ ->
            // Handle marker click specifically for a car
            onMarkerClicked(clickedMarker as CustomMarker)
            showCustomBottomSheetDialog(carData)
            true
        }
        marker.setInfoWindow(null)
        binding.map.overlays.add(marker)
    }


    /**
     * A click closes the car sheet, shows the pager and moves it to the card with the same newSeq;
     * if carRoutePointAdapter has no such card the page stays. displaySeq travels inside the
     * MarkerData.
     */
    internal fun addCarRoutePointMarker(carRoutePointData: CarQueryMapItem, carQueryMapData: CarQueryMapResponse, displaySeq: String) {
        // y is passed as latitude and x as longitude.
        if (!isValidLatLng(carRoutePointData.y, carRoutePointData.x)) return

        val markerData = MarkerData.CarRoutePoint(carRoutePointData, carQueryMapData, displaySeq)
        val marker = CustomMarker(
            mapView = binding.map,
            context = requireContext(),
            markerData = markerData, // Pass the generic data
        ) { clickedMarker, _ ->
            onMarkerClicked(clickedMarker as CustomMarker)
            bottomSheetHelper?.dismissDialog()
            if (!binding.carRoutePointViewPager.isVisible) binding.carRoutePointViewPager.visibility = View.VISIBLE
            if (binding.carRoutePointViewPager.isVisible) {
                val index = carRoutePointAdapter?.currentList?.indexOfFirst {
                    it.newSeq == carRoutePointData.newSeq
                } ?: -1

                if (index != -1) {
                    binding.carRoutePointViewPager.setCurrentItem(index, true)
                }
            }
            true
        }
        marker.setInfoWindow(null)
        binding.map.overlays.add(marker)
    }

    /**
     * Works like addCarRoutePointMarker, but matches newSeq against pointAdapter's cards.
     */
    internal fun addPointMarker(pointData: QueryMapWeekItem) {
        if (!isValidLatLng(pointData.y, pointData.x)) return

        val markerData = MarkerData.Point(pointData)

        val marker = CustomMarker(
            mapView = binding.map,
            context = requireContext(),
            markerData = markerData,
        ) { clickedMarker, _ ->
            onMarkerClicked(clickedMarker as CustomMarker)
            bottomSheetHelper?.dismissDialog()
            if (!binding.carRoutePointViewPager.isVisible) binding.carRoutePointViewPager.visibility = View.VISIBLE
            if (binding.carRoutePointViewPager.isVisible) {
                val index = pointAdapter?.currentList?.indexOfFirst {
                    it.newSeq == pointData.newSeq
                } ?: -1
                if (index != -1) {
                    binding.carRoutePointViewPager.setCurrentItem(index, true)
                }
            }
            true
        }
        marker.setInfoWindow(null)
        binding.map.overlays.add(marker)
    }

    /**
     * The helper is built once per view together with its listeners. Later car taps reuse it,
     * swapping carData and rebuilding its view before showing. onShow hides the pager so the sheet
     * and a card are never both visible, and onDismiss clears the selection.
     */
    private fun showCustomBottomSheetDialog(getMapCarsByCarItem: GetMapCarsByCarItem) {
        if (bottomSheetHelper == null) {
            bottomSheetHelper = BottomSheetHelper(layoutInflater, requireActivity(), getMapCarsByCarItem)
            bottomSheetHelper?.setListener(object : BottomSheetListener {
                // Passes only the car's carId to setFavoritesCar.
                override fun onTrackButtonClick(carData: GetMapCarsByCarItem) {
                    favoriteViewModel.setFavoritesCar(carData.carId)
                }

                override fun onMorningButtonClick(carData: GetMapCarsByCarItem) {
                    carQueryMapTime = "1"
                    mapViewModel.carQueryMap("1", carData.carId)
                }

                override fun onAfternoonButtonClick(carData: GetMapCarsByCarItem) {
                    carQueryMapTime = "2"
                    mapViewModel.carQueryMap("2", carData.carId)
                }

                override fun onEveningButtonClick(carData: GetMapCarsByCarItem) {
                    carQueryMapTime = "3"
                    mapViewModel.carQueryMap("3", carData.carId)
                }
            })
            bottomSheetHelper?.setStatusListener(object : StatusListener{
                override fun onShow() {
                    if (binding.carRoutePointViewPager.isVisible) binding.carRoutePointViewPager.visibility = View.GONE
                }

                override fun onDismiss() {
                    nowMarker?.deselect()
                    nowMarker = null
                    binding.map.invalidate()
                }
            })
        } else {
            bottomSheetHelper?.carData = getMapCarsByCarItem
            bottomSheetHelper?.setView()
        }
        bottomSheetHelper?.showDialog()
    }

    /**
     * Records pointType, creates each adapter at most once, attaches the one that matches the type
     * and then styles the pager.
     */
    internal fun setupViewPager(pointType: String) {
        this.pointType = pointType
        val brightGreen = ContextCompat.getColor(requireContext(), R.color.dark_green2)
        val darkGray = ContextCompat.getColor(requireContext(), R.color.dark_gray)
        if (pointAdapter == null) {
            pointAdapter = SimpleRecyclerview.createDefaultAdapter<QueryMapWeekItem>(
                dataList = emptyList()
            ) {
                RoutePointViewBindRule(this, brightGreen, darkGray)
            }
        }
        if (carRoutePointAdapter == null) {
            carRoutePointAdapter = SimpleRecyclerview.createDefaultAdapter<CarQueryMapItem>(
                dataList = emptyList()
            ) {
                CarRoutePointBindRule(this, brightGreen, darkGray)
            }
        }

        if (pointType == "0" ) binding.carRoutePointViewPager.adapter = pointAdapter
        else binding.carRoutePointViewPager.adapter = carRoutePointAdapter
        binding.carRoutePointViewPager.apply {
            // Keeps three pages on each side built. The 50 px side padding, with clipping turned
            // off, lets neighbouring cards show at the edges.
            offscreenPageLimit = 3
            clipToPadding = false
            clipChildren = false
            setPadding(50, 0, 50, 0)
            // The centred page (position 0) keeps full height; a neighbour at ±1 is scaled to
            // 0.85, and one halfway at 0.5 to 0.925.
            setPageTransformer { page, position ->
                page.scaleY = 0.85f + 0.15f * (1 - Math.abs(position))
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Stored before startRepeatingApiCall, which reads it to pick the card.
                    nowSelectPosition = position
                    // Point cards start a fresh countdown for the new page; route cards only bring
                    // their marker into step.
                    if (pointType == "0") {
                        startRepeatingApiCall()
                        val carRoutePointItem = pointAdapter?.currentList?.getOrNull(position)
                        carRoutePointItem?.let { selectedItem ->
                            try {
                                // When no marker matches, find returns null and the cast throws;
                                // the catch below logs it and the selection stays as it was.
                                val clickedMarker = binding.map.overlays
                                    .filterIsInstance<CustomMarker>()
                                    .filter { it.markerData is MarkerData.Point }
                                    .find {
                                        val point = it.markerData as? MarkerData.Point
                                        point?.pointData?.newSeq.orEmpty() == selectedItem.newSeq
                                    } as CustomMarker
                                onMarkerClicked(clickedMarker)
                                // Removing and re-adding moves the marker to the end of the
                                // overlays, so it is drawn above the others.
                                binding.map.overlays.remove(clickedMarker)
                                binding.map.overlays.add(clickedMarker)
                                binding.map.invalidate()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        val carRoutePointItem = carRoutePointAdapter?.currentList?.getOrNull(position)
                        carRoutePointItem?.let { selectedItem ->
                            try {
                                val clickedMarker = binding.map.overlays
                                    .filterIsInstance<CustomMarker>()
                                    .filter { it.markerData is MarkerData.CarRoutePoint }
                                    .find {
                                        val carRoutePoint = it.markerData as? MarkerData.CarRoutePoint
                                        (carRoutePoint?.carRoutePointData?.newSeq ?: "") == selectedItem.newSeq
                                    } as CustomMarker
                                onMarkerClicked(clickedMarker)
                                binding.map.overlays.remove(clickedMarker)
                                binding.map.overlays.add(clickedMarker)
                                binding.map.invalidate()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * The dialog gets the pressed point or, without one, the current centre, as longitude x and
     * latitude y strings.
     */
    private fun showCustomRangeDialog(p: GeoPoint?) {
        val x = p?.longitude?.toString() ?: geoPeopleCenter.longitude.toString()
        val y = p?.latitude?.toString() ?: geoPeopleCenter.latitude.toString()
        val dialog = CustomRangeDialogFragment.newInstance(x, y)
        dialog.show(parentFragmentManager, "CustomRangeDialog")
    }

    /**
     * Sets the label and the in-memory preference range, moves the centre to y latitude and x
     * longitude, redraws the circle, then queries with qtype "2", the new range and the dialog's
     * type as task_type.
     */
    private fun onCustomRangeSelected(range: String, type: String, x: String, y: String) {
        binding.txtRange.text = range
        preferencesData.locationRange = range
        geoPeopleCenter = GeoPoint(y.toDouble(), x.toDouble())
        moveAndSetPeopleLocation()
        queryMapWeek(mapOf(
            "qtype" to "2",
            "x" to x,
            "y" to y,
            "range" to range,
            "task_type" to type
        ))
    }


    // Common logic for handling any marker click
    private var nowMarker: CustomMarker? = null

    /**
     * Keeps at most one marker selected: the previous one is deselected before the new one is
     * selected, and passing null only clears the selection.
     */
    internal fun onMarkerClicked(marker: CustomMarker?) {
        nowMarker?.deselect()
        nowMarker = marker
        nowMarker?.select(binding.map, true)
    }

    /**
     * Returns the first car marker whose carId matches, or null when none does.
     */
    fun findCarMarkerById(carId: String): CustomMarker? = binding.map.overlays
        .filterIsInstance<CustomMarker>()
        .filter { it.markerData is MarkerData.Car }
        .firstOrNull { (it.markerData as? MarkerData.Car)?.carData?.carId == carId }


    /**
     * Any earlier countdown is cancelled so that only one runs. The current item's arrival time is
     * fetched at once. Dispatched rather than run in place: onPageSelected can come in the pager's
     * layout pass, where a card update made there would never be laid out.
     */
    private fun startRepeatingApiCall() {
        repeat20SecondJob?.cancel()
        repeat20SecondJob = lifecycleScope.launch(Dispatchers.Main) {
            // Fetches the current page's arrival time at once and resets the countdown to 21.
            // Without an item at that position nothing is fetched, but the loop still runs.
            if (pointType == "0") {
                val pointItem = pointAdapter?.currentList?.getOrNull(nowSelectPosition)
                pointItem?.let {
                    remainingSeconds = 21
                    mapViewModel.getArrTime(it.seq, it.adStr)
                }
            } else {
                val carRoutePointItem = carRoutePointAdapter?.currentList?.getOrNull(nowSelectPosition)
                carRoutePointItem?.let {
                    remainingSeconds = 21
                    mapViewModel.getArrTime(it.seq, it.adStr)
                }
            }
            // Each second it lowers the count, stores it on the item and redraws only that card,
            // and at zero it resets to 21 and fetches again. Starting from 21, the card shows 20
            // down to 0, the fetch runs on the 21st tick, and the next tick shows 20.
            while (isActive) {
                delay(1000)
                remainingSeconds--
                Log.e("8585", pointType)
                if (pointType == "0") {
                    val adapter = pointAdapter?.currentList?.getOrNull(nowSelectPosition)
                    adapter?.let {
                        it.remainingSeconds = remainingSeconds
                        pointAdapter?.notifyItemChanged(nowSelectPosition)
                        if (remainingSeconds <= 0) {
                            remainingSeconds = 21
                            mapViewModel.getArrTime(it.seq, it.adStr)

                        }
                    }
                } else {
                    val adapter = carRoutePointAdapter?.currentList?.getOrNull(nowSelectPosition)
                    adapter?.let {
                        it.remainingSeconds = remainingSeconds
                        carRoutePointAdapter?.notifyItemChanged(nowSelectPosition)
                        if (remainingSeconds <= 0) {
                            remainingSeconds = 21
                            mapViewModel.getArrTime(it.seq, it.adStr)

                        }
                    }
                }
            }
        }
    }
    /**
     * With no running job the cancel is a no-op; the handle is cleared either way.
     */
    private fun stopRepeatingApiCall() {
        repeat20SecondJob?.cancel()
        repeat20SecondJob = null
    }

    /**
     * carRemainingSeconds is not reset here, so a restarted loop continues from its last value. A
     * reload happens only when carArea is non-null and runs with loading set to false.
     */
    internal fun startRepeatingCarsApiCall() {
        repeat10SecondJob?.cancel()
        repeat10SecondJob = lifecycleScope.launch {
                while (isActive) {
                    delay(1000)
                    carRemainingSeconds--
                    if (carRemainingSeconds <= 0) {
                        carRemainingSeconds = 11
                        mapViewModel.carArea?.let {
                            mapViewModel.getMapCarsByCar(area = it, loading = false)
                        }
                    }

                }
        }
    }
    /**
     * Cancels the car reload loop and clears its handle; with no running job the cancel is a
     * no-op.
     */
    private fun stopRepeatingCarsApiCall() {
        repeat10SecondJob?.cancel()
        repeat10SecondJob = null
    }


}
