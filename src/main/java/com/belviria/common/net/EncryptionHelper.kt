/*
 * Seals request parameters for the server and opens its replies with libsodium's crypto_box, and
 * separately RSA-encrypts byte arrays in blocks with a public key given as a string. The server
 * public key is read from PreferenceManager when the object initializes and can be replaced with
 * setServerPublicKey. encodeParams and decodeApi both need that key, and when it is null they
 * schedule a logout on the main task runner. The client secret key is decoded once from a system
 * property, and diffTime shifts the timestamp written into each sealed payload.
 */
package com.belviria.common.net

import android.util.Base64
import codec.KeyDecoder
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.AsyncTaskUtil
import com.belviria.common.utils.Log
import org.json.JSONObject
import org.libsodium.jni.NaCl
import org.libsodium.jni.Sodium
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object EncryptionHelper {

    // 最大缓冲区 BUFFER-11 -> 245 , BUFFER->256
    private const val DEFAULT_BUFFERSIZE = 245
    // the run supplies the key pair: the secret half, Base64, in the setting rhythm.client.key
    private val privateKey = Base64.decode(System.getProperty("rhythm.client.key", ""), Base64.DEFAULT)
    /**
     * Raw key bytes decoded from Base64. Null means no server key is known, and both box
     * operations then trigger a logout.
     */
    private var serverPublicKey: ByteArray? = null
    /**
     * diffTime is added to the current time in milliseconds when encodeParams builds _mtime.
     */
    fun setDiffTime(value: Long) { diffTime = value }
    @set:JvmName("diffTime")
    var diffTime = 0L     //补偿时间

    init {
        try {
            // Failures to initialize the binding are ignored here. encodeParams calls
            // NaCl.sodium() again outside any try, so an error would surface there.
            NaCl.sodium()
        } catch (e: Exception) {
        }

        // The key is decoded only when the stored string is non-empty; otherwise serverPublicKey
        // stays null.
        if (PreferenceManager.getInstance().serverPublicKey.isNotEmpty()
        ) {
            serverPublicKey = Base64.decode(PreferenceManager.getInstance().serverPublicKey, Base64.DEFAULT)
        }
    }

    /**
     * RSA-encrypts the data with the given public key
     */
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    private fun encodeByPublicKey(data: ByteArray, certificateContent: PublicKey?): ByteArray {
        // A null key returns an empty array instead of throwing.
        if (null == certificateContent) {
            Log.e("EncryptionHelper", "公钥数据异常")
            return "".toByteArray()
        }
        Log.e("EncryptionHelper", String(data))
        // get an RSA cipher object
        val cipher = Cipher.getInstance("RSA/None/PKCS1Padding")
        // encrypt the plaintext using the public key
        cipher.init(Cipher.ENCRYPT_MODE, certificateContent)
        // PKCS#1 v1.5 padding takes 11 bytes of each block, so a 256-byte modulus fits at most 245
        // input bytes, which is DEFAULT_BUFFERSIZE.
        return cipher.doFinal(data)
    }

    /**
     * 从公钥字符串中 转化 rsa公钥对象
     */
    private fun loadRsaPublicKey(publicKeyStr: String): PublicKey? {
        var publicKey: PublicKey? = null
        try {
            // Only the three caught exception types are turned into a null result; any other
            // exception propagates to the caller.
            val keyBytes: ByteArray = KeyDecoder.decodeKey(publicKeyStr)
            val keyFactory = KeyFactory.getInstance("RSA")
            val x509EncodedKeySpec = X509EncodedKeySpec(keyBytes)
            publicKey = keyFactory.generatePublic(x509EncodedKeySpec)
        } catch (e: NoSuchAlgorithmException) {
            Log.e("EncryptionHelper", "无此算法")
        } catch (e: InvalidKeySpecException) {
            Log.e("EncryptionHelper", "非法公钥")
        } catch (e: NullPointerException) {
            Log.e("EncryptionHelper", "公钥数据为空")
        }
        return publicKey
    }

    fun decodeApi(nonce: String?, sign: String?): String {
        if (serverPublicKey == null) {
            AsyncTaskUtil.executeMainIntensiveTask { CommonApp.iBridgeListener?.logout() }
            return ""
        }
        if (sign == null) return ""
        // Newlines are stripped, then standard Base64 is tried first, with URL-safe decoding as
        // the fallback on IllegalArgumentException.
        val data: ByteArray? = try {
            Base64.decode(sign?.replace("\n".toRegex(), ""), Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Base64.decode(sign?.replace("\n".toRegex(), ""), Base64.URL_SAFE)
        }
        // The ciphertext must at least hold the MAC. With libsodium's 16-byte MAC, a 116-byte sign
        // opens to 100 bytes of plaintext.
        if (data == null || data.size < Sodium.crypto_box_macbytes()) return ""
        val decrypted: ByteArray? = ByteArray(data!!.size - Sodium.crypto_box_macbytes())
        // Opens the box with the server public key and the client secret key. Any nonzero result,
        // such as a failed authentication, returns an empty string.
        if (Sodium.crypto_box_open_easy(
            decrypted, data, data.size,
            Base64.decode(nonce?.replace("\n".toRegex(), ""), Base64.DEFAULT),
            serverPublicKey, privateKey
        ) != 0) return ""
        return String(decrypted!!)
    }

    /**
     * 加密数据
     */
    fun encodeParams(params: Map<String, Any>): Map<String, String> {
        NaCl.sodium()
        val args: MutableMap<String, String> = HashMap()
        // A fresh random nonce is made on each call and sent as _random so that the receiver can
        // open _sign.
        val random: ByteArray = ByteArray(Sodium.crypto_box_noncebytes().toInt())
        Sodium.randombytes_buf(random, random.size)
        var randomS: String? = Base64.encodeToString(random, Base64.DEFAULT)
        randomS = randomS!!.replace("\n".toRegex(), "")
        args["_random"] = randomS

        // Without a server key, the params are sent as plain JSON in _sign, without _mtime or
        // b_vpn.
        if (serverPublicKey == null) {
            AsyncTaskUtil.executeMainIntensiveTask { CommonApp.iBridgeListener?.logout() }
            args["_sign"] = JSONObject(params).toString()
            return args
        }
        val json = JSONObject(params)
        // For example, a local time of 1,000 with a diffTime of 250 writes 1,250.
        json.put("_mtime", java.lang.System.currentTimeMillis() + diffTime)
        json.put("b_vpn", CommonApp.bVpn)
        val jsonBytes: ByteArray = json.toString().toByteArray(StandardCharsets.UTF_8)
        // crypto_box_easy writes the MAC followed by the ciphertext, so the output is the MAC size
        // plus the plaintext size.
        val signEncrypted: ByteArray = ByteArray(Sodium.crypto_box_macbytes() + jsonBytes.size)
        Sodium.crypto_box_easy(signEncrypted, jsonBytes, jsonBytes.size, random, serverPublicKey, privateKey)
        var base64: String? = Base64.encodeToString(signEncrypted, Base64.DEFAULT)
        base64 = base64!!.replace("\n".toRegex(), "")
        args["_sign"] = base64
        Log.d("EncryptionHelper", "json=$json")
        return args
    }

    /**
     * 使用公钥对源字符串进行 分段加密
     *
     * @param data         源字符串
     * @param publicKeyStr 秘钥
     */
    fun encryptByPublicKeyForSpilt(data: ByteArray, publicKeyStr: String): ByteArray {
        // RSA单次加密只能加密 BUFFER-11个字节
        val publicKey: PublicKey? = loadRsaPublicKey(publicKeyStr)
        if (null == publicKey) {
            Log.e("EncryptionHelper", "公钥数据异常")
            return "".toByteArray(StandardCharsets.UTF_8)
        }
        var encryptedBytes: ByteArray
        val inputLen: Int = data.size
        // Input of up to 245 bytes is encrypted in a single RSA call.
        if (inputLen <= DEFAULT_BUFFERSIZE) {
            // 无需分段加密
            encryptedBytes = encodeByPublicKey(data, publicKey)
            return encryptedBytes
        } else {
            // 分段加密
            //Java 中的ArrayList是以数组的形式来保存集合中的元素，访问速度快，而插入删除速度慢，ArrayList初始容量是10，每次扩容是增为原来数组的1.5倍
            val encryptedStorage: MutableList<Byte> = ArrayList(2048)
            // Example: 600 input bytes are encrypted as blocks of 245, 245 and 110. Each refilled
            // cache is sized to the bytes that remain, so the last block carries no zero padding.
            var cache: ByteArray? = ByteArray(DEFAULT_BUFFERSIZE)
            var i = 0
            var m = 0
            while (i < inputLen) {
                cache!![m] = data[i]
                ++m
                // A block is flushed when it is full or when the final input byte has been copied.
                // Its ciphertext is appended in order.
                if (m == DEFAULT_BUFFERSIZE || i == inputLen - 1) {
                    encryptedBytes = encodeByPublicKey(cache, publicKey)
                    for (encryptedByte in encryptedBytes) {
                        encryptedStorage.add(encryptedByte)
                    }
                    // 此处可优化将元素存入统一索引
                    if (i == inputLen - 1) {
                        // 处理最后字节
                        cache = null
                    } else {
                        val surplusLen = inputLen - i - 1
                        val surplusDatas = Math.min(DEFAULT_BUFFERSIZE, surplusLen)
                        cache = ByteArray(surplusDatas)
                    }
                    m = 0
                }
                ++i
            }
            // The collected boxed bytes are copied into a primitive array to return.
            val len = encryptedStorage.size
            encryptedBytes = ByteArray(len)
            var k = 0
            for (encryptedByte in encryptedStorage) encryptedBytes[k++] = encryptedByte
        }
        return encryptedBytes
    }

    /**
     * This replaces the in-memory key only; nothing is written back to PreferenceManager here.
     */
    fun setServerPublicKey(sPublicKey: String) {
        serverPublicKey = Base64.decode(sPublicKey, Base64.DEFAULT)
    }
}
