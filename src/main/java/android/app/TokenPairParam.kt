/*
 * Parameter carrying an access token together with an offline token.
 */
package android.app

class TokenPairParam(
    val accessToken: String,
    val offlineToken: String
) : BaseParam()
