/*
 * Declares an open main activity that inherits WhatsNewActivity's behavior unchanged.
 */
package com.zenrolio.calculator.droidphone

open class FreeCalculatorPlusMainActivity : WhatsNewActivity()
