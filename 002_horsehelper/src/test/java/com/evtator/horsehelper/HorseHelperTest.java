/*
 * JUnit tests on the stub server with no config prepared: a player holding only the killhorses
 * permission is still blocked from hitting a horse, an op is not, and quitting dismounts.
 */
package com.evtator.horsehelper;

import static org.junit.Assert.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.junit.*;

public class HorseHelperTest {
    Player player = new Player();
    Entity horse = new Entity(EntityType.HORSE);

    boolean cancelled(Event e) throws Exception {
        // Each call builds a new Server, so the plugin is enabled again with a fresh PluginManager
        // for every event.
        return new Server().getPluginManager().callEvent(e).cancelled;
    }

    @Test
    public void onlyOpsHitHorses() throws Exception {
        player.permissions.add("horsehelper.killhorses");
        assertTrue(cancelled(new EntityDamageByEntityEvent(player, horse)));
        player.op = true;
        assertFalse(cancelled(new EntityDamageByEntityEvent(player, horse)));
    }

    @Test
    public void quittingDismounts() throws Exception {
        horse.addPassenger(player);
        cancelled(new PlayerQuitEvent(player));
        assertNull(player.getVehicle());
    }
}
