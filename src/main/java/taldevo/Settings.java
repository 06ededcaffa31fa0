package taldevo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * This persistent object contains all the settings information for an individual
 * RAR Zombie profile. It is used for loading, saving, and exporting such information.
 * 
 *
 */
public class Settings {
	private String profileName;
	private boolean searchMoreFolders;
	private boolean deleteFiles;
	private boolean subFolders;
	private boolean maxSize;
	private boolean twoOrMore;
	private boolean overwrite;
	private String customPath;
	private String pathMod;
	private ArrayList<File> foldersToExtract;
	private ArrayList<String> typesToAdd;
	private String maxSizeField;
	private String jDepth;
	private String minSize;
	private TaldeVoGUI gui;
	private boolean monitor;
	/**
	 * Selects which of the later trailing fields are read and restored. It stays 0.0 on objects
	 * built from values until exportSettings sets it.
	 */
	private double ver;	//Version of the settings
	private boolean notification;
	private boolean prechecks;
	
	/**
	 * Creates a new Settings object by opening up a given settings 
	 * file and searching for the appropriate profile name
	 * 
	 * @param gui A valid TaldeVoGUI that will use this object
	 * @param f A {@code File} where all settings are stored
	 * @param profname The name of the profile as a {@code String}
	 */
	public Settings(TaldeVoGUI gui, File f, String profname) {
		this.gui = gui;
		profileName = profname;
		this.loadSettings(f);
		cleanTypes();
	}
	
	/**
	 * Create a new Settings object with the given settings and profile name.
	 * 
	 * @param gui A valid TaldeVoGUI object to use with this settings file
	 * @param profileName A {@code String} representing the current profile name
	 * @param searchMoreFolders A {@code boolean} containing the search more folders state
	 * @param deleteFiles A {@code boolean} containing the delete files state
	 * @param subFolders A {@code boolean} containing the sub folder creation state
	 * @param maxSize A {@code boolean} containing the restrict max size state
	 * @param twoOrMore A {@code boolean} containing the restrict min RARs state
	 * @param customPath A {@code String} containing the custom path
	 * @param foldersToExtract An {@code ArrayList<File>} containing a list of folders to extract RARs from
	 * @param typesToAdd A {@code ArrayList<String>} containing the file extension types to be recognized (besides the defaults)
	 * @param minSize A {@code String} containing the minimum filesize to extract from 
	 * @param maxSizeField A {@code String} containing the maximum filesize to extract from
	 * @param jDepth A {@code String} containing the maximum folder depth to search to
	 * @param overwrite A {@code boolean} containing the current overwrite state
	 * @param monitor A {@code boolean} containing the desired state of the monitoring feature
	 * @param notification A {@code boolean} containing the desired state of the notification feature
	 * @param prechecks A {@code boolean} containing the desired state of the prechecks feature
	 * @param pathMod A {@code String} containing the path modification to display
	 */
	public Settings(TaldeVoGUI gui, String profileName, 
			boolean searchMoreFolders, boolean deleteFiles, 
			boolean subFolders, boolean maxSize, boolean twoOrMore, 
			String customPath, ArrayList<File> foldersToExtract, 
			ArrayList<String> typesToAdd, String minSize, 
			String maxSizeField, String jDepth, boolean overwrite,
			boolean monitor, boolean notification, boolean prechecks,
			String pathMod) {
		this.profileName = profileName;
		this.searchMoreFolders = searchMoreFolders;
		this.deleteFiles = deleteFiles;
		this.subFolders = subFolders;
		this.maxSize = maxSize;
		this.maxSizeField = maxSizeField;
		this.twoOrMore = twoOrMore;
		this.customPath = customPath;
		this.pathMod = pathMod;
		// Copies both lists so that later changes to the caller's lists do not alter this profile.
		this.foldersToExtract = new ArrayList<File>();
		this.foldersToExtract.addAll(foldersToExtract);
		this.typesToAdd = new ArrayList<String>();
		this.typesToAdd.addAll(typesToAdd);
		this.jDepth = jDepth;
		this.minSize = minSize;
		this.overwrite = overwrite;
		this.gui = gui;
		this.monitor = monitor;
		this.notification = notification;
		this.prechecks = prechecks;
		cleanTypes();
	}
	
	/**
	 * Returns the profile name associated with this object.
	 * 
	 * @return The name of the profile as a String
	 */
	public String getProfileName() {
		return this.profileName;
	}
	
	//Removes default types from the types list
	private void cleanTypes() {
		// Removes every entry equal to a default type, including duplicates. The i-- keeps the
		// element shifted into slot i from being skipped.
		ArrayList<String> type = gui.getDefaultTypesToAdd();
		for(int i = 0; i < typesToAdd.size(); i++) {
			for(int j = 0; j < type.size(); j++) {
				if(type.get(j).equals(typesToAdd.get(i))) {
					typesToAdd.remove(i);
					i--;
					break;
				}
			}
		}
	}
	
