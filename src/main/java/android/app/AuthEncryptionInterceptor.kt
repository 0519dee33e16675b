/*
 * Wraps each OkHttp call. It checks connectivity, adds bearer, role and signature headers, and,
 * for JSON bodies, replaces the body with an HMAC-signed JWT built from a fresh per-request
 * secret. That secret is used as the HMAC key, and it is also RSA-encrypted with a stored public
 * key and sent as the signature header. On the way back, a data version header is stored, a file
 * name is taken from Content-Disposition, and a jose response is verified with the same key and
 * unwrapped to its data member. OkHttp calls only intercept; the other methods are helpers it
 * calls in sequence.
 */
package android.app

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.valdenia.dsl.core.exception.DslException
import com.valdenia.dsl.presentation.internal.internalemployer.InternalEmployerFragment
import com.valdenia.dsl.presentation.internal.internalnews.InternalNewsActivity
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.security.Keys
import java.io.IOException
import java.security.Key
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.spec.X509EncodedKeySpec
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import retrofit2.Invocation

class AuthEncryptionInterceptor(
    val session: LoanApplicationStore,
    val networkInfoHelper: NetworkInfoHelper,
    val preferenceProvider: SessionStore
) : Interceptor {

    val jsonContentType: String = "application/json"
    val joseContentType: String = "application/jose+json"
    val keyAlgorithm: String = "RSA"
    val cipherTransformation: String = "RSA/ECB/PKCS1Padding"

    @Throws(IOException::class)
    fun decryptBody(responseBody: ResponseBody, key: Key): String {
        // peek() reads a copy of the buffered body, so the original source is not consumed. The
        // whole body is read into memory as UTF-8.
        val encryptedBody = responseBody.source().peek().readUtf8()
        "encryptBody: $encryptedBody".normalizeConfigGroup()
        // parse checks the signature against this request's HMAC key, so a response signed with
        // any other key throws instead of returning.
        val jwe = Jwts.parserBuilder()
            .setAllowedClockSkewSeconds(31622400000L) // ignore life time of token
            .setSigningKey(key)
            .build()
            .parse(encryptedBody)

        val json = Gson().toJson(jwe.body)
        val responseBody = JsonParser().parse(json).asJsonObject.get("data")
        "responseBody: $responseBody".normalizeConfigGroup()
        return responseBody.toString()
    }

    @Throws(IOException::class)
    fun encryptBody(requestBody: RequestBody, key: Key): String {
        val buffer = Buffer()
        requestBody.writeTo(buffer)
        val body = buffer.readUtf8()
        "requestBody: $body".normalizeConfigGroup()

        // The raw JSON becomes the value of a data member: {"a":1} turns into {"data":{"a":1}}.
        // decryptBody unwraps the same member on the way back.
        val data = String.format("{\"data\":%s}", body)
        // The payload is signed, not encrypted, and compacted into the three-part dot-separated
        // JWT form.
        val jwt = Jwts.builder()
            .setHeaderParam("typ", "JWT")
            .setPayload(data)
            .signWith(key)
            .compact()
        "encryptBody: $jwt".normalizeConfigGroup()
        return jwt
    }

    /**
     * Returns null when no public key is stored. In that case intercept skips both the signature
     * header and body signing.
     */
    fun encryptWithPublicKey(publicKey: String?, data: ByteArray): String? {
        var encrypted: String? = null

        if (publicKey != null) {
            // The stored key text is Base64 of an X.509 public key encoding, as X509EncodedKeySpec
            // expects.
            val publicKeyByte = Base64.decode(publicKey, Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(publicKeyByte)
            val keyFactory = KeyFactory.getInstance(keyAlgorithm)
            val readyKey = keyFactory.generatePublic(keySpec)
            val cipher = Cipher.getInstance(cipherTransformation)
            cipher.init(Cipher.ENCRYPT_MODE, readyKey)

            val value = cipher.doFinal(data)
            // NO_WRAP keeps the output on one line so it can be used as an HTTP header value.
            encrypted = String(Base64.encode(value, Base64.NO_WRAP))
            "encrypted: $encrypted".normalizeConfigGroup()
        }

        return encrypted
    }

    @Throws(NoSuchAlgorithmException::class)
    fun generateSecretKey(): ByteArray {
        // A random UUID string is hashed with SHA-256, giving 32 bytes. These are Base64-encoded
        // with DEFAULT flags, which adds a trailing line break. The bytes of that text, 45 in all,
        // become the secret.
        val seed = UUID.randomUUID().toString()
        val sha256   = MessageDigest.getInstance("SHA-256")
        sha256.update(seed.toByteArray())
        val hash = sha256.digest()
        val secretKey = Base64.encodeToString(hash, Base64.DEFAULT)
        return secretKey.toByteArray()
    }

    fun isJoseContentType(contentType: String): Boolean {
        "contentType: $contentType".normalizeConfigGroup()
        // The match is a case-insensitive substring test, so parameters such as a charset do not
        // prevent a match.
        return contentType.contains(joseContentType, true)
    }

    fun isJsonContentType(contentType: String?): Boolean {
        "contentType: $contentType".normalizeConfigGroup()
        // A null content type, as for a request without a body, counts as not JSON.
        return contentType?.contains(jsonContentType, true) ?: false
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager = networkInfoHelper.connectivityManager
        // On API 23 and up, the active network's transports are checked. Older devices fall back
        // to the NetworkInfo type, which covers only Wi-Fi and mobile.
        val isNetworkConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
                    || activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE)
        }
        // Offline requests fail at once with NO_INTERNET, unless InternalNewsActivity reports
        // being in the foreground. In that case the request still goes on to the chain.
        if (!isNetworkConnected) {
            if (!InternalNewsActivity.isForeground) {
                throw DslException("NO_INTERNET", "", null)
            }
        }
        val accessToken = session.getStatusMessage()
        val userRole = session.getSummary()
        val roleId = userRole?.roleId

        val request = chain.request()
        // A new secret is made for every request, so each request and its response share a key
        // that no other call uses.
        val secretKey = generateSecretKey()

        "path: ${request.url.toUri().path}".normalizeConfigGroup()
        val encryptedKey = encryptWithPublicKey(session.getLastSavedId(), secretKey)
        // The same secret bytes sign the outgoing body and verify the incoming one.
        val key = Keys.hmacShaKeyFor(secretKey)
        val req = request.newBuilder()

        if (accessToken != null) {
            req.addHeader("Authorization", "Bearer $accessToken")
        }

        if (encryptedKey != null) {
            req.addHeader("signature", encryptedKey)
        }

        if (roleId != null) {
            req.addHeader("Role-Id", roleId)
            // The role is sent under two header names with the same value.
            req.addHeader("roleId", roleId)
        }

        val contentType = request.body?.contentType()
        val isJsonContentType = isJsonContentType(contentType?.toString())

        // A body is signed only when a signature header was added, which carries the key. The
        // signed body replaces the original as application/jose+json and keeps the original
        // method.
        if (encryptedKey != null && isJsonContentType) {
            val body = request.body

            if (body != null) {
                val encryptedBody = encryptBody(body, key)
                req.method(request.method, encryptedBody.toRequestBody(joseContentType.toMediaType()))
            }
        }

        // Retrofit tags each request with the Invocation of its service method. A Timeout2
        // annotation on that method sets the connect, read and write timeouts to its seconds value
        // for this call only.
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()
        val annotation = method?.getAnnotation(Timeout2::class.java)

        val response = if (annotation == null) {
            chain.proceed(req.build())
        } else {
            // override timeout values
            chain.withConnectTimeout(annotation.seconds, TimeUnit.SECONDS)
                .withReadTimeout(annotation.seconds, TimeUnit.SECONDS)
                .withWriteTimeout(annotation.seconds, TimeUnit.SECONDS)
                .proceed(req.build())
        }

        // When this header is present, its value is saved through setNickname on every response.
        val version = response.headers["app-province-data-version"]
        if(version != null){
            preferenceProvider.setNickname(version)
        }

        // If the body or its content type is null, toString yields "null", which does not match
        // jose.
        val isJoseResponseContentType = isJoseContentType(response.body?.contentType().toString())

        if (isNetworkConnected) {
            // Keep the attachment file name from the Content-Disposition header
            try {
                // For example, "attachment; filename=docs/report.pdf" becomes "report.pdf": spaces
                // are removed, the prefix is stripped, and any path before the last slash or
                // backslash is dropped.
                val fileName = response.header("Content-Disposition")
                    ?.replace(" ", "")
                    ?.replace("attachment;filename=", "")
                    ?.substringAfterLast('/')
                    ?.substringAfterLast('\\')
                // An empty name, "." and ".." are never kept as the download name.
                if (!fileName.isNullOrEmpty() && fileName != "." && fileName != "..") {
                    InternalEmployerFragment.downloadFileName = fileName
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Verification needs this request's key, so it only runs when signing was set up. The
        // unwrapped data replaces the body as application/json, and the status code is kept.
        if (encryptedKey != null && isJoseResponseContentType) {
            val newBody = response.body

            if (newBody != null) {
                val decryptedBody = decryptBody(newBody, key)
                return response
                    .newBuilder()
                    .code(response.code)
                    .body(decryptedBody.toResponseBody(jsonContentType.toMediaType()))
                    .build()
            }
        }
        return response
    }

}
