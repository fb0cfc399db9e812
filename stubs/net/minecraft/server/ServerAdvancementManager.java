// Stand-in for Minecraft 1.20.1.
package net.minecraft.server;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.*;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

/** Advancements read from data/<namespace>/advancements/<path>.json on the class path. */
public class ServerAdvancementManager {
	private final Map<ResourceLocation, Advancement> loaded = new HashMap<>();

	/** getAdvancement: null for an unknown id */
	public Advancement m_136041_(ResourceLocation id) {
		// Read from the class path on first request rather than from data packs at reload, keeping
		// only the title and criterion names.
		return loaded.computeIfAbsent(id, key -> {
			String path = "data/" + key.getNamespace() + "/advancements/" + key.getPath() + ".json";
			try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
				if (in == null) return null;
				JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				JsonElement title = json.has("display") ? json.getAsJsonObject("display").get("title") : null;
				return new Advancement(key, title == null ? key.toString() : title.getAsString(), new ArrayList<>(json.getAsJsonObject("criteria").keySet()));
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read " + path, e);
			}
		});
	}
}
