/*
 * Handles the maintenance lookup result on the splash screen. On Success the body is a signed JWT,
 * verified with an RSA public key built from the Base64 X.509 key returned by getMaintenanceKey.
 * The mobile section of its data claim fills the fragment's message, type, window dates and active
 * flag. An active flag with the current time inside the window shows a maintenance dialog. Every
 * other path, including Error and any exception while parsing, goes on to fetchSignature, and
 * Loading does nothing.
 */
package android.app

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valdenia.dsl.core.extension.getMaintenanceKey
import com.valdenia.dsl.presentation.splash.SplashFragment
import io.jsonwebtoken.Jwts
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Date

class MaintenanceResponseHandler(val fragment: SplashFragment) : xg<Resource<String>> {

    override fun a(it: Resource<String>) {
        val a = fragment
        when (it) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                val encryptBody = it.data
                try {
                    val keyFactory = KeyFactory.getInstance("RSA")
                    val key = keyFactory.generatePublic(
                        X509EncodedKeySpec(Base64.decode(a.getMaintenanceKey(), Base64.DEFAULT)))
                    Logger2.log("encryptBody: ${encryptBody}")
                    val jwtParser = Jwts.parserBuilder()
                        .setAllowedClockSkewSeconds(366L * 24L * 60L * 60L)
                        .setSigningKey(key as RSAPublicKey).build()
                    // parseClaimsJws throws when the signature does not match the key or the token
                    // is malformed, which also leads to fetchSignature.
                    val jwt = jwtParser.parseClaimsJws(encryptBody)
                    val decryptBody = Gson().toJson(jwt.body)
                    val maintenanceResponse: JsonObject = JsonParser().parse(decryptBody).asJsonObject
                    // A missing data or mobile entry comes back as null, so the chained access
                    // throws and the catch falls back to fetchSignature.
                    val jsonObjMobile: JsonObject = maintenanceResponse["data"].asJsonObject["mobile"].asJsonObject
                    a.mMessage = jsonObjMobile["message"].asString
                    a.nextAction = jsonObjMobile["type"].asString
                    a.mStartDate = jsonObjMobile["startDate"].asString
                    a.mEndDate = jsonObjMobile["endDate"].asString
                    a.isSignatureChecked = jsonObjMobile["active"].asBoolean
                    if (a.isSignatureChecked) {
                        val startDateStr = a.mStartDate
                        val endDateStr = a.mEndDate
                        // Both dates must match this pattern and are read in the device's default
                        // time zone, and a mismatch makes parse throw into the catch.
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val startDate = dateFormat.parse(startDateStr)
                        val endDate = dateFormat.parse(endDateStr)
                        val currentDate = Date()
                        // The maintenance message is shown only inside the announced time window.
                        if (currentDate.time in startDate!!.time..endDate!!.time) {
                            a.showDialog("", a.mMessage)
                        } else {
                            a.fetchSignature()
                        }
                    } else {
                        a.fetchSignature()
                    }
                    val data = maintenanceResponse["data"]
                    Logger2.log("responseBody: ${data}")
                    val responseBodyStr = data.toString()
                } catch (t: Exception) {
                    a.fetchSignature()
                    t.printStackTrace()
                }
            }
            is Resource.Error -> {
                a.fetchSignature()
            }
        }
    }
}
