/*
 * Caches the SharedPreferences file "abtest_cache" in an in-memory map. init loads the stored
 * entries once, the typed getters read only the map, put changes only the map, and save rewrites
 * the whole file from the map, so init must run before save.
 */
package com.evnevo.abtest.utils

import android.content.Context
import android.content.SharedPreferences
import java.util.HashMap

class SpUtil private constructor() {
    companion object {

        private var sharedPreferences: SharedPreferences? = null
        /**
         * Entries put before init are lost, because init replaces this map with the loaded one.
         */
        private var param: MutableMap<String, Any?> = HashMap()
        private var initialized: Boolean = false

        @JvmStatic
        val spUtil: SpUtil by lazy {
            SpUtil()
        }

        /** The name the callers use for spUtil. */
        @JvmName("spUtilInstance")
        fun getSpUtil(): SpUtil = spUtil

        @JvmStatic
        fun init(context: Context) {
            if (initialized) {
                return
            }
            sharedPreferences = context.getSharedPreferences("abtest_cache", 0)
            param = sharedPreferences?.all as MutableMap<String, Any?>
            initialized = true
        }
    }

    @Synchronized
    fun getBool(key: String): Boolean {
        return param[key] as? Boolean ?: false
    }

    @Synchronized
    fun getFloat(key: String, default: Float): Float {
        // A key that is missing, or that holds a value of another type, returns the default
        // instead.
        return param[key] as? Float ?: default
    }

    @Synchronized
    fun getInt(key: String, default: Int): Int {
        return param[key] as? Int ?: default
    }

    @Synchronized
    fun getLong(key: String, default: Long): Long {
        return param[key] as? Long ?: default
    }

    @Synchronized
    fun getString(key: String, default: String?): String? {
        return param[key] as? String ?: default
    }

    @Synchronized
    fun put(key: String, data: Any?): SpUtil {
        param[key] = data
        return this
    }

    @Synchronized
    fun save() {
        val editor = sharedPreferences!!.edit()
        // Clearing first makes the file match param exactly, so null values and types other than
        // the five below are removed from storage.
        editor.clear()
        for ((k, v) in param) {
            when (v) {
                is String -> editor.putString(k, v)
                is Int -> editor.putInt(k, v)
                is Boolean -> editor.putBoolean(k, v)
                is Float -> editor.putFloat(k, v)
                is Long -> editor.putLong(k, v)
            }
        }
        // apply returns at once and writes to disk in the background.
        editor.apply()
    }
}
