// Stand-in for Minecraft 1.20.1.
package net.minecraft.resources;

import java.util.regex.Pattern;

public class ResourceLocation {
	private static final Pattern VALID = Pattern.compile("[a-z0-9_.-]+:[a-z0-9/_.-]+");
	private final String namespace;
	private final String path;

	public ResourceLocation(String namespace, String path) {
		// Throws IllegalArgumentException where Minecraft throws its ResourceLocationException,
		// and an id such as ":path" fails here where Minecraft reads it as minecraft:path.
		if (!VALID.matcher(namespace + ":" + path).matches()) throw new IllegalArgumentException("Non [a-z0-9/._-] character in resource location: " + namespace + ":" + path);
		this.namespace = namespace;
		this.path = path;
	}

	/** "namespace:path", or a path in minecraft */
	public ResourceLocation(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }

	/** tryParse: null when the id is not valid */
	public static ResourceLocation m_135820_(String id) {
		try {
			return new ResourceLocation(id);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public String getNamespace() { return namespace; }
	public String getPath() { return path; }
	@Override
	public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path); }
	@Override
	public int hashCode() { return toString().hashCode(); }
	@Override
	public String toString() { return namespace + ":" + path; }
}
