package com.evnevo.abtest.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

object BroadcastReceiverUtils {
    /** From Android 13 a runtime receiver must say whether other apps (here: the alarm) may reach it. */
    @JvmStatic
    fun registerReceiverExported(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }
}
