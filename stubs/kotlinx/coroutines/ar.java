package kotlinx.coroutines;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlinx.coroutines' resume helper (under the short name the code uses), done with kotlin-stdlib. */
public final class ar {
    /**
     * Resumes the continuation with a result (a value, or a failure made by ResultKt.createFailure).
     * An intercepted continuation is dispatched by its interceptor.
     */
    public static void a(Continuation<?> continuation, Object result) {
        continuation.resumeWith(result);
    }
}
