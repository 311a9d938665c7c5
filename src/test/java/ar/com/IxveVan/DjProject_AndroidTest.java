/*
 * Runs the Android activity and the boot receiver under Robolectric. The tests check that the game
 * is installed as the libGDX application and that the ad SDK logs exactly once per start.
 */
package ar.com.IxveVan;

import static org.junit.Assert.*;

import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DjProject_AndroidTest {
	@BeforeClass
	public static void noNatives() {
		// Without this, libGDX would try to load native libraries that the Robolectric JVM cannot
		// run.
		GdxNativesLoader.disableNativesLoading = true;
	}

	@Test
	public void startRunsTheGameAfterAirpush() {
		DjProject_Android activity = Robolectric.buildActivity(DjProject_Android.class).setup().get();
		assertSame(activity, Gdx.app);
		assertTrue(activity.getApplicationListener() instanceof DjProject);
		assertEquals(1, ShadowLog.getLogsForTag("Airpush").size());
	}

	@Test
	public void bootStartsAirpush() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The broadcast is only delivered once the main looper runs its queued work.
		ShadowLooper.idleMainLooper();
		assertEquals(1, ShadowLog.getLogsForTag("Airpush").size());
	}
}
