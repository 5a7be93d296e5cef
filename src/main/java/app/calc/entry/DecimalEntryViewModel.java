/*
 * Completes DecimalEntryActions on top of DecimalEntryPresenter. The public constructor wraps the
 * Handler in one ForwardingTaskFactory. That factory builds both the base class's tasks and the
 * thirteen extra tasks here, each around an action that holds this view model. Those actions reach
 * the view through calculator2, the same CalculatorView the base class keeps as calculator. The
 * static block calls LibraryLoader.load with the class name once, at class initialization.
 * DecimalEntryViewModelFactory resolves the three public constructor arguments from the container.
 */
package app.calc.entry;

import app.container.ScopedContainerHandle;
import app.handler.Handler;
import app.observable.ForwardingTaskFactory;
import app.task.Task;
import app.util.LibraryLoader;
import calculator.CalculatorView;

public final class DecimalEntryViewModel extends DecimalEntryPresenter {
    public static final int TAG_INDEX;
    /**
     * Same instance as the inherited calculator field; the actions built in this class read this
     * one.
     */
    public final CalculatorView calculator2;
    public final Task backspaceAction;
    public final Task percentAction;
    public final Task memoryClearAction;
    public final Task memoryPlusAction;
    public final Task memoryMinusAction;
    public final Task memoryRecallAction;
    public final Task squareRootAction;
    public final Task piAction;
    public final Task squareAction;
    public final Task reciprocalAction;
    public final Task grandTotalAction;
    public final Task taxMinusAction;
    public final Task taxPlusAction;

    static {
        TAG_INDEX = 0;
        LibraryLoader.load("DecimalEntryViewModel");
    }

    /**
     * Builds one ForwardingTaskFactory over handler, so every task of both classes comes from that
     * single factory.
     */
    public DecimalEntryViewModel(CalculatorView calculatorView, ScopedContainerHandle scopedContainerHandle, Handler handler) {
        this(calculatorView, scopedContainerHandle, new ForwardingTaskFactory(handler));
    }

    // The task factory is needed both by the base class and for the actions created here
    private DecimalEntryViewModel(CalculatorView calculatorView, ScopedContainerHandle scopedContainerHandle, ForwardingTaskFactory forwardingTaskFactory) {
        super(calculatorView, scopedContainerHandle, forwardingTaskFactory);
        this.calculator2 = calculatorView;
        // These fields are assigned after super returns, so the base class's tasks already exist.
        // Each action built here receives this view model and therefore also sees calculator.
        this.backspaceAction = forwardingTaskFactory.create(new BackspaceAction(this));
        // The percent task tracks percentClick and calls onDestroy on the view, then clears the
        // display if observeAngleMode is empty.
        this.percentAction = forwardingTaskFactory.create(new SquareRootAction(this));
        // The memory-clear task skips logHistory; it only tracks memoryClearClick and calls
        // memoryClear.
        this.memoryClearAction = forwardingTaskFactory.create(new ClearEntryTask(this));
        this.memoryPlusAction = forwardingTaskFactory.create(new SubtractAction(this));
        this.memoryMinusAction = forwardingTaskFactory.create(new MemoryStoreAction(this));
        this.memoryRecallAction = forwardingTaskFactory.create(new MultiplyAction(this));
        // The square-root task tracks squareRootClick and calls onPause; the pi task below tracks
        // piClick and calls onResume.
        this.squareRootAction = forwardingTaskFactory.create(new ReciprocalAction(this));
        this.piAction = forwardingTaskFactory.create(new PercentAction(this));
        // The square task calls resetHistory, the reciprocal task calls undo and the grand-total
        // task calls animateOut, each after tracking its own click event.
        this.squareAction = forwardingTaskFactory.create(new FactorialAction(this));
        this.reciprocalAction = forwardingTaskFactory.create(new DivideAction(this));
        this.grandTotalAction = forwardingTaskFactory.create(new ToggleAction(this));
        this.taxMinusAction = forwardingTaskFactory.create(new TaxMinusAction(this));
        // The tax-plus task tracks taxPlusClick and calls openMenu on the view.
        this.taxPlusAction = forwardingTaskFactory.create(new ClearAllAction(this));
    }

    @Override
    public final Task getTaxMinusAction() {
        return this.taxMinusAction;
    }

    @Override
    public final Task getSquareRootAction() {
        return this.squareRootAction;
    }

    /**
     * The override comes through FractionEntryContract, which DecimalEntryActions extends; it
     * returns the shared view.
     */
    @Override
    public final CalculatorView getAppState() {
        return this.calculator2;
    }

    @Override
    public final Task getMemoryClearAction() {
        return this.memoryClearAction;
    }

    @Override
    public final Task getMemoryMinusAction() {
        return this.memoryMinusAction;
    }

    @Override
    public final Task getBackspaceAction() {
        return this.backspaceAction;
    }

    @Override
    public final Task getSquareAction() {
        return this.squareAction;
    }

    @Override
    public final Task getPiAction() {
        return this.piAction;
    }

    @Override
    public final Task getMemoryPlusAction() {
        return this.memoryPlusAction;
    }

    @Override
    public final Task getTaxPlusAction() {
        return this.taxPlusAction;
    }

    @Override
    public final Task getMemoryRecallAction() {
        return this.memoryRecallAction;
    }

    @Override
    public final Task getReciprocalAction() {
        return this.reciprocalAction;
    }

    @Override
    public final Task getGrandTotalAction() {
        return this.grandTotalAction;
    }

    @Override
    public final Task getPercentAction() {
        return this.percentAction;
    }
}
