@file:JvmName("GetFavoritesResponseKt")

package tw.selnevio.tgcar.data.remote.response

/**
 * Copies each matching field by name; time is dropped and remainingSeconds is always 20 rather than taken
 * from the item.
 */
fun GetFavoritesItem.toQueryMapWeekItem(): QueryMapWeekItem {
    return QueryMapWeekItem(
        seq = seq,
        adStr = adstr,
        newSeq = newseq,
        area = area,
        village = village,
        caption = caption,
        x = x,
        y = y,
        date = date,
        task = task,
        arrTime = arrTime,
        pntMsg = pntMsg,
        car = car,
        reCar = reCar,
        rcy = rcy,
        rCar = rcar,
        rTime = rtime,
        gcy = gcy,
        rerCar = rerCar,
        carLoc = carLoc,
        rCarLoc = rcarLoc,
        remainingSeconds = 20
    )
}
