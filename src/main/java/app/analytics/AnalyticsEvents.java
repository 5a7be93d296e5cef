/*
 * Defines the app's shared analytics Event values. The fixed events are built once when the class
 * is first initialized, and every caller reuses them. The three static factory methods build a
 * fresh Event with one named parameter on each call. Callers elsewhere pass these to the usage
 * logger or event tracker, as the settings listeners do with createTaxRateDialogOpen and
 * createToggleEvent.
 */
package app.analytics;

import analytics.Event;
import analytics.EventParam;

public final class AnalyticsEvents {
    /**
     * These nine events are created in their field initializers, which Java runs in textual order
     * before the static block below. Every field in the class is named after its event string with
     * the first letter lowercased; for example, historyClear holds "HistoryClear" and
     * memoryDisplayClick holds "MemoryDisplayClick".
     */
    public static final Event historyClear = new Event("HistoryClear");
    public static final Event historySelect = new Event("HistorySelect");
    public static final Event helpShow = new Event("HelpShow");
    public static final Event copyPasteMenuShow = new Event("CopyPasteMenuShow");
    public static final Event clipboardCopy = new Event("ClipboardCopy");
    public static final Event clipboardPaste = new Event("ClipboardPaste");
    public static final Event clipboardShare = new Event("ClipboardShare");
    public static final Event menuShow = new Event("MenuShow");
    public static final Event failedToFormatNumber = new Event("FailedToFormatNumber");
    /**
     * From here on the fields are blank finals. Each gets its only assignment in the static block,
     * and the compiler rejects a missing or second assignment.
     */
    public static final Event memoryDisplayClick;
    public static final Event memoryClearClick;
    public static final Event memoryPlusClick;
    public static final Event memoryMinusClick;
    public static final Event memoryRecallClick;
    public static final Event squareRootClick;
    public static final Event piClick;
    public static final Event squareClick;
    public static final Event reciprocalClick;
    public static final Event percentClick;
    public static final Event equalsClick;
    public static final Event backspaceClick;
    public static final Event backspaceLongClick;
    public static final Event grandTotalClick;
    public static final Event taxMinusClick;
    public static final Event taxPlusClick;
    public static final Event indicatorPrecisionClick;
    public static final Event historyWelcomeDialogShow;
    public static final Event historyAddCommentDialogSave;
    public static final Event historyAddCommentDialogClose;
    public static final Event historyCommentGetMoreClick;
    public static final Event clearHistoryDialogShow;
    public static final Event clearHistoryDialogCancel;
    public static final Event clearHistoryDialogClear;
    public static final Event historyItemMenuShow;
    public static final Event historyItemMenuDeleteClick;
    public static final Event historyItemMenuShareClick;
    public static final Event historyItemMenuCopyClick;
    public static final Event historyItemMenuRecallExpressionClick;
    public static final Event historyItemMenuRecallResultClick;
    public static final Event paidRedirectNotEnabled;
    public static final Event paidRedirectNoThanks;
    public static final Event paidRedirectUninstall;
    public static final Event paidRedirectLaunch;
    public static final Event settingsScreenOpen;
    public static final Event settingsScreenClose;
    public static final Event resourceNotFoundDialogCancel;
    public static final Event resourceNotFoundDialogContactSupport;
    public static final Event deviceNotSupported;
    public static final Event deviceNotSupportedDialogCancel;
    public static final Event deviceNotSupportedDialogContactSupport;
    public static final Event settingsWidgetClick;
    public static final Event widgetTutorialScreenWidgetAdd;

