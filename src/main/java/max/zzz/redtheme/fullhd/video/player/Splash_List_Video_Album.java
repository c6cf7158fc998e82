/*
 * Album screen. onCreate loads a banner ad, sets up an interstitial with an AlbumExitTask as its
 * listener, makes sure the "gm" preference exists, and then hands album loading to a
 * BucketLoadTask started with this activity. Its state lives in public and static fields that
 * classes given this activity can reach. A new interstitial is requested on resume when none is
 * loaded. Back records exitState 2, then shows the interstitial when ready and otherwise finishes.
 */
package max.zzz.redtheme.fullhd.video.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.json.JSONArray;

import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.InterstitialAd;
import unnamed.AppConstants;
import unnamed.AlbumExitTask;
import unnamed.BucketLoadTask;
import unnamed.AlbumItemClickListener;
import unnamed.SplashShareClickListener;

public class Splash_List_Video_Album extends Activity{

	public Cursor videoCursor, albumCursor;
	public ProgressDialog progressDialog;
	public int loadedCount, selectedCount, pageIndex;
	/**
	 * Static, so every instance shares it; each onCreate replaces it with a new empty list.
	 */
	public static ArrayList videoList;
	public GridView albumGrid;
	/**
	 * Static like videoList, and reassigned by each onCreate from the AppConstants.prefsName file.
	 */
	static SharedPreferences preferences;
	String gmValue;
	RelativeLayout listLayout;
	ImageView shareImage;
    public int exitState = 0;
    int lastItem = 0;
    JSONArray jsonApps = null;
    int retryCount = 0,  errorCount = 0;
	private AdView adView;
	private AdapterView.OnItemClickListener itemClickListener = new AlbumItemClickListener(this);

	private InterstitialAd interstitialAd;

	public static InterstitialAd getInterstitialAd(Splash_List_Video_Album pSplashListVideoAlbum) {
		return pSplashListVideoAlbum.interstitialAd;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_list_album);
		adView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequestBuilder().build();
		adView.loadAd(adRequest);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.test_interstitial_ad_unit_id));
		interstitialAd.setAdListener(new AlbumExitTask(this));
		listLayout = (RelativeLayout)findViewById(R.id.lllist);
		videoList = new ArrayList();
		preferences = getSharedPreferences(AppConstants.prefsName, 0 );
		gmValue = preferences.getString("gm", "");
		// retryCount is still 0 at this point on a new instance, so in practice only an empty or
		// absent "gm" value triggers the write.
		if( ( retryCount == 0 ) && ( gmValue.equals("") ) ) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("gm", "0");
			// commit writes synchronously, so the re-read on the next line already sees "0".
			editor.commit();
			gmValue = preferences.getString("gm", "");
		}
		shareImage = (ImageView)findViewById(R.id.bshareapp);
		shareImage.setOnClickListener( new SplashShareClickListener(this) );
		loadAlbums();
	}

	private void loadAlbums(){
		// System.gc is only a hint to the runtime before the album load begins.
		System.gc();
		albumGrid = ( GridView )findViewById( R.id.gridview1 );
		// The click listener is attached before the task starts, so clicks are handled as soon as
		// items appear.
		albumGrid.setOnItemClickListener( itemClickListener );
		BucketLoadTask bucketLoadTask = new BucketLoadTask(this,null);
		bucketLoadTask.execute();
	}

	/**
	 * A static hook, so classes outside this activity can start a load of the private
	 * interstitial.
	 */
	public static void requestAdFor(Splash_List_Video_Album pSplashListVideoAlbum) {
		pSplashListVideoAlbum.requestAd();
	}

	private void requestAd()
	{
		AdRequest ar = new AdRequestBuilder().build();
		interstitialAd.loadAd(ar);
	}

	@Override
	public void onPause(){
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
		// A request is made only when no ad is loaded, so a ready ad is kept for the back press.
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
    @SuppressLint("NewApi")
    public void onBackPressed() {
        // exitState is set before the ad is shown; with an ad loaded the activity stays open,
        // otherwise it finishes at once.
        exitState = 2;
            if(interstitialAd.isLoaded()) interstitialAd.show();
                else
            	finish();
    }
}
