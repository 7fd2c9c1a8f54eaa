/*
 * Checks that a start like the launcher's makes CmgameApplication the application and that the
 * started activity records itself in MainActivity.instance. launch() is shared with
 * MainActivityTest, whose tests all start the app through it.
 */
package com.meltetia.xingdong;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android's launcher does: the launch intent from the manifest, then its activity. */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

	static MainActivity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
		// and the next line would then throw.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, and the cast fails if the
		// launcher activity is not a MainActivity.
		return (MainActivity) Robolectric.buildActivity(activity, intent).setup().get();
	}

	@Test
	public void launcherStartsTheApp() throws Exception {
		MainActivity activity = launch();
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertSame(activity, MainActivity.instance);
	}
}
