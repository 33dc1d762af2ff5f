package kotlinx.coroutines;

/** Stand-in for kotlinx.coroutines' debug settings (under the short name the code uses). */
public final class ak {
    /** Whether stack traces of failures are recovered, as the kotlinx.coroutines.stacktrace.recovery property asks. */
    public static boolean c() {
        return Boolean.getBoolean("kotlinx.coroutines.stacktrace.recovery");
    }
}
