package unnamed;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;

import java.io.File;

import max.zzz.redtheme.fullhd.video.player.R;
import max.zzz.redtheme.fullhd.video.player.Splash_List_Video_Album;

/**
 * Reads the videos from the media store off the main thread and shows each folder that holds
 * videos once, newest first, in the album grid.
 */
public class BucketLoadTask extends AsyncTask<Void, Void, Void> {
	final Splash_List_Video_Album albumActivity;

	/**
	 * The second argument is not used; callers pass null.
	 */
	public BucketLoadTask(Splash_List_Video_Album albumActivity, Object unused) {
		this.albumActivity = albumActivity;
	}

	@Override
	protected void onPreExecute() {
		albumActivity.progressDialog = ProgressDialog.show(albumActivity, "", "Loading videos...", true);
	}

	@Override
	protected Void doInBackground(Void... params) {
		String[] columns = { MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA };
		Cursor cursor = albumActivity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				columns, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
		if (cursor == null)
			return null;
		int dataColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
		while (cursor.moveToNext()) {
			String folder = new File(cursor.getString(dataColumn)).getParentFile().getName();
			if (!Splash_List_Video_Album.videoList.contains(folder))
				Splash_List_Video_Album.videoList.add(folder);
		}
		cursor.close();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		albumActivity.albumGrid.setAdapter(new ArrayAdapter(albumActivity, R.layout.album_item,
				R.id.album_name, Splash_List_Video_Album.videoList));
		albumActivity.progressDialog.dismiss();
	}
}
