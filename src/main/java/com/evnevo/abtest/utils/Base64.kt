package com.evnevo.abtest.utils

object Base64 {
    /** URL-safe Base64 without padding. */
    @JvmStatic
    fun encodeBase64URLSafeString(data: ByteArray): String {
        return DigestUtil.base64SafeUrl(data)
    }
}
