/*
 * Builds a map search from one of four modes (keyword, address, route, point query) and hands the
 * result to the map screen. Saved preferences seed the time window and range, and then the sliders
 * and every picker and checkbox write into the single mutable searchData. On search, the visible
 * fields are validated and copied into searchData, and a mode-specific parameter map is sent to
 * MapViewModel.queryMapWeek. Results arrive through mapUiState: an empty result shows a dialog,
 * otherwise searchData goes back to the map either as a fragment result or as a navigation
 * argument. Route mode makes an extra round trip: picking a district requests its cars, and the
 * car list that comes back fills the licence picker.
 */
package tw.selnevio.tgcar.main.map

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.osmdroid.util.GeoPoint
import java.util.concurrent.TimeUnit
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.base.BaseFactory
import tw.selnevio.tgcar.base.BaseFragment
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.databinding.FragmentAdvancedSearchBinding
import tw.selnevio.tgcar.main.MainViewModel
import tw.selnevio.tgcar.main.other.PreferencesFragment
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.util.GPSPositioning
import tw.selnevio.tgcar.util.getCurDayData
import tw.selnevio.tgcar.util.showDialog
import tw.selnevio.tgcar.util.custom.ListDialogTextView

class AdvancedSearchFragment : BaseFragment<FragmentAdvancedSearchBinding>() {

    /**
     * Read once when the fragment is constructed. An empty "PREFERENCE_DATA" string or JSON that
     * fails to parse (the error is logged inside runCatching) falls back to a default
     * PreferencesData, so this is never null.
     */
    private val preferencesData = SharePreference.fetchString("PREFERENCE_DATA").let { json ->
        if (json.isNotEmpty()) {
            runCatching {
                Log.e("fetchObject", "Fetched JSON: " + Gson().toJson(json))
                Gson().fromJson(SharePreference.fetchString("PREFERENCE_DATA"), PreferencesFragment.PreferencesData::class.java)
            }.onFailure { Log.e("fetchObject", "Error parsing JSON", it) }.getOrNull()
        } else null
    } ?: PreferencesFragment.PreferencesData()

    /**
     * Shared state written by every listener and read by validation, the query builders and the
     * navigation bundle. Because it is mutable and parcelled as-is, whatever the widgets last
     * wrote is what the map receives.
     */
    internal val searchData = SearchDialogData()
    /**
     * Assigned only in getGps, which runs from getData. It is read only for an address search that
     * uses the current location, and reading it before getGps has run would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var geoPeopleCenter: GeoPoint

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity, while
     * mapViewModel below lives and dies with this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels { BaseFactory { MainViewModel(ServiceLocator.mainRepo) } }
    private val mapViewModel: MapViewModel by viewModels { BaseFactory { MapViewModel(ServiceLocator.mapRepo) } }

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentAdvancedSearchBinding.inflate(inflater, container, false)
    override fun getViewModel() = mapViewModel

    /**
     * Preferences must be copied into searchData before setSlider, because setSlider positions
     * both sliders from searchData's time and range strings.
     */
    override fun getData() {
        getGps()
        searchData.run {
            startTime = preferencesData.startTime
            endTime = preferencesData.endTime
            locationRange = preferencesData.locationRange
        }
        setSlider()
    }

