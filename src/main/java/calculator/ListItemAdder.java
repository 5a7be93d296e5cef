/*
 * Appends each held CalcEntry, in list order, to the model's history through add2. The list is
 * kept by reference, and every accept adds all entries again, duplicates included.
 */
package calculator;

import java.util.ArrayList;
import java.util.List;

import delegates.Consumer;

import app.calculator3.CalculatorModel;

import app.fraction.CalcEntry;

public final class ListItemAdder implements Consumer<CalculatorModel> {
    public final List<CalcEntry> items;

    public ListItemAdder(ArrayList<CalcEntry> items) {
        this.items = items;
    }

    public void accept(CalculatorModel calculatorModel) {
        for (CalcEntry entry : this.items) {
            calculatorModel.getHistory().add2(entry);
        }
    }
}
