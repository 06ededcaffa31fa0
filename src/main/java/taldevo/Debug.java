package taldevo;

/**
 * Prints debugging lines, only when the program runs with -Dtaldevo.debug=true.
 *
 */
public class Debug {
	/**
	 * Prints the given line on standard output when debugging is on.
	 * 
	 * @param s The line to print
	 */
	public static void println(String s) {
		if(Boolean.getBoolean("taldevo.debug")) {
			System.out.println(s);
		}
	}
}
