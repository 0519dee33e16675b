/*
 * Turns a decoded JWT payload JSON object into TokenClaims through Gson's deserializer hook.
 * Registered claims are read into typed values: strings for iss, sub and jti, dates for exp, nbf
 * and iat, and a list for aud. The whole object is also kept as a raw map of ClaimValue, so
 * registered claims appear twice. A payload that is not a JSON object is rejected with
 * DecodeException.
 */
package com.valdenia.dsl.core.jwt

import android.app.ClaimValue
import android.app.TokenClaims
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import java.util.Date

/**
 * Json Deserializer class for the TokenClaims, used to parse a JWT Payload.
 */
internal class JWTDeserializer : JsonDeserializer<TokenClaims> {

    /**
     * Claim values are seconds since the epoch, so they are scaled to milliseconds; for example,
     * 60 becomes Date(60000). A missing key yields null rather than a date.
     */
    fun readDate(obj: JsonObject, key: String): Date? {
        if (!obj.has(key)) {
            return null
        }
        val millis = obj.get(key).asLong * 1000
        return Date(millis)
    }

    fun readString(obj: JsonObject, key: String): String? {
        return if (!obj.has(key)) null else obj[key].asString
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TokenClaims {
        if (json.isJsonNull || !json.isJsonObject) {
            throw DecodeException("The token's payload had an invalid JSON format.")
        }

        val obj = json.asJsonObject
        val iss = readString(obj, "iss")
        val sub = readString(obj, "sub")
        val exp = readDate(obj, "exp")
        val nbf = readDate(obj, "nbf")
        val iat = readDate(obj, "iat")
        val jti = readString(obj, "jti")
        var aud = ArrayList<String>()
        // aud may be an array or a single string, and both end up as a list. A single string "app"
        // becomes ["app"], and a missing aud leaves the list empty.
        if (obj.has("aud")) {
            val audElement = obj["aud"]
            if (audElement.isJsonArray) {
                val arr = audElement.asJsonArray
                aud = ArrayList(arr.size())

                for (i in 0 until arr.size()) {
                    aud.add(arr[i].asString)
                }
            } else {
                aud = ArrayList(listOf(audElement.asString))
            }
        }
        val claims = HashMap<String, ClaimValue>()
        // Every top-level entry is copied, including iss, exp and the other claims already read
        // above.
        for ((key, value) in obj.entrySet()) {
            claims[key] = ClaimValue(value)
        }
        return TokenClaims(iss, sub, exp, nbf, iat, jti, aud, claims)
    }
}
