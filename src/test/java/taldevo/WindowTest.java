package taldevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.File;
import java.io.FileWriter;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * The folder and extension lists, profiles and the custom extract path.
 */
public class WindowTest extends TaldeVoTestCase {
	/** The control of the main window at the point, or the list in the scroll pane there. */
	static Component at(TaldeVoGUI gui, int x, int y) {
		Component c = gui.getContentPane().getComponentAt(x, y);
		return c instanceof JScrollPane ? ((JScrollPane) c).getViewport().getView() : c;
	}

	@Test
	public void addFoldersSkipsDuplicatesAndRemoveFolderRemoves() throws Exception {
		File a = folder("a");
		File b = folder("b");
		TaldeVoGUI gui = start(a);
		choose(find(gui, JButton.class, "Add Folders"), a, b);
		waitFor(new Check() {
			public boolean ok() {
				return Zombie.folderList.size() == 2;
			}
		});
		Thread.sleep(200);
		assertEquals(b.getPath(), Zombie.folderList.get(1));
		assertEquals(2, Zombie.foldersToExtract.size());
		((JList) at(gui, 400, 100)).setSelectedIndex(0);
		find(gui, JButton.class, "Remove Folder").doClick();
		assertEquals(1, Zombie.folderList.size());
		assertEquals(b, Zombie.foldersToExtract.get(0));
	}

	@Test
	public void extensionListRulesDecideWhatIsDeletedWithTheArchive() throws Exception {
		File dl = folder("dl", "Movie.rar");
		new FileWriter(new File(dl, "Movie.nfo")).close();
		new FileWriter(new File(dl, "Movie.jpg")).close();
		TaldeVoGUI gui = start(dl);
		JTextField field = (JTextField) at(gui, 80, 10);
		JButton add = find(gui, JButton.class, "Add Extension");
		int defaults = Zombie.typesToAdd.size();
		field.setText("nfo");
		add.doClick();
		assertEquals(".nfo", Zombie.typesToAdd.get(defaults));
		assertEquals("", field.getText());
		String[] refused = {".nfo", "r01", ""};
		for(String ext : refused) {
			field.setText(ext);
			add.doClick();
		}
		assertEquals(defaults + 1, Zombie.typesToAdd.size());
		((JList) at(gui, 10, 100)).setSelectedValue(".nfo", false);
		find(gui, JButton.class, "Remove Extension").doClick();
		field.setText(".jpg");
		add.doClick();
		assertEquals(".jpg", Zombie.typesToAdd.get(defaults));
		run(gui);
		assertFalse(new File(dl, "Movie.jpg").exists());
		assertTrue(new File(dl, "Movie.nfo").exists());
	}

	@Test
	public void profilesAreSavedRestoredAndDeleted() throws Exception {
		TaldeVoGUI gui = start(folder("dl"));
		JComboBox combo = find(gui, JComboBox.class, null);
		JButton save = find(gui, JButton.class, "Save Settings");
		combo.setSelectedItem("Work");
		gui.setOverwrite(false);
		gui.setFoldersToExtract(new java.util.ArrayList<File>());
		save.doClick();
		assertTrue(read(settingsFile()).contains("profile=Work"));
		combo.setSelectedItem("Default Profile");
		assertTrue(Zombie.overwrite);
		assertEquals(1, Zombie.folderList.size());
		combo.setSelectedItem("Work");
		assertFalse(Zombie.overwrite);
		assertEquals(0, Zombie.folderList.size());
		gui.setOverwrite(true);
		save.doClick();
		combo.setSelectedItem("Default Profile");
		combo.setSelectedItem("Work");
		assertTrue(Zombie.overwrite);
		JButton delete = find(gui, JButton.class, "Delete Profile");
		delete.doClick();
		assertFalse(read(settingsFile()).contains("profile=Work"));
		assertEquals(1, combo.getItemCount());
		delete.doClick();
		assertTrue(read(settingsFile()).contains("profile=Default Profile"));
		assertEquals("Default Profile", combo.getSelectedItem());
	}

	@Test
	public void customPathIsSetAndRemovedAndAMissingOneReported() throws Exception {
		addProfile("Gone", new File(tmp.getRoot(), "gone").getPath());
		TaldeVoGUI gui = start();
		File out = folder("out");
		JButton custom = find(gui, JButton.class, "Set Custom Extract Path");
		choose(custom, out);
		waitFor(new Check() {
			public boolean ok() {
				return Zombie.customPath.length() > 0;
			}
		});
		assertEquals(out.getPath(), Zombie.customPath);
		assertEquals("Remove Custom Path", custom.getText());
		custom.doClick();
		assertEquals("", Zombie.customPath);
		find(gui, JComboBox.class, null).setSelectedItem("Gone");
		assertFalse(gui.isEnabled());
		find(window(FatalError.class), JButton.class, "Ok").doClick();
		assertTrue(gui.isEnabled());
		assertEquals("", Zombie.customPath);
	}
}
