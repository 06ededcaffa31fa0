package taldevo;

import java.io.File;
import java.io.FileFilter;

/**
 * Basic file filter which rejects files which are not in a specified filesize range.
 *
 */
public class FileSizeFilter implements FileFilter {
	long minSize;
	Long maxSize;
	
	/**
	 * Creates a new FileSizeFilter which filters the given minimum and maximum sizes.
	 * 
	 * @param minsize minimum size in bytes of any files filtered
	 * @param maxsize maximum size in megabytes of any files filtered, {@code null} if unlimited
	 */
	public FileSizeFilter(long minsize, Long maxsize) {
		minSize = minsize;
		maxSize = maxsize;
	}
	
	/**
	 * Determines if the file passed into the call will be accepted by this filter.
	 * 
	 * @param f The File to filter
	 * @return {@code true} if the specified file is within the min and max sizes for files, {@code false} otherwise
	 */
	@Override
	public boolean accept(File f) {
		// minSize is in bytes but maxSize is in megabytes; a null maxSize means no upper bound.
		if(maxSize == null) {
			return f.length() >= minSize;
		}
		else {
			long max = maxSize.longValue();
			// For example, maxSize 5 gives 5 * 1024 * 1024 = 5,242,880 bytes; both bounds are
			// inclusive.
			max = max * 1024 * 1024;
			return (f.length() >= minSize && f.length() <= max);
		}
	}
}
