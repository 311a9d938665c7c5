/*
 * Each time this receiver gets a broadcast, it starts an Airpush client with the given app ID and
 * key, and ignores the intent's contents.
 */
package ar.com.IxveVan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.airpush.android.Airpush;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new Airpush(context, "YOUR_AIRPUSH_APP_ID", "YOUR_AIRPUSH_API_KEY", false, true, true);
    }
}
