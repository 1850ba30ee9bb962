/*
 * Encrypts a string with an RSA public key given as text and returns the ciphertext as Base64.
 * encrypt first strips carriage returns, newlines and the header and footer lines from the key,
 * then decodes the rest as an X.509 key spec. It encrypts the UTF-8 bytes of the text with PKCS#1
 * padding. Any failure is caught and logged, so callers must check for an empty result.
 */
package com.melrovio.data.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RSAEncrypt {
    /**
     * With PKCS#1 padding, the text can be at most key size in bytes minus 11. For a 2048-bit key
     * that is 256 - 11 = 245 bytes after UTF-8 encoding.
     */
    fun encrypt(text: String, publicKey: String): String {
        // The Kotlin string "\\r" is the regex \r, which matches a real carriage return. The same
        // holds for "\\n" on the next line.
        var key = publicKey.replace("\\r".toRegex(), "")
        key = key.replace("\\n".toRegex(), "")
        // The separator is used as a regex pattern. On Android it is "\n", which the previous step
        // has already removed.
        key = key.replace(System.lineSeparator().toRegex(), "")
        // Only the header and footer lines of the key are removed here, so the Base64 decode sees
        // the bare key body.
        key = key.replace("-----BEGIN RSA PUBLIC KEY-----", "")
                .replace("-----END RSA PUBLIC KEY-----", "")
        // If any step in the try block throws, result stays empty, and that empty string is what
        // encrypt returns.
        var result = ""
        try {
            val keyBytes = Base64.decode(key, Base64.DEFAULT)
            val x509KeySpec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            val pk = keyFactory.generatePublic(x509KeySpec)
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING")
            cipher.init(Cipher.ENCRYPT_MODE, pk)
            val b = text.toByteArray()
            val encodedBytes = cipher.doFinal(b)
            result = Base64.encodeToString(encodedBytes, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Base64.DEFAULT breaks lines every 76 characters. A 256-byte ciphertext becomes 344
        // characters, which would contain several newlines without this step.
        result = result.replace("\\n".toRegex(), "")
        return result
    }
}
