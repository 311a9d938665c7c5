/*
 * Android entry point: on creation it starts an Airpush client with an app ID and key, then hands
 * control to the shared DjProject game.
 */
package ar.com.IxveVan;

import android.os.Bundle;

import com.airpush.android.Airpush;
import com.badlogic.gdx.backends.android.AndroidApplication;

public class DjProject_Android extends AndroidApplication {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		new Airpush(getApplicationContext(), "YOUR_AIRPUSH_APP_ID", "YOUR_AIRPUSH_API_KEY", false, true, true);

		initialize(new DjProject(), false);		
	}
}
