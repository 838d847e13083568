/*
 * Holds string constants shared across the app: the local database file name, dialog button
 * labels, user-facing messages in Chinese, and short keys that name stored or transmitted values.
 */
package tw.selnevio.tgcar.util

const val DATABASE_NAME = "PelicanDriver.db"

const val DIALOG_TITLE = "提示"
const val DIALOG_CONFIRM = "確定"
const val DIALOG_CANCEL = "取消"
const val DIALOG_RETRY = "重試"

const val SERVER_ERROR = "伺服器拼命奔跑中...\n請稍後再試，謝謝！"

const val NOPUSH = "NOPUSH"

const val AGAIN_LOGIN = "請重新登入！"

const val NETWORK_ERROR = "無法連線，請確認網路狀態"

const val PERMISSION_ERROR = "執行勤務需要您的位置權限！\n請您前往設定頁面進行設定！"

const val UNKNOWN_ERROR = "未知錯誤！，請重新嘗試。"

const val DATA_EMPTY = "資料為空！"

const val UN_KNOW_ERROR = "資料轉換錯誤，請稍後再試"

const val PUSHTOKEN = "REG"

const val CMD = "CMD"
const val CHKTOKEN="CHKTOKEN"

const val UID = "uid"

const val WEEK = "week"
const val TIME = "time"
const val TIME_START = "timeS"
const val TIME_END = "timeE"


// 暫存key
const val DAY1 = "d1"
const val DAY2 = "d2"
const val DAY3 = "d3"
const val DAY4 = "d4"
const val DAY5 = "d5"
const val DAY6 = "d6"
const val DAY7 = "d7"

const val X = "x"
const val Y = "y"

const val SEQ = "Seq"
const val SOU = "Sou"

const val ADSTR = "ADSTR"

const val AREA = "AREA"

/**
 * These keys differ in spelling and case, and SEQ and SEQ2 differ only by case. Each is a distinct
 * string, so a value written under one can only be read back under that same one.
 */
const val CAR_LICENCE = "car"
const val CAR_LICENCE3 = "car_licence"
const val CAR_LICENCE4 = "CAR_LIC"
const val AREA2 = "Area"
const val SEQ2 = "seq"

const val QTYPE = "qtype"
const val DEPT = "dept"
const val RANGE = "range"
const val KEYWORD = "Keyword"

const val ADDRESS = "addr"
const val AREA3 = "area"

const val CAR_LICENCE2 = "car_lic"
const val TASK_TYPE = "task_type"
