package android.app

import android.security.keystore.KeyGenParameterSpec

/**
 * The master key of the encrypted preferences: its keystore alias a and the spec it was made with
 * (androidx.security's MasterKey, whose constructor the library keeps to itself).
 */
class MasterKey(@JvmField val a: String, val spec: KeyGenParameterSpec?)
