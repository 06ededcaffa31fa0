package taldevo;

import java.awt.AWTException;
import java.awt.CheckboxMenuItem;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The program's tray icon with its menu. As a window listener of the main window, it sends
 * the window to the tray when it is iconified.
 *
 */
public class Tray extends WindowAdapter {
	/** The icon in the tray. */
	TrayIcon trayIcon;
	/** The program's icon image. */
	Image icon;
	private TaldeVoGUI gui;
	private PopupMenu popup = new PopupMenu();
	private MenuItem extractLogItem = new MenuItem("Extraction Log");
	private MenuItem updatesItem = new MenuItem("Check for Updates");
	private CheckboxMenuItem notifications = new CheckboxMenuItem("Notifications", true);
	private CheckboxMenuItem prechecks = new CheckboxMenuItem("Prechecks", true);
	private ExtractionLog extractionLog = null;
	private boolean locked = false;

	/**
	 * Puts the icon into the system tray.
	 * 
	 * @param gui The main window
	 */
	public Tray(TaldeVoGUI gui) {
		this.gui = gui;
		icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("taldevo.gif"));
		ActionListener restore = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(!locked) {
					setMinimized(false);
				}
			}
		};
		MenuItem restoreItem = new MenuItem("Restore");
		restoreItem.addActionListener(restore);
		extractLogItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(extractionLog != null) {
					extractionLog.setVisible(true);
				}
			}
		});
		updatesItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(Tray.this.gui.checkForUpdates().isEmpty()) {
					showNotification("TaldeVo", "TaldeVo is up to date.", false);
				}
			}
		});
		MenuItem stopItem = new MenuItem("Stop");
		stopItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Tray.this.gui.stopZombie();
			}
		});
		popup.add(restoreItem);
		popup.add(extractLogItem);
		popup.add(updatesItem);
		popup.add(stopItem);
		popup.add(notifications);
		popup.add(prechecks);
		trayIcon = new TrayIcon(icon, "TaldeVo", popup);
		trayIcon.setImageAutoSize(true);
		// A double click on the icon
		trayIcon.addActionListener(restore);
		try {
			SystemTray.getSystemTray().add(trayIcon);
		} catch (AWTException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the main window to the tray when it is iconified.
	 */
	@Override
	public void windowIconified(WindowEvent e) {
		setMinimized(true);
	}

	/**
	 * Sends the main window to the tray, or brings it back.
	 * 
	 * @param b {@code true} to send it to the tray, {@code false} to bring it back
	 */
	public void setMinimized(boolean b) {
		if(b) {
			gui.setVisible(false);
			setRestoreMessage();
		}
		else {
			gui.setVisible(true);
			gui.setExtendedState(Frame.NORMAL);
			gui.toFront();
		}
	}

	/**
	 * Tells the user that the program keeps running in the tray.
	 */
	public void setRestoreMessage() {
		showNotification("TaldeVo is still running", 
				"Double-click this icon or choose Restore to bring its window back.", false);
	}

	/**
	 * Shows a tray message while Notifications is ticked.
	 * 
	 * @param bold The caption
	 * @param msg The message
	 * @param error {@code true} for an error message
	 */
	public void showNotification(String bold, String msg, boolean error) {
		if(notifications.getState()) {
			trayIcon.displayMessage(bold, msg, 
					error ? TrayIcon.MessageType.ERROR : TrayIcon.MessageType.INFO);
		}
	}

	/**
	 * Ticks or unticks Notifications.
	 */
	public void setNotificationState(boolean b) {
		notifications.setState(b);
	}

	/**
	 * Returns whether Notifications is ticked.
	 */
	public boolean getNotificationState() {
		return notifications.getState();
	}

	/**
	 * Ticks or unticks Prechecks.
	 */
	public void setPrechecksState(boolean b) {
		prechecks.setState(b);
	}

	/**
	 * Returns whether Prechecks is ticked.
	 */
	public boolean getPrechecksState() {
		return prechecks.getState();
	}

	/**
	 * Sets the log that the Extraction Log item shows.
	 */
	public void updateExtractionLog(ExtractionLog l) {
		extractionLog = l;
	}

	/**
	 * Turns the Extraction Log item off, while the log is on screen.
	 */
	public void lockExtractLog() {
		extractLogItem.setEnabled(false);
	}

	/**
	 * Turns the Extraction Log item on.
	 */
	public void unlockExtractLog() {
		extractLogItem.setEnabled(true);
	}

	/**
	 * Turns the Check for Updates item on or off.
	 */
	public void setCheckForUpdates(boolean b) {
		updatesItem.setEnabled(b);
	}

	/**
	 * Takes the menu and the double click away, while a dialog is open.
	 */
	public void lockAll() {
		locked = true;
		trayIcon.setPopupMenu(null);
	}

	/**
	 * Gives the menu and the double click back.
	 */
	public void unlockAll() {
		locked = false;
		trayIcon.setPopupMenu(popup);
	}
}
