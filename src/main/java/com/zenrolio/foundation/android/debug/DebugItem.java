/*
 * Describes two kinds of immutable entries as a sealed interface, so callers can branch over
 * exactly these two cases: a keyed on/off switch with an optional change listener, and a text row
 * with an optional click listener. Both are plain value holders whose equality, hash code and
 * string are built from every field, including the listener. Two items with equal text but
 * different listener objects therefore differ unless the listener type defines its own equality.
 * The title, and for the switch the key, must be non-null; the summary and the listeners may be
 * null.
 */
package com.zenrolio.foundation.android.debug;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import o0.d_2;

public sealed interface DebugItem permits DebugItem.SwitchItem, DebugItem.TextItem {
    public static final class SwitchItem implements DebugItem {

        public final String title;

        public final String summary;

        public final String key;

        public final DebugMenu.ItemChangeListener changeListener;

        /**
         * Rejects a null title or key with an exception from Intrinsics before any field is set;
         * the summary and listener are stored as given, with null allowed.
         */
        public SwitchItem(String title, String summary, String key, DebugMenu.ItemChangeListener itemChangeListener) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(key, "key");
            this.title = title;
            this.summary = summary;
            this.key = key;
            this.changeListener = itemChangeListener;
        }

        // Bit 2 of the mask leaves the summary at its default of null.
        public SwitchItem(String title, String summary, String key, DebugMenu.ItemChangeListener itemChangeListener, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask bits other than 2 are ignored, as is the marker argument; title, key and
            // listener are always passed through unchanged.
            this(title, (mask & 2) != 0 ? null : summary, key, itemChangeListener);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SwitchItem)) {
                return false;
            }
            SwitchItem switchItem = (SwitchItem) obj;
            // Intrinsics.areEqual treats two nulls as equal, so an absent summary or listener
            // matches only another absent one.
            return Intrinsics.areEqual(this.title, switchItem.title) && Intrinsics.areEqual(this.summary, switchItem.summary) && Intrinsics.areEqual(this.key, switchItem.key) && Intrinsics.areEqual(this.changeListener, switchItem.changeListener);
        }

        @Override
        public final int hashCode() {
            // This uses the usual multiply-by-31 fold, where a null summary or listener adds 0;
            // the key's share comes from d_2.g, given the running total and 31.
            int hashCode = this.title.hashCode() * 31;
            String str = this.summary;
            int keyHashCode = d_2.g(this.key, (hashCode + (str == null ? 0 : str.hashCode())) * 31, 31);
            DebugMenu.ItemChangeListener itemChangeListener = this.changeListener;
            return keyHashCode + (itemChangeListener != null ? itemChangeListener.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "Switch(title=" + this.title + ", summary=" + this.summary + ", key=" + this.key + ", changeListener=" + this.changeListener + ")";
        }
    }

    public static final class TextItem implements DebugItem {

        public final String title;

        public final String summary;

        public final DebugMenu.PreferenceClickListener clickListener;

        /**
         * There is no key here, so only the title is checked for null.
         */
        public TextItem(String title, String summary, DebugMenu.PreferenceClickListener preferenceClickListener) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            this.summary = summary;
            this.clickListener = preferenceClickListener;
        }

        // Bit 2 of the mask leaves the summary at its default of null.
        public TextItem(String title, String summary, DebugMenu.PreferenceClickListener preferenceClickListener, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(title, (mask & 2) != 0 ? null : summary, preferenceClickListener);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TextItem)) {
                return false;
            }
            TextItem textItem = (TextItem) obj;
            return Intrinsics.areEqual(this.title, textItem.title) && Intrinsics.areEqual(this.summary, textItem.summary) && Intrinsics.areEqual(this.clickListener, textItem.clickListener);
        }

        @Override
        public final int hashCode() {
            // Worked case: a title hash of 1 with a null summary and a null listener gives (1*31 +
            // 0)*31 + 0 = 961.
            int hashCode = this.title.hashCode() * 31;
            String str = this.summary;
            int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
            DebugMenu.PreferenceClickListener preferenceClickListener = this.clickListener;
            return hashCode2 + (preferenceClickListener != null ? preferenceClickListener.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "Text(title=" + this.title + ", summary=" + this.summary + ", clickListener=" + this.clickListener + ")";
        }
    }
}
