/*
 * Gives an empty body to every Animator.AnimatorListener callback, so subclasses such as the ones
 * in BannerView override only what they need.
 */
package tw.selnevio.tgcar.main.home

import android.animation.Animator

open class EmptyAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
