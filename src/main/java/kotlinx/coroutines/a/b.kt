@file:JvmName("b")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package kotlinx.coroutines.a

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.ak
import kotlinx.coroutines.bu
import kotlinx.coroutines.internal.ac
import kotlinx.coroutines.internal.w
import kotlinx.coroutines.internal.x
import kotlinx.coroutines.u

/**
 * Runs this block with [receiver] right away in the current thread, inside the thread context of [completion].
 * [completion] is resumed with the result or the failure unless the block has suspended.
 */
public fun <R, T> (suspend R.() -> T).a(receiver: R, completion: Continuation<T>) {
    val probeCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = ac.a(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, probeCompletion)
        } finally {
            ac.b(context, oldValue)
        }
    } catch (e: Throwable) {
        probeCompletion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        probeCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs [block] with [receiver] right away in the current thread on this coroutine.
 * Returns [COROUTINE_SUSPENDED] when the block suspended or the coroutine still waits for its children,
 * otherwise the final value; a failed completion is rethrown.
 */
public fun <T, R> w<in T>.a(receiver: R, block: suspend R.() -> T): Any? {
    q_()
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
    } catch (e: Throwable) {
        u(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = f(result)
    if (state === bu.a) return COROUTINE_SUSPENDED
    if (state is u) {
        val exception = state.a
        val continuation = c
        // recover the stack trace from the continuation's frame when enabled
        throw if (ak.c() && continuation is CoroutineStackFrame) x.a(exception, continuation) else exception
    }
    return bu.b(state)
}
