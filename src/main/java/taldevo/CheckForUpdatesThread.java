package taldevo;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * Reads the update server's answer, a properties text with the newest version and its notes,
 * from the URL in the system property taldevo.updates, and tells the user of a newer version.
 *
 */
public class CheckForUpdatesThread implements Runnable {
	/**
	 * The newer version and its notes; empty if there is none.
	 */
	public ArrayList<String> toReturn = new ArrayList<String>();
	private Downloadable gui;

	/**
	 * Creates a new CheckForUpdatesThread which reports to the given program.
	 * 
	 * @param gui The program whose version is checked
	 */
	public CheckForUpdatesThread(Downloadable gui) {
		this.gui = gui;
	}

	/**
	 * Checks for a newer version. An update server that cannot be read is reported through
	 * setSuccess(false) alone.
	 */
	@Override
	public void run() {
		String address = System.getProperty("taldevo.updates");
		if(address != null) {
			Properties answer = new Properties();
			try {
				InputStream in = new URL(address).openStream();
				answer.load(in);
				in.close();
			}
			catch(IOException e) {
				gui.setSuccess(false);
				return;
			}
			String version = answer.getProperty("version");
			if(version != null && !version.equals(gui.getVersion())) {
				toReturn.add(version);
				toReturn.add(answer.getProperty("notes", ""));
				JOptionPane.showMessageDialog(null, "TaldeVo " + version + " is available.\n"
						+ toReturn.get(1), "Update Available", JOptionPane.INFORMATION_MESSAGE);
			}
		}
		gui.setSuccess(true);
		gui.setUpdating(false);
	}
}
