// Stand-in for the Bukkit API.
package org.bukkit.command;

public class Command {

	private final String label;
	private final String usage;
	private CommandExecutor executor;

	public Command(String label, String usage) {
		this.label = label;
		this.usage = usage;
	}

	public String getLabel() { return label; }

	public String getUsage() { return usage; }

	/**
	 * Unset gives null; Bukkit returns the plugin.
	 */
	public CommandExecutor getExecutor() { return executor; }

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
