/*
 * Opens the More screen while CatalogServer serves the feed and its images, and checks the outcome
 * once GetData ends. On success the list shows one row per entry, with alternating backgrounds and
 * a background-loaded image, and a tapped row starts a VIEW intent for its link. With no network,
 * no server or a feed that is not RSS, the screen must show one error toast and set no adapter.
 */
package com.zalvarex.cir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import catalog.CatalogServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5 and 6: the More page lists the catalog feed and opens a tapped entry. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
	/**
	 * The folder holds the broken feed and is deleted after each test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private HttpServer server;

	/**
	 * server stays null if a test fails before starting it. A test that replaces server leaves
	 * only the newest instance to stop here.
	 */
	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	/** Opens More as the footer does and runs the UI thread until GetData has ended. */
	private static ListView open() throws InterruptedException {
		More more = Robolectric.buildActivity(More.class).setup().get();
		ListView list = (ListView) more.findViewById(R.id.listView_more_page);
		// Waits for up to 200 rounds of 50 ms, 10 s in all, until success sets an adapter or
		// failure shows a toast.
		for (int i = 0; i < 200 && list.getAdapter() == null && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list;
	}

	private static View row(ListView list, int position) {
		// Passing null as the recycled view makes the adapter build a new row each call.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void listsTheFeedAndOpensATappedEntry() throws Exception {
		server = CatalogServer.start(CatalogServer.SAMPLE);
		ListView list = open();
		// The sample feed holds two entries.
		assertEquals(2, list.getAdapter().getCount());
		View first = row(list, 0);
		View second = row(list, 1);
		assertEquals("تقويم الحمل", ((TextView) first.findViewById(R.id.otherItemTitle)).getText().toString());
		assertEquals("منبه الدواء", ((TextView) second.findViewById(R.id.otherItemTitle)).getText().toString());
		// Position 0 gets oddrowbg and position 1 gets evenrowbg, so the backgrounds alternate
		// starting with the odd one.
		assertEquals(R.drawable.oddrowbg, shadowOf(first.findViewById(R.id.other_content).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.evenrowbg, shadowOf(second.findViewById(R.id.other_content).getBackground()).getCreatedFromResId());
		ImageView image = (ImageView) first.findViewById(R.id.otherItemImage);
		// The row image loads in the background; poll for up to 5 s, as ImagesTest does.
		for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// 70 wide matches the non-flag scaling that ImageLoader is tested for.
		assertEquals(70, image.getDrawable().getIntrinsicWidth());
		assertNull(((ImageView) second.findViewById(R.id.otherItemImage)).getDrawable());

		// Tapping row 0 must start a VIEW intent whose data is that entry's link.
		shadowOf(list).performItemClick(0);
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.appcatalog.example/apps/1", view.getDataString());
	}

	private static void assertFails() throws InterruptedException {
		// Resetting lets open() stop on this round's toast rather than an older one.
		ShadowToast.reset();
		ListView list = open();
		// The message must match exactly, including the trailing space.
		assertEquals("خطأ فى إسترجاع المعلومات ", ShadowToast.getTextOfLatestToast());
		assertNull(list.getAdapter());
	}

	@Test
	public void noNetworkNoServerOrABadFeedShowTheErrorToast() throws Exception {
		server = CatalogServer.start(CatalogServer.SAMPLE);
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The default network info is kept so it can be restored; without that, the later cases
		// would stop at the connection check instead of reaching the server.
		android.net.NetworkInfo connected = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFails();
		shadowOf(cm).setActiveNetworkInfo(connected);

		// The proxy properties still name the stopped server's port, so the request cannot
		// connect.
		server.stop(0);
		assertFails();

		File folder = tmp.newFolder();
		Files.write(new File(folder, "feed.php").toPath(), "<html><body>not a feed".getBytes("utf-8"));
		// The new server serves HTML as feed.php to reach the parse failure, and it points the
		// proxy properties at its own port.
		server = CatalogServer.start(folder);
		assertFails();
	}
}
