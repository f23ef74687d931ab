// The host's part, for trying the mod: loads it through fabric.mod.json, starts a stand-in server with one op
// player (the client's player) and runs each line of standard input as that player's command (see README).

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.server.MinecraftServer;

public final class ExampleServer {
    public static void main(String[] args) throws Exception {
        // The world folder is the first argument, or run/world when none is given, and the last
        // HUD image is written into it.
        Path world = Path.of(args.length > 0 ? args[0] : "run/world");
        // Main entrypoints run before client ones, and both run before the server exists, the same
        // order ModHost's static block uses.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        MinecraftServer server = new MinecraftServer(world);
        server.start();
        class_3222 player = new class_3222(server, 4);
        // The client's player is set to the very object the commands run as, so client and server
        // share one player.
        class_310.method_1551().field_1724 = player;

        class_332 hud = null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) {
                continue;
            }
            System.out.println("> " + line);
            // Surrounding spaces and one leading slash are removed, so /challenge status and
            // challenge status run alike.
            server.runCommand(player.getCommandSource(), line.strip().replaceFirst("^/", ""));
            // Twenty ticks with a 50 ms sleep after each let about one second pass per command.
            for (int tick = 0; tick < 20; tick++) {
                server.tick();
                Thread.sleep(50);
            }
            player.messages.forEach(message -> System.out.println("  chat: " + message.getString()));
            player.messages.clear();
            hud = new class_332(427, 240);
            class_310.method_1551().renderHud(hud);
            hud.texts.forEach(text -> System.out.println("  hud:  " + text.text()));
        }

        server.stop();
        // hud is still null when every input line was blank, and then no image is written.
        if (hud != null) {
            ImageIO.write(hud.image, "png", world.resolve("hud.png").toFile());
        }
    }
}
