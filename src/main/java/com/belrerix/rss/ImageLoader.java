package com.belrerix.rss;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads one URL into one view; call DisplayImage to start the download in the background.
 */
public class ImageLoader {
	private String imgLoaderImgURL;
	private ImageView imgLoaderImgView;
	private boolean flagImageFlag;
	
	
	ExecutorService executorService;

	//constructor for normal images
	public ImageLoader(String url, ImageView view) {
		this.imgLoaderImgURL = url;
		this.imgLoaderImgView = view;
		// Each ImageLoader gets its own pool of 5 threads, but DisplayImage submits only one task
		// and then shuts the pool down, so each loader displays its image once.
		this.executorService = Executors.newFixedThreadPool(5);
		this.flagImageFlag = false;
	}

	//constructor that can mark the image as a flag image
	public ImageLoader(String url, ImageView view, boolean flagImage) {
		this.imgLoaderImgURL = url;
		this.imgLoaderImgView = view;
		this.executorService = Executors.newFixedThreadPool(5);
		this.flagImageFlag = flagImage;
	}

	
	//set the image in the view  
	public void DisplayImage(){
		Photo p = new Photo(imgLoaderImgURL, imgLoaderImgView);
		executorService.submit(new ImageDownloader(p, flagImageFlag));
		executorService.shutdown();
	}

	
	/*Downloads the image of a certain photo and hands it to the
	* UI thread to be shown in the photo's view
	*/
	private class ImageDownloader implements Runnable {

		Bitmap imgDownloaderBitmapImg;
		Photo curPhoto;
		boolean isFlag;

		public ImageDownloader(Photo p, boolean flag) {
			this.curPhoto = p;
			this.isFlag  = flag;
		}
		//downloads the photo from its url
		public Bitmap DownloadImage(String urlString) {
			Bitmap bitmap = null;
			InputStream in = null;

			try {
				URL url = new URL(urlString);
				URLConnection conn = url.openConnection();
				HttpURLConnection httpconn = (HttpURLConnection) conn;
				httpconn.setAllowUserInteraction(false);
				httpconn.setInstanceFollowRedirects(true);
				httpconn.setRequestMethod("GET");
				httpconn.connect();
				int response = httpconn.getResponseCode();
				// Any status other than 200 leaves in null, so the steps below throw into the
				// catch and null is returned.
				if (response == HttpURLConnection.HTTP_OK) {
					in = httpconn.getInputStream();
				}
				bitmap = BitmapFactory.decodeStream(in);
				if (isFlag) {
					System.out.println("image is a flag " + isFlag);
					// Flag images become 40 wide by 30 high, other images 70x70; both stretch and
					// ignore the source aspect ratio.
					bitmap = Bitmap.createScaledBitmap(bitmap, 40, 30, false);
				} else {
					bitmap = Bitmap.createScaledBitmap(bitmap, 70, 70, false);
				}
			}

			catch (Exception ex) {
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

		
		//download the image and then render it on the UI thread
		@Override
		public void run() {
			imgDownloaderBitmapImg = DownloadImage(curPhoto.photoURL);
			BitmapDisplayer displayer = new BitmapDisplayer(
					imgDownloaderBitmapImg, curPhoto);
			// The view's context must be an Activity, or this cast throws on the worker thread and
			// nothing is shown.
			Activity curPhotoOwnerActivity = (Activity) curPhoto.photoImgView
					.getContext();
			curPhotoOwnerActivity.runOnUiThread(displayer);

		}

		//holds handler for the view that contains the image to be rendered
		class BitmapDisplayer implements Runnable {
			Bitmap theImageToDisplay;
			Photo todisplayPhoto;

			public BitmapDisplayer(Bitmap img, Photo p) {
				this.todisplayPhoto = p;
				this.theImageToDisplay = img;
			}

			public void run() {
				// A failed download leaves the view as it was; no placeholder is set.
				if (theImageToDisplay != null) {
					todisplayPhoto.photoImgView
							.setImageBitmap(theImageToDisplay);
				}
			}
		}

	}

	//inner class that holds a certain photo's url and view handler
	private class Photo {
		private final String photoURL;
		private final ImageView photoImgView;

		public Photo(String url, ImageView img) {
			this.photoURL = url;
			this.photoImgView = img;
		}

	}
}
