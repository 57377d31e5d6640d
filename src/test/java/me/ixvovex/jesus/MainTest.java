/*
 * Drives the plug-in through the stub console with scripted lines, checking their printed output
 * and the saved config.yml. Each test deletes the config, captures standard output and restarts
 * the console, so the plug-in starts fresh with no players or blocks. steveOnWater, which several
 * tests share, leaves an op with Jesus-mode on standing just above six water blocks.
 */
package me.ixvovex.jesus;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Console;
import org.junit.*;

public class MainTest{
	static final Path CONFIG = Paths.get("plugins/Jesus/config.yml");
	final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@Before
	public void start() throws Exception{
		Files.deleteIfExists(CONFIG);
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Console.start();
	}

	String run(String... lines) throws Exception{
		for(String line : lines) Console.run(line);
		String printed = out.toString("UTF-8");
		// Emptying the buffer makes each call return only its own lines' output.
		out.reset();
		return printed;
	}

	static void names(String list) throws IOException{
		assertEquals("Jesus: [" + list + "]\n", new String(Files.readAllBytes(CONFIG)));
	}

	static String patch(String type){
		// Builds the expected lines for the six water blocks, in printed order; for example "0 62
		// 0 " becomes "0 62 0 is now GLASS" plus a newline.
		return "0 62 0 1 62 0 -1 62 0 1 62 -1 -1 62 -1 0 62 -1 ".replaceAll("(\\S+ \\S+ \\S+) ", "$1 is now " + type + "\n");
	}

	String steveOnWater() throws Exception{
		return run("join Steve", "op Steve", "fill -1 62 1 1 62 1 GLASS", "fill -1 62 -1 1 62 0 WATER", "Steve /jesus on", "move Steve 0.5 63 0.5");
	}

	@Test
	public void on() throws Exception{
		names("");
		String on = "[Steve] \u00a7aYou can now walk on water!\n";
		assertEquals(on + on, run("join Steve", "op Steve", "Steve /jesus on", "Steve /jesus on"));
		names("Steve");
	}

	@Test
	public void walkOnWaterOnly() throws Exception{
		// Dropping the first line skips the enable message.
		assertEquals(patch("GLASS"), steveOnWater().split("\n", 2)[1]);
		assertEquals("", run("join Alex", "move Alex 0.5 63 0.5"));
		run("op Alex", "Alex /jesus on", "move Alex 1.5 63 0.5");
		// Only the two x=-1 blocks are expected to revert, since Alex still stands beside the
		// other four.
		assertEquals("-1 62 0 is now WATER\n-1 62 -1 is now WATER\n", run("move Steve 0.5 70 0.5"));
	}

	@Test
	public void off() throws Exception{
		steveOnWater();
		assertEquals(patch("WATER") + "[Steve] \u00a74You can't walk on water now!\n", run("Steve /jesus off"));
		names("");
		assertEquals("[Steve] \u00a7cYou don't have Jesus-mode enabled!\n", run("Steve /jesus off"));
	}

	@Test
	public void commandErrors() throws Exception{
		String usage = "[Steve] \u00a7cUsage: /jesus on/off\n";
		// A line starting with "/" has no player, so its reply prints without a name tag.
		assertEquals("\u00a7cYou can't be Jesus!\n[Alex] \u00a7cYou don't have permission for this!\n" + usage + usage,
				run("/jesus on", "join Alex", "Alex /jesus on", "join Steve", "op Steve", "Steve /jesus", "Steve /jesus walk"));
	}

	@Test
	public void quit() throws Exception{
		steveOnWater();
		assertEquals(patch("WATER"), run("quit Steve"));
		names("");
	}

	@Test
	public void stop() throws Exception{
		steveOnWater();
		assertEquals(patch("WATER"), run("stop"));
		names("");
	}
}
