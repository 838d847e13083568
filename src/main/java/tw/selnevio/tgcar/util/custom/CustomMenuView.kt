/*
 * A compound menu button that inflates an icon-and-text layout into this LinearLayoutCompat, then
 * styles it once from XML attributes while it is being constructed. After that, the public setters
 * and the exposed btnIcon and btnText views can change the same children at runtime, and any later
 * call replaces what the attributes set.
 */
package tw.selnevio.tgcar.util.custom

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.databinding.CustomMenuViewBinding

class CustomMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached before init runs, so the children already exist and hold their layout
     * params when the attributes fall back to them.
     */
    private val binding = CustomMenuViewBinding.inflate(LayoutInflater.from(context), this, true)

    val btnIcon: AppCompatImageView
        get() = binding.btnIcon

    val btnText: TextView
        get() = binding.btnText

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomMenuView,
            defStyleAttr,
            0,
        ).apply {
            // getDrawable and getString return null when the attribute is absent, and the null
            // checks below then keep whatever the layout already shows.
            val btnIcon = getDrawable(R.styleable.CustomMenuView_btnIcon)
            val btnText = getString(R.styleable.CustomMenuView_btnText)
            val btnBackgroundColor = getColor(R.styleable.CustomMenuView_btnBackgroundColor, Color.TRANSPARENT)
            val btnBackgroundDrawable = getDrawable(R.styleable.CustomMenuView_btnBackgroundDrawable)
            // Unlike the icon and text, the text color is always applied, so leaving the attribute
            // out forces white over the layout's own color.
            val btnTextColor = getColor(R.styleable.CustomMenuView_btnTextColor, Color.WHITE)
            @Suppress("DEPRECATION")
            val btnTextSize = getDimension(
                R.styleable.CustomMenuView_btnTextSize,
                binding.btnText.textSize
            )
            // getLayoutDimension also accepts match_parent and wrap_content; when the attribute is
            // absent it falls back to the icon's current width, so the size stays unchanged.
            val btnIconWidth = getLayoutDimension(
                R.styleable.CustomMenuView_btnIconWidth,
                binding.btnIcon.layoutParams.width
            )
            val btnIconHeight = getLayoutDimension(
                R.styleable.CustomMenuView_btnIconHeight,
                binding.btnIcon.layoutParams.height
            )

            btnIcon?.let {
                binding.btnIcon.setImageDrawable(it)
            }

            btnText?.let {
                binding.btnText.text = it
            }

            binding.btnText.setTextColor(btnTextColor)
            // The dimension is already in px, font scale included, so it is set as px.
            binding.btnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize)

            // The params are assigned back to the view, not only mutated, so the view requests a
            // new layout with the new size.
            binding.btnIcon.layoutParams = binding.btnIcon.layoutParams.apply {
                width = btnIconWidth
                height = btnIconHeight
            }

            // The drawable wins over the color; with neither attribute set, the background becomes
            // transparent.
            if (btnBackgroundDrawable != null) {
                binding.root.background = btnBackgroundDrawable
            } else {
                binding.root.setBackgroundColor(btnBackgroundColor)
            }

            // The TypedArray must be recycled only after every value has been read from it.
            recycle()
        }
    }

    /**
     * These setters bypass the attributes and take effect at once, replacing the values applied in
     * init.
     */
    fun setBtnIcon(drawableRes: Int) {
        binding.btnIcon.setImageResource(drawableRes)
    }

    fun setBtnText(text: String) {
        binding.btnText.text = text
    }

    fun setBtnBackgroundColor(color: Int) {
        binding.root.setBackgroundColor(color)
    }

    fun setBtnBackgroundDrawable(drawable: Drawable) {
        binding.root.background = drawable
    }
    fun setBtnBackgroundDrawable(drawableRes: Int) {
        binding.root.setBackgroundResource(drawableRes)
    }
}
