package com.quavano.krishnamma;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures from URLs into ImageViews. Holds a memory cache (url to Bitmap), a file cache in
 * the app's cache folder (one file per url, named by url.hashCode()) and the url each ImageView was
 * last asked to show, so a late picture never lands on a view that has moved on.
 */
public class ImageLoader {

	// One small pool for all loaders: the adapters make a new ImageLoader for every page.
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final File cacheDir;

	public ImageLoader(Context context) {
		cacheDir = context.getCacheDir();
	}

	/**
	 * Shows the placeholder until the picture comes from memory, the file cache or the network.
	 * A null url keeps the placeholder.
	 */
	public void DisplayImage(final String url, final ImageView imageView) {
		imageView.setImageResource(R.drawable.app_icon);
		if (url == null) {
			imageViews.remove(imageView);
			return;
		}
		imageViews.put(imageView, url);
		Bitmap cached = memoryCache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		executor.submit(new Runnable() {
			@Override
			public void run() {
				// Skipped when the view was given another url while this waited.
				final Bitmap bitmap = url.equals(imageViews.get(imageView)) ? getBitmap(url) : null;
				if (bitmap == null)
					return;
				memoryCache.put(url, bitmap);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(imageViews.get(imageView)))
							imageView.setImageBitmap(bitmap);
					}
				});
			}
		});
	}

	/**
	 * Decodes the cached file, downloading it first when absent. Returns null when the url gives no
	 * picture; a file that does not decode is deleted so the next call tries again.
	 */
	private Bitmap getBitmap(String url) {
		File file = new File(cacheDir, String.valueOf(url.hashCode()));
		try {
			if (!file.exists()) {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(30000);
				conn.setReadTimeout(30000);
				try {
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
						return null;
					// Written to a temporary file first, so a half-written picture is never read
					// as the cached one.
					File part = File.createTempFile("img", null, cacheDir);
					InputStream is = conn.getInputStream();
					OutputStream os = new FileOutputStream(part);
					Utils.CopyStream(is, os);
					os.close();
					is.close();
					if (!part.renameTo(file))
						part.delete();
				} finally {
					conn.disconnect();
				}
			}
			Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
			if (bitmap == null)
				file.delete();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}
}
