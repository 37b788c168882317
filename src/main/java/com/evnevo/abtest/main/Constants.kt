/*
 * Gathers the fixed strings the AB test code shares: the log tag, the preferences file name, the
 * preference keys for the cached JSON, the next fetch time, the last AB version and the access
 * key, the query path, the alarm broadcast action and a key string.
 */
package com.evnevo.abtest.main

class Constants private constructor() {
    companion object {
        /**
         * TAG
         */
        const val TAG = "abtestcenter"

        /**
         * 存储的文件名
         */
        const val KeySPSETTING = "abtest_cache"

        /**
         * 上一个缓存的AbTest的版本
         */
        const val KeySP_LAST_AB_VERSION = "abtest_last_version"

        /**
         * 缓存json的key
         */
        const val KeySPJSON = "abtest_cache_json"

        /**
         * 缓存获取对应json的时间
         */
        const val KeySPTime = "time_to_get_abtest"


        /**
         * 获取ABTest的地址
         */
        const val QueryPath = "/cfg"

        /**
         * 闹钟触发的Action
         */
        const val ALARM_ACTION_CODE = "action_to_get_abtest"

        /**
         * 安全校验
         */
        const val KeySP_ACCESS_KEY = "abtest_access_key"

        /**
         * 用于加密的密钥
         */
        const val desKey = "CHANGEME"
    }
}
