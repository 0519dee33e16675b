package android.app

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a statement missing any JSON key still
 * deserializes.
 */
data class History(
    @SerializedName("statementDTM")val statementDTM : String? = null,
    @SerializedName("refID")val refID : String? = null,
    @SerializedName("statementType")val statementType : String? = null,
    @SerializedName("amount")val amount : Number? = null,
    @SerializedName("principal")val principal : Number? = null,
    @SerializedName("statementCaption")val statementCaption : String? = null,
    @SerializedName("academicYear")val academicYear : String? = null,
    @SerializedName("semester")val semester : Int? = null
)
