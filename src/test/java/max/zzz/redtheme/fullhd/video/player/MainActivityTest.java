/*
 * Tests the home screen under Robolectric against a local HTTP server that serves the app list
 * read from the stubs folder. Each test gets a new server in @Before. @Before also points the
 * static AppConstants.appListUrl at that server and empties the static AppInfo list, because
 * static state outlives a single test in the same JVM. Most tests start the activity through
 * TestMedia.startAndWait, which also drains background tasks and the main looper, so the list
 * fetch has finished before any assertion. The tests cover the fetched grid, the offline path,
 * failed answers, Play Store dialogs from the grid and banner, and the interstitial in front of
 * the album list.
 */
package max.zzz.redtheme.fullhd.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.AppListServer;
import unnamed.AppConstants;
import unnamed.AppInfo;
import unnamed.InterstitialAd;

/**
 * Home screen, started from the manifest against the stand-in app-list server. Its first test is
 * also the app's start (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Recreated before each test and stopped after it; it listens on a port that the OS picks, so
	 * its address is only known through url().
	 */
	private AppListServer server;

	@Before
	public void startServer() throws Exception {
		// The folder path is relative to the working directory; the server reads app_list.json and
		// the icon files from it.
		server = new AppListServer(new File("stubs"));
		// Must be set before the activity starts, since the fetch reads this static URL.
		AppConstants.appListUrl = server.url();
		// Without this reset, a list fetched by an earlier test would still be present, and the
		// offline test's isEmpty check could fail.
		AppInfo.setAppList(new ArrayList());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void showsTheAppGridFetchedFromTheServer() throws Exception {
		MainActivity home = TestMedia.startAndWait(MainActivity.class);
		assertEquals("HD Video Player", ((TextView) home.findViewById(R.id.app_name)).getText().toString());
		GridView grid = (GridView) home.findViewById(R.id.adGrid);
		// Four apps in the data file, less this app's own package.
		assertEquals(3, grid.getAdapter().getCount());
		// Building the cell may queue loading of the app icon, which the server serves under its
		// icons path; waitForTasks drains AsyncTask's serial executor and then the main looper, so
		// that work is done before the drawable is checked.
		View cell = grid.getAdapter().getView(1, null, grid);
		TestMedia.waitForTasks();
		System.out.println("Home shows " + grid.getAdapter().getCount() + " apps");
		// Index 1 follows the order of app_list.json after the server drops the entry whose
		// package matches the pid that the app posts.
		assertEquals("Photo Gallery", ((TextView) cell.findViewById(R.id.app_label)).getText().toString());
		assertTrue(((ImageView) cell.findViewById(R.id.app_icon)).getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void offlineFetchesNothingAndTheBannerAsksForInternet() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the activity sees "offline", so it never sends the request.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		MainActivity home = TestMedia.startAndWait(MainActivity.class);
		// Offline gives a null adapter, not an empty one; compare the failure test, where an
		// adapter exists with zero items.
		assertNull(((GridView) home.findViewById(R.id.adGrid)).getAdapter());
		assertTrue(AppInfo.getAppList().isEmpty());
		// Offline, the banner shows a toast instead of the Play Store dialog, so no dialog should
		// exist.
		home.findViewById(R.id.banner).performClick();
		assertEquals("Please start internet connection.", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void anAnswerWithoutSuccessOrNoAnswerLeavesTheGridEmpty() throws Exception {
		// A throwaway server on port 0 that answers every path with success 0 and a non-empty
		// app_list, so an empty grid shows that the success flag decides, not the list.
		HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		failing.createContext("/", exchange -> {
			byte[] body = "{\"success\":0,\"app_list\":[{\"app_name\":\"A\",\"package_name\":\"a.b\",\"infinity_icon\":\"x\"}]}"
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		failing.start();
		try {
			// Replaces the URL set in @Before; that server keeps running and @After still stops
			// it.
			AppConstants.appListUrl = "http://127.0.0.1:" + failing.getAddress().getPort() + "/";
			MainActivity home = TestMedia.startAndWait(MainActivity.class);
			// The adapter is set even on failure, with a count of 0.
			assertEquals(0, ((GridView) home.findViewById(R.id.adGrid)).getAdapter().getCount());
		} finally {
			// Stopping the server in finally frees the port even when the assert throws; the URL
			// still names that dead port, so the next start fails to connect.
			failing.stop(0);
		}
		// With the server gone the failed request is swallowed and the grid stays empty.
		MainActivity home = TestMedia.startAndWait(MainActivity.class);
		assertEquals(0, ((GridView) home.findViewById(R.id.adGrid)).getAdapter().getCount());
	}

	@Test
	public void tappingAnAppAsksToOpenItInThePlayStore() throws Exception {
		MainActivity home = TestMedia.startAndWait(MainActivity.class);
		GridView grid = (GridView) home.findViewById(R.id.adGrid);
		// Position 1 is the same Photo Gallery cell as in the grid test; the view argument is null
		// because the click handler needs only the position.
		grid.performItemClick(null, 1, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure, you want to open Photo Gallery in Play Store?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work that the button click posted to the main looper, so the started activity
		// can be read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The market URI carries the package name of the tapped entry from the list.
		assertEquals("market://details?id=max.zzz.photo.gallery", store.getDataString());

		grid.performItemClick(null, 0, 0);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// A negative answer only dismisses the dialog; no intent is started.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void theBannerAsksToOpenTheVideoPlayerInThePlayStore() throws Exception {
		MainActivity home = TestMedia.startAndWait(MainActivity.class);
		home.findViewById(R.id.banner).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("HD Video Player", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The banner links to a fixed package that is not this app's own.
		assertEquals("market://details?id=app.alert.videoplayer", shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void startOpensTheAlbumListThroughALoadedInterstitial() throws Exception {
		// create() alone skips onStart and onResume, so no interstitial has been requested yet.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
		MainActivity home = controller.get();
		// No ad is loaded before the first resume: the album list opens at once.
		home.findViewById(R.id.start).performClick();
		assertEquals(Splash_List_Video_Album.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		// Resuming requests an ad; the InterstitialAd in stubs marks itself loaded at once in
		// loadAd, so the test does not need to wait.
		controller.start().resume();
		// The ad is held in a private field, so it is read through reflection.
		Field adField = MainActivity.class.getDeclaredField("interstitialAd");
		adField.setAccessible(true);
		InterstitialAd ad = (InterstitialAd) adField.get(home);
		assertTrue(ad.isLoaded());
		// show() on a loaded ad calls onAdClosed synchronously in the stub; the activity's
		// listener then opens the album list and requests a new ad.
		home.findViewById(R.id.start).performClick();
		assertEquals(Splash_List_Video_Album.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// The ad was shown and the listener loaded the next one.
		assertTrue(ad.isLoaded());
	}
}
