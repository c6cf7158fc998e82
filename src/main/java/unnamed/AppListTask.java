package unnamed;

import android.os.AsyncTask;

import max.zzz.redtheme.fullhd.video.player.MainActivity;

/**
 * Fetches the app list off the main thread, then shows it in the home screen's grid.
 */
public class AppListTask extends AsyncTask<Void, Void, Void> {
	final MainActivity mainActivity;

	/**
	 * The second argument is not used; callers pass null.
	 */
	public AppListTask(MainActivity mainActivity, Object unused) {
		this.mainActivity = mainActivity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		mainActivity.fetchAppList();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		mainActivity.setAppAdapter();
	}
}
