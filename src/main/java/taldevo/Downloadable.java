package taldevo;

/**
 * A program whose updates can be checked; the update check reports to it.
 *
 */
public interface Downloadable {
	/**
	 * Returns the version of the running program.
	 * 
	 * @return The version as a {@code String}
	 */
	public String getVersion();

	/**
	 * Tells whether an update check is under way.
	 * 
	 * @param b {@code true} while checking, {@code false} once done
	 */
	public void setUpdating(boolean b);

	/**
	 * Tells whether the update check could read the update server.
	 * 
	 * @param b {@code true} if it could, {@code false} otherwise
	 */
	public void setSuccess(boolean b);
}
