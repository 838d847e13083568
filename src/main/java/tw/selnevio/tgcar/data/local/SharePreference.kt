package tw.selnevio.tgcar.data.local

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tw.selnevio.tgcar.App

/**
 * Every key below lives in one private preferences file named by USER_DATA, and clear() wipes that
 * whole file.
 */
object SharePreference {

    // Keys for data storage
    const val IS_FIRST_NAVIGATE_TO_GUIDE = "IS_FIRST_NAVIGATE_TO_GUIDE"
    /**
     * The stored key strings differ from the constant names, so data already on a device is found
     * only under "token" and "uid". Changing these strings leaves existing values unreachable.
     */
    const val FCM_TOKEN = "token"
    const val USER_ID = "uid"
    const val MUSIC_STATUS = "MUSIC_STATUS"
    const val CHECK_TOKEN = "CHECK_TOKEN"
    const val PREFERENCE_DATA = "PREFERENCE_DATA"
    const val TAICHUNG_DISTRICTS = "TAICHUNG_DISTRICTS"
    const val SHOW_IMPORTANT_MESSAGE = "SHOW_IMPORTANT_MESSAGE"
    private const val USER_DATA = "data"

    // Data for districts in Taichung
    val taichungDistricts = listOf(
        "中區", "東區", "西區", "南區", "北區", "西屯區", "南屯區", "北屯區", "豐原區", "大里區",
        "太平區", "東勢區", "大甲區", "清水區", "沙鹿區", "梧棲區", "后里區", "神岡區", "潭子區",
        "大雅區", "新社區", "石岡區", "外埔區", "大安區", "烏日區", "大肚區", "龍井區", "霧峰區",
        "和平區"
    ).map { DistrictItem(it, false) }

    /**
     * Same names in the same order as taichungDistricts, but as plain strings. The DistrictItem
     * list is built once, so changing isChecked on one of its items changes the item this object
     * holds.
     */
    val taichungDistrict =
        listOf(
            "中區",
            "東區",
            "西區",
            "南區",
            "北區",
            "西屯區",
            "南屯區",
            "北屯區",
            "豐原區",
            "大里區",
            "太平區",
            "東勢區",
            "大甲區",
            "清水區",
            "沙鹿區",
            "梧棲區",
            "后里區",
            "神岡區",
            "潭子區",
            "大雅區",
            "新社區",
            "石岡區",
            "外埔區",
            "大安區",
            "烏日區",
            "大肚區",
            "龍井區",
            "霧峰區",
            "和平區",
        )

    /**
     * Entries are shown in this order.
     */
    val feedbackType = listOf(
        "系統問題諮詢",
        "班表及清運業務"
    )

    /**
     * The last entry is the custom-range choice, after the three fixed distances.
     */
    val rangeType = listOf(
        "100公尺",
        "200公尺",
        "300公尺",
        "自訂範圍"
    )

    /**
     * Monday comes first and Sunday last.
     */
    val weekType = listOf(
        "星期一",
        "星期二",
        "星期三",
        "星期四",
        "星期五",
        "星期六",
        "星期日"
    )

    // Lazy initialization for SharedPreferences
    private val sharePreferences: SharedPreferences by lazy {
        // Created on first use, so App.application must already be set before any store or fetch
        // call.
        App.application.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE)
    }

    /**
     * A single Editor is reused for every write, and each apply() also writes whatever else is
     * pending on it.
     */
    private val editor: SharedPreferences.Editor by lazy {
        sharePreferences.edit()
    }

    /**
     * Stores a string value in SharedPreferences.
     * @param key The key under which the string is stored.
     * @param value The string value to store.
     */
    fun storeString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    /**
     * Stores a Boolean value in SharedPreferences.
     * @param key The key under which the Boolean is stored.
     * @param value The Boolean value to store.
     */
    fun storeBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    /**
     * Retrieves a string value from SharedPreferences.
     * @param key The key for the stored string.
     * @return The stored string, or an empty string if not found.
     */
    fun fetchString(key: String): String {
        // The elvis guards the platform type, so callers never see null. A missing key and a
        // stored empty string both come back as "".
        return sharePreferences.getString(key, "") ?: ""
    }

    /**
     * Retrieves a Boolean value from SharedPreferences.
     * @param key The key for the stored Boolean.
     * @return The stored Boolean, or false if not found.
     */
    fun fetchBoolean(key: String): Boolean {
        return sharePreferences.getBoolean(key, false)
    }

    /**
     * Stores an object in SharedPreferences by serializing it to JSON.
     * @param key The key under which the object is stored.
     * @param value The object to store, serialized as JSON.
     * @return The stored object, or Unit when the value is null.
     */
    fun <T> storeObject(key: String, value: T?): Any {
        // Returns the value itself, or Unit (the result of storeString) when the value is null.
        return if (value != null) {
            Log.e("storeObject", "Storing JSON: ${Gson().toJson(value)}")
            storeString(key, Gson().toJson(value))
            value
        } else {
            // A null is saved as "", which fetchObject and fetchList read back as null.
            storeString(key, "")
        }
    }

    /**
     * Retrieves an object from SharePreferences by deserializing its JSON.
     * @param key The key for the stored object.
     * @return The deserialized object, or null if nothing is stored or parsing fails.
     */
    inline fun <reified T> fetchObject(key: String): T? {
        val jsonString = fetchString(key)
        // An empty string means nothing was stored or a null was stored.
        if (jsonString.isEmpty()) return null

        return runCatching {
            // toJson on a String logs it quoted and escaped, not as the raw JSON.
            Log.e("fetchObject", "Fetched JSON: ${Gson().toJson(jsonString)}")
            // T::class.java carries no type arguments, so a generic T is parsed without its
            // element types.
            Gson().fromJson(fetchString(key), T::class.java)
        }.onFailure {
            Log.e("fetchObject", "Error parsing JSON", it)
        }.getOrNull()
    }

    inline fun <reified T> fetchList(key: String): List<T>? {
        val jsonString = fetchString(key)
        if (jsonString.isEmpty()) return null

        return runCatching {
            Log.e("fetchList", "Fetched JSON: ${Gson().toJson(jsonString)}")
            // Inside this inline reified function the anonymous TypeToken keeps the actual T, so
            // the elements are parsed as T.
            Gson().fromJson<List<T>>(jsonString, object : TypeToken<List<T>>() {}.type)
        }.onFailure {
            Log.e("fetchList", "Error parsing JSON", it)
        }.getOrNull()
    }


    /**
     * Removes a value from SharePreferences using the specified key.
     * @param key The key for the value to remove.
     */
    fun remove(key: String) {
        editor.remove(key).apply()
    }

    /**
     * Clears all values from SharePreferences.
     */
    fun clear() {
        // Opens its own editor instead of the shared one and removes every key in the file,
        // including ones not listed here.
        App.application.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE).edit().clear().apply()
    }

    // Data class representing a Taichung district with an initial 'select' state
    data class DistrictItem(
        val name: String,
        var isChecked: Boolean = false // This field allows for selection/deselection
    )
}
