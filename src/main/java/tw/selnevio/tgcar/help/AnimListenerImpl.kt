/*
 * Gives the Animator.AnimatorListener callbacks empty bodies, so an animation listener can extend
 * this open class and override only the callbacks it needs.
 */
package tw.selnevio.tgcar.help

import android.animation.Animator

/**
 * 動畫監聽實作類別
 */
open class AnimListenerImpl :Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {

    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }


}
