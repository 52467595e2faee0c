// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.*;

public class Inventory extends ArrayList<ItemStack>
{
	public void addItem(ItemStack... stacks)
	{
		// Appends every stack; Bukkit merges stacks and returns leftovers.
		addAll(List.of(stacks));
	}
}
