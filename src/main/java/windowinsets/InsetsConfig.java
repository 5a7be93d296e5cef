package windowinsets;

import androidx.core.view.WindowInsetsCompat;

/** The window insets the app pads its content for: the system bars. */
public final class InsetsConfig {

    public static final int value = WindowInsetsCompat.Type.systemBars();

    private InsetsConfig() {
    }
}