	/**
	 * Restores all settings within the gui to the value of the particular
	 * settings.
	 * 
	 * 
	 */
	public void restoreSettings() {
		gui.setSearchMoreFolders(searchMoreFolders);
		gui.setDeleteFiles(deleteFiles);
		gui.setSubFolders(subFolders, twoOrMore);
		gui.setMaxSize(maxSize, maxSizeField);
		gui.setCustomPath(customPath);
		gui.setFoldersToExtract(foldersToExtract);
		gui.setJDepth(jDepth);
		gui.setMinSize(minSize);	
		gui.setTypesToAdd(typesToAdd);
		gui.setOverwrite(overwrite);
		// Fields added in later format versions are applied only when the loaded version has them;
		// otherwise the GUI keeps its current values.
		if(ver >= 1.1) {
			gui.setMonitor(monitor);
			gui.setNotificationState(notification);
		}
		if(ver >= 1.2) {
			gui.setPrechecksState(prechecks);
		}
		if(ver >= 1.3) {
			Zombie.pathMod = pathMod;
		}
	}
	
	/**
	 * This method takes the given profile and saves it to the given file, 
	 * optionally appending it to the end of the existing file. Note that this can
	 * be used for both exporting and saving as the differentiator between
	 * the two is the location of f as well as the append flag.
	 * 
	 * @param f The {@code File} to write settings to
	 * @param append {@code true} if settings should be appended, {@code false} if they should be overwritten
	 */
	public void exportSettings(File f, boolean append) {
		try {
			// Always writes the current format. The order of the lines below must match
			// loadSettings line for line, since the reader matches fields by position.
			ver = 1.3;
			// When appending, this profile's version line lands mid-file. loadSettings reads the
			// version only from the file's first line and skips every other line that is not a
			// profile header.
			BufferedWriter write = new BufferedWriter(
					new FileWriter(f, append));
			//The first line is always the version number
			write.write("v" + ver);
			write.newLine();
			write.write("profile=" + profileName);
			write.newLine();
			write.write(Boolean.toString(searchMoreFolders));
			write.newLine();
			write.write(Boolean.toString(deleteFiles));
			write.newLine();
			write.write(Boolean.toString(subFolders));
			write.newLine();
			write.write(Boolean.toString(maxSize));
			write.newLine();
			write.write(Boolean.toString(twoOrMore));
			write.newLine();
			write.write(customPath);
			write.newLine();
			// Folder and type lines vary in number; the reader ends each list at the first line
			// without the prefix.
			for(int i = 0; i < foldersToExtract.size(); i++) {
				write.write("folder=" + foldersToExtract.get(i).getPath());
				write.newLine();
			}
			for(int i = 0; i < typesToAdd.size(); i++) {
				write.write("type=" + typesToAdd.get(i));
				write.newLine();
			}
			write.write(maxSizeField);
			write.newLine();
			write.write(jDepth);
			write.newLine();
			write.write(minSize);
			write.newLine();
			write.write(Boolean.toString(overwrite));
			write.newLine();
			write.write(Boolean.toString(monitor));
			write.newLine();
			write.write(Boolean.toString(notification));
			write.newLine();
			write.write(Boolean.toString(prechecks));
			write.newLine();
			write.write(pathMod);
			write.newLine();
			write.close();
		} 
		catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This method reads the given settings file and loads the entries of
	 * this object's profile into the settings object.
	 * 
	 * @param f The file to load settings from
	 */
	public void loadSettings(File f) {
		try {
			BufferedReader br = new BufferedReader(new FileReader(f));
			String line = br.readLine();
			//If line starts with v it's in the new format, otherwise 
			//it's the old format
			if(line.startsWith("v")) {
				// For example, "v1.3" gives 1.3.
				ver = Double.valueOf(line.substring(1)).doubleValue();
				line = br.readLine();
			}
			else {
				//Files without a version line are version 1
				ver = 1;
			}
			while(line != null) {
				// The profile name must match exactly, case included, and the first matching
				// profile wins because of the break below.
				if(line.equals("profile=" + profileName)) {
					searchMoreFolders = Boolean.valueOf(br.readLine())
						.booleanValue();
					deleteFiles = Boolean.valueOf(br.readLine())
						.booleanValue();
					subFolders = Boolean.valueOf(br.readLine())
						.booleanValue();
					maxSize = Boolean.valueOf(br.readLine())
						.booleanValue();
					twoOrMore = Boolean.valueOf(br.readLine())
						.booleanValue();
					// Fields are trimmed on load but written back without trimming.
					customPath = br.readLine().trim();
					foldersToExtract = new ArrayList<File>();
					line = br.readLine();
					// The first line that is not a folder line is reused as the start of the type
					// list, and the first non-type line after that becomes maxSizeField.
					while(line.indexOf("folder=") == 0) {
						line = line.substring(line.indexOf("=") + 1);
						foldersToExtract.add(new File(line));
						line = br.readLine();
					}
					typesToAdd = new ArrayList<String>();
					while(line.indexOf("type=") == 0) {
						line = line.substring(line.indexOf("=") + 1);
						typesToAdd.add(line);
						line = br.readLine();
					}
				    maxSizeField = line.trim();
					jDepth = br.readLine().trim();
					minSize = br.readLine().trim();
					overwrite = Boolean.valueOf(br.readLine())
						.booleanValue();
					if(ver >= 1.1) {
						monitor = Boolean.valueOf(br.readLine())
							.booleanValue();
						notification = Boolean.valueOf(br.readLine()).booleanValue();
					}
					if(ver >= 1.2) {
						prechecks = Boolean.valueOf(br.readLine()).booleanValue();
					}
					if(ver >= 1.3) {
						pathMod = br.readLine().trim();
					}
					break;
				}
				else {
					line = br.readLine();
				}
			}
			br.close();
		} 
		catch (FileNotFoundException e) {
			e.printStackTrace();
		} 
		catch (IOException e) {
			e.printStackTrace();
		}
	}
}
