// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.*;
import org.bukkit.inventory.meta.*;

public class ItemStack
{
	Material type;
	ItemMeta meta = new ItemMeta();

	public ItemStack(Material type)
	{
		this.type = type;
	}

	/**
	 * Shares its meta, where Bukkit hands out a copy.
	 */
	public ItemMeta getItemMeta()
	{
		return meta;
	}

	public void setItemMeta(ItemMeta meta)
	{
		this.meta = meta;
	}

	public String toString()
	{
		return type + "(" + meta.getDisplayName() + ")";
	}
}
