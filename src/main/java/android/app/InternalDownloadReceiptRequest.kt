/*
 * Request body for downloading a receipt; Gson uses each SerializedName as that field's JSON key.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class InternalDownloadReceiptRequest(
    @SerializedName("controlCode")
    val controlCode: String,
    @SerializedName("headerImportFileId")
    val headerImportFileId: String,
    @SerializedName("taxNo")
    val taxNo: String,
)
