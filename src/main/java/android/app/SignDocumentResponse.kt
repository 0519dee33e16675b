package android.app

import com.google.gson.annotations.SerializedName

/** The answer to signing a document: when it was signed and by when the others must sign. */
data class SignDocumentResponse(
    @SerializedName("signedDate") val signedDate: String?,
    @SerializedName("requiredSignWithin") val requiredSignWithin: String?
)
