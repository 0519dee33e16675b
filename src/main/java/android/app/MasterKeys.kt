package android.app

import android.security.keystore.KeyGenParameterSpec

/** androidx.security's MasterKeys: a is its AES-256-GCM key spec. */
object MasterKeys {
    val a: KeyGenParameterSpec get() = androidx.security.crypto.MasterKeys.AES256_GCM_SPEC
}
