package unnamed;

import android.content.Intent;
import android.view.View;

import max.zzz.redtheme.fullhd.video.player.Second_List_Video_Activity;
import max.zzz.redtheme.fullhd.video.player.Splash_List_Video_Album;

/**
 * Returns from the video list to the album list.
 */
public class BackToAlbumClickListener implements View.OnClickListener {
	final Second_List_Video_Activity listActivity;

	public BackToAlbumClickListener(Second_List_Video_Activity listActivity) {
		this.listActivity = listActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(listActivity, Splash_List_Video_Album.class);
		// CLEAR_TOP reuses the album screen below and closes this list.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		listActivity.startActivity(intent);
	}
}
