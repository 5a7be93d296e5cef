/*
 * Drives a status strip that holds six rows in one TextBlockLayout. bind(Session, Part) subscribes
 * to the mode part's repository observables and pushes each new value into one of five
 * IdleValueUpdaters. Each updater's consumer rewrites its row's text, re-lays the row only when
 * some text really changed, recomputes the horizontal offsets the rows share, then shows or hides
 * the row and its marker. The offset fields, the cached baseline sizes and the last received
 * values are shared, so a change in one row, such as the precision label width, narrows the others
 * through getUsableWidth and the position methods. A non-empty preview hides the value, memory and
 * answer rows.
 */
package app.display;

import app.calc.NumberFields;
import app.calc.ReminderTypeLayout;
import calculator.CalculatorView;
import calculator.FormatTemplate;
import calculator.ReminderFormatter;
import app.calculator3.CalculatorState;
import app.calculator3.LocaleNumberFormat;
import app.fraction.DisplayFraction;
import app.fraction.DisplayNumber;
import app.fraction.DisplayValue;
import app.fraction.FormattedNumber;
import app.grandtotal.GrandTotalMode;
import app.calreto.IdleValueUpdater;
import app.calreto.IdleValueUpdaterFactory;
import app.observable.ChangeEvent;
import app.observable.ChangeListener;
import app.observable.StringHelper;
import app.parts.ModePart;
import app.parts2.ActionBinder;
import app.parts2.LayoutPart;
import app.parts2.Part;
import app.parts2.PartObserver;
import app.session.Session;
import callback.Consumer;
import layout.BaseLayout;
import layout.Aligner;
import layout.EditableView;
import layout.LayoutElement;
import layout.Point2;
import layout.Predicate;
import layout.RenderFactory;
import layout.SizeF2;
import layout.TextBlockLayout;
import layout.ViewDelegate;
import layout.ViewFactory;
import layout.Visibility;
import numberformat.FormatProvider;
import settings.Preferences;
import util.Strings;
import values.UnitMode;

/**
 * Status line of the calculator display.
 */
public final class CalculatorDisplay implements LayoutPart, ActionBinder
{
    public final TextBlockLayout statusLine;
    public final BlankLayoutPanel statusRow;
    public final DisplayRow valueRow;
    public final PrecisionDisplayPanel memoryRow;
    public final CalculationTaxRatePanel answerRow;
    public final PrecisionPanel secondaryRow;
    public final CalculationReminderPanel historyRow;
    public final Preferences preferences;
    public final boolean compactMode;
    /**
     * Unshifted baseline sizes of valueLayout, historyLayout, memoryLayout and answerLayout,
     * filled by the label consumer; the position methods subtract the current shifts from these.
     */
    public SizeF2 cachedStatusPos;
    public SizeF2 cachedHistoryPos;
    public SizeF2 cachedValuePos;
    public SizeF2 cachedAnswerPos;
    /**
     * Horizontal space given up to other content: statusOffset narrows valueLayout, valueOffset
     * moves and narrows memoryLayout, answerOffset is the tax-rate label width plus padding, and
     * accumulatedShift is the precision label width plus padding; each is 0 while its row is
     * hidden.
     */
    public float statusOffset;
    public float valueOffset;
    public float answerOffset;
    public float accumulatedShift;
    /**
     * Markers sized and placed over the memory display label, the precision label and the tax-rate
     * label; the consumers use them directly, so they must be set before updates arrive.
     */
    public LayoutElement memoryTopMarker;
    public LayoutElement secondaryMarker;
    public LayoutElement thirdMarker;
    public final LayoutElement valueLayout;
    public final LayoutElement memoryLayout;
    public final LayoutElement secondaryLayout;
    public final LayoutElement historyLayout;
    public final LayoutElement answerLayout;
    public final IdleValueUpdater<DisplayValue> valueObservable;
    public final IdleValueUpdater<ValueState> stateObservable;
    public final IdleValueUpdater<UnitMode> modeObservable;
    public final IdleValueUpdater<String> labelObservable;
    public final IdleValueUpdater<CalculatorState> previewObservable;
    /**
     * Last values received by the consumers, read back by hasNoPendingValue, isPreviewEmpty,
     * updateOffsets and the preview consumer.
     */
    public UnitMode unitMode;
    public DisplayValue currentValue;
    public ValueState valueState;
    public CalculatorState previewState;



