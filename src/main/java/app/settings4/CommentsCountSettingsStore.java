/*
 * Keeps the comments count as one integer in a SettingsStore under a fixed key.
 */
package app.settings4;

import core.SettingsStore;

public final class CommentsCountSettingsStore implements CommentsCountSettings {

   public final SettingsStore settings;

   public CommentsCountSettingsStore(SettingsStore settings) {
      this.settings = settings;
   }

   @Override
   public void setCommentsCount(int count) {
      this.settings.putInt(count, "CommentsCountSetting");
   }

   @Override
   public int getCommentsCount() {
      // Reads the key that setCommentsCount writes, so the two key strings must stay identical.
      return this.settings.getInt(0, "CommentsCountSetting");
   }

   // Intentionally does nothing.
   @Override
   public void isEnabled() {}
}
