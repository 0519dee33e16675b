/*
 * Carries QR payment content with a name to save it under and its format. Each is required and
 * mapped by Gson to its annotated key.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class PayQRData(
    @SerializedName("content")

    val content: String,
    @SerializedName("saveAsName")

    val saveAsName: String,
    @SerializedName("format")

    val format: String,


)
