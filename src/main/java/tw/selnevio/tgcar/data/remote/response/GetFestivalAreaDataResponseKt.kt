/*
 * Turns two other item types into GetFestivalAreaDataItem by copying each field of the same name,
 * so callers can handle either as one kind of record. JvmName fixes the Java class name used for
 * these top-level functions.
 */
@file:JvmName("GetFestivalAreaDataResponseKt")

package tw.selnevio.tgcar.data.remote.response

/**
 * Copies every field across one for one, with no value changed or checked.
 */
fun CarQueryMapItem.toFestivalItem(): GetFestivalAreaDataItem {
    return GetFestivalAreaDataItem(
        seq = seq,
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
        adStr = adStr
    )
}

fun QueryMapWeekItem.toFestivalItem(): GetFestivalAreaDataItem {
    return GetFestivalAreaDataItem(
        seq = seq,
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
        adStr = adStr
    )
}
