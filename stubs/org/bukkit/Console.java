// Server stand-in: a console that loads the plug-in and runs typed lines.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console{
	public static Map<String, Object> description;
	static JavaPlugin plugin;

	public static void main(String[] args) throws Exception{
		Scanner in = new Scanner(System.in);
		start();
		while(run(in.hasNextLine() ? in.nextLine() : "stop"));
	}

	public static void start() throws Exception{
		description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
		Bukkit.manager = new PluginManager();
		Bukkit.players.clear();
		Block.world.clear();
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
	}

	public static boolean run(String line) throws Exception{
		String[] w = line.split(" ");
		Player p = Bukkit.players.get(w[w.length > 1 ? 1 : 0]);
		switch(w[0]){
		case "stop":
			plugin.onDisable();
			return false;
		case "join":
			Bukkit.players.put(w[1], new Player(w[1]));
			break;
		case "op":
			p.op = true;
			break;
		case "fill":
			for(int x = i(w[1]); x <= i(w[4]); x++)
				for(int y = i(w[2]); y <= i(w[5]); y++)
					for(int z = i(w[3]); z <= i(w[6]); z++)
						Block.world.put(x + " " + y + " " + z, Material.valueOf(w[7]));
			break;
		case "move":
			p.x = Double.parseDouble(w[2]);
			p.y = Double.parseDouble(w[3]);
			p.z = Double.parseDouble(w[4]);
			// Only the player is set, while Bukkit's move event also carries from and to
			// locations.
			Bukkit.manager.callEvent(new PlayerMoveEvent(){{ player = p; }});
			break;
		case "quit":
			Bukkit.manager.callEvent(new PlayerQuitEvent(){{ player = p; }});
			Bukkit.players.remove(w[1]);
			break;
		default:
			int slash = line.indexOf('/');
			String[] c = line.substring(slash + 1).split(" ");
			// Any command reaches the plug-in, declared or not, and a false return prints no
			// usage, unlike Bukkit.
			plugin.onCommand(slash == 0 ? System.out::println : Bukkit.players.get(w[0]), new Command(c[0]), c[0], Arrays.copyOfRange(c, 1, c.length));
		}
		return true;
	}

	static int i(String s){ return Integer.parseInt(s); }
}
