/*
 * Full-screen player for one video from the app's folder. onCreate queries the media store for
 * videos under AppConstants.videoFolder, moves the cursor to the index passed in the launching
 * intent and sets that file as the clip. It then gives each button, both bar layouts, the video
 * view and the seek bar a listener object built with this activity. Those listeners can reach its
 * state through the public fields and the static accessors, which expose the private audio
 * manager, progress task, clip and interstitial. The view's size comes from the screen metrics
 * through fitVideoToScreen or the three preset layouts, all of which call
 * CustomVideoView.setVideoSize.
 */
package max.zzz.redtheme.fullhd.video.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.InterstitialAd;
import unnamed.AppConstants;
import unnamed.LastInterstitialListener;
import unnamed.LastBrightnessClickListener;
import unnamed.BackButtonClickListener;
import unnamed.ScreenSizeClickListener;
import unnamed.ShowControlsClickListener;
import unnamed.HideControlsClickListener;
import unnamed.VideoPreparedListener;
import unnamed.ControlsTouchListener;
import unnamed.LastSeekBarListener;
import unnamed.MoreOptionsClickListener;
import unnamed.BatteryLevelReceiver;
import unnamed.ProgressUpdateRunnable;
import unnamed.ShowBottomBarClickListener;
import unnamed.ShowTopBarClickListener;
import unnamed.PlayPauseClickListener;
import unnamed.NextVideoClickListener;
import unnamed.PreviousVideoClickListener;
import unnamed.AlbumClickListener;
import unnamed.VolumeClickListener;
import unnamed.MediaClip;

public class Last_VideoView extends Activity{

        /**
         * The index fields start at -1 and sizeChoice at 0; they are public, so any class given
         * this activity can read and change them.
         */
        public int selectedIndex = -1, pendingIndex = -1, sizeChoice = 0;
        public int videoCount;
        int previousIndex = -1 ;
        public LinearLayout bottomLayout;
        public int audioTrackChoice;
        public SeekBar seekBar;
        public TextView titleText,startTimeText,endTimeText;
        public  ImageButton playPauseButton;
        ImageButton shareButton,backButton,nextButton,previousButton,
                volumeButton,brightnessButton,addFunctionButton,zoomButton,
                screenLockButton;
        public ImageButton unlockButton;
        String videoPath;
        public LayoutInflater inflater;
        public View rootView;
        public CustomVideoView videoView;
        public int videoWidth ;
        /**
         * Registered in onCreate for battery broadcasts and unregistered in onDestroy.
         */
        private BroadcastReceiver batteryReceiver = new BatteryLevelReceiver(this);
        /**
         * Row of the playing video within the query result, read from the "songpostion" intent
         * extra in onCreate.
         */
        public int  currentPosition ;
        /**
         * Cursor over the folder's videos, newest first by DATE_TAKEN; managedQuery ties its
         * lifetime to this activity.
         */
        public Cursor cursor;
    	/**
    	 * onCreate sets its path from the cursor, and the video view is then loaded from that path
    	 * through getPath.
    	 */
    	private MediaClip videoSource = new MediaClip();
    	public TextView timeText;
    	private int controlTimeoutMs = 5000;
		private int hideTimeoutMs = 5000;
		public int videoHeight;
		public TextView batteryText ;
		public AlertDialog volumeDialog, brightnessDialog;
		public LinearLayout topLayout ;
		private AudioManager audioManager;
		private Runnable progressUpdateTask = new ProgressUpdateRunnable(this);
		private InterstitialAd interstitialAd;
		
		
		
		/**
		 * These static helpers take the activity as an argument and expose its private
		 * audioManager, progressUpdateTask, videoSource and interstitialAd to code outside the
		 * class.
		 */
		public static void setAudioManager(Last_VideoView pVideoView , AudioManager pAudioManager ) {
			pVideoView.audioManager = pAudioManager;
		}

		public static AudioManager getAudioManager(Last_VideoView pVideoView) {
			return pVideoView.audioManager;
		}

		
		public static Runnable getProgressUpdateTask(Last_VideoView pVideoView) {
			return pVideoView.progressUpdateTask;
		}

