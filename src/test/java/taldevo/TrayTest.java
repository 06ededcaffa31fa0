package taldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JTextPane;

import org.junit.Before;
import org.junit.Test;

/**
 * The tray, its extraction log and Stop, and the quit confirmation.
 */
public class TrayTest extends TaldeVoTestCase {
	@Before
	public void needsATray() {
		assertTrue("the display needs a system tray (trayer)", SystemTray.isSupported());
	}

	/** The tray menu's item, if the menu is there to open. */
	static MenuItem item(TaldeVoGUI gui, String label) {
		PopupMenu popup = gui.getSysTray().trayIcon.getPopupMenu();
		assertNotNull(popup);
		for(int i = 0; i < popup.getItemCount(); i++) {
			if(popup.getItem(i).getLabel().equals(label)) {
				return popup.getItem(i);
			}
		}
		return null;
	}

	/** Chooses an item of the tray menu, as a user can only while it is on. */
	static void choose(TaldeVoGUI gui, String label) {
		MenuItem item = item(gui, label);
		assertTrue(item.isEnabled());
		for(ActionListener l : item.getActionListeners()) {
			l.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, label));
		}
	}

	@Test
	public void iconifyGoesToTheTrayAndRestoreBringsTheWindowBack() throws Exception {
		TaldeVoGUI gui = start();
		gui.dispatchEvent(new WindowEvent(gui, WindowEvent.WINDOW_ICONIFIED));
		assertFalse(gui.isVisible());
		choose(gui, "Restore");
		assertTrue(gui.isVisible());
	}

	@Test
	public void extractionLogShowsTheLogOfTheLastGo() throws Exception {
		final TaldeVoGUI gui = start(folder("dl", "Movie.rar"));
		Launch.autoGo = true;
		gui.checkAndAutoGo();
		waitFor(new Check() {
			public boolean ok() {
				return !gui.isRunning();
			}
		});
		choose(gui, "Extraction Log");
		ExtractionLog log = window(ExtractionLog.class);
		assertTrue(find(log, JTextPane.class, null).getText().contains("Extracted Movie.rar"));
		final MenuItem item = item(gui, "Extraction Log");
		waitFor(new Check() {
			public boolean ok() {
				return !item.isEnabled();
			}
		});
		log.dispatchEvent(new WindowEvent(log, WindowEvent.WINDOW_CLOSING));
		waitFor(new Check() {
			public boolean ok() {
				return item.isEnabled();
			}
		});
	}

	@Test
	public void stopEndsAMonitoringRun() throws Exception {
		final TaldeVoGUI gui = start(folder("dl", "Movie.rar"));
		gui.setMonitor(true);
		gui.doRun();
		waitFor(ExtractionTest.monitoring(gui));
		assertFalse(item(gui, "Check for Updates").isEnabled());
		choose(gui, "Stop");
		waitFor(new Check() {
			public boolean ok() {
				return !gui.isMonitoring && !gui.isRunning();
			}
		});
		assertEquals("All operations finished", TaldeVoGUI.log.getText());
		assertTrue(item(gui, "Check for Updates").isEnabled());
		folder("dl", "Old.rar", "Old.r00");
		Thread.sleep(3 * ZombieThread.monitorInterval);
		assertFalse(new File(tmp.getRoot(), "dl/old.txt").exists());
	}

	@Test
	public void quitDuringAnExtractionAsksAndCancelGivesTheWindowBack() throws Exception {
		TaldeVoGUI gui = start();
		gui.isExtracting = true;
		find(gui, JButton.class, "Quit").doClick();
		ConfirmQuitPanel confirm = window(ConfirmQuitPanel.class);
		assertFalse(gui.isEnabled());
		assertNull(gui.getSysTray().trayIcon.getPopupMenu());
		find(confirm, JButton.class, "Cancel").doClick();
		assertTrue(gui.isEnabled());
		assertNotNull(gui.getSysTray().trayIcon.getPopupMenu());
		gui.isExtracting = false;
	}
}
