// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.inventory.*;

public class Player extends Entity
{
	Inventory inventory = new Inventory();
	public Set<String> permissions = new HashSet<>();
	public boolean op;

	public Player()
	{
		super(EntityType.PLAYER);
	}

	public Inventory getInventory()
	{
		return inventory;
	}

	/**
	 * Uses the first inventory entry rather than Bukkit's selected slot.
	 */
	public ItemStack getItemInHand()
	{
		return inventory.isEmpty() ? null : inventory.get(0);
	}

	public boolean isOp()
	{
		return op;
	}

	public boolean hasPermission(String name)
	{
		return permissions.contains(name);
	}
}
