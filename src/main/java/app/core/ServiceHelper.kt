/*
 * Bundles many unrelated roles into one class: the constructor picks a numeric kind, and two
 * untyped slots, primary and secondary, are reinterpreted for that kind. One role is a linked
 * queue of PendingPost items with primary as head and secondary as tail, guarded by the instance
 * monitor. In another, Retrofit call plumbing passes a parsed response or failure to a callback on
 * an executor. The billing logging methods keep a context record in primary and a BillingTransport
 * in secondary, and wrap each payload in a p1_2 record before sending it. Every method casts the
 * slots without checks, so callers must only use methods that match the constructor's layout.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import android.util.SparseIntArray
import billing.BillingTransport
import callbacks.ServiceCallback
import com.google.android.gms.common.internal.Preconditions
import client.ServiceClient
import client.ServiceRegistry
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.play_billing.X0_2
import com.google.android.gms.internal.play_billing.Y0_2
import com.google.android.gms.internal.play_billing.a1_2
import com.google.android.gms.internal.play_billing.d1_2
import com.google.android.gms.internal.play_billing.g1_2
import com.google.android.gms.internal.play_billing.h1_2
import com.google.android.gms.internal.play_billing.l1_2
import com.google.android.gms.internal.play_billing.n1_2
import com.google.android.gms.internal.play_billing.p1_2
import com.google.android.gms.internal.play_billing.s1_2
import com.google.android.gms.internal.play_billing.t
import com.google.android.gms.internal.play_billing.t1_2
import com.evnevo.statistic.core.db.AppDatabase_Impl
import com.tech.qr.code.TaskRunnable
import continuations.TaskContinuation
import dao.InsertAdapter
import dao.SharedStatement
import destinations.BackendDestination
import encoding.Encoding
import errors.StatusException
import events.PendingPost
import okhttp3.Response as RawResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import runnables.PeriodicTask
import services.ClientOptions
import com.google.android.gms.common.R
import services.ServiceAvailability
import tasks.BaseTask
import tasks.ChainedTask
import tasks.CompletionListener
import tasks.CompletionSource
import tasks.TaskExecutors
import threads.WorkerThreadFactory
import transform.ProtoTransformer
import transport.TransportHub
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements several callback interfaces so one instance can be passed to whichever API fits its
 * kind; interface methods whose slot layout differs from the constructed kind fail on their first
 * cast.
 */
class ServiceHelper : TaskImpl, CompletionListener, retrofit2.e_2, Callback<Any?>, ServiceCallback {
    /**
     * Fixed at construction; apart from the constructor branches, only toString reads it back, to
     * special-case kind 6.
     */
    val kind: Int
    /**
     * Meaning depends on kind, for example the queue head, the billing context record, the
     * Retrofit callback, or a resource package name.
     */
    @JvmField var primary: Any?
    @JvmField var secondary: Any?

    // Kind 0 is the billing product-query item builder (PayManager).
    @JvmField var productId: Any? = null
    @JvmField var productType: String? = null

    /**
     * Every other constructor delegates here first, so kind is set before any branch below
     * overwrites the slots.
     */
    constructor(
        kind: Int,
        secondary: Any?,
        primary: Any?,
    ) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * The flag is ignored; both slots start as null.
     */
    constructor(kind: Int, return_flag: Boolean) : this(kind, null, null)

