// Stand-in host: loads and runs the mod as Forge and Minecraft would.
package standin;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.concurrent.*;

import net.minecraft.server.MinecraftServer;

/** Single player: loads the mod, starts the server, logs one operator in and runs each input line as their command. */
public class Main {
	public static void main(String[] args) throws InterruptedException {
		String name = args.length > 0 ? args[0] : "Dev";
		ModLoading.load();
		MinecraftServer server = new MinecraftServer();
		server.start();
		server.login(name, 4);
		BlockingQueue<Optional<String>> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null; ) lines.add(Optional.of(line));
			} catch (IOException e) {
				System.err.println("Input failed: " + e);
			}
			lines.add(Optional.empty());
		});
		reader.setDaemon(true);
		reader.start();
		for (long next = System.nanoTime(); ; next += 50_000_000L) {
			server.tick();
			for (Optional<String> line; (line = lines.poll()) != null; ) {
				if (line.isEmpty()) {
					System.out.println("End of input; stopping after " + server.overworld().m_46467_() + " ticks.");
					return;
				}
				if (line.get().isBlank()) continue;
				System.out.println("> " + line.get().trim());
				server.m_129892_().m_230957_(server.getPlayer(name).m_20203_(), line.get().trim());
			}
			Thread.sleep(Math.max(0, (next + 50_000_000L - System.nanoTime()) / 1_000_000));
		}
	}
}
