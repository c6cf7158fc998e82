/*
 * Click handler that opens Splash_List_Video_Album, using the Last_VideoView activity as the
 * launching context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;
import max.zzz.redtheme.fullhd.video.player.Splash_List_Video_Album;

public class AlbumClickListener implements OnClickListener {
	final Last_VideoView videoView;

	public AlbumClickListener(Last_VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(videoView,
				Splash_List_Video_Album.class);
		// CLEAR_TOP brings back an instance of the target that is already in the task and finishes
		// the activities above it, instead of stacking another copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		videoView.startActivity(intent);
	}

}
