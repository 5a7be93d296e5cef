/*
 * Bridges a finished Deferred into a CallbackToFutureAdapter.Completer: invoke receives the
 * completion cause, which is null on success.
 */
package app.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Deferred;
import functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Completes the future with the outcome of the deferred once it has finished. */
public final class CompleterCallback extends Lambda implements Function1 {
    public final CallbackToFutureAdapter.Completer<Object> $completer;
    public final Deferred<Object> $deferred;

    public CompleterCallback(CallbackToFutureAdapter.Completer<Object> completer, Deferred<Object> deferred) {
        super(1);
        $completer = completer;
        $deferred = deferred;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        if (error != null) {
            // A CancellationException cancels the future instead of failing it; any other
            // Throwable becomes the future's exception.
            if (error instanceof CancellationException) {
                $completer.setCancelled();
            } else {
                $completer.setException(error);
            }
        } else {
            // getCompleted is read only on the null-cause path, where the deferred has completed
            // normally.
            $completer.set($deferred.getCompleted());
        }
        return Unit.INSTANCE;
    }
}
