/*
 * Tests ImageLoader and ImageDownloaderClass against a fresh local catalog server. Each test
 * builds an Activity for its ImageViews and starts loads that run off the UI thread. It then idles
 * the main looper until the results are posted to the views. Good images must arrive scaled, and a
 * failed load must leave the view empty or show the launcher icon.
 */
package com.belrerix.rss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import catalog.CatalogServer;

import com.sun.net.httpserver.HttpServer;
import com.zalvarex.cir.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 8 and 9: images downloaded in the background and shown on the UI thread. */
@RunWith(RobolectricTestRunner.class)
public class ImagesTest {
	/**
	 * With the proxy settings made by CatalogServer.start, the server maps the path of each URL to
	 * a file in its folder, and MISSING draws a 404.
	 */
	private static final String IMAGE = "http://www.appcatalog.example/images/app1.png";
	private static final String MISSING = "http://www.appcatalog.example/images/missing.png";
	private HttpServer server;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		// Starting the server also points the JVM's http proxy at it, so both URLs reach it;
		// tearDown stops it after every test.
		server = CatalogServer.start(CatalogServer.SAMPLE);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/** Runs the UI thread until view shows something, for 5 s at the most. */
	private static ImageView shown(ImageView view) throws InterruptedException {
		// 100 rounds of 50 ms give 5 s. Idling the main looper runs whatever the background work
		// posted. The view is returned even if still empty, and bitmap() then fails with a
		// NullPointerException rather than an assertion.
		for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return view;
	}

	private static Bitmap bitmap(ImageView view) {
		// Expects a BitmapDrawable; any other drawable type throws ClassCastException.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void imageLoaderScalesFlagsTo40x30AndOthersTo70x70AndKeepsTheViewOnAFailure() throws Exception {
		ImageView flag = new ImageView(activity);
		ImageView other = new ImageView(activity);
		ImageView failed = new ImageView(activity);
		// The failing load is started first but only checked after both good views have shown and
		// another 500 ms have passed, which gives it time to end.
		new ImageLoader(MISSING, failed).DisplayImage();
		// The third argument true asks for flag scaling, expected as 40 by 30; the two-argument
		// form gives 70 by 70.
		new ImageLoader(IMAGE, flag, true).DisplayImage();
		ImageLoader loader = new ImageLoader(IMAGE, other);
		loader.DisplayImage();
		assertEquals(40, bitmap(shown(flag)).getWidth());
		assertEquals(30, bitmap(flag).getHeight());
		assertEquals(70, bitmap(shown(other)).getWidth());
		assertEquals(70, bitmap(other).getHeight());
		// shown() cannot be used for a view that should stay empty, so a fixed wait and one idle
		// take its place.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(failed.getDrawable());
		// awaitTermination returns true only after a shutdown, so this requires the loader to shut
		// its executorService down once its work is done.
		assertTrue(loader.executorService.awaitTermination(5, TimeUnit.SECONDS));
	}

	@Test
	public void imageDownloaderShowsTheImageOrTheLauncherIcon() throws Exception {
		ImageView view = new ImageView(activity);
		// Runs the downloader on a plain thread with the activity as its context, so its result
		// must still reach the view through the main looper.
		new Thread(new ImageDownloaderClass(IMAGE, activity, view)).start();
		assertEquals(70, bitmap(shown(view)).getWidth());

		ImageView failed = new ImageView(activity);
		new Thread(new ImageDownloaderClass(MISSING, activity, failed)).start();
		// On a failed download the view shows the ic_launcher resource, identified through the
		// drawable's shadow.
		assertEquals(R.drawable.ic_launcher, shadowOf(shown(failed).getDrawable()).getCreatedFromResId());
	}
}
