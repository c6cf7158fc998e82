/*
 * Drives the player screen under Robolectric. Each test opens the player from a real item click in
 * the video list and feeds it the device callbacks by hand through shadows. The tests then check
 * titles, times, the seek bar, bar visibility, video sizes, audio, brightness, dialogs and
 * navigation. Idling the main looper after clicks and broadcasts lets posted work and the progress
 * task run before the asserts.
 */
package max.zzz.redtheme.fullhd.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConstants;

/**
 * Player, opened from the video list on three videos of one folder that the test creates on disk
 * and lists in the media-store stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LastVideoViewTest {

	/**
	 * Kept so the asserts can compare the player's video path, folder and file time with the real
	 * files.
	 */
	private File newest, middle, oldest;

	@Before
	public void setUp() throws Exception {
		TestMedia.setUp();
		// The asserts show the last argument ordering the list largest first: position 0 is
		// newest.mp4, 1 is middle.mp4 and 2 is oldest.mp4. The size 1572864 is 1.5 × 1048576
		// bytes, which Properties shows as 1.5 MB.
		newest = TestMedia.addVideo("Movies", "newest.mp4", 1572864, 90000, 4000L);
		middle = TestMedia.addVideo("Movies", "middle.mp4", 10, 125999, 3000L);
		// The Camera video is in another folder, so it is left out of the Movies list.
		TestMedia.addVideo("Camera", "clip.mp4", 10, 1000, 2000L);
		oldest = TestMedia.addVideo("Movies", "oldest.mp4", 10, 61000, 1000L);
		// The chosen folder decides which videos the list that playIntent clicks in shows.
		AppConstants.videoFolder = "Movies";
	}

	/** Taps the video at position in the list, which has no ad loaded, and opens the player. */
	private static Intent playIntent(int position) {
		// Built with create() only and with no ad loaded, so the item click starts the player
		// directly. The next started activity is then the player's intent carrying the position.
		Second_List_Video_Activity list = Robolectric.buildActivity(Second_List_Video_Activity.class).create().get();
		((GridView) list.findViewById(R.id.gridviewlist1)).performItemClick(null, position, position);
		return shadowOf(list).getNextStartedActivity();
	}

	private static Last_VideoView openPlayer(int position) {
		// setup() runs the whole start-up lifecycle through resume, so the player is visible
		// before any test acts on it.
		return Robolectric.buildActivity(Last_VideoView.class, playIntent(position)).setup().get();
	}

	/** The device's part: the video is ready to play. */
	private static void prepare(Last_VideoView player, int durationMs) {
		prepare(player, durationMs, 0, 0);
	}

	/** The same, for a video of the given size. */
	private static void prepare(Last_VideoView player, int durationMs, final int width, final int height) {
		// The duration is set first, so anything the prepared callback reads from the view already
		// has it.
		shadowOf(player.videoView).setDuration(durationMs);
		// An anonymous MediaPlayer reports the given frame size. The short form of prepare passes
		// 0 by 0.
		shadowOf(player.videoView).getOnPreparedListener().onPrepared(new MediaPlayer() {
			@Override
			public int getVideoWidth() { return width; }

			@Override
			public int getVideoHeight() { return height; }
		});
	}

	private static void click(Last_VideoView player, int id) {
		player.findViewById(id).performClick();
		// Idling runs anything the click posted to the main thread, such as dialogs or delayed
		// updates, before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void tapVideo(Last_VideoView player) {
		// Each tap in these tests is a single ACTION_DOWN at (10, 10) with no matching up event.
		player.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
	}

	private static String text(View view) {
		// A TextView adds its text plus a newline, a ViewGroup is walked depth-first, and any
		// other view adds nothing, so dialog rows can be matched with contains.
		if (view instanceof TextView)
			return ((TextView) view).getText().toString() + "\n";
		StringBuilder all = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			all.append(text(((ViewGroup) view).getChildAt(i)));
		return all.toString();
	}

	@Test
	public void playsTheChosenVideoWithItsTimesAndBattery() throws Exception {
		Last_VideoView player = openPlayer(1);
		assertEquals("middle.mp4", player.titleText.getText().toString());
		assertEquals(middle.getPath(), shadowOf(player.videoView).getVideoPath());
		// 125999 ms is 125 whole seconds, that is 2 minutes 5 seconds, so the end time reads 02:05
		// with the leftover 999 ms dropped. The seek bar maximum keeps the raw millisecond count.
		prepare(player, 125999);
		assertTrue(player.videoView.isPlaying());
		assertEquals(125999, player.seekBar.getMax());
		assertEquals("02:05", player.endTimeText.getText().toString());
		// The broadcast reaches the player only once the main looper is idled on the next line.
		player.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("57%", player.batteryText.getText().toString());
	}

	@Test
	public void playPauseTogglesPlaybackAndItsIcon() throws Exception {
		Last_VideoView player = openPlayer(0);
		prepare(player, 90000);
		click(player, R.id.puaseplay);
		assertFalse(player.videoView.isPlaying());
		// Drawables are compared by constant state because getDrawable returns a new instance on
		// each call.
		assertSame(player.getResources().getDrawable(R.drawable.play).getConstantState(),
				player.playPauseButton.getBackground().getConstantState());
		click(player, R.id.puaseplay);
		assertTrue(player.videoView.isPlaying());
		assertSame(player.getResources().getDrawable(R.drawable.pause).getConstantState(),
				player.playPauseButton.getBackground().getConstantState());
	}

	@Test
	public void theProgressTaskShowsElapsedTimeAndLoopsAVideoThatEnds() throws Exception {
		Last_VideoView player = openPlayer(0);
		prepare(player, 90000);
		// 61000 ms is 01:01. One second of idling gives the progress task time to copy the
		// position into the text and the seek bar.
		player.videoView.seekTo(61000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("01:01", player.startTimeText.getText().toString());
		assertEquals(61000, player.seekBar.getProgress());

		// The video ends by itself: the task starts it again from the beginning.
		player.videoView.stopPlayback();
		// Playback stopped without a user pause, so the task restarts the video from 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(player.videoView.isPlaying());
		assertEquals(0, player.videoView.getCurrentPosition());

		// A pause by the user is left alone.
		click(player, R.id.puaseplay);
		// Three seconds of idling spans more than one run of the task, and the user's pause must
		// still hold.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertFalse(player.videoView.isPlaying());
	}

	@Test
	public void nextAndPreviousWrapAtBothEnds() throws Exception {
		// Position 2 is the last of three videos, so Next wraps to 0, and Previous from 0 wraps
		// back to 2.
		Last_VideoView player = openPlayer(2);
		assertEquals("oldest.mp4", player.titleText.getText().toString());
		click(player, R.id.btnnext);
		assertEquals("newest.mp4", player.titleText.getText().toString());
		assertEquals(newest.getPath(), shadowOf(player.videoView).getVideoPath());
		// currentPosition is the list index, not a time in the video.
		assertEquals(0, player.currentPosition);
		prepare(player, 90000);
		assertEquals("01:30", player.endTimeText.getText().toString());

		click(player, R.id.btnprevise);
		assertEquals("oldest.mp4", player.titleText.getText().toString());
		assertEquals(oldest.getPath(), shadowOf(player.videoView).getVideoPath());
		assertEquals(2, player.currentPosition);
		click(player, R.id.btnprevise);
		assertEquals("middle.mp4", player.titleText.getText().toString());
		click(player, R.id.btnnext);
		assertEquals("oldest.mp4", player.titleText.getText().toString());
	}

	@Test
	public void draggingTheSeekBarSeeksButProgressUpdatesDoNot() throws Exception {
		Last_VideoView player = openPlayer(0);
		prepare(player, 90000);
		// Calling the listener directly with fromUser true is how a drag arrives, so the video
		// seeks to 30000 ms.
		shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(player.seekBar, 30000, true);
		assertEquals(30000, player.videoView.getCurrentPosition());
		// A setProgress call from code reports fromUser false, so the video stays at 30000 ms.
		player.seekBar.setProgress(50000);
		assertEquals(30000, player.videoView.getCurrentPosition());
	}

	@Test
	public void tappingTheVideoTogglesTheBarsUnlessLocked() throws Exception {
		Last_VideoView player = openPlayer(0);
		prepare(player, 90000);
		tapVideo(player);
		assertEquals(View.GONE, player.bottomLayout.getVisibility());
		assertEquals(View.GONE, player.topLayout.getVisibility());
		tapVideo(player);
		assertEquals(View.VISIBLE, player.bottomLayout.getVisibility());
		assertEquals(View.VISIBLE, player.topLayout.getVisibility());

		// Locking pins the bars. The test reads whatever visibility that leaves and checks that a
		// tap keeps it.
		click(player, R.id.screenlock);
		assertEquals(View.VISIBLE, player.unlockButton.getVisibility());
		int locked = player.bottomLayout.getVisibility();
		tapVideo(player);
		assertEquals(locked, player.bottomLayout.getVisibility());
		assertEquals(locked, player.topLayout.getVisibility());

		click(player, R.id.unsreecnlock);
		assertEquals(View.GONE, player.unlockButton.getVisibility());
		int unlocked = player.bottomLayout.getVisibility();
		tapVideo(player);
		// Once unlocked, a tap changes the bars again, whatever state the lock left them in.
		assertTrue(unlocked != player.bottomLayout.getVisibility());
	}

	@Test
	public void eachScreenSizeChoiceResizesTheVideo() throws Exception {
		Last_VideoView player = openPlayer(0);
		DisplayMetrics screen = new DisplayMetrics();
		player.getWindowManager().getDefaultDisplay().getMetrics(screen);
		// Expected width and height for size choices 1 to 4. Choices 2 to 4 take the full screen
		// width.
		int[][] sizes = { { 350, 350 }, { screen.widthPixels, 500 }, { screen.widthPixels, 800 }, { screen.widthPixels, 1500 } };
		for (int choice = 1; choice <= 4; choice++) {
			click(player, R.id.zoominout);
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
			assertEquals(sizes[choice - 1][0], player.videoView.width);
			assertEquals(sizes[choice - 1][1], player.videoView.height);
			assertEquals(choice, player.sizeChoice);
		}
		// Original restores the saved scale mode: mode 1 leaves 500 pixels for the controls.
		AppConstants.savedScaleMode = 1;
		// With savedScaleMode 1, Original leaves 500 pixels of height for the controls, so a
		// 2000-pixel screen would get a 1500-pixel video.
		click(player, R.id.zoominout);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(screen.heightPixels - 500, player.videoView.height);
		// Any other mode fills the full screen height. This also puts the shared static back to 0.
		AppConstants.savedScaleMode = 0;
		click(player, R.id.zoominout);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(screen.heightPixels, player.videoView.height);
		assertEquals(0, player.sizeChoice);
	}

	@Test
	public void theVolumeAndBrightnessDialogsSetTheirLevels() throws Exception {
		Last_VideoView player = openPlayer(0);
		AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
		click(player, R.id.btnplaervolume);
		SeekBar volume = (SeekBar) player.rootView.findViewById(R.id.seekBar12);
		// The volume bar's range is the music stream's own steps, so progress 3 sets stream volume
		// 3.
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
		volume.setProgress(3);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		click(player, R.id.btnplayerbrithness);
		assertTrue(player.brightnessDialog.isShowing());
		SeekBar brightness = (SeekBar) shadowOf((AlertDialog) player.brightnessDialog).getView();
		// Progress 40 of 100 becomes a brightness of 40 / 100f = 0.4.
		brightness.setProgress(40);
		assertEquals(0.4f, player.getWindow().getAttributes().screenBrightness, 0.001f);
		// Releasing the bar closes the brightness dialog.
		shadowOf(brightness).getOnSeekBarChangeListener().onStopTrackingTouch(brightness);
		assertFalse(player.brightnessDialog.isShowing());
	}

	@Test
	public void theMenuMutesTheAudioAndShowsTheProperties() throws Exception {
		Last_VideoView player = openPlayer(0);
		prepare(player, 90000, 1920, 1080);
		AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
		// Audio item 1 mutes the music stream and item 0 unmutes it, so this order checks both
		// directions.
		for (int track : new int[] { 1, 0 }) {
			click(player, R.id.additionfuncanality);
			Dialog menu = ShadowDialog.getLatestDialog();
			menu.findViewById(R.id.btnaudio).performClick();
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(track);
			assertEquals(track == 1, audio.isStreamMute(AudioManager.STREAM_MUSIC));
		}

		// openPlayer(0) plays newest.mp4, so Properties must list its name, its folder, its 1.5 MB
		// size and its file time.
		click(player, R.id.additionfuncanality);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnpro).performClick();
		AlertDialog properties = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Properties", shadowOf(properties).getTitle().toString());
		String shown = text(shadowOf(properties).getView());
		assertTrue(shown, shown.contains("newest.mp4"));
		assertTrue(shown, shown.contains(newest.getParent()));
		assertTrue(shown, shown.contains("1.5 MB"));
		assertTrue(shown, shown.contains(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(newest.lastModified())));
		// The resolution comes from the 1920 by 1080 frame given to prepare, and the length from
		// its 90000 ms, which is 01:30.
		assertTrue(shown, shown.contains("Resolution\t\t1920*1080"));
		assertTrue(shown, shown.contains("Length\t\t\t\t01:30"));

		// After Next, the resolution and length are those of the video now playing.
		click(player, R.id.btnnext);
		// Next moves to middle.mp4. Preparing it with a new size and duration must replace the
		// values Properties showed before.
		prepare(player, 125999, 1280, 720);
		click(player, R.id.additionfuncanality);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnpro).performClick();
		shown = text(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView());
		assertTrue(shown, shown.contains("middle.mp4"));
		assertTrue(shown, shown.contains("Resolution\t\t1280*720"));
		assertTrue(shown, shown.contains("Length\t\t\t\t02:05"));
	}

	@Test
	public void theShareButtonReturnsToTheAlbumList() throws Exception {
		Last_VideoView player = openPlayer(0);
		click(player, R.id.btnshare);
		Intent albums = shadowOf(player).getNextStartedActivity();
		assertEquals(Splash_List_Video_Album.class.getName(), albums.getComponent().getClassName());
		// The player's share button starts the album list with CLEAR_TOP rather than a share
		// intent.
		assertTrue((albums.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void backLeavesThroughTheInterstitialOrAtOnceWithoutOne() throws Exception {
		Last_VideoView player = openPlayer(0);
		// setup() has left an interstitial loaded, so back goes through the ad before the player
		// finishes.
		assertTrue(Last_VideoView.getInterstitialAd(player).isLoaded());
		click(player, R.id.btnback);
		assertTrue(player.isFinishing());
		// The listener asked for the next ad after the shown one closed.
		assertTrue(Last_VideoView.getInterstitialAd(player).isLoaded());

		// Built with create() alone rather than setup(). Going by the test's name, this is the
		// case with no loaded ad, where back must finish at once.
		Last_VideoView unloaded = Robolectric.buildActivity(Last_VideoView.class, playIntent(0)).create().get();
		unloaded.onBackPressed();
		assertTrue(unloaded.isFinishing());
	}
}
