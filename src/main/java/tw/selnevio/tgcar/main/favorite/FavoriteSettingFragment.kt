/*
 * Edits the push settings of one favorite: it reads the favorite passed in the arguments, asks
 * FavoriteViewModel for its weekly schedule, and then sends the edited schedule back. When the
 * schedule arrives, observer shows the title and date, an on/off push switch, three interval
 * buttons and a three-column grid of the visible weekdays. Click handlers change btnSwitchStatus,
 * selectedTextView and filteredWeekDataList, and the confirm handler reads them to build the
 * request. recyclerView and timeButtons are lateinit and set in initView, so initView must run
 * before the first schedule emission is handled. When the save succeeds, a dialog is shown and the
 * screen pops off the back stack.
 */
package tw.selnevio.tgcar.main.favorite

import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.base.BaseFactory
import tw.selnevio.tgcar.base.BaseFragment
import tw.selnevio.tgcar.data.remote.response.GetFavoritesItem
import tw.selnevio.tgcar.data.remote.response.WeekData
import tw.selnevio.tgcar.databinding.FragmentFavoriteSettingBinding
import tw.selnevio.tgcar.main.MainViewModel
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.util.SimpleRecyclerview
import tw.selnevio.tgcar.util.showDialog

class FavoriteSettingFragment : BaseFragment<FragmentFavoriteSettingBinding>(), FavoriteSettingClickListener {

    /**
     * Scoped to the host activity, so this instance is shared with the activity's other fragments
     * instead of belonging to this screen.
     */
    private val mainViewModel by activityViewModels<MainViewModel> {
        BaseFactory { MainViewModel(ServiceLocator.mainRepo) }
    }

    private val favoriteViewModel by viewModels<FavoriteViewModel>(
        factoryProducer = { BaseFactory { FavoriteViewModel(ServiceLocator.favoriteRepo) } }
    )
    /**
     * Read from the "nowFavoritesItem" argument; when it is null no schedule is requested.
     */
    private var favoriteItem: GetFavoritesItem? = null
    private lateinit var recyclerView: RecyclerView
    private var favoriteSettingAdapter: SimpleRecyclerview.DefaultAdapter<WeekData>? = null
    private var favoriteSettingViewBindRule: FavoriteSettingViewBindRule? = null
    /**
     * Holds only the days whose visible is "1". Each toggle replaces the whole list, and the
     * confirm handler sends whatever it holds at that moment.
     */
    private var filteredWeekDataList: List<WeekData> = listOf()
    private lateinit var selectedTextView: TextView
    /**
     * True means push is on. Each schedule emission resets it from the fetched time, where "-1"
     * means off.
     */
    private var btnSwitchStatus: Boolean = true


    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFavoriteSettingBinding = FragmentFavoriteSettingBinding.inflate(inflater, container, false)

    override fun getViewModel(): FavoriteViewModel = favoriteViewModel

    override fun getData() {

        // API 33 and newer use the typed getParcelable overload; older versions use the untyped
        // one.
        favoriteItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("nowFavoritesItem", GetFavoritesItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("nowFavoritesItem")
        }


        favoriteItem?.let { getFavoritesItem ->
            favoriteViewModel.getFavoriteWeek(getFavoritesItem.seq, getFavoritesItem.adstr)
        }
    }

    override fun initView() {
        recyclerView = binding.rvWeek

        timeButtons = listOf(
            binding.tv2Minuites,
            binding.tv3Minuites,
            binding.tv5Minuites
        )
    }

