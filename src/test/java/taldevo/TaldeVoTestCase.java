package taldevo;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Helpers of the tests: a fresh home folder with a settings file, the test archives, and ways
 * to use the windows as a user does.
 */
public abstract class TaldeVoTestCase {
	/** A condition that a test waits for. */
	interface Check {
		boolean ok() throws Exception;
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	protected File home;

	@Before
	public void setUpHome() throws Exception {
		home = tmp.newFolder("home");
		System.setProperty("user.dir", home.getPath());
		System.clearProperty("taldevo.updates");
		ZombieThread.monitorInterval = 300;
	}

	@After
	public void closeWindows() {
		for(Window w : Window.getWindows()) {
			if(w instanceof TaldeVoGUI) {
				((TaldeVoGUI) w).stopZombie();
			}
			w.dispose();
		}
		if(SystemTray.isSupported()) {
			for(TrayIcon icon : SystemTray.getSystemTray().getTrayIcons()) {
				SystemTray.getSystemTray().remove(icon);
			}
		}
	}

	/** The settings file, where the program looks for it. */
	File settingsFile() {
		return new File(home.getPath() + "\\settings.zom");
	}

	/** Adds a profile to the settings file: no minimum size, delete and overwrite on. */
	void addProfile(String name, String customPath, File... folders) throws Exception {
		FileWriter w = new FileWriter(settingsFile(), true);
		w.write("v1.3\nprofile=" + name + "\nfalse\ntrue\nfalse\nfalse\nfalse\n" + customPath + "\n");
		for(File f : folders) {
			w.write("folder=" + f.getPath() + "\n");
		}
		w.write("25\n\n0\ntrue\nfalse\ntrue\ntrue\n\n");
		w.close();
	}

	/** Opens the window on a Default Profile that lists the folders. */
	TaldeVoGUI start(File... folders) throws Exception {
		addProfile("Default Profile", "", folders);
		return new TaldeVoGUI();
	}

	/** A new folder holding copies of the named test archives. */
	File folder(String name, String... archives) throws Exception {
		File f = new File(tmp.getRoot(), name);
		f.mkdirs();
		for(String a : archives) {
			InputStream in = getClass().getResourceAsStream(a);
			Files.copy(in, new File(f, a).toPath(), StandardCopyOption.REPLACE_EXISTING);
			in.close();
		}
		return f;
	}

	/** Presses Go through the program's own run and waits until the window is idle again. */
	void run(final TaldeVoGUI gui) throws Exception {
		gui.doRun();
		waitFor(new Check() {
			public boolean ok() {
				return !gui.isRunning();
			}
		});
	}

	static void waitFor(Check check) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while(!check.ok()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}

	/** The first component of the type within c whose text, if given, matches. */
	static <T extends Component> T find(Container c, Class<T> type, String text) {
		for(Component child : c.getComponents()) {
			if(type.isInstance(child) && (text == null || 
					(child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())))) {
				return type.cast(child);
			}
			if(child instanceof Container) {
				T found = find((Container) child, type, text);
				if(found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Clicks the button later on the event thread, as a user does, for one that opens a modal window. */
	static void pressLater(final AbstractButton button) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
	}

	/** Waits for a showing window holding a component of the type and returns the component. */
	static <T extends Component> T showing(final Class<T> type) throws Exception {
		final Object[] found = new Object[1];
		waitFor(new Check() {
			public boolean ok() {
				for(Window w : Window.getWindows()) {
					if(w.isShowing() && (found[0] = find(w, type, null)) != null) {
						return true;
					}
				}
				return false;
			}
		});
		return type.cast(found[0]);
	}

	/** Waits for a showing window of the type and returns it. */
	static <T extends Window> T window(final Class<T> type) throws Exception {
		final Object[] found = new Object[1];
		waitFor(new Check() {
			public boolean ok() {
				for(Window w : Window.getWindows()) {
					if(type.isInstance(w) && w.isShowing()) {
						found[0] = w;
					}
				}
				return found[0] != null;
			}
		});
		return type.cast(found[0]);
	}

	/** Chooses the folders in the directory chooser that the button opens. */
	static void choose(AbstractButton button, final File... folders) throws Exception {
		pressLater(button);
		final JFileChooser chooser = showing(JFileChooser.class);
		// On the event thread, so the chooser can only close inside its modal loop.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				chooser.setSelectedFiles(folders);
				chooser.approveSelection();
			}
		});
		// Then waits until the click has ended, so the button can be pressed again.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}
}
