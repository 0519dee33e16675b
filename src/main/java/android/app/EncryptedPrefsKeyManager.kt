/*
 * Keeps a 16-byte AES key in a private shared preferences file, stored in Base64 after RSA
 * encryption with a key pair held in the Android key store under the given alias. loadOrCreateKey
 * is the entry point: it opens the key store, makes the RSA pair and a new AES key when the alias
 * is absent, or else decrypts the stored key, and returns the result as an AES key spec.
 * encryptKey and decryptKey read the lateinit keyStore, so loadOrCreateKey must run before either
 * is called.
 */
package android.app

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.SecretKeySpec
import javax.security.auth.x500.X500Principal

/**
 * Keeps an AES key in shared preferences, encrypted with an RSA key pair
 * from the Android key store.
 */
class EncryptedPrefsKeyManager(
    mContext: Context,
    mKeyAlias: String,
    sharedPrefFilename: String
) {
    companion object {
        /**
         * Evaluated once, when the class is loaded; API 23 and later build the pair with
         * KeyGenParameterSpec, and older levels use KeyPairGeneratorSpec.
         */
        val isApi23OrLater =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    /**
     * Assigned only inside loadOrCreateKey; encryptKey and decryptKey throw if they run before
     * this is set.
     */
    lateinit var keyStore: KeyStore

    val context = mContext
    val keyAlias = mKeyAlias
    /**
     * Holds the encrypted key under a preference name built by AmountFormatter.md5Hex from a fixed
     * label.
     */
    val prefs: SharedPreferences = mContext.getSharedPreferences(sharedPrefFilename, Context.MODE_PRIVATE)

    /**
     * Key length in bytes: 16 bytes give a 128-bit AES key.
     */
    val keySize = 16

    /**
     * Generates a random AES key and stores it RSA-encrypted in preferences
     * when no key is stored yet.
     */
    fun createAndStoreKey() : ByteArray {
        val key = ByteArray(keySize)
        try {
            // The same name is computed in loadOrCreateKey, so both methods read and write one
            // preference entry.
            val encryptedKeyB64: String? = prefs.getString(AmountFormatter.md5Hex("ENCRYPTED_KEY"), null)
            // An existing entry is never overwritten; random bytes are generated and saved only
            // when no entry is stored.
            if (encryptedKeyB64 == null) {
                val secureRandom = SecureRandom()
                secureRandom.nextBytes(key)
                // Needs the RSA pair for keyAlias to exist already, because encryptKey reads its
                // public key from the key store.
                val encrypted = encryptKey(key)
                val encryptedKeyB64 = Base64.encodeToString(encrypted, Base64.DEFAULT)
                // apply() writes to disk in the background, but the in-memory preferences show the
                // new value at once.
                prefs.edit().putString(AmountFormatter.md5Hex("ENCRYPTED_KEY"), encryptedKeyB64).apply()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return key
    }

    fun loadOrCreateKey() : Key {
        var key = ByteArray(keySize)
        try {
            // The Android key store must be loaded, here with a null parameter, before its aliases
            // can be queried.
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            // When the alias is absent, the RSA pair is generated first and only then the AES key,
            // because storing the AES key needs the pair's public key.
            if (!keyStore.containsAlias(keyAlias)) {
                var generator: KeyPairGenerator
                if (isApi23OrLater) {
                    generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA,
                        "AndroidKeyStore")
                    // The key may both encrypt and decrypt with PKCS1 padding, which matches the
                    // RSA/ECB/PKCS1Padding cipher used by encryptKey and decryptKey.
                    val spec = KeyGenParameterSpec.Builder(keyAlias,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .setRandomizedEncryptionRequired(false)
                        .build()
                    generator.initialize(spec)
                } else {
                    generator = KeyPairGenerator.getInstance("RSA",
                        "AndroidKeyStore")
                    val start = Calendar.getInstance()
                    val end = Calendar.getInstance()
                    // The pair's self-signed certificate is valid from now until 30 years later.
                    end.add(Calendar.YEAR, 30)

                    val spec = KeyPairGeneratorSpec.Builder(context).setAlias(keyAlias)
                        .setSubject(X500Principal("CN=$keyAlias"))
                        .setSerialNumber(BigInteger.TEN)
                        .setStartDate(start.time)
                        .setEndDate(end.time)
                        .build()
                    generator.initialize(spec)
                }

                // The pair is saved in the key store under keyAlias; the returned object is not
                // kept, because later calls look the keys up by alias.
                generator.generateKeyPair()
                Logger2.d("GenerateKeyPair")
                key = createAndStoreKey()
            } else {
                /** Load the key from shared preferences */
                val encryptedKeyB64: String? = prefs.getString(AmountFormatter.md5Hex("ENCRYPTED_KEY"), null)

                key = ByteArray(keySize)
                try {
                    val encryptedKey = Base64.decode(encryptedKeyB64, Base64.DEFAULT)
                    key = decryptKey(encryptedKey)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A missing entry is replaced with a newly generated key.
                    key = createAndStoreKey()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Wraps the bytes held at this point as an AES key; 16 bytes give AES-128.
        return SecretKeySpec(key, "AES")
    }

    /**
     * Decrypts the stored key with the key store's private key.
     */
    fun decryptKey(encryptedKeyBytes: ByteArray) : ByteArray {
        var privateKey: PrivateKey

        // From API 28 the private key is read directly with getKey; earlier levels take it from
        // the PrivateKeyEntry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            privateKey = keyStore.getKey(keyAlias, null) as PrivateKey
        } else {
            val privateKeyEntry = keyStore.getEntry(keyAlias, null) as KeyStore.PrivateKeyEntry
            privateKey = privateKeyEntry.privateKey
        }
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, privateKey)

        val cipherInputStream = CipherInputStream(
            ByteArrayInputStream(encryptedKeyBytes), cipher)
        val values = ArrayList<Byte>()
        // Reads one byte at a time until read returns -1; the list is then copied into an array of
        // the exact decrypted length.
        var nextByte = cipherInputStream.read()
        while (nextByte != -1) {
            values.add(nextByte.toByte())
            nextByte = cipherInputStream.read()
        }

        val bytes = ByteArray(values.size)
        for (i in bytes.indices) {
            bytes[i] = values[i]
        }

        return bytes
    }

    /**
     * Encrypts the key with the key store's public key.
     */
    fun encryptKey(input: ByteArray) : ByteArray {
        val publicKey: PublicKey

        // From API 28 the public key comes from the alias certificate; earlier levels read it
        // through the PrivateKeyEntry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            publicKey = keyStore.getCertificate(keyAlias).publicKey
        } else {
            val privateKeyEntry = keyStore.getEntry(keyAlias, null) as KeyStore.PrivateKeyEntry
            publicKey = privateKeyEntry.certificate.publicKey
        }
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        val outputStream = ByteArrayOutputStream()
        val cipherOutputStream = CipherOutputStream(outputStream,
            cipher)
        cipherOutputStream.write(input)
        // Closing the stream finishes the cipher and flushes the encrypted block into
        // outputStream, so the stream must be closed before toByteArray is read.
        cipherOutputStream.close()

        return outputStream.toByteArray()
    }
}
