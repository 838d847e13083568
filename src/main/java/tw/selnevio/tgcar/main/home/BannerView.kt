/*
 * Slides a background image in from the right, then scrolls each banner item's subject across the
 * view as a marquee, looping through the list. animateStart stores the list and starts the slide.
 * When the slide ends, its listener shows the first subject and starts the text animation. That
 * animation's own end listener advances curIndex and restarts after a short pause. Calling init
 * registers the view with a lifecycle, so pausing sets flagStop and resuming restarts from the
 * first item, and clicks anywhere on the view report the item currently shown.
 */
package tw.selnevio.tgcar.main.home

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import tw.selnevio.tgcar.databinding.BannerViewBinding

class BannerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet), DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        animateResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        animatePause()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    private var animator: ViewPropertyAnimator? = null

    init {
        // Deferred with post because binding and screenWidth are initialized by later
        // declarations, so they are still unset while this init block runs.
        post { binding.carBg.translationX = screenWidth }
    }

    private val binding = BannerViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Child views forward their clicks to performClick, so a tap anywhere reaches the listener
     * with the current item, or null before any list is set.
     */
    fun init(lifecycle: Lifecycle, listener: (BannerItem?) -> Unit) {
        lifecycle.addObserver(this)
        setOnClickListener { listener(getCurData()) }
        binding.carBg.setOnClickListener { performClick() }
        binding.scrollView.setOnClickListener { performClick() }
        binding.txtContent.setOnClickListener { performClick() }
    }

    private val screenWidth = context.resources.displayMetrics.widthPixels.toFloat()
    private val screenDensity = context.resources.displayMetrics.density
    /**
     * Duration is totalDistance / speed * (2.75 / density). For example, with a screen 1080 px
     * wide, density 2.75 and text 400 px wide, 788.4 + 400 = 1188.4 px gives about 4753 ms.
     */
    private val speed = .25

    private var bannerItemList: List<BannerItem> = emptyList()

    /**
     * Runs once the background slide finishes and starts the first subject. The inner listener
     * then chains every later item.
     */
    private val animatorListener = object : EmptyAnimatorListener() {
        // Advances to the next item after each scroll and restarts the text animation
        private val listener = object : EmptyAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                if (flagStop) {
                    return
                }
                // Wraps to 0 after the last item. A single-item list therefore repeats the same
                // subject.
                curIndex = if (curIndex == bannerItemList.size - 1) 0 else curIndex + 1
                binding.txtContent.visibility = INVISIBLE
                binding.txtContent.text = bannerItemList[curIndex].subject
                // Text is hidden while its new content is laid out, then shown again 500 ms later.
                binding.txtContent.postDelayed(restartRunnable, 500)
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            if (bannerItemList.isEmpty()) {
                return
            }
            curIndex = 0
            binding.txtContent.text = bannerItemList[curIndex].subject
            // Posted so the text view has been measured with the new subject before its width sets
            // the travel distance.
            post {
                binding.txtContent.visibility = VISIBLE
                getTextAnimator(binding.txtContent.width)
                    .setListener(listener)
                    .setUpdateListener { checkStop(it) }
                    .start()
            }
        }
    }

    private var curIndex = 0

    /**
     * Called on every animation frame, so a pause stops the scroll at once. The resulting end
     * callback returns early because flagStop is set.
     */
    private fun checkStop(animation: ValueAnimator) {
        if (flagStop) {
            animation.cancel()
        }
    }

    /**
     * View.animate() returns the same animator each time, so the end and update listeners attached
     * during the first run stay in effect for these restarts.
     */
    private val restartRunnable = Runnable {
        binding.txtContent.visibility = VISIBLE
        getTextAnimator(binding.txtContent.width).start()
    }

    private var flagStop = false

    private fun getTextAnimator(width: Int): ViewPropertyAnimator {
        // Text starts at 73% of the screen width and ends fully off the left edge, at minus its
        // own width.
        val totalDistance = screenWidth * 0.73f + width.toFloat()
        binding.txtContent.translationX = screenWidth * 0.73f
        animator?.let {
            it.translationX(-width.toFloat()).setDuration((totalDistance / speed * (2.75 / screenDensity)).toLong())
            return it
        }
        return binding.txtContent.animate().translationX(-width.toFloat())
                .setDuration((totalDistance / speed * (2.75 / screenDensity)).toLong())
                .setInterpolator(LinearInterpolator())
                .withLayer()
    }

    fun animateStart(dataList: List<BannerItem>) {
        val list = dataList.toMutableList()
        // An empty list becomes one placeholder item, so the default subject still scrolls and
        // getCurData returns that item.
        if (dataList.isEmpty()) {
            list.add(BannerItem(true))
        }

        this.visibility = VISIBLE
        bannerItemList = list
        // ViewPropertyAnimator starts on its own at the next frame, so no explicit start call is
        // needed.
        binding.carBg.animate().translationX(0f).setDuration(1_000)
                .setInterpolator(DecelerateInterpolator())
                .setListener(animatorListener)
    }

    private fun animateResume() {
        // Acts only after a pause. The first resume after animateStart does nothing, because the
        // slide listener starts the text instead.
        if (flagStop && bannerItemList.isNotEmpty()) {
            flagStop = false
            binding.txtContent.text = bannerItemList[curIndex].subject
            binding.txtContent.post(restartRunnable)
        }
    }

    private fun animatePause() {
        flagStop = true
        // Resetting the index makes the next resume begin again at the first item.
        curIndex = 0
    }

    fun getCurData(): BannerItem? {
        if (bannerItemList.isEmpty()) {
            return null
        }
        return bannerItemList[curIndex]
    }
}
