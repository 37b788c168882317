package reflect.types;

import N0.d_2;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeHolder
{
	public final Type type;
	public final Class<?> rawType;
	public final int hash;

	public TypeHolder(Type type) {
		Objects.requireNonNull(type);
		this.type = d_2.b(type);
		rawType = d_2.g(this.type);
		// Computed once in the constructor; every field is final, so the cached hash never goes
		// stale.
		hash = this.type.hashCode();
	}

	@Override public final boolean equals(Object o) {
		return (o instanceof TypeHolder && d_2.e(type,((TypeHolder)o).type));
	}

    @Override public final int hashCode() {return hash;}

	@Override public final String toString() {return d_2.l(type);}
}
