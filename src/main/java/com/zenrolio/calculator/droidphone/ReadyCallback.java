package com.zenrolio.calculator.droidphone;

import functions.Action;

/** An action to run once the calculator has finished loading its state. */
public abstract class ReadyCallback extends Action {
}
