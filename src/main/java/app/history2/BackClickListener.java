/*
 * Click listener that sends a back press to the history screen activity it was built with.
 */
package app.history2;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.zenrolio.calculator.droidphone.history.newhistory.NewHistoryScreen;

public final class BackClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick; every value, 0 or otherwise, ends in onBackPressed on
     * screen.
     */
    public final int type;
    public final NewHistoryScreen screen;

    public BackClickListener(NewHistoryScreen newHistoryScreen, int type) {
        this.type = type;
        this.screen = newHistoryScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        ComponentActivity activity = this.screen;
        switch(type) {
            case 0:
                int classInit = NewHistoryScreen.CLASS_INIT;
                // The screen is used through its ComponentActivity type, so the activity's own
                // back handling runs.
                activity.onBackPressed();
                return;
            default:
                int classInit2 = NewHistoryScreen.CLASS_INIT;
                activity.onBackPressed();
                return;
        }
    }
}
