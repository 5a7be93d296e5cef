/*
 * Cuts a reminder pattern at its placeholders into up to three text pieces and two display
 * operands, so text and numbers can be shown apart. Operands fill in order of appearance. For
 * example, "(%2$s ÷ %1$s)" gives the texts "(", " ÷ " with non-breaking spaces, and ")";
 * operands[0] shows numericValue and operands[1] shows numericValue2.
 */
package calculator;

import java.util.ArrayList;
import java.util.regex.Pattern;

import app.fraction.DecimalNumber;
import app.fraction.DisplayValue;
import app.fraction.NumberViewFactory;
import app.fraction.NumericValue;

import app.observable.StringHelper;

public final class FormatTemplate {
    /**
     * Matches a single-digit position only, such as %1$s or %2$s.
     */
    public static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("(%\\d\\$s)");
    public final DisplayValue[] operands = new DisplayValue[2];
    public final String[] texts = new String[3];

    public FormatTemplate(String str, NumericValue numericValue, NumericValue numericValue2) {
        ArrayList list = StringHelper.split(str, PLACEHOLDER_PATTERN, true);
        // Unused slots stay as empty text and blank operands; "(√%1$s)" leaves texts[2] as "" and
        // operands[1] blank.
        this.texts[2] = "";
        this.texts[1] = "";
        this.texts[0] = "";
        DisplayValue blank = NumberViewFactory.toDisplay(DecimalNumber.BLANK);
        this.operands[1] = blank;
        this.operands[0] = blank;
        int textIndex = 0;
        int operandIndex = 0;
        for (String part : (ArrayList<String>) list) {
            if (part.equals("%1$s")) {
                this.operands[operandIndex] = NumberViewFactory.toDisplay(numericValue2);
                operandIndex++;
            } else if (part.equals("%2$s")) {
                this.operands[operandIndex] = NumberViewFactory.toDisplay(numericValue);
                operandIndex++;
            } else {
                // Keep the text on one line with non-breaking spaces
                this.texts[textIndex] = part.replace(' ', '\u00a0').replace("%%", "%");
                textIndex++;
            }
        }
    }
}
