/*
 * Declares the remote endpoints as a Retrofit interface in which every method is a suspend
 * function. Each call sends one form-encoded POST to a path relative to the Retrofit base URL and
 * returns the parsed response body. Callers build a map of field names to values, and Retrofit
 * writes each entry as a form field. The converter registered on the Retrofit instance turns the
 * reply into the declared response type. The methods must be called from a coroutine, and a
 * non-2xx reply surfaces as an HttpException rather than as a returned value.
 */
package tw.selnevio.tgcar.data.remote

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import tw.selnevio.tgcar.data.remote.response.BaseResponse
import tw.selnevio.tgcar.data.remote.response.CarQueryMapResponse
import tw.selnevio.tgcar.data.remote.response.CleanAreaFileChk2Response
import tw.selnevio.tgcar.data.remote.response.FestivalFileChk2Response
import tw.selnevio.tgcar.data.remote.response.GetArrTimeResponse
import tw.selnevio.tgcar.data.remote.response.GetCarByDeptResponse
import tw.selnevio.tgcar.data.remote.response.GetContactResponse
import tw.selnevio.tgcar.data.remote.response.GetFavoriteWeekResponse
import tw.selnevio.tgcar.data.remote.response.GetFavoritesCarListResponse
import tw.selnevio.tgcar.data.remote.response.GetFavoritesResponse
import tw.selnevio.tgcar.data.remote.response.GetFestivalAreaDataResponse
import tw.selnevio.tgcar.data.remote.response.GetFestivalMsgResponse
import tw.selnevio.tgcar.data.remote.response.GetMapCarsByCarResponse
import tw.selnevio.tgcar.data.remote.response.GetMarqueeNewsSouResponse
import tw.selnevio.tgcar.data.remote.response.GetNOPUSHResponse
import tw.selnevio.tgcar.data.remote.response.GetNewsAreaResponse
import tw.selnevio.tgcar.data.remote.response.GetNewsResponse
import tw.selnevio.tgcar.data.remote.response.GetNodeSch2Response
import tw.selnevio.tgcar.data.remote.response.GetOtherLinkResponse
import tw.selnevio.tgcar.data.remote.response.GetUidResponse
import tw.selnevio.tgcar.data.remote.response.QueryMapWeekResponse
import tw.selnevio.tgcar.data.remote.response.RouteClearNewResponse
import tw.selnevio.tgcar.data.remote.response.SendIdeaToClean2Response
import tw.selnevio.tgcar.data.remote.response.SetNOPUSHResponse
import tw.selnevio.tgcar.data.remote.response.SetNewsAreaResponse
import tw.selnevio.tgcar.data.remote.response.SetUidRegResponse

interface ApiService {

    /**
     * The value type is String?, so callers may put nullable values in the map, but Retrofit's
     * FieldMap handling throws IllegalArgumentException on any null key or value, so such entries
     * must be dropped before the call; the same holds for every String? map below.
     */
    @FormUrlEncoded
    @POST("carQueryMap")
    suspend fun carQueryMap(
        @FieldMap queryMap: Map<String, String?>
    ): CarQueryMapResponse

    @FormUrlEncoded
    @POST("cleanAreaFileChk2")
    suspend fun cleanAreaFileChk2(
        @FieldMap queryMap: Map<String, String>
    ): CleanAreaFileChk2Response

    @FormUrlEncoded
    @POST("festivalFileChk2")
    suspend fun festivalFileChk2(
        @FieldMap queryMap: Map<String, String>
    ): FestivalFileChk2Response

    @FormUrlEncoded
    @POST("getArrTime")
    suspend fun getArrTime(
        @FieldMap queryMap: Map<String, String?>
    ): GetArrTimeResponse

    @FormUrlEncoded
    @POST("getCarByDept")
    suspend fun getCarByDept(
        @FieldMap queryMap: Map<String, String?>
    ): GetCarByDeptResponse

    @FormUrlEncoded
    @POST("getContact")
    suspend fun getContact(
        @FieldMap queryMap: Map<String, String>
    ): GetContactResponse

    @FormUrlEncoded
    @POST("getFavoriteWeek")
    suspend fun getFavoriteWeek(
        @FieldMap queryMap: Map<String, String>
    ): GetFavoriteWeekResponse

