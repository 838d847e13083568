/*
 * Binds government news items into list rows that show the subject and start date. The toggle and
 * content areas are hidden, so only the title lines appear. A tap anywhere on the row passes the
 * item's url to showExitAppConfirmDialog on the row's context.
 */
package tw.selnevio.tgcar.main.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import tw.selnevio.tgcar.data.remote.response.NewsGovData
import tw.selnevio.tgcar.databinding.FragmentNewsItemBinding
import tw.selnevio.tgcar.util.SimpleRecyclerview
import tw.selnevio.tgcar.util.showExitAppConfirmDialog

class NewsGovViewBindRule() : SimpleRecyclerview.ViewBindRule<NewsGovData> {

    override fun itemViewType(): Int {
        return 0
    }

    override fun createViewBinding(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): ViewBinding {
        return FragmentNewsItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindViewHolder(
        initPosition: Int,
        holder: SimpleRecyclerview.DefaultViewHolder,
        adapter: SimpleRecyclerview.DefaultAdapter<NewsGovData>
    ) {

        val binding = holder.viewBinding as FragmentNewsItemBinding
        val dataItem = adapter.currentList[initPosition]

        binding.txtTitle01.text = dataItem.subject
        binding.txtTitle02.text = dataItem.startDate
        // Both are set to GONE on every bind, so a recycled view never keeps them visible from an
        // earlier use.
        binding.llImgToggle.visibility = View.GONE
        binding.llContent.visibility = View.GONE

        holder.itemView.setOnClickListener { view ->
            view.context.showExitAppConfirmDialog(dataItem.url)
        }
    }
}
