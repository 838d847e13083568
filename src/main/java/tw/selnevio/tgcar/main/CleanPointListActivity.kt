/*
 * Lists area items handed in by the calling screen, marks which are favorites, and returns the
 * item the user taps to the caller. getData asks for the favorites and reads the item list from
 * one of two intent extras, noting which one supplied it. observer waits for the favorites result,
 * then builds the list adapter once, or on later results pushes the new favorites into the
 * existing bind rule and rebinds. Adding or removing a favorite asks for confirmation and calls
 * setFavorites; on success the dialog fetches the favorites again, which runs the adapter path
 * once more. recyclerView is assigned in initView and must be set before a favorites result
 * reaches observer.
 */
package tw.selnevio.tgcar.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.base.BaseActivity
import tw.selnevio.tgcar.base.BaseFactory
import tw.selnevio.tgcar.data.remote.response.GetFavoritesItem
import tw.selnevio.tgcar.data.remote.response.GetFavoritesResponse
import tw.selnevio.tgcar.data.remote.response.GetFestivalAreaDataItem
import tw.selnevio.tgcar.databinding.FragmentCleanPointListBinding
import tw.selnevio.tgcar.main.favorite.FavoriteViewModel
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.util.SimpleRecyclerview
import tw.selnevio.tgcar.util.applySystemBarsPadding
import tw.selnevio.tgcar.util.showAreYouSureDialog
import tw.selnevio.tgcar.util.showDialog

/**
 * Acts as the row click listener for CleanPointListViewBindRule, so row taps and favorite toggles
 * arrive at the three overrides at the bottom.
 */
class CleanPointListActivity : BaseActivity<FragmentCleanPointListBinding>(),CleanPointListClickListener {

    private val mainViewModel :MainViewModel by viewModels { BaseFactory { MainViewModel(ServiceLocator.mainRepo) } }

    private val favoriteViewModel :FavoriteViewModel by viewModels { BaseFactory { FavoriteViewModel(ServiceLocator.favoriteRepo) } }

    /**
     * The base class is given favoriteViewModel; mainViewModel is kept only for its state
     * collection in observer.
     */
    override val viewModel: FavoriteViewModel
        get() = favoriteViewModel
    /**
     * Latest favorites response, read when building or refreshing the adapter.
     */
    var favoritesData:GetFavoritesResponse? = null
    /**
     * Holds "holiday" or "map" depending on which extra supplied the list, or stays null when
     * neither did; observer then treats it as "map".
     */
    var sourceFrom:String? = null
    /**
     * Lateinit, so reading it before initView assigns it throws.
     */
    private lateinit var recyclerView: RecyclerView
    override fun getViewBinding(inflater: LayoutInflater): FragmentCleanPointListBinding {
        return FragmentCleanPointListBinding.inflate(inflater)
    }

    override fun initView() {
        enableEdgeToEdge()

        this.binding.appBarMain.appbarMenu.applySystemBarsPadding(alsoApplyRight = true)
        this.binding.llFavorite.applySystemBarsPadding { true }
        this.binding.customDrawerlayout.root.applySystemBarsPadding(alsoApplyRight = true) { true }

        recyclerView = this.binding.rvFavorite

        binding.appBarMain.txtAppBarTitle.text = "清運列表"
        binding.appBarMain.btnLogout.visibility = View.GONE

        // 返回按鈕
        binding.appBarMain.btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // 開啟側邊抽屜
        binding.appBarMain.btnMenu.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }

