// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.*;

/**
 * Block is an interface in Bukkit; this stub is a class whose public type field starts as STONE.
 */
public class Block
{
	public Material type = Material.STONE;

	public void setType(Material type)
	{
		this.type = type;
	}
}
