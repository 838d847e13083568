/*
 * Holds a response payload that Gson fills by matching each property to the upper-case JSON key in
 * its SerializedName annotation, not to the Kotlin property name.
 */
package tw.selnevio.tgcar.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Two lists use AreaData, from the FAREA and AREA keys. Every property except serviceTime is a
 * val, so serviceTime is the only one that can be reassigned after parsing.
 */
data class SetUidRegData(
        @SerializedName("MES") val mes: String,
        @SerializedName("IOS") val iosVersion: String,
        @SerializedName("AND") val androidVersion: String,
        @SerializedName("IOSLINK") val iosLink: String,
        @SerializedName("ANDLINK") val androidLink: String,
        @SerializedName("FESTIVAL") val festival: String,
        @SerializedName("FESTREDIR") val festRedir: String,
        @SerializedName("NAME") val name: String,
        @SerializedName("ADDR") val address: String,
        @SerializedName("TEL") val tel: String,
        @SerializedName("CONTACT") val contact: String,
        @SerializedName("AIRURL") val airUrl: String,
        @SerializedName("FAREA") val fArea: List<AreaData>,
        @SerializedName("AREA") val area: List<AreaData>,
        @SerializedName("MTYPE") val mType: List<FeedbackTypeData>,
        @SerializedName("MGE") val mge: List<MessageData>,
        @SerializedName("SERVICETIME") var serviceTime: String
)
