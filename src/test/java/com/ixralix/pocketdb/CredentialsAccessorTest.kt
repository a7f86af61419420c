/*
 * Checks CredentialsAccessor's encrypt and decrypt against fixed Base64 outputs, a round trip, and
 * a rejected key length.
 */
package com.ixralix.pocketdb

import java.security.InvalidKeyException
import org.junit.Assert.assertEquals
import org.junit.Test

class CredentialsAccessorTest {
    /**
     * Sixteen characters; a 32-character key is accepted too and gives a different ciphertext for
     * the same cleartext.
     */
    private val key = "0123456789abcdef"

    @Test
    fun encryptGivesBase64OfAesCfbWithKeyAsIv() {
        // Expected outputs end in a newline, so encrypt's result carries a trailing line break,
        // which decrypt accepts.
        assertEquals("GgyE/VnbpcsAycSdmCH6dU==\n", CredentialsAccessor.encrypt(key, "hunter2"))
        assertEquals("eWV6aUO/qs1tAEVIuLlFHg==\n",
                CredentialsAccessor.encrypt(key + "0123456789ABCDEF", "hunter2"))
    }

    @Test
    fun decryptGivesTheCleartextBack() {
        assertEquals("hunter2", CredentialsAccessor.decrypt(key, "GgyE/VnbpcsAycSdmCH6dU==\n"))
        val long = "a credential longer than fifty-seven bytes, so Base64 breaks it"
        // Round trip on a longer input, not just the fixed vector.
        assertEquals(long, CredentialsAccessor.decrypt(key, CredentialsAccessor.encrypt(key, long)))
    }

    /**
     * Keys of 16 and 32 characters pass, but a five-character key must throw.
     */
    @Test(expected = InvalidKeyException::class)
    fun keyOfWrongLengthIsRefused() {
        CredentialsAccessor.encrypt("short", "hunter2")
    }
}
