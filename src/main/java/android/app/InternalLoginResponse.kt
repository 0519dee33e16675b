/*
 * Login reply whose JSON tokens object Gson reads into internalTokensResponse.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class InternalLoginResponse(

    @field:SerializedName("tokens")
    val internalTokensResponse: InternalTokensResponse
)
