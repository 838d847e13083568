/*
 * Keeps app-wide values in one place: static strings naming web-service methods beside the base
 * address IP, area-name arrays, screen metrics and flags, and the lists the screens fill in.
 * Static fields such as CHKTOKEN, mp, density and the activity status are shared by every Config
 * object. Instance fields live on the single object returned by getInstance. Most fields are plain
 * set/get pairs with no checks. Setters swap whole references and getters return the live list,
 * map or array, so a caller that edits a returned collection changes the shared copy.
 */
package tw.selnevio.tgcar.data;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tw.selnevio.tgcar.data.queryMap.QueryMap_DATA;
import tw.selnevio.tgcar.data.queryMap.QueryMap_Main;

/**
 * 應用程式的公用資料
 */
public class Config extends Application {
    /**
     * Stays null until the first getInstance call and is set only there.
     */
    private static Config _instance;

    /**
     * Starts empty; it is public and static, so code can write it directly as well as through
     * setCHKTOKEN.
     */
    public static String CHKTOKEN = "";
    //主網址
    public static String IP = "https://cleaner-service.example/TGService/CleanerWebService.asmx/";
    //沿線時間點查詢 第一個點的URL
    public static String getArrTime = "getArrTime";
    //路線清單
    public static String getCarByDept = "getCarByDept";
    //聯絡方式
    public static String getContact = "getContact";
    //依標準時間排班
    public static String getNodeSch = "getNodeSch";
    //依異動時間排班
    public static String getNodeSch2 = "getNodeSch2";
    //取得UID
    public static String getUid = "getUid";
    //查詢地圖物件
    public static String queryMap = "queryMap";
    //依路線和時間 取得用來查詢的清潔隊車牌和路線名稱
    public static String getQueryLineTime = "getQueryLineTime";
    //取我的最愛
    public static String getFavorites = "getFavorites";
    //設定我的最愛
    public static String setFavorites = "setFavorites";

    public static String setUidReg = "setUidReg";

    public static String setNOPUSH = "setNOPUSH";

    public static String getNOPUSH = "getNOPUSH";

    public static String getNews = "getNews";

    public static String get10point = "get10point";

    public static String routeClear = "routeClear";

    public static String getFavoriteWeek = "getFavoriteWeek";

    public static String setFavoritesByWeek = "setFavoritesByWeek";

    public static String getOtherLink = "getOtherLink";

    public static String getMapCars = "getMapCars";

    public static String carQueryMap = "carQueryMap";

    public static String setNewsArea = "setNewsArea";

    public static String getFestivalMsg = "getFestivalMsg";

    /**
     * The value carries a "2" suffix the field name lacks, so callers using this field send
     * "cleanAreaFileChk2".
     */
    public static String cleanAreaFileChk = "cleanAreaFileChk2";

    public static String getFestivalAreaData = "getFestivalAreaData";

    /**
     * As with cleanAreaFileChk, the stored name ends in "2".
     */
    public static String festivalFileChk = "festivalFileChk2";

    /**
     * The value also ends in "2", unlike the field name.
     */
    public static String sendIdeaToClean = "sendIdeaToClean2";

    /**
     * Starts as "暫停中" (paused) and is static, so every reader sees the same status until
     * setStr_Activitystatus replaces it.
     */
    private static String str_Activitystatus = "暫停中";

    /**
     * A static reference: the Context set here stays held until another setContext_Activityname
     * call replaces it.
     */
    private static Context Context_Activityname;
    //是否螢幕休眠
    private static String str_whether_off = "A";
    //是否開啟 查詢清潔位置的功能
    private boolean gps_boolean = true;
    //螢幕寬(px)、高
    private int int_widthPixels, height;
    //密度
    private static Float density;
    //音樂
    private static MediaPlayer mp;

    /**
     * Starts false, unlike gps_boolean, which starts true; the two flags are set on their own and
     * never tied together.
     */
    private boolean boolean_gps = false;

    private boolean boolean_gps2 = false;
    //我的最愛清單
    private ArrayList<HashMap> ArrayList_Favourite = new ArrayList<>();

    /**
     * Null until setDatalist is called.
     */
    private List<Data> datalist;

    /**
     * A raw ArrayList with no element type, so any object can be added and callers must cast what
     * they read.
     */
    private ArrayList ArrayList_route = new ArrayList();

    /**
     * Starts as "x" until setStr_seq replaces it.
     */
    private String str_seq = "x";
    //查詢地圖清單
    private List<QueryMap_DATA> queryMap_DATA;

    public static void setStr_whether_off(String str_whether_off) {
        Config.str_whether_off = str_whether_off;
    }

    public static void setStr_Activitystatus(String str_Activitystatus) {
        Config.str_Activitystatus = str_Activitystatus;
    }

    public static String getStr_whether_off() {
        return str_whether_off;
    }

    public static String getStr_Activitystatus() {
        return str_Activitystatus;
    }

    public static Context getContext_Activityname() {
        return Context_Activityname;
    }

    public static void setContext_Activityname(Context context_Activityname) {
        Config.Context_Activityname = context_Activityname;
    }

