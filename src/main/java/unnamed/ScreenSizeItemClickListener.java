/*
 * Each branch is chosen by the text of the tapped row; it changes the activity's video layout,
 * dismisses the dialog, and then stores the index.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Applies the chosen display size and records its index in sizeChoice.
 */
class ScreenSizeItemClickListener implements android.content.DialogInterface.OnClickListener {
	final ScreenSizeClickListener screenSizeListener;
	private final CharSequence[] options;

	ScreenSizeItemClickListener(ScreenSizeClickListener screenSizeListener, CharSequence[] options) {
		this.screenSizeListener = screenSizeListener;
		this.options = options;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {

		// The == test works because options holds the same string literals, which Java interns, so
		// each branch matches only its own entry.
		if (options[item] == "Orignal"){
			// "Orignal" copies savedScaleMode into scaleMode (1 if it is 1, otherwise 0) before
			// fitVideoToScreen applies it.
			if (AppConstants.savedScaleMode == 1){
				AppConstants.scaleMode = 1;
				screenSizeListener.videoView.fitVideoToScreen();
				dialog.dismiss();
				screenSizeListener.videoView.sizeChoice = 0;
			}else{
				AppConstants.scaleMode = 0;
				screenSizeListener.videoView.fitVideoToScreen();
				dialog.dismiss();
				screenSizeListener.videoView.sizeChoice = 0;
			}

		}else if (options[item] == "25%"){
			// 25% sets a fixed 350 by 350 size on the video view, whereas the other entries call
			// layout methods on the activity.
			screenSizeListener.videoView.videoView.setVideoSize(350, 350);
			dialog.dismiss();
			screenSizeListener.videoView.sizeChoice = 1;
		}else if (options[item] == "50%"){
			screenSizeListener.videoView.setSmallLayout();
			dialog.dismiss();
			screenSizeListener.videoView.sizeChoice = 2;
		}else if (options[item] == "75%"){
			screenSizeListener.videoView.setMediumLayout();
			dialog.dismiss();
			screenSizeListener.videoView.sizeChoice = 3;
		}else if (options[item] == "100%"){
			screenSizeListener.videoView.setLargeLayout();
			dialog.dismiss();
			screenSizeListener.videoView.sizeChoice = 4;
		}
	}
}
