package taldevo;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.Timer;

/**
 * Blinks the tray icon, showing the icon and an empty image in turn, while switched on.
 *
 */
public class TrayFlash {
	private Tray tray;
	private Image blank = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
	private boolean lit = true;
	private Timer timer;

	/**
	 * Creates a switched off TrayFlash for the given tray.
	 * 
	 * @param tray The tray whose icon blinks
	 */
	public TrayFlash(Tray tray) {
		this.tray = tray;
		timer = new Timer(500, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A tick that was already queued when the timer stopped does nothing.
				if(timer.isRunning()) {
					lit = !lit;
					TrayFlash.this.tray.trayIcon.setImage(lit ? TrayFlash.this.tray.icon : blank);
				}
			}
		});
	}

	/**
	 * Switches the blinking on or off; switched off, the icon is back.
	 * 
	 * @param b {@code true} to blink, {@code false} to stop
	 */
	public void setFlashing(boolean b) {
		if(b) {
			timer.start();
		}
		else {
			timer.stop();
			lit = true;
			tray.trayIcon.setImage(tray.icon);
		}
	}
}
