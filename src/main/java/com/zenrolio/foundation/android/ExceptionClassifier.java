package com.zenrolio.foundation.android;

/** Names a known kind of crash: returns its id, or null when the exception is not one it knows. */
public interface ExceptionClassifier {
    String classify(Throwable exception);
}
