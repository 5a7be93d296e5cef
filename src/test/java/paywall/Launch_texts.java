package paywall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Temporary: prints the shown texts. */
final class Launch_texts {
    static void print(View v) {
        if (v.isShown() && v instanceof TextView) System.out.println("TXT " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
