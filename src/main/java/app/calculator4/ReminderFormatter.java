/*
 * Supplies the reminder format string for each special operation. Each string is loaded from
 * Android resources on first use and cached per operation. The resource is found by name, built
 * from the operation's enum name plus "ReminderFormat" and resolved to an id through StringLookup.
 * Ordinal 0 maps to an empty string, and ordinals above 8 are rejected.
 */
package app.calculator4;

import android.content.res.Resources;

import app.calculator3.SpecialOperation;
import calculator.ReminderFormatProvider;
import layout.ResourceType;
import layout.StringLookup;

public final class ReminderFormatter implements ReminderFormatProvider {
    public final Resources resources;
    public final StringLookup textProvider;
    /**
     * One lazily filled slot per ordinal 1 to 8. null means the format has not been loaded yet.
     */
    public String cachedFormat1, cachedFormat2, cachedFormat3, cachedFormat4,
            cachedFormat5, cachedFormat6, cachedFormat7, cachedFormat8;

    public ReminderFormatter(Resources resources, StringLookup textProvider) {
        this.resources = resources;
        this.textProvider = textProvider;
    }

    @Override
    public final String getReminderFormat(SpecialOperation operation) {
        // Switches on ordinal, so reordering SpecialOperation changes which constant gets the
        // empty format and which ones reach the default case.
        switch (operation.ordinal()) {
            case 0:
                return "";
            case 1:
                if (cachedFormat1 == null) {
                    cachedFormat1 = loadFormat(operation);
                }
                return cachedFormat1;
            case 2:
                if (cachedFormat2 == null) {
                    cachedFormat2 = loadFormat(operation);
                }
                return cachedFormat2;
            case 3:
                if (cachedFormat3 == null) {
                    cachedFormat3 = loadFormat(operation);
                }
                return cachedFormat3;
            case 4:
                if (cachedFormat4 == null) {
                    cachedFormat4 = loadFormat(operation);
                }
                return cachedFormat4;
            case 5:
                if (cachedFormat5 == null) {
                    cachedFormat5 = loadFormat(operation);
                }
                return cachedFormat5;
            case 6:
                if (cachedFormat6 == null) {
                    cachedFormat6 = loadFormat(operation);
                }
                return cachedFormat6;
            case 7:
                if (cachedFormat7 == null) {
                    cachedFormat7 = loadFormat(operation);
                }
                return cachedFormat7;
            case 8:
                if (cachedFormat8 == null) {
                    cachedFormat8 = loadFormat(operation);
                }
                return cachedFormat8;
            default:
                // Any ordinal above 8 throws, so a new enum constant needs its own case here.
                throw new UnsupportedOperationException("Unknown reminder format!");
        }
    }

    public final String loadFormat(SpecialOperation operation) {
        // For example, a constant named X looks up the text resource "XReminderFormat". getString
        // throws Resources.NotFoundException if the resulting id does not exist.
        return this.resources.getString(this.textProvider.getStringIndex(ResourceType.Text, operation.name() + "ReminderFormat"));
    }
}
