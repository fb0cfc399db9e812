// Stand-in for Forge 47.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	private final String name;
	private boolean registered;

	Capability(String name) { this.name = name; }

	public String getName() { return name; }
	public boolean isRegistered() { return registered; }
	void register() { registered = true; }
}
