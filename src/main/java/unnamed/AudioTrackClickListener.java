/*
 * Click handler for the audio button in the more-tab dialog. It closes that dialog and opens a
 * single-choice list of two audio options, and AudioTrackItemClickListener applies the option
 * picked. The earlier pick, kept in the activity's audioTrackChoice, is shown checked.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

class AudioTrackClickListener implements OnClickListener {
	final MoreOptionsClickListener moreOptionsListener;
	private final Dialog moreTabDialog;

	AudioTrackClickListener(MoreOptionsClickListener moreOptionsListener, Dialog moreTabDialog) {
		this.moreOptionsListener = moreOptionsListener;
		this.moreTabDialog = moreTabDialog;
	}

	@Override
	public void onClick(View v) {
		// The more-tab dialog is dismissed first, so only the track chooser remains on screen.
		moreTabDialog.dismiss();
		// Index 0 keeps sound and index 1 mutes; audioTrackChoice stores this index.
		final CharSequence[] options = { "Audio track #1 -English", "Disable" };
		AlertDialog.Builder builder = new AlertDialog.Builder(
				moreOptionsListener.videoView);
		builder.setTitle("Select audio track");
		// The initial check of -1 leaves no row selected here; the stored choice is checked below,
		// once the dialog has been shown.
		builder.setSingleChoiceItems(options, -1,
				new AudioTrackItemClickListener(this, options));
		AlertDialog dialog = builder.create();
		dialog.show();
		ListView list = dialog.getListView();
		// Pre-checks the earlier choice; audioTrackChoice must be 0 or 1 here.
		list.setItemChecked(moreOptionsListener.videoView.audioTrackChoice, true);
	}
}
