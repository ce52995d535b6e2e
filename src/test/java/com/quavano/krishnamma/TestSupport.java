package com.quavano.krishnamma;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the tests share: a signed-in start, the local database, waiting, the server. */
final class TestSupport {

	private TestSupport() {
	}

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** MainActivity as SplashScreen starts it for a user signed in at location 1 (Vijayawada). */
	static MainActivity signedInMain() {
		return signedIn().get();
	}

	static ActivityController<MainActivity> signedIn() {
		PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("isLoggedIn", true)
				.putInt("user_id", 7).putBoolean("isSelectedLocation", true).putInt("locationId", 1)
				.putString("locationName", "Vijayawada").putString("selectedLatitude", "16.5062")
				.putString("selectedLongitude", "80.6480").commit();
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Picks a menu entry as the user would and returns the screen it shows. */
	static Fragment open(MainActivity main, int menuId) {
		shadowOf(main).clickMenuItem(menuId);
		idle();
		return main.getFragmentManager().findFragmentById(R.id.frame_container);
	}

	static Fragment current(MainActivity main) {
		idle();
		return main.getFragmentManager().findFragmentById(R.id.frame_container);
	}

	/** The app's local database, copied from the asset as DataBaseHelper does. */
	static SQLiteDatabase localDb() throws Exception {
		new DataBaseHelper(app()).createDataBase();
		return SQLiteDatabase.openDatabase(app().getDatabasePath("bhr.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (background tasks run on real threads). */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * Points the app at a server of the test's own on a free port that answers every call with
	 * reply and adds each request's body to bodies; the next test's start points it back.
	 */
	static HttpServer replying(String reply, List<String> bodies) throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", exchange -> {
			bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] out = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		http.start();
		ApplicationData.serverUrl = ApplicationData.serverUrl.replaceFirst("//[^/]+/",
				"//127.0.0.1:" + http.getAddress().getPort() + "/");
		return http;
	}

	/** Runs stubs/server.py on a free port for a test class and points the app at it (krishnamma.server). */
	static TestRule server() {
		return new ExternalResource() {
			Process server;

			@Override
			protected void before() throws Exception {
				server = new ProcessBuilder("python3", "stubs/server.py", "0")
						.directory(new File(System.getProperty("user.dir")))
						.redirectError(ProcessBuilder.Redirect.INHERIT).start();
				String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
				System.setProperty("krishnamma.server", line.substring(line.lastIndexOf(' ') + 1));
			}

			@Override
			protected void after() {
				server.destroy();
			}
		};
	}
}
