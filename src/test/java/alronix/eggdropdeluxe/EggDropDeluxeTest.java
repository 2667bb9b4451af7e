/*
 * Tests the plug-in end to end through Bukkit.main, checking exact chat lines by their index in
 * the captured output and the text of the saved config.yml. The indices rest on how a player's
 * command is printed: each reply takes three lines with the message third, and a rejected command
 * adds the usage line as a fourth. Within one test, config changes carry over from run to run,
 * because saveDefaultConfig copies the default only when no file exists.
 */
package alronix.eggdropdeluxe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each run starts the stand-in server on the built classes, as the README's start command does with
 * the jar, and types the given console lines; every test begins and ends with no saved config.
 */
class EggDropDeluxeTest {

    /**
     * JavaPlugin.load puts the data folder beside the given path, so target/classes gives target/
     * plus the plugin.yml name.
     */
    private static final Path CONFIG = Path.of("target/EggDropDeluxe/config.yml");

    /**
     * Clearing the file before and after keeps a config left by one test, even a failed one, from
     * being read when the next test starts.
     */
    @BeforeEach
    @AfterEach
    void removeSavedConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
    }

    /**
     * Bukkit.main reads console lines from System.in until input ends, and every sender prints to
     * System.out, so both streams are swapped here and restored in finally even if the server
     * throws.
     */
    private static List<String> run(String... lines) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Bukkit.main(new String[] {"target/classes"});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8).lines().toList();
    }

    @Test
    void startSavesTheDefaultConfigOnlyWhenNoneIsSavedAndDropChanceShowsIt() throws Exception {
        run();
        // The first start copies the jar's config.yml unchanged.
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(CONFIG));
        // The next start keeps this file, so drop_chance 7 shows as 7%.
        Files.writeString(CONFIG, "settings:\n  enabled: true\n  drop_chance: 7\n");
        assertEquals("[Admin] §8[§c§lDrop Chance§8] §fThe Egg drop chance is 7%", run("op /eggdrop drop chance").get(2));
    }

    @Test
    void helpSendsTheColouredHelpLinesWithOrWithoutTheWordHelp() throws Exception {
        List<String> out = run("op /eggdrop", "op /eggdrop help");
        assertEquals("[Admin] §c<----§f§lEgg Drop Help§c---->", out.get(1));
        // Both forms give the same seven lines.
        assertEquals(out.subList(0, 7), out.subList(7, 14));
    }

    @Test
    void enableSavesItAndSaysWhenItWasAlreadyOn() throws Exception {
        // The default is already enabled, so the first enable is refused at index 2, disable fills
        // 3 to 5 and the last enable replies at 8.
        List<String> out = run("op /eggdrop enable", "op /eggdrop disable", "op /eggdrop enable");
        assertEquals("[Admin] §8[§c§lEnable§8] §fEgg Drop Deluxe was already enabled", out.get(2));
        assertEquals("[Admin] §8[§c§lEnable§8] §fYou enabled Egg Drop Deluxe", out.get(8));
        assertTrue(Files.readString(CONFIG).contains("enabled: true"));
    }

    @Test
    void disableSavesItAndSaysWhenItWasAlreadyOff() throws Exception {
        List<String> out = run("op /eggdrop disable", "op /eggdrop disable");
        assertEquals("[Admin] §8[§c§lDisable§8] §fYou disabled Egg Drop Deluxe", out.get(2));
        assertEquals("[Admin] §8[§c§lDisable§8] §fEgg Drop Deluxe was already disabled", out.get(5));
        assertTrue(Files.readString(CONFIG).contains("enabled: false"));
    }

    @Test
    void changeDropChanceSavesOnlyAWholeNumberFrom0To100() throws Exception {
        List<String> out = run("op /eggdrop change drop chance 40", "op /eggdrop change drop chance forty",
                "op /eggdrop change drop chance 101");
        assertEquals("[Admin] §8[§c§lDrop Chance§8] §fYou successfully changed the drop chance to 40%", out.get(2));
        assertEquals("[Admin] §8[§c§lError§8] §fThat is not a valid number", out.get(5));
        // 101 gets the same error and usage lines as forty, and neither changes the saved 40.
        assertEquals(out.subList(3, 7), out.subList(7, 11));
        assertTrue(Files.readString(CONFIG).contains("drop_chance: 40"));
    }

    @Test
    void onlyPlayersWithThePermissionMayUseIt() throws Exception {
        // The console's reply is the only line, with no usage after it.
        assertEquals(List.of("[console] Only players may execute this command!"), run("console /eggdrop disable"));
        List<String> out = run("guest /eggdrop disable");
        assertEquals("[Guest] §8[§c§lError§8] §fYou do not have permission to execute this command!", out.get(2));
        assertEquals("[Guest] /eggdrop [help|enable|disable|drop chance|change drop chance <0-100>]", out.get(3));
        // The refused disable leaves the default enabled: true.
        assertTrue(Files.readString(CONFIG).contains("enabled: true"));
    }

    private static List<String> drops(String... lines) throws Exception {
        return run(lines).stream().filter(line -> line.startsWith("[world]")).toList();
    }

    @Test
    void aDyingZombieDropsItsSpawnEggWhereItDied() throws Exception {
        // kill always places the body at 10,64,-5, which the drop line reports.
        assertEquals(List.of("[world] dropped ZOMBIE_SPAWN_EGG at 10,64,-5"), drops("op /eggdrop change drop chance 100", "kill ZOMBIE"));
    }

    @Test
    void onlyEntitiesWithAnEggDropWhileEnabledAndByChance() throws Exception {
        // MUSHROOM_COW gives the mooshroom egg, a player gives nothing, and nothing drops once
        // disabled.
        assertEquals(List.of("[world] dropped MOOSHROOM_SPAWN_EGG at 10,64,-5"), drops("op /eggdrop change drop chance 100",
                "kill MUSHROOM_COW", "kill PLAYER", "op /eggdrop disable", "kill ZOMBIE"));
        // This run starts from the disabled config saved above, so it enables first, and a chance
        // of 0 is then expected to drop nothing.
        assertEquals(List.of(), drops("op /eggdrop enable", "op /eggdrop change drop chance 0", "kill ZOMBIE"));
    }

}
