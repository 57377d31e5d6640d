// Server stand-in: the players online and the plug-in manager.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit{
	static PluginManager manager;
	static Map<String, Player> players = new LinkedHashMap<>();

	public static PluginManager getPluginManager(){ return manager; }

	public static Collection<Player> getOnlinePlayers(){ return players.values(); }
}
