// Stand-in for libsodium-jni's Sodium (its native library does not load on this JVM): the crypto_box members the
// code calls, done by Bouncy Castle the way libsodium does them (X25519, HSalsa20, XSalsa20-Poly1305), so a
// box made here opens with libsodium and the other way round.
package org.libsodium.jni;

import org.bouncycastle.crypto.engines.Salsa20Engine;
import org.bouncycastle.crypto.engines.XSalsa20Engine;
import org.bouncycastle.crypto.macs.Poly1305;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.math.ec.rfc7748.X25519;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

import java.security.SecureRandom;

public class Sodium {
    private static final int MACBYTES = 16;
    private static final int NONCEBYTES = 24;
    private static final byte[] SIGMA = "expand 32-byte k".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    private static final SecureRandom RANDOM = new SecureRandom();

    public static int crypto_box_macbytes() {
        return MACBYTES;
    }

    public static int crypto_box_noncebytes() {
        return NONCEBYTES;
    }

    public static void randombytes_buf(byte[] buf, int size) {
        byte[] random = new byte[size];
        RANDOM.nextBytes(random);
        System.arraycopy(random, 0, buf, 0, size);
    }

    /** dst = tag (16 bytes) || ciphertext, as libsodium's crypto_box_easy. Returns 0, or -1 on bad input. */
    public static int crypto_box_easy(byte[] dst, byte[] src, int srcLen, byte[] nonce, byte[] pk, byte[] sk) {
        byte[] key = beforenm(pk, sk);
        if (key == null || nonce == null || nonce.length != NONCEBYTES) return -1;
        XSalsa20Engine cipher = new XSalsa20Engine();
        cipher.init(true, new ParametersWithIV(new KeyParameter(key), nonce));
        byte[] polyKey = new byte[32];
        cipher.processBytes(new byte[32], 0, 32, polyKey, 0);
        cipher.processBytes(src, 0, srcLen, dst, MACBYTES);
        Poly1305 mac = new Poly1305();
        mac.init(new KeyParameter(polyKey));
        mac.update(dst, MACBYTES, srcLen);
        mac.doFinal(dst, 0);
        return 0;
    }

    /** Opens what crypto_box_easy made: dst gets srcLen - 16 bytes. Returns 0, or -1 if the box does not verify. */
    public static int crypto_box_open_easy(byte[] dst, byte[] src, int srcLen, byte[] nonce, byte[] pk, byte[] sk) {
        byte[] key = beforenm(pk, sk);
        if (key == null || nonce == null || nonce.length != NONCEBYTES || srcLen < MACBYTES) return -1;
        XSalsa20Engine cipher = new XSalsa20Engine();
        cipher.init(false, new ParametersWithIV(new KeyParameter(key), nonce));
        byte[] polyKey = new byte[32];
        cipher.processBytes(new byte[32], 0, 32, polyKey, 0);
        Poly1305 mac = new Poly1305();
        mac.init(new KeyParameter(polyKey));
        mac.update(src, MACBYTES, srcLen - MACBYTES);
        byte[] tag = new byte[MACBYTES];
        mac.doFinal(tag, 0);
        if (!Arrays.constantTimeAreEqual(tag, Arrays.copyOfRange(src, 0, MACBYTES))) return -1;
        cipher.processBytes(src, MACBYTES, srcLen - MACBYTES, dst, 0);
        return 0;
    }

    /** crypto_box_beforenm: HSalsa20 (zero nonce) of the X25519 shared secret. */
    private static byte[] beforenm(byte[] pk, byte[] sk) {
        if (pk == null || sk == null || pk.length != 32 || sk.length != 32) return null;
        byte[] shared = new byte[32];
        X25519.scalarMult(sk, 0, pk, 0, shared, 0);
        return hsalsa20(shared, new byte[16]);
    }

    private static byte[] hsalsa20(byte[] key, byte[] nonce16) {
        int[] in = new int[16];
        in[0] = Pack.littleEndianToInt(SIGMA, 0);
        in[5] = Pack.littleEndianToInt(SIGMA, 4);
        in[10] = Pack.littleEndianToInt(SIGMA, 8);
        in[15] = Pack.littleEndianToInt(SIGMA, 12);
        for (int i = 0; i < 4; i++) {
            in[1 + i] = Pack.littleEndianToInt(key, 4 * i);
            in[11 + i] = Pack.littleEndianToInt(key, 16 + 4 * i);
            in[6 + i] = Pack.littleEndianToInt(nonce16, 4 * i);
        }
        int[] x = new int[16];
        Salsa20Engine.salsaCore(20, in, x);
        // salsaCore adds the input back in at the end; HSalsa20 takes the words before that addition.
        int[] pick = {0, 5, 10, 15, 6, 7, 8, 9};
        byte[] out = new byte[32];
        for (int i = 0; i < 8; i++) {
            Pack.intToLittleEndian(x[pick[i]] - in[pick[i]], out, 4 * i);
        }
        return out;
    }
}
