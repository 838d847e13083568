/*
 * A text view that switches between a checked and an unchecked look on click by swapping the
 * background and text color read from XML attributes. The init block reads those attributes, then
 * applies toggleEnabled and the initial state through setCheck. The overridden click listener runs
 * the caller's listener first and toggles afterwards. setCheck is the only method that changes the
 * state, repaints and notifies checkListener, and it does nothing when the state is unchanged.
 */
package tw.selnevio.tgcar.util.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import tw.selnevio.tgcar.R

class ToggleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /*
                app:textViewToggleEnabled="false" -> xml自訂屬性，設定開關狀態功能是否開啟
                app:unCheckBackground="@drawable/shape" -> xml自訂屬性，設定關閉狀態之顯示之背景
                app:isCheckBackground="@drawable/shape2" -> xml自訂屬性，設定開啟狀態之顯示之背景
                app:unCheckTextColor="@drawable/shape2" -> xml自訂屬性，設定關閉狀態之字體顏色
                app:isCheckTextColor="@drawable/shape2" -> xml自訂屬性，設定開啟狀態之字體顏色
                app:textIsCheck="false" -> xml自訂屬性，選擇目前為開啟或關閉狀態
                setOnCheckChangeListener -> 按下更換開關狀態時，目前開關狀態之回傳事件
                isChecked() -> 當前開關狀態
                setCheck() -> 設定為開啟或關閉狀態
                 */
    private var unSelectColor: Int? = null
    private var selectColor: Int? = null
    private var unSelectDrawable: Drawable? = null
    private var selectDrawable: Drawable? = null
    private var isCheck: Boolean = false
    private var checkListener: ((isCheck: Boolean) -> Unit)? = null
    private var toggleEnabled = true

    init {
        // Installs an empty listener so the wrapping override still toggles on click when no
        // caller ever sets a listener.
        setOnClickListener { }

        // 取得自訂屬性
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ToggleTextView)
        // 設定背景
        attributes.getResourceId(R.styleable.ToggleTextView_unCheckBackground, 0).let { id ->
            if (id != 0) {
                val drawable = ContextCompat.getDrawable(context, id)
                drawable?.let {
                    background = it
                    isCheck = false
                }
                // Stored even when getDrawable returns null. Unchecking then leaves the current
                // background in place.
                unSelectDrawable = drawable
            }
        }
        attributes.getResourceId(R.styleable.ToggleTextView_isCheckBackground, 0).let { id ->
            if (id != 0) {
                selectDrawable =ContextCompat.getDrawable(context, id)
            }
        }

        /** 設定文字顏色 */
        attributes.getColor(R.styleable.ToggleTextView_unCheckTextColor, 0).let { color ->
            if (color != 0) {
                unSelectColor = color
                setTextColor(color)
            }
        }

        attributes.getColor(R.styleable.ToggleTextView_isCheckTextColor, 0).let { color ->
            if (color != 0) {
                selectColor = color
            }
        }

        // isCheck starts false, so an initial setCheck(false) is a no-op and setCheck(true)
        // applies the checked visuals. No listener exists yet, so nothing is notified during
        // construction.
        toggleEnabled(attributes.getBoolean(R.styleable.ToggleTextView_textViewToggleEnabled, true))
        // 設定預設開啟或關閉狀態
        setCheck(attributes.getBoolean(R.styleable.ToggleTextView_textIsCheck, false))

        // Returns the TypedArray to the system; it must not be read after this call.
        attributes.recycle()
    }

    /**
     * 設定 toggle 功能是否開啟
     *
     * @param enabled true開啟 false關閉
     * */
    fun toggleEnabled(enabled: Boolean) {
        toggleEnabled = enabled
    }



    override fun setOnClickListener(l: OnClickListener?) {
        // The toggle runs after l, so l reads the old value through isChecked(). toggleEnabled is
        // checked at click time, so it can be changed later.
        super.setOnClickListener {
            l?.onClick(it)
            if (toggleEnabled) {
                toggleState()
            }
        }
    }

    /**
     * 設定 check 目前狀態(isChecked) 改變後動作
     * */
    fun setOnCheckChangeListener(listener: ((isCheck: Boolean) -> Unit)) {
        this.checkListener = listener
    }

    /** 切換目前開關狀態 */
    fun toggleState() {
        setCheck(!isCheck)
    }

    /** 設定 目前開關狀態 */
    fun setCheck(isCheck: Boolean) {
        // Calling this again with the same value neither repaints nor fires checkListener.
        if (this.isCheck != isCheck) {
            this.isCheck = isCheck
            if (isCheck) {
                // A missing checked drawable or color leaves the current background or text color
                // as it is.
                selectDrawable?.let { background = it }
                selectColor?.let { setTextColor(it) }
            } else {
                unSelectDrawable?.let { background = it }
                unSelectColor?.let { setTextColor(it) }
            }
            checkListener?.invoke(isCheck)
        }
    }

    /** 目前開關狀態 */
    fun isChecked() = isCheck
}
