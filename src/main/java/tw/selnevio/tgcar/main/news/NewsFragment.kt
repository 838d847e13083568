/*
 * Shows a three-tab news list with keyword search, an area-setting prompt and a push-message
 * toggle, all driven by NewsViewModel. getData saves an optional newsId argument and requests
 * area, news and push-setting data. observer collects newsUiState, handles each non-null field,
 * and then clears that field so it is handled once. Loaded NewsGroupData is kept in newsGroupData,
 * and each tab switch, search or new data load rebuilds the RecyclerView adapter from it through
 * updateNewsList.
 */
package tw.selnevio.tgcar.main.news

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.base.BaseFactory
import tw.selnevio.tgcar.base.BaseFragment
import tw.selnevio.tgcar.data.remote.response.NewsData
import tw.selnevio.tgcar.data.remote.response.NewsGovData
import tw.selnevio.tgcar.data.remote.response.NewsGroupData
import tw.selnevio.tgcar.databinding.FragmentNewsBinding
import tw.selnevio.tgcar.main.MainViewModel
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.util.SimpleRecyclerview
import tw.selnevio.tgcar.util.showAreYouSureDialog

class NewsFragment : BaseFragment<FragmentNewsBinding>(), NewsClickListener {

    private lateinit var recyclerView: RecyclerView
    /**
     * Replaced on every updateNewsList call. The first tab uses newsDataAdapter, and the other two
     * tabs share newsGovAdapter.
     */
    private var newsDataAdapter: SimpleRecyclerview.DefaultAdapter<NewsData>? = null
    private var newsGovAdapter: SimpleRecyclerview.DefaultAdapter<NewsGovData>? = null

    /**
     * Holds 0, 1 or 2, matching the branches in updateNewsList. Searches and newly loaded group
     * data rebuild this tab.
     */
    var currentTabIndex = 0
    var newsGroupData: NewsGroupData? = null

    /**
     * Taken from the "newsId" argument and used by scrollToSelectedNews, which resets it to null
     * after its first run whether or not the id was found.
     */
    private var selectedNewsId: String? = null

    /**
     * True when the server push value is "0". The button flips it, and each getNOPUSH result
     * overwrites it.
     */
    var receiveMsgStatus = false

    private val newsViewModel: NewsViewModel by viewModels {
        BaseFactory { NewsViewModel(ServiceLocator.newsRepo) }
    }

