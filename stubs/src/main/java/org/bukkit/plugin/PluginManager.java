// Bukkit stand-in.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.permissions.*;
import org.bukkit.plugin.java.*;

public class PluginManager
{
	List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		listeners.add(listener);
	}

	public void addPermission(Permission permission)
	{
	}

	/**
	 * Returns the event, rethrowing handler errors Bukkit would only log.
	 */
	public <T extends Event> T callEvent(T event) throws Exception
	{
		for(Listener listener : listeners)
			for(Method m : listener.getClass().getMethods())
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					m.invoke(listener, event);
		return event;
	}
}