    static {
        new Event("StepsShow");
        new Event("StepsClose");
        new Event("StepsSwitchToNearestDenominator");
        new Event("NearestDenominatorShow");
        new Event("NearestDenominatorClose");
        new Event("NearestDenominatorSwitchToSteps");
        new Event("NearestDenominatorSendProFeedback");
        // Each assignment creates the single Event object that the matching field holds, and every
        // later read of that field returns this same object.
        memoryDisplayClick = new Event("MemoryDisplayClick");
        memoryClearClick = new Event("MemoryClearClick");
        memoryPlusClick = new Event("MemoryPlusClick");
        memoryMinusClick = new Event("MemoryMinusClick");
        memoryRecallClick = new Event("MemoryRecallClick");
        squareRootClick = new Event("SquareRootClick");
        piClick = new Event("PiClick");
        squareClick = new Event("SquareClick");
        reciprocalClick = new Event("ReciprocalClick");
        percentClick = new Event("PercentClick");
        equalsClick = new Event("EqualsClick");
        backspaceClick = new Event("BackspaceClick");
        backspaceLongClick = new Event("BackspaceLongClick");
        grandTotalClick = new Event("GrandTotalClick");
        taxMinusClick = new Event("TaxMinusClick");
        taxPlusClick = new Event("TaxPlusClick");
        indicatorPrecisionClick = new Event("IndicatorPrecisionClick");
        historyWelcomeDialogShow = new Event("HistoryWelcomeDialogShow");
        historyAddCommentDialogSave = new Event("HistoryAddCommentDialogSave");
        historyAddCommentDialogClose = new Event("HistoryAddCommentDialogClose");
        historyCommentGetMoreClick = new Event("HistoryCommentGetMoreClick");
        clearHistoryDialogShow = new Event("ClearHistoryDialogShow");
        clearHistoryDialogCancel = new Event("ClearHistoryDialogCancel");
        clearHistoryDialogClear = new Event("ClearHistoryDialogClear");
        historyItemMenuShow = new Event("HistoryItemMenuShow");
        historyItemMenuDeleteClick = new Event("HistoryItemMenuDeleteClick");
        historyItemMenuShareClick = new Event("HistoryItemMenuShareClick");
        historyItemMenuCopyClick = new Event("HistoryItemMenuCopyClick");
        historyItemMenuRecallExpressionClick = new Event("HistoryItemMenuRecallExpressionClick");
        historyItemMenuRecallResultClick = new Event("HistoryItemMenuRecallResultClick");
        paidRedirectNotEnabled = new Event("PaidRedirectNotEnabled");
        paidRedirectNoThanks = new Event("PaidRedirectNoThanks");
        paidRedirectUninstall = new Event("PaidRedirectUninstall");
        paidRedirectLaunch = new Event("PaidRedirectLaunch");
        settingsScreenOpen = new Event("SettingsScreenOpen");
        settingsScreenClose = new Event("SettingsScreenClose");
        resourceNotFoundDialogCancel = new Event("ResourceNotFoundDialogCancel");
        resourceNotFoundDialogContactSupport = new Event("ResourceNotFoundDialogContactSupport");
        deviceNotSupported = new Event("DeviceNotSupported");
        deviceNotSupportedDialogCancel = new Event("DeviceNotSupportedDialogCancel");
        deviceNotSupportedDialogContactSupport = new Event("DeviceNotSupportedDialogContactSupport");
        settingsWidgetClick = new Event("SettingsWidgetClick");
        widgetTutorialScreenWidgetAdd = new Event("WidgetTutorialScreenWidgetAdd");
        new Event("SubscriptionScreenProAI");
    }

    /**
     * Builds a new Event named "HistoryCommentClick" that carries the caller's string under the
     * parameter name "action". EventParam takes the value first and the name second, so action
     * "save" yields HistoryCommentClick with action=save. A null action is passed through
     * unchecked.
     */
    public static Event createHistoryCommentClick(String action) {
        return new Event("HistoryCommentClick", new EventParam<>(action, "action"));
    }

    /**
     * Unlike the other factories, this one takes the event name from the caller, so one method
     * serves every on/off setting. The Boolean is stored as given under "isEnabled", null
     * included. ProSettingListener calls it with "SettingsChangeProButtons" and the switch's new
     * value.
     */
    public static Event createToggleEvent(String eventName, Boolean isEnabled) {
        return new Event(eventName, new EventParam<>(isEnabled, "isEnabled"));
    }

    /**
     * Creates "TaxRateDialogOpen" with a "placement" parameter that names where the dialog was
     * opened from. ProClickListener passes "setting" when a Pro user taps the tax rate preference.
     * A new object is returned on every call.
     */
    public static Event createTaxRateDialogOpen(String placement) {
        return new Event("TaxRateDialogOpen", new EventParam<>(placement, "placement"));
    }
}
