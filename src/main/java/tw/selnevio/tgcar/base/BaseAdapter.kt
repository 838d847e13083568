package tw.selnevio.tgcar.base

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<DataType : BaseEquatable, VB : ViewBinding> :
    ListAdapter<DataType, BaseAdapter<DataType, VB>.BaseViewHolder>(BaseDiffCallBack()) {
    inner class BaseViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is read at click time, so setting it after the holder is created still
            // takes effect. The item is looked up by its adapter position at that moment, not
            // captured when the holder was bound; a row being removed has none and is skipped.
            itemView.setOnClickListener {
                listener?.also { listener ->
                    listener(binding, currentList.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener)
                }
            }
            itemView.setOnLongClickListener {
                longClickListener?.also { longClickListener ->
                    longClickListener(binding, currentList.getOrNull(bindingAdapterPosition) ?: return@setOnLongClickListener true)
                }
                // Always consumes the long press, even when no listener is set.
                true
            }
        }
    }

    private var listener: ((VB, DataType) -> Unit)? = null
    private var longClickListener: ((VB, DataType) -> Unit)? = null

    abstract fun getViewBinding(parent: ViewGroup, viewType: Int): VB

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(getViewBinding(parent, viewType))
    }

    abstract fun bindData(holderBase: BaseViewHolder, position: Int, data: DataType)

    override fun onBindViewHolder(holderBase: BaseViewHolder, position: Int) {
        val data = getItem(position)
        bindData(holderBase, position, data)
    }

    fun setItemClickListener(listener: (VB, DataType) -> Unit) {
        this.listener = listener
    }

    fun setItemLongClickListener(listener: (VB, DataType) -> Unit) {
        longClickListener = listener
    }
}
