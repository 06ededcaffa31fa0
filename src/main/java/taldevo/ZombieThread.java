package taldevo;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;
import com.github.junrar.rarfile.FileHeader;

/**
 * Extracts the archives of the listed folders with the options in Zombie, then, while Monitor
 * is ticked, checks the folders again now and then.
 *
 */
public class ZombieThread implements Runnable {
	/**
	 * Milliseconds between two passes while monitoring.
	 */
	static long monitorInterval = 30000;
	private TaldeVoGUI gui;
	private boolean paused = false;
	private boolean stopped = false;

	/**
	 * Creates a new ZombieThread which reports to the given window.
	 * 
	 * @param gui A valid TaldeVoGUI to use with the thread
	 */
	ZombieThread(TaldeVoGUI gui) {
		this.gui = gui;
	}

	/**
	 * Switches the pause on or off; a paused run ends the archive at hand, then waits.
	 * 
	 * @return {@code true} if the run is now paused, {@code false} otherwise
	 */
	public synchronized boolean pauseZombie() {
		paused = !paused;
		notifyAll();
		return paused;
	}

	/**
	 * Ends the run after the archive at hand, also out of a pause or a monitoring wait.
	 */
	public synchronized void stopZombie() {
		stopped = true;
		notifyAll();
	}

	/**
	 * Extracts the archives, monitors while Monitor is ticked, then resets the window.
	 */
	@Override
	public void run() {
		pass();
		while(gui.monitor && !stopped) {
			TaldeVoGUI.log.setText("Monitoring folders for new archives...");
			gui.isMonitoring = true;
			if(!gui.monitoringMessageShown) {
				gui.monitoringMessageShown = true;
				addToLog("Monitoring folders for new archives.", false);
				gui.showNotification("Monitoring", "The folders are watched for new archives.");
			}
			synchronized(this) {
				long end = System.currentTimeMillis() + monitorInterval;
				while(gui.monitor && !stopped && System.currentTimeMillis() < end) {
					try {
						wait(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			// Unticking Monitor has already reset the window.
			if(!gui.monitor && !stopped) {
				gui.isMonitoring = false;
				gui.showNotification("TaldeVo", "All operations finished");
				return;
			}
			pass();
		}
		gui.isMonitoring = false;
		gui.resetRunStatus();
		gui.showNotification("TaldeVo", "All operations finished");
	}

	/**
	 * Extracts every archive of the listed folders that is not on the banlist.
	 */
	private void pass() {
		ArrayList<File> archives = new ArrayList<File>();
		// Archives whose folder holds two or more, counted before any is deleted
		ArrayList<File> crowded = new ArrayList<File>();
		ArrayList<File> folders = new ArrayList<File>(Zombie.foldersToExtract);
		for(int i = 0; i < folders.size(); i++) {
			ArrayList<File> files = Zombie.getFiles(folders.get(i));
			for(int j = 0; j < files.size(); j++) {
				if(!gui.banlist.contains(files.get(j).getPath())) {
					archives.add(files.get(j));
					if(files.size() >= 2) {
						crowded.add(files.get(j));
					}
				}
			}
		}
		for(int i = 0; i < archives.size(); i++) {
			synchronized(this) {
				if(paused && !stopped) {
					TaldeVoGUI.log.setText("Paused");
				}
				while(paused && !stopped) {
					try {
						wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			if(stopped) {
				return;
			}
			extract(archives.get(i), i + 1, archives.size(), crowded.contains(archives.get(i)));
		}
	}

	/**
	 * Extracts one archive to its destination and deletes it on success if so set.
	 */
	private void extract(File archive, int n, int m, boolean crowded) {
		File folder = archive.getParentFile();
		gui.isExtracting = true;
		if(gui.trayFlasher != null) {
			gui.trayFlasher.setFlashing(true);
		}
		TaldeVoGUI.log.setText("Extracting " + archive.getName() + " (" + n + " of " + m + ")");
		addToLog("Extracting " + archive.getPath(), false);
		File dest = Zombie.customPath.equals("") ? folder : new File(Zombie.customPath);
		if(Zombie.subFolders && (!Zombie.twoOrMore || crowded)) {
			// Movie.part1.rar, Movie.rar and Movie.001 all give Movie.
			String name = archive.getName();
			dest = new File(dest, name.substring(0, name.lastIndexOf('.'))
					.replaceAll("(?i)\\.part\\d+$", ""));
		}
		if(!Zombie.pathMod.equals("")) {
			dest = new File(dest, Zombie.pathMod);
		}
		try {
			// A precheck reads every entry, which checks its CRC, before anything is written.
			if(gui.getPrechecksState()) {
				unrar(archive, null);
			}
			unrar(archive, dest);
			if(Zombie.deleteFiles) {
				File[] parts = folder.listFiles(
						new PartOfArchiveFilter(archive.getName(), Zombie.typesToAdd));
				for(int i = 0; i < parts.length; i++) {
					parts[i].delete();
				}
			}
			addToLog("Extracted " + archive.getName() + " to " + dest.getPath(), false);
			gui.showNotification("Extracted", archive.getName());
		}
		catch(Exception e) {
			String error = "Error: " + archive.getName() + " could not be extracted (" + e + ")";
			TaldeVoGUI.log.setText(error);
			addToLog(error, true);
			gui.showNotification("Extraction failed", archive.getName(), true);
		}
		gui.banlist.add(archive.getPath());
		if(gui.trayFlasher != null) {
			gui.trayFlasher.setFlashing(false);
		}
		gui.isExtracting = false;
	}

	/**
	 * Reads every entry of the archive; writes them under dest, or nowhere if dest is null.
	 */
	private void unrar(File file, File dest) throws RarException, IOException {
		Archive archive = new Archive(file);
		try {
			if(archive.getMainHeader() == null) {
				throw new IOException("not a RAR archive");
			}
			for(FileHeader fh = archive.nextFileHeader(); fh != null; fh = archive.nextFileHeader()) {
				if(dest == null) {
					archive.extractFile(fh, new OutputStream() {
						public void write(int b) {/*empty*/}
						public void write(byte[] b, int off, int len) {/*empty*/}
					});
					continue;
				}
				File out = new File(dest, fh.getFileName().replace('\\', File.separatorChar));
				if(fh.isDirectory()) {
					out.mkdirs();
				}
				else if(Zombie.overwrite || !out.exists()) {
					out.getParentFile().mkdirs();
					OutputStream os = new FileOutputStream(out);
					try {
						archive.extractFile(fh, os);
					}
					finally {
						os.close();
					}
				}
			}
		}
		finally {
			archive.close();
		}
	}

	/**
	 * Adds a line to the run's log, errors set apart in bold red.
	 */
	private void addToLog(String line, boolean error) {
		SimpleAttributeSet style = new SimpleAttributeSet();
		if(error) {
			StyleConstants.setForeground(style, Color.RED);
			StyleConstants.setBold(style, true);
		}
		try {
			gui.fullLog.insertString(gui.fullLog.getLength(), line + "\n", style);
		}
		catch(BadLocationException e) {
			e.printStackTrace();
		}
	}
}
