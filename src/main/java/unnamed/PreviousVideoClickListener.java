/*
 * Steps playback back to the previous row of the activity's video cursor, wrapping from the first
 * row to the last. Like the forward handler, it reads the row's path into the video source, shows
 * the file name as the title, installs a prepared-callback, and loads the path into the video
 * view. The callback starts playback when the player is ready.
 */
package unnamed;

import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.File;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;

public class PreviousVideoClickListener implements OnClickListener{
    final Last_VideoView videoView;

    public PreviousVideoClickListener(Last_VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {

        // With a videoCount of 5, positions 1 to 4 step back one row, and position 0 wraps to row
        // 4.
        if(videoView.currentPosition > 0){

            int dataColumn = videoView.cursor.getColumnIndex(MediaStore.Video.Media.DATA);

            videoView.cursor.moveToPosition(videoView.currentPosition-1);

            String path = videoView.cursor.getString(dataColumn);
            Last_VideoView.getVideoSource(videoView).setSource(path);
            File file = new File(path);
            String fileName=file.getName(); //get just file name without anyparent directories
            videoView.titleText.setText(fileName);

            // The listener is set before setVideoPath, so it is in place when preparation
            // finishes.
            videoView.videoView.setOnPreparedListener(new PreviousVideoPreparedListener(this));

            videoView.videoView.setVideoPath(Last_VideoView.getVideoSource(videoView).getSource());

            videoView.currentPosition--;

        }else{

            int dataColumn = videoView.cursor.getColumnIndex(MediaStore.Video.Media.DATA);

            // The cursor needs at least one row here, since videoCount - 1 is the row that gets
            // read.
            videoView.cursor.moveToPosition(videoView.videoCount -1);

            String path = videoView.cursor.getString(dataColumn);
            Last_VideoView.getVideoSource(videoView).setSource(path);
            File file = new File(path);
            String fileName=file.getName(); //get just file name without anyparent directories
            videoView.titleText.setText(fileName);

            videoView.videoView.setOnPreparedListener(new LastVideoPreparedListener(this));

            videoView.videoView
                    .setVideoPath(Last_VideoView.getVideoSource(videoView)
                                          .getSource());
            // Set straight to the last index, matching the row moved to above, so currentPosition
            // stays in step with the cursor.
            videoView.currentPosition = videoView.videoCount -1;
        }

    }

}
