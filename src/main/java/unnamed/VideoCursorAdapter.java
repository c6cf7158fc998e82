package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import java.io.File;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;
import max.zzz.redtheme.fullhd.video.player.R;
import max.zzz.redtheme.fullhd.video.player.SquareImageView;

/**
 * Grid cells for the folder's videos: thumbnail, file name and length.
 */
public class VideoCursorAdapter extends ResourceCursorAdapter {

	/**
	 * The activity that the caller passes is the context again; the adapter needs only one.
	 */
	public VideoCursorAdapter(Context context, Activity activity, int layout, Cursor cursor) {
		super(context, layout, cursor, 0);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
		((TextView) view.findViewById(R.id.video_name)).setText(new File(path).getName());
		((TextView) view.findViewById(R.id.video_length)).setText(Last_VideoView.formatTime(
				cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)), true));
		// A file with no frame to show keeps the layout's placeholder.
		Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
		if (thumbnail != null)
			((SquareImageView) view.findViewById(R.id.video_thumb)).setImageBitmap(thumbnail);
	}
}
