package taldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.RandomAccessFile;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Go, its options, Search Subdirs, Scan Subdirs, pause, monitor and broken archives.
 */
public class ExtractionTest extends TaldeVoTestCase {
	@Test
	public void goExtractsSingleAndVolumeSetsToSubFoldersAndDeletesThem() throws Exception {
		File dl = folder("dl", "Movie.rar", "Show.part1.rar", "Show.part2.rar", "Show.part3.rar",
				"Old.rar", "Old.r00");
		new FileWriter(new File(dl, "Movie.sfv")).close();
		new FileWriter(new File(dl, "Keep.txt")).close();
		TaldeVoGUI gui = start(dl);
		gui.setSubFolders(true, false);
		run(gui);
		assertEquals("hello world", read(new File(dl, "Movie/readme.txt")));
		assertEquals("inner file", read(new File(dl, "Movie/docs/a.txt")));
		assertEquals("show data in three volumes", read(new File(dl, "Show/show.txt")));
		assertEquals("old style volumes", read(new File(dl, "Old/old.txt")));
		assertEquals(4, dl.list().length);
		assertTrue(new File(dl, "Keep.txt").exists());
		assertEquals("All operations finished", TaldeVoGUI.log.getText());
	}

	@Test
	public void overwriteOffKeepsExistingFilesAndDeleteOffKeepsArchive() throws Exception {
		File dl = folder("dl", "Movie.rar");
		FileWriter w = new FileWriter(new File(dl, "readme.txt"));
		w.write("mine");
		w.close();
		TaldeVoGUI gui = start(dl);
		gui.setOverwrite(false);
		gui.setDeleteFiles(false);
		run(gui);
		assertEquals("mine", read(new File(dl, "readme.txt")));
		assertEquals("inner file", read(new File(dl, "docs/a.txt")));
		assertTrue(new File(dl, "Movie.rar").exists());
	}

	@Test
	public void sizeLimitsAreMegabytes() throws Exception {
		File dl = folder("dl", "Movie.rar");
		RandomAccessFile big = new RandomAccessFile(new File(dl, "Big.rar"), "rw");
		big.setLength(1536 * 1024);
		big.close();
		TaldeVoGUI gui = start(dl);
		gui.setMinSize("1");
		run(gui);
		assertFalse(new File(dl, "readme.txt").exists());
		assertTrue(gui.fullLog.getText(0, gui.fullLog.getLength()).contains("Error: Big.rar"));
		// A size that is not a number is reported and leaves the window to correct it.
		gui.setMinSize("abc");
		gui.doRun();
		assertEquals("Error: Size/Depth fields must be numerical values", TaldeVoGUI.log.getText());
		assertTrue(((JTextField) WindowTest.at(gui, 210, 175)).isEditable());
		assertTrue(TrayTest.item(gui, "Check for Updates").isEnabled());
		gui.setMinSize("0");
		gui.setMaxSize(true, "1");
		int before = gui.fullLog.getLength();
		run(gui);
		assertTrue(new File(dl, "readme.txt").exists());
		assertFalse(gui.fullLog.getText(before, gui.fullLog.getLength() - before).contains("Big.rar"));
	}

	@Test
	public void customPathWithPathModifierAndOnlyIfTwoOrMore() throws Exception {
		File one = folder("one", "Movie.rar");
		File two = folder("two", "Movie.rar", "Old.rar", "Old.r00");
		File out = tmp.newFolder("out");
		TaldeVoGUI gui = start(one);
		gui.setSubFolders(true, true);
		run(gui);
		assertTrue(new File(one, "readme.txt").exists());
		gui.setFoldersToExtract(new java.util.ArrayList<File>(java.util.Arrays.asList(two)));
		gui.setCustomPath(out.getPath());
		Zombie.pathMod = "x/y";
		run(gui);
		assertTrue(new File(out, "Movie/x/y/readme.txt").exists());
		assertTrue(new File(out, "Old/x/y/old.txt").exists());
	}

