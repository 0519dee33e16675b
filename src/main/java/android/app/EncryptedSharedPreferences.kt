/*
 * Implements SharedPreferences over a private platform preferences file, storing every value as
 * encrypted text under a key passed through md5Hex. EncryptedEditor turns each typed value into
 * text, encrypts it with AES under the key from EncryptedPrefsKeyManager.loadOrCreateKey, and
 * stores the Base64 result; the typed getters reverse this and parse the text back. Because every
 * value is stored as a string, a getter of another type parses the same text, and a parse failure
 * surfaces as ClassCastException.
 */
package android.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import javax.crypto.Cipher

class EncryptedSharedPreferences(context: Context, keyName: String, prefsName: String) : SharedPreferences {
    private val prefs: SharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    private val keyHolder: EncryptedPrefsKeyManager = EncryptedPrefsKeyManager(context, keyName, prefsName)

    /**
     * Null and empty values are returned unchanged, so an empty string is stored as plain empty
     * text; any failure in encoding, key loading or ciphering is printed and yields null.
     */
    private fun encrypt(value: String?): String? {
        if (value == null || value.isEmpty()) return value
        var encrypted: ByteArray? = null
        try {
            val original = value.toByteArray(charset("UTF-8"))
            val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, keyHolder.loadOrCreateKey())
            encrypted = cipher.doFinal(original)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Base64.DEFAULT may insert line breaks; decrypt decodes with the same flag, so the two
        // sides must keep matching flags.
        return if (encrypted != null) Base64.encodeToString(encrypted, Base64.DEFAULT) else null
    }

    /**
     * Mirrors encrypt: empty input comes back unchanged, and text that is not valid Base64 or
     * fails to decrypt with the current key yields null.
     */
    private fun decrypt(value: String): String? {
        if (value.isEmpty()) return value
        var decrypted: ByteArray? = null
        try {
            val encrypted = Base64.decode(value, Base64.DEFAULT)
            val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, keyHolder.loadOrCreateKey())
            decrypted = cipher.doFinal(encrypted)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return if (decrypted != null) String(decrypted, charset("UTF-8")) else null
    }

    /**
     * Checks the hashed key, since every write stores under md5Hex(key) rather than the caller's
     * key.
     */
    override fun contains(key: String): Boolean = prefs.contains(md5Hex(key))

    override fun edit(): SharedPreferences.Editor = EncryptedEditor()

    /**
     * Returns entries under their stored hashed keys, not the caller's keys, with every value as a
     * string; null values are skipped.
     */
    override fun getAll(): Map<String, *> {
        val map = prefs.all

        val copy = HashMap<String, Any?>(map.size)

        for ((key, value) in map) {
            if (value != null) {
                // Values that cannot be decrypted are returned as stored
                copy.put(key, decrypt(value.toString()) ?: value.toString())
            }
        }

        return copy

    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        val value = prefs.getString(md5Hex(key), null) ?: return defValue

        return try {
            // parseBoolean returns true only for text equal to true ignoring case, so a value that
            // fails to decrypt reads as false, not defValue.
            java.lang.Boolean.parseBoolean(decrypt(value))
        } catch (e: NumberFormatException) {
            throw ClassCastException(e.message)
        }

    }

    /**
     * A value that fails to decrypt returns defValue; decrypted text that is not a number becomes
     * ClassCastException, so stored 1.5 gives 1.5f while abc throws.
     */
    override fun getFloat(key: String, defValue: Float): Float {
        val value = prefs.getString(md5Hex(key), null) ?: return defValue

        return try {
            (decrypt(value) ?: return defValue).toFloat()
        } catch (e: NumberFormatException) {
            throw ClassCastException(e.message)
        }

    }

    /**
     * Follows the same path as getFloat; text 1.5 written by putFloat fails toInt and becomes
     * ClassCastException.
     */
    override fun getInt(key: String, defValue: Int): Int {
        val value = prefs.getString(md5Hex(key), null) ?: return defValue

        return try {
            (decrypt(value) ?: return defValue).toInt()
        } catch (e: NumberFormatException) {
            throw ClassCastException(e.message)
        }

    }

    /**
     * Follows the same path as getInt, parsing with toLong.
     */
    override fun getLong(key: String, defValue: Long): Long {
        val value = prefs.getString(md5Hex(key), null) ?: return defValue

        return try {
            (decrypt(value) ?: return defValue).toLong()
        } catch (e: NumberFormatException) {
            throw ClassCastException(e.message)
        }

    }

    /**
     * Returns defValue both when the key is absent and when its stored text cannot be decrypted.
     */
    override fun getString(key: String, defValue: String?): String? {
        var result: String = prefs.getString(md5Hex(key), null) ?: return defValue

        result = decrypt(result) ?: return defValue

        return result
    }

    /**
     * Decrypts each member into a new HashSet; members that fail to decrypt are dropped, so the
     * result can be smaller than the stored set.
     */
    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? {
        val set = prefs.getStringSet(md5Hex(key), null) ?: return defValues
        val decryptedSet = HashSet<String>(set.size)

        for (value in set) {
            decrypt(value)?.let { decryptedSet.add(it) }
        }

        return decryptedSet
    }

    /**
     * Listeners are attached to the underlying file, so they receive the hashed keys, not the
     * caller's keys.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Buffers changes in one underlying editor created at construction; nothing is written until
     * apply or commit, and each put returns this so calls can chain.
     */
    inner class EncryptedEditor @SuppressLint("CommitPrefEdits") constructor() : SharedPreferences.Editor {
        private val editor: SharedPreferences.Editor = prefs.edit()

        override fun apply() {
            editor.apply()
        }

        /**
         * Clears every entry in the underlying file, including any not written through this class.
         */
        override fun clear(): SharedPreferences.Editor {
            editor.clear()
            return this
        }

        override fun commit(): Boolean {
            return editor.commit()
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            // Stores the boolean as encrypted text such as true; if encryption fails, encrypt
            // returns null, and a null string passed to putString removes the key.
            editor.putString(md5Hex(key), encrypt(value.toString()))
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            editor.putString(md5Hex(key), encrypt(value.toString()))
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            editor.putString(md5Hex(key), encrypt(value.toString()))
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            editor.putString(md5Hex(key), encrypt(value.toString()))
            return this
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            editor.putString(md5Hex(key), encrypt(value))
            return this
        }

        /**
         * A null set leaves the stored key unchanged; each member is encrypted separately, and a
         * member that fails to encrypt throws NullPointerException through !!.
         */
        override fun putStringSet(key: String, values: Set<String>?): SharedPreferences.Editor {
            if (values != null) {
                val encryptedSet = HashSet<String>(values.size)

                for (value in values) {
                    encryptedSet.add(encrypt(value)!!)
                }

                editor.putStringSet(md5Hex(key), encryptedSet)
            }
            return this
        }

        /**
         * Removes the hashed key, the same key the put methods wrote under.
         */
        override fun remove(key: String): SharedPreferences.Editor {
            editor.remove(md5Hex(key))
            return this
        }

    }
}
