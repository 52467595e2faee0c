// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;

/**
 * Has no setMessage, which Bukkit's event offers.
 */
public class PlayerCommandPreprocessEvent extends PlayerEvent
{
	String message;

	public PlayerCommandPreprocessEvent(Player player, String message)
	{
		super(player);
		this.message = message;
	}

	public String getMessage()
	{
		return message;
	}
}
