/*
 * Callback pair that reports when something is shown and when it is dismissed.
 */
package tw.selnevio.tgcar.util.custom

interface StatusListener {
    fun onShow()

    fun onDismiss()
}
