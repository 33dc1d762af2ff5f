/*
 * Starts a coroutine so it can be cancelled: each overload intercepts a continuation so it runs on
 * its dispatcher and then resumes it with Unit. Any throwable raised while creating, intercepting
 * or resuming goes to the completion as a failed result and is not thrown to the caller.
 */
package kotlinx.coroutines.a;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class a {

   // Starts the block as an intercepted coroutine; a failure while starting resumes the completion with it.
   public static final <R, T> void a(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion) {
      try {
         Continuation coroutine = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
         DispatchedContinuationKt.resumeCancellableWith(coroutine, Unit.INSTANCE, null);
      } catch (Throwable e) {
         completion.resumeWith(ResultKt.createFailure(e));
      }

   }

   /**
    * Same start path for a continuation that already exists; the separate completion receives the
    * failure if intercepting or resuming throws.
    */
   public static final void a(Continuation<? super Unit> block, Continuation<?> completion) {
      try {
         Continuation coroutine = IntrinsicsKt.intercepted(block);
         DispatchedContinuationKt.resumeCancellableWith(coroutine, Unit.INSTANCE, null);
      } catch (Throwable e) {
         completion.resumeWith(ResultKt.createFailure(e));
      }

   }
}
