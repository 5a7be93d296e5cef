package app.calculator3;

import app.fraction.EntryData;
import app.fraction.NumericValue;
import app.calreto.IdleAction;
import app.calreto.IdleTask;
import app.calreto.TaskFactory;
import calculator.PresenterApplyAction;
import calculator.SettingsApplier;
import functional.Action;
import functional.Consumer;
import injection.ContainerProvider;
import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

/**
 * Defers creating NumberCalculatorModel to a load task. Every CalculatorModel member goes through
 * requireModel, so any call can force the load.
 */
public final class AsyncCalculatorModel implements CalculatorModel, ModelReadyNotifier {

    public static final Logger logger = LibraryLoader.getLogger("AsyncNumberCalculatorModel", LogLevel.Info);

    public final IdleTask loadTask;

    // fields
    public NumberCalculatorModel model;
    public RuntimeException loadException;
    public Action pendingAction;
    public boolean loaded = false;

    public AsyncCalculatorModel(final ContainerProvider provider) {
        logger.info("Constructor - begin");

        // The task resolves the model. The callback then runs whatever action whenReady stored
        // while loading was still going on.
        loadTask = provider.resolveRequired(TaskFactory.class).createTask(
                new LoadModelTask(provider), new ModelLoadedCallback(), "LoadCalculatorModel");
    }

    @Override
    public final void whenReady(final PresenterApplyAction modelExpr) {
        // Only one pending action is kept. A second call before loading finishes replaces the
        // first.
        if (loaded) {
            // The model is already loaded. Run now.
            modelExpr.Invoke();
        }
        else {
            pendingAction = modelExpr;
        }
    }

    /**
     * Returns the model, calling execute() on the load task first if loading has not finished.
     * Once loaded is true, the load is never retried.
     */
    public final NumberCalculatorModel requireModel() {
        if (!loaded) {
            logger.info("Got call into model before it was loaded!");

            try {
                loadTask.execute();
            } catch (InterruptedException | RuntimeException e) {
                // InterruptedException and runtime failures from the task itself are wrapped here.
                // They are kept apart from loadException.
                throw new RuntimeException("Failed to load the model.", e);
            }
        }

        // A failed load stores its exception, so every later call rethrows that same instance.
        if (loadException != null) {
            throw loadException;
        }

        return model;
    }

    @Override
    public final Boolean isDirty() {
        return requireModel().isDirty();
    }

    @Override
    public final EntryData getPendingOperand() {
        return requireModel().getPendingOperand();
    }

    @Override
    public final void setPendingOperand(EntryData value) {
        requireModel().setPendingOperand(value);
    }

    @Override
    public final void setTotal(NumericValue value) {
        requireModel().setTotal(value);
    }

    @Override
    public final NumericValue getTotal() {
        return requireModel().getTotal();
    }

    @Override
    public final void setReadOnly(boolean value) {
        requireModel().setReadOnly(value);
    }

    @Override
    public final HistoryList getHistoryList() {
        // Reads the model's field directly rather than a getter. getHistory below does the same.
        return requireModel().historyList;
    }

    @Override
    public final void setSecondOperand(EntryData value) {
        requireModel().setSecondOperand(value);
    }

    @Override
    public final void setCurrentOperand(EntryData value) {
        requireModel().setCurrentOperand(value);
    }

    @Override
    public final void setResult(NumericValue value) {
        requireModel().setResult(value);
    }

    @Override
    public final boolean isBusy() {
        return requireModel().isBusy();
    }

    @Override
    public final NumericValue getResult() {
        return requireModel().getResult();
    }

    @Override
    public final void setHistoryId(long historyId) {
        requireModel().setHistoryId(historyId);
    }

    @Override
    public final void setRecording(boolean value) {
        requireModel().setRecording(value);
    }

    @Override
    public final EntryData getFirstOperand() {
        return requireModel().getFirstOperand();
    }

    @Override
    public final EntryData getSecondOperand() {
        return requireModel().getSecondOperand();
    }

    @Override
    public final CalculatorState getState() {
        return requireModel().getState();
    }

    @Override
    public final boolean isNegative() {
        return requireModel().isNegative();
    }

    @Override
    public final EntryData[] getSelection() {
        return requireModel().getSelection();
    }

    @Override
    public final void setSelection(EntryData[] value) {
        requireModel().setSelection(value);
    }

    @Override
    public final void setCurrentState(CalculatorState value) {
        requireModel().setCurrentState(value);
    }

    @Override
    public final HistoryView getHistory() {
        return requireModel().history;
    }

    @Override
    public final boolean isComplete() {
        return requireModel().isComplete();
    }

    @Override
    public final long getCurrentId() {
        return requireModel().getCurrentId();
    }

    @Override
    public final void setListener(SettingsApplier value) {
        requireModel().setListener(value);
    }

    @Override
    public final void setEditable(boolean value) {
        requireModel().setEditable(value);
    }

    @Override
    public final void setRoundResult(boolean value) {
        requireModel().setRoundResult(value);
    }

    private class LoadModelTask implements IdleAction {

        private final ContainerProvider provider;

        private LoadModelTask(final ContainerProvider provider) {
            this.provider = provider;
        }

        /**
         * Failures are stored, not thrown, so loaded still becomes true and callers then see
         * loadException.
         */
        @Override
        public final void run() {
            try {
                model = provider.resolve(NumberCalculatorModel.class);
            }
            catch (RuntimeException e) {
                loadException = e;
                e.printStackTrace();
            }
            catch (Exception e) {
                loadException = new RuntimeException("Unexpected checked exception resolving calculator model!", e);
                e.printStackTrace();
            }

            AsyncCalculatorModel.logger.info("AsyncLoad - completed");
            // Set only after the resolve attempt, whether it succeeded or failed.
            loaded = true;
        }
    }

    private class ModelLoadedCallback implements Consumer<IdleTask> {
        @Override
        public final void accept(IdleTask idleTask) {
            // The action is cleared only after it returns. If it throws, it stays pending.
            if (null != pendingAction) {
                pendingAction.Invoke();
                pendingAction = null;
            }
        }
    }
}
