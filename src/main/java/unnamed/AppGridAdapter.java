package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import max.zzz.redtheme.fullhd.video.player.R;

/**
 * Grid cells for the shared app list: each shows the app's name and its icon, which is fetched
 * off the main thread.
 */
public class AppGridAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Icons already fetched, by address, so that binding a cell again downloads nothing.
	 */
	private final Map<String, Bitmap> icons = new HashMap<String, Bitmap>();

	public AppGridAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return AppInfo.getAppList().size();
	}

	@Override
	public Object getItem(int position) {
		return AppInfo.getAppList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView;
		if (cell == null)
			cell = LayoutInflater.from(context).inflate(R.layout.app_item, parent, false);
		AppInfo appInfo = (AppInfo) getItem(position);
		((TextView) cell.findViewById(R.id.app_label)).setText(appInfo.getName());
		final ImageView icon = (ImageView) cell.findViewById(R.id.app_icon);
		// The cell may be reused before its icon arrives, so the icon is set only while the cell
		// still shows the same address.
		icon.setTag(appInfo.getIconUrl());
		Bitmap fetched = icons.get(appInfo.getIconUrl());
		if (fetched != null) {
			icon.setImageBitmap(fetched);
			return cell;
		}
		new AsyncTask<String, Void, Bitmap>() {
			private String url;

			@Override
			protected Bitmap doInBackground(String... urls) {
				url = urls[0];
				try (InputStream in = new URL(url).openStream()) {
					return BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (bitmap == null)
					return;
				icons.put(url, bitmap);
				if (url.equals(icon.getTag()))
					icon.setImageBitmap(bitmap);
			}
		}.execute(appInfo.getIconUrl());
		return cell;
	}
}