    private val mainViewModel: MainViewModel by activityViewModels {
        BaseFactory { MainViewModel(ServiceLocator.mainRepo) }
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNewsBinding = FragmentNewsBinding.inflate(inflater, container, false)

    override fun getViewModel(): NewsViewModel = newsViewModel

    override fun getData() {
        // 若有帶入 newsId 就儲存下來
        arguments?.getString("newsId")?.let { id -> selectedNewsId = id }

        // 初始化資料請求
        newsViewModel.getNewsArea()
        newsViewModel.getNews()
        // The current setting comes back later as state.getNOPUSH and sets the button icon.
        newsViewModel.getNOPUSH()
    }

    override fun initView() {
        binding.apply {
            recyclerView = rvNews

            llTab0.setOnClickListener { showTab(0) }
            llTab1.setOnClickListener { showTab(1) }
            llTab2.setOnClickListener { showTab(2) }

            btnSearchNews.setOnClickListener {
                // A blank keyword passed to updateNewsList shows the whole list for the current
                // tab.
                val keyword = edNews.text.toString().trim()
                updateNewsList(currentTabIndex, keyword)
            }

            btnAreaMsg.setOnClickListener {
                findNavController().navigate(R.id.action_newsFragment_to_districtNewsSettingFragment)
            }

            btnReceiveMsg.setOnClickListener {
                // The icon and the request change immediately, without waiting for the setNOPUSH
                // result. Turning receiving on sends "0" and turning it off sends "1", the same
                // mapping the getNOPUSH handler reads back.
                receiveMsgStatus = !receiveMsgStatus
                if (receiveMsgStatus) {
                    btnReceiveMsg.setImageResource(R.drawable.but_massage_on)
                    newsViewModel.setNOPUSH("0")
                } else {
                    btnReceiveMsg.setImageResource(R.drawable.but_massage_off)
                    newsViewModel.setNOPUSH("1")
                }
            }
        }
    }

    override fun observer() {
        with(newsViewModel) {
            viewScope {
                launch {
                    // Each branch calls its clear method after handling, so a later emission of
                    // the same state does not show the dialog again or rebuild the list again.
                    newsUiState.collect { state ->

                        // 區域資料（提醒是否要設定）
                        state.getNewsAreaGroupData?.let {
                            Log.d("kai-getNewsAreaGroupData-ob", it.toString())
                            // An empty area list asks whether to open the area setting screen, and
                            // confirming navigates there.
                            if (it.data.isEmpty()) {
                                context?.showAreYouSureDialog(
                                    "您尚未設定所在的區域範圍，您要前往設定嗎？"
                                ) {
                                    findNavController().navigate(R.id.action_newsFragment_to_districtNewsSettingFragment)
                                }
                            }
                            clearGetNewsAreaGroupData()
                        }

                        // 新聞群組資料
                        state.newsGroup?.let {
                            Log.e("kai-newsGroup-ob", it.toString())
                            newsGroupData = it
                            // Rebuilds the current tab with no keyword, so any text still in the
                            // search box is not applied to the new data.
                            updateNewsList(currentTabIndex)
                            clearNewsGroupData()
                        }

                        // State 的推播訊息是否要接收
                        state.getNOPUSH?.let {
                            // For example, "0" shows but_massage_on, and any other value shows
                            // but_massage_off.
                            receiveMsgStatus = it == "0"
                            binding.btnReceiveMsg.setImageResource(
                                if (receiveMsgStatus) R.drawable.but_massage_on
                                else R.drawable.but_massage_off
                            )
                            Log.e("kai-getNOPUSH-ob", it)
                            clearGetNOPUSHData()
                        }

                        // The set result is only logged and cleared, because the button state was
                        // already changed on click.
                        state.setNOPUSH?.let {
                            Log.e("kai-setNOPUSH-ob", it)
                            clearSetNOPUSHData()
                        }
                    }
                }
            }
        }
    }

    override fun setAppBarTitle(): String = "最新消息"
    override fun setAppBarType(): BaseFragment.AppBarType = BaseFragment.AppBarType.NEWS

    private fun showTab(tab: Int) {
        binding.apply {
            // Stored so that later searches and data refreshes stay on this tab, and then each
            // label and indicator is coloured or shown only for the selected index.
            currentTabIndex = tab
            updateNewsList(tab)

            val activeColor = ContextCompat.getColor(root.context, R.color.dark_green2)
            val inactiveColor = ContextCompat.getColor(root.context, R.color.dark_gray)

            txtClearanceNews.setTextColor(if (tab == 0) activeColor else inactiveColor)
            viewIndicatorClearanceNews.visibility = if (tab == 0) View.VISIBLE else View.INVISIBLE

            txtMunicipalNews.setTextColor(if (tab == 1) activeColor else inactiveColor)
            viewIndicatorMunicipalNews.visibility = if (tab == 1) View.VISIBLE else View.INVISIBLE

            txtEnvironmentalNews.setTextColor(if (tab == 2) activeColor else inactiveColor)
            viewIndicatorEnvironmentalNews.visibility = if (tab == 2) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun updateNewsList(tabIndex: Int, keyword: String = "") {
        // Cleared first, so an index outside 0 to 2 leaves the list without an adapter instead of
        // showing the previous tab.
        recyclerView.adapter = null

        when (tabIndex) {
            0 -> {
                val original = newsGroupData?.dataList ?: emptyList()
                // Case-insensitive match on subject, content or start date. For example, the
                // keyword "abc" keeps an item whose subject contains "ABC".
                val filtered = if (keyword.isBlank()) original else original.filter {
                    it.subject.contains(keyword, true) ||
                            it.content.contains(keyword, true) ||
                            it.startDate.contains(keyword, true)
                }

                newsDataAdapter = SimpleRecyclerview.getDefaultAdapter(filtered, recyclerView) {
                    NewsViewBindRule(this@NewsFragment)
                }

                // Only the first tab jumps to a preselected news item.
                scrollToSelectedNews()
            }

            1 -> {
                val original = newsGroupData?.tgovList ?: emptyList()
                // Government lists match on subject and start date only.
                val filtered = if (keyword.isBlank()) original else original.filter {
                    it.subject.contains(keyword, true) ||
                            it.startDate.contains(keyword, true)
                }

                newsGovAdapter = SimpleRecyclerview.getDefaultAdapter(filtered, recyclerView) {
                    NewsGovViewBindRule()
                }
            }

            2 -> {
                val original = newsGroupData?.egovList ?: emptyList()
                val filtered = if (keyword.isBlank()) original else original.filter {
                    it.subject.contains(keyword, true) ||
                            it.startDate.contains(keyword, true)
                }

                newsGovAdapter = SimpleRecyclerview.getDefaultAdapter(filtered, recyclerView) {
                    NewsGovViewBindRule()
                }
            }
        }
    }

    private fun scrollToSelectedNews() {
        val newsId = selectedNewsId ?: return
        val newsList = newsGroupData?.dataList ?: emptyList()

        // Searches the full dataList, not the filtered one, and marks the match on the data object
        // itself.
        val index = newsList.indexOfFirst { it.id == newsId }
        if (index != -1) {
            newsList[index].isExpanded = true
            // Posted so that the notification and the scroll run after the current message, once
            // the new adapter is in place.
            recyclerView.post {
                recyclerView.adapter?.notifyItemChanged(index)
                recyclerView.scrollToPosition(index)
            }
        }

        // Reset even when no item matched, so the jump is attempted only once.
        selectedNewsId = null
    }

    override fun onNewsClickListener(position: Int) {
        TODO("Not yet implemented")
    }
}
