/*
 * Callbacks for the four buttons of the car panel; each receives the car whose panel was tapped.
 */
package tw.selnevio.tgcar.util.custom

import tw.selnevio.tgcar.data.remote.response.GetMapCarsByCarItem

interface BottomSheetListener {
    fun onTrackButtonClick(carData: GetMapCarsByCarItem)
    fun onMorningButtonClick(carData: GetMapCarsByCarItem)
    fun onAfternoonButtonClick(carData: GetMapCarsByCarItem)
    fun onEveningButtonClick(carData: GetMapCarsByCarItem)
}
