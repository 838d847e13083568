/*
 * A dialog that picks a search range and a type for the point given by x and y, then sends them
 * back through the Fragment Result API under REQUEST_KEY and closes itself. The caller creates it
 * with newInstance, listens on REQUEST_KEY, and reads KEY_RANGE, KEY_TYPE, KEY_X and KEY_Y, all as
 * strings. The three type views keep nowType in step with which one is highlighted, and every way
 * of sending, through a preset button or a checked typed value, goes through sendResult.
 */
package tw.selnevio.tgcar.util.custom

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.databinding.FragmentMapPressDialogCustomRangeBinding

class CustomRangeDialogFragment : DialogFragment() {
    private var _binding: FragmentMapPressDialogCustomRangeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * The default matches tvAll, which onViewCreated highlights first, so the type sent without a
     * tap agrees with the screen.
     */
    private var nowType = "全部"

    companion object {
        const val REQUEST_KEY = "customRangeResult"
        const val KEY_RANGE   = "range"
        const val KEY_TYPE    = "type"
        const val KEY_X        = "x"
        const val KEY_Y        = "y"
        fun newInstance(x: String, y: String): CustomRangeDialogFragment {
            return CustomRangeDialogFragment().apply {
                // The literal keys equal KEY_X and KEY_Y, and sendResult reads x and y back
                // through them.
                arguments = bundleOf("x" to x, "y" to y)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        _binding = FragmentMapPressDialogCustomRangeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTypeSelection(binding.tvAll)
        binding.tvAll.setOnClickListener {
            nowType = "全部"
            updateTypeSelection(binding.tvAll)
        }
        binding.tvStreet.setOnClickListener {
            nowType = "沿街"
            updateTypeSelection(binding.tvStreet)
        }
        binding.tvFixed.setOnClickListener {
            nowType = "定點"
            updateTypeSelection(binding.tvFixed)
        }

        // The preset buttons send at once and skip the checks that typed input goes through.
        binding.btn100.setOnClickListener {
            sendResult("100")
        }
        binding.btn200.setOnClickListener {
            sendResult("200")
        }
        binding.btn300.setOnClickListener {
            sendResult("300")
        }

        binding.btnSearch.setOnClickListener {
            // 1. 只要: 數字字串
            val rawInput = binding.edtRange.text.toString().trim()
            // Keeps only the digits, so " 1a5 0" becomes "150" and "-120" becomes "120".
            val cleanInput = rawInput.filter { it.isDigit() }

            if (cleanInput.isEmpty()) {
                Toast.makeText(requireContext(), "請輸入範圍", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // 2. 轉成整數判斷
            val num = cleanInput.toIntOrNull()
            if (num == null || num !in 50..999) {
                Toast.makeText(requireContext(), "請輸入範圍 50~999 之間的數字", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Rebuilt from the number, so an input of "0150" is sent as "150".
            sendResult(num.toString())
        }
    }

    private fun sendResult(range: String) {
        // 從 arguments 取回 x,y
        val x = arguments?.getString("x").orEmpty()
        val y = arguments?.getString("y").orEmpty()

        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                KEY_RANGE to range,
                KEY_TYPE  to     nowType,
                KEY_X     to     x,
                KEY_Y     to     y
            )
        )
        // The result is set before dismiss, so the listener gets the range together with the type
        // selected at the moment of sending.
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            // 固定寬 dp_350×高 wrap_content
            val width = context?.resources?.getDimensionPixelSize(R.dimen.dp_350) ?: ViewGroup.LayoutParams.WRAP_CONTENT
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The transparent window lets the layout's own background and shape show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views, since the fragment can outlive them.
        _binding = null
    }

    /**
     * 根據選中的 TextView(tvAll/tvStreet/tvFixed)來
     * - 選中：背景 #888888 + 文字白
     * - 非選中：背景 #FFFFFF + 文字黑
     */
    private fun updateTypeSelection(selected: TextView) {
        val normalBg  = "#FFFFFF".toColorInt()
        val activeBg  = "#888888".toColorInt()
        val normalFg  = Color.BLACK
        val activeFg  = Color.WHITE

        // Each call repaints all three views, so the previous choice is cleared without being
        // tracked, and only the selected view stays highlighted.
        listOf(binding.tvAll, binding.tvStreet, binding.tvFixed).forEach { tv ->
            if (tv == selected) {
                tv.setBackgroundColor(activeBg)
                tv.setTextColor(activeFg)
            } else {
                tv.setBackgroundColor(normalBg)
                tv.setTextColor(normalFg)
            }
       }
    }
}
