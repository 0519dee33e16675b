package android.app

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The answer to addDisbursement: a header and the data, as ResultMapper2 reads them; their
 * shapes are not known from the code, so they are kept as the JSON the server sent.
 */
data class AddDisbursementResponse(
    @SerializedName("header")
    val header: JsonElement?,
    @SerializedName("data")
    val data: JsonElement?
)
