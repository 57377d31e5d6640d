// Server stand-in: an event about a player.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent{
	protected Player player;

	public Player getPlayer(){ return player; }
}
