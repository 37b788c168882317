/*
 * Writes debug and error messages to Logcat and appends them to a per-run text file on external
 * storage, but only while QBSubscription.isDebug() is true. d and e route through log, which tags
 * each file line with the caller's thread, file, line and method found by walking the stack. The
 * log file path is fixed once, when the companion object is first initialised.
 */
package com.evnevo.subscription.core.util

import android.os.Environment
import android.util.Log
import com.evnevo.subscription.core.main.QBSubscription
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 功能描述： 日志输出
 **/
internal class Logger {

    internal companion object {
        /**
         * The path is computed once per process, so every run writes to a new file named with the
         * millisecond start time.
         */
        private var logFile =
            "${getLogFile()}${File.separator}log_${System.currentTimeMillis()}.txt"

        private fun getLogFile(): String {
            val logFile =
                "${Environment.getExternalStorageDirectory()}${File.separator}QRCodeReader${File.separator}SubsLog"
            // The result of mkdir is ignored, and write swallows any exception if the directory is
            // still missing.
            File(logFile).mkdir()
            return logFile
        }

        // 获取方法栈信息
        private fun getPrefixName(): String {
            val stackTraceElements =
                Thread.currentThread().stackTrace;
            if (stackTraceElements == null || stackTraceElements.isEmpty()) {
                return "[ minify ]"
            }
            // This placeholder tag is kept when no frame passes the filters below.
            var tag = "[ minify ]"
            try {
                // The walk skips native frames and frames whose class is exactly Thread or Logger.
                // The first frame left that has a file name gives a tag such as "[ main: Foo.kt:42
                // bar ]".
                for (stackTraceElement in stackTraceElements) {
                    if (stackTraceElement.isNativeMethod) continue
                    if (stackTraceElement.className == Thread::class.java.name) continue
                    if (stackTraceElement.className == Logger::class.java.name) continue
                    if (stackTraceElement.fileName != null) {
                        tag =
                            "[ ${Thread.currentThread().name}: ${stackTraceElement.fileName}:${stackTraceElement.lineNumber} ${stackTraceElement.methodName} ]"
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return tag
        }

        // 内部打出日志
        private fun log(type: LogType, tag: String?, msg: String?) {
            // When debug is off, nothing reaches Logcat or the file.
            if (!QBSubscription.isDebug()) return
            when (type) {
                LogType.E -> {
                    Log.e(tag, msg!!)
                    // The file line gets an empty tag in place of the Logcat tag, so the stack
                    // prefix is what identifies the caller there.
                    write("", getPrefixName(), msg)
                }
                LogType.D -> {
                    Log.d(tag, msg!!)
                    write("", getPrefixName(), msg)
                }
            }
        }

        private fun write(tag: String?, prefix: String, msg: String?) {
            try {
                // The file is opened in append mode and closed on every call, so each message is
                // flushed right away at the cost of one open per line.
                val fileWriter = FileWriter(logFile, true)
                fileWriter.write(
                    SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
                    ).format(Date()).toString() + ": " + tag + "/" + prefix + ": " + msg + "\n"
                )
                fileWriter.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // debug 打印
        fun d(tag: String, msg: String) = log(LogType.D, tag, msg)

        // error 打印
        fun e(tag: String, msg: String) = log(LogType.E, tag, msg)
    }

    /**
     * Selects the Logcat level and is used only inside log.
     */
    enum class LogType {
        D, E
    }
}
