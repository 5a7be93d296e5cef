/*
 * Describes one theme: its name, frame, label info, paid flag and the candidate format packages a
 * FormatFinder chooses from.
 */
package app.theme2;

import java.util.Collections;
import java.util.List;
import app.parts2.Registry;
import layout.Color2;

public final class ThemeDescriptor {
	public final ThemeFrame frame;
	public final List<FormatPackage> formats;
	public final ThemeLabel info;
	public final String name;
	public final boolean isPaid;

	/**
	 * This gives a theme with no frame or info, not paid, and a single empty FormatPackage, so
	 * FirstFormatFinder always has one entry to return.
	 */
	public ThemeDescriptor(String name) {
		this(name, null, null, null, null, Collections.singletonList(new FormatPackage()), null, false);
	}
	
	public ThemeDescriptor(String name, ThemeFrame frame,
			String websiteUrl, String tips,
			ThemeLabel info, List<FormatPackage> formats,
			Registry<String, Color2> buttonColors, boolean isPaid) {
		
		this.name = name;
		this.frame = frame;
		this.info = info;
		this.formats = formats;
		this.isPaid = isPaid;
	}
}
