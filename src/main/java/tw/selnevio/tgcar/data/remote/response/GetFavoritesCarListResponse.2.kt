package tw.selnevio.tgcar.data.remote.response

/**
 * Carries over only area, x, y, car and rCar; every other string is left empty.
 */
fun GetFavoritesCarListItem.toCarQueryMapItem(): CarQueryMapItem {
    return CarQueryMapItem(
        "",
        "",
        "",
        area,
        "",
        "",
        x,
        y,
        "",
        "",
        "",
        "",
        car,
        "",
        "",
        rCar,
        "",
        "",
        "",
        "",
        "",
        20
    )
}
