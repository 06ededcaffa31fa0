package taldevo;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

/**
 * This class implements a file filter which will select any files which are a part
 * of the specified file's archive. Note that they needn't be the same type as 
 * the original file's archive type.
 * 
 */
public class PartOfArchiveFilter implements FileFilter {
	/**
	 * The filename of this archive, without the extension specific part
	 */
	public String filename;
	private ArrayList<String> rars;
	private String format;
	
	/**
	 * Creates a new PartOfArchiveFilter with the given filename and an empty list of
	 * other extensions
	 * 
	 * @param filename The filename to use as a test
	 */
	public PartOfArchiveFilter(String filename) {
		this(filename, new ArrayList<String>());
	}
	/**
	 * Creates a new PartOfArchiveFilter with the given filename and list of extensions
	 * 
	 * @param filename
	 * @param types
	 */
	public PartOfArchiveFilter(String filename, ArrayList<String> types) {
		// Copies the caller's types so the extensions appended below do not change the caller's
		// list.
		this.rars = new ArrayList<String>();
		for(int i = 0; i < types.size(); i++) {
			rars.add(types.get(i));
		}
		//Clean the name of the file so that we may examine it for extraction
		if(filename.toLowerCase().endsWith(".rar"))
		  format = "rar";
		if(filename.toLowerCase().endsWith(".000"))
		  format = "000";
		if(filename.toLowerCase().endsWith(".001"))
		  format = "000";
		filename = filename.trim().toLowerCase();
		int count;
		// Strips the last extension, e.g. "Movie.Part01.RAR" becomes "movie.part01". A dot at
		// index 0 is not counted, and a name without any other dot ends the program with status 1.
		for(count = filename.length() - 1; count > 0; count--) {
			if(filename.charAt(count) == '.') {
				filename = filename.substring(0, count);
				break;
			}
		}
		if(count == 0) {
			System.err.println("Serious counting error in PartOfArchiveFilter");
			System.err.println("This could result if filename contains no extension");
			System.exit(1);
		}
		// "movie.part01" becomes "movie." with the trailing dot kept; accept() keeps it too, so
		// the two stems compare equal.
		if(filename.endsWith("part001")) {
			filename = filename.substring(0, 
					filename.lastIndexOf("part001"));
			format = "part";
		}
		if(filename.endsWith("part01")) {
			filename = filename.substring(0, 
					filename.lastIndexOf("part01"));
			format = "part";
		}
		if(filename.endsWith("part1")) {
			filename = filename.substring(0, 
					filename.lastIndexOf("part1"));
			format = "part";
		}
		this.filename = filename;
		//Set the list of valid extensions
		if(format.equals("part"))
			rars.add(".rar");
		if(format.equals("000")) {
			for(int i = 0; i < 100; i++) {
				if(i < 10)
					rars.add((".00" + i).trim());
				else
					rars.add((".0" + i).trim());
			}
		}
		if(format.equals("rar")) {
			rars.add(".rar");
			for(int i = 0; i < 100; i++) {
				if(i < 10) {
					rars.add((".r0" + i).trim());
					rars.add((".s0" + i).trim());
				}
				else {
				  rars.add((".r" + i).trim());
				  rars.add((".s" + i).trim());
				  rars.add((".0" + i).trim());
				}
			}
		}
	}
	/**
	 * Used to determine if a file name corresponds to a valid type in the types list.
	 * 
	 * @param name The name of the file as a {@code String}.
	 * @return {@code true} if the file has a valid RAR extension, {@code false} otherwise.
	 */
	public boolean validFile(String name) {
		// Suffix match over both the caller's extra types and the defaults added by the
		// constructor.
		for(int i = 0; i < rars.size(); i++) {
			if(name.endsWith(rars.get(i))) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Determines if the given File will be accepted by this filter. Only files
	 * which are of a valid rar type (as defined in validFile) will be accepted.
	 * 
	 * @param f The file to test
	 * @return {@code true} if f has a valid file type and belongs to this archive, {@code false} otherwise.
	 */
	@Override
	public boolean accept(File f) {
		// Lowercased to match the lowercased stem built by the constructor.
		String name = f.getName().toLowerCase();
		//If it's a RAR file, test the name
		if(validFile(name)) {
			int count;
			//Check to see if the filename is of the correct form (with the
			//extension part stripped off)
			for(count = name.length() - 1; count > 0; count--) {
				if(name.charAt(count) == '.') {
					name = name.substring(0, count);
					break;
				}
			}
			// A name whose only dot is at index 0 cannot belong to an archive.
			if(count == 0) {
				return false;
			}
			// Strips one part-number suffix of one to three digits. For example,
			// "movie.part07.rar" loses ".rar", then "part07" at i = 7, leaving "movie.". That
			// equals the stem built from "movie.part01.rar".
			for(int i = 0; i < 100; i++) {
				if(i < 10) {
					if(name.endsWith("part" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part" + i));
					}
					else if(name.endsWith("part0" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part0" + i));
					}
					else if(name.endsWith("part00" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part00" + i));
					}
					else if(name.endsWith("part10" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part10" + i));
					}
					else if(name.endsWith("part20" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part20" + i));
					}
					else if(name.endsWith("part30" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part30" + i));
					}
					else if(name.endsWith("part40" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part40" + i));
					}
					else if(name.endsWith("part50" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part50" + i));
					}
					else if(name.endsWith("part60" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part60" + i));
					}
					else if(name.endsWith("part70" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part70" + i));
					}
					else if(name.endsWith("part80" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part80" + i));
					}
					else if(name.endsWith("part90" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part90" + i));
					}
				}
				else {
					if(name.endsWith("part" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part" + i));
					}
					else if(name.endsWith("part0" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part0" + i));
					}
					else if(name.endsWith("part1" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part1" + i));
					}
					else if(name.endsWith("part2" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part2" + i));
					}
					else if(name.endsWith("part3" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part3" + i));
					}
					else if(name.endsWith("part4" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part4" + i));
					}
					else if(name.endsWith("part5" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part5" + i));
					}
					else if(name.endsWith("part6" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part6" + i));
					}
					else if(name.endsWith("part7" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part7" + i));
					}
					else if(name.endsWith("part8" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part8" + i));
					}
					else if(name.endsWith("part9" + i)) {
						name = name.substring(0, 
							name.lastIndexOf("part9" + i));
					}
				}
			}
			return name.equals(filename);
		}
		else {
			return false;
		}
	}

}
