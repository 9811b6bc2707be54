/*
 * Drives the plug-in through console lines on a Server and checks what each Player records: its
 * sidebar lines, chat messages and standard output. Each test writes config.yml into a temporary
 * folder before start(), so the plug-in reads it on enable, then rewrites it to see when a reload
 * or refresh picks it up.
 */
package de.brarora.editablescoreboards.system;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.brarora.editablescoreboards.methods.ExtraStringManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the plug-in in the stand-in server, as its console would, and reads what the players are shown.
 */
public class MainTest {

	/**
	 * The exact chat line a refused player gets, compared whole, colour code included.
	 */
	private static final String REFUSED = "§cyou do not have permission to perform this command!";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Kept so restoreConsole can put the real standard output back; otherwise later tests would
	 * print into this test's buffer.
	 */
	private final PrintStream console = System.out;
	private Server server;

	@Before
	public void captureConsole() {
		// Autoflush makes each println reach the buffer at once, so contains() checks see it.
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restoreConsole() {
		System.setOut(console);
	}

	/** Starts the server, with these players online before the plug-in is enabled. */
	private void start(String... online) throws Exception {
		server = new Server(folder.getRoot(), "Test", 20);
		for (String name : online) {
			// No listener is registered before start(), so these players get their sidebar only
			// from the plug-in's enable step.
			server.handle("join " + name);
		}
		server.start();
	}

	/** Writes the plug-in's config.yml: these settings, the title "Board" and these rows, the others empty. */
	private void config(String settings, String... rows) throws Exception {
		// Settings is a YAML flow mapping, so an empty string gives {} and every setting falls
		// back to the bundled config.yml.
		StringBuilder yaml = new StringBuilder("Scoreboard:\n  Settings: {" + settings + "}\n  Text:\n    DisplayName: Board\n");
		for (int i = 1; i <= 14; i++) {
			// All 14 rows are written, unused ones as '', so none falls back to a bundled row;
			// quoting keeps a leading & from being read as a YAML anchor.
			yaml.append("    Row" + i + ": '" + (i <= rows.length ? rows[i - 1] : "") + "'\n");
		}
		// Must match the data folder start() builds from plugin.yml's name.
		File file = new File(folder.getRoot(), "plugins/EditableScoreboards/config.yml");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), yaml.toString().getBytes("UTF-8"));
	}

	private Player player(String name) {
		return server.getPlayer(name);
	}

	private String topRow(String name) {
		// Index 0 is the title, so index 1 is the highest-scored row, which for Row1 begins with
		// 14.
		return player(name).sidebar.get(1);
	}

	@Test
	public void enableWritesTheDefaultConfigAndGivesOnlinePlayersASidebar() throws Exception {
		start("Alice");
		assertArrayEquals(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())),
				Files.readAllBytes(folder.getRoot().toPath().resolve("plugins/EditableScoreboards/config.yml")));
		assertEquals("§6§lTest", player("Alice").sidebar.get(0));
		assertTrue(out.toString().contains("Enabled Editable Scoreboard"));
		// handle returns false for stop, after onDisable has run.
		assertFalse(server.handle("stop"));
		assertTrue(out.toString().contains("Disabled Editable Scoreboard"));
	}

	@Test
	public void joiningPlayersGetTheirOwnSidebarWithBlankRowsEmptyRowsLeftOutAndLongRowsCut() throws Exception {
		config("", "&aHi (Player_Name)", "(Empty)", "", "(empty)", "(Red)(Online_Players)/(Max_Players)",
				"012345678901234567890123456(Player_Name)");
		start();
		server.handle("join Alice");
		server.handle("join Bartholomew_Jones");
		// Both (Empty) spellings give runs of spaces of different lengths, so they stay distinct
		// entries; the empty Row3 leaves no score 12. Alice sees 1/20 because she was alone when
		// her sidebar was built.
		assertEquals(Arrays.asList("Board", "14 §aHi Alice", "13  ", "11   ", "10 §c1/20", "9 012345678901234567890123456Alice"),
				player("Alice").sidebar);
		// The 27 fixed characters plus 13 of the name make 40, the longest entry an Objective
		// takes, so Bartholomew_Jones is cut to Bartholomew_J.
		List<String> cut = Arrays.asList("Board", "14 §aHi Bartholomew_Jones", "13  ", "11   ", "10 §c2/20", "9 012345678901234567890123456Bartholomew_J");
		assertEquals(cut, player("Bartholomew_Jones").sidebar);
		server.handle("/ReloadScoreboard");
		assertEquals(cut, player("Bartholomew_Jones").sidebar);
	}

	@Test
	public void keywordsGiveColoursColonsServerCountsAndPlayerData() throws Exception {
		start("Alice", "Bob");
		server.handle("stat Alice PLAYER_KILLS 3");
		server.handle("stat Alice DEATHS 2");
		assertEquals("§cA§lB:C:Test 2/20", ExtraStringManager.resurchString("(Red)A(Bold)B(:)C( : )(ServerName) (Online_Players)/(Max_Players)"));
		assertEquals("Alice Alice 3 2",
				ExtraStringManager.resurchPlayerData("(Player_Name) (Player_DisplayName) (Player_KillCount) (Player_DeathCount)", player("Alice")));
	}

	@Test
	public void reloadCommandRebuildsEverySidebarForTheConsoleAPermittedPlayerAndAnOpWhenAllowed() throws Exception {
		// With OpCommandUsage false, being op is not enough, so Bob is refused like Carol.
		config("OpCommandUsage: false", "one");
		start("Alice", "Bob", "Carol");
		server.handle("perm Alice Scoreboard.reload");
		server.handle("op Bob");
		config("OpCommandUsage: false", "two");
		server.handle("Bob /ReloadScoreboard");
		server.handle("Carol /ReloadScoreboard");
		assertEquals(Collections.singletonList(REFUSED), player("Bob").messages);
		assertEquals(Collections.singletonList(REFUSED), player("Carol").messages);
		// The refused commands left the rewritten config unread.
		assertEquals("14 one", topRow("Carol"));
		// Alice's permission lets her reload, and the rebuild reaches other players, seen on
		// Carol's row.
		server.handle("Alice /ReloadScoreboard");
		assertEquals("14 two", topRow("Carol"));
		config("OpCommandUsage: true", "three");
		server.handle("/ReloadScoreboard");
		assertEquals("14 three", topRow("Alice"));
		config("OpCommandUsage: true", "four");
		// With OpCommandUsage true, op alone lets Bob through, and he is told the reload is
		// happening.
		server.handle("Bob /ReloadScoreboard");
		assertEquals("14 four", topRow("Carol"));
		assertEquals(Arrays.asList(REFUSED, "Reloading scoreboard"), player("Bob").messages);
	}

	@Test
	public void autoRefreshRereadsTheConfigEveryRefreschTimeSeconds() throws Exception {
		config("AutoRefresch: true, RefreschTime: 2", "one");
		start("Alice");
		config("AutoRefresch: true, RefreschTime: 2", "two");
		// RefreschTime 2 is 40 ticks, so after one second the row is still the one read at enable.
		server.handle("wait 1");
		assertEquals("14 one", topRow("Alice"));
		server.handle("wait 1");
		assertEquals("14 two", topRow("Alice"));
		config("AutoRefresch: true, RefreschTime: 2", "three");
		// The refresh repeats, so two more seconds pick up the third config.
		server.handle("wait 2");
		assertEquals("14 three", topRow("Alice"));
	}

	@Test
	public void placeholdersAreFilledInOnlyWhenUsePlaceholderApiIsOn() throws Exception {
		config("UsePlaceholderAPI: true", "%player_name%");
		start("Alice");
		// Bob joins after enable, so his row comes from the join handler and still gets his own
		// name.
		server.handle("join Bob");
		assertEquals("14 Alice", topRow("Alice"));
		assertEquals("14 Bob", topRow("Bob"));
		config("UsePlaceholderAPI: false", "%player_name%");
		server.handle("/ReloadScoreboard");
		// With the setting off, the placeholder is shown as written.
		assertEquals("14 %player_name%", topRow("Alice"));
	}
}
