package ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's activities: an AppCompat activity, optionally with its content layout.
 */
public abstract class CompatActivity extends AppCompatActivity {
    public CompatActivity() {
        super();
    }

    public CompatActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}
