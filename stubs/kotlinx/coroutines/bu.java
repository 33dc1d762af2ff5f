package kotlinx.coroutines;

/** Stand-in for kotlinx.coroutines' job states (under the short name the code uses). */
public final class bu {
    /** The marker of a coroutine that still waits for its children. */
    public static final Object a = new Object();

    /** The final value of a state; the stand-in's states are not boxed. */
    public static Object b(Object state) {
        return state;
    }
}