    /**
     * Builds the rows and the five updaters; nothing is observed until bind(Session, Part)
     * connects the repository.
     */
    public CalculatorDisplay(RenderFactory renderFactory, ViewFactory viewFactory,
                             IdleValueUpdaterFactory idleValueUpdaterFactory, Predicate compactPredicate, ReminderFormatter reminderFormatter,
                             Preferences preferences)
    {
        this.preferences = preferences;
        // Read once, so the padding fraction used by getPadding is fixed for this display's life.
        compactMode = compactPredicate.test();
        statusLine = new TextBlockLayout(null, "StatusLine");
        statusRow = new BlankLayoutPanel(renderFactory);
        valueRow = new DisplayRow(renderFactory, viewFactory);
        memoryRow = new PrecisionDisplayPanel(renderFactory, viewFactory);
        answerRow = new CalculationTaxRatePanel(renderFactory);
        historyRow = new CalculationReminderPanel(renderFactory, viewFactory, reminderFormatter);
        secondaryRow = new PrecisionPanel(renderFactory);
        valueLayout = valueRow.getLayout();
        memoryLayout = memoryRow.getLayout();
        answerLayout = answerRow.getLayout();
        secondaryLayout = secondaryRow.getLayout();
        historyLayout = historyRow.getLayout();
        ViewDelegate statusLayout = statusRow.layout;
        // Rows join the status line, each sized 100 by 100, in the order status, value, memory,
        // answer, history, secondary.
        statusLayout.withSize(100, 100);
        statusLine.addChild(statusLayout);
        // The casts require the value and memory layouts to be ViewDelegates and the other three
        // to be Aligners, otherwise ClassCastException is thrown here.
        ViewDelegate valueLayoutDelegate = (ViewDelegate)valueLayout;
        valueLayoutDelegate.withSize(100, 100);
        statusLine.addChild(valueLayoutDelegate);
        ViewDelegate memoryLayoutDelegate = (ViewDelegate)memoryLayout;
        memoryLayoutDelegate.withSize(100, 100);
        statusLine.addChild(memoryLayoutDelegate);
        Aligner answerAligner = (Aligner)answerLayout;
        answerAligner.withSize(100, 100);
        statusLine.addChild(answerAligner);
        Aligner historyAligner = (Aligner)historyLayout;
        historyAligner.withSize(100, 100);
        statusLine.addChild(historyAligner);
        Aligner secondaryAligner = (Aligner)secondaryLayout;
        secondaryAligner.withSize(100, 100);
        statusLine.addChild(secondaryAligner);
        valueObservable = idleValueUpdaterFactory.createUpdater(new Consumer() {
            @Override
            public final void accept(Object value) {
                DisplayValue displayValue = (DisplayValue) value;
                CalculatorDisplay calc = CalculatorDisplay.this;
                calc.currentValue = displayValue;
                // flag is 1 when there is nothing to show (null or empty value), else 0.
                int flag = displayValue != null && !displayValue.isEmpty() ? 0 : 1;
                Visibility gone = Visibility.GONE;
                LayoutElement valueLayout = calc.valueLayout;
                DisplayRow valueRow = calc.valueRow;
                if (flag != 0) {
                    // Bitwise | rather than || so every setter runs even after one reports a
                    // change; short-circuiting would leave later parts showing old text.
                    boolean changed = valueRow.topNumber.setValidated("") | valueRow.display.clearAll() | valueRow.bottomNumber.setValidated("");
                    if (changed) {
                        ((ViewDelegate) valueRow.getLayout()).layout();
                    }
                    // Re-layout and repositioning happen only when some text changed, but the row
                    // is hidden every time.
                    if (changed) {
                        calc.valueOffset = 0.0F;
                        calc.positionSecondary();
                    }
                    valueLayout.setVisibility(gone);
                } else {
                    valueRow.getClass();
                    // Splits the title at the first %s into the text before and after the number;
                    // with limit 2 a trailing empty part is kept, e.g. "Total %s" gives "Total "
                    // and "", so parts[1] exists whenever the title contains %s.
                    String[] parts = valueRow.title.split("%s", 2);
                    String head = parts[0];
                    boolean headChanged = valueRow.topNumber.setValidated(head);
                    boolean fraction = displayValue.isFraction();
                    NumberFields numberFields = valueRow.display.fields;
                    // Fractions and plain numbers go through different NumberFields methods, so
                    // the cast must agree with isFraction.
                    boolean changed = (fraction ? numberFields.applyOperation((DisplayFraction) displayValue) : numberFields.applyNumber((DisplayNumber) displayValue)) | headChanged;
                    String tail = parts[1];
                    boolean changedAll = changed | valueRow.bottomNumber.setValidated(tail);
                    if (changedAll) {
                        ((ViewDelegate) valueRow.getLayout()).layout();
                    }
                    if (changedAll) {
                        // The memory row then starts halfway across the usable width; e.g. usable
                        // 338 gives an offset of 169.
                        calc.valueOffset = calc.getUsableWidth() / 2.0F;
                        calc.positionSecondary();
                        // Shown only while no preview is active, because a non-empty preview takes
                        // over the line.
                        valueLayout.setVisibility(calc.isPreviewEmpty() ? Visibility.VISIBLE : gone);
                    }
                }
            }
        });
        stateObservable = idleValueUpdaterFactory.createUpdater(new Consumer() {
            @Override
            public final void accept(Object value) {
                ValueState state = (ValueState) value;
                CalculatorDisplay calc = CalculatorDisplay.this;
                // hasNoPendingValue reads the state stored here, so this assignment must come
                // first.
                calc.valueState = state;
                boolean noPending = calc.hasNoPendingValue();
                Visibility gone = Visibility.GONE;
                LayoutElement memoryLayout = calc.memoryLayout;
                PrecisionDisplayPanel memoryRow = calc.memoryRow;
                if (noPending) {
                    boolean changed = memoryRow.display.setValidated("") | memoryRow.precisionPanel.clearAll();
                    if (changed) {
                        ((ViewDelegate) memoryRow.getLayout()).layout();
                    }
                    if (changed) {
                        calc.statusOffset = 0.0F;
                        calc.positionMemoryMarker();
                    }
                    memoryLayout.setVisibility(gone);
                    calc.memoryTopMarker.setVisibility(gone);
                } else {
                    DisplayValue displayValue;
                    // Only WITH_VALUE shows the stored value; any other mode shows the blank
                    // display value in its place.
                    if (state.mode == GrandTotalMode.WITH_VALUE) {
                        displayValue = state.value;
                    } else {
                        displayValue = FormattedNumber.BLANK_DISPLAY;
                    }
                    memoryRow.getClass();
                    boolean empty = displayValue.isEmpty();
                    NumberFields numberFields = memoryRow.precisionPanel;
                    EditableView editable = memoryRow.display;
                    boolean headChanged;
                    boolean changed;
                    // An empty value shows the subtitle with cleared number fields; otherwise the
                    // title text before %s precedes the number.
                    if (empty) {
                        headChanged = editable.setValidated(memoryRow.subtitle);
                        changed = numberFields.clearAll();
                    } else {
                        headChanged = editable.setValidated(memoryRow.title.split("%s", 2)[0]);
                        changed = numberFields.applyNumber((DisplayNumber) displayValue);
                    }
                    boolean all = headChanged | changed;
                    if (all) {
                        ((ViewDelegate) memoryRow.getLayout()).layout();
                    }
                    if (all) {
                        // Empty value: the value row starts just past the memory display label
                        // plus padding; otherwise halfway across the usable width.
                        if (displayValue.isEmpty()) {
                            float padding = memoryRow.display.getSize().width;
                            calc.statusOffset = calc.getPadding() + padding;
                        } else {
                            calc.statusOffset = calc.getUsableWidth() / 2.0F;
                        }
                        // positionMemoryMarker resizes valueLayout to the new offset and
                        // positionHistory realigns the memory marker over the display label.
                        calc.positionMemoryMarker();
                        calc.positionHistory();
                        if (calc.isPreviewEmpty()) {
                            gone = Visibility.VISIBLE;
                        }
                        memoryLayout.setVisibility(gone);
                        calc.memoryTopMarker.setVisibility(gone);
                    }
                }
            }
        });
        modeObservable = idleValueUpdaterFactory.createUpdater(new Consumer() {
            @Override
            public final void accept(Object value) {
                UnitMode mode = (UnitMode) value;
                CalculatorDisplay calc = CalculatorDisplay.this;
                calc.unitMode = mode;
                // The answer row is shown only for a non-null mode that does not compare equal to
                // ZERO and only while preferences are enabled; flag 1 means hide.
                int flag = mode != null && mode.compareTo(UnitMode.ZERO) != 0 && calc.preferences.isEnabled() ? 0 : 1;
                Visibility gone = Visibility.GONE;
                LayoutElement answerLayout = calc.answerLayout;
                CalculationTaxRatePanel answerRow = calc.answerRow;
                if (flag != 0) {
                    // The offset work runs only if clearing the tax-rate text changed it, but the
                    // row and its marker are hidden every time.
                    if (answerRow.taxRateSource.taxRate.setValidated("")) {
                        Aligner layout = (Aligner) answerRow.getLayout();
                        BaseLayout.layoutSelf(layout);
                        calc.answerOffset = 0.0F;
                        // updateOffsets must follow the answerOffset change because getUsableWidth
                        // subtracts answerOffset; the two position calls then resize valueLayout
                        // and memoryLayout from the new offsets.
                        calc.updateOffsets();
                        calc.positionMemoryMarker();
                        calc.positionSecondary();
                    }
                    answerLayout.setVisibility(gone);
                    calc.thirdMarker.setVisibility(gone);
                } else {
                    // percentage text with the locale's decimal separator
                    String rate = Strings.concat(((numbers.BigNumber) mode).value.toPlainString(), "%").replace('.', ((LocaleNumberFormat) FormatProvider.get()).decimalSeparator);
                    if (answerRow.taxRateSource.taxRate.setValidated(rate)) {
                        Aligner layout = (Aligner) answerRow.getLayout();
                        BaseLayout.layoutSelf(layout);
                        float width = answerRow.taxRateLabel.delegate.getSize().width;
                        // The other rows give up the label width plus padding; e.g. a label of 30
                        // and padding of 16 give answerOffset 46.
                        calc.answerOffset = calc.getPadding() + width;
                        calc.updateOffsets();
                        calc.positionMemoryMarker();
                        calc.positionSecondary();
                        calc.positionAnswerMarker();
                        if (calc.isPreviewEmpty()) {
                            gone = Visibility.VISIBLE;
                        }
                        answerLayout.setVisibility(gone);
                        calc.thirdMarker.setVisibility(gone);
                    }
                }
            }
        });
        labelObservable = idleValueUpdaterFactory.createUpdater(new Consumer() {
            @Override
            public final void accept(Object value) {
                String label = (String) value;
                CalculatorDisplay calc = CalculatorDisplay.this;
                // Captured only while still null, so on the first label update before this
                // consumer applies any shift; later resizes start from these sizes and shifts
                // never compound.
                if (calc.cachedStatusPos == null) {
                    calc.cachedStatusPos = calc.valueLayout.getSize();
                }
                SizeF2 history = calc.cachedHistoryPos;
                LayoutElement historyLayout = calc.historyLayout;
                if (history == null) {
                    calc.cachedHistoryPos = historyLayout.getSize();
                }
                if (calc.cachedValuePos == null) {
                    calc.cachedValuePos = calc.memoryLayout.getSize();
                }
                if (calc.cachedAnswerPos == null) {
                    calc.cachedAnswerPos = calc.answerLayout.getSize();
                }
                boolean empty = StringHelper.isEmpty(label);
                LayoutElement secondaryLayout = calc.secondaryLayout;
                PrecisionPanel secondaryRow = calc.secondaryRow;
                if (empty) {
                    // Offsets and widths are recomputed only when the precision text actually
                    // changed; the secondary row and its marker are hidden every time.
                    if (secondaryRow.precisionSource.precisionText.setValidated("")) {
                        Aligner layout = (Aligner) secondaryRow.getLayout();
                        layout.getClass();
                        BaseLayout.layoutSelf(layout);
                        // Clearing the shift gives the space back; updateOffsets runs before the
                        // position calls because the usable width depends on accumulatedShift.
                        calc.accumulatedShift = 0.0F;
                        calc.updateOffsets();
                        calc.positionMemoryMarker();
                        calc.positionSecondary();
                        calc.positionResultMarker();
                        // The history row width is its baseline minus the shift; e.g. a baseline
                        // of 200 and a shift of 48 give 152.
                        if (historyLayout != null) {
                            float shift = calc.accumulatedShift;
                            SizeF2 pos;
                            historyLayout.setSize(new SizeF2((pos = calc.cachedHistoryPos).width - shift, pos.height));
                            historyLayout.layout();
                        }
                    }
                    Visibility gone = Visibility.GONE;
                    secondaryLayout.setVisibility(gone);
                    calc.secondaryMarker.setVisibility(gone);
                } else {
                    secondaryRow.getClass();
                    if (secondaryRow.precisionSource.precisionText.setValidated(label)) {
                        Aligner layout = (Aligner) secondaryRow.getLayout();
                        layout.getClass();
                        BaseLayout.layoutSelf(layout);
                        float padding = calc.getPadding();
                        ViewDelegate labelDelegate = secondaryRow.precisionLabel;
                        // The shift is the precision label width plus padding; e.g. 40 plus 8
                        // gives 48.
                        calc.accumulatedShift = labelDelegate.delegate.getSize().width + padding;
                        calc.updateOffsets();
                        calc.positionMemoryMarker();
                        calc.positionSecondary();
                        calc.positionResultMarker();
                        if (historyLayout != null) {
                            float shift = calc.accumulatedShift;
                            SizeF2 pos;
                            historyLayout.setSize(new SizeF2((pos = calc.cachedHistoryPos).width - shift, pos.height));
                            historyLayout.layout();
                        }
                        SizeF2 labelSize = labelDelegate.delegate.getSize();
                        SizeF2 markerSize = calc.secondaryMarker.getSize();
                        // The marker spans the label plus padding and starts half a padding left
                        // of it, so it overhangs each side equally; e.g. a label at x 120 with
                        // width 40 and padding 8 gives x 116 and width 48.
                        calc.secondaryMarker.setSize(new SizeF2(labelSize.width + padding, markerSize.height));
                        Point2 markerPosition = new Point2(labelDelegate.delegate.getPosition().x - padding / 2.0F, 0.0F);
                        calc.secondaryMarker.setPosition(markerPosition);
                        // Marker positions are set relative to the status line, and place is given
                        // the status line view's position, as in the other marker methods.
                        calc.secondaryMarker.place(calc.statusLine.view.getPosition2());
                        Visibility visible = Visibility.VISIBLE;
                        secondaryLayout.setVisibility(visible);
                        calc.secondaryMarker.setVisibility(visible);
                    }
                }
            }
        });
        previewObservable = idleValueUpdaterFactory.createUpdater(new Consumer() {
            @Override
            public final void accept(Object value) {
                CalculatorState state = (CalculatorState) value;
                CalculatorDisplay calc = CalculatorDisplay.this;
                // isPreviewEmpty reads previewState, so the store must come first.
                calc.previewState = state;
                boolean empty = calc.isPreviewEmpty();
                LayoutElement precisionPanelLayout = calc.answerLayout;
                LayoutElement memoryLayout = calc.memoryLayout;
                LayoutElement valueLayout = calc.valueLayout;
                CalculationReminderPanel historyRow = calc.historyRow;
                // Empty preview: the reminder parts are cleared and, if any text changed, the rows
                // the preview hid are restored.
                if (empty) {
                    ReminderTypeLayout reminder = historyRow.reminderSource;
                    boolean changed = reminder.openParenthesis.setValidated("") | reminder.firstNumber.clearAll() | reminder.reminderType.setValidated("") | reminder.secondNumber.clearAll();
                    // The close-parenthesis setter is combined with | too, so it runs even when
                    // earlier parts changed.
                    if (reminder.closeParenthesis.setValidated("") | changed) {
                        BaseLayout.layoutSelf((Aligner) historyRow.getLayout());
                        Visibility visible = Visibility.VISIBLE;
                        // The value row becomes visible unconditionally; the memory and answer
                        // rows return only while preferences are enabled and only under the same
                        // conditions their own consumers use.
                        valueLayout.setVisibility(visible);
                        Preferences prefs = calc.preferences;
                        if (prefs.isEnabled()) {
                            if (!calc.hasNoPendingValue()) {
                                memoryLayout.setVisibility(visible);
                                calc.memoryTopMarker.setVisibility(visible);
                            }
                            UnitMode mode = calc.unitMode;
                            if (mode != null && mode.compareTo(UnitMode.ZERO) != 0 && prefs.isEnabled()) {
                                precisionPanelLayout.setVisibility(visible);
                                calc.thirdMarker.setVisibility(visible);
                            }
                        }
                    }
                } else {
                    historyRow.getClass();
                    ReminderTypeLayout reminder = historyRow.reminderSource;
                    // The template must give at least three texts and two operands: texts 0, 1 and
                    // 2 fill the opening parenthesis, the reminder type and the closing
                    // parenthesis, and operands 0 and 1 fill the two number fields, an empty
                    // operand clearing its field.
                    FormatTemplate template = state.evaluate(reminder.model);
                    String head = template.texts[0];
                    boolean headChanged = reminder.openParenthesis.setValidated(head);
                    DisplayValue[] operands = template.operands;
                    DisplayValue first = operands[0];
                    boolean firstEmpty = first.isEmpty();
                    NumberFields firstNumber = reminder.firstNumber;
                    boolean changed = headChanged | (firstEmpty ? firstNumber.clearAll() : firstNumber.applyNumber((DisplayNumber) first));
                    String[] texts = template.texts;
                    String second = texts[1];
                    boolean secondChanged = changed | reminder.reminderType.setValidated(second);
                    DisplayValue secondValue = operands[1];
                    boolean secondEmpty = secondValue.isEmpty();
                    NumberFields secondNumber = reminder.secondNumber;
                    boolean all = secondChanged | (secondEmpty ? secondNumber.clearAll() : secondNumber.applyNumber((DisplayNumber) secondValue));
                    String third = texts[2];
                    // When any part changed, the preview takes the line: the value, memory and
                    // answer rows and their markers are hidden, and the other consumers keep them
                    // hidden while the preview is non-empty.
                    if (reminder.closeParenthesis.setValidated(third) | all) {
                        BaseLayout.layoutSelf((Aligner) historyRow.getLayout());
                        Visibility gone = Visibility.GONE;
                        valueLayout.setVisibility(gone);
                        memoryLayout.setVisibility(gone);
                        calc.memoryTopMarker.setVisibility(gone);
                        precisionPanelLayout.setVisibility(gone);
                        calc.thirdMarker.setVisibility(gone);
                    }
                }
            }
        });
    }

