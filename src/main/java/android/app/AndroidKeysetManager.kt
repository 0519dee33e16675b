package android.app

import android.content.Context
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.KeysetHandle

/**
 * Tink's AndroidKeysetManager: a keyset kept in a preferences file, wrapped by a keystore master
 * key; b.b() is its keyset handle.
 */
class AndroidKeysetManager(private val manager: com.google.crypto.tink.integration.android.AndroidKeysetManager) {
    @JvmField
    val b = Keyset()

    inner class Keyset {
        fun b(): KeysetHandle = manager.keysetHandle
    }

    /** e is the key template, c the master key URI; a() builds the manager. */
    class Builder {
        private val builder = com.google.crypto.tink.integration.android.AndroidKeysetManager.Builder()

        @JvmField
        var e: KeyTemplate? = null

        @JvmField
        var c: String? = null

        fun withSharedPref(context: Context, keysetName: String, prefFileName: String): Builder {
            builder.withSharedPref(context, keysetName, prefFileName)
            return this
        }

        fun a(): AndroidKeysetManager {
            e?.let { builder.withKeyTemplate(it) }
            c?.let { builder.withMasterKeyUri(it) }
            return AndroidKeysetManager(builder.build())
        }
    }
}
