/*
 * Tests the video list of a single folder, reached the way the user reaches it: start the album
 * list, tap the first album, and capture the intent that the tap starts. setUp registers the media
 * provider, resets the static values in AppConstants that the screens share, and adds four rows:
 * three in Movies and one in Camera. The rows have distinct dateTaken values, so the order of the
 * list can be checked. The tests cover ordering and cell content, the interstitial before the
 * player, and both ways back.
 */
package max.zzz.redtheme.fullhd.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Video list of one folder, opened from the album list, on videos in two folders of the
 * media-store stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondListVideoActivityTest {

	@Before
	public void setUp() throws Exception {
		TestMedia.setUp();
		TestMedia.addVideo("Movies", "old.mp4", 10, 5000, 1000L);
		TestMedia.addVideo("Camera", "clip.mp4", 10, 7000, 2000L);
		// Movies dates are old 1000, middle 3000, new 4000, so newest first gives new, middle,
		// old, with middle at index 1. Its 125999 ms duration is 125 whole seconds, which is 2 min
		// 5 s, so "02:05" also shows that milliseconds are cut off, not rounded up.
		TestMedia.addVideo("Movies", "middle.mp4", 10, 125999, 3000L);
		TestMedia.addVideo("Movies", "new.mp4", 10, 65000, 4000L);
	}

	/** Opens the Movies album as the album list does, and the video list that it starts. */
	private static Second_List_Video_Activity openMovies() throws Exception {
		// The tap at position 0 is taken to be Movies; the album list stores the tapped folder in
		// AppConstants.videoFolder, and the video list reads it from there.
		Splash_List_Video_Album albums = TestMedia.startAndWait(Splash_List_Video_Album.class);
		((GridView) albums.findViewById(R.id.gridview1)).performItemClick(null, 0, 0);
		Intent open = shadowOf(albums).getNextStartedActivity();
		// setup() runs create, start and resume with the captured intent.
		return Robolectric.buildActivity(Second_List_Video_Activity.class, open).setup().get();
	}

	@Test
	public void showsTheFoldersVideosNewestFirst() throws Exception {
		Second_List_Video_Activity list = openMovies();
		GridView grid = (GridView) list.findViewById(R.id.gridviewlist1);
		// Three rows: the Camera clip is left out.
		assertEquals(3, grid.getAdapter().getCount());
		// A non-zero child count shows that the grid was laid out, not only given an adapter.
		assertTrue(grid.getChildCount() > 0);
		View cell = grid.getAdapter().getView(1, null, grid);
		assertEquals("middle.mp4", ((TextView) cell.findViewById(R.id.video_name)).getText().toString());
		assertEquals("02:05", ((TextView) cell.findViewById(R.id.video_length)).getText().toString());
		assertTrue(cell.findViewById(R.id.video_thumb) instanceof SquareImageView);
	}

	@Test
	public void tappingAVideoOpensThePlayerAtItsPositionAfterTheInterstitial() throws Exception {
		Second_List_Video_Activity list = openMovies();
		assertTrue(Second_List_Video_Activity.getInterstitialAd(list).isLoaded());
		((GridView) list.findViewById(R.id.gridviewlist1)).performItemClick(null, 2, 2);
		// lastClick keeps the tapped position; 2 is old.mp4, the oldest video.
		assertEquals(2, list.lastClick);
		Intent play = shadowOf(list).getNextStartedActivity();
		assertEquals(Last_VideoView.class.getName(), play.getComponent().getClassName());
		// The player receives the position under the extra key "songpostion"; the default of -1
		// would mean the extra is missing.
		assertEquals(2, play.getIntExtra("songpostion", -1));
		// Closing the shown ad leads the listener to load a new one, so the ad is loaded again.
		assertTrue(Second_List_Video_Activity.getInterstitialAd(list).isLoaded());
	}

	@Test
	public void backFinishesAfterTheInterstitialInsteadOfPlaying() throws Exception {
		Second_List_Video_Activity list = openMovies();
		// With a loaded ad, back shows it, and closing the ad finishes the activity without
		// starting the player.
		list.onBackPressed();
		assertTrue(list.isFinishing());
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void theHeaderBackReturnsToTheAlbumList() throws Exception {
		Second_List_Video_Activity list = openMovies();
		list.findViewById(R.id.btnvphederback).performClick();
		// Runs the click work posted to the main looper before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent back = shadowOf(list).getNextStartedActivity();
		assertEquals(Splash_List_Video_Album.class.getName(), back.getComponent().getClassName());
		// FLAG_ACTIVITY_CLEAR_TOP returns to the album list already in the stack instead of
		// stacking a new one.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}
}