    override fun observer() {
        viewScope {
            launch {
                mainViewModel.mainUiState.collect { it.getUidData }
            }

            launch {
                favoriteViewModel.favoriteUiState.collect { state ->
                    state.getFavoritesWeekData?.let { getFavoritesWeekData ->
                        Log.e("stan-getFavoritesWeekData-ob", getFavoritesWeekData.toString())
                        // Only the first element of the response is read, and it is indexed
                        // without a check, so an empty list throws.
                        binding.tvCleanPointName.text = getFavoritesWeekData[0].title
                        binding.tvCleanTime.text = getFavoritesWeekData[0].date

                        val btnPushSwitch = binding.btnPushSwitch
                        btnSwitchStatus = getFavoritesWeekData[0].time != "-1"
                        btnPushSwitch.setImageResource(
                            if (getFavoritesWeekData[0].time == "-1") R.drawable.btn_switch_off
                            else R.drawable.btn_switch_on
                        )
                        // Assigned again on every schedule emission, which replaces the previous
                        // listener.
                        btnPushSwitch.setOnClickListener {
                            btnSwitchStatus = !btnSwitchStatus
                            btnPushSwitch.setImageResource(
                                if (btnSwitchStatus) R.drawable.btn_switch_on else R.drawable.btn_switch_off
                            )

                            if (btnSwitchStatus) {
                                doSwitchOnLogic()
                            } else {
                                doSwitchOffLogic()
                            }
                        }

                        // The preselected interval comes from the argument favorite, not the
                        // fetched data, and is matched against each button's tag. With no match,
                        // such as "-1", the 3-minute button is used.
                        val targetTime = favoriteItem?.time ?: "-1"
                        selectedTextView = timeButtons.find { it.tag == targetTime } ?: binding.tv3Minuites
                        selectedTextView.setBackgroundResource(R.drawable.favorite_setting_shape_rectangle_on)
                        timeButtons.forEach { timeButton ->
                            timeButton.setOnClickListener {
                                // Keeps a single selection: every button is cleared, then the
                                // tapped one is highlighted and remembered for the confirm
                                // request.
                                timeButtons.forEach { it.setBackgroundResource(R.drawable.favorite_setting_shape_rectangle_off) }
                                timeButton.setBackgroundResource(R.drawable.favorite_setting_shape_rectangle_on)
                                selectedTextView = timeButton
                                Log.d("選中的時間", selectedTextView.tag.toString())
                            }
                        }

                        // 只取 visible == 1 的顯示
                        filteredWeekDataList = getFavoritesWeekData[0].weekData.filter { it.visible == "1" }

                        // The adapter is built on the first emission only; later emissions just
                        // pass the new filtered list to it.
                        if (favoriteSettingAdapter == null) {
                            favoriteSettingViewBindRule = FavoriteSettingViewBindRule(this@FavoriteSettingFragment)

                            favoriteSettingAdapter = SimpleRecyclerview.getDefaultAdapter(
                                filteredWeekDataList,
                                recyclerView,
                                GridLayoutManager(requireContext(), 3)
                            ) { favoriteSettingViewBindRule!! }
                        } else {
                            favoriteSettingAdapter?.refreshList(filteredWeekDataList)
                        }

                        // Runs after the adapter exists, so that updateSwitchStatus can refresh
                        // the grid with the current switch state.
                        if (btnSwitchStatus) {
                            doSwitchOnLogic()
                        } else {
                            doSwitchOffLogic()
                        }

                        binding.btnConfirm.setOnClickListener {
                            // Every weekday starts at "0", so days removed by the visible filter
                            // are sent as "0". For example, if only 一 ("1") and 三 ("0") are
                            // visible, the request gets day1="1", day3="0" and "0" for the rest.
                            val weekMap = mutableMapOf(
                                "一" to "0",
                                "二" to "0",
                                "三" to "0",
                                "四" to "0",
                                "五" to "0",
                                "六" to "0",
                                "日" to "0"
                            )

                            for (day in filteredWeekDataList) {
                                Log.e("7878", day.valOn)
                                // A day value that is not one of the seven keys adds an extra
                                // entry, which the request below never reads.
                                weekMap[day.day] = day.valOn
                                Log.e("7878-2", weekMap[day.day].toString())
                            }

                            for ((day, value) in weekMap) {
                                Log.e("最後要送出的 weekMap", "day$day = $value")
                            }

                            // When push is on, time is the selected button's tag; when it is off,
                            // time is "-1".
                            favoriteViewModel.setFavoritesByWeek(
                                seq = getFavoritesWeekData[0].seq,
                                adstr = getFavoritesWeekData[0].adstr,
                                time = if (btnSwitchStatus) selectedTextView.tag.toString() else "-1",
                                day1 = weekMap["一"] ?: "0",
                                day2 = weekMap["二"] ?: "0",
                                day3 = weekMap["三"] ?: "0",
                                day4 = weekMap["四"] ?: "0",
                                day5 = weekMap["五"] ?: "0",
                                day6 = weekMap["六"] ?: "0",
                                day7 = weekMap["日"] ?: "0"
                            )
                        }
                        // Clearing the consumed data keeps a later collection from binding the
                        // same schedule again.
                        favoriteViewModel.clearGetFavoriteWeekData()
                    }

                    state.setFavoritesByWeekData?.let { setFavoritesByWeekData ->
                        Log.e("stan-setFavoritesByWeekData-ob", setFavoritesByWeekData.toString())

                        // If context is null, no dialog is shown and no navigation happens, but
                        // the result is still cleared below.
                        context?.showDialog("設定成功") {
                            findNavController().popBackStack()
                        }

                        favoriteViewModel.clearSetFavoritesByWeekData()
                    }
                }
            }
        }
    }



    override fun setAppBarTitle(): String {
        return "推播設定"
    }

    override fun setAppBarType(): AppBarType {
        return AppBarType.FAVORITE_SETTING
    }

    /**
     * Toggles the valOn of the cell at position: "1" becomes "0", and any other value becomes "1".
     * The list is copied first because the stored list is read-only.
     */
    override fun onFavoriteSettingClickListener(position: Int) {
        filteredWeekDataList = filteredWeekDataList.toMutableList().also { list ->
            val weekData = list[position]
            list[position] = weekData.copy(valOn = if (weekData.valOn == "1") "0" else "1")
        }

        favoriteSettingAdapter?.refreshList(filteredWeekDataList)
    }

    private lateinit var timeButtons: List<TextView>

    /**
     * Enables the interval buttons again and restores the highlight on the last selection, which
     * the off path had painted as off.
     */
    private fun doSwitchOnLogic() {
        for (timeButton in timeButtons) {
            timeButton.isEnabled = true
        }

        selectedTextView.setBackgroundResource(R.drawable.favorite_setting_shape_rectangle_on)

        updateSwitchStatus(true)
    }

    /**
     * Paints every interval button as off but keeps selectedTextView, so switching back on
     * restores the previous choice.
     */
    private fun doSwitchOffLogic() {
        for (timeButton in timeButtons) {
            timeButton.isEnabled = false
            timeButton.setBackgroundResource(R.drawable.favorite_setting_shape_rectangle_off)
        }

        updateSwitchStatus(false)
    }

    /**
     * The bind rule reads switchStatus, and notifyDataSetChanged rebinds every cell so all of them
     * show the new state.
     */
    private fun updateSwitchStatus(newStatus: Boolean) {
        favoriteSettingViewBindRule?.switchStatus = newStatus
        favoriteSettingAdapter?.notifyDataSetChanged()
    }

}
