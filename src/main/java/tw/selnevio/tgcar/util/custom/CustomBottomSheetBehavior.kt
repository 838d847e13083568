/*
 * Bottom sheet behavior that stops taking over touches landing on a chosen RecyclerView, so the
 * list scrolls instead of the sheet dragging. While recyclerView is null it acts exactly like
 * BottomSheetBehavior. For each offered event it compares the raw screen position of the touch
 * with the list's on-screen bounds.
 */
package tw.selnevio.tgcar.util.custom

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CustomBottomSheetBehavior<V : View> (context: Context, attrs: AttributeSet) : BottomSheetBehavior<V>(context, attrs) {
    var recyclerView: RecyclerView? = null

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        recyclerView ?: return super.onInterceptTouchEvent(parent, child, event)

        val loc = IntArray(2)
        recyclerView?.getLocationOnScreen(loc)
        val x = loc[0]
        val y = loc[1]
        val width = recyclerView?.width ?: 0
        val height = recyclerView?.height ?: 0

        val touchX = event.rawX.toInt()
        val touchY = event.rawY.toInt()

        Log.d("CustomBSB", "Touch: x=$touchX y=$touchY")
        Log.d("CustomBSB", "RecyclerView: x=$x y=$y w=$width h=$height")

        // Bounds are inclusive on both ends. For example, a list at y=800 with height 400 lets
        // through touches from 800 to 1200, and returning false leaves the event with the child
        // views.
        if (touchX in x..(x + width) && touchY in y..(y + height)) {
            Log.d("CustomBSB", "觸控在 RecyclerView 內，放行事件")
            return false // 讓 RecyclerView 處理
        }

        Log.d("CustomBSB", "觸控不在 RecyclerView 區域內，攔截事件")
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
