package unnamed;

/**
 * Values shared by the screens and their listeners.
 */
public class AppConstants {

	/**
	 * Name of the preferences file that holds the "gm" value.
	 */
	public static String prefsName = "video_player_prefs";

	/**
	 * Address the home screen posts to for its app list; runs and tests point it at the stand-in
	 * server.
	 */
	public static String appListUrl = "http://appserver.example/www/app_vidmade.php";

	/**
	 * Folder name of the chosen album, matched against video paths.
	 */
	public static String videoFolder = "";

	/**
	 * Length of the video now playing, as formatTime gives it; the Properties dialog sets it.
	 */
	public static String videoLength = "";

	/**
	 * 1 leaves room for the controls below the video; other values fill the screen.
	 */
	public static int scaleMode = 0;

	/**
	 * The scale mode that the Original size choice restores.
	 */
	public static int savedScaleMode = 0;

	/**
	 * 55 while the controls are pinned by the lock button.
	 */
	public static int pinState = 0;

	/**
	 * Which way the next tap on the video toggles the bars.
	 */
	public static int controlsHidden = 0;

	/**
	 * 1 while the user has paused playback.
	 */
	public static int userPaused = 0;
}
