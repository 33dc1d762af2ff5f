package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx.coroutines' thread context switching (under the short name the code uses).
 * Only kotlinx.coroutines' thread context elements change a thread's state, and kotlin-stdlib has
 * none, so there is nothing to set or restore.
 */
public final class ac {
    /** Sets the context's thread state and returns the old one. */
    public static Object a(CoroutineContext context, Object countOrElement) {
        return null;
    }

    /** Restores the old thread state. */
    public static void b(CoroutineContext context, Object oldState) {
    }
}
