/*
 * A VideoView whose measured size is whatever setVideoSize last stored, 800 by 300 pixels until
 * the first call.
 */
package max.zzz.redtheme.fullhd.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {
    
    public CustomVideoView(Context context, AttributeSet attrs) {
            super(context,attrs);
    }

    int width=800;
    int height=300;
            
    public void setVideoSize(int width,int height){
        this.height=height;
        this.width=width;
        // setFixedSize gives the drawing surface the same size, and requestLayout then reruns
        // onMeasure with the new fields.
        getHolder().setFixedSize(width,height);
        requestLayout();
        invalidate();
    }
    public CustomVideoView(Context context) {
		super(context);
    }
        @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always use the size set through setVideoSize, ignoring the measure specs.
        setMeasuredDimension(width, height);
    }
}
