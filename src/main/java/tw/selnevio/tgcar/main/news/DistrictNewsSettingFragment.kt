/*
 * Lets the user choose which districts they get news for, and saves that choice. getData loads the
 * stored district list from shared preferences and asks NewsViewModel for the selection held on
 * the server. initView binds the list to a RecyclerView, and the button sends the checked names as
 * one comma-joined string. observer copies the server selection into the isChecked flags. After a
 * successful save it stores the list as JSON and pops back. savedDistricts is state that all three
 * share, so it must be assigned before initView reads it.
 */
package tw.selnevio.tgcar.main.news

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import tw.selnevio.tgcar.base.BaseFactory
import tw.selnevio.tgcar.base.BaseFragment
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.databinding.FragmentDistrictNewsSettingBinding
import tw.selnevio.tgcar.main.MainViewModel
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.util.SimpleRecyclerview
import tw.selnevio.tgcar.util.showDialog

class DistrictNewsSettingFragment : BaseFragment<FragmentDistrictNewsSettingBinding>(),
    DistrictNewsSettingClickListener {
    private lateinit var recyclerView: RecyclerView

    private var adapter: SimpleRecyclerview.DefaultAdapter<SharePreference.DistrictItem>? = null

    override fun getFragmentBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentDistrictNewsSettingBinding.inflate(inflater, container, false)

    // 區域主檔
    private lateinit var savedDistricts: List<SharePreference.DistrictItem>

    /**
     * newsViewModel belongs to this fragment, while mainViewModel is shared with the activity
     * through activityViewModels.
     */
    private val newsViewModel: NewsViewModel by viewModels { BaseFactory { NewsViewModel(newsRepo = ServiceLocator.newsRepo) } }
    private val mainViewModel by activityViewModels<MainViewModel> { BaseFactory { MainViewModel(mainRepo = ServiceLocator.mainRepo) } }

    override fun getViewModel(): NewsViewModel = newsViewModel


    override fun getData() {
        // 讀取已儲存的區域清單，無資料或解析失敗時使用預設清單
        val json = SharePreference.fetchString("TAICHUNG_DISTRICTS")
        // An empty stored string or JSON that fails to parse both fall back to the default
        // district list from taichungDistricts.
        val fetched: List<SharePreference.DistrictItem>? = if (json.isNotEmpty()) {
            // Any exception from Gson is caught here and turned into null by getOrNull.
            runCatching {
                // Passing the raw string through toJson logs it quoted and escaped, not as parsed
                // JSON.
                Log.e("fetchList", "Fetched JSON: ${Gson().toJson(json)}")
                // The TypeToken keeps the List element type at runtime. Without it, Gson would not
                // build DistrictItem elements.
                Gson().fromJson<List<SharePreference.DistrictItem>>(
                    json,
                    object : TypeToken<List<SharePreference.DistrictItem>>() {}.type
                )
            }.onFailure { Log.e("fetchList", "Error parsing JSON", it) }.getOrNull()
        } else null
        savedDistricts = (fetched
            ?: SharePreference.taichungDistricts)
        // The result comes back asynchronously in observer as getNewsAreaGroupData, which then
        // overwrites the isChecked flags.
        newsViewModel.getNewsArea()
    }

    override fun initView() {

        recyclerView = binding.rvDistrictNewsSetting
        // savedDistricts is later reassigned rather than changed in place, so the adapter only
        // gets the new list through refreshList.
        adapter = SimpleRecyclerview.getDefaultAdapter<SharePreference.DistrictItem>(
            dataList = savedDistricts,
            recyclerView = recyclerView
        ) { DistrictNewsSettingViewBindRule(this) }


        binding.btnSetting.setOnClickListener {
            // 直接從 savedDistricts 中篩選勾選
            val result =
                savedDistricts.filter { it.isChecked }.map { it.name }.joinToString(",").also {
                    Log.e("dev_選擇的區域:", it)
                }
            newsViewModel.setNewsArea(result)
        }


    }

    override fun observer() {
        viewScope {
            launch {
                mainViewModel.mainUiState.collect { uiState ->
                    uiState.getUidData
                }
            }
            launch {
                newsViewModel.newsUiState.collect { uiState ->
                    uiState.getNewsAreaGroupData?.let {
                        Log.d("dev-getNewsAreaGroupData-ob", it.toString())
                        // Turns " A, ,B" into {"A","B"}. If the data is empty, the set is empty,
                        // so every district is unchecked.
                        val checkedNames = it.data.split(",")
                            .map { name -> name.trim() }
                            .filter { name -> name.isNotEmpty() }
                            .toSet()

                        // 更新 savedDistricts，設置 isChecked
                        savedDistricts = savedDistricts.map { district ->
                            district.copy(isChecked = checkedNames.contains(district.name))
                        }

                        adapter?.refreshList(savedDistricts)
                        newsViewModel.clearGetNewsAreaGroupData()
                    }
                    // The list is only written to preferences after setNewsArea reports a result.
                    // Its isChecked flags are saved too, so the next getData restores them.
                    if (uiState.setNewsArea != null) {
                        Log.d("dev-setNewsArea-ob", "savedDistricts: ${savedDistricts}")
                        savedDistricts?.let {
                            Log.e("storeObject", "Storing JSON: ${Gson().toJson(it)}")
                            SharePreference.storeString("TAICHUNG_DISTRICTS", Gson().toJson(it))
                        } ?: SharePreference.storeString("TAICHUNG_DISTRICTS", "")
                        newsViewModel.clearSetNewsAreaData()
                        // The dialog is only shown while the fragment still has a context.
                        // Pressing confirm pops this screen off the back stack.
                        context?.let {
                            it.showDialog("設定成功，按下確認鍵返回") { findNavController().popBackStack() }
                        }
                    }
                }
            }
        }
    }

    override fun onDistrictNewsSettingClick(position: Int) {

    }

    override fun setAppBarTitle() = "區域訊息設定"
    override fun setAppBarType() = AppBarType.NEWS_SETTING
}
