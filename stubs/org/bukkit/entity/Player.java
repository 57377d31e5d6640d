// Server stand-in: a player, with every permission once op.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender{
	final String name;
	public boolean op;
	public double x, y, z;

	public Player(String name){ this.name = name; }

	public String getName(){ return name; }

	/**
	 * Ignores which permission is asked, unlike Bukkit.
	 */
	public boolean hasPermission(String permission){ return op; }

	public void sendMessage(String message){ System.out.println("[" + name + "] " + message); }

	public Location getLocation(){ return new Location(x, y, z); }
}