    @FormUrlEncoded
    @POST("getFavorites")
    suspend fun getFavorites(
        @FieldMap queryMap: Map<String, String>
    ): GetFavoritesResponse

    @FormUrlEncoded
    @POST("getFavoritesCarList")
    suspend fun getFavoritesCarList(
        @FieldMap queryMap: Map<String, String>
    ): GetFavoritesCarListResponse

    @FormUrlEncoded
    @POST("getFestivalAreaData")
    suspend fun getFestivalAreaData(
        @FieldMap queryMap: Map<String, String>
    ): GetFestivalAreaDataResponse

    @FormUrlEncoded
    @POST("getFestivalMsg")
    suspend fun getFestivalMsg(
        @FieldMap queryMap: Map<String, String>
    ): GetFestivalMsgResponse

    @FormUrlEncoded
    @POST("getMapCarsByCar")
    suspend fun getMapCarsByCar(
        @FieldMap queryMap: Map<String, String?>
    ): GetMapCarsByCarResponse

    @FormUrlEncoded
    @POST("getMarqueeNewsSou")
    suspend fun getMarqueeNewsSou(
        @FieldMap queryMap: Map<String, String>
    ): GetMarqueeNewsSouResponse

    @FormUrlEncoded
    @POST("getNOPUSH")
    suspend fun getNOPUSH(
        @FieldMap queryMap: Map<String, String>
    ): GetNOPUSHResponse

    @FormUrlEncoded
    @POST("getNews")
    suspend fun getNews(
        @FieldMap queryMap: Map<String, String>
    ): GetNewsResponse

    @FormUrlEncoded
    @POST("getNewsArea")
    suspend fun getNewsArea(
        @FieldMap queryMap: Map<String, String>
    ): GetNewsAreaResponse

    /**
     * getNodeSch2 takes nullable values like carQueryMap, so the same non-null rule applies before
     * calling it.
     */
    @FormUrlEncoded
    @POST("getNodeSch2")
    suspend fun getNodeSch2(
        @FieldMap queryMap: Map<String, String?>
    ): GetNodeSch2Response

    @FormUrlEncoded
    @POST("getOtherLink")
    suspend fun getOtherLink(
        @FieldMap queryMap: Map<String, String>
    ): GetOtherLinkResponse

    @FormUrlEncoded
    @POST("getUid")
    suspend fun getUid(
        @FieldMap queryMap: Map<String, String>
    ): GetUidResponse

    @FormUrlEncoded
    @POST("queryMapWeek")
    suspend fun queryMapWeek(
        @FieldMap queryMap: Map<String, String?>
    ): QueryMapWeekResponse

    @FormUrlEncoded
    @POST("routeClearNew")
    suspend fun routeClearNew(
        @FieldMap queryMap: Map<String, String?>
    ): RouteClearNewResponse

    @FormUrlEncoded
    @POST("sendIdeaToClean2")
    suspend fun sendIdeaToClean2(
        @FieldMap queryMap: Map<String, String>
    ): SendIdeaToClean2Response

    /**
     * setFavorites, setFavoritesByWeek and setFavoritesCar all decode into the shared BaseResponse
     * type, so a field added to BaseResponse appears in all three results.
     */
    @FormUrlEncoded
    @POST("setFavorites")
    suspend fun setFavorites(
        @FieldMap queryMap: Map<String, String>
    ): BaseResponse

    @FormUrlEncoded
    @POST("setFavoritesByWeek")
    suspend fun setFavoritesByWeek(
        @FieldMap queryMap: Map<String, String>
    ): BaseResponse

    @FormUrlEncoded
    @POST("setFavoritesCar")
    suspend fun setFavoritesCar(
        @FieldMap queryMap: Map<String, String>
    ): BaseResponse

    @FormUrlEncoded
    @POST("setNOPUSH")
    suspend fun setNOPUSH(
        @FieldMap queryMap: Map<String, String>
    ): SetNOPUSHResponse

    @FormUrlEncoded
    @POST("setNewsArea")
    suspend fun setNewsArea(
        @FieldMap queryMap: Map<String, String>
    ): SetNewsAreaResponse

    @FormUrlEncoded
    @POST("setUidReg")
    suspend fun setUidReg(
        @FieldMap queryMap: Map<String, String>
    ): SetUidRegResponse
}
