@file:JvmName("GetFavoritesResponseKt")

package tw.selnevio.tgcar.data.remote.response

/**
 * Copies each matching field by name; time is dropped and interval is always 20 rather than taken
 * from the item.
 */
fun GetFavoritesItem.toQueryMapWeekItem(): QueryMapWeekItem {
    return QueryMapWeekItem(
        seq = seq,
        adstr = adstr,
        newseq = newseq,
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
        rcar = rcar,
        rtime = rtime,
        gcy = gcy,
        rerCar = rerCar,
        carLoc = carLoc,
        rcarLoc = rcarLoc,
        interval = 20
    )
}
