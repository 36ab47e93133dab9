/*
 * Runs console scripts against the itemmail and /pobox commands and checks the printed output.
 * Each run builds a new Server on the test's temporary plugins folder, loads every plugin.yml on
 * the test class path and returns the output with line ends turned into |. A second run in one
 * test acts as a restart over the files the first run saved.
 */
package net.raldemex.PackageDelivery;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PackageDeliveryTest {

	/**
	 * Opens a box with DIAMOND x5 in slot 0 and STONE x3 in slot 1.
	 */
	static final String BOX_OPEN = "join Steve|itemmail Steve diamond 5|itemmail Steve stone 3|Steve /pobox|";

	@TempDir
	Path plugins;
	String log;

	/** The stand-in server's output for console lines, each ended by |. */
	String run(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		log = "";
		// The filter is always true, so records still get logged while their messages collect in
		// log.
		Bukkit.getLogger().setFilter(record -> (log += record.getMessage() + "|") != null);
		Server server = new Server(plugins.toFile(), new PrintStream(out, true));
		server.load(getClass().getClassLoader());
		server.run(new BufferedReader(new StringReader(lines.replace('|', '\n'))));
		return out.toString().replace(System.lineSeparator(), "|");
	}

	@Test
	void enablesAndBothCommandsReachTheirExecutors() throws Exception {
		assertEquals("/itemmail <player> <item> [amount]|/pobox|", run("itemmail|pobox|"));
	}

	@Test
	void mailedStacksSurviveARestartAndShowInTheBox() throws Exception {
		run("join Steve|itemmail Steve diamond 5|itemmail Steve stone|");
		assertEquals("Steve sees Steve's P.O. Box: 0=DIAMOND x5 1=STONE x1|", run("join Steve|Steve /pobox|"));
	}

	@Test
	void itemmailAnswersEachMistakeAndLeavesTheFileAsItWas() throws Exception {
		// Each mistake's reply is followed by the usage, shortened here to U; Steve is no
		// operator.
		assertEquals("U|Can't find player Alex|U|There's no item called dirtt|U|Too many arguments|U|[Steve] U|",
				run("join Steve|itemmail Steve diamond 5|itemmail Steve|itemmail Alex diamond|itemmail Steve dirtt|itemmail Steve diamond 1 2 3|Steve /itemmail Steve diamond|")
						.replace("/itemmail <player> <item> [amount]", "U"));
		// The refusal reaches Bukkit's logger, not the output.
		assertEquals("Sorry, you must be OP.|", log);
		assertEquals("Steve sees Steve's P.O. Box: 0=DIAMOND x5|", run("join Steve|Steve /pobox|"));
	}

	@Test
	void theBoxOnlyLetsItemsOut() throws Exception {
		// Placing, shift-moving from slot 45 and dragging are cancelled; taking items out is
		// allowed.
		assertEquals("cancelled|cancelled|cancelled|allowed|allowed|",
				run(BOX_OPEN + "Steve click 1 LEFT PLACE_ALL|Steve click 45 SHIFT_LEFT MOVE_TO_OTHER_INVENTORY|Steve drag|"
						+ "Steve click 0 LEFT PICKUP_ALL|Steve click 1 SHIFT_LEFT MOVE_TO_OTHER_INVENTORY|").replaceAll("Steve sees [^|]*\\|", ""));
	}

	@Test
	void closingTheBoxWritesBackWhatIsLeft() throws Exception {
		run(BOX_OPEN + "itemmail Steve dirt|Steve click 0 LEFT PICKUP_ALL|Steve click 1 LEFT PICKUP_ALL|Steve close|");
		assertEquals("Steve sees Steve's P.O. Box: 0=DIRT x1 1=DIAMOND x1|", run("join Steve|itemmail Steve diamond|Steve /pobox|"));
	}
}
