package kotlinx.coroutines.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/** Stand-in for kotlinx.coroutines' stack trace recovery (under the short name the code uses). */
public final class x {
    /** Adds the coroutine's frames, from the given one up its callers, to the exception's stack trace. */
    public static Throwable a(Throwable exception, CoroutineStackFrame frame) {
        List<StackTraceElement> trace = new ArrayList<>(Arrays.asList(exception.getStackTrace()));
        for (; frame != null; frame = frame.getCallerFrame()) {
            StackTraceElement element = frame.getStackTraceElement();
            if (element != null) trace.add(element);
        }
        exception.setStackTrace(trace.toArray(new StackTraceElement[0]));
        return exception;
    }
}
