/*
 * Consumes a Boolean result and, when it is true, reads StatisticLogFile.version without keeping
 * the value; it returns Unit either way.
 */
package app.http

import app.executor.StatisticLogFile
import app.functions.ItemConsumer
import kotlin.jvm.internal.Lambda

class BooleanCallback(arity: Int) : Lambda<Any?>(arity), ItemConsumer {
    override fun invoke(isSuccess: Any?): Any? {
        // A null or non-Boolean argument throws at this cast instead of being ignored.
        if (isSuccess as Boolean) {
            StatisticLogFile.version
        }
        return Unit
    }

    companion object {
        @JvmField
        val instance = BooleanCallback(1)

        /** The name the upload callback (ActionHandler kind 27) calls it by. */
        @JvmField
        val onResult = instance
    }
}
