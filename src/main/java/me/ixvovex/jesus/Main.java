/*
 * Lets players with permission switch a water-walking mode with /jesus on or off, keeping enabled
 * players' names in the config list "Jesus". While a listed player moves, water in the 3x3 square
 * one block below their feet becomes glass and is stored in blockplayer. On their next move it
 * turns back to water before a new square is laid. Turning the mode off, quitting and shutdown all
 * go through setJesus(false, ...), which drops the name, saves the config and restores that
 * player's square.
 */
package me.ixvovex.jesus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	/**
	 * Registering this object as listener is what makes onQuit and onMove run.
	 */
	public void onEnable(){
		getLogger().info("Starting...");
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	/**
	 * Turning each listed online player off here restores their glass, and it also removes them
	 * from the saved list.
	 */
	public void onDisable(){
		getLogger().info("Stopping...");
		for(Player p : Bukkit.getOnlinePlayers()){
			if(isJesus(p)){
				setJesus(false, p);
			}
		}
		
	}
	
	/**
	 * Reads the list anew on each call and matches the exact player name, case included.
	 */
	public boolean isJesus(Player p){
		if(getConfig().getStringList("Jesus").contains(p.getName())){
			return true;
		}
		return false;
	}
	/**
	 * Returns false only when asked to turn off a player who was not listed; every other path
	 * returns true.
	 */
	public boolean setJesus(boolean walking, Player p){
		if(walking){
			if(!isJesus(p)){
				List<String> l = getConfig().getStringList("Jesus");
				l.add(p.getName());
				getConfig().set("Jesus", l);
				saveConfig();
				return true;
			} else {
				// Removing the name before adding it again keeps a single entry for it, moved to
				// the end of the list.
				List<String> l = getConfig().getStringList("Jesus");
				l.remove(p.getName());
				l.add(p.getName());
				getConfig().set("Jesus", l);
				saveConfig();
				return true;
			}
		} else {
			if(isJesus(p)){
				List<String> l = getConfig().getStringList("Jesus");
				l.remove(p.getName());
				getConfig().set("Jesus", l);
				saveConfig();
				// The patch leaves the map before held runs, so held sees only other players'
				// patches and cells they share stay glass.
				if(blockplayer.containsKey(p)){
					for(Block b : blockplayer.remove(p)){
						if(b.getType().equals(Material.GLASS) && !held(b)){
							b.setType(Material.WATER);
						}
					}
					return true;
				}
				return true;
			} else {
				return false;
			}
		}
	}

   /**
    * Always returns true, so the server never prints its own usage text for the command.
    */
   public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        if(cmd.getName().equalsIgnoreCase("jesus")){
        	if(!(sender instanceof Player)){
        		sender.sendMessage(ChatColor.RED + "You can't be Jesus!");
        		return true;
        	} else {
        		Player p = (Player) sender;
        		if(!p.hasPermission("jesus.command")){
        			p.sendMessage(ChatColor.RED + "You don't have permission for this!");
        			return true;
        		} else {
        			if(args.length == 0){
        				p.sendMessage(ChatColor.RED + "Usage: /jesus on/off");
        				return true;
        			} else {
        				if(args[0].equalsIgnoreCase("on")){
        					// Enabling always succeeds, so the message is sent even if the mode
        					// was already on.
        					setJesus(true, p);
        					p.sendMessage(ChatColor.GREEN + "You can now walk on water!");
        					return true;
        				} else if(args[0].equalsIgnoreCase("off")){
        					if(!setJesus(false, p)){
        						p.sendMessage(ChatColor.RED + "You don't have Jesus-mode enabled!");
        						return true;
        					} else {
        						p.sendMessage(ChatColor.DARK_RED + "You can't walk on water now!");
        						return true;
        					}
        				} else {
        					p.sendMessage(ChatColor.RED + "Usage: /jesus on/off");
        				}
        			}
        		}
        	}
        }
    return true;
    }
	
    @EventHandler
	public void onQuit(PlayerQuitEvent e){
    	// Quitting clears the mode, so the player is no longer listed when they next join and
    	// their patch is not left behind.
    	if(isJesus(e.getPlayer())){
    		setJesus(false, e.getPlayer());
    	}
	}
    // Blocks around each player that were turned from water into glass, restored on the next move
    HashMap<Player, Block[]> blockplayer = new HashMap<Player, Block[]>();
    @EventHandler
    public void onMove(PlayerMoveEvent e){
    	// Each move, head turns included, first undoes the previous patch; taking it out of the
    	// map first keeps this player's own cells from counting as held.
    	if(blockplayer.containsKey(e.getPlayer())){
    		for(Block bl : blockplayer.remove(e.getPlayer())){
    			if(bl.getType().equals(Material.GLASS) && !held(bl)){
    				bl.setType(Material.WATER);
    			}
    		}
    	}
    	if(!isJesus(e.getPlayer())){
    		return;
    	}
    	// Location.add changes the location in place, so each of the nine cells needs its own copy
    	// of the spot below the feet.
    	Location block = e.getPlayer().getLocation().add(0, -1, 0);
    	Location block1 = e.getPlayer().getLocation().add(0, -1, 0);
    	Location block2 = e.getPlayer().getLocation().add(0, -1, 0);
    	Location block3 = e.getPlayer().getLocation().add(0, -1, 0);
    	Location block4 = e.getPlayer().getLocation().add(0, -1, 0);
    	Location block5 = e.getPlayer().getLocation().add(0, -1, 0);
    	Location block6 = e.getPlayer().getLocation().add(0, -1, 0);
    	Location block7 = e.getPlayer().getLocation().add(0, -1, 0);
    	Location block8 = e.getPlayer().getLocation().add(0, -1, 0);
    	// A new patch is laid only when the block under the feet is water or another player's glass;
    	// otherwise nothing is stored.
    	if(block.getBlock().getType() == Material.WATER || block.getBlock().getType() == Material.STATIONARY_WATER || held(block.getBlock())){
    		Block b1 = block.getBlock();
    		// Feet at x 10.5 and z 3.2 give cells x 9 to 11 and z 2 to 4, the 3x3 square centred
    		// under the player.
    		Block bx1 = block1.add(1, 0, 0).getBlock();
    		Block bx2 = block2.add(-1, 0, 0).getBlock();
    		Block bx3 = block3.add(1, 0, 1).getBlock();
    		Block bx4 = block4.add(-1, 0, 1).getBlock();
    		Block bx5 = block5.add(1, 0, -1).getBlock();
    		Block bx6 = block6.add(-1, 0, -1).getBlock();
    		Block bx7 = block7.add(0, 0, 1).getBlock();
    		Block bx8 = block8.add(0, 0, -1).getBlock();
    		// Only water and another player's glass are kept, so no other glass is restored.
    		Block[] b = Arrays.asList(b1,
    				bx1, bx2, bx3, bx4, bx5, bx6, bx7, bx8).stream().filter(bl -> bl.getType() == Material.WATER
    				|| bl.getType() == Material.STATIONARY_WATER || held(bl)).toArray(Block[]::new);
    		// Held cells are already glass and are only stored, so this patch also keeps them from
    		// being restored while it lasts.
    		for(Block bl : b){
    			if(bl.getType().equals(Material.WATER) || bl.getType().equals(Material.STATIONARY_WATER)){
    				bl.setType(Material.GLASS);
    			}
    		}
    		blockplayer.put(e.getPlayer(), b);
    		return;
    	}
    }
    // True when another player's patch holds the block.
    boolean held(Block b){
    	return blockplayer.values().stream().anyMatch(o -> Arrays.asList(o).contains(b));
    }
}
