/*
 * Shows a dialog listing GarbageSchedule rows in the order given. show() inflates
 * CustomDialogBinding, passes the items and the dialog's RecyclerView to
 * SimpleRecyclerview.getDefaultAdapter with a rule that inflates and fills each row, then wraps
 * the binding root in an AlertDialog. The first row is styled as a header, and each later row
 * passes its own item to itemClickListener when tapped.
 */
package tw.selnevio.tgcar.util.custom

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.data.remote.response.GarbageSchedule
import tw.selnevio.tgcar.databinding.CustomDialogBinding
import tw.selnevio.tgcar.databinding.FragmentMapWeekScheduleItemBinding
import tw.selnevio.tgcar.util.ResultListener
import tw.selnevio.tgcar.util.SimpleRecyclerview

/**
*用於 garbage week schedule 專用的 custom dialog
*/
class CustomGarbageWeekScheduleDialog(
    private val context : Context,
    private val items : List<GarbageSchedule>,
    private val itemClickListener: ResultListener<GarbageSchedule>
) {
    /**
     * Both fields are set only inside show(), so reading them before the first call throws; each
     * call replaces them with a new binding and a new dialog.
     */
    private lateinit var binding : CustomDialogBinding
    private lateinit var dialog : AlertDialog

    fun show(){

        binding = CustomDialogBinding.inflate(LayoutInflater.from(context))

        binding.rvItems.apply {
            SimpleRecyclerview.getDefaultAdapter(items , this){
                object : SimpleRecyclerview.ViewBindRule<GarbageSchedule> {
                    /**
                     * Every row reports the same view type, so the single row layout below serves
                     * the whole list.
                     */
                    override fun itemViewType() = 1
                    override fun createViewBinding(
                        parent: ViewGroup,
                        layoutInflater: LayoutInflater
                    ): ViewBinding {
                        return FragmentMapWeekScheduleItemBinding.inflate(layoutInflater,parent,false)
                    }

                    override fun onBindViewHolder(
                        initPosition: Int,
                        holder: SimpleRecyclerview.DefaultViewHolder,
                        adapter: SimpleRecyclerview.DefaultAdapter<GarbageSchedule>
                    ) {
                        val viewBinding = holder.viewBinding as FragmentMapWeekScheduleItemBinding
                        // The row's data is read from the adapter's currentList at the bound
                        // position, not from items directly.
                        val itemData = adapter.currentList[initPosition]

                        viewBinding.tvWeek.text = itemData.weekDay
                        viewBinding.tvGarbage.text = itemData.garbageTime
                        viewBinding.tvRecycle.text = itemData.recycleTime

                        // 設置背景色
                        if (initPosition == 0) {
                            // Row 0 is drawn as a light gray header and is not clickable. Every
                            // other row keeps the layout's own background and hands its item on.
                            viewBinding.root.setBackgroundColor(Color.LTGRAY)
                            // Turning clickability off stops a click listener left on this view by
                            // an earlier binding from firing on the header.
                            viewBinding.root.isClickable = false
                        } else {
                            // Clearing the background removes the gray that a view last bound as
                            // the header would otherwise carry into a normal row.
                            viewBinding.root.background = null
                            viewBinding.root.setOnClickListener { itemClickListener(itemData) }
                        }

                    }

                }
            }

        }

        dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()
        dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.dialog_bg_white))
        dialog.show()
    }


}
