package kotlinx.coroutines;

/** Stand-in for kotlinx.coroutines' completed-with-failure state (under the short name the code uses). */
public class u {
    public final Throwable a;

    public u(Throwable cause) {
        a = cause;
    }
}
