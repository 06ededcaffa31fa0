package taldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * The start, -autogo and the update check.
 */
public class LaunchTest extends TaldeVoTestCase {
	@Test
	public void startOpensTheSavedProfileAndAutoGoExtractsItsFolder() throws Exception {
		File dl = folder("dl", "Movie.rar");
		addProfile("Default Profile", "", dl);
		Launch.main(new String[] {"-autogo"});
		TaldeVoGUI gui = null;
		for(Frame f : Frame.getFrames()) {
			if(f instanceof TaldeVoGUI && f.isVisible()) {
				gui = (TaldeVoGUI) f;
			}
		}
		assertEquals(dl.getPath(), Zombie.folderList.get(0));
		assertFalse(Launch.autoGo);
		waitFor(ExtractionTest.exists(new File(dl, "readme.txt")));
		assertTrue(gui.isVisible());
	}

	@Test
	public void updateCheckReportsOnlyANewerVersion() throws Exception {
		final TaldeVoGUI gui = start();
		File answer = tmp.newFile("updates.properties");
		FileWriter w = new FileWriter(answer);
		w.write("version=v1.0\nnotes=Faster.\n");
		w.close();
		System.setProperty("taldevo.updates", answer.toURI().toString());
		new Thread(new Runnable() {
			public void run() {
				try {
					final JButton ok = find(showing(JOptionPane.class), JButton.class, "OK");
					EventQueue.invokeAndWait(new Runnable() {
						public void run() {
							ok.doClick();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
		// On the event thread, as the tray's Check for Updates calls it, so the OK click can only
		// close the message inside its modal loop.
		final Object[] found = new Object[1];
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				found[0] = gui.checkForUpdates();
			}
		});
		assertEquals(Arrays.asList("v1.0", "Faster."), found[0]);
		System.setProperty("taldevo.updates", 
				new File("stubs/updates.properties").getAbsoluteFile().toURI().toString());
		assertTrue(gui.checkForUpdates().isEmpty());
		assertTrue(gui.success());
	}

	@Test
	public void unreadableUpdateServerEndsTheStart() throws Exception {
		System.setProperty("taldevo.updates", new File(tmp.getRoot(), "none").toURI().toString());
		TaldeVoGUI gui = start();
		assertFalse(gui.success());
		assertFalse(gui.isVisible());
		window(FatalError.class);
	}
}
