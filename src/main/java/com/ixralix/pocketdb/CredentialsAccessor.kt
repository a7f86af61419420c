/*
 * Turns a string into the Base64 text of its AES ciphertext and back again. Both methods derive
 * the key and the IV from the UTF-8 bytes of the secret string, so decrypt only reverses encrypt
 * when it is given the identical secret.
 */
package com.ixralix.pocketdb

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CredentialsAccessor {
    private const val CIPHER_ALGORITHM = "AES/CFB/PKCS5Padding"
    private const val CHARSET_NAME = "UTF-8"

    @Throws(Exception::class)
    fun encrypt(secretKey: String, cleartext: String): String {
        val rawKey = secretKey.toByteArray(Charsets.UTF_8)
        // The UTF-8 byte length of the secret must be 16, 24 or 32 for AES, or cipher.init throws.
        val skeySpec = SecretKeySpec(rawKey, "AES")
        val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
        // The IV is the key bytes, zero-padded or truncated to 16 bytes
        val iv = rawKey.copyOf(16)
        val ivSpec = IvParameterSpec(iv)
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec)
        // Base64.DEFAULT inserts line breaks into the output, and decrypt's Base64.decode accepts
        // them.
        return String(Base64.encode(
                cipher.doFinal(cleartext.toByteArray(charset(
                        CHARSET_NAME))), Base64.DEFAULT), Charsets.UTF_8)
    }

    @Throws(Exception::class)
    fun decrypt(secretKey: String, encrypted: String): String {
        val rawKey = secretKey.toByteArray(Charsets.UTF_8)
        val skeySpec = SecretKeySpec(rawKey, "AES")
        val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
        // The IV is the key bytes, zero-padded or truncated to 16 bytes
        val iv = rawKey.copyOf(16)
        val ivSpec = IvParameterSpec(iv)
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec)
        // Malformed Base64 or a different secret makes decode or doFinal throw, or may return
        // unreadable text.
        return String(cipher.doFinal(Base64.decode(encrypted.toByteArray(charset(
                CHARSET_NAME)), Base64.DEFAULT)), Charsets.UTF_8)
    }
}
