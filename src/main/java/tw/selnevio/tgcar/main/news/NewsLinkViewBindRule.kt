/*
 * Binds news link entries into rows with a label and a button whose text is the entry's subject.
 * Pressing the button, not the row, passes the entry's link to showExitAppConfirmDialog.
 */
package tw.selnevio.tgcar.main.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import tw.selnevio.tgcar.data.remote.response.NewsLinkData
import tw.selnevio.tgcar.databinding.FragmentNewsItemItemBinding
import tw.selnevio.tgcar.util.SimpleRecyclerview
import tw.selnevio.tgcar.util.showExitAppConfirmDialog

class NewsLinkViewBindRule() : SimpleRecyclerview.ViewBindRule<NewsLinkData> {

    override fun itemViewType(): Int {
        return 0
    }

    override fun createViewBinding(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): ViewBinding {
        return FragmentNewsItemItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun onBindViewHolder(
        initPosition: Int,
        holder: SimpleRecyclerview.DefaultViewHolder,
        adapter: SimpleRecyclerview.DefaultAdapter<NewsLinkData>
    ) {

        val binding = holder.viewBinding as FragmentNewsItemItemBinding
        val dataItem = adapter.currentList[initPosition]
        // fileType "A" gets the attached-file label, and any other value gets the link label, so
        // an unrecognised type still shows as a link.
        binding.linkTitle.text = if (dataItem.fileType == "A") "附加檔案：" else "連結："

        binding.btnLink.text=dataItem.subject

        binding.btnLink.setOnClickListener { view ->
            view.context.showExitAppConfirmDialog(dataItem.link)
        }
    }
}
