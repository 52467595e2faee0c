// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;

public class PlayerQuitEvent extends PlayerEvent
{
	/**
	 * Takes no quit message, unlike Bukkit's constructor.
	 */
	public PlayerQuitEvent(Player player)
	{
		super(player);
	}
}
