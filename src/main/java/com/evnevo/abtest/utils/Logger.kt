/*
 * Writes debug and error messages to android.util.Log, but only while ABCenterManager.isDebug()
 * returns true; d and e both go through log, so anything logged outside debug mode is dropped.
 */
package com.evnevo.abtest.utils

import android.util.Log
import com.evnevo.abtest.main.ABCenterManager

class Logger {
    enum class LogType {
        D,
        E
    }

    companion object {
        private fun log(type: LogType, tag: String, msg: String) {
            if (ABCenterManager.isDebug()) {
                when (type) {
                    LogType.D -> Log.d(tag, msg)
                    LogType.E -> Log.e(tag, msg)
                }
            }
        }

        fun d(tag: String, msg: String) {
            log(LogType.D, tag, msg)
        }

        fun e(tag: String, msg: String) {
            log(LogType.E, tag, msg)
        }
    }
}
