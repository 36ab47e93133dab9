package net.raldemex.PackageDelivery;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PackageDeliveryTest {

	@TempDir
	File folder;
	String log;

	/** Starts the stand-in server on folder with the plug-in from the class path, and plays the lines. */
	String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream(), logged = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(logged, new SimpleFormatter());
		Bukkit.getLogger().addHandler(handler);
		Server server = new Server(folder, new PrintStream(out, true));
		server.load(getClass().getClassLoader());
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		handler.flush();
		Bukkit.getLogger().removeHandler(handler);
		log = logged.toString();
		return out.toString().replace(System.lineSeparator(), "|");
	}

	String data() throws IOException {
		return new String(Files.readAllBytes(new File(folder, "plugins/PackageDelivery/player-data.yml").toPath()));
	}

	@Test
	void enablesAndBothCommandsReachTheirExecutors() throws Exception {
		assertEquals("/itemmail <player> <item> [amount]|/pobox|", run("itemmail", "pobox"));
	}

	@Test
	void mailedStacksSurviveARestartAndDebuggingModeLogs() throws Exception {
		run("join Steve", "itemmail Steve diamond 5");
		assertFalse(log.contains("Item Added successfully."));
		Files.write(new File(folder, "plugins/PackageDelivery/config.yml").toPath(), "Debugging Mode: true".getBytes());
		assertEquals("Steve sees Steve's P.O. Box: 0=DIAMOND x5 1=STONE x1|", run("join Steve", "itemmail Steve stone", "Steve /pobox"));
		assertTrue(log.contains("Item Added successfully."));
	}

	@Test
	void itemmailAnswersEachMistakeAndLeavesTheFileAsItWas() throws Exception {
		run("join Steve", "itemmail Steve diamond 5");
		String before = data();
		assertEquals("U|Can't find player Alex|U|There's no item called dirtt|U|Too many arguments|U|[Steve] U|",
				run("join Steve", "itemmail Steve", "itemmail Alex diamond", "itemmail Steve dirtt", "itemmail Steve diamond 1 2 3",
						"Steve /itemmail Steve diamond").replace("/itemmail <player> <item> [amount]", "U"));
		assertTrue(log.contains("Sorry, you must be OP."));
		assertEquals(before, data());
	}

	@Test
	void theBoxOnlyLetsItemsOut() throws Exception {
		assertEquals("cancelled|cancelled|cancelled|cancelled|cancelled|allowed|allowed|allowed|Steve sees Steve's P.O. Box: 45=DIAMOND x5 46=STONE x3|",
				run("join Steve", "itemmail Steve diamond 5", "itemmail Steve stone 3", "Steve /pobox", "Steve click 1 LEFT PLACE_ALL",
						"Steve click 1 LEFT SWAP_WITH_CURSOR", "Steve click 1 NUMBER_KEY HOTBAR_SWAP", "Steve click 45 SHIFT_LEFT MOVE_TO_OTHER_INVENTORY",
						"Steve drag", "Steve click -999 LEFT PLACE_ALL", "Steve click 0 LEFT PICKUP_ALL", "Steve click 1 SHIFT_LEFT MOVE_TO_OTHER_INVENTORY")
						.replaceAll("Steve sees [^|]*\\|(?!$)", ""));
	}

	@Test
	void closingTheBoxWritesBackWhatIsLeft() throws Exception {
		run("join Steve", "itemmail Steve diamond 5", "itemmail Steve stone 3", "Steve /pobox", "Steve click 0 LEFT PICKUP_ALL", "Steve close");
		assertTrue(data().contains("item1: !!org.bukkit.inventory.ItemStack {amount: 3, type: STONE}") && !data().contains("DIAMOND"), data());
	}
}
