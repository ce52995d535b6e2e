package com.quavano.krishnamma;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: `mvn -q test -Dtest=StartApp [-Dkrishnamma.server=127.0.0.1:PORT]`. Launches the
 * manifest's launcher activity, lets the splash run out, follows each activity started, prints
 * each screen's texts and writes a PNG of it under target/screens/. Given -Dstart.mobile=NUMBER
 * (and -Dstart.name, -Dstart.location), it signs up, chooses the location and opens each menu entry.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Robolectric's MediaPlayer knows no media unless told; the splash plays its sound.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
		// Native graphics set up their JNI classes on the first decode; done first on ImageLoader's
		// pool threads at once, that lookup can fail and abort the JVM. One decode here sets them up.
		BitmapFactory.decodeFile("stubs/files/ghat1.png");
		// With -Dstart.mobile the start signs up, chooses a location and opens every menu entry.
		String mobile = System.getProperty("start.mobile");
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		Intent next = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
		for (int screen = 1; next != null && screen <= 5; screen++) {
			Activity activity = Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			show(activity, screen + "-" + activity.getClass().getSimpleName());
			if (mobile != null && activity instanceof Registration) {
				((EditText) activity.findViewById(R.id.regName)).setText(System.getProperty("start.name", "Pilgrim"));
				((EditText) activity.findViewById(R.id.regMobile)).setText(mobile);
				activity.findViewById(R.id.register).performClick();
			} else if (mobile != null && activity instanceof SelectLocation) {
				ListView list = (ListView) activity.findViewById(R.id.locationsList);
				for (int i = 0; i < list.getAdapter().getCount(); i++) {
					View row = list.getAdapter().getView(i, null, list);
					if (((TextView) row.findViewById(R.id.locationName)).getText().toString()
							.equals(System.getProperty("start.location", "Vijayawada"))) {
						row.performClick();
					}
				}
			} else if (mobile != null && activity instanceof MainActivity) {
				PopupMenu menu = new PopupMenu(activity, activity.getWindow().getDecorView());
				menu.inflate(R.menu.main_menu);
				for (int i = 0; i < menu.getMenu().size() - 1; i++) {
					shadowOf(activity).clickMenuItem(menu.getMenu().getItem(i).getItemId());
					run(30);
					show(activity, screen + "-" + (i + 1) + "-" + menu.getMenu().getItem(i).getTitle());
				}
				return;
			}
			next = null;
			for (int wait = 0; next == null && wait < 300; wait++) {
				run(1);
				next = shadowOf(activity).getNextStartedActivity();
			}
		}
	}

	/** Lets the app run for steps of 100 ms: its clock, its background threads, its pictures. */
	private static void run(int steps) throws InterruptedException {
		for (int i = 0; i < steps; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
		}
	}

	private static void show(Activity activity, String name) throws Exception {
		System.out.println("== Screen " + name);
		View root = activity.getWindow().getDecorView();
		printTexts(root);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("-- dialog:");
			printTexts(dialog.getWindow().getDecorView());
			dialog.dismiss();
		}
		File dir = new File("target/screens");
		dir.mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File(dir, name.replaceAll("[^A-Za-z0-9-]+", "_") + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   picture: " + png.getPath());
	}

	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			String shown = text.getText().length() > 0 ? text.getText().toString()
					: text.getHint() == null ? "" : "(" + text.getHint() + ")";
			if (!shown.isEmpty()) {
				System.out.println("   " + view.getClass().getSimpleName() + ": " + shown);
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
