/*
 * Checks the decimal calculator's arithmetic without Android views. Each test types digits through
 * DecimalEntryPresenter.appendPoint, calls view-model methods, and reads the value in focus back
 * as a string or a BigDecimal. setUp installs fixed US number formatting without separators, a
 * task queue that runs each action at once, and in-memory implementations of the model, history
 * and settings repositories, so every result is ready as soon as a call returns. The Records
 * history mirrors each added or removed entry into the test's history list, which is how saved
 * results are counted.
 */
package calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;

import app.calc.entry.DecimalEntryPresenter;
import app.calculator2.CalculatorConfig;
import app.calculator3.CalculatorModel;
import app.calculator3.CalculatorState;
import app.calculator3.HistoryList;
import app.calculator3.HistoryView;
import app.calculator3.LocaleNumberFormat;
import app.fraction.CalcEntry;
import app.fraction.EntryData;
import app.fraction.NumericValue;
import app.fraction.RoundableNumber;
import app.format.DecimalSeparatorSetting;
import app.grandtotal.GrandTotalIndicator;
import app.grandtotal.GrandTotalIndicatorSetting;
import app.observable.ObservableList;
import app.platform2.PlatformSpecific;
import app.tax.TaxRateRepository;
import finance.TaxRate;
import number.format.ThousandsSeparatorSetting;
import settings.decimal.DecimalSetting;
import settings.decimal.DecimalSettingRepository;

/** The decimal calculator's rules, driven through CalculatorViewModel as the keys drive it. */
public class ArithmeticTest {

    /**
     * Rebuilt in setUp for every test.
     */
    private CalculatorViewModel calc;
    /**
     * Filled by Records.add2 and emptied by clear2, so it reflects what the view model saved.
     */
    private final List<CalcEntry> history = new ArrayList<>();
    /**
     * The rate TaxRates hands out; at 10, the tax-plus step turns 100 into 110.
     */
    private TaxRate taxRate = new TaxRate("10");

    @Before
    public void setUp() {
        // A static field, so it is replaced before each test's view model is built.
        PlatformSpecific.instance = new PlatformSpecific() {
            @Override
            public int getMode() {
                return 0;
            }
        };
        // US symbols with both separator settings off, so shown strings use a '.' point with no
        // grouping and 123456789012 compares as typed.
        CalculatorConfig.calculator = new LocaleNumberFormat(Locale.US, new DecimalFormatSymbols(Locale.US), new NoDecimalSeparator(), new NoThousandsSeparator(), false);
        history.clear();
        // The queue runs each action inside enqueue and flush does nothing, so work handed to it
        // happens synchronously; the container handle returns each component as given.
        calc = new CalculatorViewModel(new MemoryModel(), () -> action -> { }, new app.calreto.IdleTaskQueue() {
            @Override
            public void enqueue(app.calreto.IdleAction action, String name) {
                action.run();
            }

            @Override
            public void flush() {
            }
        }, new app.container.ScopedContainerHandle() {
            @Override
            public Object track(app.lifecycle3.Component component) {
                return component;
            }

            @Override
            public void dispose() {
            }
        }, new IndicatorSetting(), new TaxRates(), new Precision());
    }

    private void type(String keys) {
        for (char c : keys.toCharArray()) {
            // One call per character, as each key press would make.
            DecimalEntryPresenter.appendPoint(calc, c);
        }
    }

    private String shown() {
        // The focus value as its entered digit string.
        return ((RoundableNumber) calc.observeFocus().getValue()).getNumber();
    }

    private BigDecimal value() {
        // Unwraps the focus value down to the BigDecimal it holds.
        return ((NumericValue) calc.observeFocus().getValue()).getValue().value;
    }

    private void assertValue(String expected) {
        // compareTo ignores scale, so a result held as 0.250 passes against 0.25; on failure the
        // message shows the display string as well.
        assertEquals(expected + " expected, shown " + shown(), 0, value().compareTo(new BigDecimal(expected)));
    }

    @Test
    public void digitsAreCappedAtTwelve() {
        // Thirteen digits are typed; the thirteenth is dropped, leaving twelve.
        type("1234567890123");
        assertEquals("123456789012", shown());
    }

    @Test
    public void fourOperations() {
        type("12");
        calc.performAdd();
        type("7");
        calc.performEquals();
        assertValue("19");

        type("20");
        calc.performSubtract();
        type("8");
        calc.performEquals();
        assertValue("12");

        type("6");
        calc.performMultiply();
        type("7");
        calc.performEquals();
        assertValue("42");

        type("1");
        calc.performDivide();
        type("4");
        calc.performEquals();
        assertValue("0.25");
    }

