/*
 * Grid of the videos whose paths contain AppConstants.videoFolder, newest first by DATE_TAKEN,
 * bound through a VideoCursorAdapter, with clicks handled by a VideoItemClickListener given this
 * activity. A banner AdView loads in onCreate and is paused, resumed and destroyed along with the
 * activity. An interstitial with a SecondListExitTask as its listener is requested on resume when
 * none is loaded. Back records exitState, then shows the interstitial when one is ready and
 * otherwise finishes.
 */
package max.zzz.redtheme.fullhd.video.player;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdView;

import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.InterstitialAd;
import unnamed.AppConstants;
import unnamed.SecondListExitTask;
import unnamed.VideoItemClickListener;
import unnamed.BackToAlbumClickListener;
import unnamed.VideoCursorAdapter;

public class Second_List_Video_Activity extends Activity {

	Cursor videoCursor;
	ImageButton backButton, moreAppsButton;
	GridView videoGrid;
	private AdView adView;

	/**
	 * exitState is set to 3 on back; SecondListExitTask reads it after the ad closes to decide
	 * between finishing and playing lastClick.
	 */
	public int exitState = 0, lastClick = 0;
	public String currentFilter = "";
	private AdapterView.OnItemClickListener itemClickListener = new VideoItemClickListener(this);
	private InterstitialAd interstitialAd;

	public static InterstitialAd getInterstitialAd(Second_List_Video_Activity pSecondListVideoActivity) {
		return pSecondListVideoActivity.interstitialAd;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView; called after content is added, it
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.second_list_video);
		backButton = (ImageButton)findViewById(R.id.btnvphederback);
		backButton.setOnClickListener( new BackToAlbumClickListener(this) );
		moreAppsButton = (ImageButton)findViewById(R.id.btnmoreapp);
        adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequestBuilder().build();
        adView.loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.test_interstitial_ad_unit_id));
        interstitialAd.setAdListener(new SecondListExitTask(this));
        // A failure while querying or binding the grid is logged and leaves an empty screen.
        try{
	    String[] thumbColumns = { MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED };
	    String[] selectionArgs = new String[]{ "%"+AppConstants.videoFolder+"%" };
	    // managedQuery hands this cursor's lifecycle to the activity, so it is not closed here.
	    videoCursor =  managedQuery( MediaStore.Video.Media.EXTERNAL_CONTENT_URI, thumbColumns, MediaStore.Video.Media.DATA + " like?", selectionArgs, 
										  MediaStore.Video.Media.DATE_TAKEN + " DESC");
	    videoGrid = (GridView)findViewById(R.id.gridviewlist1);
	    videoGrid.setAdapter(new VideoCursorAdapter(this,this,R.layout.video_icon, videoCursor));
	    videoGrid.setOnItemClickListener(itemClickListener);
	} catch(Exception err) { Log.e("Second_List_Video", "Could not list the folder's videos", err); }
	}

	/**
	 * A static hook, so classes outside this activity can start a load of the private
	 * interstitial.
	 */
	public static void requestAdFor(Second_List_Video_Activity pSecondVideoActivity) {
		pSecondVideoActivity.requestAd();
	}

	private void requestAd()
	{
		AdRequest ar = new AdRequestBuilder().build();
		interstitialAd.loadAd(ar);
	}

	@Override
	public void onPause(){
		// The banner is paused before super.onPause and resumed after super.onResume, so it does
		// no work while the screen is in the background.
		if(adView != null){
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume(){
		super.onResume();
		if(adView != null){
			adView.resume();
		}
		// A request is made only when no ad is loaded, so a ready ad is kept for the next back
		// press.
		if( !interstitialAd.isLoaded() )
			requestAd();
	}

	@Override
	public void onDestroy() {
		if(adView != null){
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		exitState = 3;
		// With a loaded ad the activity stays open while the ad shows; without one, back finishes
		// at once.
		if(interstitialAd.isLoaded()) 
			interstitialAd.show();
	 	else
			finish();
	}
}
