/*
 * Builds and shows the popup menu offered on a calculator result, with copy, paste and share
 * items, each titled with the text it acts on. Each applyText call wraps the activity in the
 * current theme's style, inflates the display menu, fills in formatted titles, attaches listeners,
 * and keeps the wrapper so later toasts match the theme. Copy and share are handled by
 * MenuActionListener, which calls back into copyToClipboard, shareText and showCopiedToast, while
 * paste goes to a HistoryMenuItemListener. Subclasses choose only the text source and the paste
 * supplier.
 */
package ui.resultmenu;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;

import com.zenrolio.calculator.droidphone.R;

import com.zenrolio.foundation.android.BaseActivity;

import layout.Host;
import layout.ResourceType;
import layout.StringLookup;

import app.ads.views.ViewNode;

import java.util.Locale;

import ui.theme.ThemeStyles;

import ui.toast.ToastHelper;

import util.IntentUtils;

import app.calc.entry.DecimalEntryActions;

import promotion.ClipboardProvider;
import promotion.PopupMenuIconHelper;
import promotion.SharedInstanceHolder;

import app.parts2.Lifecycle;
import app.parts2.PartContainer;

import app.ads2.AppComponent;

import analytics.UsageLogger;

import app.observable.StringHelper;

import app.expression.TextActionHandler;
import app.expression.TextSource;
import app.expression.TextSupplier;

import app.dialogs.HistoryMenuItemListener;

import theme.ThemeStore;

public abstract class ResultContextMenu extends TextActionHandler {
   public final BaseActivity context;
   /**
    * Set by each applyText call. It stays null until the first menu is shown, and until then
    * toasts use the plain activity.
    */
   public ContextThemeWrapper themeWrapper;
   public final ThemeStore themeSwitcher;
   public final StringLookup stringProvider;

   public ResultContextMenu(AppComponent appComponent, PartContainer partContainer, UsageLogger usageLogger,
                            StringLookup stringLookup, DecimalEntryActions decimalEntryActions,
                            ThemeStore themeStore, Lifecycle lifecycle, TextSource display, TextSupplier textSupplier) {
      super(partContainer, usageLogger, decimalEntryActions, lifecycle, display, textSupplier);
      this.themeSwitcher = themeStore;
      this.context = appComponent.getMainConfiguration();
      this.stringProvider = stringLookup;
   }

   @Override
   public final void applyText(Host host, String text, String pasteText) {
      // The theme is resolved on every call, so a theme switch shows up the next time the menu
      // opens.
      int themeResId = ThemeStyles.resolve(this.themeSwitcher).resId;
      this.themeWrapper = new ContextThemeWrapper(this.context, themeResId);
      // Anchors the popup at the host's view, so host must be a ViewNode.
      PopupMenu popup = new PopupMenu(this.themeWrapper, ((ViewNode)host).view, 5, 0, R.style.DisplayPopupMenuStyle);
      popup.setForceShowIcon(true);

      MenuBuilder menu = (MenuBuilder) popup.getMenu();
      popup.getMenuInflater().inflate(R.menu.display_menu, menu);
      // Icon padding is applied after inflation because it works on the inflated items, which
      // setForceShowIcon makes visible.
      PopupMenuIconHelper.applyIconPadding(this.themeWrapper.getResources(), menu);
      ResourceType textType = ResourceType.Text;
      String copyFormat = this.context.getString(this.stringProvider.getStringIndex(textType, "CopyMenuFormat"));
      Locale locale = Locale.US;
      // Titles are formatted with Locale.US and the text as the only argument. For example, a
      // format "Copy %s" with text "42" would give "Copy 42".
      String copyTitle = String.format(locale, copyFormat, new Object[]{text});
      MenuItem copy = menu.findItem(R.id.action_copy);
      copy.setTitle(copyTitle);
      // Action 1 selects the copy branch of MenuActionListener, and 0, used for share below,
      // selects the share branch.
      copy.setOnMenuItemClickListener(new MenuActionListener(this, text, 1));
      MenuItem paste = menu.findItem(R.id.action_paste);
      // When StringHelper.isEmpty reports pasteText as empty, the paste item is hidden and gets no
      // new title or listener.
      boolean canPaste = StringHelper.isEmpty(pasteText) ?false:true;
      paste.setVisible(canPaste);
      if(canPaste) {
         String pasteTitle = String.format(locale, this.context.getString(this.stringProvider.getStringIndex(textType, "PasteMenuFormat")), new Object[]{pasteText});
         paste.setTitle(pasteTitle);
         paste.setOnMenuItemClickListener(new HistoryMenuItemListener(this, pasteText, 2));
      }

      String shareTitle = String.format(locale, this.context.getString(this.stringProvider.getStringIndex(textType, "ShareMenuFormat")), new Object[]{text});
      MenuItem share = menu.findItem(R.id.action_share);
      share.setTitle(shareTitle);
      share.setOnMenuItemClickListener(new MenuActionListener(this, text, 0));
      popup.show();
   }

   /**
    * Puts the text on the clipboard as a plain-text clip labeled "LABEL", after making sure the
    * shared instance exists, as ClipboardTextProvider does.
    */
   public final void copyToClipboard(String label) {
      // Makes sure the shared instance exists before the clipboard is used.
      if(SharedInstanceHolder.instance == null) {
         SharedInstanceHolder.instance = new SharedInstanceHolder();
      }

      (new ClipboardProvider(this.context)).clipboardManager.setPrimaryClip(ClipData.newPlainText("LABEL", label));
   }

   public final void shareText(String label) {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_TEXT, label);
      // Wraps the send intent in a chooser with no title and starts it through IntentUtils with
      // the activity.
      Intent chooser = Intent.createChooser(intent, null);
      IntentUtils.startActivity(this.context, chooser);
   }

   public final void showCopiedToast(String label) {
      // A toast is shown only below API 33; from API 33 on, this method shows nothing.
      if(Build.VERSION.SDK_INT < 33) {
         ResourceType textType = ResourceType.Text;
         int formatId = this.stringProvider.getStringIndex(textType, "CopiedToastFormat");
         BaseActivity context = this.context;
         String format = context.getString(formatId);
         Context c;
         if(this.themeWrapper != null) {
            c = this.themeWrapper;
         } else {
            c = context;
         }

         ToastHelper.show(c, String.format(Locale.US, format, label));
      }

   }

   /**
    * Shown on every API level, using the theme wrapper once a menu has been built and the activity
    * before that.
    */
   public final void showPastedToast(String label) {
      ResourceType textType = ResourceType.Text;
      int formatId = this.stringProvider.getStringIndex(textType, "PastedToastFormat");
      BaseActivity context = this.context;
      String format = context.getString(formatId);
      Context c;
      if(this.themeWrapper != null) {
         c = this.themeWrapper;
      } else {
         c = context;
      }

      ToastHelper.show(c, String.format(Locale.US, format, label));
   }
}
