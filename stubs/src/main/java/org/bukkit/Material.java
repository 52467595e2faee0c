// Bukkit stand-in.
package org.bukkit;

public enum Material
{
	AIR, STONE, STONE_AXE, HAY_BLOCK
}