    @Test
    public void repeatedEqualsReappliesTheLastOperation() {
        // 2 + 3 = gives 5, and each further equals adds 3 again: 8, then 11.
        type("2");
        calc.performAdd();
        type("3");
        calc.performEquals();
        calc.performEquals();
        calc.performEquals();
        assertValue("11");
    }

    @Test
    public void eachResultIsSavedToHistory() {
        type("12");
        calc.performAdd();
        type("7");
        calc.performEquals();
        // One equals, one saved entry, whose result is 19.
        assertEquals(1, history.size());
        assertEquals(0, history.get(0).getResult().getValue().value.compareTo(new BigDecimal("19")));
    }

    @Test
    public void percent() {
        type("200");
        calc.performAdd();
        type("10");
        // onDestroy is the step under test here: with 200 + pending it turns the typed 10 into 20,
        // ten percent of 200, and equals then gives 220.
        calc.onDestroy();
        assertValue("20");
        calc.performEquals();
        assertValue("220");
    }

    @Test
    public void unaryKeys() {
        type("16");
        // Each call below acts on the typed value: 16 becomes 4, 3 becomes 9, 4 becomes 0.25, and
        // the last call puts a value starting 3.14159265358979 in focus.
        calc.onPause();
        assertValue("4");
        type("3");
        calc.resetHistory();
        assertValue("9");
        type("4");
        calc.undo();
        assertValue("0.25");
        calc.onResume();
        assertTrue(value().toPlainString().startsWith("3.14159265358979"));
    }

    @Test
    public void memory() {
        type("5");
        // Memory goes 5, then 8, then 6; recall replaces the typed 9 with 6.
        calc.memoryPlus();
        type("3");
        calc.memoryPlus();
        type("2");
        calc.memoryMinus();
        type("9");
        calc.memoryRecall();
        assertValue("6");
        calc.memoryClear();
        type("1");
        calc.memoryRecall();
        // After memory clear, recall may leave either an empty entry or zero; both pass.
        assertTrue(((NumericValue) calc.observeFocus().getValue()).isEmpty() || value().signum() == 0);
    }

    @Test
    public void taxPlusAndMinus() {
        type("100");
        // With the 10 rate, openMenu turns 100 into 110 and refresh turns 110 back into 100.
        calc.openMenu();
        assertValue("110");
        type("110");
        calc.refresh();
        assertValue("100");
    }

    @Test
    public void grandTotalSumsTheResults() {
        type("2");
        calc.performAdd();
        type("3");
        calc.performEquals();
        type("4");
        calc.performMultiply();
        type("5");
        calc.performEquals();
        // The two results are 5 and 20; animateOut brings up their sum, 25.
        calc.animateOut();
        assertValue("25");
    }

    @Test
    public void clearAndBackspace() {
        type("123");
        // start clears the typed 123, leaving an empty entry.
        calc.start();
        assertTrue(((NumericValue) calc.observeFocus().getValue()).isEmpty());
        type("456");
        // Applying an EntryNumber removes the last digit, so 456 becomes 45.
        DecimalEntryPresenter.applyOperation(calc, new app.fraction.EntryNumber());
        assertEquals("45", shown());
    }

    /**
     * Holds all model state in plain fields; each getter returns what its setter last stored, and
     * the display, previous display and previous result start out as the same empty
     * FractionOperation.
     */
    private final class MemoryModel implements CalculatorModel {
        /**
         * The one history the view model gets from getHistory.
         */
        private final HistoryList list = new Records();
        private EntryData display;
        private EntryData previousDisplay;
        private EntryData previousDisplayResult;
        private EntryData[] grandTotalValues = new EntryData[0];
        private NumericValue grandTotalIndicator = app.fraction.DecimalNumber.BLANK;
        private NumericValue memory = app.fraction.DecimalNumber.BLANK;
        private CalculatorState reminder = ReminderInfo.EMPTY;
        private boolean previousSynced;
        private boolean grandTotalSynced;
        private boolean grandTotalDisplayed;
        /**
         * Stays null until setAllClearMode is first called.
         */
        private Boolean allClear;
        private long groupId = 1;

        MemoryModel() {
            display = app.fraction.FractionOperation.EMPTY;
            previousDisplay = display;
            previousDisplayResult = display;
        }

