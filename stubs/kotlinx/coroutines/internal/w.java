package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx.coroutines' scope coroutine (under the short name the code uses): it runs
 * in the caller's continuation c and, having no child jobs, completes as soon as its block does.
 */
public class w<T> implements Continuation<T> {
    public final Continuation<T> c;
    private final CoroutineContext context;

    public w(CoroutineContext context, Continuation<T> c) {
        this.context = context;
        this.c = c;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    /** Attaches to the parent job; kotlin-stdlib has no jobs, so there is none. */
    public void q_() {
    }

    /** Completes with the state and returns it (never bu.a, as there are no children to wait for). */
    public Object f(Object state) {
        return state;
    }

    /** A resumption after a suspension hands the result on to the caller. */
    @Override
    public void resumeWith(Object result) {
        c.resumeWith(result);
    }
}
