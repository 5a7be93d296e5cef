/*
 * Each failure kind carries readable text; dispatchers pass getMessage to diagnostics and to the
 * show listener of a shown unit.
 */
package com.zenrolio.foundation.advertising.provider.content;

/** Why a content ad unit failed. */
public enum AdError {
    NO_FILL("No fill"),
    INTERNAL_ERROR("Internal error"),
    DISPLAY_TIMEOUT("Display timeout");

    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
