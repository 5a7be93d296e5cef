package app.settingsui;

import android.text.InputFilter;
import android.text.Spanned;

public final class DecimalInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        // Builds the text as it would read after the edit, so the pattern is checked against the
        // whole result.
        StringBuilder sb = new StringBuilder(spanned);
        sb.replace(dstart, dend, charSequence.subSequence(start, end).toString());
        // Up to three integer digits, optionally followed by a point and up to three decimals
        if (sb.toString().matches("(([0-9])([0-9]{0,2})?)?(\\.[0-9]{0,3})?")) {
            return null;
        }
        // For a rejected deletion, returning the removed span keeps it, because returning "" would
        // accept the deletion.
        if (charSequence.length() == 0) {
            return spanned.subSequence(dstart, dend);
        }
        return "";
    }
}
