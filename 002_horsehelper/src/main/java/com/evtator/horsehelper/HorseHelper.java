/*
 * Bukkit plugin that listens to server events: when a player quits, it dismounts whatever vehicle
 * they ride, and it cancels damage that a non-operator player deals directly to a horse.
 */
package com.evtator.horsehelper;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class HorseHelper extends JavaPlugin implements Listener {
    /**
     * Writes to the shared "Minecraft" logger, so each message carries its own plugin prefix.
     */
    public final Logger logger = Logger.getLogger("Minecraft");

    @Override
    public void onEnable() {
        this.logger.info("[HorseHelper] ENABLED");
        // Registers this same instance as the listener; without it neither handler runs.
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {
        this.logger.info("[HorseHelper] DISABLED");
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        if (p.getVehicle() != null) {
            // Ejects the vehicle's passengers, the quitting player included.
            p.getVehicle().eject();
        }
    }

    // Only operators may damage horses; hits from other players are cancelled.
    @EventHandler
    public void onEntityDamage(EntityDamageEvent e) {
        // Fall, fire and other non-entity damage fails the instanceof test and passes unchanged.
        // An arrow's damager is the projectile rather than a Player, so it also passes.
        if (e.getEntity().getType() == EntityType.HORSE &&
                e instanceof EntityDamageByEntityEvent) {
            EntityDamageByEntityEvent byEntityEvent = (EntityDamageByEntityEvent) e;
            if (byEntityEvent.getDamager() instanceof Player) {
                Player damager = (Player) byEntityEvent.getDamager();
                if (!damager.isOp()) {
                    e.setCancelled(true);
                }
            }
        }
    }
}
