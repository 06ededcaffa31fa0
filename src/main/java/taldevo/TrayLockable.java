package taldevo;

/**
 * A window whose tray icon can be locked while one of its dialogs is open.
 *
 */
public interface TrayLockable {
	/**
	 * Locks or unlocks the tray icon.
	 * 
	 * @param b {@code true} to lock the tray, {@code false} to unlock it
	 */
	public void setTrayLock(boolean b);
}
