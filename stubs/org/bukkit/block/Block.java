// Server stand-in: a block of the one world, at "X Y Z".
package org.bukkit.block;

import java.util.*;
import org.bukkit.Material;

public class Block{
	public static Map<String, Material> world = new HashMap<>();
	final String at;

	public Block(String at){ this.at = at; }

	public boolean equals(Object o){ return ((Block) o).at.equals(at); }

	public Material getType(){ return world.getOrDefault(at, Material.AIR); }

	public void setType(Material type){
		world.put(at, type);
		System.out.println(at + " is now " + type);
	}
}
