package tw.selnevio.tgcar

import tw.selnevio.tgcar.stubs.StubServer

/** Starts the stand-in for the city's web service (stubs/) once per class loader and points tgcar.baseUrl at it. */
object StandIn {
    val server by lazy { StubServer().apply { start(); System.setProperty("tgcar.baseUrl", base) } }
    val base: String get() = server.base
}
