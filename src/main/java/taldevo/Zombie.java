package taldevo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.DefaultListModel;

/**
 * The static state of an extraction run: the folders, the options of the main window, and the
 * search for folders and archives.
 *
 */
public class Zombie {
	/** The folder paths shown in the main window; made by its folder list. */
	public static DefaultListModel folderList;
	/** The folders whose archives are extracted. */
	public static ArrayList<File> foldersToExtract = new ArrayList<File>();
	/** The folders chosen before the run, without those found in subfolders. */
	public static ArrayList<File> manuallyAdded = new ArrayList<File>();
	/** Extensions of the files that are deleted with an archive of the same name. */
	public static ArrayList<String> typesToAdd = new ArrayList<String>();
	public static boolean deleteFiles = false;
	public static boolean subFolders = false;
	public static boolean twoOrMore = false;
	public static boolean overwrite = false;
	/** The folder that all archives extract to, "" for each archive's own folder. */
	public static String customPath = "";
	/** A relative path applied to each destination folder, "" for none. */
	public static String pathMod = "";
	/** The smallest archive extracted, in bytes. */
	public static long minSize = 0;
	/** The largest archive extracted, in megabytes; {@code null} for no limit. */
	public static Long myMax = null;

	/**
	 * Returns the direct subfolders of the given folder.
	 * 
	 * @param folder The folder to look in
	 * @return The subfolders, empty if there are none
	 */
	public static ArrayList<File> getFoldersFromFolder(File folder) {
		ArrayList<File> folders = new ArrayList<File>();
		File[] files = folder.listFiles();
		if(files != null) {
			for(int i = 0; i < files.length; i++) {
				if(files[i].isDirectory()) {
					folders.add(files[i]);
				}
			}
		}
		return folders;
	}

	/**
	 * Returns the archives to extract in the given folder, in name order: the first volumes
	 * whose size is within the minimum and maximum sizes.
	 * 
	 * @param folder The folder to look in
	 * @return The archives, empty if there are none
	 */
	public static ArrayList<File> getFiles(File folder) {
		ArrayList<File> archives = new ArrayList<File>();
		File[] files = folder.listFiles(new RARFileFilter());
		if(files != null) {
			Arrays.sort(files);
			FileSizeFilter sizes = new FileSizeFilter(minSize, myMax);
			for(int i = 0; i < files.length; i++) {
				if(sizes.accept(files[i])) {
					archives.add(files[i]);
				}
			}
		}
		return archives;
	}
}
