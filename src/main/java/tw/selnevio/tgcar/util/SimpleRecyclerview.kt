/*
 * Builds a RecyclerView adapter whose item layouts and binding come from per-item rules. A factory
 * maps each data item to a ViewBindRule, and getItemViewType stores the first rule seen for each
 * view type. onCreateViewHolder inflates through that stored rule and tags the root view with its
 * binding, and onBindViewHolder hands the position, holder and adapter back to the same rule. The
 * helpers build the adapter and can attach it to a RecyclerView.
 */
package tw.selnevio.tgcar.util

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import tw.selnevio.tgcar.R

object SimpleRecyclerview {

    interface ViewBindRule<DataType> {
        fun createViewBinding(parent: ViewGroup, layoutInflater: LayoutInflater): ViewBinding

        fun onBindViewHolder(
            initPosition: Int,
            holder: DefaultViewHolder,
            adapter: DefaultAdapter<DataType>
        )

        /**
         * Rules that keep this default all share type 1, so only the first one cached for that
         * type ever creates or binds views.
         */
        fun itemViewType(): Int {
            return 1
        }
    }

    class DefaultAdapter<DataType>(
        var currentList: List<DataType>,
        private val viewBindRuleFactory: (data: DataType) -> ViewBindRule<DataType>,
    ) : RecyclerView.Adapter<DefaultViewHolder>() {

        // Rules keyed by item view type, filled in getItemViewType
        var viewBindRuleCacheMap = SparseArray<ViewBindRule<DataType>>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder {
            // Relies on getItemViewType having cached a rule for this type first; if none is
            // cached, the !! throws.
            val viewBindRule = viewBindRuleCacheMap.get(viewType)

            val viewBinding = viewBindRule!!.createViewBinding(parent, LayoutInflater.from(parent.context))
            // Stored on the root so DefaultViewHolder.viewBinding can return it for every later
            // bind.
            viewBinding.root.setTag(R.id.view_binding_key, viewBinding)
            return DefaultViewHolder(viewBinding.root)
        }

        override fun onBindViewHolder(holder: DefaultViewHolder, position: Int) {
            val data = currentList[position]
            // The factory is called here only to learn the type; binding goes through the cached
            // rule, so a rule should read its item from currentList at the given position.
            val viewBindRule = viewBindRuleCacheMap.get(viewBindRuleFactory(data).itemViewType())
            if (viewBindRule == null) {
                throw Exception("viewBindRule not found.")
            }
            viewBindRule.onBindViewHolder(position, holder, this)
        }

        override fun getItemViewType(position: Int): Int {
            val viewBindRule = viewBindRuleFactory(currentList[position])
            val itemViewType = viewBindRule.itemViewType()
            // Keeps the first rule per type; later rules reporting the same type are not stored.
            if (viewBindRuleCacheMap.get(itemViewType) == null) {
                viewBindRuleCacheMap.put(itemViewType, viewBindRule)
            }
            return itemViewType
        }

        override fun getItemCount(): Int {
            return currentList.size
        }

        /**
         * Cached rules are not cleared, so types seen before keep their first rule.
         */
        fun refreshList(dataList: List<DataType>) {
            currentList = dataList
            notifyDataSetChanged()
        }
    }

    class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Callers cast it to their binding type; asking for the wrong binding type fails there.
         */
        val viewBinding: ViewBinding get() = itemView.getTag(R.id.view_binding_key) as ViewBinding
    }

    fun <DataType> getDefaultAdapter(
        dataList: List<DataType>,
        recyclerView: RecyclerView,
        layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(recyclerView.context),
        viewBindRuleFactory: (data: DataType) -> ViewBindRule<DataType>,
    ): DefaultAdapter<DataType> {
        val adapter = createDefaultAdapter(
            dataList = dataList, viewBindRuleFactory = viewBindRuleFactory
        )
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        return adapter
    }

    fun <DataType> createDefaultAdapter(
        dataList: List<DataType>,
        viewBindRuleFactory: (data: DataType) -> ViewBindRule<DataType>,
    ): DefaultAdapter<DataType> {
        return DefaultAdapter(
            currentList = dataList, viewBindRuleFactory = viewBindRuleFactory
        )
    }


}
