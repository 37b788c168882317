/*
 * Provides symmetric DES encryption and decryption of strings, with the companion object's fixed
 * key shared by both directions. encrypt turns UTF-8 text into Base64 ciphertext, and decrypt
 * reverses the exact same steps, so text round-trips only when both use the same key and
 * transformation.
 */
package com.evnevo.subscription.core.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

/**
 * 功能描述： DES加密解密帮助类
 **/
internal class DesUtil {

    companion object {

        /**
         * DESKeySpec reads the first 8 bytes of this key's UTF-8 encoding as the DES key material.
         */
        private const val key = "" // TODO 请填写正式秘钥

        // 解密
        fun decrypt(src: String): String {
            // 从原始密匙数据创建DESKeySpec对象
            val dks = DESKeySpec(key.toByteArray(Charsets.UTF_8))
            // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
            val keyFactory = SecretKeyFactory.getInstance("DES")
            // A new key and cipher are built on every call, so nothing is cached and no state is
            // kept between calls.
            val securekey = keyFactory.generateSecret(dks)
            //Cipher对象实际完成解密操作
            val cipher = Cipher.getInstance("DES")
            //用密匙初始化Cipher对象
            cipher.init(Cipher.DECRYPT_MODE, securekey)
            //真正开始解密操作
            val doFinal = cipher.doFinal(Base64.decode(src, Base64.DEFAULT))
            // The decrypted bytes are read as UTF-8, which mirrors the encoding encrypt applies
            // before encrypting.
            return String(doFinal, Charsets.UTF_8)
        }

        // 加密
        fun encrypt(data: String): String {
            // 从原始密匙数据创建DESKeySpec对象
            val dks = DESKeySpec(key.toByteArray(Charsets.UTF_8))
            // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
            val keyFactory = SecretKeyFactory.getInstance("DES")
            // "DES" names only the algorithm, so the mode and padding are the provider's defaults,
            // and decrypt must run on a provider with the same defaults.
            val securekey = keyFactory.generateSecret(dks)
            //Cipher对象实际完成加密操作
            val cipher = Cipher.getInstance("DES")
            //用密匙初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, securekey)
            //真正开始加密操作
            val doFinal = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
            // Base64.DEFAULT inserts line breaks into long output, and decrypt's Base64.DEFAULT
            // decoding accepts them.
            return Base64.encodeToString(doFinal, Base64.DEFAULT)
        }
    }
}
