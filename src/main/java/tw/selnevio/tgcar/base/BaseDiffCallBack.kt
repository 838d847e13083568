/*
 * Lets DiffUtil match list rows by their item property, and treat a matched row as changed only
 * when the two objects differ by equals.
 */
package tw.selnevio.tgcar.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class BaseDiffCallBack<DataType : BaseEquatable> : DiffUtil.ItemCallback<DataType>() {
    override fun areItemsTheSame(oldItem: DataType, newItem: DataType): Boolean =
        oldItem.item == newItem.item

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: DataType, newItem: DataType): Boolean =
        oldItem == newItem
}