    /**
     * Kind 16 gets a concurrent queue and an atomic counter, kind 8 gets a SparseIntArray with the
     * availability singleton, and every other kind gets the two weak-key maps that failAll
     * expects.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            16 -> {
                primary = ConcurrentLinkedQueue<Any>()
                secondary = AtomicInteger(0)
                // The scheduled executor is not stored in any field.
                val executor = Executors.newSingleThreadScheduledExecutor(WorkerThreadFactory())
                // The first run comes 10000 ms after construction and then repeats every 10000 ms.
                executor.scheduleAtFixedRate(PeriodicTask(this, 2), 10000, 10000,
                    TimeUnit.MILLISECONDS)
            }

            8 -> {
                val availability = ServiceAvailability.INSTANCE
                primary = SparseIntArray()
                secondary = availability
            }

            else -> {
                // Weak keys let an entry drop out once its key is no longer strongly reachable
                // elsewhere; the synchronized wrappers supply the locks that failAll takes while
                // copying.
                primary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                secondary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
            }
        }
    }

    /**
     * Kind 6: secondary is the described object and primary collects the strings from add;
     * toString prints them.
     */
    constructor(target: Any?) : this(6, target, ArrayList<Any?>())

    /**
     * Kind 12 keeps the method in primary and the parameter classes in secondary; the names and
     * return type are accepted but not stored.
     */
    constructor(
        targetMethod: Method,
        mParamNames: Array<String>,
        mParamClasses: Array<Class<*>>,
        mReturnType: Class<*>,
    ) : this(12, mParamClasses, targetMethod)

    /**
     * Slot 18 pairs a new ServiceClient with a process-wide ServiceRegistry built from the
     * application context. Any other slot stores the resources and the package that owns a known
     * string, for later lookups by getString.
     */
    constructor(context: Context, slot: Int) : this(slot, null, null) {
        when (slot) {
            18 -> {
                val options = ClientOptions.DEFAULT
                primary = ServiceClient(context, options)
                // Locking the class makes the null check and creation one step, so concurrent
                // constructions share a single registry.
                val registry = synchronized(ServiceRegistry::class.java) {
                    if (ServiceRegistry.instance == null) {
                        ServiceRegistry.instance = ServiceRegistry(context.applicationContext)
                    }
                    ServiceRegistry.instance
                }
                secondary = registry
            }

            else -> {
                Preconditions.checkNotNull(context)
                secondary = context.resources
                primary =
                    (secondary as Resources).getResourcePackageName(R.string.common_google_play_services_unknown_issue)
            }
        }
    }

    /**
     * Kind 9: b returns the Type in primary, and c uses the executor in secondary.
     */
    constructor(type: Type, executor: Executor?) : this(9, executor, type)

    /**
     * Kind 1 is the billing logger. Any Throwable from transport setup is caught and only marks
     * the sink disabled, so setup errors do not escape this constructor.
     */
    constructor(context: Context, info: h1_2?) : this(1, null, info) {
        val sink = BillingTransport(0)
        try {
            TransportHub.initialize(context)
            sink.transport = TransportHub.getInstance().newFactory(BackendDestination.INSTANCE).getTransport(
                "PLAY_BILLING_LIBRARY",
                Encoding("proto"),
                ProtoTransformer(22))
        } catch (unused: Throwable) {
            sink.disabled = true
        }
        secondary = sink
    }

    constructor(database: AppDatabase_Impl, slot: Int)
            : this(slot, null, null) {
        // Slot 14 uses variant 4, slot 15 variant 6, and any other slot variant 2. The
        // InsertAdapter is built but not kept; only the SharedStatement is stored.
        when (slot) {
            14 -> {
                primary = database
                InsertAdapter(database, 4)
                secondary = SharedStatement(database, 4)
            }
            15 -> {
                primary = database
                InsertAdapter(database, 6)
                secondary = SharedStatement(database, 6)
            }
            else -> {
                primary = database
                InsertAdapter(database, 2)
                secondary = SharedStatement(database, 2)
            }
        }
    }

    /** Adds a "name=value" entry that toString lists. */
    fun add(value: Any?, name: String?) {
        // For add(3, "size") the entry is "size=3"; a null value or name is printed as "null".
        val info = "$name=$value"
        (primary as ArrayList<Any?>).add(info)
    }

    /**
     * Needs the slot-18 layout. It chains TaskContinuation(this, 15) onto the client's task on the
     * default executor.
     */
    override fun requestTask(): ChainedTask {
        val task = (primary as ServiceClient).fetchTask()
        val continuation = TaskContinuation(this, 15)
        return task.chain(TaskExecutors.DEFAULT, continuation)
    }

