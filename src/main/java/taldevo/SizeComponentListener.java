package taldevo;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * A component listener used by components of this program which help to ensure
 * that resized components (i.e. JDialogs and JFrames) do not resize.
 * 
 *
 */
public class SizeComponentListener implements ComponentListener {
	/**
	 * Fixed at construction, so the component must already have its intended size when this
	 * listener is created.
	 */
	private int height;
	private int width;
	
	/**
	 * Create an object with the given width and height values.
	 * 
	 * @param width The width value to resize the component to if it is changed
	 * @param height The height value to resize the component to if it is changed
	 */
	public SizeComponentListener(int width, int height) {
		this.height = height;
		this.width = width;
	}
	
	/**
	 * Does nothing when the component is hidden.
	 */
	@Override
	public void componentHidden(ComponentEvent event) {
		//Empty
	}
	
	/**
	 * Does nothing when the component is moved.
	 */
	@Override
	public void componentMoved(ComponentEvent event) {
		//Empty
	}
	
	/**
	 * Sets the size of this component to the pre-determined width and height.
	 */
	@Override
	public void componentResized(ComponentEvent event) {
		Debug.println("Setting size: " + width + ", " + height);
		// Any resize, whether by the user, the window manager or code, is reverted to the stored
		// size.
		event.getComponent().setSize(width, height);
	}
	
	/**
	 * Does nothing when the component is shown.
	 */
	@Override
	public void componentShown(ComponentEvent event) {
		//Empty
	}
}
