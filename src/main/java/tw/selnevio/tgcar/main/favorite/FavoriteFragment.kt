/*
 * Shows the user's favorites in two tabs: saved places on tab 0 and saved vehicles on tab 1,
 * sharing one RecyclerView. Choosing a tab restyles the tab headers and asks FavoriteViewModel to
 * fetch that tab's list. The observer caches each reply, builds a fresh adapter only if that tab's
 * indicator is still visible, then clears the reply in the view model so it is handled once.
 * Removals go through a confirmation dialog, a set call, and a result dialog whose callback
 * re-fetches the list. Row taps navigate to other screens with the item in a Bundle.
 */
package tw.selnevio.tgcar.main.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.base.BaseFactory
import tw.selnevio.tgcar.base.BaseFragment
import tw.selnevio.tgcar.data.local.SharePreference
import tw.selnevio.tgcar.data.remote.response.GetFavoritesCarListItem
import tw.selnevio.tgcar.data.remote.response.GetFavoritesItem
import tw.selnevio.tgcar.data.remote.response.GetFavoritesResponse
import tw.selnevio.tgcar.databinding.FragmentFavoriteBinding
import tw.selnevio.tgcar.main.MainActivity
import tw.selnevio.tgcar.main.MainViewModel
import tw.selnevio.tgcar.services.ServiceLocator
import tw.selnevio.tgcar.util.SimpleRecyclerview
import tw.selnevio.tgcar.util.showAreYouSureDialog
import tw.selnevio.tgcar.util.showDialog

/**
 * Implements both click listener interfaces so the view bind rules can call back into this
 * fragment through this@FavoriteFragment.
 */
