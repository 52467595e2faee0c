// Server console stand-in: typed player actions become Bukkit events.
package host;

import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;

public class Console
{
	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		Map<String, Player> players = new HashMap<>();
		Entity horse = new Entity(EntityType.HORSE);
		Block block = new Block();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine())
		{
			String line = in.nextLine();
			String[] w = (line + "  ").split(" ", 3);
			Player p = players.computeIfAbsent(w[0], name -> new Player());
			String rest = w[2].trim();
			Event e = null;
			try
			{
				switch(w[1])
				{
					case "op" -> p.op = true;
					case "grant" -> p.permissions.add(rest);
					case "mount" -> horse.addPassenger(p);
					case "say" -> e = new PlayerCommandPreprocessEvent(p, rest);
					case "hit" -> e = new EntityDamageByEntityEvent(p, horse);
					case "shoot" -> e = new EntityDamageByEntityEvent(new Entity(EntityType.ARROW), horse);
					case "click" -> e = new PlayerInteractEvent(p, Action.valueOf(rest), p.getItemInHand(), block);
					case "quit" -> e = new PlayerQuitEvent(p);
					default -> throw new IllegalArgumentException();
				}
			}
			catch(IllegalArgumentException x)
			{
				System.out.println("unknown action: " + line);
				continue;
			}
			System.out.printf("%s: %s; inventory %s; riding %s; horse removed %s; block %s%n", w[0],
					e == null ? "done" : server.getPluginManager().callEvent(e).cancelled ? "cancelled" : "not cancelled",
					p.getInventory(), p.vehicle != null, horse.removed, block.type);
		}
		server.shutdown();
	}
}
