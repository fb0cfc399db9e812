// Stand-in for Forge 47.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
	private static Field field(Class<?> owner, String name) {
		try {
			// Uses the name as given; Forge first remaps it through its name mapping service.
			Field field = owner.getDeclaredField(name);
			field.setAccessible(true);
			return field;
		} catch (NoSuchFieldException e) {
			throw new RuntimeException("Unable to find field " + name + " in " + owner.getName(), e);
		}
	}

	@SuppressWarnings("unchecked")
	public static <T, E> T getPrivateValue(Class<? super E> owner, E instance, String fieldName) {
		try {
			return (T) field(owner, fieldName).get(instance);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public static <T, E> void setPrivateValue(Class<? super T> owner, T instance, E value, String fieldName) {
		try {
			field(owner, fieldName).set(instance, value);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
