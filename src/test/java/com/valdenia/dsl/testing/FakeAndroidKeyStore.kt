package com.valdenia.dsl.testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The device's key store ("AndroidKeyStore"), which Robolectric lacks: keys are made by the JDK's
 * own generators and kept in memory under their aliases, as the device keeps them in hardware.
 */
class FakeAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory device key store for tests") {
    /**
     * Each entry maps "type.algorithm" to a class name, which the JCA creates through its public
     * no-argument constructor when a caller asks for that service from this provider.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
        put("KeyPairGenerator.RSA", RsaGenerator::class.java.name)
    }

    /** Stands in for the certificate the device issues for a generated key pair. */
    class KeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        /**
         * Gives the public key's own encoding rather than a certificate encoding, so
         * Certificate.equals, which compares encodings, treats two of these as equal when their
         * keys match.
         */
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey?) = Unit
        override fun verify(key: PublicKey?, sigProvider: String?) = Unit
        override fun toString() = "KeyCertificate(${key.algorithm})"
        override fun getPublicKey(): PublicKey = key
    }

    /**
     * Reads and writes only the companion maps, so every instance sees the same entries and the
     * password is ignored.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = certs[alias]?.let { arrayOf(it) }
        override fun engineGetCertificate(alias: String): Certificate? = certs[alias]
        /**
         * The current time at each call, not the time the entry was made.
         */
        override fun engineGetCreationDate(alias: String): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
            // Only the first certificate of the chain is kept, which is what
            // engineGetCertificateChain later returns as a one-element chain.
            chain?.firstOrNull()?.let { certs[alias] = it }
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) {
            certs[alias] = cert
        }
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
            certs.remove(alias)
        }
        /**
         * Lists a copy of the key aliases only, so a certificate stored alone through
         * engineSetCertificateEntry is not counted by engineAliases, engineContainsAlias or
         * engineSize.
         */
        override fun engineAliases() = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate) = certs.entries.firstOrNull { it.value == cert }?.key
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
        /**
         * Ignores the stream, so load(null) only marks the store as ready over the entries already
         * in the maps.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any other parameter type makes the cast throw, and an init without a spec leaves
            // spec null, so engineGenerateKey then fails in checkNotNull.
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec)
            // Asking for "AES" with no provider name returns the highest-priority provider that
            // has it, and install() adds this provider at the end of the list, so the JDK's
            // generator does the work and the call does not loop back here.
            val key = KeyGenerator.getInstance("AES").apply { init(spec.keySize) }.generateKey()
            // Replaces any earlier key stored under the same alias.
            keys[spec.keystoreAlias] = key
            return key
        }
    }

    class RsaGenerator : KeyPairGeneratorSpi() {
        private var alias: String? = null
        private var size = 2048
        override fun initialize(keysize: Int, random: SecureRandom?) {
            size = keysize
        }
        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            // A spec without a positive size keeps the current size, which is 2048 unless
            // initialize(keysize) set another.
            if (spec.keySize > 0) size = spec.keySize
        }
        override fun generateKeyPair(): KeyPair {
            val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(size) }.generateKeyPair()
            // Without an alias, which initialize(keysize) never sets, the pair is returned but not
            // stored.
            alias?.let {
                keys[it] = pair.private
                // The certificate carries the public half, so getCertificate(alias).publicKey
                // returns the key that goes with the stored private key.
                certs[it] = KeyCertificate(pair.public)
            }
            return pair
        }
    }

    companion object {
        private val keys = HashMap<String, Key>()
        private val certs = HashMap<String, Certificate>()

        /** Puts the key store in place once, as the device has it from the start. */
        fun install() {
            // The check stops a second registration. Security.addProvider gives the lowest
            // priority, so callers reach this provider by the name "AndroidKeyStore".
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(FakeAndroidKeyStore())
        }
    }
}
