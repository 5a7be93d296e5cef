/*
 * Wraps a calculator model that an idle task resolves from the container, and forwards every
 * CalculatorModel call to it. The constructor only creates the task. LoadModelTask resolves
 * NumberCalculatorModel into model, records any failure in loadException and sets loaded.
 * ModelLoadedCallback then runs the one action queued through whenReady. An accessor called before
 * loading finishes goes through requireModel, which runs the task from the calling thread and
 * rethrows a stored failure. model, loadException, pendingAction and loaded are shared by the
 * task, the callback and the accessors.
 */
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

        // Only creates the task; nothing is resolved until the task runs or requireModel calls
        // execute.
        loadTask = provider.resolveRequired(TaskFactory.class).createTask(
                new LoadModelTask(provider), new ModelLoadedCallback(), "LoadCalculatorModel");
    }

    @Override
    public final void whenReady(final PresenterApplyAction modelExpr) {
        // Once loading has finished, the action runs at once on the caller. Before that it waits
        // in pendingAction, which holds only one action, so a second call made before loading
        // replaces the first.
        if (loaded) {
            // The model is already loaded. Run now.
            modelExpr.Invoke();
        }
        else {
            pendingAction = modelExpr;
        }
    }

    /**
     * When loaded is still false, this calls loadTask.execute(), and an interruption or runtime
     * failure there is wrapped in a new RuntimeException. LoadModelTask sets loaded even when
     * resolution fails, so a failed load is never retried: every later call rethrows the same
     * stored loadException. Without a failure the result is the resolved model.
     */
    public final NumberCalculatorModel requireModel() {
        if (!loaded) {
            logger.info("Got call into model before it was loaded!");

            try {
                loadTask.execute();
            } catch (InterruptedException | RuntimeException e) {
                throw new RuntimeException("Failed to load the model.", e);
            }
        }

        if (loadException != null) {
            throw loadException;
        }

        return model;
    }

    /**
     * Each accessor below goes through requireModel, so any of them can start the on-demand load
     * and can throw its failure.
     */
    @Override
    public final EntryData getDisplay() {
        return requireModel().getDisplay();
    }

    @Override
    public final void setDisplay(EntryData state) {
        requireModel().setDisplay(state);
    }

    @Override
    public final NumericValue getGrandTotalIndicator() {
        return requireModel().getGrandTotalIndicator();
    }

    @Override
    public final void setGrandTotalIndicator(NumericValue gtIndicator) {
        requireModel().setGrandTotalIndicator(gtIndicator);
    }

    @Override
    public final EntryData getPreviousDisplay() {
        return requireModel().getPreviousDisplay();
    }

    @Override
    public final void setPreviousDisplay(EntryData state) {
        requireModel().setPreviousDisplay(state);
    }

    @Override
    public final boolean isPreviousDisplayValueSynced() {
        return requireModel().isPreviousDisplayValueSynced();
    }

    @Override
    public final void setPreviousDisplayValueSynced(boolean isSyncedToDisplay) {
        requireModel().setPreviousDisplayValueSynced(isSyncedToDisplay);
    }

    @Override
    public final long getHistoryGroupId() {
        return requireModel().getHistoryGroupId();
    }

    @Override
    public final void setHistoryGroupId(long groupId) {
        requireModel().setHistoryGroupId(groupId);
    }

    @Override
    public final EntryData getPreviousDisplayResult() {
        return requireModel().getPreviousDisplayResult();
    }

    @Override
    public final void setPreviousDisplayResult(EntryData state) {
        requireModel().setPreviousDisplayResult(state);
    }

    @Override
    public final EntryData[] getGrandTotalDisplayValues() {
        return requireModel().getGrandTotalDisplayValues();
    }

    @Override
    public final void setGrandTotalDisplayValues(EntryData[] calculatorStates) {
        requireModel().setGrandTotalDisplayValues(calculatorStates);
    }

    @Override
    public final boolean isGrandTotalDisplayValuesSynced() {
        return requireModel().isGrandTotalDisplayValuesSynced();
    }

    @Override
    public final void setGrandTotalDisplayValuesSynced(boolean isSyncedToHistory) {
        requireModel().setGrandTotalDisplayValuesSynced(isSyncedToHistory);
    }

    @Override
    public final boolean isGrandTotalDisplayed() {
        return requireModel().isGrandTotalDisplayed();
    }

    @Override
    public final void setGrandTotalDisplayed(boolean isDisplayed) {
        requireModel().setGrandTotalDisplayed(isDisplayed);
    }

    @Override
    public final CalculatorState getReminder() {
        return requireModel().getReminder();
    }

    @Override
    public final void setReminder(CalculatorState state) {
        requireModel().setReminder(state);
    }

    @Override
    public final Boolean getAllClearMode() {
        return requireModel().getAllClearMode();
    }

    @Override
    public final void setAllClearMode(boolean isAllClearMode) {
        requireModel().setAllClearMode(isAllClearMode);
    }

    @Override
    public final NumericValue getMemoryValue() {
        return requireModel().getMemoryValue();
    }

    @Override
    public final void setMemoryValue(NumericValue memory) {
        requireModel().setMemoryValue(memory);
    }

    @Override
    public final HistoryList getHistory() {
        // Reads the model's controller field directly rather than through a getter.
        return requireModel().controller;
    }

    @Override
    public final HistoryView getCalculationSteps() {
        // Reads the model's formatter field directly rather than through a getter.
        return requireModel().formatter;
    }

    @Override
    public final void setListener(SettingsApplier settings) {
        requireModel().setListener(settings);
    }

    /**
     * Work item run by the idle task; it resolves the concrete model from the provider captured at
     * construction.
     */
    private class LoadModelTask implements IdleAction {

        private final ContainerProvider provider;

        private LoadModelTask(final ContainerProvider provider) {
            this.provider = provider;
        }

        @Override
        public final void run() {
            // A runtime failure is stored as is and a checked one is wrapped, so requireModel can
            // rethrow either as a RuntimeException; both also print their stack trace to standard
            // error.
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
            // Set after the try, so it becomes true on failure too; requireModel then throws
            // loadException instead of loading again.
            loaded = true;
        }
    }

    /**
     * Completion callback handed to the task factory: it runs the queued whenReady action, if any,
     * and clears the slot.
     */
    private class ModelLoadedCallback implements Consumer<IdleTask> {
        @Override
        public final void accept(IdleTask idleTask) {
            if (null != pendingAction) {
                pendingAction.Invoke();
                pendingAction = null;
            }
        }
    }
}
