package alronix.eggdropdeluxe;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each run starts the stand-in server on the built classes, as the README's start command does with
 * the jar, and types the given console lines; every test begins with no saved config.
 */
class EggDropDeluxeTest {

    private static final Path CONFIG = Path.of("target/EggDropDeluxe/config.yml");

    @BeforeEach
    void removeSavedConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
    }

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
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(CONFIG));
        Files.writeString(CONFIG, "settings:\n  enabled: true\n  drop_chance: 7\n");
        assertEquals("[Admin] §8[§c§lDrop Chance§8] §fThe Egg drop chance is 7%", run("op /eggdrop drop chance").get(2));
    }

}
