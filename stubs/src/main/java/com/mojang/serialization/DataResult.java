// Stand-in for Mojang libraries.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.*;

/**
 * Holds no partial result on error and has no map or flatMap, unlike Mojang's DataResult.
 */
public final class DataResult<R> {
	private final R value;
	private final Supplier<String> error;
	private DataResult(R value, Supplier<String> error) { this.value = value; this.error = error; }
	public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
	public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
	public Optional<R> result() { return error == null ? Optional.ofNullable(value) : Optional.empty(); }
	public R getOrThrow() { return getOrThrow(IllegalStateException::new); }
	public <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E { if (error != null) throw exception.apply(error.get()); return value; }
}
