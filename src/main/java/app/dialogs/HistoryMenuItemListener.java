/*
 * Handles result-related menu items; type picks the branch and decides how observer and argument
 * are cast. Types 0 and 1 act on a history entry through a ThemedDelegate: 0 puts the entry's
 * result back into the expression, and 1 shares the optional label and the entry as plain text
 * through a chooser. Any other type pastes a string into the calculator: it splits the string into
 * tokens from the DecimalKeyMap key table, builds one command per token and runs them in order.
 */
package app.dialogs;

import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;

import app.analytics.AnalyticsEvents;
import app.calc.entry.DecimalEntryActions;
import app.calc.entry.DecimalKeyMap;
import app.fraction.CalcEntry;
import app.fraction.EntryData;
import app.history3.HistoryMenuBase;
import app.parts2.PartObserver;

import commands.Command;

import app.functional.Function;
import app.task.Task;

import ui.resultmenu.ResultContextMenu;

import util.ContextHelper;

public final class HistoryMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final int type;
    public final Object argument;
    public final PartObserver observer;

    public HistoryMenuItemListener(PartObserver partObserver, Object obj, int i) {
        this.type = i;
        this.observer = partObserver;
        this.argument = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        String str;
        String sb;
        switch (this.type) {
            case 0:
                HistoryMenuBase historyMenuBase = (ThemedDelegate) this.observer;
                CalcEntry calcEntry = (CalcEntry) this.argument;
                historyMenuBase.resultFormatter.perform();
                historyMenuBase.host.trackEvent(AnalyticsEvents.historyItemMenuRecallResultClick);
                // Only the result is recalled, unlike the expression recall in
                // HistoryItemMenuListener.
                historyMenuBase.expressionRepository.applyOptions(calcEntry.getResult());
                historyMenuBase.menuCallbacks.Invoke();
                return true;
            case 1:
                ThemedDelegate themedDelegate = (ThemedDelegate) this.observer;
                CalcEntry calcEntry2 = (CalcEntry) this.argument;
                themedDelegate.resultFormatter.perform();
                themedDelegate.host.trackEvent(AnalyticsEvents.historyItemMenuShareClick);
                ContextThemeWrapper context = themedDelegate.themedContext;
                String label = calcEntry2.getLabel();
                // A label becomes a line of its own: with label "Rent" and an entry whose toString
                // is "1+2=3" the shared text is "Rent\n1+2=3", and with no label it is just the
                // entry.
                if (label != null) {
                    str = label.concat("\n");
                } else {
                    str = "";
                }
                sb = str + calcEntry2;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", sb);
                // createChooser shows the app picker every time instead of using a default app;
                // the null title leaves the picker title to the system.
                ContextHelper.startActivity(context, Intent.createChooser(intent, null));
                return true;
            default:
                ResultContextMenu resultContextMenu = (ResultContextMenu) this.observer;
                String str2 = (String) this.argument;
                resultContextMenu.display.perform();
                resultContextMenu.tracker.trackEvent(AnalyticsEvents.clipboardPaste);
                DecimalKeyMap decimalKeyMap = new DecimalKeyMap(resultContextMenu.preferences, 30);
                DecimalEntryActions decimalEntryActions = decimalKeyMap.actions;
                // A non-empty right value is cleared first, so the paste does not combine
                // with it.
                if (!((EntryData) decimalEntryActions.getAppState().observeDisplayMode().getValue()).getRight().isEmpty()) {
                    decimalEntryActions.getClearAction().execute();
                }
                // Over-long text is cut. If mode were 30, a 40-char paste keeps its first 30
                // chars.
                String text = str2.length() > decimalKeyMap.mode ? str2.substring(0, decimalKeyMap.mode) : str2;
                DecimalKeyMap.KeyMapping keyMapping = decimalKeyMap.keyMapping;
                HashMap<String, Function<DecimalEntryActions, Task>> keys = keyMapping.keys;
                ArrayList arrayList2 = new ArrayList();
                // Greedily splits the pasted text into known key tokens; a prefix of some key keeps growing.
                String str3 = "";
                // Trace with keys "1", "2" and "+": pasting "1+2" gives tokens 1, + and 2, while
                // "1a2" gives 1 and 2 because "a" is neither a key nor a prefix of one, so it is
                // dropped. A buffer that matches a key is emitted at once, even if a longer key
                // also starts with it.
                for (char c : text.toCharArray()) {
                    str3 = str3 + c;
                    if (keys.containsKey(str3)) {
                        arrayList2.add(str3);
                    } else {
                        boolean z = false;
                        for (String key : keys.keySet()) {
                            // Every key is tested without stopping early; z ends true if any key
                            // starts with the buffer.
                            z |= key.startsWith(str3);
                        }
                        if (z) {
                            continue;
                        }
                    }
                    // Reached after a match or a dead end; both start a fresh buffer.
                    str3 = "";
                }
                ArrayList arrayList3 = new ArrayList();
                for (String str4 : (ArrayList<String>) arrayList2) {
                    // Each token's function is applied to the entry actions to make a command,
                    // which is then tagged with its token text.
                    Command command = keyMapping.keys.get(str4).Invoke(decimalEntryActions);
                    command.setKey(str4);
                    arrayList3.add(command);
                }
                // When the first command is the key map's defaultOp, it is replaced with multiply
                // and a zero input is put in front, so [defaultOp, 5] runs as zero input,
                // multiply, 5.
                if ((arrayList3.size() > 0) && arrayList3.get(0) == keyMapping.defaultOp) {
                    arrayList3.set(0, decimalEntryActions.getMultiplyAction());
                    arrayList3.add(0, decimalEntryActions.getNumber().zeroInput);
                }
                for (Command command2 : (ArrayList<Command>) arrayList3) {
                    command2.execute();
                }
                // refresh runs once after all commands; the toast then shows the original,
                // untruncated text.
                decimalEntryActions.refresh();
                resultContextMenu.showPastedToast(str2);
                return true;
        }
    }
}
