// Server stand-in: a player moves.
package org.bukkit.event.player;

public class PlayerMoveEvent extends PlayerEvent{}
