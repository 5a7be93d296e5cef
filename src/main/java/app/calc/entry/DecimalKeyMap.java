/*
 * Binds key labels to the tasks of a DecimalEntryActions. KeyMapping fills a map from each label
 * to a function that, when applied to the actions, picks that key's task. The ten digit labels
 * reach the tasks held by getNumber(). The decimal-point label is the locale's decimal separator,
 * read from CalculatorConfig when the mapping is built. defaultOp holds the subtract task.
 */
package app.calc.entry;

import app.calculator2.CalculatorConfig;
import app.calculator3.LocaleNumberFormat;
import app.functional.Function;
import app.task.Task;
import java.util.HashMap;

public final class DecimalKeyMap {
    public final DecimalEntryActions actions;
    public final int mode;
    public final KeyMapping keyMapping;

    public DecimalKeyMap(DecimalEntryActions actions, int mode) {
        this.actions = actions;
        this.mode = mode;
        // Built last because KeyMapping reads actions through DecimalKeyMap.this; creating it
        // before the assignment would read null.
        this.keyMapping = new KeyMapping();
    }

    public final class KeyMapping {
        public final HashMap<String, Function<DecimalEntryActions, Task>> keys;
        public final Task defaultOp;

        public KeyMapping() {
            HashMap<String, Function<DecimalEntryActions, Task>> hashMap = new HashMap<>();
            this.keys = hashMap;
            hashMap.put("0", new NumberFunction());
            hashMap.put("1", new NumberAFunction());
            hashMap.put("2", new NumberBFunction());
            hashMap.put("3", new NumberCFunction());
            hashMap.put("4", new NumberDFunction());
            hashMap.put("5", new NumberEFunction());
            hashMap.put("6", new NumberFFunction());
            hashMap.put("7", new NumberGFunction());
            hashMap.put("8", new NumberHFunction());
            hashMap.put("9", new ExponentFunction());
            // The separator is read once per KeyMapping, so a later change to the configured
            // separator is not reflected in this map.
            hashMap.put(String.valueOf(((LocaleNumberFormat) CalculatorConfig.getCalculator()).decimalSeparator), new ValueFunction());
            hashMap.put("+", new AddFunction());
            hashMap.put("-", new SubtractFunction());
            hashMap.put("\u2212", new MultiplyFunction());
            hashMap.put("*", new DivideFunction());
            hashMap.put("\u00d7", new PercentFunction());
            hashMap.put("/", new ToggleFunction());
            // Different labels can share a task. "-" and "−" both give subtract, "*", "×" and "of"
            // give multiply, "/" and "÷" give divide, and both pi letters give the pi task.
            hashMap.put("\u00f7", new ResetFunction());
            hashMap.put("%", new EqualsFunction());
            hashMap.put("=", new ResetFunction2());
            hashMap.put("of", new BackspaceFunction());
            hashMap.put("\u03a0", new PiFunction());
            hashMap.put("\u03c0", new PiConstantFunction());
            // Unlike the map values, defaultOp is a task fetched now, not a function applied
            // later.
            this.defaultOp = DecimalKeyMap.this.actions.getSubtractAction();
        }
    }
}
