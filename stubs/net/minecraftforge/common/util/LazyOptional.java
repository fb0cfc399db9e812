// Stand-in for Forge 47.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
	/**
	 * The supplier runs on every read, unlike Forge, which resolves once and keeps the value.
	 */
	private final NonNullSupplier<T> supplier;
	private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }
	public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }
	public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
	public boolean isPresent() { return supplier != null; }
	public void ifPresent(NonNullConsumer<? super T> consumer) { if (supplier != null) consumer.accept(supplier.get()); }
	public <U> LazyOptional<U> map(NonNullFunction<? super T, ? extends U> mapper) {
		if (supplier == null) return empty();
		U value = mapper.apply(supplier.get());
		return value == null ? empty() : new LazyOptional<>(() -> value);
	}
	public T orElse(T other) { return supplier != null ? supplier.get() : other; }
}
