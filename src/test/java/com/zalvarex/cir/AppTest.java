/*
 * Drives the app's screens in Robolectric: the splash delay, the calculator's date arithmetic and
 * input checks, the footer and help links, and Myapp's connection check. Started screens are not
 * run. Each test reads the Intent that a click or timer produced from a shadow's queue of started
 * activities and checks its target class, flags, action or data.
 */
package com.zalvarex.cir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 4 and 7: splash, calculator, footer, help page and the connection check. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void splashStartsCalculatorAfterItsDelay() throws Exception {
		Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
		assertFalse(intro.isFinishing());
		// Polls for up to 80 rounds of 100 ms, 8 s in all, for Intro to finish itself once its
		// delay has passed.
		for (int i = 0; i < 80 && !intro.isFinishing(); i++) {
			Thread.sleep(100);
		}
		assertTrue(intro.isFinishing());
		assertEquals(Circulatioon_CalculatoooorActivity.class.getName(),
				shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

		// This Intro is destroyed right after setup; joining timethread for up to 5 s lets its
		// delay run out, and no screen may be started afterwards.
		Intro left = Robolectric.buildActivity(Intro.class).setup().pause().stop().destroy().get();
		left.timethread.join(5000);
		assertNull(shadowOf(left).getNextStartedActivity());
	}

	/**
	 * The month passed to updateDate is zero-based. The texts are read in the order weekday name,
	 * day, month name, year.
	 */
	private static String[] calculate(Activity calc, int year, int month, int day, String length) {
		((DatePicker) calc.findViewById(R.id.datePicker1)).updateDate(year, month, day);
		((EditText) calc.findViewById(R.id.editText1)).setText(length);
		// Idling after the click runs anything the click posted, so the text views hold their
		// final values.
		calc.findViewById(R.id.button1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		int[] ids = {R.id.textView5, R.id.textView1, R.id.textView4, R.id.textView2};
		String[] shown = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			shown[i] = ((TextView) calc.findViewById(ids[i])).getText().toString();
		}
		return shown;
	}

	@Test
	public void calculatorAddsTheCycleToThePickedDate() {
		Activity calc = Robolectric.buildActivity(Circulatioon_CalculatoooorActivity.class).setup().get();
		// Month 11 is December, so 15 Dec 2026 plus 28 days is 12 Jan 2027. 1 Jan 2027 is a
		// Friday, so the 12th is a Tuesday.
		String[] shown = calculate(calc, 2026, 11, 15, "28");
		assertEquals("الثلاثاء", shown[0]);
		assertEquals("12", shown[1]);
		assertEquals("يناير", shown[2]);
		assertEquals("2027", shown[3]);
		// Month 1 is February, and 9 Feb 2000 plus 20 days is 29 Feb, a real date because 2000 is
		// a leap year (divisible by 400).
		shown = calculate(calc, 2000, 1, 9, "20");
		assertEquals("الثلاثاء 29 فبراير 2000", String.join(" ", shown));
		// A valid length must raise no toast at all.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void calculatorRejectsEmptyNonNumericAndOutOfRangeLengths() {
		Activity calc = Robolectric.buildActivity(Circulatioon_CalculatoooorActivity.class).setup().get();
		// The lengths 20 and 28 are accepted above, so 19 and 41 probe values just outside the
		// accepted range.
		for (String bad : new String[] {"", "abc", "19", "41"}) {
			// Resetting makes the latest toast this round's own.
			ShadowToast.reset();
			String[] shown = calculate(calc, 2026, 11, 15, bad);
			assertTrue(bad, ShadowToast.getTextOfLatestToast().contains("عشرين"));
			// The same activity is reused, and no valid calculation has filled the fields, so a
			// rejected length must leave all four empty.
			assertEquals(bad, "", shown[0] + shown[1] + shown[2] + shown[3]);
		}
	}

	/**
	 * Each call takes the next started Intent off the queue, so the checks below must follow click
	 * order.
	 */
	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity();
	}

	@Test
	public void footerButtonsOpenTheirScreens() {
		Activity calc = Robolectric.buildActivity(Circulatioon_CalculatoooorActivity.class).setup().get();
		calc.findViewById(R.id.btninfo).performClick();
		Intent more = started();
		assertEquals(More.class.getName(), more.getComponent().getClassName());
		// The flags must be exactly these two, with no others set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, more.getFlags());
		calc.findViewById(R.id.btnh).performClick();
		assertEquals(about.class.getName(), started().getComponent().getClassName());

		Activity help = Robolectric.buildActivity(about.class).setup().get();
		help.findViewById(R.id.btnhome).performClick();
		assertEquals(Circulatioon_CalculatoooorActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void helpLogoOpensTheMakersPage() {
		Activity help = Robolectric.buildActivity(about.class).setup().get();
		assertFalse(((TextView) help.findViewById(R.id.textView_about_words)).getText().toString().isEmpty());
		help.findViewById(R.id.imageView1).performClick();
		// The logo starts an implicit VIEW intent, read from the help activity's own shadow.
		Intent view = shadowOf(help).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.appmaker.example/ar/mobile/", view.getDataString());
	}

	@Test
	public void connectionCheckNeedsAnActiveConnectedNetwork() {
		// Robolectric's default active network is connected, so the first check passes. A
		// disconnected Wi-Fi entry and then no network at all must each fail.
		Myapp app = (Myapp) RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		assertTrue(app.checkInternetConnection());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(app.checkInternetConnection());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(app.checkInternetConnection());
	}
}
