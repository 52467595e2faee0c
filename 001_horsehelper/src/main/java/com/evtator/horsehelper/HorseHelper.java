/*
 * Bukkit plugin that protects horses and hands out a stone axe named "HorseTool". On enable it
 * registers itself as a listener and adds the horsehelper.killhorses permission. It then starts a
 * background thread that reads or creates a config file and, if update checking is on, fetches a
 * tag string from a web service and logs the result. Finally init fills the command list. Player
 * commands are matched against that list. The tool, recognised only by its display name, drives
 * the damage and interact handlers, and canKillHorses decides both who may hurt horses and who may
 * get the tool.
 */
package com.evtator.horsehelper;

import com.evtator.horsehelper.cmds.Command;
import com.evtator.horsehelper.utils.FileUtils;
import com.evtator.horsehelper.utils.TagCollection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class HorseHelper extends JavaPlugin implements Listener
{

	public static final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Filled by init and scanned in order by onPlayerCommand; the first matching name wins.
	 */
	public ArrayList<Command>  commands = new ArrayList<Command>();

	@Override
	public void onEnable()
	{
		logger.info("[HorseHelper] Enabled");
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// Registered here so the node exists for canKillHorses and the permission system.
		Bukkit.getServer().getPluginManager().addPermission(new Permission("horsehelper.killhorses", "Gives players permission to kill horses"));
		// Version checking
		new Thread()
		{
			// Runs off the server thread, so file and network I/O don't hold up onEnable.
			public void run()
			{
				boolean checkForUpdates = false;
				try
				{
					File directory = new File("plugins/HorseHelper/");
					File config = new File(directory, "horsehelper_config");
					if(!directory.exists())
					{
						// Create directory
						directory.mkdirs();
					}
					// On first run the file is created with update checking switched on, and the
					// check runs immediately without reading the file back.
					if(!config.exists())
					{
						// Create config file
						config.createNewFile();
						FileOutputStream os = new FileOutputStream(config);
						OutputStreamWriter osw = new OutputStreamWriter(os);
						Writer w = new BufferedWriter(osw);
						w.write("updatecheck:true;");
						checkForUpdates = true;
						w.close();
					}
					else
					{
						// Read config file
						TagCollection configTags = new TagCollection(FileUtils.readFile(config));
						// The file's text becomes a tag set; only the "updatecheck" tag is
						// consulted.
						checkForUpdates = configTags.isTrue("updatecheck");
					}

					if(checkForUpdates)
					{
						URL website = new URL("http://horsehelper-updates.example/1.1/checkIfNewVersionAvailable.php");
						URLConnection conn = website.openConnection();
						BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
						String inputLine;
						StringBuilder sb = new StringBuilder();
						// Lines are joined with no separator, so the response is parsed as one
						// continuous tag string with keys "available" and "dangerous".
						while((inputLine = in.readLine()) != null)
							sb.append(inputLine);
						in.close();
						TagCollection tc = new TagCollection(sb.toString());
						boolean isAvailable = tc.isTrue("available");
						boolean isDangerous = tc.isTrue("dangerous");
						if(isAvailable)
						{
							logger.info("[HorseHelper] Update available!");
						}
						else
						{
							logger.info("[HorseHelper] Plugin up to date");
						}
						if(isDangerous)
						{
							logger.info("[HorseHelper] This plugin version has been found to have gamebreaking bug(s)!");
							logger.info("[HorseHelper] To make sure your horses aren't damaged or deleted, please update");
						}
						// The project page is logged only when the user has something to act on.
						if(isAvailable || isDangerous)
						{
							logger.info("[HorseHelper] http://dev.bukkit.org/bukkit-plugins/horsehelper/");
						}
					}
					else
					{
						logger.info("[HorseHelper] Warning: update checking disabled!");
					}
				}
				catch(IOException e)
				{
					// Any I/O failure, from creating the config or from the request, ends the
					// check with only a log line; the plugin keeps running.
					e.printStackTrace();
					logger.info("[HorseHelper] Unable to check for updates!");
				}
			}
		}.start();
		init();
	}

	@Override
	public void onDisable()
	{
		logger.info("[HorseHelper] Disabled");
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e)
	{
		Player p = e.getPlayer();
		// Ejecting the vehicle's passenger dismounts the leaving player.
		if(p.getVehicle() != null) p.getVehicle().eject();
	}

	@EventHandler
	public void onPlayerCommand(PlayerCommandPreprocessEvent e)
	{
		for(Command cmd : commands)
		{
			// The whole message must equal "/" plus the name, ignoring case, so "/HorseTool"
			// matches but any text after the name does not.
			if(e.getMessage().equalsIgnoreCase("/" + cmd.getName()))
			{
				// Send it to cmd.onCommand()
				cmd.onCommand(e.getPlayer(), e.getMessage().split(" "));
				// Cancelled so the server doesn't also process the message as a command.
				e.setCancelled(true);
				return;
			}
		}
	}

	public void init()
	{
		// Add commands
		commands.add(new Command()
		{
			@Override
			public String getName()
			{
				return "horsetool";
			}

			@Override
			public void onCommand(Player p, String[] args)
			{
				// Players without the permission get nothing and see no message.
				if(canKillHorses(p)) p.getInventory().addItem(getItemStack());
			}
		});
	}

	@EventHandler
	public void onEntityDamage(EntityDamageEvent e)
	{
		// Only player-caused damage to horses is handled; other damage passes through.
		if(e.getEntity().getType() == EntityType.HORSE)
			if(e instanceof EntityDamageByEntityEvent)
			{
				EntityDamageByEntityEvent byEntityEvent = (EntityDamageByEntityEvent) e;
				if(byEntityEvent.getDamager() instanceof Player)
				{
					Player damager = (Player) byEntityEvent.getDamager();
					// Without the permission, a player can't hurt horses at all. With it, hitting
					// while holding the tool deletes the horse outright instead of dealing damage.
					if(!canKillHorses(damager)) e.setCancelled(true);
					else if(damager.getItemInHand() != null && isSpecialItem(damager.getItemInHand()))
					{
						e.getEntity().remove();
						e.setCancelled(true);
					}
				}
			}
	}

	@EventHandler
	public void onHit(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		if(e.hasItem())
		{
			if(isSpecialItem(e.getItem()))
			{
				// The tool acts by click type: right-click in the air dismounts the holder,
				// right-click on a block turns it into hay, left-click on a block clears it to
				// air.
				if(e.getAction() == Action.RIGHT_CLICK_AIR)
				{
					if(p.getVehicle() != null) p.getVehicle().eject();
				}
				else if(e.getAction() == Action.RIGHT_CLICK_BLOCK)
				{
					e.getClickedBlock().setType(Material.HAY_BLOCK);
				}
				else if(e.getAction() == Action.LEFT_CLICK_BLOCK)
				{
					e.getClickedBlock().setType(Material.AIR);
				}
			}
		}
	}

	public boolean canKillHorses(Player p)
	{
		// Operators pass even without the permission node.
		return p.isOp() || p.hasPermission("horsehelper.killhorses");
	}

	public boolean isSpecialItem(ItemStack stack)
	{
		// Any item with this display name counts, whatever its material.
		if(stack.getItemMeta() != null && "HorseTool".equals(stack.getItemMeta().getDisplayName()))
		{
			return true;
		}
		return false;
	}

	public static ItemStack getItemStack()
	{
		return newItem("HorseTool");
	}

	public static ItemStack newItem(String name)
	{
		// The tool is a plain stone axe; only the display name marks it.
		ItemStack item = new ItemStack(Material.STONE_AXE);
		ItemMeta meta = item.getItemMeta();

		meta.setDisplayName(name);

		item.setItemMeta(meta);
		return item;
	}

}