        // 側邊欄 取消 按鈕 處理 關閉抽屜
        binding.customDrawerlayout.btnCancel.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        // 側邊欄 回首頁 按鈕 處理 回MainActivity -> HomeFragment
        binding.customDrawerlayout.btnGoHome.setOnClickListener {

            // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is reused and
            // the activities above it, this one included, are finished; "navigateTo" carries the
            // destination id that the other drawer buttons vary.
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("navigateTo", R.id.homeFragment)
            }
            startActivity(intent)
        }

        // 側邊欄 查一下 按鈕 處理 回MainActivity -> MapFragment
        binding.customDrawerlayout.btnGoInquire.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("navigateTo", R.id.mapFragment)
            }
            startActivity(intent)
        }

        // 側邊欄 我的最愛 按鈕 處理 回MainActivity -> FavoriteFragment
        binding.customDrawerlayout.btnGoFavorite.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("navigateTo", R.id.favoriteFragment)
            }
            startActivity(intent)
        }

        // 側邊欄 進階查詢 按鈕 處理 回MainActivity -> AdvancedSearchFragment
        binding.customDrawerlayout.btnGoInquire2.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("navigateTo", R.id.advancedSearchFragment)
            }
            startActivity(intent)
        }

        // 側邊欄 焦點新聞 按鈕 處理 回MainActivity -> NewsFragment
        binding.customDrawerlayout.btnGoNews.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("navigateTo", R.id.newsFragment)
            }
            startActivity(intent)
        }

        // 側邊欄 其他 按鈕 處理 回MainActivity -> OtherFragment
        binding.customDrawerlayout.btnGoOther.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("navigateTo", R.id.otherFragment)
            }
            startActivity(intent)
        }
    }
    private var festivalAreaData:GetFestivalAreaDataItem? = null
    var festivalAreaDataList: List<GetFestivalAreaDataItem>? = null
    override fun getData() {
        // The response is handled asynchronously in observer, which shows rows only when
        // festivalAreaDataList was filled below.
        favoriteViewModel.getFavorites()

        // 使用 Parcelable 方式接收資料
        val holidayData = intent.getParcelableArrayListExtra<GetFestivalAreaDataItem>("fromHolidayScheduleMapFragment")
        val mapData = intent.getParcelableArrayListExtra<GetFestivalAreaDataItem>("fromMapFragment")

        // The holiday extra wins when both are present; with neither, the list stays null and no
        // adapter is ever built.
        when {
            holidayData != null -> {
                // 是從節慶假日地圖過來的
                festivalAreaDataList = holidayData
                sourceFrom = "holiday"
            }
            mapData != null -> {
                // 是從地圖過來的
                festivalAreaDataList = mapData
                sourceFrom= "map"
            }
        }
    }

    /**
     * Stays null until the first favorites response arrives with a non-empty list.
     */
    var festivalAreaDataAdapter: SimpleRecyclerview.DefaultAdapter<GetFestivalAreaDataItem>?=null
    private var favoriteAdapter: SimpleRecyclerview.DefaultAdapter<GetFavoritesItem>?=null
    override fun observer() {
        viewScope {
            launch {
                mainViewModel.mainUiState.collect {

                }
            }
            launch {
                favoriteViewModel.favoriteUiState.collect {
                    // Both this branch and the one below run only while their field is non-null,
                    // and each clears its field once done.
                    if (it.getFavoritesData != null) {
                        favoritesData = it.getFavoritesData
                        // 根據資料來源決定使用哪種 ViewBindRule
                        val dataType = sourceFrom ?: "map"  // 預設使用 map 類型
                        // 確保有資料才設定 adapter
                        if (!festivalAreaDataList.isNullOrEmpty()) {
                            // The first response creates the adapter with a bind rule given the
                            // current favorites; later responses reuse that adapter rather than
                            // building a second one.
                            if (festivalAreaDataAdapter==null) {
                                festivalAreaDataAdapter = SimpleRecyclerview.getDefaultAdapter(
                                    dataList = festivalAreaDataList!!,
                                    recyclerView = recyclerView
                                ) {
                                    CleanPointListViewBindRule(
                                        listener = this@CleanPointListActivity,
                                        sourceFrom = dataType,
                                        favorites = favoritesData?.data ?: emptyList()
                                    )
                                }
                            } else {
                                (festivalAreaDataAdapter?.viewBindRuleCacheMap?.get(0) as? CleanPointListViewBindRule)
                                    ?.updateFavorites(favoritesData?.data ?: emptyList())
                                // The data list is unchanged, so this rebind exists to redraw rows
                                // with the favorites just handed to the cached rule under key 0.
                                festivalAreaDataAdapter?.refreshList(festivalAreaDataList!!)
                            }

                        }
                        // Clearing the result keeps a re-emitted state from rebuilding or
                        // refreshing the list a second time.
                        favoriteViewModel.clearGetFavoritesData()
                    }
                    if (it.setFavoritesData!=null){
                        // Closing the success dialog refetches favorites, which comes back through
                        // the branch above and updates each row's favorite mark.
                        showDialog("設定成功") {
                            favoriteViewModel.getFavorites()
                        }
                        // Cleared right away, not when the dialog closes, so the next state
                        // emission does not show the dialog again.
                        favoriteViewModel.clearSetFavoritesData()
                    }
                }
            }
        }
    }

    /**
     * The tapped item goes back to the caller as the "selectedData" parcelable with RESULT_OK, and
     * this screen finishes.
     */
    override fun onCleanPointListClickListener(
        getFestivalAreaDataItem: GetFestivalAreaDataItem,
        position: Int
    ) {  val resultIntent = Intent().apply {
        putExtra("selectedData", getFestivalAreaDataItem)
    }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onAddFavoriteClick(
        item: GetFestivalAreaDataItem,
        position: Int
    ) {
        // When adStr is null the confirmation does nothing, so no request is sent.
        showAreYouSureDialog("是否加入我的最愛？") {
            item.adStr?.let {
                favoriteViewModel.setFavorites(
                    cmd = "CHG",
                    seq = item.seq,
                    adstr = it
                )
            }
        }
    }

    /**
     * Same flow as adding, except that cmd is left out, so setFavorites falls back to its default
     * for it.
     */
    override fun onRemoveFavoriteClick(
        item: GetFestivalAreaDataItem,
        position: Int
    ) {
        showAreYouSureDialog("將會移除我的最愛，\n是否確定?") {
            item.adStr?.let {
                // status 使用預設值
                favoriteViewModel.setFavorites(
                    seq = item.seq,
                    adstr = it
                )
            }
        }
    }
}
