/*
 * JUnit tests that run the plugin on the stub server, fire events at it and check what it cancels,
 * hands out, changes or logs. Before each test, load rewrites the config with the update check
 * off, builds a fresh Server that enables the plugin, and waits for the expected log line. The
 * update test sets the JVM's HTTP proxy to a local UpdateServer so the plugin's version check
 * reaches it.
 */
package com.evtator.horsehelper;

import static org.junit.Assert.*;

import host.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.junit.*;

public class HorseHelperTest
{
	static final Path CONFIG = Path.of("plugins/HorseHelper/horsehelper_config");
	/**
	 * Vector's synchronized add lets lines arrive from another thread while load polls the list.
	 */
	static List<String> log = new Vector<>();
	/**
	 * The filter returns what Vector.add returns, which is always true, so each record is still
	 * logged after being copied here.
	 */
	static
	{
		// Records each line the plugin logs
		HorseHelper.logger.setFilter(r -> log.add(r.getMessage().replace("[HorseHelper] ", "")));
	}

	Server server;
	Player player = new Player();
	Entity horse = new Entity(EntityType.HORSE);
	Block block = new Block();

	// Loads the plugin over this config (none if null) and waits for the update check's lines
	void load(String config, String... lines) throws Exception
	{
		Files.createDirectories(CONFIG.getParent());
		Files.deleteIfExists(CONFIG);
		// A null config leaves no file, so the plugin starts from its own defaults.
		if(config != null)
			Files.writeString(CONFIG, config);
		// Cleared before the new Server so that only this load's lines can match.
		log.clear();
		server = new Server();
		// Polls up to 200 times at 25 ms, about 5 s in all; with no lines given, containsAll is
		// true at once.
		for(int i = 0; i < 200 && !log.containsAll(List.of(lines)); i++)
			Thread.sleep(25);
		assertTrue(log.containsAll(List.of(lines)));
	}

	@Before
	public void loadWithoutUpdateCheck() throws Exception
	{
		load("updatecheck:false;", "Warning: update checking disabled!");
	}

	boolean cancelled(Event e) throws Exception
	{
		return server.getPluginManager().callEvent(e).cancelled;
	}

	boolean say(String message) throws Exception
	{
		return cancelled(new PlayerCommandPreprocessEvent(player, message));
	}

	boolean hit(Entity damager) throws Exception
	{
		return cancelled(new EntityDamageByEntityEvent(damager, horse));
	}

	void click(Action action, ItemStack item) throws Exception
	{
		cancelled(new PlayerInteractEvent(player, action, item, block));
	}

	@Test
	public void horsetoolCommandGivesTheTool() throws Exception
	{
		assertFalse(say("/horsetool now"));
		assertFalse(say("/help"));
		// The match ignores case, and extra words stop it; a non-op's command is still cancelled
		// but gives no item.
		assertTrue(say("/HorseTool"));
		assertNull(player.getItemInHand());
		player.op = true;
		say("/HorseTool");
		assertEquals("STONE_AXE(HorseTool)", player.getItemInHand().toString());
	}

	@Test
	public void horsesAreProtected() throws Exception
	{
		assertTrue(hit(player));
		assertFalse(hit(new Entity(EntityType.ARROW)));
		player.permissions.add("horsehelper.killhorses");
		assertFalse(hit(player));
		say("/horsetool");
		player.permissions.clear();
		assertTrue(hit(player));
		assertFalse(horse.removed);
		player.op = true;
		hit(player);
		assertTrue(horse.removed);
	}

	@Test
	public void toolClicksEjectAndChangeBlocks() throws Exception
	{
		horse.addPassenger(player);
		click(Action.RIGHT_CLICK_BLOCK, HorseHelper.newItem("Axe"));
		assertEquals(Material.STONE, block.type);
		player.op = true;
		say("/horsetool");
		click(Action.RIGHT_CLICK_AIR, player.getItemInHand());
		assertNull(player.getVehicle());
		click(Action.RIGHT_CLICK_BLOCK, player.getItemInHand());
		assertEquals(Material.HAY_BLOCK, block.type);
		click(Action.LEFT_CLICK_BLOCK, player.getItemInHand());
		assertEquals(Material.AIR, block.type);
	}

	@Test
	public void quittingDismounts() throws Exception
	{
		horse.addPassenger(player);
		cancelled(new PlayerQuitEvent(player));
		assertNull(player.getVehicle());
	}

	@Test
	public void updateCheckFollowsConfigAndSite() throws Exception
	{
		// Port 0 takes a free port; this site names 1.2 as the latest version and no version as
		// dangerous.
		UpdateServer.main(new String[] {"0", "1.2"});
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + UpdateServer.server.getAddress().getPort());
		load(null, "Update available!", "http://dev.bukkit.org/bukkit-plugins/horsehelper/");
		assertEquals("updatecheck:true;", Files.readString(CONFIG));
		UpdateServer.server.stop(0);
		// Here 1.1 is both the latest version and listed as dangerous, so the up-to-date line and
		// the bug warning are expected together.
		UpdateServer.main(new String[] {"0", "1.1", "1.1"});
		System.setProperty("http.proxyPort", "" + UpdateServer.server.getAddress().getPort());
		load("updatecheck:true;", "Plugin up to date", "This plugin version has been found to have gamebreaking bug(s)!");
		UpdateServer.server.stop(0);
		// The proxy still points at the stopped server, so the check must fail.
		load(null, "Unable to check for updates!");
		// Spaces around the key and the colon must still turn the check off.
		load(" updatecheck : false;", "Warning: update checking disabled!");
	}
}