    @Override
    public final void bind(Session session, PartObserver observer) {
        // Only the status, value and memory rows are reported to the observer.
        observer.onPartChanged(statusRow);
        observer.onPartChanged(valueRow);
        observer.onPartChanged(memoryRow);
    }

    @Override
    public final void bind(Session session, Part<?> part) {
        statusRow.getClass();
        valueRow.getClass();
        memoryRow.getClass();
        answerRow.getClass();
        secondaryRow.getClass();
        historyRow.getClass();
        // The part must be a ModePart; each listener below forwards one repository observable to
        // its updater, whose consumer then applies the new value.
        ModePart modePart = (ModePart)part;
        modePart.modeRepository.observeOperators().addListener(new ChangeListener() {
            @Override
            public final void onChanged(ChangeEvent event) {
                // Reads the observable's current value rather than the event's newValue.
                CalculatorDisplay.this.valueObservable.update((DisplayValue)modePart.modeRepository.observeOperators().getValue());
            }
        });
        CalculatorView calculatorView = modePart.modeRepository;
        // Titles and themes together form one ValueState; a change to either rebuilds it from both
        // current values, so the state consumer always gets a matching value and mode.
        final class ValueStateListener implements ChangeListener {
            @Override
            public final void onChanged(ChangeEvent event) {
                ValueState state = new ValueState();
                state.value = (DisplayValue)modePart.modeRepository.observeTitles().getValue();
                state.mode = (GrandTotalMode)modePart.modeRepository.observeThemes().getValue();
                CalculatorDisplay.this.stateObservable.update(state);
            }
        }
        calculatorView.observeTitles().addListener(new ValueStateListener());
        calculatorView.observeThemes().addListener(new ValueStateListener());
        calculatorView.observeValues().addListener(new ChangeListener() {
            @Override
            public final void onChanged(ChangeEvent event) {
                // The event values must be a UnitMode here, a String for the label and a
                // CalculatorState for reminders, or the casts throw.
                CalculatorDisplay.this.modeObservable.update((UnitMode)event.newValue);
            }
        });
        calculatorView.observeLabel().addListener(new ChangeListener() {
            @Override
            public final void onChanged(ChangeEvent event) {
                CalculatorDisplay.this.labelObservable.update((String)event.newValue);
            }
        });
        calculatorView.observeReminders().addListener(new ChangeListener() {
            @Override
            public final void onChanged(ChangeEvent event) {
                CalculatorDisplay.this.previewObservable.update((CalculatorState)event.newValue);
            }
        });
    }

