package com.zenrolio.calculator.market;

/** The app's support actions as the widget sees them: whether the user owns the pro version. */
public interface AndroidSupportBehavior {
    boolean isPro();
}
