package app.futures;

import androidx.concurrent.futures.b_2;
import androidx.concurrent.futures.d_2;

import java.util.concurrent.CancellationException;

import coroutine.dispatch.Deferred;
import functions.Function1;
import jvminternal.Lambda;
import stdlib.Unit;

/** Completes the future with the outcome of the deferred once it has finished. */
public final class CompleterCallback extends Lambda implements Function1 {
    /**
     * The callback is handed a Throwable, or null when the deferred finished normally. A
     * CancellationException cancels the future, any other throwable fails it, and null completes
     * it with the deferred's value.
     */
    public final b_2<Object> $completer;
    public final Deferred<Object> $deferred;

    public CompleterCallback(b_2<Object> completer, Deferred<Object> deferred) {
        super(1);
        $completer = completer;
        $deferred = deferred;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        if (error != null) {
            if (error instanceof CancellationException) {
                b_2<Object> completer = $completer;
                completer.d = true;
                d_2<Object> future = completer.b;
                if (future != null && future.b.cancel(true)) {
                    // These references are dropped only when the future accepts this outcome. If
                    // it was already complete, they stay.
                    completer.a = null;
                    completer.b = null;
                    completer.c = null;
                }
            } else {
                b_2<Object> completer2 = $completer;
                completer2.d = true;
                d_2<Object> future2 = completer2.b;
                if (future2 != null && future2.b.setException(error)) {
                    completer2.a = null;
                    completer2.b = null;
                    completer2.c = null;
                }
            }
        } else {
            // getCompleted is read only on the null-throwable path, after the deferred has
            // finished without error.
            Object value = $deferred.getCompleted();
            b_2<Object> completer3 = $completer;
            completer3.d = true;
            d_2<Object> future3 = completer3.b;
            if (future3 != null && future3.b.set(value)) {
                completer3.a = null;
                completer3.b = null;
                completer3.c = null;
            }
        }
        return Unit.INSTANCE;
    }
}