    /**
     * getMp and setMp are instance methods but use the static mp, so a player set through any
     * Config is seen through every other.
     */
    public MediaPlayer getMp() {
        return mp;
    }

    public void setMp(MediaPlayer mp) {
        Config.mp = mp;
    }

    public Float getDensity() {
        return density;
    }

    /**
     * Writes the static density, so every Config sees the value; it stays null until set.
     */
    public void setDensity(Float density) {
        Config.density = density;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public List<Data> getDatalist() {
        return datalist;
    }

    /**
     * Private, so code outside this class can get an instance only through getInstance.
     */
    private Config() {

    }

    public void setDatalist(List<Data> datalist) {
        this.datalist = datalist;
    }

    public ArrayList<HashMap> getArrayList_Favourite() {
        return ArrayList_Favourite;
    }

    public void setArrayList_Favourite(ArrayList<HashMap> arrayList_Favourite) {
        ArrayList_Favourite = arrayList_Favourite;
    }


    public ArrayList getArrayList_route() {
        return ArrayList_route;
    }

    public void setArrayList_route(ArrayList arrayList_route) {
        ArrayList_route = arrayList_route;
    }

    public String getStr_seq() {
        return str_seq;
    }

    public void setStr_seq(String str_seq) {
        this.str_seq = str_seq;
    }

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating a Config.
     */
    public static Config getInstance() {

        if (_instance == null) {
            synchronized (Config.class) {
                if (_instance == null) {
                    _instance = new Config();
                }
            }
        }
        return _instance;
    }

    /**
     * Null until setUid is called.
     */
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public static String getCHKTOKEN() {
        return CHKTOKEN;
    }

    public static void setCHKTOKEN(String CHKTOKEN) {
        Config.CHKTOKEN = CHKTOKEN;
    }

    /**
     * Null until setQueryMap_Main is called.
     */
    private QueryMap_Main queryMap_Main;

    public QueryMap_Main getQueryMap_Main() {
        return queryMap_Main;
    }

    public void setQueryMap_Main(QueryMap_Main queryMap_Main) {
        this.queryMap_Main = queryMap_Main;
    }

    //dept 中文區名以 全/中/東/南/西/北/西屯/南屯/北屯/豐原/東勢/大甲/清水/沙鹿/梧棲/后里/神岡/潭子/大雅/新社/石岡/外埔/大安/烏日/大肚/龍井/霧峰/太平/大里 排列
    private String[] array_DEPT = {"全區", "中區", "東區", "南區", "西區", "北區", "西屯區",
            "南屯區", "北屯區", "豐原區", "東勢區", "大甲區", "清水區", "沙鹿區", "梧棲區", "后里區",
            "神岡區", "潭子區", "大雅區", "新社區", "石岡區", "外埔區", "大安區", "烏日區", "大肚區",
            "龍井區", "霧峰區", "太平區", "大里區"};

    /**
     * Same areas as array_DEPT minus the leading "全區", so it has 28 entries to 29 and each index
     * is one lower: "中區" is index 0 here and index 1 there.
     */
    private String[] array_DEPT2 = {"中區", "東區", "南區", "西區", "北區", "西屯區","南屯區",
            "北屯區", "豐原區", "東勢區", "大甲區", "清水區", "沙鹿區", "梧棲區", "后里區",
            "神岡區", "潭子區", "大雅區", "新社區", "石岡區", "外埔區", "大安區", "烏日區", "大肚區",
            "龍井區", "霧峰區", "太平區", "大里區"};

    /**
     * Same entries as array_DEPT2 but a separate array, so replacing or editing one leaves the
     * other as it was.
     */
    private String[] array_DEPT_FOF_HOLLIDAY = {"中區", "東區", "南區", "西區", "北區", "西屯區",
            "南屯區", "北屯區", "豐原區", "東勢區", "大甲區", "清水區", "沙鹿區", "梧棲區", "后里區",
            "神岡區", "潭子區", "大雅區", "新社區", "石岡區", "外埔區", "大安區", "烏日區", "大肚區",
            "龍井區", "霧峰區", "太平區", "大里區"};

    /**
     * Returns the array itself, not a copy, so writing into it changes the list every caller sees.
     */
    public String[] getArray_DEPT() {
        return array_DEPT;
    }

    public void setArray_DEPT(String[] array_DEPT) {
        this.array_DEPT = array_DEPT;
    }

    //dname 中文名 用來去選擇 dname的是哪一個value
    private String[] array_DNAME = {"全區", "中區", "東區", "南區", "西區", "北區", "西屯區",
            "南屯區", "北屯區", "豐原區", "東勢區", "大甲區", "清水區", "沙鹿區", "梧棲區", "后里區",
            "神岡區", "潭子區", "大雅區", "新社區", "石岡區", "外埔區", "大安區", "烏日區", "大肚區",
            "龍井區", "霧峰區", "太平區", "大里區"};

    /**
     * array_DNAME without "全區", giving the same one-lower index shift as array_DEPT2 has against
     * array_DEPT.
     */
    private String[] array_DNAME2 = {"中區", "東區", "南區", "西區", "北區", "西屯區",
            "南屯區", "北屯區", "豐原區", "東勢區", "大甲區", "清水區", "沙鹿區", "梧棲區", "后里區",
            "神岡區", "潭子區", "大雅區", "新社區", "石岡區", "外埔區", "大安區", "烏日區", "大肚區",
            "龍井區", "霧峰區", "太平區", "大里區"};

    /**
     * Same contents as array_DNAME2 but its own array, changed only through its own setter.
     */
    private String[] array_DNAME_FOF_HOLLIDAY = {"中區", "東區", "南區", "西區", "北區", "西屯區",
            "南屯區", "北屯區", "豐原區", "東勢區", "大甲區", "清水區", "沙鹿區", "梧棲區", "后里區",
            "神岡區", "潭子區", "大雅區", "新社區", "石岡區", "外埔區", "大安區", "烏日區", "大肚區",
            "龍井區", "霧峰區", "太平區", "大里區"};

    public String[] getArray_DNAME() {
        return array_DNAME;
    }

    public void setArray_DNAME(String[] array_DNAME) {
        this.array_DNAME = array_DNAME;
    }


    /**
     * The map is declared below this getter, but field initializers run when Config is built, so
     * the getter gets an empty map before anything is put in it.
     */
    public HashMap<String, String[]> getHashMap_CarByDept() {
        return hashMap_CarByDept;
    }

    public void setHashMap_CarByDept(HashMap<String, String[]> hashMap_CarByDept) {
        this.hashMap_CarByDept = hashMap_CarByDept;
    }

    //依區存放車輛資訊的 hashmap
    private HashMap<String, String[]> hashMap_CarByDept = new HashMap<>();


    /**
     * Null until setQueryMap_DATA is called.
     */
    public List<QueryMap_DATA> getQueryMap_DATA() {
        return queryMap_DATA;
    }

    public void setQueryMap_DATA(List<QueryMap_DATA> queryMap_DATA) {
        this.queryMap_DATA = queryMap_DATA;
    }

    //回覆類別選擇
    private String[] array_CATE = {"系統問題諮詢", "班表及清運業務"};

    /**
     * Returns the two-entry category array itself; a caller that edits an entry changes it for
     * everyone.
     */
    public String[] getArray_CATE() {
        return array_CATE;
    }

    public void setArray_CATE(String[] array_CATE) {
        this.array_CATE = array_CATE;
    }

    //聯絡方式
    private String str_CONTACT = "http://contact-site.example/17066/17069/17100/17129/29513/69975/";

    public String getStr_CONTACT() {
        return str_CONTACT;
    }

    public void setStr_CONTACT(String str_CONTACT) {
        this.str_CONTACT = str_CONTACT;
    }

    /**
     * Width and height are int fields that read 0 until their setters run.
     */
    public int getInt_widthPixels() {
        return int_widthPixels;
    }

    public void setInt_widthPixels(int int_widthPixels) {
        this.int_widthPixels = int_widthPixels;
    }

    public boolean isBoolean_gps() {
        return boolean_gps;
    }

    public void setBoolean_gps(boolean boolean_gps) {
        this.boolean_gps = boolean_gps;
    }

    public boolean isBoolean_gps2() {
        return boolean_gps2;
    }

    public void setBoolean_gps2(boolean boolean_gps2) {
        this.boolean_gps2 = boolean_gps2;
    }

    public String[] getArray_DNAME2() {
        return array_DNAME2;
    }

    public void setArray_DNAME2(String[] array_DNAME2) {
        this.array_DNAME2 = array_DNAME2;
    }

    public String[] getArray_DEPT2() {
        return array_DEPT2;
    }

    public void setArray_DEPT2(String[] array_DEPT2) {
        this.array_DEPT2 = array_DEPT2;
    }

    public String[] getArray_DEPT_FOF_HOLLIDAY() {
        return array_DEPT_FOF_HOLLIDAY;
    }

    public void setArray_DEPT_FOF_HOLLIDAY(String[] array_DEPT_FOF_HOLLIDAY) {
        this.array_DEPT_FOF_HOLLIDAY = array_DEPT_FOF_HOLLIDAY;
    }

    public String[] getArray_DNAME_FOF_HOLLIDAY() {
        return array_DNAME_FOF_HOLLIDAY;
    }

    public void setArray_DNAME_FOF_HOLLIDAY(String[] array_DNAME_FOF_HOLLIDAY) {
        this.array_DNAME_FOF_HOLLIDAY = array_DNAME_FOF_HOLLIDAY;
    }

    //空氣品質服務的網址
    private String AIRURL = "https://air-quality.example/tccgAIR/";


    public String getAIRURL() {
        return AIRURL;
    }

    public void setAIRURL(String AIRURL) {
        this.AIRURL = AIRURL;
    }

    /**
     * Starts true, while boolean_gps and boolean_gps2 start false.
     */
    public boolean isGps_boolean() {
        return gps_boolean;
    }

    public void setGps_boolean(boolean gps_boolean) {
        this.gps_boolean = gps_boolean;
    }


}
