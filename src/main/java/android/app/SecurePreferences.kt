package android.app

import android.content.SharedPreferences
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.KeyTemplates

/**
 * androidx.security's EncryptedSharedPreferences under another name (the app's own
 * EncryptedSharedPreferences is its legacy AES/ECB store): preference names are encrypted with the
 * deterministic AEAD, values with the AEAD, in [sharedPreferences]. The library keeps this
 * constructor and the schemes' key templates (d) to itself, so they are reached by reflection and by
 * the templates' names.
 */
class SecurePreferences(
    fileName: String,
    masterKeyAlias: String,
    sharedPreferences: SharedPreferences,
    aead: Aead,
    deterministicAead: DeterministicAead
) : SharedPreferences by open(fileName, masterKeyAlias, sharedPreferences, aead, deterministicAead) {

    enum class PrefKeyEncryptionScheme(private val templateName: String) {
        AES256_SIV("AES256_SIV");

        val d: KeyTemplate get() = KeyTemplates.get(templateName)
    }

    enum class PrefValueEncryptionScheme(private val templateName: String) {
        AES256_GCM("AES256_GCM");

        val d: KeyTemplate get() = KeyTemplates.get(templateName)
    }

    companion object {
        private fun open(
            fileName: String,
            masterKeyAlias: String,
            sharedPreferences: SharedPreferences,
            aead: Aead,
            deterministicAead: DeterministicAead
        ): SharedPreferences = androidx.security.crypto.EncryptedSharedPreferences::class.java
            .getDeclaredConstructor(
                String::class.java, String::class.java, SharedPreferences::class.java,
                Aead::class.java, DeterministicAead::class.java
            )
            .also { it.isAccessible = true }
            .newInstance(fileName, masterKeyAlias, sharedPreferences, aead, deterministicAead)
    }
}
