package kotlinx.coroutines.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.ScopeCoroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The coroutine starts: a block started (a.java) or run at once (b.kt) reaches its completion with its value or failure. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final StringBuilder done = new StringBuilder();
    private final Continuation<Object> completion = new Continuation<Object>() {
        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        public void resumeWith(Object result) {
            try {
                ResultKt.throwOnFailure(result);
                done.append(result).append(' ');
            } catch (Throwable e) {
                done.append(e.getMessage()).append(' ');
            }
        }
    };
    private final Function2<String, Continuation<? super Object>, Object> greet = (name, c) -> "hi " + name;
    private final Function2<String, Continuation<? super Object>, Object> fail = (name, c) -> { throw new IllegalStateException("no " + name); };

    @Test
    public void startedBlocksCompleteWithTheirResult() {
        a.a(greet, "ann", completion);
        a.a(fail, "bob", completion);
        a.a(IntrinsicsKt.createCoroutineUnintercepted(greet, "cy", completion), completion);
        assertEquals("hi ann no bob hi cy ", done.toString());
    }

    /** Run at once: a suspended block leaves the completion waiting. */
    @Test
    public void undispatchedBlocksCompleteUnlessSuspended() {
        b.a(greet, "ann", completion);
        b.a(fail, "bob", completion);
        b.a((Function2<String, Continuation<? super Object>, Object>) (name, c) -> IntrinsicsKt.getCOROUTINE_SUSPENDED(), "cy", completion);
        assertEquals("hi ann no bob ", done.toString());
    }

    /** In a scope coroutine the value is returned, a suspension returns the marker, and a failure is thrown. */
    @Test
    public void scopeCoroutineReturnsOrThrows() {
        assertEquals("hi ann", b.a(scope(), "ann", greet));
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), b.a(scope(), "cy", (name, c) -> IntrinsicsKt.getCOROUTINE_SUSPENDED()));
        try {
            b.a(scope(), "bob", fail);
        } catch (IllegalStateException e) {
            done.append(e.getMessage());
        }
        assertEquals("no bob", done.toString());
    }

    /** A scope coroutine completes once, so each run gets its own. */
    private ScopeCoroutine<Object> scope() {
        return new ScopeCoroutine<>(EmptyCoroutineContext.INSTANCE, completion);
    }
}
