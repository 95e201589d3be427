/*
 * Accepts only file names ending in ".mclevel", ignoring case; the screen argument is not kept.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class McLevelFilter implements FilenameFilter
{
	McLevelFilter(LevelListScreen screen)
	{
	}

	@Override
	public final boolean accept(File file, String name)
	{
		return name.toLowerCase().endsWith(".mclevel");
	}
}
