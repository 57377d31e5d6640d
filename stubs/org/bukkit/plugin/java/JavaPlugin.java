// Server stand-in: a plug-in, whose config is plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.concurrent.Callable;
import java.util.logging.Logger;
import org.bukkit.Console;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin{
	final String name = (String) Console.description.get("name");
	final Path file = Paths.get("plugins", name, "config.yml");
	FileConfiguration config;

	public void onEnable(){}

	public void onDisable(){}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){ return false; }

	public Logger getLogger(){ return Logger.getLogger(name); }

	public void saveDefaultConfig(){
		file.getParent().toFile().mkdirs();
		if(!Files.exists(file)) io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), file));
	}

	public FileConfiguration getConfig(){
		if(config == null){
			config = new FileConfiguration();
			// Reads only the file, with no jar defaults, and a missing file throws, whereas Bukkit
			// gives an empty config.
			config.putAll(io(() -> new Yaml().load(new String(Files.readAllBytes(file)))));
		}
		return config;
	}

	public void saveConfig(){ io(() -> Files.write(file, new Yaml().dump(config).getBytes())); }

	static <T> T io(Callable<T> c){
		try{ return c.call(); }catch(Exception e){ throw new RuntimeException(e); }
	}
}
