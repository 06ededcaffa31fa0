package taldevo;

/**
 * Starts the program: opens the main window and, with the argument -autogo, presses Go once.
 *
 */
public class Launch {
	/**
	 * {@code true} if Go is to be pressed once right after the start.
	 */
	public static boolean autoGo = false;

	/**
	 * Opens the main window.
	 * 
	 * @param args -autogo presses Go once the window is open
	 */
	public static void main(String[] args) {
		for(int i = 0; i < args.length; i++) {
			if(args[i].equals("-autogo")) {
				autoGo = true;
			}
		}
		TaldeVoGUI gui = new TaldeVoGUI();
		if(gui.success()) {
			gui.checkAndAutoGo();
		}
	}
}
