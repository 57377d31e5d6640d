// Server stand-in: chat colours, printing as their codes.
package org.bukkit;

public enum ChatColor{
	RED, GREEN, DARK_RED;

	public String toString(){ return "\u00a7" + "ca4".charAt(ordinal()); }
}
