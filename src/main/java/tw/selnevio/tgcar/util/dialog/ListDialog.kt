/*
 * Wraps a plain Dialog with a transparent window background around an inflated list layout, and
 * fills its RecyclerView from a caller-supplied list through SimpleRecyclerview's default adapter.
 * Callers construct it, call initDialog once, and then may use refreshData, updateTitle and
 * showDialog. refreshData throws until initDialog has created the adapter. The OnBindItem callback
 * turns each item into its row text and receives the tapped item, after which the dialog dismisses
 * itself.
 */
package tw.selnevio.tgcar.util.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import tw.selnevio.tgcar.R
import tw.selnevio.tgcar.databinding.DialogListBinding
import tw.selnevio.tgcar.databinding.DialogListItemBinding
import tw.selnevio.tgcar.util.SimpleRecyclerview
import tw.selnevio.tgcar.util.SimpleRecyclerview.DefaultAdapter
import tw.selnevio.tgcar.util.SimpleRecyclerview.DefaultViewHolder
import tw.selnevio.tgcar.util.SimpleRecyclerview.ViewBindRule

class ListDialog<DataType>(context: Context) {

    private lateinit var dialogBinding: DialogListBinding

    /**
     * Lazy, but the init block touches it at once, so it is built during construction.
     */
    private val dialog: Dialog by lazy { Dialog(context) }

    private var adapter: DefaultAdapter<DataType>? = null

    init {
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding = DialogListBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)
    }

    fun initDialog(
        title: String,
        dataList: List<DataType>,
        onBindItem: OnBindItem<DataType>,
    ) {
        // The adapter field doubles as the initialized flag, so a second call throws instead of
        // replacing the adapter.
        if (adapter != null) throw Exception("ListDialog has init already.")

        dialogBinding.txtTitle.text = title

        dialogBinding.rv.apply {
            this@ListDialog.adapter = SimpleRecyclerview.getDefaultAdapter(
                dataList = dataList,
                recyclerView = this,
                viewBindRuleFactory = {
                    object : ViewBindRule<DataType> {
                        override fun createViewBinding(
                            parent: ViewGroup,
                            layoutInflater: LayoutInflater,
                        ): ViewBinding =
                            DialogListItemBinding.inflate(layoutInflater, parent, false)

                        override fun onBindViewHolder(
                            initPosition: Int,
                            holder: DefaultViewHolder,
                            adapter: DefaultAdapter<DataType>,
                        ) {
                            (holder.viewBinding as DialogListItemBinding).txtItem.apply {
                                text = onBindItem.onBind(adapter.currentList[initPosition])
                                setOnClickListener {
                                    // The item is looked up by holder.adapterPosition when the tap
                                    // happens, not by the bind-time position, so the callback gets
                                    // the row's current item even if the list changed after
                                    // binding.
                                    onBindItem.onSelect(adapter.currentList[holder.adapterPosition])
                                    this@ListDialog.dialog.dismiss()
                                }
                            }
                        }

                        /**
                         * Every row reports this same single view type.
                         */
                        override fun itemViewType(): Int = R.layout.dialog_list
                    }
                }
            )
        }
    }

    fun updateTitle(text: String) {
        dialogBinding.txtTitle.text = text
    }

    @Throws(Exception::class)
    fun refreshData(routeList: List<DataType>) {
        adapter?.refreshList(routeList) ?: throw Exception("ListDialog has not init yet.")
    }

    fun showDialog() {
        dialog.show()
    }

    fun setCancelable(cancelable: Boolean) {
        dialog.setCancelable(cancelable)
    }

    /**
     * onBind supplies the text shown for an item, and onSelect receives the tapped item before the
     * dialog dismisses.
     */
    interface OnBindItem<DataType> {
        fun onBind(data: DataType): String
        fun onSelect(data: DataType)
    }
}
