/*
 * Builds and runs the fixed-layout Swing main window for an archive extraction tool. It collects
 * folders, companion extensions, size limits, search depth and option toggles, and writes most of
 * them into static fields of Zombie. Go then starts a ZombieThread, either directly or through a
 * FolderThread that is handed it. The firstRun flag is the shared lock: true means idle and
 * editable, doRun sets it false, and each listener then either changes state or snaps its widget
 * back. Named profiles are read from settings.zom in the working directory into Settings objects
 * and applied through the public setters. Tray features go through a Tray that exists only when
 * the platform supports a system tray.
 */
package taldevo;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;

/**
 * Passed as this to Tray, CheckForUpdatesThread, ZombieThread, FolderThread, Settings,
 * ExtractionLog and the dialog classes. Its many public fields and setters are the members those
 * objects can reach.
 */
public class TaldeVoGUI extends JFrame implements Downloadable, TrayLockable{
	private JPanel jContentPane = null;
	/**
	 * Static, so once any Go press has started a run it stays true for the rest of the JVM, even
	 * after the run ends.
	 */
	public static boolean everRan = false;
	/**
	 * Set true at the start of checkForUpdates; initialize shows the window only if it is false
	 * again when that call returns, and setUpdating is the way to clear it.
	 */
	public boolean updating = false;
	/**
	 * Cleared on each Go press so it starts false for every run.
	 */
	public boolean monitoringMessageShown = false;
	/**
	 * Name of the profile whose values were last applied, or a name typed into the editable combo
	 * box; Save Settings writes under this name. deleteProfile sets it to null while it rebuilds
	 * the list.
	 */
	private String loadedProfile = "Default Profile";
	/**
	 * Toggled by the Search Subdirs box; when true, doRun hands the folders to a FolderThread with
	 * the parsed depth instead of starting the extraction thread directly.
	 */
	private boolean searchMoreFolders = false;
	/**
	 * Toggled by the Max. Size box; doRun reads the maximum field only while this is true, and
	 * forces it false when that field is blank.
	 */
	private boolean maxSize = false;
	/**
	 * True while idle. doRun sets it false and resetRunStatus sets it back; most editing listeners
	 * check it, and isRunning returns its negation.
	 */
	public boolean firstRun = true;
	public boolean monitor = false;
	/**
	 * Read only by the monitor listener here, where it stops an unticked monitor from resetting
	 * the window mid-extraction.
	 */
	public boolean isMonitoring = false;
	/**
	 * Decides whether Quit asks for confirmation and whether unticking Monitor may end the run.
	 */
	public boolean isExtracting = false;
	/**
	 * This class only replaces it with an empty list, in resetRunStatus at the end of each run.
	 */
	public ArrayList<String> banlist = new ArrayList<String>();
	/**
	 * The three extensions .sfv, .par and .par2 that restoreDefaultTypesToAdd copies into
	 * Zombie.typesToAdd; filled once by setDefaultTypesToAdd.
	 */
	private ArrayList<String> defaultTypesToAdd = new ArrayList<String>();
	private ArrayList<String> rarTypes = new ArrayList<String>(); //rar part extensions, never added as types
	/**
	 * Parent of the last folder picked in Add Folders. Both folder choosers open there, or in the
	 * working directory while it is null.
	 */
	private File lastChosen = null;
	/**
	 * The extraction thread of the current run; replaced by doRun and used by the Go button's
	 * pause branch and by stopZombie.
	 */
	private ZombieThread zthread;
	/**
	 * In-memory copies of the profiles from settings.zom. Save and Delete rewrite the file from
	 * this list, so its order is the file order.
	 */
	private ArrayList<Settings> settings = new ArrayList<Settings>();
	/**
	 * List model behind the extensions column. restoreDefaultTypesToAdd and the add and remove
	 * handlers keep it in step with Zombie.typesToAdd by hand.
	 */
	private DefaultListModel typeList;
	private static final long serialVersionUID = 1L;
	private JList jList = null;  //data list
	private JButton goButton = null;
	private JButton addFoldersButton = null;
	private JTextField minSize = null;
	private JLabel minFileSizeLabel = null;
	private JLabel minMegabytesLabel = null;
	private JCheckBox deleteOnExtract = null;
	private JLabel deleteLabel = null;
	private JCheckBox extractSubFoldersCheckBox = null;
	private JLabel subfoldersLabel = null;
	private JList extensionsList = null;
	private JButton addExtensions = null;
	private JTextField extensionAddField = null;
	private JButton removeFolder = null;
	private JButton removeExtension = null;
	private JButton quit = null;
	/**
	 * Static status line; getLog creates it only once per JVM, so every window shares the same
	 * label.
	 */
	public static JLabel log = null;
	private JCheckBox foldersFromFolder = null;
	private JLabel searchMoreFoldersLabel = null;
	private JCheckBox maxSizeCheck = null;
	private JLabel maxSizeLabel = null;
	private JTextField maxSizeField = null;
	private JLabel maxMegabytesLabel = null;
	private JCheckBox multiArchiveSub = null;
	private JLabel onlyIf2Plus = null;
	private JButton customExtractToFolder = null;
	private JScrollPane folderScrollPane = null;
	private JScrollPane extensionsPane = null;
	private JLabel maxDepthLabel = null;
	private JTextField jDepth = null;
	private JComboBox jSettings = null;
	private JButton saveSettings = null;
	private JButton pathModifier = null;
	private JButton deleteProfile = null;
	private JCheckBox overWriteCheckBox = null;
	private JLabel overWriteLabel = null;
	private JCheckBox monitorCheckBox = null;
	private JLabel monitorLabel = null;
	/**
	 * Shown in the window title and returned by getVersion.
	 */
	String myVer = "v0.9v";
	private Tray sysTray = null;
	public TrayFlash trayFlasher = null;
	/**
	 * Set through setSuccess; false also closes the window there.
	 */
	private boolean success;
	/**
	 * Extra text appended to the window title; it stays empty with the no-argument constructor.
	 */
	private String special = "";
	/**
	 * Replaced by a fresh document on each Go press and handed to the new ExtractionLog.
	 */
	public Document fullLog = new DefaultStyledDocument();
	private JButton scanButton = null;
	/**
	 * Single help line at the bottom of the window; every hover listener writes to it.
	 */
	private JLabel helpBar = null;

