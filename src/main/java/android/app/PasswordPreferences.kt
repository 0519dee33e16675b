package android.app

import android.content.Context
import android.content.SharedPreferences

/**
 * The legacy password-protected preferences: the app's EncryptedSharedPreferences (AES/ECB values,
 * MD5 names, key wrapped by a keystore RSA pair under [keyName]) on the file [prefsName]. The
 * callers pass null as the last argument.
 */
class PasswordPreferences(context: Context, keyName: String, prefsName: String, @Suppress("UNUSED_PARAMETER") options: Any?) :
    SharedPreferences by EncryptedSharedPreferences(context, keyName, prefsName)
