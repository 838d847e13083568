// Stand-in for the city's cleaning web service, for runs and tests: answers the 28 form POSTs of
// data/remote/ApiService.kt at <base><name> on 127.0.0.1, computed from stubs/seed.json and per-uid state held in
// memory, as JSON in the ASMX XML <string> envelope. Run alone: see README.md, "Stand-ins (stubs/)".
package tw.selnevio.tgcar.stubs

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot

class StubServer(seed: File = File("stubs/seed.json"), port: Int = 0) {
    private class Point(val seq: String, val area: String, val village: String, val caption: String, val addr: String,
        val x: String, val y: String, val task: String, val g: String, val gd: String, val r: String, val rd: String)
    private class Truck(val car: String, val area: String, val type: String, val color: String, val arrow: String,
        val x: String, val y: String, val addr: String, val stops: List<String>)
    private class News(val id: String, val subject: String, val content: String, val link: String, val sdate: String,
        val edate: String, val top: String, val unit: String, val kind: String, val marquee: Boolean,
        val areas: List<String>, val links: List<Map<String, String>>)
    private class Holiday(val name: String, val to: String, val msg: String, val file: String, val points: List<Map<String, String>>)
    private class Settings(val top: Map<String, String>, val reg: Map<String, String>, val categories: List<String>,
        val messages: List<String>, val cleanFile: String)
    private class Seed(val settings: Settings, val districts: List<Map<String, String>>, val points: List<Point>,
        val trucks: List<Truck>, val news: List<News>, val holidays: List<Holiday>)
    private class Fav(var time: String, var days: String)
    private class User(var token: String = "", val favs: MutableMap<String, Fav> = linkedMapOf(), val cars: MutableSet<String> = linkedSetOf(),
        var areas: String = "", var nopush: String = "0", val ideas: MutableList<Map<String, String>> = mutableListOf())
    private class Fail(msg: String) : Exception(msg)

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val db = gson.fromJson(seed.readText(), Seed::class.java)
    private val users = HashMap<String, User>()
    private val zone = ZoneId.of("Asia/Taipei")
    /** The stand-in's time (the stops' states, the trucks' places, the holiday); a run may set it to a fixed time. CHKTOKEN
     *  is checked against the real date. */
    var clock: Clock = Clock.system(zone)
    private val week = "一二三四五六日"

