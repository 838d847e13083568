package tw.selnevio.tgcar

import tw.selnevio.tgcar.stubs.StubServer
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId

/**
 * Starts the stand-in for the city's web service (stubs/) once per class loader and points tgcar.baseUrl at it. Its
 * clock stands at a Thursday evening (DAY at 18:35 in Taichung), so that the stops' states, the trucks' places and the
 * holiday don't depend on when the tests run.
 */
object StandIn {
    val ZONE: ZoneId = ZoneId.of("Asia/Taipei")
    val DAY: LocalDate = LocalDate.of(2026, 12, 17)
    fun at(h: Int, m: Int): Clock = Clock.fixed(DAY.atTime(h, m).atZone(ZONE).toInstant(), ZONE)

    val server by lazy { StubServer().apply { clock = at(18, 35); start(); System.setProperty("tgcar.baseUrl", base) } }
    val base: String get() = server.base
}
