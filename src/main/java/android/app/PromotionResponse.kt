/*
 * Gson model of one promotion. It has a required campaign string, plus optional description
 * entries, effective start and end strings, a note and a transaction type. Interest, penalty and
 * total amount are optional doubles. Every field is mutable.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class PromotionResponse(
    @SerializedName("campaign")
    var campaign: String,
    @SerializedName("description")
    var description: List<DescriptionResponse>?,
    @SerializedName("effectiveEnd")
    var effectiveEnd: String?,
    @SerializedName("effectiveStart")
    var effectiveStart: String?,
    @SerializedName("interest")
    var interest: Double?,
    @SerializedName("note")
    var note: String?,
    @SerializedName("penalty")
    var penalty: Double?,
    @SerializedName("totalAmount")
    var totalAmount: Double?,
    @SerializedName("tranType")
    var tranType: String?
)
