/*
 * A settings screen that keeps a quiet-hours time range and a location radius in one JSON record
 * in shared preferences, plus a push-message switch held by the view model. getData restores the
 * saved record, or defaults, then requests the news-area summary and the push setting. initView
 * binds the record to two sliders and saves the whole record on every change. It reads
 * preferencesData, so the sliders show restored values only if getData has already run. observer
 * applies each view-model result to the UI and then clears it.
 */
package tw.selnevio.tgcar.main.other

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.base.BaseFactory
import tw.selnevio.tgcar.base.BaseFragment
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.databinding.FragmentPreferencesBinding
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.main.MainViewModel
import tw.selnevio.tgcar.services.ServiceLocator

class PreferencesFragment : BaseFragment<FragmentPreferencesBinding>() {

    val mainViewModel: MainViewModel by activityViewModels(factoryProducer = {
        BaseFactory { MainViewModel(ServiceLocator.mainRepo) }
    })
    val otherViewModel: OtherViewModel by viewModels(factoryProducer = {
        BaseFactory { OtherViewModel(ServiceLocator.otherRepo) }
    })

    /**
     * True means push messages are on. The bell button and each getNOPUSH result both set it.
     */
    var receiveMsgStatus =false

    private var preferencesData = PreferencesData()

    /**
     * These are the defaults when nothing is stored or parsing fails. Times are "HH:mm" and
     * locationRange holds a whole number as text.
     */
    data class PreferencesData(
        var startTime: String = "05:00",
        var endTime: String = "23:00",
        var locationRange: String = "200"
    )

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentPreferencesBinding.inflate(inflater, container, false)

    override fun getViewModel(): OtherViewModel = otherViewModel

    override fun getData() {
        // An empty stored string skips parsing. A Gson exception becomes a runCatching failure,
        // which is logged and then replaced by a default record.
        preferencesData = SharePreference.fetchString("PREFERENCE_DATA")
            .takeIf { it.isNotEmpty() }
            ?.runCatching {
                Log.e("fetchObject", "Fetched JSON: ${Gson().toJson(this)}")
                Gson().fromJson(
                    SharePreference.fetchString("PREFERENCE_DATA"),
                    PreferencesData::class.java
                )
            }
            ?.onFailure { e -> Log.e("fetchObject", "Error parsing JSON", e) }
            ?.getOrNull()
            ?: PreferencesData()

        restoreUIFromPreferences()
        otherViewModel.getNewsArea()
        otherViewModel.getNOPUSH()
    }


    override fun initView() {
        // 本頁自帶的底部資訊列
        (requireActivity() as MainActivity).setBottomInfo(binding.appBottomMain)
        binding.rangeSliderTime.apply {
            // Slider values are seconds since midnight, so "05:00" gives 18000 and "23:00" gives
            // 82800.
            values = parseTimeRange(preferencesData.startTime, preferencesData.endTime)

            setLabelFormatter { value -> formatTime(value) }

            addOnChangeListener { slider, value, fromUser ->
                Log.e("7878", "${slider.values[0]}")
                // Each move rewrites both ends and writes the record at once, so no separate save
                // step exists.
                preferencesData.startTime = slider.values.getOrNull(0)?.let { formatTime(it) } ?: ""
                preferencesData.endTime = slider.values.getOrNull(1)?.let { formatTime(it) } ?: ""
                binding.txtTime.text = "${preferencesData.startTime}~${preferencesData.endTime}"
                savePreferences()
            }
        }

        binding.locationRangeSlider.apply {
            // Stored text that is not a number falls back to 350, which differs from the record's
            // default of "200".
            value = preferencesData.locationRange.toFloatOrNull() ?: 350f
            addOnChangeListener { slider, value, fromUser ->
                "${value.toInt()}".also { preferencesData.locationRange = it }
                binding.txtLocationRange.text = preferencesData.locationRange
                savePreferences()
            }
        }


        binding.btnBell.setOnClickListener {
            // The icon flips at once without waiting for a server reply. A later getNOPUSH result
            // can overwrite it.
            receiveMsgStatus=!receiveMsgStatus
            binding.btnBell.setImageResource(if (receiveMsgStatus) R.drawable.btn_switch_on else R.drawable.btn_switch_off)
            // "0" means push messages are received, "1" means they are turned off
            otherViewModel.setNOPUSH(if (receiveMsgStatus) "0" else "1")
        }

        binding.btnChooseMgsDistrict.setOnClickListener {
            findNavController().navigate(R.id.action_preferencesFragment_to_districtNewsSettingFragment)
        }
    }

