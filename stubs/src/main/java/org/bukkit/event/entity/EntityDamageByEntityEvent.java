// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;

public class EntityDamageByEntityEvent extends EntityDamageEvent
{
	Entity damager;

	/**
	 * Takes no damage cause or amount, unlike Bukkit's constructor.
	 */
	public EntityDamageByEntityEvent(Entity damager, Entity entity)
	{
		super(entity);
		this.damager = damager;
	}

	public Entity getDamager()
	{
		return damager;
	}
}