    /**
     * Line width minus the precision and tax-rate shifts, plus one padding; e.g. width 400,
     * non-compact padding 16 and shifts of 48 and 30 give 16 + 322 = 338.
     */
    public final float getUsableWidth()
    {
        float remaining = statusLine.size.width - accumulatedShift - answerOffset;
        return getPadding() + remaining;
    }

    /**
     * Padding is 2% of the line width in compact mode and 4% otherwise; e.g. a width of 400 gives
     * 8 or 16.
     */
    public final float getPadding()
    {
        return statusLine.size.width * (compactMode ? 0.02F : 0.04F);
    }

    @Override
    public final LayoutElement getLayout() {
        return statusLine;
    }

    /**
     * Returns false only when a state exists, its mode is not OFF, its value is non-null and
     * non-empty, and preferences are enabled; if any of these is missing there is no pending
     * value.
     */
    public final boolean hasNoPendingValue()
    {
        ValueState state = valueState;
        if (state != null && state.mode != GrandTotalMode.OFF)
        {
            DisplayValue value = state.value;
            if (value != null && !value.isEmpty() && preferences.isEnabled())
            {
                return false;
            }
        }

        return true;
    }

    /**
     * A null preview state counts as empty.
     */
    public final boolean isPreviewEmpty()
    {
        CalculatorState state = previewState;
        if (state != null && !state.isEmpty())
        {
            return false;
        }

        return true;
    }