    override fun setAppBarTitle(): String = "偏好設定"

    override fun setAppBarType(): BaseFragment.AppBarType = BaseFragment.AppBarType.PREFERENCES

    /**
     * Seconds become milliseconds, then whole hours, with minutes taken modulo 60. For example,
     * 19800 gives 5 h and 330 % 60 = 30, so "05:30". Fractional seconds are dropped.
     */
    private fun formatTime(second: Float): String = TimeUnit.MILLISECONDS.toHours(second.toLong()*1000).let { hours ->
            val minutes = TimeUnit.MILLISECONDS.toMinutes(second.toLong()*1000) % TimeUnit.HOURS.toMinutes(1)

            String.format("%02d:%02d", hours, minutes)
        }

    /**
     * "05:30" gives 5*3600 + 30*60 = 19800. A missing or non-numeric part counts as 0, so "" maps
     * to 0.
     */
    private fun parseTimeRange(start: String, end: String): List<Float> = listOf(start, end)
        .map {
            val split = it.split(":")
            val hours = split.getOrNull(0)?.toFloatOrNull() ?: 0f
            val minutes = split.getOrNull(1)?.toFloatOrNull() ?: 0f
            hours * 3600f + minutes * 60
        }

    /**
     * Only the labels are set here. Slider positions are set in initView.
     */
    private fun restoreUIFromPreferences() {
        binding.apply {
            txtTime.text = "${preferencesData.startTime}~${preferencesData.endTime}"
            txtLocationRange.text = preferencesData.locationRange
        }
    }
    /**
     * The same key is read back in getData.
     */
    private fun savePreferences() {
        Log.e("storeObject", "Storing JSON: ${Gson().toJson(preferencesData)}")
        SharePreference.storeString("PREFERENCE_DATA", Gson().toJson(preferencesData))
    }


    override fun observer() {
        // Two collectors run side by side, one per view model.
        viewScope {

            launch {
                mainViewModel.mainUiState.collect {
                    it.getUidData
                }

            }

            launch {
                otherViewModel.otherUiState.collect {
                    val getNewsAreaGroupData = it.getNewsAreaGroupData
                    if (getNewsAreaGroupData != null) {
                        Log.d("alex-getNewsAreaGroupData-ob", getNewsAreaGroupData.toString())
                        binding.txtMsgSubtitle.text = getNewsAreaGroupData.data
                        // Clearing the consumed result keeps a later state emission from applying
                        // it again.
                        otherViewModel.clearGetNewsAreaGroupData()
                    }
                    val getNOPUSH = it.getNOPUSH
                    if (getNOPUSH != null) {
                        // The server value replaces the local flag, so the next tap toggles from
                        // it.
                        receiveMsgStatus = getNOPUSH=="0"
                        binding.btnBell.setImageResource(if (receiveMsgStatus) R.drawable.btn_switch_on else R.drawable.btn_switch_off)
                        Log.e("alex-getNOPUSH-ob", getNOPUSH)
                        otherViewModel.clearGetNOPUSHData()
                    }
                    val setNOPUSH = it.setNOPUSH
                    if (setNOPUSH != null) {
                        // The reply is only logged and cleared, because the icon was already
                        // updated when the button was tapped.
                        Log.e("alex-setNOPUSH-ob", setNOPUSH)
                        otherViewModel.clearSetNOPUSHData()
                    }
                }
            }
        }
    }
}
