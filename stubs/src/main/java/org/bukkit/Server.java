// Bukkit server stand-in: loads the plugin that plugin.yml names.
package org.bukkit;

import java.util.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;

public class Server
{
	PluginManager pluginManager = new PluginManager();
	JavaPlugin plugin;

	public Server() throws Exception
	{
		Properties yml = new Properties();
		yml.load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
		// This is reassigned on every new Server; Bukkit refuses a second setServer.
		Bukkit.server = this;
		plugin.onEnable();
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public void shutdown()
	{
		plugin.onDisable();
	}
}
