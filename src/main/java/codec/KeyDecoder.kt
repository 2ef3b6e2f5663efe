package codec

import java.util.Base64

/**
 * Turns a textual key (base64, optionally wrapped in PEM header/footer lines) into its bytes.
 */
object KeyDecoder {

    fun decodeKey(key: String): ByteArray {
        val body = key
            .replace(Regex("-----(BEGIN|END) [A-Z ]+-----"), "")
            .replace(Regex("\\s"), "")
        return Base64.getDecoder().decode(body)
    }
}
