package tw.selnevio.tgcar.data.remote.response

/**
 * Each character of data covers ten slots; for example, the third character covers slots 21–30.
 */
data class GetNewsAreaGroupData (
    /**
     * 第一碼為第1~10個、第2碼為第11~20個、依此類推;
     * 當首碼為1:代表所有車位均關閉
     * 當首碼為0:代表所有車位均開啟
     */
    val data: String,
    /**
     * 1代表所有車位都收不到
     * 0代表所有車位都能收到
     * 3代表收一半個車位
     */
    val noPush: String?
)