class FavoriteFragment: BaseFragment<FragmentFavoriteBinding>(), FavoriteClickListener,
    FavoriteCarListClickListener {
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFavoriteBinding = FragmentFavoriteBinding.inflate(inflater,container,false)

    /**
     * Scoped to the activity, so this fragment gets the same MainViewModel instance as the hosting
     * activity rather than a private one.
     */
    private val mainViewModel: MainViewModel by activityViewModels {
        BaseFactory {
            MainViewModel(ServiceLocator.mainRepo)
        }
    }

    override fun getData() {
    }

    /**
     * Replaced with a new adapter on every favorites reply rather than updated in place; the car
     * list adapter below is handled the same way.
     */
    private var favoriteAdapter: SimpleRecyclerview.DefaultAdapter<GetFavoritesItem>? =null

    private var favoriteCarListAdapter: SimpleRecyclerview.DefaultAdapter<GetFavoritesCarListItem>? = null

    /**
     * Scoped to this fragment, so each new FavoriteFragment gets its own FavoriteViewModel.
     */
    private val favoriteViewModel: FavoriteViewModel by viewModels {
        BaseFactory {
            FavoriteViewModel(ServiceLocator.favoriteRepo)
        }
    }

    override fun getViewModel(): FavoriteViewModel = favoriteViewModel

    /**
     * Assigned in initView, and getAdapterForTab needs it set before it builds any adapter.
     */
    private lateinit var recyclerView: RecyclerView

    /**
     * Mirrors the MUSIC_STATUS preference, and the switch image is chosen from it on load and
     * after each toggle.
     */
    private var switchMusic = true

    override fun initView() {
        // 我的最愛自帶的底部資訊列
        (requireActivity() as MainActivity).setBottomInfo(binding.appBottomMain)
        binding.apply {
            switchMusic = SharePreference.fetchBoolean("MUSIC_STATUS")
            btnMusic.setImageResource(
                if (switchMusic) R.drawable.btn_switch_on else R.drawable.btn_switch_off
            )
            btnMusic.setOnClickListener {
                switchMusic = !switchMusic
                btnMusic.setImageResource(if (switchMusic)
                    R.drawable.btn_switch_on else R.drawable.btn_switch_off)
                // Stores the flipped value at once, so the next initView reads the same state
                // back.
                SharePreference.storeBoolean("MUSIC_STATUS", switchMusic)
            }
            recyclerView = rvFavorite

            // Besides marking tab 0 active, this issues the first getFavorites request.
            showTab(0)
            llTab0.setOnClickListener {
                showTab(0)
            }
            llTab1.setOnClickListener {
                showTab(1)
            }
            btnGoMap.setOnClickListener {
                // popUpTo favoriteFragment with inclusive true removes this screen from the back
                // stack, so Back from the map does not return here; the saveState argument is
                // false.
                findNavController().navigate(R.id.action_favoriteFragment_to_mapFragment,
                    null,
                    NavOptions.Builder().setPopUpTo(R.id.favoriteFragment,
                        true, false).build())
            }
        }
    }

    /**
     * Kept even while tab 1 is shown, so the cached reply is still available in this field after
     * the user switches tabs.
     */
    var favoritesData: GetFavoritesResponse? = null

    var favoritesCarData: List<GetFavoritesCarListItem>? = null

    override fun observer() {
        viewScope {
            launch {
                mainViewModel.mainUiState.collect { uiState ->
                    uiState.getUidData
                }
            }
            launch {
                favoriteViewModel.favoriteUiState.collect { uiState ->
                    uiState.getFavoritesData?.let {
                        favoritesData = it
                        // A late reply for the tab no longer shown is kept but not listed.
                        if (binding.viewIndicatorClearancePoint.isVisible) getAdapterForTab(0)
                        // Clearing the handled reply stops a later emission of the same UI state
                        // from rebuilding the list or showing the dialog again; the other three
                        // branches follow the same pattern.
                        favoriteViewModel.clearGetFavoritesData()
                    }
                    uiState.setFavoritesData?.let {
                        // The list is re-fetched in the dialog callback rather than right away, so
                        // the refreshed list arrives after the user responds to the dialog.
                        context?.showDialog("設定成功") {
                            favoriteViewModel.getFavorites()
                        }
                        favoriteViewModel.clearSetFavoritesData()
                    }
                    uiState.getFavoritesCarListData?.let {
                        favoritesCarData = it
                        // Same visibility guard as tab 0, using the vehicle indicator this time.
                        if (binding.viewIndicatorVehicle.isVisible) getAdapterForTab(1)
                        favoriteViewModel.clearGetFavoritesCarListData()
                    }
                    uiState.setFavoritesCarData?.let {
                        // The dialog text comes from the response's msg field.
                        context?.showDialog(it.msg) {
                            favoriteViewModel.getFavoritesCarList()
                        }
                        favoriteViewModel.clearSetFavoritesCarData()
                    }
                }
            }

        }
    }

    override fun setAppBarTitle(): String  = "我的最愛"
    override fun setAppBarType(): AppBarType = AppBarType.FAVORITE

    /**
     * For example, showTab(1) hides llMusic, colors txtVehicle dark_green2 and txtClearancePoint
     * dark_gray, shows only viewIndicatorVehicle, and calls getFavoritesCarList. Any value other
     * than 0 or 1 greys both headers and fetches nothing.
     */
    private fun showTab(tab: Int) = binding.run {
        val colorActive = ContextCompat.getColor(root.context, R.color.dark_green2)
        val colorInactive = ContextCompat.getColor(root.context, R.color.dark_gray)

        llMusic.isVisible = (tab == 0)

        txtClearancePoint.setTextColor(if (tab == 0) colorActive else colorInactive)
        viewIndicatorClearancePoint.isVisible = tab == 0

        txtVehicle.setTextColor(if (tab == 1) colorActive else colorInactive)
        viewIndicatorVehicle.isVisible = tab == 1

        when (tab) {
            0 -> {
                favoriteViewModel.getFavorites()
            }
            1 -> {
                favoriteViewModel.getFavoritesCarList()
            }
        }
    }

    /**
     * A null or empty cached list goes to showEmptyView and returns null. Otherwise it builds a
     * new adapter from the list and recyclerView, shows llFavorite, and returns that adapter.
     */
    private fun getAdapterForTab(tab: Int): RecyclerView.Adapter<*>? {
        return when (tab) {
            0 -> {
                val favorites = favoritesData?.data?.takeIf { it.isNotEmpty() }
                favorites?.let {
                    favoriteAdapter = SimpleRecyclerview.getDefaultAdapter(it, recyclerView) {
                        FavoriteViewBindRule(this@FavoriteFragment)
                    }
                    binding.llFavorite.isVisible = true
                    binding.llNormal.isVisible = false
                    favoriteAdapter
                } ?: run {
                    showEmptyView()
                    null
                }
            }
            1 -> {
                val favoritesCar = favoritesCarData?.takeIf { it.isNotEmpty() }
                favoritesCar?.let {
                    favoriteCarListAdapter = SimpleRecyclerview.getDefaultAdapter(it, recyclerView) {
                        FavoriteCarListViewBindRule(this@FavoriteFragment)
                    }
                    binding.llFavorite.isVisible = true
                    binding.llNormal.isVisible = false
                    favoriteCarListAdapter
                } ?: run {
                    showEmptyView()
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Swaps the list container for the empty-state container and replays the entrance animation
     * each time it runs.
     */
    private fun showEmptyView() = binding.run {
        llFavorite.isVisible = false
        llNormal.isVisible = true
        animNormalView()
    }

    /**
     * Resets the start position so the animation restarts on every call: the view drops 200 pixels
     * into place and fades in over 500 ms with a bounce.
     */
    private fun animNormalView() = binding.run {
        llNormal.translationY = -200f
        llNormal.alpha = 0f
        llNormal.animate().translationY(0f).alpha(1f)
            .setDuration(500)
            .setInterpolator(BounceInterpolator())
            .start()
    }

    /**
     * FAVORITE asks for confirmation and then sends the item's seq and adstr to setFavorites.
     * FAVORITE_WEEK opens the settings screen with the item under the key "nowFavoritesItem".
     */
    override fun onFavoriteClickListener(type: FavoriteViewBindRule.FavoriteClickType,
                                         nowFavoritesItem: GetFavoritesItem, position: Int) {
        when(type) {
            FavoriteViewBindRule.FavoriteClickType.FAVORITE -> {
                context?.showAreYouSureDialog("將會移除我的最愛，\n是否確定?") {
                    favoriteViewModel.setFavorites(seq = nowFavoritesItem.seq,
                        adstr = nowFavoritesItem.adstr)
                }
            }
            FavoriteViewBindRule.FavoriteClickType.FAVORITE_WEEK -> {
                val bundle = Bundle().apply {
                    putParcelable("nowFavoritesItem",nowFavoritesItem)
                }
                findNavController().navigate(R.id.action_favoriteFragment_to_favoriteSettingFragment,
                    bundle)
            }
        }
    }

    /**
     * A row tap passes the item to mapFragment under the same "nowFavoritesItem" key used for the
     * settings screen.
     */
    override fun onFavoriteItemClickListener(nowFavoritesItem: GetFavoritesItem, position: Int) {
        val bundle = Bundle().apply {
            putParcelable("nowFavoritesItem",nowFavoritesItem)
        }
        findNavController().navigate(R.id.mapFragment, bundle)
    }

    /**
     * After confirmation, the vehicle is identified by carLic alone; the reply comes back through
     * setFavoritesCarData in the observer.
     */
    override fun onFavoriteCarListClickListener(
        getFavoritesCarListItem: GetFavoritesCarListItem,
        position: Int
    ) {
        context?.showAreYouSureDialog("將會移除我的最愛，\n是否確定?") {
            favoriteViewModel.setFavoritesCar(carLicence = getFavoritesCarListItem.carLic)
        }
    }

    /**
     * The receiving screen has to read the item under the key "nowFavoritesCarListItem".
     */
    override fun onFavoriteCarListItemClickListener(
        nowFavoritesCarListItem: GetFavoritesCarListItem,
        position: Int
    ) {
        val bundle = Bundle().apply {
            putParcelable("nowFavoritesCarListItem",nowFavoritesCarListItem)
        }
        findNavController().navigate(R.id.dynamicFragment, bundle)
    }
}
