// Stand-in for Mojang libraries.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.*;

public final class DataResult<R> {
	private final R value;
	private final Error<R> error;
	private DataResult(R value, Error<R> error) { this.value = value; this.error = error; }
	public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
	public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, new Error<>(message)); }
	public Optional<R> result() { return error == null ? Optional.ofNullable(value) : Optional.empty(); }
	public Optional<Error<R>> error() { return Optional.ofNullable(error); }
	public boolean isSuccess() { return error == null; }
	public R getOrThrow() { return getOrThrow(IllegalStateException::new); }
	public <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E { if (error != null) throw exception.apply(error.message()); return value; }
	public R orElse(R other) { return error == null ? value : other; }
	public Optional<R> resultOrPartial(Consumer<String> onError) { if (error != null) onError.accept(error.message()); return result(); }
	@SuppressWarnings("unchecked")
	public <T> DataResult<T> map(Function<? super R, ? extends T> f) { return error == null ? success(f.apply(value)) : (DataResult<T>) this; }
	@SuppressWarnings("unchecked")
	public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> f) { return error == null ? f.apply(value) : (DataResult<T>) this; }
	@Override public String toString() { return error == null ? "DataResult.Success[" + value + "]" : "DataResult.Error[" + error.message() + "]"; }

	public record Error<R>(Supplier<String> messageSupplier) {
		public String message() { return messageSupplier.get(); }
	}
}
