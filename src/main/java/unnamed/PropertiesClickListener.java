/*
 * Builds and shows the properties dialog for the video at the activity's currentPosition. It reads
 * the path and duration from that cursor row, and takes the name, folder, size and modification
 * time from the file. The resolution comes from the width and height saved by the
 * prepared-callbacks. These values are laid out as four text views in a vertical layout inside an
 * AlertDialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;

class PropertiesClickListener implements OnClickListener {
	final MoreOptionsClickListener moreOptionsListener;
	private final Dialog moreTabDialog;
	private final Context context;

	PropertiesClickListener(MoreOptionsClickListener moreOptionsListener, Dialog moreTabDialog, Context context) {
		this.moreOptionsListener = moreOptionsListener;
		this.moreTabDialog = moreTabDialog;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		moreTabDialog.dismiss();
		String fileName = "";
		String location = "";
		String size = "";
		String date = "";
		String resolution = "";

		int dataColumn = moreOptionsListener.videoView.cursor.getColumnIndex(MediaStore.Video.Media.DATA);
		// Moves the shared cursor to the current row; the next and previous handlers reposition it
		// before they read, so this move does not affect them.
		moreOptionsListener.videoView.cursor.moveToPosition(moreOptionsListener.videoView.currentPosition);
		String path = moreOptionsListener.videoView.cursor.getString(dataColumn);
		// The duration column is formatted with Last_VideoView.formatTime and kept in
		// AppConstants.videoLength for the Length row below.
		AppConstants.videoLength = Last_VideoView.formatTime(moreOptionsListener.videoView.cursor.getInt(
				moreOptionsListener.videoView.cursor.getColumnIndex(MediaStore.Video.Media.DURATION)), true);

		File file = new File(path);

		fileName = file.getName();
		// getParent returns null for a path without a parent directory, and null would print as
		// "null".
		location = file.getParent();

		// Converts bytes to mebibytes: 5,242,880 bytes gives 5.0.
		double lengthInMB = (((double) file.length() / 1024) / 1024);

		// Rounds to two decimals: 3.14159 times 100 is 314.159, Math.round gives 314, and dividing
		// by 100.0 gives 3.14, shown as "3.14 MB".
		size = Double.toString(Math.round(lengthInMB * 100) / 100.0) + " MB";
		// lastModified returns epoch milliseconds, which SimpleDateFormat.format accepts as a
		// Number; a missing file gives 0, the epoch itself.
		date = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
				.format(file.lastModified());
		// Width and height come from the prepared listener of the video now playing, e.g.
		// 1920*1080; both stay 0 before the first preparation.
		resolution = moreOptionsListener.videoView.videoWidth + "*"
							 + moreOptionsListener.videoView.videoHeight;

		AlertDialog.Builder builder = new AlertDialog.Builder(
				context);
		builder.setTitle("Properties");

		LinearLayout lvLayout = new LinearLayout(context);
		lvLayout.setOrientation(LinearLayout.VERTICAL);

		TextView lvInfo = new TextView(
				moreOptionsListener.videoView.getApplicationContext());
		lvInfo.setText("File");
		lvInfo.setTextSize(20f);
		lvInfo.setTextColor(Color.parseColor("#f5f5f5"));
		lvLayout.addView(lvInfo);

		lvInfo = new TextView(moreOptionsListener.videoView.getApplicationContext());
		// Tabs pad the labels into a rough column, and the uneven tab counts make up for the
		// different label lengths.
		lvInfo.setText("\t\tFile\t\t\t\t\t" + fileName + "\n"
                               + "\t\tLocation\t\t\t" + location + "\n"
                               + "\t\tSize\t\t\t\t\t" + size + "\n"
                               + "\t\tDate\t\t\t\t\t" + date);
		lvInfo.setTextSize(15f);
		lvInfo.setTextColor(Color.parseColor("#f5f5f5"));
		lvLayout.addView(lvInfo);

		lvInfo = new TextView(moreOptionsListener.videoView.getApplicationContext());
		lvInfo.setText("Media");
		lvInfo.setTextSize(20f);
		lvInfo.setTextColor(Color.parseColor("#f5f5f5"));
		lvLayout.addView(lvInfo);

		lvInfo = new TextView(moreOptionsListener.videoView.getApplicationContext());
		lvInfo.setText("\t\tResolution\t\t" + resolution + "\n"
                               + "\t\tLength\t\t\t\t" + AppConstants.videoLength);
		lvInfo.setTextSize(15f);
		lvInfo.setTextColor(Color.parseColor("#f5f5f5"));
		lvLayout.addView(lvInfo);

		// set the custom layout
		builder.setView(lvLayout).setCancelable(false)
				.setNegativeButton("Ok", new DialogCancelClickListener(this));

		// The builder was made non-cancelable, so back presses do nothing and only the Ok button
		// closes the dialog.
		AlertDialog alert = builder.create();

		alert.show();
	}
}