    // Reply keys per endpoint, besides MSG and STATUS: '[' a list, '#' a number, otherwise a string.
    private val shapes = mapOf(
        "carQueryMap" to "[DATA [RLINE CARAREA CX CY routeClear", "queryMapWeek" to "[DATA [RLINE CARAREA CX CY routeClear",
        "getFavorites" to "[DATA [RLINE", "getMapCarsByCar" to "[CARDATA", "getNews" to "[DATA [TGOV [EGOV",
        "getNewsArea" to "DATA NOPUSH", "getNOPUSH" to "NOPUSH", "setNOPUSH" to "MES", "setNewsArea" to "MES",
        "getOtherLink" to "LINK1 LINK2 LINK3", "routeClearNew" to "[DATA CHKTIME CHKPN #DELAYTIME",
        "setUidReg" to "[DATA " + (1..5).joinToString(" ") { "LINK$it VISIBLE$it TITLE$it" } + " IMPENABLE IMPURL CARMSG"
    ) + "cleanAreaFileChk2 festivalFileChk2 setFavorites setFavoritesByWeek setFavoritesCar".split(" ").associateWith { "DATA" } +
        ("getArrTime getCarByDept getContact getFavoriteWeek getFavoritesCarList getFestivalAreaData getFestivalMsg " +
            "getMarqueeNewsSou getNodeSch2 getUid sendIdeaToClean2").split(" ").associateWith { "[DATA" }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { ex -> try {
            val name = ex.requestURI.path.removePrefix("/")
            val json = if (ex.requestMethod == "POST" && name in shapes) gson.toJson(reply(name,
                ex.requestBody.readBytes().decodeToString().split('&').filter { '=' in it }
                    .associate { it.substringBefore('=').dec() to it.substringAfter('=').dec() })) else null
            val bytes = json?.let {
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">" +
                    it.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</string>"
            }?.toByteArray() ?: ByteArray(0)
            ex.responseHeaders["Content-Type"] = "text/xml; charset=utf-8"
            ex.sendResponseHeaders(if (json == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        } catch (e: Exception) { e.printStackTrace(); ex.sendResponseHeaders(500, -1); ex.close() } }
    }

    val base get() = "http://127.0.0.1:${server.address.port}/"
    fun start() = server.start()
    fun stop() = server.stop(0)

    /** Issues a new uid, as getUid does. */
    @Synchronized fun newUid() = "A%07d".format(users.size + 1).also { users[it] = User() }

    private fun String.dec() = URLDecoder.decode(this, "UTF-8")

    @Synchronized private fun reply(name: String, f: Map<String, String>): Map<String, Any> {
        val out = linkedMapOf<String, Any>()
        shapes.getValue(name).split(' ').forEach {
            when (it[0]) { '[' -> out[it.drop(1)] = emptyList<Any>(); '#' -> out[it.drop(1)] = 0; else -> out[it] = "" }
        }
        try {
            val today = LocalDate.now(zone)
            if ((-1L..1L).none { chk(today.plusDays(it)) == f["CHKTOKEN"] }) throw Fail("驗證碼錯誤，請重新開啟程式")
            val u = if (name == "getUid") User() else users[f["uid"]] ?: throw Fail("查無此使用者，請重新開啟程式")
            out["MSG"] = ""
            out.putAll(answer(name, f, u))
            out["STATUS"] = "1"
        } catch (e: Fail) {
            out["MSG"] = e.message!!
            out["STATUS"] = "0"
        }
        return out
    }

    private fun chk(d: LocalDate) = "%05d".format(d.format(DateTimeFormatter.ofPattern("MMdd")).toInt() * 2895 % 100000)
    private fun now() = LocalDateTime.now(clock)
    private fun hm() = now().toLocalTime().toString().take(5)
    private fun today() = now().dayOfWeek.value
    private fun mins(w: String) = Duration.between(LocalTime.parse(hm()), LocalTime.parse(w.take(5))).toMinutes()

    private fun pt(seq: String?) = db.points.firstOrNull { it.seq == seq } ?: throw Fail("查無此清運點")
    private fun truck(car: String?) = db.trucks.firstOrNull { it.car == car } ?: throw Fail("查無此車輛")
    private fun district(area: String?) = db.districts.indexOfFirst { it["AREA"] == area }.takeIf { it >= 0 } ?: throw Fail("查無此行政區")
    private fun truckOf(p: Point, t: String) = db.trucks.firstOrNull { it.type == t && p.seq in it.stops }
    private fun win(p: Point, t: String) = if (t == "r") p.r else p.g
    private fun days(p: Point, t: String) = if (t == "r") p.rd else p.gd
    private fun dayText(d: String) = d.map { week[it - '1'] }.joinToString("、")
    private fun period(w: String) = if (w < "12:00") 1 else if (w < "17:00") 2 else 3
    private fun adstr(p: Point) = p.addr + " " + listOf("上午", "下午", "晚上")[period(p.g) - 1]
    private fun holiday() = now().toLocalDate().let { d ->
        db.holidays.minBy { ChronoUnit.DAYS.between(d, LocalDate.parse("${d.year}-${it.to}").let { e -> if (e < d) e.plusYears(1) else e }) }
    }

    /** Estimated arrival on that day: the window's start, 已清運 once it has passed today, 無清運 on days off. */
    private fun arr(p: Point, t: String, day: Int) = win(p, t).let {
        if (it.isEmpty() || '0' + day !in days(p, t)) "無清運" else if (day == today() && it.takeLast(5) < hm()) "已清運" else it.take(5)
    }

    /** DTYPE and DMSG of a stop on today's route. */
    private fun state(w: String) = when {
        w.takeLast(5) < hm() -> "1" to "已清運"
        w.take(5) <= hm() -> "2" to "清運中"
        mins(w) <= 10 -> "3" to "約${mins(w)}分鐘抵達"
        else -> "0" to ""
    }

    /** A truck's stops today, in route order; per 1 morning, 2 afternoon, 3 evening, 0 all. */
    private fun route(t: Truck, per: Int = 0) = t.stops.map(::pt)
        .filter { '0' + today() in days(it, t.type) && (per == 0 || period(win(it, t.type)) == per) }

    /** The run under way now, if any. */
    private fun live(t: Truck) = route(t).groupBy { period(win(it, t.type)) }.values
        .firstOrNull { win(it.first(), t.type).take(5) <= hm() && hm() <= win(it.last(), t.type).takeLast(5) }

    /** x, y and address: the last stop reached on the run under way, else the truck's yard. */
    private fun pos(t: Truck) = live(t)?.last { win(it, t.type).take(5) <= hm() }?.let { listOf(it.x, it.y, it.addr) }
        ?: listOf(t.x, t.y, t.addr)

    private fun rec(p: Point, t: String = "g", day: Int = today()): MutableMap<String, Any> {
        val g = truckOf(p, "g")
        val r = truckOf(p, "r")
        return linkedMapOf("SEQ" to p.seq, "ADSTR" to adstr(p), "NEWSEQ" to p.seq + adstr(p), "AREA" to p.area,
            "VILLAGE" to p.village, "CAPTION" to p.caption, "X" to p.x, "Y" to p.y, "DATE" to win(p, t), "TASK" to p.task,
            "ARRTIME" to arr(p, t, day), "PNTMSG" to win(p, t).take(5), "CAR" to (g?.car ?: ""), "RECAR" to "",
            "RCY" to dayText(p.rd), "RCAR" to (r?.car ?: ""), "RTIME" to p.r.ifEmpty { "無清運" }, "GCY" to dayText(p.gd),
            "RERCAR" to "", "CARLOC" to (g?.let { pos(it)[2] } ?: ""), "RCARLOC" to (r?.let { pos(it)[2] } ?: ""))
    }

    private fun pick(m: Map<String, Any>, keys: String) = keys.split(" ").associateWith { m.getValue(it) }.toMutableMap()
    private fun line(t: Truck, ps: List<Point>) =
        if (ps.isEmpty()) emptyList() else listOf(mapOf("COLOR" to t.color, "LDATA" to ps.map { mapOf("X" to it.x, "Y" to it.y) }))
    private fun mid(ps: List<Point>, c: (Point) -> String) = if (ps.isEmpty()) "" else ps.mapNotNull { c(it).toDoubleOrNull() }.average().toString()
    private fun news(u: User) = u.areas.split(",").filter { it.isNotEmpty() }.let { mine ->
        db.news.filter { it.areas.isEmpty() || mine.isEmpty() || it.areas.any(mine::contains) }
    }

    private fun answer(name: String, f: Map<String, String>, u: User): Map<String, Any> = when (name) {
        "getUid" -> mapOf("DATA" to listOf(mapOf("UID" to newUid())))
        "setUidReg" -> {
            u.token = f["REG"].orEmpty()
            val h = holiday()
            db.settings.top + mapOf("DATA" to listOf(db.settings.reg + mapOf("FESTIVAL" to h.name,
                "FAREA" to h.points.map { pt(it["seq"]).area }.distinct().map { mapOf("DEPT" to it, "DNAME" to it) },
                "AREA" to db.districts.map { mapOf("DEPT" to it["AREA"], "DNAME" to it["AREA"]) },
                "MTYPE" to db.settings.categories.map { mapOf("CATE" to it) }, "MGE" to db.settings.messages.map { mapOf("MG" to it) })))
        }
        "getOtherLink" -> db.settings.top.filterKeys { it in listOf("LINK1", "LINK2", "LINK3") }
        "getMarqueeNewsSou" -> mapOf("DATA" to news(u).filter { it.marquee }
            .map { mapOf("N_ID" to it.id, "SUBJECT" to it.subject, "TYPE" to "news", "LINK" to it.link) })
        "getNews" -> {
            val k = f["Keyword"].orEmpty()
            val ns = news(u).filter { it.subject.contains(k) || it.content.contains(k) }
            mapOf("DATA" to ns.filter { it.kind == "" }.map {
                mapOf("N_ID" to it.id, "SUBJECT" to it.subject, "CONTENT" to it.content, "LINK" to it.link, "SDATE" to it.sdate,
                    "EDATE" to it.edate, "TOP" to it.top, "UNIT" to it.unit, "LINKDATA" to it.links)
            }) + listOf("TGOV", "EGOV").associateWith { kind ->
                ns.filter { it.kind == kind }.map { mapOf("N_ID" to it.id, "SUBJECT" to it.subject, "URL" to it.link, "SDATE" to it.sdate) }
            }
        }
        "getNewsArea" -> mapOf("DATA" to u.areas, "NOPUSH" to u.nopush)
        "setNewsArea" -> {
            u.areas = f["AREA"].orEmpty().split(",").filter { it.isNotEmpty() }.onEach(::district).joinToString(",")
            mapOf("MES" to "設定成功")
        }
        "getNOPUSH" -> mapOf("NOPUSH" to u.nopush)
        "setNOPUSH" -> {
            u.nopush = f["NOPUSH"]?.takeIf { it == "0" || it == "1" } ?: throw Fail("推播設定錯誤")
            mapOf("MES" to "設定成功")
        }
        "queryMapWeek" -> {
            val day = f["week"]?.toIntOrNull()?.takeIf { it in 1..7 }
            val task = f["task_type"].orEmpty()
            var t: Truck? = null
            var c: List<String>? = null
            val found = when (f["qtype"]) {
                "1" -> { district(f["area"]); db.points.filter { it.area == f["area"] && (it.addr + it.caption + it.village).contains(f["addr"].orEmpty()) } }
                "2" -> {
                    val range = f["range"]?.toDoubleOrNull() ?: throw Fail("範圍錯誤")
                    c = listOfNotNull(f["x"]?.toDoubleOrNull(), f["y"]?.toDoubleOrNull()).map { it.toString() }.takeIf { it.size == 2 }
                        ?: db.points.firstOrNull { it.area == f["area"] && f["addr"].orEmpty().isNotEmpty() && it.addr.contains(f["addr"]!!) }
                            ?.let { listOf(it.x, it.y) } ?: throw Fail("查無此地址")
                    val (x, y) = c.map { it.toDouble() }
                    db.points.filter { it.x.isNotEmpty() && it.y.isNotEmpty() }.associateWith { hypot((it.x.toDouble() - x) * cos(y * PI / 180), it.y.toDouble() - y) * 111_320 }
                        .filterValues { it <= range }.entries.sortedBy { it.value }.map { it.key }
                }
                "3" -> truck(f["car"]).also { t = it }.stops.map(::pt)
                else -> throw Fail("查詢類型錯誤")
            }
            val ty = t?.type ?: "g"
            val ps = found.filter { p ->
                val w = win(p, ty).take(5)
                w.isNotEmpty() && (day == null || '0' + day in (t?.let { days(p, ty) } ?: (p.gd + p.rd))) &&
                    w >= f["timeS"].orEmpty() && w <= f["timeE"].orEmpty().ifEmpty { "24:00" } && (task in listOf("", "全部") || p.task == task)
            }
            mapOf("DATA" to ps.map { rec(it, ty, day ?: today()) }, "RLINE" to (t?.let { line(it, ps) } ?: emptyList()),
                "CARAREA" to (t?.area ?: ps.firstOrNull()?.area ?: f["area"].orEmpty()),
                "CX" to (c?.get(0) ?: mid(ps) { it.x }), "CY" to (c?.get(1) ?: mid(ps) { it.y }))
        }
        "getMapCarsByCar" -> mapOf("CARDATA" to db.trucks.filter { f["car_lic"].isNullOrEmpty() && it.area == f["area"] || it.car == f["car_lic"] }.map { t ->
            val (x, y, a) = pos(t)
            val r = route(t)
            mapOf("CARID" to t.car, "ARROW" to t.arrow, "ADDR" to a, "TIME" to now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "X" to x, "Y" to y, "STATUS" to t.type) +
                listOf("MT", "AT", "NT").mapIndexed { i, k -> k to if (route(t, i + 1).isEmpty()) "0" else "1" } +
                mapOf("NLOC" to (r.firstOrNull { win(it, t.type).takeLast(5) >= hm() }?.addr ?: ""),
                    "STIME" to (r.lastOrNull { win(it, t.type).takeLast(5) < hm() }?.let { win(it, t.type).takeLast(5) + ":00" } ?: ""))
        })
        "getCarByDept" -> {
            district(f["dept"])
            mapOf("DATA" to db.trucks.filter { it.area == f["dept"] }
                .map { mapOf("CL" to it.car, "DL" to it.car + if (it.type == "g") " 垃圾車" else " 資源回收車") })
        }
        "carQueryMap" -> {
            val t = truck(f["car_licence"])
            val ps = route(t, f["time"]?.toIntOrNull()?.takeIf { it in 0..3 } ?: throw Fail("時段錯誤"))
            mapOf("DATA" to ps.map { rec(it, t.type) }, "RLINE" to line(t, ps), "CARAREA" to t.area, "CX" to mid(ps) { it.x }, "CY" to mid(ps) { it.y })
        }
        "routeClearNew" -> {
            val t = truck(f["CAR_LIC"])
            val items = route(t).mapIndexed { i, p ->
                val w = win(p, t.type)
                val (dt, dm) = state(w)
                mapOf("TITLE" to p.caption, "TIME" to w.take(5), "SEQ" to "${i + 1}", "X" to p.x, "Y" to p.y, "DMSG" to dm, "DTYPE" to dt,
                    "PN" to p.seq, "NEWSEQ" to p.seq + adstr(p), "DATE" to w, "ADSTR" to adstr(p), "FE" to if (p.seq in u.favs) "1" else "0")
            }
            mapOf("DATA" to items, "CHKTIME" to now().toLocalTime().withNano(0).toString(), "CHKPN" to (items.firstOrNull { it["DTYPE"] == "2" }?.get("PN") ?: ""))
        }
        "getArrTime" -> {
            val p = pt(f["seq"])
            val (g, r) = listOf("g", "r").map { t ->
                val a = arr(p, t, today())
                val w = win(p, t)
                val i = truckOf(p, t)?.let { route(it).indexOf(p) } ?: -1
                listOf(a, if (a == "無清運") "" else w.take(5), if (a == "無清運" || w.take(5) > hm()) "" else w.take(5),
                    if (a == "無清運") "" else state(w).second,
                    if (i < 0) "" else route(truckOf(p, t)!!).take(i).count { win(it, t).takeLast(5) >= hm() }.toString())
            }
            // a point no truck serves has no times: an empty DATA
            mapOf("DATA" to listOfNotNull(mapOf("TIME" to g[0], "FTIME" to g[1], "ATIME" to g[2], "RTIME" to r[0], "RATIME" to r[2],
                "DTIME" to g[3], "DRTIME" to r[3], "GNODE" to g[4], "RNODE" to r[4]).takeIf { truckOf(p, "g") ?: truckOf(p, "r") != null }))
        }
        "getNodeSch2" -> {
            val p = pt(f["seq"])
            mapOf("DATA" to listOf(mapOf("SEQ" to p.seq) + (1..7).flatMap { d ->
                listOf("g", "r").map { t -> "${t.uppercase()}$d" to if ('0' + d in days(p, t)) win(p, t) else "" }
            }))
        }
        "getFavorites" -> mapOf("DATA" to u.favs.map { (s, v) -> rec(pt(s)) + ("TIME" to v.time) })
        "setFavorites" -> {
            val p = pt(f["Seq"])
            when (f["CMD"]) {
                "CHG" -> u.favs.getOrPut(p.seq) { Fav(f["time"].orEmpty().ifEmpty { "3" }, (1..7).joinToString("") { if ('0' + it in p.gd + p.rd) "1" else "0" }) }
                "DEL" -> u.favs.remove(p.seq) ?: throw Fail("此地點不在常用地點")
                else -> throw Fail("指令錯誤")
            }
            mapOf("DATA" to "OK")
        }
        "getFavoriteWeek" -> {
            val p = pt(f["Seq"])
            val v = u.favs[p.seq] ?: throw Fail("此地點不在常用地點")
            mapOf("DATA" to listOf(pick(rec(p), "SEQ ADSTR NEWSEQ AREA X Y CAR VILLAGE DATE TASK") + mapOf("TIME" to v.time,
                "TITLE" to p.caption, "STIME" to p.g.take(5), "WEEKDATA" to (1..7).map {
                    mapOf("DAY" to week[it - 1].toString(), "VISIBLE" to if ('0' + it in p.gd + p.rd) "1" else "0", "VAL" to v.days[it - 1].toString())
                })))
        }
        "setFavoritesByWeek" -> {
            val v = u.favs[pt(f["Seq"]).seq] ?: throw Fail("此地點不在常用地點")
            if (f["CMD"] != "CHG") throw Fail("指令錯誤")
            val d = (1..7).map { f["d$it"] }
            if (f["time"]?.toIntOrNull() == null || d.any { it != "0" && it != "1" }) throw Fail("設定值錯誤")
            v.time = f["time"]!!
            v.days = d.joinToString("")
            mapOf("DATA" to "OK")
        }
        "setFavoritesCar" -> {
            val c = truck(f["car"]).car
            mapOf("DATA" to "OK", "MSG" to if (u.cars.add(c)) "已加入追蹤車輛" else "已取消追蹤車輛".also { u.cars.remove(c) })
        }
        "getFavoritesCarList" -> mapOf("DATA" to u.cars.map(::truck).map { t ->
            val first = t.stops.firstOrNull()?.let(::pt)
            mapOf("CAR_LIC" to t.car, "AREA" to t.area, "DAY" to dayText("1234567".filter { d -> t.stops.any { d in days(pt(it), t.type) } }),
                "CARSTATUS" to if (live(t) == null) "非執勤時間" else "執勤中", "X" to pos(t)[0], "Y" to pos(t)[1], "QCAR_LIC" to t.car,
                "CAR" to (first?.let { truckOf(it, "g")?.car } ?: ""), "RCAR" to (first?.let { truckOf(it, "r")?.car } ?: ""))
        })
        "getContact" -> mapOf("DATA" to db.districts)
        "sendIdeaToClean2" -> {
            district(f["Area"])
            if (f["cate"] !in db.settings.categories) throw Fail("請選擇問題類別")
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(f["email"].orEmpty())) throw Fail("電子郵件格式錯誤")
            listOf("name", "title", "content").firstOrNull { f[it].isNullOrBlank() }?.let { throw Fail("請填寫必填欄位") }
            u.ideas += f.filterKeys { it in listOf("cate", "Area", "email", "name", "tel", "title", "content") }
            mapOf("DATA" to listOf(mapOf("MES" to "已收到您的意見，將儘速處理")))
        }
        "cleanAreaFileChk2" -> mapOf("DATA" to db.settings.cleanFile.format(district(f["Area"]) + 1))
        "festivalFileChk2" -> mapOf("DATA" to holiday().file.format(district(f["Area"]) + 1))
        "getFestivalMsg" -> mapOf("DATA" to listOf(mapOf("MSG" to holiday().msg)))
        "getFestivalAreaData" -> {
            district(f["Area"])
            mapOf("DATA" to holiday().points.map { it to pt(it["seq"]) }.filter { it.second.area == f["Area"] }.map { (h, p) ->
                pick(rec(p), "SEQ AREA VILLAGE CAPTION X Y TASK CAR RECAR RCY ADSTR") +
                    mapOf("DATE" to h.getValue("date"), "ARRTIME" to h.getValue("date").take(5), "PNTMSG" to h.getValue("date").take(5))
            })
        }
        else -> throw Fail("不支援的功能")
    }

    companion object {
        /** Runs the stand-in alone on the port given as argument or as -Dstubs.port (else a free one); prints its base URL. */
        @JvmStatic fun main(args: Array<String>) {
            val s = StubServer(port = (args.firstOrNull() ?: System.getProperty("stubs.port"))?.toInt() ?: 0)
            s.start()
            println(s.base)
        }
    }
}
