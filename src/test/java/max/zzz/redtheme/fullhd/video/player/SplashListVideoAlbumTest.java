/*
 * Tests the album list, which groups rows of the media provider into one entry per folder. A
 * background loader fills the list while a progress dialog is shown. setUp registers the provider
 * and resets the static shared values in AppConstants. Each test adds its videos before the
 * activity starts, because the loader reads them when the activity starts. The tests check
 * loading, the empty case, the folder tap that sets AppConstants.videoFolder and opens the video
 * list, back with and without a loaded interstitial, and sharing the app's store link.
 */
package max.zzz.redtheme.fullhd.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.AppConstants;

/**
 * Album list, on videos in two folders of the media-store stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashListVideoAlbumTest {

	@Before
	public void setUp() {
		TestMedia.setUp();
	}

	/**
	 * Two folders from three rows: Movies has two rows (1000 and 3000), Camera has one (2000), so
	 * Movies must appear once, not twice.
	 */
	private static void addVideos() throws Exception {
		TestMedia.addVideo("Movies", "old.mp4", 10, 1000, 1000L);
		TestMedia.addVideo("Camera", "clip.mp4", 10, 1000, 2000L);
		TestMedia.addVideo("Movies", "new.mp4", 10, 1000, 3000L);
	}

	@Test
	public void loadsEachVideoFolderOnceWithAProgressDialog() throws Exception {
		addVideos();
		// The loader is held back so that the dialog can be seen while it waits.
		PausedExecutorService loader = new PausedExecutorService();
		// Sends AsyncTasks to a paused executor, so the loader waits until runAll and the dialog
		// can be seen still showing.
		ShadowPausedAsyncTask.overrideExecutor(loader);
		Splash_List_Video_Album albums = Robolectric.buildActivity(Splash_List_Video_Album.class).setup().get();
		assertTrue(albums.progressDialog.isShowing());
		// runAll runs the background work; the following idle runs the result that it posted to
		// the main looper, which hides the dialog.
		loader.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(albums.progressDialog.isShowing());
		GridView grid = (GridView) albums.findViewById(R.id.gridview1);
		assertTrue(grid.getChildCount() > 0);
		ListAdapter adapter = grid.getAdapter();
		// Two entries for three rows, with Movies, whose newest video is 3000, listed before
		// Camera at 2000.
		assertEquals(2, adapter.getCount());
		assertEquals("Movies", adapter.getItem(0));
		assertEquals("Camera", adapter.getItem(1));
		// After loading, the key "gm" in the preferences file AppConstants.prefsName holds "0";
		// the "" default would mean the key was never written.
		assertEquals("0", albums.getSharedPreferences(AppConstants.prefsName, 0).getString("gm", ""));
	}

	@Test
	public void anEmptyMediaStoreShowsNoAlbums() throws Exception {
		// No videos are added, so the provider has no rows.
		Splash_List_Video_Album albums = TestMedia.startAndWait(Splash_List_Video_Album.class);
		assertFalse(albums.progressDialog.isShowing());
		// Even with no rows, the adapter is set, with a count of 0.
		assertEquals(0, ((GridView) albums.findViewById(R.id.gridview1)).getAdapter().getCount());
	}

	@Test
	public void tappingAnAlbumOpensItsVideosAfterTheInterstitial() throws Exception {
		addVideos();
		Splash_List_Video_Album albums = TestMedia.startAndWait(Splash_List_Video_Album.class);
		assertTrue(Splash_List_Video_Album.getInterstitialAd(albums).isLoaded());
		((GridView) albums.findViewById(R.id.gridview1)).performItemClick(null, 1, 1);
		assertEquals("Camera", AppConstants.videoFolder);
		assertEquals(Second_List_Video_Activity.class.getName(),
				shadowOf(albums).getNextStartedActivity().getComponent().getClassName());
		// A new ad was asked for after the shown one closed.
		assertTrue(Splash_List_Video_Album.getInterstitialAd(albums).isLoaded());
		// The album list stays open beneath the video list.
		assertFalse(albums.isFinishing());
	}

	@Test
	public void backFinishesAfterTheInterstitialOrAtOnceWithoutOne() throws Exception {
		Splash_List_Video_Album albums = TestMedia.startAndWait(Splash_List_Video_Album.class);
		// With a loaded ad, back shows the ad, and its close finishes the activity without opening
		// any screen.
		albums.onBackPressed();
		assertTrue(albums.isFinishing());
		assertNull(shadowOf(albums).getNextStartedActivity());

		// create() alone never requests an ad, so back has no ad to show and finishes at once.
		Splash_List_Video_Album unloaded = Robolectric.buildActivity(Splash_List_Video_Album.class).create().get();
		assertFalse(Splash_List_Video_Album.getInterstitialAd(unloaded).isLoaded());
		unloaded.onBackPressed();
		assertTrue(unloaded.isFinishing());
	}

	@Test
	public void theShareImageSharesTheAppsStoreLink() throws Exception {
		Splash_List_Video_Album albums = TestMedia.startAndWait(Splash_List_Video_Album.class);
		albums.findViewById(R.id.bshareapp).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent chooser = shadowOf(albums).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual SEND intent in EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// Only the end of the text is checked, so the store link's prefix and any wording before
		// it may change.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("details?id=max.zzz.redtheme.fullhd.video.player"));
	}
}
