package app.settingsui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannedString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tax-rate field takes up to three digits, a point and up to three decimals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DecimalInputFilterTest {
    private final DecimalInputFilter filter = new DecimalInputFilter();

    private CharSequence type(String before, String typed) {
        return filter.filter(typed, 0, typed.length(), new SpannedString(before), before.length(), before.length());
    }

    @Test
    public void acceptsThreePlusThreeDigits() {
        assertNull(type("12", "3"));
        assertNull(type("123.45", "6"));
    }

    @Test
    public void rejectsAFourthDigitOnEitherSide() {
        assertEquals("", type("123", "4"));
        assertEquals("", type("1.234", "5"));
        assertEquals("", type("1.2", "."));
    }

    @Test
    public void keepsARejectedDeletion() {
        // deleting the point of 123.456 would leave 123456, so the point stays
        SpannedString text = new SpannedString("123.456");
        assertEquals(".", filter.filter("", 0, 0, text, 3, 4).toString());
    }
}
