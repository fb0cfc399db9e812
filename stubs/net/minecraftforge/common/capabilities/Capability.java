// Stand-in for Forge 47.
package net.minecraftforge.common.capabilities;

/** One per capability type, as CapabilityManager hands it out. */
public class Capability<T> {
}