    override fun initView() = binding.run {
        txtTypeKeyword.setOnClickListener { toggleType(SearchType.TypeKeyword) }
        txtTypeAddress.setOnClickListener { toggleType(SearchType.TypeAddress) }
        txtTypeRoute.setOnClickListener { toggleType(SearchType.TypeRoute) }
        txtTypePointQuery.setOnClickListener { toggleType(SearchType.TypePointQuery) }

        // Without an onSelect callback, a pick simply becomes the field's text. A supplied
        // callback replaces that default, so each callback sets the text itself.
        fun initListDialog(listDialog: ListDialogTextView, typeList: List<String>, onSelect: ((String) -> Unit)? = null) {
            listDialog.bindListDialog(1, typeList, object : ListDialogTextView.OnBindDialog<String> {
                override fun onBind(data: String) = data
                override fun onSelect(data: String, type: Int) = onSelect?.invoke(data) ?: listDialog.setText(data)
            })
        }

        // week is a Triple whose second value is the display label and whose third value is the
        // code sent as the "week" parameter.
        ldtDay.text = searchData.week.second
        initListDialog(ldtDay, SharePreference.weekType) { day ->
            binding.ldtDay.text = day
            // Turns the picked weekday label into a code from "1" to "7". For example, "星期三" gives
            // "3", and any label not in the map gives "-1".
            val mapDay = mapOf("星期一" to "1", "星期二" to "2", "星期三" to "3", "星期四" to "4", "星期五" to "5", "星期六" to "6", "星期日" to "7")[day] ?: "-1"
            searchData.apply { week = week.copy(second = day, third = mapDay) }
        }

        initListDialog(ldtKeyCity, SharePreference.taichungDistrict)
        initListDialog(ldtLocationCity, SharePreference.taichungDistrict)
        // Cars belong to a district, so a new district blanks the licence field, which forces
        // validation to demand a fresh car. It then requests that district's cars, which the
        // observer binds to ldtCarLicence.
        initListDialog(ldtRouteCity, SharePreference.taichungDistrict) { city ->
            binding.ldtRouteCity.text = city
            binding.ldtCarLicence.text = ""
            mapViewModel.getCarByDept(city)
        }

        // Using the current location disables and dims the manual district and address fields.
        // validateSearchData and queryMapWeekType also skip those fields while useNowLocation is
        // true.
        ckbLocation.setOnCheckedChangeListener { _, isChecked ->
            searchData.useNowLocation = isChecked
            ldtLocationCity.isEnabled = !isChecked
            edtLocationAddr.isEnabled = !isChecked
            ldtLocationCity.alpha = if (isChecked) 0.5f else 1f
            tilLocationAddr.alpha = if (isChecked) 0.5f else 1f
        }

        // Slider values are seconds of the day, shown as HH:mm
        rangeSliderTime.apply {
            // Slider values are seconds; they are scaled to milliseconds, and hours and
            // minutes-mod-60 are taken. For example, 63900 gives 63900000 ms, which is 17 h and
            // 1065 min; 1065 % 60 = 45, so the label is "17:45".
            setLabelFormatter { value -> String.format("%02d:%02d", TimeUnit.MILLISECONDS.toHours((value * 1000).toLong()), TimeUnit.MILLISECONDS.toMinutes((value * 1000).toLong()) % TimeUnit.HOURS.toMinutes(1L)) }
            // Both thumbs are rewritten on every change, whichever one moved. getOrNull skips a
            // thumb the slider does not have.
            addOnChangeListener { slider, _, _ ->
                slider.values.getOrNull(0)?.let { start -> searchData.startTime = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toHours((start * 1000).toLong()), TimeUnit.MILLISECONDS.toMinutes((start * 1000).toLong()) % TimeUnit.HOURS.toMinutes(1L)) }
                slider.values.getOrNull(1)?.let { end -> searchData.endTime = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toHours((end * 1000).toLong()), TimeUnit.MILLISECONDS.toMinutes((end * 1000).toLong()) % TimeUnit.HOURS.toMinutes(1L)) }
                binding.txtTime.text = searchData.startTime + "~" + searchData.endTime
            }
        }

        // The fractional part is dropped, so 350.7 is stored as "350".
        locationSliderDistance.addOnChangeListener { _, value, _ ->
            searchData.locationRange = value.toInt().toString()
            binding.txtRange.text = searchData.locationRange
        }

        btnCancel.setOnClickListener { findNavController().popBackStack() }

        // Validation runs before anything is copied. The copy reads only the fields of the active
        // mode. In route mode only the district is copied, because routeCar was already set by the
        // licence picker.
        btnSearch.setOnClickListener {
            if (!validateSearchData()) return@setOnClickListener
            when (searchData.searchType) {
                SearchType.TypeKeyword, SearchType.TypePointQuery -> {
                    searchData.city = binding.ldtKeyCity.text.toString()
                    searchData.locationAddress = binding.edtKeyWord.text.toString()
                }

                SearchType.TypeAddress -> {
                    searchData.city = binding.ldtLocationCity.text.toString()
                    searchData.locationAddress = binding.edtLocationAddr.text.toString()
                }

                SearchType.TypeRoute -> {
                    searchData.city = binding.ldtRouteCity.text.toString()
                }
            }
            queryMapWeekType()
        }
    }

    override fun observer() {
        viewScope {
            launch {
                // The collected state is only read here and drives no view.
                mainViewModel.mainUiState.collect { state ->
                    state.getUidData
                }
            }

            launch {
                mapViewModel.mapUiState.collect { state ->
                    // Process map UI state
                    state.getCarByDeptData?.let {
                        Log.d("kelvin-getCarByDeptData-ob", it.toString())
                        // Each car becomes a pair of (cl, dl): the list shows dl, and a pick
                        // stores cl as routeCar and as the field text.
                        binding.ldtCarLicence.bindListDialog(1, it.map { item -> item.cl to item.dl }, object : ListDialogTextView.OnBindDialog<Pair<String, String>> {
                            override fun onBind(data: Pair<String, String>) = data.second
                            override fun onSelect(data: Pair<String, String>, type: Int) {
                                searchData.routeCar = data.first
                                binding.ldtCarLicence.text = data.first
                            }
                        })
                        // Clearing after binding stops a later state emission from rebinding the
                        // picker with the same list.
                        mapViewModel.clearGetCarByDeptData()
                    }

                    // Non-empty results send the search parameters on, not the result data, so the
                    // map screen receives searchData itself.
                    state.queryMapWeekData?.let { queryData ->
                        if (queryData.data.isEmpty()) {
                            requireActivity().showDialog("查無資料")
                            mapViewModel.clearQueryMapWeekData()
                        } else {
                            val previousEntry = findNavController().previousBackStackEntry
                            // Decides how to return. If the map fragment sits directly beneath
                            // this screen it is reused; otherwise a new map destination is opened.
                            val isFromMapFragment = previousEntry?.destination?.id == R.id.mapFragment

                            if (isFromMapFragment) {
                                // 來自MapFragment，返回並設置結果
                                Log.e("kelvin-getCurrentType", getCurrentType().toString())
                                val bundle = Bundle().apply {
                                    putParcelable("searchData", searchData)
                                }
                                // The map side must listen on the same FragmentManager with the
                                // key "searchDataKey" and read the "searchData" parcelable.
                                parentFragmentManager.setFragmentResult("searchDataKey", bundle)
                                findNavController().popBackStack()
                            } else {
                                // 來自其他頁面，導航到MapFragment
                                Log.e("kelvin-getCurrentType", getCurrentType().toString())
                                // Popping up to this destination inclusively removes the search
                                // screen, so Back from the opened map does not come back here.
                                val navOptions = NavOptions.Builder()
                                    .setPopUpTo(R.id.advancedSearchFragment, true)
                                    .build()

                                val bundle = Bundle().apply {
                                    putParcelable("searchData", searchData)
                                }
                                findNavController().navigate(R.id.action_advancedSearchFragment_to_mapFragment, bundle, navOptions)
                            }
                        }
                    }
                    // Clears the handled result so that a re-emitted state does not show the
                    // dialog or navigate a second time.
                    mapViewModel.clearQueryMapWeekData()
                }
            }
        }
    }

    override fun setAppBarTitle() = "進階搜尋"

    override fun setAppBarType() = BaseFragment.AppBarType.ADVANCED_SEARCH

    /**
     * Every one of the four tabs is updated on each call, so exactly one is checked and has the
     * bg01 background.
     */
    private fun toggleType(type: SearchType) {
        searchData.searchType = type
        mapOf(
            SearchType.TypeKeyword to binding.txtTypeKeyword,
            SearchType.TypeAddress to binding.txtTypeAddress,
            SearchType.TypeRoute to binding.txtTypeRoute,
            SearchType.TypePointQuery to binding.txtTypePointQuery
        ).forEach { (key, view) ->
            view.setCheck(key == type)
            view.setBackgroundResource(if (key == type) R.drawable.fragment_advanced_search_bg01 else R.drawable.fragment_advanced_search_bg02)
        }
        updateVisibleSections(type)
    }

    /**
     * Keyword and point query share keyLL, but point query hides the keyword box. The range
     * section appears only in address mode.
     */
    private fun updateVisibleSections(type: SearchType) = binding.run {
        keyLL.visibility = if (type == SearchType.TypeKeyword || type == SearchType.TypePointQuery) View.VISIBLE else View.GONE
        locationAddrLL.visibility = if (type == SearchType.TypeAddress) View.VISIBLE else View.GONE
        rangeLL.visibility = if (type == SearchType.TypeAddress) View.VISIBLE else View.GONE
        routeLL.visibility = if (type == SearchType.TypeRoute) View.VISIBLE else View.GONE
        edtKeyWord.visibility = if (type != SearchType.TypePointQuery) View.VISIBLE else View.GONE
    }

    fun getCurrentType(): SearchType = searchData.searchType

    /**
     * Inverse of the slider label. "17:45" gives 63900f, and a missing or non-numeric part counts
     * as 0, so "7" gives 25200f.
     */
    private fun timeStringToSeconds(timeStr: String): Float {
        val (hours, minutes) = timeStr.split(":").let { (it.getOrNull(0)?.toIntOrNull() ?: 0) to (it.getOrNull(1)?.toIntOrNull() ?: 0) }
        return (hours * 3600 + minutes * 60).toFloat()
    }

    private fun setSlider() = binding.run {
        rangeSliderTime.values = listOf(timeStringToSeconds(searchData.startTime), timeStringToSeconds(searchData.endTime))
        txtTime.text = searchData.startTime + "~" + searchData.endTime
        // A non-numeric range puts the slider at 200, while txtRange still shows the raw string.
        locationSliderDistance.value = searchData.locationRange.toFloatOrNull() ?: 200f
        txtRange.text = searchData.locationRange
    }

    /**
     * Returns false at the first empty field, after showing its toast, and checks the district
     * before the other input. An address search that uses the current location always passes.
     */
    private fun validateSearchData() = when (searchData.searchType) {
        SearchType.TypeKeyword -> when {
            binding.ldtKeyCity.text.isNullOrBlank() -> {
                // run shows the toast and then yields false as the value of this branch.
                Toast.makeText(requireContext(), "請選擇區域", Toast.LENGTH_SHORT).run { show(); false }
            }

            binding.edtKeyWord.text.isNullOrBlank() -> {
                Toast.makeText(requireContext(), "請輸入關鍵字", Toast.LENGTH_SHORT).run { show(); false }
            }

            else -> true
        }

        SearchType.TypePointQuery -> when {
            binding.ldtKeyCity.text.isNullOrBlank() -> {
                Toast.makeText(requireContext(), "請選擇區域", Toast.LENGTH_SHORT).run { show(); false }
            }

            else -> true
        }

        SearchType.TypeAddress -> if (!searchData.useNowLocation) when {
            binding.ldtLocationCity.text.isNullOrBlank() -> {
                Toast.makeText(requireContext(), "請選擇區域", Toast.LENGTH_SHORT).run { show(); false }
            }

            binding.edtLocationAddr.text.isNullOrBlank() -> {
                Toast.makeText(requireContext(), "請輸入地址", Toast.LENGTH_SHORT).run { show(); false }
            }

            else -> true
        } else true

        SearchType.TypeRoute -> when {
            binding.ldtRouteCity.text.isNullOrBlank() -> {
                Toast.makeText(requireContext(), "請選擇區域", Toast.LENGTH_SHORT).run { show(); false }
            }

            binding.ldtCarLicence.text.isNullOrBlank() -> {
                Toast.makeText(requireContext(), "請選擇車輛", Toast.LENGTH_SHORT).run { show(); false }
            }

            else -> true
        }
    }

    /**
     * The position is read right after startGPS. A zero latitude or longitude counts as failure,
     * which shows a toast and uses a fixed fallback point instead.
     */
    private fun getGps() {
        val gps = GPSPositioning(requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager, requireActivity()).apply { startGPS() }
        if (gps.myLongitude == 0.0 || gps.myLatitude == 0.0) {
            Toast.makeText(requireContext(), "GPS定位失敗", Toast.LENGTH_LONG).show()
            geoPeopleCenter = GeoPoint(24.15970792798158, 120.64924128347103)
        } else {
            geoPeopleCenter = GeoPoint(gps.myLatitude, gps.myLongitude)
        }
    }

    /**
     * A map without "qtype" sends no query at all. Every other missing key becomes "", so each
     * mode passes only the keys it needs.
     */
    private fun queryMapWeek(params: Map<String, String>) {
        val qtype = params["qtype"] ?: return
        mapViewModel.queryMapWeek(
            qtype,
            params["x"] ?: "",
            params["y"] ?: "",
            params["area"] ?: "",
            params["addr"] ?: "",
            params["range"] ?: "",
            params["timeS"] ?: "",
            params["timeE"] ?: "",
            params["car"] ?: "",
            params["task_type"] ?: "",
            params["week"] ?: ""
        )
    }

    /**
     * qtype "1" serves keyword and point query, "2" serves address and "3" serves route. Point
     * query sends no "addr" but adds task_type "定點".
     */
    private fun queryMapWeekType() = when (searchData.searchType) {
        SearchType.TypeKeyword -> queryMapWeek(
            mapOf(
                "qtype" to "1",
                "area" to searchData.city,
                "addr" to searchData.locationAddress,
                "week" to searchData.week.third,
                "timeS" to searchData.startTime,
                "timeE" to searchData.endTime
            )
        )

        SearchType.TypePointQuery -> queryMapWeek(
            mapOf(
                "qtype" to "1",
                "area" to searchData.city,
                "week" to searchData.week.third,
                "timeS" to searchData.startTime,
                "timeE" to searchData.endTime,
                "task_type" to "定點"
            )
        )

        SearchType.TypeAddress -> if (searchData.useNowLocation) {
            // The current-location variant sends coordinates instead of district and address, with
            // longitude as "x" and latitude as "y".
            queryMapWeek(
                mapOf(
                    "qtype" to "2",
                    "x" to geoPeopleCenter.longitude.toString(),
                    "y" to geoPeopleCenter.latitude.toString(),
                    "week" to searchData.week.third,
                    "timeS" to searchData.startTime,
                    "timeE" to searchData.endTime,
                    "range" to searchData.locationRange
                )
            )
        } else queryMapWeek(
            mapOf(
                "qtype" to "2",
                "area" to searchData.city,
                "addr" to searchData.locationAddress,
                "week" to searchData.week.third,
                "timeS" to searchData.startTime,
                "timeE" to searchData.endTime,
                "range" to searchData.locationRange
            )
        )

        SearchType.TypeRoute -> queryMapWeek(
            mapOf(
                "qtype" to "3",
                "area" to searchData.city,
                "car" to searchData.routeCar,
                "week" to searchData.week.third,
                "timeS" to searchData.startTime,
                "timeE" to searchData.endTime
            )
        )
    }

    /**
     * Parcelable so it can be put in a Bundle for both the fragment result and the navigation
     * argument. The defaults give a 05:00 to 23:00 window, a range of "200" and the week from
     * getCurDayData.
     */
    @Parcelize
    data class SearchDialogData(
        var city: String = "",
        var startTime: String = "05:00",
        var endTime: String = "23:00",
        var week: Triple<String, String, String> = getCurDayData(),
        var searchType: SearchType = SearchType.TypeKeyword,
        var locationAddress: String = "",
        var locationUseCurrent: Boolean = false,
        var locationRange: String = "200",
        var useNowLocation: Boolean = false,
        var routeCity: String = "",
        var routeCar: String = "",
        var fromDynamic: Boolean = false,
        var geoPoint: GeoPoint? = null,
        var newSeq: String = ""
    ) : Parcelable

    /**
     * Parcelable so it can travel inside SearchDialogData.
     */
    @Parcelize
    enum class SearchType : Parcelable {
        TypeKeyword, TypeAddress, TypeRoute, TypePointQuery
    }
}
