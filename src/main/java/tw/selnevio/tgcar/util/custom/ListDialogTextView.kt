package tw.selnevio.tgcar.util.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import tw.selnevio.tgcar.util.dialog.ListDialog

class ListDialogTextView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * 初始化 ListDialogTextView<br>
     * 設定 dataList 後點擊跳出 dialog 選擇後,透過 onBindItem 取得 text(訊息)、data(資料類型)、type(外部定義類型) 可依需求進行相對應設定
     *
     * @param type onSelect 回傳  type 可透過此參數 類型判斷
     * @param title 顯示方塊上方標題,預設 "請選擇"
     * @param dataList 要顯示的資料列表
     * @param onBindItem 透過 onBind data資料 回覆 字串顯示訊息  onSelect 透過 type 取得資料 後 選擇動作
     * */
    fun <DataType> bindListDialog(
        type: Int,
        dataList: List<DataType>,
        onBindItem: OnBindDialog<DataType>,
        title:String = "請選擇"
    ) {
        val listDialog = ListDialog<DataType>(context)
        listDialog.initDialog(
            title,
            dataList,
            object : ListDialog.OnBindItem<DataType> {
                override fun onBind(data: DataType): String {
                    return onBindItem.onBind(data)
                }

                override fun onSelect(data: DataType) {
                    // The view shows the same label as the list row before the caller's onSelect
                    // runs.
                    text = onBind(data)
                    onBindItem.onSelect(data, type)
                }
            }
        )
        // Each call builds a new dialog and replaces the click listener, so only the latest list
        // and callbacks take effect.
        setOnClickListener { listDialog.showDialog() }
    }

    interface OnBindDialog<DataType> {
        fun onBind(data: DataType): String
        fun onSelect(data: DataType,type:Int)
    }
}
