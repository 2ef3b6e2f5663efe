package localserver;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import org.bouncycastle.crypto.engines.Salsa20Engine;
import org.bouncycastle.crypto.engines.XSalsa20Engine;
import org.bouncycastle.crypto.macs.Poly1305;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.math.ec.rfc7748.X25519;
import org.bouncycastle.util.Pack;

/**
 * libsodium's crypto_box_easy / crypto_box_open_easy (X25519, HSalsa20, XSalsa20-Poly1305), the way the server
 * seals and opens what the app's EncryptionHelper sends and reads. Output is MAC (16 bytes) then ciphertext.
 */
public final class Box {
    public static final int KEY_BYTES = 32;
    public static final int NONCE_BYTES = 24;
    public static final int MAC_BYTES = 16;

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int[] SIGMA = {0x61707865, 0x3320646e, 0x79622d32, 0x6b206574};

    private Box() {
    }

    /** A new curve25519 secret key (crypto_box_keypair's secret half). */
    public static byte[] newSecretKey() {
        byte[] sk = new byte[KEY_BYTES];
        RANDOM.nextBytes(sk);
        return sk;
    }

    public static byte[] newNonce() {
        byte[] n = new byte[NONCE_BYTES];
        RANDOM.nextBytes(n);
        return n;
    }

    /** The public key of a secret key (crypto_scalarmult_base). */
    public static byte[] publicKey(byte[] secretKey) {
        byte[] pk = new byte[KEY_BYTES];
        X25519.scalarMultBase(secretKey, 0, pk, 0);
        return pk;
    }

    /** crypto_box_easy: seals message for the holder of theirPublic's secret key. */
    public static byte[] seal(byte[] message, byte[] nonce, byte[] theirPublic, byte[] mySecret) {
        byte[] stream = stream(beforenm(theirPublic, mySecret), nonce, message.length);
        byte[] out = new byte[MAC_BYTES + message.length];
        for (int i = 0; i < message.length; i++) {
            out[MAC_BYTES + i] = (byte) (message[i] ^ stream[KEY_BYTES + i]);
        }
        System.arraycopy(mac(stream, out, MAC_BYTES, message.length), 0, out, 0, MAC_BYTES);
        return out;
    }

    /** crypto_box_open_easy: the message, or null when the box does not verify. */
    public static byte[] open(byte[] box, byte[] nonce, byte[] theirPublic, byte[] mySecret) {
        if (box == null || box.length < MAC_BYTES || nonce == null || nonce.length != NONCE_BYTES) {
            return null;
        }
        int len = box.length - MAC_BYTES;
        byte[] stream = stream(beforenm(theirPublic, mySecret), nonce, len);
        if (!MessageDigest.isEqual(mac(stream, box, MAC_BYTES, len), Arrays.copyOf(box, MAC_BYTES))) {
            return null;
        }
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) (box[MAC_BYTES + i] ^ stream[KEY_BYTES + i]);
        }
        return out;
    }

    /** Base64 the way android.util.Base64.DEFAULT writes it, without line breaks. */
    public static String b64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    /** Reads standard or URL-safe Base64, ignoring line breaks and spaces. */
    public static byte[] unb64(String text) {
        String s = text.replaceAll("\\s", "");
        try {
            return Base64.getDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            return Base64.getUrlDecoder().decode(s);
        }
    }

    // crypto_box_beforenm: HSalsa20 of the X25519 shared secret with a zero input
    private static byte[] beforenm(byte[] theirPublic, byte[] mySecret) {
        byte[] shared = new byte[KEY_BYTES];
        X25519.scalarMult(mySecret, 0, theirPublic, 0, shared, 0);
        int[] state = new int[16];
        state[0] = SIGMA[0];
        state[5] = SIGMA[1];
        state[10] = SIGMA[2];
        state[15] = SIGMA[3];
        Pack.littleEndianToInt(shared, 0, state, 1, 4);
        Pack.littleEndianToInt(shared, 16, state, 11, 4);
        int[] x = new int[16];
        Salsa20Engine.salsaCore(20, state, x);
        // salsaCore adds the input back in; HSalsa20 takes the rounds' output alone
        int[] words = {0, 5, 10, 15, 6, 7, 8, 9};
        byte[] key = new byte[KEY_BYTES];
        for (int i = 0; i < words.length; i++) {
            Pack.intToLittleEndian(x[words[i]] - state[words[i]], key, i * 4);
        }
        return key;
    }

    // the XSalsa20 key stream: 32 bytes of Poly1305 key, then len bytes for the message
    private static byte[] stream(byte[] key, byte[] nonce, int len) {
        XSalsa20Engine engine = new XSalsa20Engine();
        engine.init(true, new ParametersWithIV(new KeyParameter(key), nonce));
        byte[] zeros = new byte[KEY_BYTES + len];
        byte[] out = new byte[zeros.length];
        engine.processBytes(zeros, 0, zeros.length, out, 0);
        return out;
    }

    private static byte[] mac(byte[] stream, byte[] data, int off, int len) {
        Poly1305 poly = new Poly1305();
        poly.init(new KeyParameter(Arrays.copyOf(stream, KEY_BYTES)));
        poly.update(data, off, len);
        byte[] tag = new byte[MAC_BYTES];
        poly.doFinal(tag, 0);
        return tag;
    }
}
