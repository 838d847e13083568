/*
 * Builds a bottom panel for one car inside the activity's bottomContainer and forwards its button
 * taps to a BottomSheetListener. The constructor inflates the layout, swaps it into the container,
 * fills the views from carData, wires the click handlers and then parks the container off screen.
 * After that, showDialog and dismissDialog slide the container in and out. The click handlers read
 * the listener field at tap time, so setListener may be called after construction; taps before
 * that do nothing.
 */
package tw.selnevio.tgcar.util.custom

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.data.remote.response.GetMapCarsByCarItem
import tw.selnevio.tgcar.databinding.CustomBottomSheetDialogBinding

class BottomSheetHelper(
    layoutInflater: LayoutInflater,
    act: FragmentActivity,
    carData: GetMapCarsByCarItem
) {
    private var listener: BottomSheetListener? = null
    lateinit var container: CustomFrameLayout
    lateinit var carData: GetMapCarsByCarItem

    private lateinit var activity: FragmentActivity

    /**
     * Declared above the init block, so it is inflated before init runs, and setView and
     * setListeners rely on that. The container is passed only for layout params, and init adds the
     * root itself.
     */
    private val binding = CustomBottomSheetDialogBinding.inflate(
        layoutInflater,
        act.findViewById<CustomFrameLayout>(R.id.bottomContainer),
        false
    )

    /**
     * 初始化 BottomSheetHelper 類別
     * */
    init {
        container = act.findViewById<CustomFrameLayout>(R.id.bottomContainer)
        this.carData = carData

        this.activity = act


        // Clearing first makes a new helper replace the previous car's panel instead of stacking
        // on top of it.
        container.removeAllViews()
        // Kept invisible until hide() has moved it below the screen, so the panel does not flash
        // at its resting position.
        container.visibility = View.INVISIBLE
        container.addView(binding.root)

        setView()
        setListeners()

        // hide posts its work, so the panel is positioned only after the next layout pass, once
        // its height is known.
        container.hide()
    }

    /**
     * 隱藏底部抽屜對話框
     * */
    fun dismissDialog() {
        container.animateDismiss()
    }

    /**
     * 顯示底部抽屜對話框
     * */
    fun showDialog() {
        container.animateShow()
    }

    /**
     * 設定底部抽屜對話框內容
     * */
    fun setView() {
        binding.apply {
            // Status "g" and "r" pick the two car icons; any other status passes 0 and leaves the
            // icon empty.
            carIcon.setImageResource(
                when (carData.status) {
                    "g" -> R.drawable.garbagecar_01
                    "r" -> R.drawable.garbagecar_02
                    else -> 0
                }
            )
            tvCarLicence.text = carData.carId
            tvTime.text = carData.sTime
            tvNextLocation.text = carData.nextLocation
            tvFinalLocation.text = carData.address

            // Each period button shows only when its flag is exactly the string "1"; any other
            // value, null included, removes it from the layout.
            btnMorning.visibility = if (carData.morning == "1") View.VISIBLE else View.GONE
            btnAfternoon.visibility = if (carData.afternoon == "1") View.VISIBLE else View.GONE
            btnEvening.visibility = if (carData.night == "1") View.VISIBLE else View.GONE
        }
    }

    /**
     * 設置監聽器
     * @param listener 監聽器
     * */
    fun setListener(listener: BottomSheetListener) {
        this.listener = listener
    }

    /**
     * 設置監聽器
     * */
    private fun setListeners() {
        binding.apply {
            // Every handler passes this helper's carData, and the safe call makes a tap a no-op
            // while no listener is set.
            btnTrack.setOnClickListener {
                listener?.onTrackButtonClick(carData)
            }
            btnMorning.setOnClickListener {
                listener?.onMorningButtonClick(carData)
            }
            btnAfternoon.setOnClickListener {
                listener?.onAfternoonButtonClick(carData)
            }
            btnEvening.setOnClickListener {
                listener?.onEveningButtonClick(carData)
            }
        }
    }

    /**
     * 設置狀態監聽器
     * @param statusListener 狀態監聽器
     * */
    fun setStatusListener(statusListener: StatusListener) {
        // The container holds a single StatusListener, so this call replaces any earlier one.
        container.listener = statusListener
    }

}
