package org.libsodium.jni

import org.bouncycastle.math.ec.rfc7748.X25519
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The crypto_box stand-in that seals the app's signed requests: libsodium's bytes, and a box opens only with the right keys. */
class SodiumTest {
    private fun hex(s: String) = ByteArray(s.length / 2) { s.substring(2 * it, 2 * it + 2).toInt(16).toByte() }

    // Keys from RFC 7748 §6.1, nonce and first message bytes from the NaCl crypto_box test vector.
    private val aliceSk = hex("77076d0a7318a57d3c16c17251b26645df4c2f87ebc0992ab177fba51db92c2a")
    private val bobSk = hex("5dab087e624a8a4b79e17f8b83800ee66f3bb1292618b6fd1c2f8b27ff88e0eb")
    private val nonce = hex("69696ee955b62b73cd62bda875fc73d68219e0036b7a0b37")

    private fun pk(sk: ByteArray) = ByteArray(32).also { X25519.scalarMultBase(sk, 0, it, 0) }

    @Test
    fun boxMatchesLibsodiumAndOpensWithThePeerKeys() {
        val m = hex("be075fc53c81f2d5cf141316ebeb0c7b")
        val c = ByteArray(Sodium.crypto_box_macbytes() + m.size)
        assertEquals(0, Sodium.crypto_box_easy(c, m, m.size, nonce, pk(bobSk), aliceSk))
        assertArrayEquals(hex("8e993b9f48681273c29650ba32fc76ce"), c.copyOfRange(16, 32))

        val opened = ByteArray(m.size)
        assertEquals(0, Sodium.crypto_box_open_easy(opened, c, c.size, nonce, pk(aliceSk), bobSk))
        assertArrayEquals(m, opened)

        c[20] = (c[20].toInt() xor 1).toByte()
        assertEquals(-1, Sodium.crypto_box_open_easy(opened, c, c.size, nonce, pk(aliceSk), bobSk))
    }
}
