/*
 * Encrypts and decrypts strings with DES under the key held in the companion, using Base64 text
 * for the encrypted side. encrypt ciphers the string's bytes and Base64-encodes the result, and
 * decrypt Base64-decodes and deciphers, so decrypt expects the output of encrypt under the same
 * key. Each call builds its own key and Cipher, so calls share no state.
 */
package com.evnevo.abtest.utils

import android.annotation.SuppressLint
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

class DesUtil {
    companion object {
        private const val key = ""

        @SuppressLint("GetInstance")
        fun decrypt(src: String): String {
            val rawKeyData = key.toByteArray()
            val dks = DESKeySpec(rawKeyData)

            val keyFactory = SecretKeyFactory.getInstance("DES")
            // This local key shadows the companion constant, which was already read above.
            val key = keyFactory.generateSecret(dks)

            val cipher = Cipher.getInstance("DES")
            cipher.init(Cipher.DECRYPT_MODE, key)
            val clearText = cipher.doFinal(Base64.decode(src,Base64.DEFAULT))
            return String(clearText)
        }

        @SuppressLint("GetInstance")
         fun encrypt(data: String): String {
            val keyString = key
            val rawKeyData = keyString.toByteArray()
            val dks = DESKeySpec(rawKeyData)

            val keyFactory = SecretKeyFactory.getInstance("DES")
            val key = keyFactory.generateSecret(dks)

            val cipher = Cipher.getInstance("DES")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val base64 = data.toByteArray()
            val s = String(base64)
            return Base64.encodeToString(cipher.doFinal(s.toByteArray()), Base64.DEFAULT)
        }
    }
}
