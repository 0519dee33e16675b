/*
 * Describes one disbursement entry from a search response, with Gson binding each property to its
 * annotated JSON key; SearchDisbursementMapper copies it field by field into DisbursementContent.
 * Non-null types mark keys expected in every item, while nullable ones such as disbursementNo, the
 * status code and the date fields may be absent.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * The ID-suffixed names here become Id-suffixed in DisbursementContent; cancelProcess is null when
 * the item carries no cancellation data.
 */
data class SearchDisbursementItemResponse(
        @SerializedName("academicYear")
        var academicYear: String,
        @SerializedName("semester")
        var semester: String,
        @SerializedName("eduSubLevelCode")
        var eduSubLevelCode: String,
        @SerializedName("classYearCode")
        var classYearCode: String,
        @SerializedName("disbursementID")
        var disbursementID: String,
        @SerializedName("disbursementNo")
        var disbursementNo: String?,
        @SerializedName("disburseStatusCode")
        var disburseStatusCode: String?,
        @SerializedName("contractID")
        var contractID: String,
        @SerializedName("contractNo")
        var contractNo: String,
        @SerializedName("requiredSignWithin")
        var requiredSignWithin: String?,
        @SerializedName("signedCompleteDate")
        var signedCompleteDate: String?,
        @SerializedName("cid")
        var cid: String,
        @SerializedName("titleName")
        var titleName: String,
        @SerializedName("firstNameTh")
        var firstNameTh: String,
        @SerializedName("lastNameTh")
        var lastNameTh: String,
        @SerializedName("fullNameTh")
        var fullNameTh: String,
        @SerializedName("cancelProcess")
        var cancelProcess: CancelProcess?,
        @SerializedName("disburseCompleteDate")
        var disburseCompleteDate: String?,
        @SerializedName("cancelCompleteDate")
        var cancelCompleteDate: String?,
        @SerializedName("updateDate")
        var updateDate: String?
)
