// Stand-in for the Minecraft server: loads plug-ins, then plays the console lines of the README.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {

	private final File plugins;
	private final PrintStream out;
	final Map<String, Player> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public Server(File plugins, PrintStream out) {
		this.plugins = plugins;
		this.out = out;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		List<URL> jars = new ArrayList<>();
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar")))
			jars.add(jar.toURI().toURL());
		Server server = new Server(new File("plugins"), System.out);
		server.load(new URLClassLoader(jars.toArray(new URL[0]), Server.class.getClassLoader()));
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public void load(ClassLoader loader) throws Exception {
		for (URL url : Collections.list(loader.getResources("plugin.yml"))) {
			Map<String, Object> yml = new Yaml().load(url.openStream());
			((Map<String, Map<String, String>>) yml.get("commands"))
					.forEach((label, command) -> commands.put(label, new Command(label, command.get("usage"))));
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
			plugin.init(this, new File(plugins, (String) yml.get("name")));
			plugin.onEnable();
		}
	}

	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] words = line.split(" ");
			Player player = players.get(words[0]);
			try {
				if (words[0].equals("join"))
					players.put(words[1], new Player(words[1], out));
				else if (player == null)
					command(this, words);
				else if (words[1].equals("click"))
					click(player, Integer.parseInt(words[2]), ClickType.valueOf(words[3]), InventoryAction.valueOf(words[4]));
				else if (words[1].equals("drag"))
					out.println(call(new InventoryDragEvent(player.getOpenInventory().getTopInventory(), player)) ? "cancelled" : "allowed");
				else if (words[1].equals("close")) {
					call(new InventoryCloseEvent(player.getOpenInventory().getTopInventory(), player));
					player.closeInventory();
				} else
					command(player, Arrays.copyOfRange(words, 1, words.length));
			} catch (Exception e) {
				(player == null ? this : player).sendMessage(e.toString());
			}
		}
	}

	private void command(CommandSender sender, String[] words) {
		String label = words[0].replaceFirst("^/", "");
		Command command = commands.get(label);
		// An unknown label throws here instead of getting Bukkit's unknown-command reply, and a
		// false result sends the usage as written, without Bukkit's swap of <command> for the
		// label.
		if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(command.getUsage());
	}

	private void click(Player player, int slot, ClickType click, InventoryAction action) throws Exception {
		Inventory top = player.getOpenInventory().getTopInventory();
		Inventory own = player.getInventory();
		Inventory clicked = slot < 0 ? null : slot < top.getSize() ? top : own;
		int index = clicked == top ? slot : slot - top.getSize();
		boolean cancelled = call(new InventoryClickEvent(top, player, clicked, click, action));
		out.println(cancelled ? "cancelled" : "allowed");
		if (!cancelled && clicked != null
				&& (action.name().startsWith("PICKUP") || action == InventoryAction.MOVE_TO_OTHER_INVENTORY)) {
			(clicked == top ? own : top).addItem(clicked.getItem(index));
			clicked.setItem(index, null);
			player.showWindow();
		}
	}

	private boolean call(InventoryEvent event) throws Exception {
		// Handlers run in registration order, ignoring Bukkit's priority and ignoreCancelled, and
		// a handler's exception escapes to the caller, where Bukkit logs it.
		for (Map.Entry<Method, Listener> handler : handlers.entrySet())
			if (handler.getKey().getParameterTypes()[0].isInstance(event))
				handler.getKey().invoke(handler.getValue(), event);
		return event.isCancelled();
	}

	// The console
	public boolean isOp() { return true; }

	public void sendMessage(String message) { out.println(message); }

	public Command getPluginCommand(String name) { return commands.get(name); }

	public Server getPluginManager() { return this; }

	/**
	 * The plugin argument is ignored here, while Bukkit ties listeners to it.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.put(method, listener);
	}
}
