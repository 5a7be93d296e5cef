package ui;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's stand-alone screens that pick their light or dark mode before they are created. */
public abstract class ThemedActivity extends AppCompatActivity {
}