	@Test
	public void brokenArchiveIsReportedKeptAndNotRetried() throws Exception {
		File dl = folder("dl", "Bad.rar", "Movie.rar", "Show.part1.rar", "Show.part3.rar");
		TaldeVoGUI gui = start(dl);
		gui.setMonitor(true);
		gui.doRun();
		waitFor(monitoring(gui));
		assertFalse(new File(dl, "good.txt").exists());
		assertTrue(new File(dl, "Bad.rar").exists());
		assertTrue(new File(dl, "Show.part1.rar").exists());
		assertTrue(new File(dl, "readme.txt").exists());
		String log = gui.fullLog.getText(0, gui.fullLog.getLength());
		assertTrue(log.contains("Error: Bad.rar"));
		assertTrue(log.contains("Error: Show.part1.rar"));
		// Later passes leave them alone.
		Thread.sleep(3 * ZombieThread.monitorInterval);
		assertEquals(log, gui.fullLog.getText(0, gui.fullLog.getLength()));
		gui.setMonitor(false);
		gui.setPrechecksState(false);
		run(gui);
		assertTrue(new File(dl, "good.txt").exists());
	}

	@Test
	public void searchSubdirsHonoursDepthAndScanSubdirsOnlyLists() throws Exception {
		File dl = folder("dl");
		File sub = folder("dl/sub", "Movie.rar");
		File deeper = folder("dl/sub/deeper", "Old.rar", "Old.r00");
		TaldeVoGUI gui = start(dl);
		gui.setSearchMoreFolders(true);
		gui.setJDepth("0");
		run(gui);
		assertTrue(new File(sub, "readme.txt").exists());
		assertTrue(new File(deeper, "Old.rar").exists());
		gui.setFoldersToExtract(new java.util.ArrayList<File>(java.util.Arrays.asList(dl)));
		gui.setJDepth("");
		gui.setMinSize("");
		gui.setMaxSize(true, "");
		find(gui, JButton.class, "Scan Subdirs").doClick();
		assertEquals(2, Zombie.folderList.size());
		assertEquals(deeper.getPath(), Zombie.folderList.get(1));
		assertTrue(new File(deeper, "Old.rar").exists());
		run(gui);
		assertTrue(new File(deeper, "old.txt").exists());
	}

	@Test
	public void pauseWaitsBeforeTheNextArchiveUntilResumed() throws Exception {
		File dl = folder("dl", "Movie.rar");
		TaldeVoGUI gui = start(dl);
		gui.setMonitor(true);
		gui.doRun();
		waitFor(monitoring(gui));
		JButton go = find(gui, JButton.class, "Pause After File");
		go.doClick();
		assertEquals("Resume", go.getText());
		folder("dl", "Old.rar", "Old.r00");
		waitFor(logSays("Paused"));
		Thread.sleep(3 * ZombieThread.monitorInterval);
		assertFalse(new File(dl, "old.txt").exists());
		go.doClick();
		assertEquals("Pause After File", go.getText());
		waitFor(exists(new File(dl, "old.txt")));
	}

	@Test
	public void monitorExtractsNewArchivesUntilUnticked() throws Exception {
		File dl = folder("dl", "Movie.rar");
		final TaldeVoGUI gui = start(dl);
		gui.setMonitor(true);
		gui.doRun();
		waitFor(monitoring(gui));
		assertTrue(new File(dl, "readme.txt").exists());
		folder("dl", "Old.rar", "Old.r00");
		waitFor(exists(new File(dl, "old.txt")));
		waitFor(logSays("Monitoring folders for new archives..."));
		gui.setMonitor(false);
		waitFor(new Check() {
			public boolean ok() {
				return !gui.isRunning();
			}
		});
		folder("dl", "Show.part1.rar", "Show.part2.rar", "Show.part3.rar");
		Thread.sleep(3 * ZombieThread.monitorInterval);
		assertFalse(new File(dl, "show.txt").exists());
	}

	static Check monitoring(final TaldeVoGUI gui) {
		return new Check() {
			public boolean ok() {
				return gui.isMonitoring;
			}
		};
	}

	static Check exists(final File f) {
		return new Check() {
			public boolean ok() {
				return f.exists();
			}
		};
	}

	static Check logSays(final String text) {
		return new Check() {
			public boolean ok() {
				return TaldeVoGUI.log.getText().equals(text);
			}
		};
	}
}
