package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;

/**
 * Opens a single-choice dialog for picking the video display size.
 */
public class ScreenSizeClickListener implements OnClickListener {
	final Last_VideoView videoView;

	public ScreenSizeClickListener(Last_VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View v) {
		// Order matters: the index of each entry is what sizeChoice stores and what the item
		// listener reads back.
		final CharSequence[] options = { "Orignal", "25%", "50%", "75%",
				"100%" };

		AlertDialog.Builder builder = new AlertDialog.Builder(videoView);
		builder.setTitle("Select Screen Size");
		builder.setSingleChoiceItems(options, -1,
				new ScreenSizeItemClickListener(this, options));

		AlertDialog dialog = builder.create();

		dialog.show();

		ListView list = dialog.getListView();
		// Pre-checks the entry matching sizeChoice, so sizeChoice must stay within 0 to 4.
		list.setItemChecked(videoView.sizeChoice, true);
	}
}
