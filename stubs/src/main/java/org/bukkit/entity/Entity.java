// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;

public class Entity
{
	EntityType type;
	List<Entity> passengers = new ArrayList<>();
	public Entity vehicle;
	public boolean removed;

	public Entity(EntityType type)
	{
		this.type = type;
	}

	public EntityType getType()
	{
		return type;
	}

	public Entity getVehicle()
	{
		return vehicle;
	}

	public void addPassenger(Entity passenger)
	{
		passenger.vehicle = this;
		passengers.add(passenger);
	}

	public void eject()
	{
		passengers.forEach(p -> p.vehicle = null);
		passengers.clear();
	}

	public void remove()
	{
		// This only sets a flag, whereas Bukkit removes the entity.
		removed = true;
	}
}
