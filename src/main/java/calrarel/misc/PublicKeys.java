package calrarel.misc;

/**
 * The canvases' own key handlers, which CalraRel calls for the keys the host delivers.
 */
public interface PublicKeys {
	void __keyPressed(int keyCode);

	void __keyRepeated(int keyCode);

	void __keyReleased(int keyCode);
}
