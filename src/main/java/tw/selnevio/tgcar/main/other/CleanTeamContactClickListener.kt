/*
 * Callback that receives an Int position when a clean-team contact is clicked.
 */
package tw.selnevio.tgcar.main.other

interface CleanTeamContactClickListener {
    fun onCleanTeamContactClick(position: Int)
}
