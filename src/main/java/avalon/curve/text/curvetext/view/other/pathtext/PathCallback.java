/*
 * Notifies a listener when a drawn path ends and text is needed.
 */
package avalon.curve.text.curvetext.view.other.pathtext;

public interface PathCallback {
	public void onPathFinished();

	public void onTextRequested();
}
