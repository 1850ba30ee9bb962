/*
 * Hashes text with a named MessageDigest algorithm over its UTF-8 bytes. The digest is returned as
 * uppercase hexadecimal, two characters per byte.
 */
package com.melrovio.utils

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal class EncryptionUtils {

    companion object {

        const val HEX = "0123456789ABCDEF"
        const val AES_ALGORITM = "AES"

        @Throws(NoSuchAlgorithmException::class)
        fun getHash(txt: String, algorithm: String): String {
            // An unknown algorithm name throws NoSuchAlgorithmException here, before any bytes are
            // read.
            val digest = MessageDigest.getInstance(algorithm).apply { reset() }
            val bytes: ByteArray
            try {
                val bts = txt.toByteArray(Charset.forName("UTF-8"))
                bytes = digest.digest(bts)
            } catch (e: UnsupportedEncodingException) {
                throw IllegalArgumentException("Такого быть не может: UTF-8 доступен везде.", e)
            }

            return toHex(bytes)
        }

        /**
         * A null input gives "", and an empty array also yields "".
         */
        fun toHex(buf: ByteArray?): String {
            if (buf == null) {
                return ""
            }
            val result = StringBuffer(2 * buf.size)
            buf.forEach { appendHex(result, it) }
            return result.toString()
        }

        private fun appendHex(sb: StringBuffer, b: Byte) {
            // The mask stops sign extension from producing a negative index: byte 0xA7 is -89 as
            // an Int, and shr 4 gives -6, which masks to 10 ('A'), while -89 and 0x0f gives 7, so
            // the result is "A7".
            sb.append(HEX[b.toInt() shr 4 and 0x0f]).append(HEX[b.toInt() and 0x0f])
        }
    }
}
