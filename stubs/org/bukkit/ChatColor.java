// Server stand-in: chat colours, printing as their codes.
package org.bukkit;

public enum ChatColor{
	RED("\u00a7c"), GREEN("\u00a7a"), DARK_RED("\u00a74");
	final String code;

	ChatColor(String code){ this.code = code; }

	public String toString(){ return code; }
}
