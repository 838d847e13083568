/*
 * Binds each news entry into an expandable list row and nests a second list of that entry's link
 * items inside it. On every bind the row reads its entry from the adapter's current list at the
 * given position. A row click flips the entry's expanded flag and asks the adapter to redraw that
 * position, which runs this binding again with the new state.
 */
package tw.selnevio.tgcar.main.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import tw.selnevio.tgcar.data.remote.response.NewsData
import tw.selnevio.tgcar.data.remote.response.NewsLinkData
import tw.selnevio.tgcar.databinding.FragmentNewsItemBinding
import tw.selnevio.tgcar.util.SimpleRecyclerview

class NewsViewBindRule(private val listener: NewsClickListener): SimpleRecyclerview.ViewBindRule<NewsData> {
    /**
     * Both fields are overwritten on every bind, so they only refer to the most recently bound
     * row's nested list.
     */
    private var newsLinkAdapter: SimpleRecyclerview.DefaultAdapter<NewsLinkData>? = null
    private lateinit var recyclerView: RecyclerView

    override fun createViewBinding(parent: ViewGroup, layoutInflater: LayoutInflater): ViewBinding {
        return FragmentNewsItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun itemViewType(): Int {
        return 0
    }

    override fun onBindViewHolder(initPosition: Int, holder: SimpleRecyclerview.DefaultViewHolder, adapter: SimpleRecyclerview.DefaultAdapter<NewsData>) {
        val itemBinding = holder.viewBinding as FragmentNewsItemBinding
        val item = adapter.currentList[initPosition]
        recyclerView = itemBinding.rvNewsItem
        newsLinkAdapter = SimpleRecyclerview.getDefaultAdapter(item.linkData ?: emptyList(), recyclerView){
            NewsLinkViewBindRule()
        }
        // Only the exact string "1" shows the top marker; null or any other value hides it.
        itemBinding.imgTop.visibility = if (item.top == "1") View.VISIBLE else View.GONE
        itemBinding.txtTitle01.text = item.subject
        itemBinding.txtTitle02.text = item.startDate
        itemBinding.txtContent.text = item.content
        itemBinding.imgToggle.rotation = if (item.isExpanded) 0f else 180f
        itemBinding.llContent.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
        // Tapping the item toggles its expanded state
        holder.itemView.setOnClickListener {
            // The flag lives on the data object itself, so the new state survives the rebind that
            // the next line triggers.
            item.isExpanded = !item.isExpanded
            adapter.notifyItemChanged(initPosition)
        }
    }
}
