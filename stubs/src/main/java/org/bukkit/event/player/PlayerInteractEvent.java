// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.inventory.*;

public class PlayerInteractEvent extends PlayerEvent
{
	Action action;
	ItemStack item;
	Block block;

	/**
	 * Takes no clicked BlockFace, which Bukkit's constructor requires.
	 */
	public PlayerInteractEvent(Player player, Action action, ItemStack item, Block block)
	{
		super(player);
		this.action = action;
		this.item = item;
		this.block = block;
	}

	public Action getAction()
	{
		return action;
	}

	public boolean hasItem()
	{
		return item != null;
	}

	public ItemStack getItem()
	{
		return item;
	}

	public Block getClickedBlock()
	{
		return block;
	}
}
