package taldevo;

import java.io.File;
import java.io.FileFilter;

/**
 * Basic filefilter which rejects files which are not RAR archives.
 * 
 *
 */
public class RARFileFilter implements FileFilter {
	/**
	 * Determines if the file passed into the call is a RAR archive.
	 * 
	 * @param f The File to filter
	 * @return {@code true} if the specified file is a RAR file, {@code false} otherwise
	 */
	@Override
	public boolean accept(File f) {
		// The filter accepts only the first volume of a set: part1, part01 or part001 .rar, .000,
		// .001, or a .rar with no numeric part token.
		String name = f.getName().toLowerCase();
		boolean partFormat = name.endsWith("part001.rar") || name.endsWith("part1.rar")
			|| name.endsWith("part01.rar");
		boolean partSomething = false;
		if(!partFormat && name.endsWith(".rar")) {
			// Takes the text after the last "part" up to the next dot. "movie.part02.rar" gives
			// "02", which parses as a number, so it is a later volume and is rejected.
			String myName = name;
			while(myName.contains("part")) {
				myName = myName.substring(myName.indexOf("part") + 4);
				if(!myName.contains("part")) {
					myName = myName.substring(0, myName.indexOf("."));
					System.out.println("try myName: " + myName);
					try {
						new Integer(myName);
						System.out.println("no exception");
						partSomething = true;
					}
					catch(NumberFormatException e) {}
				} 
			}
		}
		System.out.println("partSomething: " + partSomething + " " + name);
		return (partFormat
			|| name.endsWith(".000") || name.endsWith(".001")
			|| (!partSomething && name.endsWith(".rar")));
	}

}
