/*
 * Downloads one image over HTTP GET on whatever thread runs it, scales it to 70 by 70 pixels, then
 * posts a task to the owner activity's UI thread. That task puts the bitmap in the given view, or
 * the launcher icon if no bitmap was produced. The img field carries the result from the worker
 * thread to that task.
 */
package com.belrerix.rss;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.zalvarex.cir.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class ImageDownloaderClass implements
		Runnable {
	private String url;
	private Activity ownerActivity;
	private Bitmap img;
	private ImageView imgView;

	public ImageDownloaderClass(String imgURL, Activity owner, ImageView view) {
		url = imgURL;
		ownerActivity = owner;
		imgView = view;
	}

	public static Bitmap DownloadImage(String urlString) {
		System.out.println("1");
		Bitmap bitmap = null;
		InputStream in = null;

		try {
			System.out.println("try 1");
			URL url = new URL(urlString);
			System.out.println("try 2");
			URLConnection conn = url.openConnection();
			System.out.println("try 3");
			HttpURLConnection httpconn = (HttpURLConnection) conn;
			httpconn.setAllowUserInteraction(false);
			httpconn.setInstanceFollowRedirects(true);
			httpconn.setRequestMethod("GET");
			httpconn.connect();
			System.out.println("try 4");

			int response = httpconn.getResponseCode();
			System.out.println("response code is " + response);
			// Only a 200 response opens the body stream; otherwise in stays null, the steps below
			// end in the catch, and the method returns null.
			if (response == HttpURLConnection.HTTP_OK) {
				System.out.println("response ok");
				in = httpconn.getInputStream();
			}

			bitmap = BitmapFactory.decodeStream(in);
			// The fixed 70 by 70 size ignores the aspect ratio, so a 140 by 70 image is squeezed
			// to half its width.
			bitmap = Bitmap.createScaledBitmap(bitmap, 70, 70, false);
		}

		catch (Exception ex) {
			System.out.println("exception in imageDownload");
			ex.printStackTrace();
		}
		finally {
			try {
				in.close();
			} catch (Exception ex) {
			}
		}

		return bitmap;
	}

	@Override
	public void run() {
		img = DownloadImage(url);
		BitmapDisplayer displayer = new BitmapDisplayer();
		// Views may only be changed on the UI thread, so the display step is posted through
		// runOnUiThread once img has been set.
		ownerActivity.runOnUiThread(displayer);
	}

	class BitmapDisplayer implements Runnable {
		public BitmapDisplayer() {
		}

		public void run() {
			if (img != null) {
				imgView.setImageBitmap(img);
			} else {
				imgView.setImageResource(R.drawable.ic_launcher);
			}
		}
	}

}
