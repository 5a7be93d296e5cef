// Stand-in for Play Billing's shrunk purchase-update broadcast receiver (e3.s_2); no broadcast
// reaches it here, so it does nothing.
package e3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class s_2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
