package taldevo;

import java.io.File;
import java.util.ArrayList;

/**
 * A thread which is used to find all subfolders which contain files
 * to be extracted.
 * 
 *
 */
public class FolderThread implements Runnable {
	private ArrayList<File> foldersToExtract;
	private int depth;
	private boolean launcher;
	private TaldeVoGUI gui;
	private ZombieThread zthread;
	
	/**
	 * Creates a new FolderThread with the given starting place, number 
	 * of levels (i.e. depth), and scan status
	 * 
	 * @param gui A valid TaldeVoGUI to use with the thread
	 * @param foldersToExtract An ArrayList of File objects where folders containing files to be extracted may be found
	 * @param depth the number of levels to search, not including the current level
	 * @param zthread A valid ZombieThread which will begin archive extraction at the end of the scan if possible
	 * @param launcher {@code true} if the ZombieThread should be launched, {@code false} otherwise
	 */
	FolderThread(TaldeVoGUI gui, ArrayList<File> foldersToExtract, int depth, ZombieThread zthread, boolean launcher) {
		this.gui = gui;
		this.foldersToExtract = foldersToExtract;
		this.depth = depth;
		this.zthread = zthread;
		this.launcher = launcher;
	}
	
	/**
	 * Scans the subfolders, recursing down to the given depth, adds those
	 * containing files to the folder list and optionally launches the
	 * ZombieThread afterwards.
	 * 
	 *
	 */
	@Override
	public void run() {
		// Found subfolders are gathered here and added only after the loop, so the list being
		// iterated does not grow during the scan.
		ArrayList<File> addFolders = new ArrayList<File>();
        for(int i = 0; i < foldersToExtract.size(); i++) {
        	ArrayList<File> newFolders = 
        		Zombie.getFoldersFromFolder(foldersToExtract.get(i));
        	//Remove all folders already in this thread's folder list
        	ArrayList<Integer> toRemove = new ArrayList<Integer>();
        	// Collects indices of new folders whose path already appears in this thread's list.
        	for(int j = 0; j < newFolders.size(); j++) {
        		for(int k = 0; k < foldersToExtract.size(); k++) {
        			if(foldersToExtract.get(k).getPath().equals(
        					newFolders.get(j).getPath())) {
        				toRemove.add(new Integer(j));
        			}
        		}
        	}
        	// Removed from the highest index down so that earlier indices stay valid.
        	for(int j = toRemove.size() - 1; j >= 0; j--) {
    			newFolders.remove(toRemove.get(j).intValue());
        	}
    		// The child thread is joined, so the recursion runs synchronously; the child appends
    		// deeper folders that hold files to newFolders, and they are picked up below. A
    		// negative depth never reaches zero, so scanning continues until no new subfolders are
    		// found.
    		if(depth != 0 && !newFolders.isEmpty()) {
                Thread thread = new Thread(
                		new FolderThread(gui, newFolders, depth - 1, 
                				zthread, false));
                thread.start();
                try {
					thread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
            }
    		addFolders.addAll(newFolders);
        }
        for(int i = 0; i < addFolders.size(); i++) {
        	//Only add the folder if it contains files
        	if(Zombie.getFiles(addFolders.get(i)).size() > 0) {
            	//Check to ensure we haven't already added this folder
        		if(!foldersToExtract.contains(addFolders.get(i))) {
                    foldersToExtract.add(addFolders.get(i));
        		}
        		if(!Zombie.folderList.contains(addFolders.get(i).getPath())) {
                    Zombie.folderList.addElement(addFolders.get(i).getPath());
        		}
            }
        }
        // Child threads are always created with launcher false, so the ZombieThread starts once,
        // after the whole tree has been scanned.
        if(launcher) {
            Thread thread = new Thread(zthread, "taldevo");
            thread.start();
        }
	}
}
