package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One app of the home screen's grid, and the list that the last fetch published.
 */
public class AppInfo {

	private static List appList = new ArrayList();

	private String name, packageName, iconUrl;

	public static List getAppList() {
		return appList;
	}

	public static void setAppList(List list) {
		appList = list;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
}
