/*
 * A single Intent carries the walk from screen to screen. Each round builds the activity named in
 * it, prints its texts, then waits for the next Intent that screen starts. The loop ends when a
 * screen starts nothing within the wait. It also ends when the Intent names no component or one in
 * another package, since such a target cannot be built from a class name here.
 */
package com.zalvarex.cir;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import catalog.CatalogServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part for the app. Serves the sample catalog, opens the launcher
 * activity as Android would, then each screen of the app's that the app itself starts, and prints
 * what every screen shows. Run with mvn -q test -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		// The server is never stopped; its proxy settings stay in force for every screen of the
		// run.
		CatalogServer.start(CatalogServer.SAMPLE);
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first match; get(0) throws IndexOutOfBoundsException if the manifest declares
		// no launcher activity.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
		intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
		while (intent != null) {
			// The Intent is passed along, so each screen receives it as if Android had started it.
			Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
			System.out.println("== " + screen.getClass().getSimpleName());
			print(screen.getWindow().getDecorView());
			// Cleared so that a screen which starts nothing ends the loop.
			intent = null;
			// the splash asks for the next screen only after its delay
			for (int i = 0; i < 60 && intent == null; i++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
				intent = shadowOf(screen).getNextStartedActivity();
			}
			if (intent != null && (intent.getComponent() == null
					|| !intent.getComponent().getPackageName().equals(screen.getPackageName()))) {
				// Intents that leave the app, such as the help logo's VIEW link, are printed and
				// not followed.
				System.out.println("-> " + intent);
				intent = null;
			}
		}
	}

	/**
	 * Walks the view tree depth first and prints every non-empty TextView; buttons and edit fields
	 * are TextViews, so their labels print too.
	 */
	private static void print(View view) {
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("   " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