    /**
     * Places memoryTopMarker over the memory display label: its width is the smaller of the row
     * and label widths plus padding, and it is shifted so it ends at the row's right edge, less
     * half the padding; e.g. a row at x 100 with width 120, a label of 50 and padding 8 give width
     * 58 and x 166.
     */
    public final void positionHistory()
    {
        float padding = getPadding();
        PrecisionDisplayPanel panel = memoryRow;
        SizeF2 size = ((ViewDelegate)panel.getLayout()).delegate.getSize();
        SizeF2 label = panel.display.getSize();
        memoryTopMarker.setSize(new SizeF2(Math.min(size.width, label.width) + padding, memoryTopMarker.getSize().height));
        float width = size.width;
        float labelWidth = label.width;
        float offset = width > labelWidth ? width - labelWidth : 0.0F;
        Point2 position = new Point2(((ViewDelegate)panel.getLayout()).delegate.getPosition().x + offset - padding / 2.0F, 0.0F);
        memoryTopMarker.setPosition(position);
        memoryTopMarker.place(statusLine.view.getPosition2());
    }

    /**
     * Moves memoryLayout to x = valueOffset and narrows it from its baseline by that offset,
     * answerOffset and accumulatedShift; e.g. baseline 300, valueOffset 169 and shifts of 30 and
     * 48 give width 53. Does nothing if the layout is null.
     */
    public final void positionSecondary()
    {
        LayoutElement layout = memoryLayout;
        if (layout != null)
        {
            float x = valueOffset;
            float shift = answerOffset + accumulatedShift;
            SizeF2 valueSize;
            layout.setSize(new SizeF2((valueSize = cachedValuePos).width - x - shift, valueSize.height));
            layout.setPosition(new Point2(x, 0.0F));
            layout.place(statusLine.view.getPosition2());
            positionHistory();
        }
    }