        public EntryData getDisplay() { return display; }
        public void setDisplay(EntryData state) { display = state; }
        public NumericValue getGrandTotalIndicator() { return grandTotalIndicator; }
        public void setGrandTotalIndicator(NumericValue value) { grandTotalIndicator = value; }
        public EntryData getPreviousDisplay() { return previousDisplay; }
        public void setPreviousDisplay(EntryData state) { previousDisplay = state; }
        public boolean isPreviousDisplayValueSynced() { return previousSynced; }
        public void setPreviousDisplayValueSynced(boolean synced) { previousSynced = synced; }
        public long getHistoryGroupId() { return groupId; }
        public void setHistoryGroupId(long id) { groupId = id; }
        public EntryData getPreviousDisplayResult() { return previousDisplayResult; }
        public void setPreviousDisplayResult(EntryData state) { previousDisplayResult = state; }
        public EntryData[] getGrandTotalDisplayValues() { return grandTotalValues; }
        public void setGrandTotalDisplayValues(EntryData[] values) { grandTotalValues = values; }
        public boolean isGrandTotalDisplayValuesSynced() { return grandTotalSynced; }
        public void setGrandTotalDisplayValuesSynced(boolean synced) { grandTotalSynced = synced; }
        public boolean isGrandTotalDisplayed() { return grandTotalDisplayed; }
        public void setGrandTotalDisplayed(boolean displayed) { grandTotalDisplayed = displayed; }
        public CalculatorState getReminder() { return reminder; }
        public void setReminder(CalculatorState state) { reminder = state; }
        public Boolean getAllClearMode() { return allClear; }
        public void setAllClearMode(boolean mode) { allClear = mode; }
        public NumericValue getMemoryValue() { return memory; }
        public void setMemoryValue(NumericValue value) { memory = value; }
        public HistoryList getHistory() { return list; }
        /**
         * Each call gives a fresh, empty Records, but whatever is added to it still lands in the
         * test's history list.
         */
        public HistoryView getCalculationSteps() { return new Records(); }
        /**
         * Runs the given SettingsApplier at once and keeps no reference to it.
         */
        public void setListener(SettingsApplier settings) { settings.run(); }
    }

    /**
     * Keeps its own observable list and mirrors each add, remove and clear into the test's
     * history.
     */
    private final class Records implements HistoryView {
        private final ObservableList<CalcEntry> records = new ObservableList<>();

        public ObservableList<CalcEntry> getRecords() { return records; }
        /**
         * Counted from the observable list's items.
         */
        public long getCount() { return records.items.size(); }
        public void clear2() { records.clear(); history.clear(); }
        public void add2(CalcEntry entry) { records.add(entry); history.add(entry); }
        public void remove2(CalcEntry entry) { records.items.remove(entry); history.remove(entry); }
        /**
         * Comments are not stored.
         */
        public void updateComment(long id, String comment) { }
    }

    /**
     * Reads and writes the outer taxRate field, so a rate set through it is seen by later calls in
     * the same test.
     */
    private final class TaxRates implements TaxRateRepository {
        public void isEnabled() { }
        public TaxRate getTaxRate() { return taxRate; }
        public void setTaxRate(TaxRate rate) { taxRate = rate; }
    }

    private static final class Precision implements DecimalSettingRepository {
        public void isEnabled() { }
        /**
         * Returns a new setting on each call; setDecimal keeps nothing, so the value never
         * changes.
         */
        public DecimalSetting getDecimal() { return new DecimalSetting(-1); }
        public void setDecimal(DecimalSetting setting) { }
    }

    private static final class IndicatorSetting implements GrandTotalIndicatorSetting {
        public void isEnabled() { }
        public void setGrandTotalIndicator(GrandTotalIndicator setting) { }
        /**
         * Always WITHOUT_VALUE; the setter has no effect.
         */
        public GrandTotalIndicator getGrandTotalIndicator() { return GrandTotalIndicator.WITHOUT_VALUE; }
    }

    /**
     * Both separator settings report off and ignore writes, matching the formatter built in setUp.
     */
    private static final class NoDecimalSeparator implements DecimalSeparatorSetting {
        public boolean hasSeparator() { return false; }
        public int getSeparator() { return 0; }
        public void setSeparator(int separator) { }
        public void isEnabled() { }
    }

    private static final class NoThousandsSeparator implements ThousandsSeparatorSetting {
        public int getSeparatorIndex() { return 0; }
        public boolean isThousandsSeparatorEnabled() { return false; }
        public void isEnabled() { }
        public void setSeparatorIndex(int i) { }
    }
}
