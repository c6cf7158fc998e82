/*
 * Advances playback to the next row of the activity's video cursor, wrapping to the first row
 * after the last. For the chosen row it reads the file path, stores it in the video source, shows
 * the file name as the title, installs a prepared-callback, and hands the path to the video view.
 * The callback starts playback once the player is ready.
 */
package unnamed;

import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.File;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;

public class NextVideoClickListener implements OnClickListener{
    final Last_VideoView videoView;

    public NextVideoClickListener(Last_VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {

        // With a videoCount of 5, positions 0 to 3 step forward, and position 4 takes the wrap
        // branch to row 0.
        if(videoView.currentPosition < videoView.videoCount - 1){

            int dataColumn = videoView.cursor.getColumnIndex(MediaStore.Video.Media.DATA);

            videoView.cursor.moveToPosition(videoView.currentPosition+1);

            String path = videoView.cursor.getString(dataColumn);
            Last_VideoView.getVideoSource(videoView).setSource(path);
            File file = new File(path);
            String fileName=file.getName(); //get just file name without anyparent directories
            videoView.titleText.setText(fileName);

            // The listener is set before setVideoPath, so it is in place when preparation
            // completes.
            videoView.videoView.setOnPreparedListener(new NextVideoPreparedListener(this));
            videoView.videoView.setVideoPath(Last_VideoView.getVideoSource(videoView).getSource());

            // Incremented only after the new video is loaded; currentPosition has to match the
            // cursor row, because the Previous and Properties handlers read it.
            videoView.currentPosition++;

        }else{

            int dataColumn = videoView.cursor.getColumnIndex(MediaStore.Video.Media.DATA);

            videoView.cursor.moveToPosition(0);

            String path = videoView.cursor.getString(dataColumn);
            Last_VideoView.getVideoSource(videoView).setSource(path);
            File file = new File(path);
            String fileName=file.getName(); //get just file name without anyparent directories
            videoView.titleText.setText(fileName);

            videoView.videoView.setOnPreparedListener(new FirstVideoPreparedListener(this));

            videoView.videoView
                             .setVideoPath(Last_VideoView.getVideoSource(videoView)
                                                   .getSource());
            videoView.currentPosition = 0;
        }

    }
}
