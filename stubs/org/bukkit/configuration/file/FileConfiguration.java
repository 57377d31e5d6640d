// Server stand-in: the values of config.yml.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends LinkedHashMap<String, Object>{
	public List<String> getStringList(String path){ return new ArrayList<>((List<String>) getOrDefault(path, new ArrayList<>())); }

	/**
	 * Dotted paths aren't nested, unlike Bukkit.
	 */
	public void set(String path, Object value){ put(path, value); }
}
