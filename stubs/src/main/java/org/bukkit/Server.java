// Stand-in for the Minecraft server: loads plug-ins by their plugin.yml, then plays the console lines of the README.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File folder;
	private final PrintStream out;
	final Map<String, Player> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender() {
		public boolean isOp() { return true; }

		public void sendMessage(String message) { out.println(message); }
	};

	/** Plug-ins keep their data in folder/plugins/NAME. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		List<URL> jars = new ArrayList<>();
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar")))
			jars.add(jar.toURI().toURL());
		Server server = new Server(new File("."), System.out);
		server.load(new URLClassLoader(jars.toArray(new URL[0]), Server.class.getClassLoader()));
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		for (URL url : Collections.list(loader.getResources("plugin.yml"))) {
			Map<String, Object> yml = new Yaml().load(url.openStream());
			((Map<String, Map<String, String>>) yml.get("commands"))
					.forEach((label, command) -> commands.put(label, new Command(label, command.get("usage"))));
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
			plugin.init(this, new File(folder, "plugins/" + yml.get("name")), commands);
			plugins.add(plugin);
			plugin.onEnable();
		}
	}

	/** Until "stop" or the end of input; an error goes to the line's sender. */
	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] words = line.split(" ");
			Player player = players.get(words[0]);
			try {
				if (words[0].equals("join"))
					players.put(words[1], new Player(words[1], out));
				else if (words[0].equals("op"))
					players.get(words[1]).setOp(true);
				else if (player == null)
					command(console, words);
				else if (words[1].startsWith("/"))
					command(player, Arrays.copyOfRange(words, 1, words.length));
				else if (words[1].equals("click"))
					click(player, Integer.parseInt(words[2]), ClickType.valueOf(words[3]), InventoryAction.valueOf(words[4]));
				else if (words[1].equals("drag"))
					out.println(call(new InventoryDragEvent(player.getOpenInventory(), player)) ? "cancelled" : "allowed");
				else if (words[1].equals("close")) {
					call(new InventoryCloseEvent(player.getOpenInventory(), player));
					player.closeInventory();
				}
			} catch (Exception e) {
				(player == null ? console : player).sendMessage(e.toString());
			}
		}
		for (JavaPlugin plugin : plugins)
			plugin.onDisable();
	}

	/** words[0] is the command, with or without its slash; false from its executor shows its usage. */
	private void command(CommandSender sender, String[] words) {
		String label = words[0].replaceFirst("^/", "");
		Command command = commands.get(label);
		if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(command.getUsage());
	}

	/** Raw slots: the window's own from 0, then the player's inventory; below 0 is outside. */
	private void click(Player player, int slot, ClickType click, InventoryAction action) throws Exception {
		Inventory top = player.getOpenInventory();
		Inventory own = player.getInventory();
		Inventory clicked = slot < 0 ? null : slot < top.getSize() ? top : own;
		int index = clicked == top ? slot : slot - top.getSize();
		boolean cancelled = call(new InventoryClickEvent(top, player, clicked, click, action));
		out.println(cancelled ? "cancelled" : "allowed");
		if (!cancelled && clicked != null && clicked.getItem(index) != null
				&& (action.name().startsWith("PICKUP") || action == InventoryAction.MOVE_TO_OTHER_INVENTORY)) {
			(clicked == top ? own : top).addItem(clicked.getItem(index));
			clicked.setItem(index, null);
			player.showWindow();
		}
	}

	/** Calls each handler whose parameter takes the event; true when one cancelled it. */
	private boolean call(InventoryEvent event) throws Exception {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet())
			if (handler.getKey().getParameterTypes()[0].isInstance(event))
				handler.getKey().invoke(handler.getValue(), event);
		return event.isCancelled();
	}

	public Server getPluginManager() { return this; }

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.put(method, listener);
	}
}