    override fun b(): Type {
        return primary as Type
    }

    /**
     * With no executor the call is returned unchanged; otherwise it is wrapped with that executor
     * in k_2.
     */
    override fun c(call: retrofit2.t): Any {
        val executor = secondary as Executor?
        if (executor == null) {
            return call
        }
        return retrofit2.k_2(executor, call)
    }

    /**
     * An exception thrown by the callback's own onFailure is reported to p_2.o and printed rather
     * than rethrown.
     */
    fun callFailure(e1: Throwable) {
        try {
            (primary as Callback<Any?>).onFailure(secondary as retrofit2.t, e1)
        } catch (inner: Throwable) {
            retrofit2.p_2.o(inner)
            inner.printStackTrace()
        }
    }

    /**
     * The empty state is head and tail both null, so a head without a tail is rejected. notifyAll
     * wakes any thread blocked in pollWaiting.
     */
    @Synchronized
    fun enqueue(post: PendingPost?) {
        val tail = secondary as PendingPost?
        if (tail != null) {
            tail.next = post
            secondary = post
        } else {
            if (primary as PendingPost? != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            secondary = post
            primary = post
        }
        (this as Object).notifyAll()
    }

    /**
     * getIdentifier returns 0 when no string with that name exists in the stored package; that
     * case yields null instead of a lookup exception.
     */
    fun getString(name: String): String? {
        val packageName = primary as String
        val resources = secondary as Resources
        val id = resources.getIdentifier(name, "string", packageName)
        return if (id == 0) null else resources.getString(id)
    }

    /**
     * If call.b fails to parse, the failure goes to callFailure and onResponse is never called. An
     * exception from onResponse is only reported and printed, and does not trigger onFailure.
     */
    fun onRawResponse(raw: RawResponse?) {
        val call = secondary as retrofit2.t
        val response: Response<Any?>
        try {
            response = call.b(raw)
        } catch (e1: Throwable) {
            retrofit2.p_2.o(e1)
            callFailure(e1)
            return
        }
        try {
            (primary as Callback<Any?>).onResponse(call, response)
        } catch (error: Throwable) {
            retrofit2.p_2.o(error)
            error.printStackTrace()
        }
    }

    /**
     * Returns null when the queue is empty. Taking the last item also clears the tail, which
     * restores the both-null state that enqueue checks.
     */
    @Synchronized
    fun poll(): PendingPost? {
        val head = primary as PendingPost?
        if (head != null) {
            primary = head.next
            if (primary == null) {
                secondary = null
            }
        }
        return head
    }

    /**
     * Waits at most 1000 ms once, then polls, so it can still return null after a timeout or an
     * early wakeup. wait releases the monitor, so enqueue can run in the meantime.
     */
    @Synchronized
    @Throws(InterruptedException::class)
    fun pollWaiting(): PendingPost? {
        if (primary as PendingPost? == null) {
            (this as Object).wait(1000)
        }
        return poll()
    }

    /**
     * Each map is copied under its own lock, and iteration runs over the copies. Values are
     * Booleans: all=true selects every entry, otherwise only entries whose value is true.
     */
    fun failAll(all: Boolean, status: Status?) {
        val firstCopy: HashMap<Any?, Any?>
        synchronized(primary as Map<*, *>) {
            firstCopy = HashMap(primary as Map<Any?, Any?>)
        }
        val secondCopy: HashMap<Any?, Any?>
        synchronized(secondary as Map<*, *>) {
            secondCopy = HashMap(secondary as Map<Any?, Any?>)
        }
        for (entry in firstCopy.entries) {
            if (all || (entry.value as Boolean)) {
                // a matching entry of the first map is always rejected
                entry.key!!.javaClass
                throw ClassCastException()
            }
        }
        for (entry in secondCopy.entries) {
            if (!all && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as CompletionSource).setFailure(StatusException(status))
        }
    }

    /**
     * Uses the current context in primary. Any error is logged under BillingLogger and never
     * thrown.
     */
    fun logEvent(event: Y0_2?) {
        try {
            logEventWithContext(event, primary as h1_2)
        } catch (e1: Throwable) {
            t.i("BillingLogger", "Unable to log.", e1)
        }
    }

    /**
     * The code is saved into primary, so later logs carry it too, while extra applies only to this
     * event; an extra of 0 means none. For example, code 5 with extra 0 updates primary and logs
     * with it unchanged.
     */
    fun logEventWithCode(event: Y0_2?, code: Int, extra: Long) {
        try {
            val codeBuilder = (primary as h1_2).g() as g1_2
            codeBuilder.c()
            h1_2.p(codeBuilder.u as h1_2, code)
            var info = codeBuilder.a() as h1_2
            primary = info
            if (extra != 0L) {
                val extraBuilder = info.g() as g1_2
                extraBuilder.c()
                h1_2.r(extraBuilder.u as h1_2, extra)
                info = extraBuilder.a() as h1_2
            }
            logEventWithContext(event, info)
        } catch (e1: Throwable) {
            t.i("BillingLogger", "Unable to log.", e1)
        }
    }

    /**
     * Rebuilds the event with flag set inside its o() detail record and leaves primary untouched.
     * A null event throws at !!, and that error is caught and logged.
     */
    fun logEventWithFlag(event: Y0_2?, extra: Long, flag: Boolean) {
        try {
            val eventBuilder = event!!.g() as X0_2
            val detailBuilder = event.o().g() as l1_2
            detailBuilder.c()
            n1_2.n(detailBuilder.u as n1_2, flag)
            eventBuilder.c()
            Y0_2.r(eventBuilder.u as Y0_2, detailBuilder.a() as n1_2)
            val flaggedEvent = eventBuilder.a() as Y0_2
            val info: h1_2
            if (extra == 0L) {
                info = (this.primary as h1_2)
            } else {
                val extraBuilder = (this.primary as h1_2).g() as g1_2
                extraBuilder.c()
                h1_2.r(extraBuilder.u as h1_2, extra)
                info = extraBuilder.a() as h1_2
            }
            logEventWithContext(flaggedEvent, info)
        } catch (e1: Throwable) {
            t.i("BillingLogger", "Unable to log.", e1)
        }
    }

    /**
     * The new code is stored in primary before the event is rebuilt, so it remains even if a later
     * step throws.
     */
    fun logEventWithCodeAndFlag(event: Y0_2?, code: Int, extra: Long, flag: Boolean) {
        try {
            val codeBuilder = (this.primary as h1_2).g() as g1_2
            codeBuilder.c()
            h1_2.p(codeBuilder.u as h1_2, code)
            this.primary = codeBuilder.a() as h1_2
            val eventBuilder = event!!.g() as X0_2
            val detailBuilder = event.o().g() as l1_2
            detailBuilder.c()
            n1_2.n(detailBuilder.u as n1_2, flag)
            eventBuilder.c()
            Y0_2.r(eventBuilder.u as Y0_2, detailBuilder.a() as n1_2)
            val flaggedEvent = eventBuilder.a() as Y0_2
            val info: h1_2
            if (extra == 0L) {
                info = (this.primary as h1_2)
            } else {
                val extraBuilder = (this.primary as h1_2).g() as g1_2
                extraBuilder.c()
                h1_2.r(extraBuilder.u as h1_2, extra)
                info = extraBuilder.a() as h1_2
            }
            logEventWithContext(flaggedEvent, info)
        } catch (e1: Throwable) {
            t.i("BillingLogger", "Unable to log.", e1)
        }
    }

    /**
     * secondary is another helper whose second map tracks pending sources; completion removes this
     * helper's source, so failAll no longer reaches it.
     */
    override fun onComplete(task: BaseTask) {
        val map = (this.secondary as ServiceHelper).secondary as MutableMap<Any?, Any?>
        map.remove(this.primary as CompletionSource)
    }

    /**
     * Runs the handling on the executor held by the k_2 in secondary, using TaskRunnable variant
     * 18 with the throwable and variant 17 with the response.
     */
    override fun onFailure(call: Call<Any?>, e: Throwable) {
        val executor = (this.secondary as retrofit2.k_2).t
        val runnable = TaskRunnable(18, this, e)
        executor.execute(runnable)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val executor = (this.secondary as retrofit2.k_2).t
        val runnable = TaskRunnable(17, this, response)
        executor.execute(runnable)
    }

    /**
     * Each record copies the current context from primary, sets one payload, and is sent through
     * the transport; nothing is sent if any step throws.
     */
    fun logDetails(details: d1_2?) {
        try {
            val builder = p1_2.t()
            builder.f(primary as h1_2)
            builder.c()
            p1_2.p(builder.u as p1_2, details)
            val record = builder.a() as p1_2
            (this.secondary as BillingTransport).send(record)
        } catch (e1: Throwable) {
            t.i("BillingLogger", "Unable to log.", e1)
        }
    }

    fun logSummary(summary: s1_2?) {
        try {
            val sink = this.secondary as BillingTransport
            val builder = p1_2.t()
            builder.f(this.primary as h1_2)
            builder.c()
            p1_2.r(builder.u as p1_2, summary)
            sink.send((builder.a() as p1_2))
        } catch (e1: Throwable) {
            t.i("BillingLogger", "Unable to log.", e1)
        }
    }

    /**
     * A null record is skipped silently, before any record is built.
     */
    fun logOptional(record: t1_2?) {
        if (record == null) {
            return
        }
        try {
            val builder = p1_2.t()
            builder.f(this.primary as h1_2)
            builder.c()
            p1_2.s(builder.u as p1_2, record)
            (this.secondary as BillingTransport).send((builder.a() as p1_2))
        } catch (e1: Throwable) {
            t.i("BillingLogger", "Unable to log.", e1)
        }
    }

    /**
     * The context passed in is used instead of primary, which lets the code and flag variants log
     * with a modified copy. A null event sends nothing.
     */
    fun logEventWithContext(event: Y0_2?, info: h1_2?) {
        if (event == null) {
            return
        }
        try {
            val builder = p1_2.t()
            builder.f(info)
            builder.c()
            p1_2.n(builder.u as p1_2, event)
            val record = builder.a() as p1_2
            (this.secondary as BillingTransport).send(record)
        } catch (e1: Throwable) {
            t.i("BillingLogger", "Unable to log.", e1)
        }
    }

    /**
     * Unlike the other payload loggers, this one passes a null record straight to the builder
     * instead of returning early.
     */
    fun logWithContext(record: a1_2?, info: h1_2?) {
        try {
            val builder = p1_2.t()
            builder.f(info)
            builder.c()
            p1_2.o(builder.u as p1_2, record)
            (this.secondary as BillingTransport).send((builder.a() as p1_2))
        } catch (e1: Throwable) {
            t.i("BillingLogger", "Unable to log.", e1)
        }
    }

    override fun toString(): String {
        // Only kind 6 has a custom form. For example, secondary of class Foo with entries a=1 and
        // b=2 gives Foo{a=1, b=2}, with no separator after the last entry. 100 is only the initial
        // buffer capacity.
        if (kind == 6) {
            val sb = StringBuilder(100)
            sb.append(secondary!!.javaClass.simpleName)
            sb.append('{')
            val list = primary as ArrayList<*>
            val size = list.size
            for (i in 0..<size) {
                sb.append(list[i] as String)
                if (i < size - 1) {
                    sb.append(", ")
                }
            }
            sb.append('}')
            return sb.toString()
        }
        return super.toString()
    }
}
