/*
 * Frame layout that works as a draggable bottom panel by moving its translationY. A value of 0
 * means fully shown, and height plus dp10 means just below its own bottom edge. A downward drag
 * longer than the touch slop is taken from the children, and the panel follows the finger but
 * never rises above its resting spot. On release the panel flings shut, snaps shut or snaps back
 * open. Each animated show or dismiss notifies the optional StatusListener, while hide moves the
 * panel without animation or notification.
 */
package tw.selnevio.tgcar.util.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import tw.selnevio.tgcar.R

/**
 * 底部抽屜佈局
 * */
class CustomFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Raw screen Y that the current drag is measured from; an upward overshoot moves it.
     */
    private var downY = 0f
    private var moveY = 0f
    private val minY =
        ViewConfiguration.get(context).scaledTouchSlop // 有效滑動的距離
    private val minVy =
        ViewConfiguration.get(context).scaledMinimumFlingVelocity // 觸發快速滑動的速度
    /**
     * One tracker serves every gesture; it collects movements from both the intercept and touch
     * paths.
     */
    private val velocityTracker =
        VelocityTracker.obtain() // 追蹤滑動速度
    private val dp10 =
        context.resources.getDimension(R.dimen.dp_10)
    /**
     * Created on first use, and each new translationY call replaces the target of any running
     * animation.
     */
    val animator by lazy { this.animate().apply { interpolator = DecelerateInterpolator() } }
    var listener: StatusListener? = null

    /**
     * 攔截滑動
     * */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                velocityTracker.addMovement(ev)
                downY = ev.rawY
                moveY = 0f
            }

            MotionEvent.ACTION_MOVE -> {
                velocityTracker.addMovement(ev)
                moveY = ev.rawY - downY
                // Only downward moves past the slop are claimed. With a slop of 24 px, a 30 px
                // drag down returns true, while upward moves never do, so children keep taps and
                // upward scrolls.
                if (moveY > minY) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 觸摸滑動
     * */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                velocityTracker.addMovement(ev)
                downY = ev.rawY
                moveY = 0f
            }

            MotionEvent.ACTION_MOVE -> {
                velocityTracker.addMovement(ev)
                moveY = ev.rawY - downY
                // 滑動最多到最上
                translationY = if (moveY < 0f) 0f else moveY
                // Dragging above the start point resets the origin, so a later downward move
                // counts from there. For example, with a down at 500 and a move to 450, downY
                // becomes 450, and moving back to 480 gives a translation of 30.
                if (moveY < 0) {
                    downY = ev.rawY
                }
            }

            MotionEvent.ACTION_UP -> {
                // The unit 1000 gives pixels per second, and a positive yVelocity means moving
                // down.
                velocityTracker.computeCurrentVelocity(1000)
                if (velocityTracker.yVelocity > minVy) {
                    animateDismiss()
                    return true
                } else {
                    velocityTracker.clear()
                    // A slow release closes the panel once the drag passes half of height plus
                    // dp10. For example, if that sum is 630 px, a drag beyond 315 px closes it,
                    // and a shorter one snaps it back.
                    if (moveY > (height + dp10 ) / 2) {
                        animateDismiss()
                    } else {
                        animateShow()
                    }
                }
            }

            else -> {}
        }
        // Returning true for every event keeps the whole gesture here, so touches on empty areas
        // do not reach views underneath.
        return true
    }

    /**
     * 隱藏底部抽屜
     * */
    fun hide() {
        // Posted because height is 0 before layout; making the panel visible only after moving it
        // pairs with the INVISIBLE set by BottomSheetHelper.
        post {
            translationY = height + dp10
            visibility = View.VISIBLE
        }
    }

    /**
     * 隱藏底部抽屜動畫
     * */
    fun animateDismiss() {
        // The listener is notified when the animation starts, not when it ends.
        animator.translationY(height + dp10)
        listener?.onDismiss()
    }

    /**
     * 顯示底部抽屜動畫
     * */
    fun animateShow() {
        animator.translationY(0f)
        listener?.onShow()
    }
}