		public static MediaClip getVideoSource(Last_VideoView pVideoView) {
			return pVideoView.videoSource;
		}

		public static InterstitialAd getInterstitialAd(Last_VideoView pVideoView) {
			return pVideoView.interstitialAd;
		}

		@SuppressLint("NewApi")
        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.last_video_view);

				// The interstitial is built in onCreate, so onResume and onBackPressed, which run
				// later, always find it non-null.
				interstitialAd = new InterstitialAd(this);
				interstitialAd.setAdUnitId(getString(R.string.test_interstitial_ad_unit_id));
				interstitialAd.setAdListener(new LastInterstitialListener(this));
				bottomLayout = (LinearLayout) findViewById(R.id.linearlayoutbottm);
				topLayout =    (LinearLayout) findViewById(R.id.linearlayouttop);
				bottomLayout.setOnClickListener( new ShowBottomBarClickListener(this) );
				topLayout.setOnClickListener( new ShowTopBarClickListener(this) );
				// getExtras returns null when the intent carries no extras, so this screen must be
				// started with extras; if the "songpostion" key is absent, getInt yields 0.
				currentPosition = getIntent().getExtras().getInt("songpostion");
                String[] thumbColumns = { MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE,
                                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED };
                // The % wildcards on both sides turn LIKE into a substring match, so any path
                // containing the folder name matches, including paths in deeper subfolders.
                String[] selectionArgs = new String[] { "%" + AppConstants.videoFolder + "%" };
                // The selection, arguments and sort order are the same as in
                // Second_List_Video_Activity's query, so a row index from that grid names the same
                // file here while the media store is unchanged.
                cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                thumbColumns, MediaStore.Video.Media.DATA + " like?",
                                selectionArgs, MediaStore.Video.Media.DATE_TAKEN + " DESC");
                videoCount = cursor.getCount();
                int dataColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                // Precondition: currentPosition lies in 0 to videoCount-1. Outside that range
                // moveToPosition returns false and the following getString fails.
                cursor.moveToPosition(currentPosition);
                videoPath = cursor.getString(dataColumn);
                videoSource.setPath(videoPath);
                seekBar = (SeekBar) findViewById(R.id.seekBar1);
                titleText = (TextView) findViewById(R.id.songname);
                zoomButton = (ImageButton) findViewById(R.id.zoominout);
                // Only the last path segment is shown, e.g. "clip.mp4" for a path ending in
                // /clip.mp4.
                titleText.setText(new File(videoPath).getName());
                unlockButton = (ImageButton) findViewById(R.id.unsreecnlock);
                videoView = (CustomVideoView) findViewById(R.id.video_view);
                // This must run after videoView has been looked up, because it sizes that view.
                fitVideoToScreen();
                playPauseButton = (ImageButton) findViewById(R.id.puaseplay);
                playPauseButton.setOnClickListener( new PlayPauseClickListener(this) );
                nextButton = (ImageButton) findViewById(R.id.btnnext);
                nextButton.setOnClickListener( new NextVideoClickListener(this) );
                previousButton = (ImageButton) findViewById(R.id.btnprevise);
                previousButton.setOnClickListener( new PreviousVideoClickListener(this) );
                batteryText = (TextView) findViewById(R.id.bettrycharger);
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current
                // battery state as soon as it is registered, not only on the next change.
                registerReceiver(batteryReceiver, new IntentFilter(
                                Intent.ACTION_BATTERY_CHANGED));
                shareButton = (ImageButton) findViewById(R.id.btnshare);
                shareButton.setOnClickListener( new AlbumClickListener(this) );
                volumeButton = (ImageButton) findViewById(R.id.btnplaervolume);
				volumeButton.setOnClickListener( new VolumeClickListener(this) );
                brightnessButton = (ImageButton) findViewById(R.id.btnplayerbrithness);
				brightnessButton.setOnClickListener( new LastBrightnessClickListener(this) );
                backButton = (ImageButton) findViewById(R.id.btnback);
                backButton.setOnClickListener( new BackButtonClickListener(this) );
                zoomButton = (ImageButton) findViewById(R.id.zoominout);
                zoomButton.setOnClickListener( new ScreenSizeClickListener(this) );
                addFunctionButton = (ImageButton) findViewById(R.id.additionfuncanality);
				addFunctionButton.setOnClickListener( new MoreOptionsClickListener(this,this) );
                screenLockButton = (ImageButton) findViewById(R.id.screenlock);
                screenLockButton.setOnClickListener( new ShowControlsClickListener(this) );
                unlockButton = (ImageButton) findViewById(R.id.unsreecnlock);
                unlockButton.setOnClickListener( new HideControlsClickListener(this) );
                timeText = (TextView) findViewById(R.id.time);
                startTimeText = (TextView) findViewById(R.id.start);
                endTimeText = (TextView) findViewById(R.id.end);
        	    // The prepared listener is attached before setVideoPath starts loading, so it is
        	    // in place when preparation completes.
        	    videoView.setOnPreparedListener( new VideoPreparedListener(this) );
				videoView.setVideoPath(videoSource.getPath());
				videoView.setOnTouchListener( new ControlsTouchListener(this) );
				seekBar.setOnSeekBarChangeListener( new LastSeekBarListener(this) );
        }
    
    
    /**
     * The three presets keep the full screen width and use fixed heights of 500, 800 and 1500
     * pixels, not scaled for density or screen height.
     */
    public void setSmallLayout(){
    	DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics( dm);
        videoView.setVideoSize(dm.widthPixels, 500);
    }

    public void setMediumLayout(){
    	DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics( dm);
        videoView.setVideoSize(dm.widthPixels, 800);
    }

    public void setLargeLayout(){
    	DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics( dm);
        videoView.setVideoSize(dm.widthPixels, 1500);
    }

    
        /**
         * With scaleMode 1 the height is 500 pixels shorter than the screen, e.g. a 1080 by 1920
         * display gives a 1080 by 1420 view; any other value uses the full reported height.
         */
        public void fitVideoToScreen(){
            if (AppConstants.scaleMode == 1) {
                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics( dm);
                    int screenHeight = dm.heightPixels;
                    
                    videoView.setVideoSize(dm.widthPixels, screenHeight-500);
            } else {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics( dm);
                int screenHeight = dm.heightPixels;
                    
                videoView.setVideoSize(dm.widthPixels, screenHeight);
                
            }
        }

        // Formats milliseconds as m:ss, optionally padding minutes below 10 with a zero.
        public static String formatTime( int ms, boolean prependZeroToMinute) {
                // Integer division drops sub-second parts and minutes are not capped. For example,
                // 65432 ms gives s 65, then m 1 and s 5, which is "01:05" with padding and "1:05"
                // without; 3723000 ms gives "62:03".
                int s = ms / 1000;
                int m = s / 60;
                s = s - m * 60;
                String addOn = "";
                if( prependZeroToMinute && m < 10 )
                        addOn = "0";
                String formattedTmp = addOn + m + ":";
                       
                if( s < 10 )
                        formattedTmp += "0"+s;
                else
                        formattedTmp += s;
                return formattedTmp;
        }

		/**
		 * A static entry point, so classes outside this activity can start a load of the private
		 * interstitial.
		 */
		public static void requestAdFor(Last_VideoView pLastVideoView) {
			pLastVideoView.requestAd();
		}

		private void requestAd()
		{
			AdRequest ar = new AdRequestBuilder().build();
			interstitialAd.loadAd(ar);
		}

		@Override
		public void onPause() {
			super.onPause();
		}

		@Override
		public void onResume() { super.onResume();
			// A request is made only when no ad is loaded, so an ad that is already waiting is
			// kept for the next back press.
			if( !interstitialAd.isLoaded() )
				requestAd();
		}

		@Override
		public void onDestroy() {
			// The receiver registered in onCreate is removed before super.onDestroy, so it is not
			// left registered against a destroyed activity.
			unregisterReceiver(batteryReceiver);
			super.onDestroy();
		}

		@Override
		public void onBackPressed() {
			// With a loaded ad, back shows the ad and the activity stays open; only when no ad is
			// ready does back finish at once.
			if( interstitialAd.isLoaded() )
				interstitialAd.show();
			else
				finish();
		}

}
