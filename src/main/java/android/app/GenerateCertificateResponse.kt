package android.app

import com.google.gson.annotations.SerializedName

/** The server's answer to a certificate request: the certificate and the keys that go with it. */
data class GenerateCertificateResponse(
    @SerializedName("certStr")
    val certStr: String,
    @SerializedName("privateKey")
    val privateKey: String?,
    @SerializedName("publicKey")
    val publicKey: String?
)
