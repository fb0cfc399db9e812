// Stand-in for Forge 47.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** A Class registers its static @SubscribeEvent methods, an object its instance methods. */
	void register(Object target);
	/** Calls every listener whose event type (and generic type) fits; returns whether it was canceled. */
	boolean post(Event event);
}
