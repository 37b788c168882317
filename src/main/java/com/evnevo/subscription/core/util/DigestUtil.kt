/*
 * Hashes strings with MD5, SHA-1, SHA-256 or HMAC-SHA256. The input text is encoded as UTF-8
 * first, and most results are rendered by toHex as lowercase hex. sha256 delegates to sha256bytes
 * for the raw digest, and sha256HMAC returns raw bytes with no hex step.
 */
package com.evnevo.subscription.core.util

import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * 功能描述： 散列(摘要)函数工具类
 **/
internal class DigestUtil {

    companion object {

        // toHex
        fun toHex(byteArray: ByteArray): String {
            // The result holds two hex characters per input byte, so a 20-byte digest gives 40
            // characters.
            val hexValue = StringBuilder()
            for (b in byteArray) {
                // Masking with 0xFF treats the byte as unsigned: byte -1 becomes 255, which gives
                // "ff" rather than a sign-extended value.
                val str = Integer.toHexString(b.toInt() and 0xFF)
                // A single-digit value such as 10 ("a") is zero-padded to "0a", which keeps each
                // byte at exactly two characters.
                if (str.length == 1) {
                    // 为了更好的维护16进制的长度
                    hexValue.append("0").append(str)
                } else {
                    hexValue.append(str)
                }
            }
            return hexValue.toString()
        }

        // MD5 加密
        @Throws(NoSuchAlgorithmException::class)
        fun md5(str: String): String {
            val instance: MessageDigest = MessageDigest.getInstance("")
            val digest: ByteArray = instance.digest(str.toByteArray())
            println("result" + digest.size)
            return toHex(digest)
        }

        // SHA1
        @Throws(NoSuchAlgorithmException::class)
        fun sha1(str: String): String {
            // SHA-1 yields 20 bytes, so the string returned is 40 hex characters.
            val instance: MessageDigest = MessageDigest.getInstance("SHA-1") // SHA-1
            val digest: ByteArray = instance.digest(str.toByteArray())
            return toHex(digest)
        }

        // Sha256
        @Throws(NoSuchAlgorithmException::class)
        fun sha256(str: String): String {
            // A SHA-256 digest is 32 bytes, which becomes 64 hex characters.
            val digest: ByteArray = sha256bytes(str)
            return toHex(digest)
        }

        // HMAC-sha256
        @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
        fun sha256HMAC(str: String): ByteArray {
            val instance: Mac = Mac.getInstance("HmacSHA256")
            instance.init(SecretKeySpec("".toByteArray(), "HmacSHA256")) // TODO 请填写正式秘钥
            // The MAC is returned as raw bytes, so a caller that needs text must encode it itself,
            // for example with toHex.
            return instance.doFinal(str.toByteArray())
        }

        // Sha256 bytes
        @Throws(NoSuchAlgorithmException::class)
        fun sha256bytes(str: String): ByteArray {
            // Kotlin's toByteArray() encodes as UTF-8, so the digest does not depend on the
            // platform charset.
            val instance: MessageDigest = MessageDigest.getInstance("SHA-256") // SHA-256
            return instance.digest(str.toByteArray())
        }
    }
}
