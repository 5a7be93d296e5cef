/*
 * Builds the keypad's commands through one TaskFactory. Each digit from 0 to 9 gets a command that
 * passes that digit to one shared Consumer<Integer>. Clear, backspace and equals each get a
 * command that runs its action and ignores the value. All commands are made once in the
 * constructor and kept in final fields.
 */
package calculator;

import delegates.Consumer;

import app.observable.TaskFactory;

import core.Command;

public final class CalculatorObservables implements KeypadCommands {
    public final TaskFactory factory;
    public final Command oneInput;
    public final Command twoInput;
    public final Command threeInput;
    public final Command fourInput;
    public final Command fiveInput;
    public final Command sixInput;
    public final Command sevenInput;
    public final Command eightInput;
    public final Command nineInput;
    public final Command zeroInput;
    public final Command clearRequest;
    public final Command backspaceRequest;
    public final Command equalsRequest;

    public CalculatorObservables(TaskFactory taskFactory, Consumer<Integer> consumer, core.Action backspaceAction, core.Action clearAction, core.Action equalsAction) {
        // Must come first: createInputObservable reads this.factory, so the digit commands below
        // would otherwise hit a null factory.
        this.factory = taskFactory;
        this.oneInput = createInputObservable(consumer, 1);
        this.twoInput = createInputObservable(consumer, 2);
        this.threeInput = createInputObservable(consumer, 3);
        this.fourInput = createInputObservable(consumer, 4);
        this.fiveInput = createInputObservable(consumer, 5);
        this.sixInput = createInputObservable(consumer, 6);
        this.sevenInput = createInputObservable(consumer, 7);
        this.eightInput = createInputObservable(consumer, 8);
        this.nineInput = createInputObservable(consumer, 9);
        this.zeroInput = createInputObservable(consumer, 0);
        this.clearRequest = taskFactory.create(new ActionRunner(asDelegate(clearAction)));
        this.backspaceRequest = taskFactory.create(new ActionRunner(asDelegate(backspaceAction)));
        this.equalsRequest = taskFactory.create(new ActionRunner(asDelegate(equalsAction)));
    }

    /**
     * For example, digit 7 yields a command whose IndexedAction calls consumer.invoke(7) whatever
     * value it receives.
     */
    public Command createInputObservable(Consumer<Integer> consumer, int digit) {
        return this.factory.create(new IndexedAction(consumer, digit));
    }

    /** Any Action class of the chain (see core.Action) as the delegates.Action that ActionRunner takes. */
    private static delegates.Action asDelegate(final core.Action action) {
        // An action that already is a delegates.Action passes through unwrapped; anything else
        // gets the forwarding wrapper below.
        if (action instanceof delegates.Action) {
            return (delegates.Action) action;
        }
        return new delegates.Action() {
            @Override
            public void Invoke() {
                action.Invoke();
            }
        };
    }
}
