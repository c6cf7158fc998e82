package unnamed;

/**
 * The path of the video that the player shows; path and source are one value under two names.
 */
public class MediaClip {

	private String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getSource() {
		return path;
	}

	public void setSource(String source) {
		this.path = source;
	}
}
