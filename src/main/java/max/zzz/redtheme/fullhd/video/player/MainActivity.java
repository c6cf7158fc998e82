/*
 * Start screen that shows the app name, a grid of other apps fetched from a server while a network
 * is up, and click handlers that open the album list or a Play Store prompt. fetchAppList does a
 * blocking HTTP POST, parses the JSON reply and passes the results to AppInfo's static list.
 * onItemClick reads that shared list, so it depends on a fetch having filled it. An interstitial
 * is requested on resume when none is loaded; when ready, it is shown in place of opening the
 * album list.
 */
package max.zzz.redtheme.fullhd.video.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.InterstitialAd;
import unnamed.AdLoadListener;
import unnamed.PlayStoreYesListener;
import unnamed.PlayStoreNoListener;
import unnamed.AppInfo;
import unnamed.AppListTask;
import unnamed.AppGridAdapter;
import unnamed.AppConstants;

public class MainActivity extends Activity implements AdapterView.OnItemClickListener{

	private InterstitialAd interstitialAd;
	GridView adGrid ;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		TextView appName = (TextView)findViewById(R.id.app_name);
		appName.setText(getApplicationContext().getResources().getString(R.string.app_name));

		adGrid = (GridView)findViewById(R.id.adGrid);
		adGrid.setOnItemClickListener(this);

		// The app list task is started only while a network is active; offline, nothing here fills
		// the grid.
		if( isNetworkAvailable() ) {
			AppListTask task = new AppListTask(this,null);
			task.execute();
		}
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getApplicationContext().getResources().getString(R.string.test_interstitial_ad_unit_id));

		interstitialAd.setAdListener( new AdLoadListener(this) );

	}

	/**
	 * A static hook, so classes outside this activity can start a load of the private
	 * interstitial.
	 */
	public static void triggerRequestAd(MainActivity pMainActivity) {
		pMainActivity.requestAd();
	}

	private void requestAd()
	{
		AdRequest ar = new AdRequestBuilder().build();

		interstitialAd.loadAd(ar);

	}

	@Override
	public void onPause(){
		super.onPause();
	}

	@Override
	public void onResume(){
		super.onResume();
		// The request is skipped when an ad is already loaded, so that ad stays ready for
		// setStart.
		if( !interstitialAd.isLoaded() )
	       		requestAd();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, which counts as offline; so
		// does a network that is present but not connected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Has the public void (View) shape that layout onClick handlers use. A loaded ad is shown
	 * instead of opening the album screen; the album screen is started here only when no ad is
	 * ready.
	 */
	public void setStart(View vw) {
		if( interstitialAd.isLoaded() ) 
			interstitialAd.show();
		else{
			Intent intent = new Intent(MainActivity.this,Splash_List_Video_Album.class);
			startActivity(intent);
		}
	}
	/**
	 * When offline, a short toast is shown instead of the dialog, because the dialog leads to the
	 * Play Store.
	 */
	public void micBanner(View vw){
		if( isNetworkAvailable() )
			showPlayStoreDialog("HD Video Player","app.alert.videoplayer");
		else
			Toast.makeText(getApplicationContext(), "Please start internet connection.", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Blocking network call that sends a form POST to AppConstants.appListUrl with one field, pid,
	 * set to this app's package name. It reads the whole reply as a string, so it must run off the
	 * main thread, where Android rejects network I/O.
	 */
	public void fetchAppList() {
		ArrayList appList = new ArrayList();
		HttpClient httpClient = new DefaultHttpClient();
     		HttpPost httpPost = new HttpPost(AppConstants.appListUrl);
     		// Any network or JSON exception from here on ends the method without rethrowing, with
     		// the same outcome as a reply whose success is not 1.
     		try {
       			List params = new ArrayList(3);
                	params.add(new BasicNameValuePair("pid", getApplicationContext().getPackageName()));
     			httpPost.setEntity(new UrlEncodedFormEntity(params));
       			HttpResponse httpResponse = httpClient.execute(httpPost);
               		HttpEntity httpEntity = httpResponse.getEntity();
                	String response = EntityUtils.toString(httpEntity);
			JSONObject jsonObject = new JSONObject(response);
			// Entries are read only when success is 1. Each entry needs the app_name, package_name
			// and infinity_icon strings, and a missing key throws JSONException.
			if ( jsonObject.getInt("success") == 1 ) {
				JSONArray jsonArray = jsonObject.getJSONArray("app_list");
				String aName,aPkg,aIcon;
				for ( int x = 0; x < jsonArray.length() ; x++ ){
					JSONObject appJson = jsonArray.getJSONObject(x);
					aName = appJson.getString("app_name");
					aPkg  = appJson.getString("package_name");
					aIcon = appJson.getString("infinity_icon");
					AppInfo appInfo = new AppInfo();
					appInfo.setName(aName);
					appInfo.setPackageName(aPkg);
					appInfo.setIconUrl(aIcon);
					appList.add(appInfo);
					// setAppList is called with the same growing list after every entry, so it has
					// already received every entry parsed before any exception stops the loop.
					AppInfo.setAppList(appList);
				}
			}
		} catch (ClientProtocolException e) {
		} catch (IOException | JSONException e) {
		}
	}


	public void setAppAdapter(){
		AppGridAdapter appGridAdapter = new AppGridAdapter(getApplicationContext());
		adGrid.setAdapter(appGridAdapter);
	}
	private void showPlayStoreDialog(String aName, final String pkg){
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle(aName);
                // The dialog cannot be cancelled, so it closes only through Yes or No; the Yes
                // listener receives the package name to open.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setMessage("Are you sure, you want to open "+aName+ " in Play Store?").setCancelable(false).setPositiveButton("Yes",
                        new PlayStoreYesListener(this, pkg)).setNegativeButton("No",new PlayStoreNoListener(this)
                        );

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View child, int pos,long id) {
			// pos indexes AppInfo's shared list directly, so the grid must list apps in the same
			// order as that list.
			showPlayStoreDialog(((AppInfo) AppInfo.getAppList().get(pos)).getName(),((AppInfo) AppInfo.getAppList().get(pos)).getPackageName());
	}
}
