/*
 * Selector for marker categories, with one entry per MarkerData variant plus All.
 */
package tw.selnevio.tgcar.util.custom

enum class MarkerTypeToClear {
    Car,
    CarRoutePoint,
    Point,
    FestivalAreaPoint,
    All
}
