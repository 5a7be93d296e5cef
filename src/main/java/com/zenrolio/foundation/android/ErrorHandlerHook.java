/*
 * Memberless interface; ZenrolioExceptionHandler keeps an instance in extraHandler.
 */
package com.zenrolio.foundation.android;

public interface ErrorHandlerHook {
}
