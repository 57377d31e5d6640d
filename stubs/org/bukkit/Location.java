// Server stand-in: a place in the one world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location{
	double x, y, z;

	public Location(double x, double y, double z){ add(x, y, z); }

	public Location add(double x, double y, double z){ this.x += x; this.y += y; this.z += z; return this; }

	public Block getBlock(){ return new Block((int) Math.floor(x) + " " + (int) Math.floor(y) + " " + (int) Math.floor(z)); }
}