    /**
     * Narrows valueLayout from its baseline by statusOffset, answerOffset and accumulatedShift,
     * then re-lays it out; its position is left unchanged.
     */
    public final void positionMemoryMarker()
    {
        LayoutElement layout = valueLayout;
        if (layout != null)
        {
            float shift = statusOffset + answerOffset + accumulatedShift;
            SizeF2 cachedSize;
            layout.setSize(new SizeF2((cachedSize = cachedStatusPos).width - shift, cachedSize.height));
            layout.layout();
        }
    }


    /**
     * Same geometry as the precision marker, but over the tax-rate label: width is the label plus
     * padding, starting half a padding to its left.
     */
    public final void positionAnswerMarker()
    {
        float padding = getPadding();
        CalculationTaxRatePanel panel = answerRow;
        SizeF2 labelSize = panel.taxRateLabel.delegate.getSize();
        SizeF2 cached = thirdMarker.getSize();
        thirdMarker.setSize(new SizeF2(labelSize.width + padding, cached.height));
        Point2 position = new Point2(panel.taxRateLabel.delegate.getPosition().x - (padding / 2.0F), 0.0F);
        thirdMarker.setPosition(position);
        thirdMarker.place(statusLine.view.getPosition2());
    }

    /**
     * Only accumulatedShift narrows answerLayout, since answerOffset is that row's own label
     * width; the answer marker is then placed from the label's current position.
     */
    public final void positionResultMarker()
    {
        LayoutElement layout = answerLayout;
        if (layout != null)
        {
            float shift = accumulatedShift;
            SizeF2 cached;
            layout.setSize(new SizeF2((cached = (cachedAnswerPos)).width - shift, cached.height));
            layout.layout();
            positionAnswerMarker();
        }
    }


    // Recomputes the memory and value row offsets from the current state.
    public final void updateOffsets() {
        float usable = getUsableWidth();
        boolean noPending = hasNoPendingValue();
        float none = 0.0F;
        if (noPending) {
            statusOffset = 0.0F;
        } else {
            ValueState state = valueState;
            // In WITHOUT_VALUE mode the value row starts just past the memory display label plus
            // padding; otherwise it starts halfway across the usable width read above.
            if (state != null && state.mode == GrandTotalMode.WITHOUT_VALUE) {
                float width = memoryRow.display.getSize().width;
                statusOffset = getPadding() + width;
            } else {
                statusOffset = usable / 2.0F;
            }
        }
        DisplayValue value = currentValue;
        valueOffset = value != null && !value.isEmpty() ? usable / 2.0F : none;
    }


    /**
     * Pair of grand-total mode and value, built by the titles/themes listener and read by the
     * state consumer, hasNoPendingValue and updateOffsets.
     */
    public static final class ValueState
    {
        public GrandTotalMode mode;
        public DisplayValue value;

    }
}
