/*
 * Wraps a no-argument lambda so it can be passed wherever a Runnable is expected.
 */
package main.java.com.zhangyu.ui.activity

internal class FunctionRunnable(val function: () -> Unit) : Runnable {
    override fun run() {
        function.invoke()
    }

}
