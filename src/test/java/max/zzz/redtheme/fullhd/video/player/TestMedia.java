package max.zzz.redtheme.fullhd.video.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.MediaStoreProvider;
import unnamed.AppConstants;

/**
 * Test helper: video files on disk listed in the media-store stand-in, the app's shared values
 * reset, and waiting for the app's background tasks.
 */
final class TestMedia {

	private TestMedia() {
	}

	/** Registers the media-store stand-in and clears the values that the screens share. */
	static void setUp() {
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		AppConstants.videoFolder = "";
		AppConstants.videoLength = "";
		AppConstants.scaleMode = 0;
		AppConstants.pinState = 0;
		AppConstants.controlsHidden = 0;
		AppConstants.userPaused = 0;
	}

	/** Creates folder/name of the given size on disk and lists it in the media store. */
	static File addVideo(String folder, String name, int bytes, int durationMs, long dateTaken) throws Exception {
		File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), folder);
		dir.mkdirs();
		File file = new File(dir, name);
		try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
			out.setLength(bytes);
		}
		ContentValues values = new ContentValues();
		values.put(MediaStore.Video.Media.DATA, file.getPath());
		values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
		values.put(MediaStore.Video.Media.SIZE, bytes);
		values.put(MediaStore.Video.Media.DURATION, durationMs);
		values.put(MediaStore.Video.Media.DATE_ADDED, dateTaken / 1000);
		values.put(MediaStore.Video.Media.DATE_TAKEN, dateTaken);
		RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
		return file;
	}

	/** Starts the activity as the manifest declares it and waits for the tasks that it starts. */
	static <T extends Activity> T startAndWait(Class<T> activity) throws Exception {
		T started = Robolectric.buildActivity(activity).setup().get();
		waitForTasks();
		return started;
	}

	/** Waits until the background tasks started so far have run, then runs what they posted. */
	static void waitForTasks() throws Exception {
		FutureTask<Void> barrier = new FutureTask<>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(barrier);
		barrier.get(20, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