	/**
	 * This is the constructor
	 */	
	public TaldeVoGUI(){
		initialize();	
	}
	public TaldeVoGUI(String special){
		// Stored before initialize runs, because initialize builds the title from it.
		this.special = special;
		initialize();
	}
	public String getVersion(){
		return myVer;
	}
	/**
	 * Each tray wrapper below does nothing when no tray exists, and the getters then answer true.
	 */
	public void setNotificationState(boolean b){
		if(sysTray!=null){
			sysTray.setNotificationState(b);
		}
	}
	public void setPrechecksState(boolean b){
		if(sysTray!=null){
			sysTray.setPrechecksState(b);
		}
	}
	/**
	 * Returns true without a tray, so profiles saved on such a system record notifications as on.
	 */
	public boolean getNotificationState(){
		if(sysTray!=null){
			return sysTray.getNotificationState();
		}
		return true;
	}
	/**
	 * Without a tray the new log reference is dropped, with only a debug line saying so.
	 */
	public void updateExtractionLog(ExtractionLog l){
		if(sysTray!=null){
			Debug.println("Updating reference to ExtractionLog.");
			sysTray.updateExtractionLog(l);
		}
		else{
			Debug.println("Can't Update reference to ExtractionLog, sysTray is null");
		}
	}
	public void setRestoreMessage(){
		if(sysTray!=null){
			sysTray.setRestoreMessage();
		}
	}
	/**
	 * True maps to the tray's lockAll and false to unlockAll; with no tray the call has no effect.
	 */
	public void setTrayLock(boolean b){
		if(sysTray!=null){
			if(b){
				sysTray.lockAll();
			}
			else{
				sysTray.unlockAll();
			}
		}
	}
	public void setExtractLogLock(boolean b){
		if(sysTray!=null){
			if(b){
				sysTray.lockExtractLog();
			}
			else{
				sysTray.unlockExtractLog();
			}
		}
	}
	/**
	 * This method initializes this, the main window
	 * 
	 * @return void
	 */
	private void initialize() {
		// Builds the window in order: size and centre, the optional tray, the content pane (which
		// also loads profiles), the title, and then the update check. The window is made visible
		// only when that check leaves updating false.
		Toolkit toolkit =  Toolkit.getDefaultToolkit ();
		Dimension scrnsize = toolkit.getScreenSize(); 
		setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("taldevo.gif")));
		this.setSize(1040, 635);
		// Centres the fixed 1040x635 frame: on a 1920x1080 screen x = 960 - 520 = 440 and y = 540
		// - 317 = 223, with integer division dropping the half pixel.
		setLocation(((int)scrnsize.getWidth() / 2) - (this.getWidth() / 2), ((int)scrnsize.getHeight()/2) - (this.getHeight()/2));
		this.setResizable(false);
		// The tray is registered as a window listener and wrapped by trayFlasher only when
		// supported; otherwise sysTray stays null and every tray method above is skipped.
		if(SystemTray.isSupported()){
			Debug.println("SYSTEM TRAY ENABLED");
			sysTray = new Tray(this);
			addWindowListener(sysTray);
			trayFlasher = new TrayFlash(sysTray);
		}
		// getContentPane is overridden below, so this call builds the whole panel, widgets and
		// loaded profile included, before the title is set.
		this.setContentPane(getContentPane());
		setTitle("TaldeVo "+myVer+" Beta "+special);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Comes after the content pane exists, and its effect on updating decides visibility just
		// below.
		checkForUpdates();
		if(!updating){
			setVisible(true);
			System.out.println("HEELLLLO");
		}
		// The listener gets the fixed size set above, after setSize and setResizable(false).
		this.addComponentListener(new SizeComponentListener(this.getWidth(), this.getHeight()));
	}
	/**
	 * The notification overloads fill in an empty bold part and a non-error flag when those are
	 * not given.
	 */
	public void showNotification(String msg){
		if(sysTray!=null){
			sysTray.showNotification("", msg, false);
		}
	}
	public void showNotification(String bold, String msg){
		if(sysTray!=null){
			sysTray.showNotification(bold, msg, false);
		}
	}
	public void showNotification(String bold, String msg, boolean error){
		if(sysTray!=null){
			sysTray.showNotification(bold, msg, error);
		}
	}
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getContentPane() {
		// Builds the panel once. Order matters because later steps use widgets made by earlier
		// ones: getExtensionsPane creates typeList before restoreDefaultTypesToAdd fills it,
		// getFolderScrollPane creates Zombie.folderList, and getJSettings creates the combo box
		// before loadSettingsFile adds profile names to it.
		if (jContentPane == null) {
				// Created first because every hover listener below writes to it.
				helpBar = new JLabel();
				helpBar.setBounds(new Rectangle(10, 582, 1017, 25));
				helpBar.setText("");
				monitorLabel = new JLabel();
				monitorLabel.setBounds(new Rectangle(230, 230, 56, 24));
				monitorLabel.setText("Monitor");
				// Each label and control gets a hover listener that shows a help text in helpBar
				// on enter and clears it on exit; the click, press and release callbacks are
				// empty.
				monitorLabel.addMouseListener(new java.awt.event.MouseListener(){ 
					public void mouseClicked(java.awt.event.MouseEvent event){}
					public void mousePressed(java.awt.event.MouseEvent event){}
					public void mouseReleased(java.awt.event.MouseEvent event){}
					public void mouseEntered(java.awt.event.MouseEvent event){
						helpBar.setText("Occasionally check the added directories for new archives and extract them");
					}
					public void mouseExited(java.awt.event.MouseEvent event){
						helpBar.setText("");
					}
				});
				overWriteLabel = new JLabel();
				overWriteLabel.setBounds(new Rectangle(103, 233, 100, 22));
				overWriteLabel.setText("Overwrite Files");
				overWriteLabel.addMouseListener(new java.awt.event.MouseListener(){ 
					public void mouseClicked(java.awt.event.MouseEvent event){}
					public void mousePressed(java.awt.event.MouseEvent event){}
					public void mouseReleased(java.awt.event.MouseEvent event){}
					public void mouseEntered(java.awt.event.MouseEvent event){
						helpBar.setText("When enabled, all files on disk with the same name as those in archive will be overwritten. When disabled, they will not be extracted.");
					}
					public void mouseExited(java.awt.event.MouseEvent event){
						helpBar.setText("");
					}
				});
				maxDepthLabel = new JLabel();
				maxDepthLabel.setBounds(new Rectangle(724, 8, 120, 29));
				maxDepthLabel.setText("Search Depth");
				maxDepthLabel.addMouseListener(new java.awt.event.MouseListener(){ 
					public void mouseClicked(java.awt.event.MouseEvent event){}
					public void mousePressed(java.awt.event.MouseEvent event){}
					public void mouseReleased(java.awt.event.MouseEvent event){}
					public void mouseEntered(java.awt.event.MouseEvent event){
						helpBar.setText("Specify the maximum 'depth' into which subfolders will be searched, blank is unlimited");
					}
					public void mouseExited(java.awt.event.MouseEvent event){
						helpBar.setText("");
					}
				});
				jContentPane = new JPanel();
				jContentPane.setSize(1040, 595);
				// Null layout, so every component is placed only by the absolute bounds set on it.
				jContentPane.setLayout(null);
				jContentPane.add(getAddExtensions());
				jContentPane.add(getGoButton());
				jContentPane.add(getAddFoldersButton());
				jContentPane.add(getMinSize());
				jContentPane.add(getDeleteOnExtract());
				jContentPane.add(getExtractSubFoldersCheckBox());
				jContentPane.add(getAddExtensions());
				jContentPane.add(getExtensionAddField());
				jContentPane.add(getRemoveFolder());
				jContentPane.add(getRemoveExtension());
				jContentPane.add(getQuit());
				jContentPane.add(getLog());
				jContentPane.add(getFoldersFromFolder());
				jContentPane.add(getMaxSizeCheck());
				jContentPane.add(getMaxSizeField());
				jContentPane.add(getMultiArchiveSub());
				onlyIf2Plus = new JLabel();
				onlyIf2Plus.setBounds(new Rectangle(103, 140, 202, 26));
				onlyIf2Plus.setText("Only If 2+ Archives In Folder");
				onlyIf2Plus.addMouseListener(new java.awt.event.MouseListener(){ 
					public void mouseClicked(java.awt.event.MouseEvent event){}
					public void mousePressed(java.awt.event.MouseEvent event){}
					public void mouseReleased(java.awt.event.MouseEvent event){}
					public void mouseEntered(java.awt.event.MouseEvent event){
						helpBar.setText("When enabled, archives will only be extracted to seperate folders if there are multiple archives in a folder");
					}
					public void mouseExited(java.awt.event.MouseEvent event){
						helpBar.setText("");
					}
				});
				jContentPane.add(onlyIf2Plus);
				maxMegabytesLabel = new JLabel();
				maxMegabytesLabel.setBounds(new Rectangle(218, 203, 51, 19));
				maxMegabytesLabel.setText("MB");
				maxMegabytesLabel.addMouseListener(new java.awt.event.MouseListener(){ 
					public void mouseClicked(java.awt.event.MouseEvent event){}
					public void mousePressed(java.awt.event.MouseEvent event){}
					public void mouseReleased(java.awt.event.MouseEvent event){}
					public void mouseEntered(java.awt.event.MouseEvent event){
						helpBar.setText("No archives larger than the entered amount will be extracted (Leave blank extract all sizes)");
					}
					public void mouseExited(java.awt.event.MouseEvent event){
						helpBar.setText("");
					}
				});
				jContentPane.add(maxMegabytesLabel);
				maxSizeLabel = new JLabel();
				maxSizeLabel.setBounds(new Rectangle(102, 201, 57, 23));
				maxSizeLabel.setText("Max. Size");
				maxSizeLabel.addMouseListener(new java.awt.event.MouseListener(){ 
					public void mouseClicked(java.awt.event.MouseEvent event){}
					public void mousePressed(java.awt.event.MouseEvent event){}
					public void mouseReleased(java.awt.event.MouseEvent event){}
					public void mouseEntered(java.awt.event.MouseEvent event){
						helpBar.setText("No archives larger than the entered amount will be extracted (Leave blank extract all sizes)");
					}
					public void mouseExited(java.awt.event.MouseEvent event){
						helpBar.setText("");
					}
				});
				jContentPane.add(maxSizeLabel);
				searchMoreFoldersLabel = new JLabel();
				searchMoreFoldersLabel.setBounds(new Rectangle(589, 9, 93, 26));
				searchMoreFoldersLabel.setText("Search Subdirs");
				searchMoreFoldersLabel.addMouseListener(new java.awt.event.MouseListener(){ 
					public void mouseClicked(java.awt.event.MouseEvent event){}
					public void mousePressed(java.awt.event.MouseEvent event){}
					public void mouseReleased(java.awt.event.MouseEvent event){}
					public void mouseEntered(java.awt.event.MouseEvent event){
						helpBar.setText("When selected, subfolders of the folders added below will be scanned for archives to extract.");
					}
					public void mouseExited(java.awt.event.MouseEvent event){
						helpBar.setText("");
					}
				});
				jContentPane.add(searchMoreFoldersLabel);
				subfoldersLabel = new JLabel();
				subfoldersLabel.setBounds(new Rectangle(101, 112, 130, 29));
				subfoldersLabel.setText("Extract to Sub-Folders");
				subfoldersLabel.addMouseListener(new java.awt.event.MouseListener(){ 
					public void mouseClicked(java.awt.event.MouseEvent event){}
					public void mousePressed(java.awt.event.MouseEvent event){}
					public void mouseReleased(java.awt.event.MouseEvent event){}
					public void mouseEntered(java.awt.event.MouseEvent event){
						helpBar.setText("Enable to extract each archive to a seperate folder");
					}
					public void mouseExited(java.awt.event.MouseEvent event){
						helpBar.setText("");
					}
				});
				jContentPane.add(subfoldersLabel);
				deleteLabel = new JLabel();
				deleteLabel.setBounds(new Rectangle(108, 72, 180, 37));
				deleteLabel.setText("Delete after extract success");
				deleteLabel.addMouseListener(new java.awt.event.MouseListener(){ 
					public void mouseClicked(java.awt.event.MouseEvent event){}
					public void mousePressed(java.awt.event.MouseEvent event){}
					public void mouseReleased(java.awt.event.MouseEvent event){}
					public void mouseEntered(java.awt.event.MouseEvent event){
						helpBar.setText("When enabled, archive files will be deleted after their files are extracted.");
					}
					public void mouseExited(java.awt.event.MouseEvent event){
						helpBar.setText("");
					}
				});
				jContentPane.add(deleteLabel);
				minMegabytesLabel = new JLabel();
				minMegabytesLabel.setBounds(new Rectangle(256, 175, 48, 22));
				minMegabytesLabel.setText("MB");
				minMegabytesLabel.addMouseListener(new java.awt.event.MouseListener(){ 
					public void mouseClicked(java.awt.event.MouseEvent event){}
					public void mousePressed(java.awt.event.MouseEvent event){}
					public void mouseReleased(java.awt.event.MouseEvent event){}
					public void mouseEntered(java.awt.event.MouseEvent event){
						helpBar.setText("No archives smaller than the entered amount will be extracted (Leave blank extract all sizes)");
					}
					public void mouseExited(java.awt.event.MouseEvent event){
						helpBar.setText("");
					}
				});
				jContentPane.add(minMegabytesLabel);
				minFileSizeLabel = new JLabel();
				minFileSizeLabel.setBounds(new Rectangle(76, 169, 140, 27));
				minFileSizeLabel.setText("Min. File Size To Extract");
				minFileSizeLabel.addMouseListener(new java.awt.event.MouseListener(){ 
					public void mouseClicked(java.awt.event.MouseEvent event){}
					public void mousePressed(java.awt.event.MouseEvent event){}
					public void mouseReleased(java.awt.event.MouseEvent event){}
					public void mouseEntered(java.awt.event.MouseEvent event){
						helpBar.setText("No archives smaller than the entered amount will be extracted (Leave blank extract all sizes)");
					}
					public void mouseExited(java.awt.event.MouseEvent event){
						helpBar.setText("");
					}
				});
				jContentPane.add(minFileSizeLabel);
				jContentPane.add(getCustomExtractToFolder(), null);
				jContentPane.add(getFolderScrollPane(), null);
				jContentPane.add(getExtensionsPane(), null);
				jContentPane.add(maxDepthLabel, null);
				jContentPane.add(getJDepth(), null);
				jContentPane.add(getSaveSettings(), null);
				jContentPane.add(getPathModifier(), null);
				// setSelected fires the checkbox's item listener, which toggles
				// Zombie.deleteFiles, so the following assignment is what fixes the flag at true
				// whatever it held before.
				deleteOnExtract.setSelected(true);
				Zombie.deleteFiles = true;
				// Must run before restoreDefaultTypesToAdd, which copies defaultTypesToAdd. It
				// also fills rarTypes, and this is its only call, since this block runs once.
				setDefaultTypesToAdd();
				restoreDefaultTypesToAdd();
				jContentPane.add(getJSettings());
				jContentPane.add(getDeleteProfile(), null);
				jContentPane.add(getOverWriteCheckBox(), null);
				// The overwrite box uses an action listener, which setSelected does not fire, so
				// Zombie.overwrite has to be set separately.
				overWriteCheckBox.setSelected(true);
				Zombie.overwrite = true;
				jContentPane.add(overWriteLabel, null);
				jContentPane.add(getMonitorCheckBox(), null);
				jContentPane.add(monitorLabel, null);
				jContentPane.add(getScanButton(), null);
				jContentPane.add(helpBar, null);
				// Runs last so that the combo box, checkboxes, text fields and list models that
				// applying a profile may touch all exist.
				loadSettingsFile();
		}
		return jContentPane;
	}
	/**
	 * Returns the window to idle after a run or a failed start. The status text is set only if a
	 * run had begun, the tray update check is allowed again, the ban list is emptied and the size
	 * and depth fields become editable.
	 */
	public void resetRunStatus(){
		if(!firstRun){
			log.setText("All operations finished");
		}
		if(sysTray!=null){
			sysTray.setCheckForUpdates(true);
		}
		jContentPane.updateUI();
		firstRun = true;
		banlist = new ArrayList<String>();
		goButton.setText("Go");
		maxSizeField.setEditable(true);
		minSize.setEditable(true);
		jDepth.setEditable(true);
	}
	public boolean isRunning(){
		return !(firstRun);
	}
	/**
	 * Reads settings.zom in the working directory and takes each line starting with profile= as a
	 * profile name, so "profile=Movies" yields Movies. A missing file logs a debug note and other
	 * read errors are ignored, leaving zero profiles. One Settings is then built per name, and the
	 * one called Default Profile is selected and restored; if there is none, a built-in default is
	 * created, selected and applied.
	 */
	private void loadSettingsFile(){
		String userDir = System.getProperty("user.dir");
		File sfile = new File(userDir+"\\settings.zom");
		ArrayList<String> profiles = new ArrayList<String>();
		try{
			BufferedReader br = new BufferedReader(new FileReader(sfile));
			String s = br.readLine();
			while(s!=null){
				if(s.indexOf("profile=")==0){
					s = s.substring(s.indexOf("=")+1);
					profiles.add(s);
					// addItem can fire the combo box's item listener while loading. It may set
					// loadedProfile to this name, but it finds nothing to restore because settings
					// stays empty until the loop below.
					jSettings.addItem(s);
				}
				s = br.readLine();
			}
			br.close();
		}
		catch(FileNotFoundException e){
			Debug.println("Settings file not present.");
		}
		catch(IOException e){
		}
		for(int a = 0; a < profiles.size(); a++){
			settings.add(new Settings(this,sfile, profiles.get(a)));
		}
		boolean founddefault = false;
		for(int a = 0; a < settings.size(); a++){
			// Only the first profile named Default Profile is applied; the break ends the search.
			if(settings.get(a).getProfileName().equals("Default Profile")){
				founddefault = true;
				Debug.println("Loading Settings from "+settings.get(a).getProfileName());
				jSettings.setSelectedItem("Default Profile");
				loadedProfile = "Default Profile";
				settings.get(a).restoreSettings();
				break;
			}
		}
		if(!founddefault){
			jSettings.addItem("Default Profile");
			restoreDefaultTypesToAdd();
			// Built-in defaults, by the same argument order as the save call: no subdir search,
			// delete on, sub-folders off, max size off, two-or-more off, no custom path, no
			// folders, the default types, min 10, max 25, blank depth, overwrite on, monitor off,
			// notifications and prechecks on, empty path modifier. It is not written to the file
			// here.
			Settings defaults = new Settings(this, "Default Profile", false, true, false, false, false, "", new ArrayList<File>(), Zombie.typesToAdd, "10", "25", "", true, false, true, true,"");
			settings.add(defaults);
			jSettings.setSelectedItem("Default Profile");
			loadedProfile = "Default Profile";
			Debug.println("Loading Default Settings");
			defaults.restoreSettings();
		}
	}
	public void setSearchMoreFolders(boolean b){
		// These setters apply a profile. Each sets the widget first and then assigns the flag,
		// because setSelected fires the toggling listener and the plain assignment after it fixes
		// the final value.
		foldersFromFolder.setSelected(b);
		searchMoreFolders = b;
	}
	public void setMonitor(boolean b){
		monitorCheckBox.setSelected(b);
		monitor = b;
	}
	public void setOverwrite(boolean b){
		overWriteCheckBox.setSelected(b);
		Zombie.overwrite = b;
	}
	public void setDeleteFiles(boolean b){
		deleteOnExtract.setSelected(b);
		Zombie.deleteFiles = b;
	}
	public void setMinimized(boolean b){
		if(sysTray!=null){
			sysTray.setMinimized(b);
		}
	}
	public void setSubFolders(boolean subf, boolean twoormr){
		// The sub-folders box is set before the two-or-more box, because the latter's listener
		// lets twoOrMore change only while Zombie.subFolders is true; the assignments then force
		// both flags to the given values.
		extractSubFoldersCheckBox.setSelected(subf);
		Zombie.subFolders = subf;
		multiArchiveSub.setSelected(twoormr);
		Zombie.twoOrMore = twoormr;
	}
	public void setMaxSize(boolean b, String field){
		// Unlike doRun, this does not check the field text, so a profile can leave the box ticked
		// with a blank field until Go clears it.
		maxSizeCheck.setSelected(b);
		maxSize = b;
		maxSizeField.setText(field);
	}
	public void setMinSize(String field){
		minSize.setText(field);
	}
	public void setCustomPath(String path){
		// Accepts an empty path, which clears the custom path, or one that exists on disk, and the
		// button text follows. Any other path leaves Zombie.customPath unchanged and opens a
		// FatalError with false as its last flag.
		File f = new File(path);
		if(path.equals("") || f.exists()){
			Zombie.customPath = path;
			if(path.equals("")){
				customExtractToFolder.setText("Set Custom Extract Path");
			}
			else{
				customExtractToFolder.setText("Remove Custom Path");
			}
			jContentPane.updateUI();
		}
		else{
			new FatalError("Error Loading Custom Path", "The custom extract path specified in the chosen settings does not exist.", "Custom extract path could not be loaded.", false, this);
		}
	}
	public void setFoldersToExtract(ArrayList<File> f2e){
		// The folders are copied into a new list so the caller's list is not shared; the displayed
		// model is then rebuilt from their paths in order.
		Zombie.foldersToExtract = new ArrayList<File>();
		Zombie.foldersToExtract.addAll(f2e);
		Zombie.folderList.removeAllElements();
		for(int a = 0; a < Zombie.foldersToExtract.size(); a++){
			Zombie.folderList.addElement(Zombie.foldersToExtract.get(a).getPath());
		}
	}
	public void setTypesToAdd(ArrayList<String> t2a){
		// Starts from the three defaults and appends each given type not already present, keeping
		// the model and Zombie.typesToAdd in step. For example [".par", ".nfo"] adds only ".nfo".
		restoreDefaultTypesToAdd();
		for(int a = 0; a < t2a.size(); a++){
			if(!Zombie.typesToAdd.contains(t2a.get(a))){
				Zombie.typesToAdd.add(t2a.get(a));
				typeList.addElement(t2a.get(a));
			}
		}
	}
	public void setJDepth(String j){
		jDepth.setText(j);
	}
	/**
	 * This method initializes jList	
	 * 	
	 * @return javax.swing.JList	
	 */
	private JList getJList() {
		// Creates the shared static Zombie.folderList model along with the list, so that model
		// does not exist until the folder scroll pane is built.
		if(jList == null) {
			Zombie.folderList = new DefaultListModel();
			jList = new JList(Zombie.folderList);
			jList.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("The list of folders that will be extracted");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return jList;
	}
	public void cleanUpFolderList(){
		// Makes Zombie.foldersToExtract match the displayed list, which is the authority. It drops
		// files whose path is not in the model, walking backwards so removals do not shift
		// unchecked entries, then adds a File for each model entry whose trimmed text is missing.
		// Model [C:\a, C:\b] with files [C:\a, C:\c] ends as [C:\a, C:\b].
		for(int a = Zombie.foldersToExtract.size()-1; a >= 0; a--){
			if(!Zombie.folderList.contains(Zombie.foldersToExtract.get(a).getPath())){
				Zombie.foldersToExtract.remove(a);
			}
		}
		ArrayList<String> f2e = new ArrayList<String>();
		for(int a = 0; a < Zombie.foldersToExtract.size(); a++){
			f2e.add(Zombie.foldersToExtract.get(a).getPath().trim());
		}
		for(int a = 0; a < Zombie.folderList.size(); a++){
			if(!f2e.contains(Zombie.folderList.get(a))){
				Zombie.foldersToExtract.add(new File(((String)Zombie.folderList.get(a)).trim()));
			}
		}
	}
	/**
	 * This method initializes goButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getGoButton() {
		if (goButton == null) {
			goButton = new JButton();
			goButton.setBounds(new Rectangle(7, 390, 292, 162));
			goButton.setText("Go");
			goButton.addActionListener(new java.awt.event.ActionListener() { 
				// When idle, Go starts a run; during a run it toggles pause, and the text follows
				// what pauseZombie returns: true shows Resume, false shows Pause After File.
				public void actionPerformed(java.awt.event.ActionEvent e) {  
					if(firstRun){
						everRan = true;
						monitoringMessageShown = false;
						// A fresh document per run, so each ExtractionLog shows only this run.
						fullLog = new DefaultStyledDocument();
						new ExtractionLog(TaldeVoGUI.this, fullLog, true);
						doRun();
					}
					else{
						boolean p = zthread.pauseZombie();
						if(p){
							goButton.setText("Resume");
							jContentPane.updateUI();
						}
						else{
							goButton.setText("Pause After File");
							jContentPane.updateUI();
						}
					}
				}
			});
			goButton.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("Begin/Pause extraction");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return goButton;
	}
	public void checkAndAutoGo(){
		// autoGo is cleared before the click so the automatic start happens only once; doClick
		// goes through the same listener as a user press.
		if(Launch.autoGo){
			Launch.autoGo = false;
			getGoButton().doClick();
		}
	}
	public void doRun(){
		try{
			firstRun = false;		//so that fetching settings is not possible anymore, directories cannot be added etc.
			maxSizeField.setEditable(false);
			minSize.setEditable(false);
			jDepth.setEditable(false);
			if(sysTray!=null){
				sysTray.setCheckForUpdates(false);
			}
			// Syncs the folder files with the displayed list before they are copied into
			// manuallyAdded and passed on.
			cleanUpFolderList();
			log.setText("Warming Up...");
			// A blank minimum becomes 0 and is written back into the field.
			if(minSize.getText().trim().equals("")){
				minSize.setText("0");
			}
			long min = Long.parseLong(minSize.getText());
			// Megabytes to bytes: 10 becomes 10 * 1024 * 1024 = 10485760.
			Zombie.minSize = min * 1024 * 1024;
			// Cleared each run so a limit from an earlier run does not carry over when the box is
			// off.
			Zombie.myMax = null;
			// A blank maximum turns the limit off and unticks the box. Since firstRun is already
			// false, the box's listener only reasserts maxSize instead of toggling it.
			if(maxSizeField.getText().trim().equals("")){
				maxSize = false;
				maxSizeCheck.setSelected(false);
			}
			if(maxSize){
				// Stored as the typed number, with no byte conversion; non-numeric text throws
				// NumberFormatException, which is caught below.
				Zombie.myMax = new Long(maxSizeField.getText());
			}
			// Snapshot of the chosen folders before any subfolder scan, in a new list, so later
			// additions to foldersToExtract do not change it.
			Zombie.manuallyAdded = new ArrayList<File>(Zombie.foldersToExtract);
			zthread = new ZombieThread(this);
			if(searchMoreFolders){
				int myDepth;
				// Depth: blank means -1, and a negative number is made positive and written back,
				// so "-3" becomes 3; non-numeric text throws and is caught below.
				if(jDepth.getText().equals("")){
					myDepth = -1;
				}
				else{
					myDepth = Integer.parseInt(jDepth.getText());
					if(myDepth < 0){
						myDepth = -myDepth;
						jDepth.setText(Integer.toString(myDepth));
					}
				}
				Debug.println("Calling");
				// FolderThread is handed zthread, so zthread is not started here in this branch.
				Thread t = new Thread(new FolderThread(this, Zombie.foldersToExtract, myDepth, zthread, true),"taldevo");
				t.start();
			}
			else{
				Debug.println("Calling");
				Thread t = new Thread(zthread, "taldevo");
				t.start();
			}
			Debug.println("Startext");
			goButton.setText("Pause After File");
			jContentPane.updateUI();
		}
		catch(NumberFormatException e){
			resetRunStatus();
			log.setText("Error: Size/Depth fields must be numerical values");
		}
	}
	/**
	 * This method initializes addFoldersButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getAddFoldersButton() {
		if (addFoldersButton == null) {
			addFoldersButton = new JButton();
			addFoldersButton.setBounds(new Rectangle(315, 7, 114, 30));
			addFoldersButton.setText("Add Folders");
			addFoldersButton.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// Only while idle. Several folders may be picked; lastChosen becomes the
					// parent of the last one, and each directory is added to both
					// Zombie.foldersToExtract and the model unless a file with the same path is
					// already listed.
					if(firstRun){
						JFileChooser fc;
						if(lastChosen == null){
							fc = new JFileChooser(new File(System.getProperty("user.dir")));
						}
						else{
							fc = new JFileChooser(lastChosen);
						}
						fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
						fc.setMultiSelectionEnabled(true);
						int returnVal = fc.showOpenDialog(TaldeVoGUI.this);
						if (returnVal == JFileChooser.APPROVE_OPTION){
							// Syncs first so the duplicate check below compares against what the
							// list shows.
							cleanUpFolderList();
				            File[] file = fc.getSelectedFiles();
				            lastChosen = file[file.length - 1].getParentFile();
				            for(int a = 0; a < file.length; a++){
				            	if (file[a].isDirectory()){
									boolean exist = false;
									for(int b = 0; b < Zombie.foldersToExtract.size(); b++){
										if(Zombie.foldersToExtract.get(b).getPath().equals(file[a].getPath())){
											exist = true;
										}
									}
									if(!exist){
										Zombie.foldersToExtract.add(file[a]);
										Zombie.folderList.addElement(file[a].getPath());
									}
								}
				            }
						}
					}
				}
			});
			addFoldersButton.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("Select and add folders to be scanned for archives to extract");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return addFoldersButton;
	}
	/**
	 * This method initializes minSize	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getMinSize() {
		if (minSize == null) {
			minSize = new JTextField();
			minSize.setBounds(new Rectangle(209, 172, 47, 25));
			// Starts at 10, the same minimum the built-in default profile uses.
			minSize.setText("10");
			minSize.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("No archives smaller than the entered amount will be extracted (Leave blank extract all sizes)");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return minSize;
	}
	/**
	 * This method initializes deleteOnExtract	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getDeleteOnExtract() {
		if (deleteOnExtract == null) {
			deleteOnExtract = new JCheckBox();
			deleteOnExtract.setBounds(new Rectangle(81, 77, 21, 19));
			deleteOnExtract.addItemListener(new java.awt.event.ItemListener() { 
				// Toggles Zombie.deleteFiles instead of reading the box, so flag and box must
				// start in step. During a run it snaps the box back to the flag, and that nested
				// setSelected causes no further change.
				public void itemStateChanged(java.awt.event.ItemEvent e) { 
					if(firstRun){
						Zombie.deleteFiles = !Zombie.deleteFiles;
					}
					else{
						deleteOnExtract.setSelected(Zombie.deleteFiles);
					}
				}
			});
			deleteOnExtract.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("When enabled, archive files will be deleted after their files are extracted.");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return deleteOnExtract;
	}
	/**
	 * This method initializes extractSubFoldersCheckBox	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getExtractSubFoldersCheckBox() {
		if (extractSubFoldersCheckBox == null) {
			extractSubFoldersCheckBox = new JCheckBox();
			extractSubFoldersCheckBox.setBounds(new Rectangle(81, 114, 19, 22));
			extractSubFoldersCheckBox.addItemListener(new java.awt.event.ItemListener() { 
				// Turning sub-folders off also clears two-or-more. Unticking multiArchiveSub fires
				// its listener while Zombie.subFolders is still true, which toggles twoOrMore, so
				// the explicit false after it is what settles the value.
				public void itemStateChanged(java.awt.event.ItemEvent e) { 
					if(firstRun){
						if(Zombie.subFolders){
							multiArchiveSub.setSelected(false);
							Zombie.twoOrMore = false;
						}
						Zombie.subFolders = !Zombie.subFolders;
					}
					else{
						extractSubFoldersCheckBox.setSelected(Zombie.subFolders);
					}
				}
			});
			extractSubFoldersCheckBox.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("Enable to extract each archive to a seperate folder");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return extractSubFoldersCheckBox;
	}
	/**
	 * This method initializes extensionsList	
	 * 	
	 * @return javax.swing.JList	
	 */
	private JList getExtensionsList() {
		if (extensionsList == null) {
			typeList = new DefaultListModel();
			extensionsList = new JList(typeList);
			// One extension at a time, which is what Remove Extension's single getSelectedValue
			// expects.
			extensionsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			extensionsList.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("If delete is enabled, files with same name as the archive and these extensions will also be deleted in addition to the archive.");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return extensionsList;
	}
	public ArrayList<String> getDefaultTypesToAdd(){
		return defaultTypesToAdd;
	}
	/**
	 * Beside the three defaults, fills rarTypes with .rar plus three entries for each number from
	 * 0 to 99, 301 in all: 7 gives .r07, .s07 and .007, and 42 gives .r42, .s42 and .042. It
	 * appends without clearing.
	 */
	private void setDefaultTypesToAdd(){
		defaultTypesToAdd = new ArrayList<String>();
		defaultTypesToAdd.add(".sfv");
		defaultTypesToAdd.add(".par");
		defaultTypesToAdd.add(".par2");
		rarTypes.add(".rar");
		for(int a = 0; a < 100; a++){
			if(a < 10){
				rarTypes.add((".r0"+a).trim());
				rarTypes.add((".s0"+a).trim());
				rarTypes.add((".00"+a).trim());
			}
			else{
				rarTypes.add((".r"+a).trim());
				rarTypes.add((".s"+a).trim());
				rarTypes.add((".0"+a).trim());
			}
		}
	}
	private void restoreDefaultTypesToAdd(){
		Debug.println("Resetting types list");
		// Resets both the visible list and Zombie.typesToAdd to the three defaults. typesToAdd
		// gets a new list, so later additions leave defaultTypesToAdd untouched.
		typeList.removeAllElements();
		typeList.addElement(".sfv");
		typeList.addElement(".par");
		typeList.addElement(".par2");
		Zombie.typesToAdd = new ArrayList<String>();
		Zombie.typesToAdd.addAll(defaultTypesToAdd);
	}
	public Tray getSysTray(){
		return sysTray;
	}
	public boolean getPrechecksState(){
		if(sysTray!=null){
			return sysTray.getPrechecksState();
		}
		return true;
	}
	/**
	 * This method initializes addExtensions	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getAddExtensions() {
		if (addExtensions == null) {
			addExtensions = new JButton();
			addExtensions.setBounds(new Rectangle(140, 9, 163, 23));
			addExtensions.setText("Add Extension");
			addExtensions.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Only while idle. A missing dot is added, so "nfo" becomes ".nfo". Entries
					// already listed or found in rarTypes are refused, and the field is cleared
					// only when one is added. An empty field makes charAt(0) throw, and that
					// exception is swallowed, so nothing happens.
					if(firstRun){
						String toAdd = extensionAddField.getText().trim();
						try{
							if(toAdd.charAt(0)!='.'){
								toAdd = "."+toAdd;
							}
							boolean exist =  false;
							if(Zombie.typesToAdd.contains(toAdd)){
								exist = true;
							}
							if(rarTypes.contains(toAdd)){
								exist = true;
							}
							if(!exist){
								Zombie.typesToAdd.add(toAdd);
								typeList.addElement(toAdd);
								extensionAddField.setText("");
							}
						}
						catch(StringIndexOutOfBoundsException e1){
						}
					}
				}
			});
			addExtensions.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("If delete is enabled, files with same name as the archive and these extensions will also be deleted in addition to the archive.");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return addExtensions;
	}
	/**
	 * This method initializes extensionAddField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getExtensionAddField() {
		if (extensionAddField == null) {
			extensionAddField = new JTextField();
			extensionAddField.setBounds(new Rectangle(78, 8, 58, 23));
			extensionAddField.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("If delete is enabled, files with same name as the archive and these extensions will also be deleted in addition to the archive.");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return extensionAddField;
	}
	/**
	 * This method initializes removeFolder	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getRemoveFolder() {
		if (removeFolder == null) {
			removeFolder = new JButton();
			removeFolder.setBounds(new Rectangle(433, 7, 127, 31));
			removeFolder.setText("Remove Folder");
			removeFolder.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// Repeats while anything is selected. Each pass removes the matching files and
					// then the first model entry equal to the selected value; removing it changes
					// the selection, so a multi-selection is emptied one value at a time.
					if(firstRun){
						while(getJList().getSelectedValue()!=null){
							for(int a = 0; a < Zombie.foldersToExtract.size(); a++){
								if(Zombie.foldersToExtract.get(a).getPath().equals(getJList().getSelectedValue())){
									Zombie.foldersToExtract.remove(a);
								}
							}
							Zombie.folderList.removeElement(getJList().getSelectedValue());
						}
					}
				}
			});
			removeFolder.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("Remove the folder (selected below) from the list to be extracted/searched for archives.");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return removeFolder;
	}
	/**
	 * This method initializes removeExtension	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getRemoveExtension() {
		if (removeExtension == null) {
			removeExtension = new JButton();
			removeExtension.setBounds(new Rectangle(81, 39, 219, 29));
			removeExtension.setText("Remove Extension");
			removeExtension.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Only while idle; removes typesToAdd entries equal to the selected extension
					// and then that entry from the visible model.
					if(firstRun){
						if(getExtensionsList().getSelectedValue()!=null){
							for(int a = 0; a < Zombie.typesToAdd.size(); a++){
								if(Zombie.typesToAdd.get(a).equals(getExtensionsList().getSelectedValue())){
									Zombie.typesToAdd.remove(a);
								}
							}
						}
						typeList.removeElement(getExtensionsList().getSelectedValue());
					}
				}
			});
			removeExtension.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("If delete is enabled, files with same name as the archive and these extensions will also be deleted in addition to the archive.");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return removeExtension;
	}
	/**
	 * This method initializes quit	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getQuit() {
		if (quit == null) {
			quit = new JButton();
			quit.setBounds(new Rectangle(967, 4, 60, 36));
			quit.setText("Quit");
			quit.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// While an extraction is in progress a ConfirmQuitPanel is opened instead;
					// otherwise the JVM exits at once.
					if(isExtracting){
						new ConfirmQuitPanel(TaldeVoGUI.this);
					}
					else{
						System.exit(0);
					}
				}
			});
			quit.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("Close TaldeVo");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return quit;
	}
	/**
	 * This method initializes log	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getLog() {
		// Static, so it is created once per JVM and later calls return the same label.
		if (log == null) {
			log = new JLabel();
			log.setBounds(new Rectangle(8, 555, 1020, 25));
			log.setText("");
		}
		return log;
	}
	/**
	 * This method initializes foldersFromFolder	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getFoldersFromFolder() {
		if (foldersFromFolder == null) {
			foldersFromFolder = new JCheckBox();
			foldersFromFolder.setBounds(new Rectangle(567, 11, 22, 22));
			foldersFromFolder.addItemListener(new java.awt.event.ItemListener() { 
				public void itemStateChanged(java.awt.event.ItemEvent e) { 
					// Toggles searchMoreFolders while idle; during a run it restores the box from
					// the flag.
					if(firstRun){
						searchMoreFolders = !searchMoreFolders;
					}
					else{
						foldersFromFolder.setSelected(searchMoreFolders);
					}
				}
			});
			foldersFromFolder.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("When selected, subfolders of the folders added below will be scanned for archives to extract.");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return foldersFromFolder;
	}
	/**
	 * This method initializes maxSizeCheck	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getMaxSizeCheck() {
		if (maxSizeCheck == null) {
			maxSizeCheck = new JCheckBox();
			maxSizeCheck.setBounds(new Rectangle(80, 203, 22, 17));
			maxSizeCheck.addItemListener(new java.awt.event.ItemListener() { 
				public void itemStateChanged(java.awt.event.ItemEvent e) { 
					// Same pattern for maxSize: a toggle while idle, and a snap back to the flag
					// during a run.
					if(firstRun){
						maxSize = !maxSize;
					}
					else{
						maxSizeCheck.setSelected(maxSize);
					}
				}
			});
			maxSizeCheck.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("No archives larger than the entered amount will be extracted (Leave blank extract all sizes)");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return maxSizeCheck;
	}
	/**
	 * This method initializes maxSizeField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getMaxSizeField() {
		if (maxSizeField == null) {
			maxSizeField = new JTextField();
			maxSizeField.setBounds(new Rectangle(159, 202, 56, 21));
			// Starts at 25, the same maximum the built-in default profile uses.
			maxSizeField.setText("25");
			maxSizeField.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("No archives larger than the entered amount will be extracted (Leave blank extract all sizes)");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});

		}
		return maxSizeField;
	}
	/**
	 * This method initializes multiArchiveSub	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getMultiArchiveSub() {
		if (multiArchiveSub == null) {
			multiArchiveSub = new JCheckBox();
			multiArchiveSub.setBounds(new Rectangle(82, 144, 19, 19));
			multiArchiveSub.addItemListener(new java.awt.event.ItemListener() { 
				public void itemStateChanged(java.awt.event.ItemEvent e) { 
					// twoOrMore changes only while idle and with sub-folders on, and the box is
					// then always set from the flag. Ticking it with sub-folders off therefore
					// leaves it unticked, and the nested event from that setSelected changes
					// nothing.
					if(firstRun){
						if(Zombie.subFolders){
							Zombie.twoOrMore = !Zombie.twoOrMore;
						}
					}
					multiArchiveSub.setSelected(Zombie.twoOrMore);
				}
			});
			multiArchiveSub.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("When enabled, archives will only be extracted to seperate folders if there are multiple archives in a folder");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return multiArchiveSub;
	}
	public void stopZombie(){
		// Acts only during a run. Unticking the monitor box fires its listener, which flips
		// monitor and may already call resetRunStatus when nothing is being extracted; monitor is
		// then forced false before the run thread is told to stop.
		if(!firstRun){
			monitorCheckBox.setSelected(false);
			monitor = false;
			zthread.stopZombie();
		}
	}
	/**
	 * This method initializes customExtractToFolder	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getCustomExtractToFolder() {
		if (customExtractToFolder == null) {
			customExtractToFolder = new JButton();
			customExtractToFolder.setBounds(new Rectangle(79, 260, 227, 28));
			customExtractToFolder.setText("Set Custom Extract Path");
			customExtractToFolder.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// Only while idle, the button toggles: with no custom path it lets the user
					// pick one, and with one set it removes it.
					if(firstRun){
						if(Zombie.customPath.equals("")){
							JFileChooser fc;
							if(lastChosen == null){
								fc = new JFileChooser(new File(System.getProperty("user.dir")));
							}
							else{
								fc = new JFileChooser(lastChosen);
							}
							fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
							fc.setMultiSelectionEnabled(true);
							int returnVal = fc.showOpenDialog(TaldeVoGUI.this);
							if (returnVal == JFileChooser.APPROVE_OPTION){
								File selected = fc.getSelectedFile();
								// A picked path that does not exist shows a FatalError and leaves
								// customPath empty.
								if(!selected.exists()){
									new FatalError("Invalid Path Specified", "The path you selected does not exist.", "Custom extract path was not set.", false, TaldeVoGUI.this);
								}
								else{
									Zombie.customPath = (fc.getSelectedFile().getPath());
									log.setText("Custom Path Set To: "+Zombie.customPath);
									customExtractToFolder.setText("Remove Custom Path");
									jContentPane.updateUI();
								}
							}
						}
						else{
							Zombie.customPath = "";
							customExtractToFolder.setText("Set Custom Extract Path");
							log.setText("Custom Path Removed.");
							jContentPane.updateUI();
						}
					}
				}
			});
			customExtractToFolder.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("By default, archives will extract to the directory they exist in. Using this button, you may define a common directory to extract all archives.");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return customExtractToFolder;
	}
	/**
	 * This method initializes folderScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getFolderScrollPane() {
		if (folderScrollPane == null) {
			folderScrollPane = new JScrollPane();
			folderScrollPane.setBounds(new Rectangle(317, 44, 708, 507));
			// Building the list here also creates the shared Zombie.folderList model.
			folderScrollPane.setViewportView(getJList());
		}
		return folderScrollPane;
	}
	/**
	 * This method initializes extensionsPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getExtensionsPane() {
		if (extensionsPane == null) {
			extensionsPane = new JScrollPane();
			extensionsPane.setBounds(new Rectangle(7, 6, 67, 378));
			extensionsPane.setViewportView(getExtensionsList());
		}
		return extensionsPane;
	}
	/**
	 * This method initializes jDepth	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getJDepth() {
		if (jDepth == null) {
			jDepth = new JTextField();
			jDepth.setBounds(new Rectangle(682, 11, 41, 21));
			jDepth.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("Specify the maximum 'depth' into which subfolders will be searched, blank is unlimited");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return jDepth;
	}
	
	/**
	 * This method initializes jSettings	
	 * 	
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getJSettings() {
		if (jSettings == null) {
			jSettings = new JComboBox();
			jSettings.setBounds(new Rectangle(80, 291, 221, 21));
			// Editable, so a typed name becomes the selection and fires the listener. Typing Work
			// sets loadedProfile to Work; no Settings matches, so nothing is restored, and Save
			// Settings then stores the current values as a new Work profile.
			jSettings.setEditable(true);
			jSettings.addItemListener(new java.awt.event.ItemListener() { 
				public void itemStateChanged(java.awt.event.ItemEvent e) { 
					if(firstRun){
						// While idle, applies the first profile whose name matches the new
						// selection, skipping a repeat of the loaded one. During a run it puts
						// back loadedProfile, and does nothing while loadedProfile is null, as
						// deleteProfile arranges.
						if(!jSettings.getSelectedItem().equals(loadedProfile)){
							loadedProfile = (String)jSettings.getSelectedItem();
							Debug.println("Profile Changed To: "+loadedProfile);
							for(int a = 0; a < settings.size(); a++){
								if(settings.get(a).getProfileName().equals(loadedProfile)){
									settings.get(a).restoreSettings();
									break;
								}
							}
						}
					}
					else{
						if(loadedProfile!=null){
							jSettings.setSelectedItem(loadedProfile);
						}
					}
				}
			});
			jSettings.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("Use the drop-down menu to load a previously saved profile / Type a desired name here and press Save to save a new profile");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return jSettings;
	}
	/**
	 * This method initializes pathModifier	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getPathModifier() {
		if (pathModifier == null) {
			pathModifier = new JButton();
			pathModifier.setBounds(new Rectangle(79, 350, 114, 28));
			pathModifier.setText("Path Modifier");
			pathModifier.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Not locked during a run, unlike most controls; the dialog opens with the
					// current Zombie.pathMod as its starting value.
					JFrame inputOption = new JFrame();
					Object result = JOptionPane.showInputDialog(inputOption, "Enter path modifier:", Zombie.pathMod);
					// null when the dialog is cancelled
					if(result!=null){
						Zombie.pathMod = result.toString();
					}
				}
			});
			pathModifier.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("Apply a relative path modifier to each extracted archive destination folder.");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return pathModifier;
	}
	/**
	 * This method initializes saveSettings	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getSaveSettings() {
		if (saveSettings == null) {
			saveSettings = new JButton();
			saveSettings.setBounds(new Rectangle(79, 315, 114, 28));
			saveSettings.setText("Save Settings");
			saveSettings.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// Only while idle. If a profile with loadedProfile's name exists, it is
					// replaced by a snapshot of the current state at the end of the list, and the
					// whole list is exported, the first with false and the rest with true.
					// Otherwise the new snapshot alone is exported with true and its name is added
					// to the combo box.
					if(firstRun){
						boolean saved = false;
						String userDir = System.getProperty("user.dir");
						File sfile = new File(userDir+"\\settings.zom");
						for(int a = 0; a < settings.size(); a++){
							if(loadedProfile.equals(settings.get(a).getProfileName())){
								saved = true;
								settings.remove(a);
								// The snapshot passes its values in the same order as the built-in
								// default call in loadSettingsFile, reading the live flags and the
								// raw field texts.
								settings.add(new Settings(TaldeVoGUI.this, loadedProfile, searchMoreFolders, Zombie.deleteFiles, Zombie.subFolders, maxSize, Zombie.twoOrMore, Zombie.customPath, Zombie.foldersToExtract, Zombie.typesToAdd, minSize.getText(), maxSizeField.getText(), jDepth.getText(), Zombie.overwrite, monitor, getNotificationState(), getPrechecksState(), Zombie.pathMod));
								settings.get(0).exportSettings(sfile, false);
								for(int b = 1; b < settings.size(); b++){
									settings.get(b).exportSettings(sfile, true);
								}
							}
						}
						if(saved == false){
							settings.add(new Settings(TaldeVoGUI.this, loadedProfile, searchMoreFolders, Zombie.deleteFiles, Zombie.subFolders, maxSize, Zombie.twoOrMore, Zombie.customPath, Zombie.foldersToExtract, Zombie.typesToAdd, minSize.getText(), maxSizeField.getText(), jDepth.getText(), Zombie.overwrite, monitor, getNotificationState(), getPrechecksState(), Zombie.pathMod));
							settings.get(settings.size()-1).exportSettings(sfile, true);
							jSettings.addItem(loadedProfile);
						}
					}
				}
			});
			saveSettings.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("Type a desired name above (or select existing profile to overwrite) and press save to save settings to a profile.");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return saveSettings;
	}
	/**
	 * This method initializes deleteProfile	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getDeleteProfile() {
		if (deleteProfile == null) {
			deleteProfile = new JButton();
			deleteProfile.setBounds(new Rectangle(198, 315, 112, 28));
			deleteProfile.setText("Delete Profile");
			deleteProfile.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if(firstRun){
						// firstRun is set false while the list is rebuilt, so the combo box
						// listener fired by removeAllItems takes its run branch, which does
						// nothing while loadedProfile is null.
						firstRun = false;
						String userDir = System.getProperty("user.dir");
						File sfile = new File(userDir+"\\settings.zom");
						String selected = (String)jSettings.getSelectedItem();
						Debug.println("Attempting to remove: "+selected);
						for(int a = 0; a < settings.size(); a++){
							if(selected.equals(settings.get(a).getProfileName())){
								settings.remove(a);
								Debug.println("Removed from settings list.");
							}
						}
						// If the last profile was removed, the built-in default is recreated and
						// applied, so settings.get(0) below always has an entry.
						if(settings.isEmpty()){
							restoreDefaultTypesToAdd();
							Settings defaults = new Settings(TaldeVoGUI.this, "Default Profile", false, true, false, false, false, "", new ArrayList<File>(), Zombie.typesToAdd, "10", "25", "", true, false, true, true, "");
							settings.add(defaults);
							defaults.restoreSettings();
						}
						settings.get(0).exportSettings(sfile, false);
						for(int b = 1; b < settings.size(); b++){
							settings.get(b).exportSettings(sfile, true);
						}
						// The in-memory list is then dropped and reloaded from the file with
						// firstRun true again, which also reapplies Default Profile or the
						// built-in one.
						loadedProfile = null;
						jSettings.removeAllItems();
						settings = new ArrayList<Settings>();
						firstRun = true;
						loadSettingsFile();
					}
				}
			});
			deleteProfile.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("Select a profile above and click here to delete the profile.");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return deleteProfile;
	}
	/**
	 * This method initializes overWriteCheckBox	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getOverWriteCheckBox() {
		if (overWriteCheckBox == null) {
			overWriteCheckBox = new JCheckBox();
			overWriteCheckBox.setBounds(new Rectangle(80, 233, 17, 19));
			// An action listener fires only on user clicks, not on setSelected, so setOverwrite's
			// setSelected and assignment set the flag without a toggle.
			overWriteCheckBox.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					if(firstRun){
						Zombie.overwrite = !Zombie.overwrite;
					}
					else{
						overWriteCheckBox.setSelected(Zombie.overwrite);
					}
				}
			});
			overWriteCheckBox.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("When enabled, all files on disk with the same name as those in archive will be overwritten. When disabled, they will not be extracted.");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return overWriteCheckBox;
	}
	/**
	 * This method initializes monitorCheckBox	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getMonitorCheckBox() {
		if (monitorCheckBox == null) {
			monitorCheckBox = new JCheckBox();
			monitorCheckBox.setBounds(new Rectangle(207, 233, 19, 18));
			monitorCheckBox.addItemListener(new java.awt.event.ItemListener() { 
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// Toggles in any state, even during a run. Unticking it while a run is active
					// but nothing is being extracted ends the run through resetRunStatus.
					monitor = !monitor;
					monitorCheckBox.setSelected(monitor);
					if(!monitor && !firstRun && !isExtracting){
						resetRunStatus();
					}
				}
			});
			monitorCheckBox.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("Occasionally check the added directories for new archives and extract them");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return monitorCheckBox;
	}
	public ArrayList<String> checkForUpdates(){
		// Marks updating true and hands the update thread to a WaitPanel, without starting it
		// here. The returned list is whatever cfut.toReturn holds when the WaitPanel constructor
		// returns.
		updating = true;
		CheckForUpdatesThread cfut = new CheckForUpdatesThread(this);
		Thread theThread = new Thread(cfut, "taldevo-getupdates");
		new WaitPanel(this, theThread);
		return cfut.toReturn;
	}
	public void setUpdating(boolean b){
		updating = b;
	}
	public boolean success(){
		return success;
	}
	public void setSuccess(boolean b){
		// On false, this window is disposed and a FatalError opens with true as its flag.
		success = b;
		if(!b){
			this.dispose();
			new FatalError("Fatal Error", "TaldeVo was unable to download a needed library and must now close.", "Servers may be down, please try again later.", true, this);
		}
	}
	/**
	 * This method initializes scanButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getScanButton() {
		if (scanButton == null) {
			scanButton = new JButton();
			scanButton.setBounds(new Rectangle(843, 7, 116, 29));
			scanButton.setText("Scan Subdirs");
			scanButton.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Unlike Go, this is not locked during a run. A blank minimum is 0 and a blank
					// maximum sets none, and the MB-to-bytes conversion is Go's: 25 becomes 26214400.
					if(minSize.getText().trim().equals("")){
						minSize.setText("0");
					}
					long min = Long.parseLong(minSize.getText());
					Zombie.minSize = min * 1024L * 1024L;
					// The maximum is set only when the box is on and the field is not blank;
					// otherwise any earlier Zombie.myMax is left as it was.
					if(maxSize && !maxSizeField.getText().trim().equals("")){
						Zombie.myMax = new Long(maxSizeField.getText());
					}
					// Same depth rule as doRun: blank is -1, and a negative value is made positive
					// and written back.
					int myDepth;
					if(jDepth.getText().equals("")){
						myDepth = -1;
					}
					else{
						myDepth = Integer.parseInt(jDepth.getText());
						if(myDepth < 0){
							myDepth = -myDepth;
							jDepth.setText(Integer.toString(myDepth));
						}
					}
					// Unlike Go, the FolderThread gets null instead of zthread and false instead
					// of true, and runs under a WaitPanel.
					new WaitPanel(TaldeVoGUI.this, new Thread(new FolderThread(TaldeVoGUI.this, Zombie.foldersToExtract, myDepth, null, false),"taldevo"));
				}
			});
			scanButton.addMouseListener(new java.awt.event.MouseListener(){ 
				public void mouseClicked(java.awt.event.MouseEvent event){}
				public void mousePressed(java.awt.event.MouseEvent event){}
				public void mouseReleased(java.awt.event.MouseEvent event){}
				public void mouseEntered(java.awt.event.MouseEvent event){
					helpBar.setText("Click to scan subdirs and add folders to the list to allow you to review contents. (Done automatically when clicking Go)");
				}
				public void mouseExited(java.awt.event.MouseEvent event){
					helpBar.setText("");
				}
			});
		}
		return scanButton;
	}
}
