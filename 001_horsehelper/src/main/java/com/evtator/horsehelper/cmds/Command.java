/*
 * Contract for a chat command: a name matched after the slash and its handler.
 */
package com.evtator.horsehelper.cmds;

import org.bukkit.entity.Player;

public interface Command
{
	public String getName();

	public void onCommand(Player p, String[] args);
}
