/*
 * Base for history-item popup menus: showHistoryMenu logs a show event, builds a themed popup on
 * the row's menu button, inflates the history menu and wires its five items to two listener
 * classes, each given the entry and an action code. A subclass must also implement ThemedDelegate,
 * because the method casts this to it for the theme context and hands it to every listener.
 */
package app.history3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;

import actions.Action;
import analytics.Event;
import analytics.UsageLogger;
import app.analytics.AnalyticsEvents;
import app.dialogs.HistoryItemMenuListener;
import app.dialogs.HistoryMenuItemListener;
import app.dialogs.ThemedDelegate;
import app.fraction.CalcEntry;
import app.parts2.LayoutPart;
import app.parts2.Lifecycle;
import promotion.PopupMenuIconHelper;
import calculator.CalculatorView;
import com.zenrolio.calculator.droidphone.calculatorplusresources.R;

public abstract class HistoryMenuBase implements HistoryMenuContract {
    public final CalculatorView expressionRepository;
    public final UsageLogger host;
    public final Action menuCallbacks;
    public final Lifecycle resultFormatter;

    public HistoryMenuBase(UsageLogger usageLogger, CalculatorView expressionRepository, Lifecycle resultFormatter,
            Action menuCallbacks) {
        this.host = usageLogger;
        this.expressionRepository = expressionRepository;
        this.resultFormatter = resultFormatter;
        this.menuCallbacks = menuCallbacks;
    }

    @Override
    public final void onPartChanged(LayoutPart partState) {
        // no implementation
    }

    public final void showHistoryMenu(Object anchorView, CalcEntry entry) {
        Event event = AnalyticsEvents.historyItemMenuShow;
        // The event is logged first, so it is counted even if a later step throws.
        this.host.trackEvent(event);
        // Throws ClassCastException unless the concrete subclass implements ThemedDelegate.
        ThemedDelegate delegate = (ThemedDelegate) this;
        // The anchor must be a ViewGroup that contains the menu-button id; the popup is anchored
        // on that button, not on the row.
        View view = ((ViewGroup) anchorView).findViewById(R.id.history_item_menu_button);
        Context context = delegate.themedContext;
        // Passes 5 as the gravity and 0 as the style attribute, so only the history popup style
        // resource styles the menu.
        PopupMenu popupMenu = new PopupMenu(context, view, 5, 0, R.style.HistoryPopupMenuStyle);
        // Force the menu icons to be shown
        popupMenu.setForceShowIcon(true);
        MenuBuilder menuBuilder = (MenuBuilder) popupMenu.getMenu();
        popupMenu.getMenuInflater().inflate(R.menu.history_menu, menuBuilder);
        PopupMenuIconHelper.applyIconPadding(context.getResources(), menuBuilder);
        // Each item id must exist in the inflated menu, or findItem returns null and the call
        // throws. The code picks the action within its listener class: expression recall, copy and
        // delete get 0, 1 and 2 in HistoryItemMenuListener, while result recall and share get 0
        // and 1 in HistoryMenuItemListener.
        menuBuilder.findItem(R.id.action_recall_expression).setOnMenuItemClickListener(new HistoryItemMenuListener(
                delegate, entry, 0));
        menuBuilder.findItem(R.id.action_recall_result).setOnMenuItemClickListener(new HistoryMenuItemListener(delegate,
                entry, 0));
        menuBuilder.findItem(R.id.action_copy).setOnMenuItemClickListener(new HistoryItemMenuListener(delegate, entry, 1));
        menuBuilder.findItem(R.id.action_share).setOnMenuItemClickListener(new HistoryMenuItemListener(delegate, entry,
                1));
        menuBuilder.findItem(R.id.action_delete).setOnMenuItemClickListener(new HistoryItemMenuListener(delegate, entry,
                2));
        // Show the popup unless it is already showing; an anchor is required
        popupMenu.show();
    }
}
