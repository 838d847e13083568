/*
 * Callback for a tap on a district setting row, given its position.
 */
package tw.selnevio.tgcar.main.news

interface DistrictNewsSettingClickListener {
    fun onDistrictNewsSettingClick(position: Int)
}
