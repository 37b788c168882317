/*
 * Wraps a reflective Type in Gson's canonical form so that equal generic types compare and hash
 * alike, caching the raw class and the hash once at construction.
 */
package reflect.types;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeHolder
{
	public final Type type;
	public final Class<?> rawType;
	public final int hash;

	public TypeHolder(Type type) {
		// Null is rejected before canonicalization is attempted.
		Objects.requireNonNull(type);
		this.type = $Gson$Types.canonicalize(type);
		rawType = $Gson$Types.getRawType(this.type);
		hash = this.type.hashCode();
	}

	@Override public final boolean equals(Object o) {
		return (o instanceof TypeHolder && $Gson$Types.equals(type,((TypeHolder)o).type));
	}

    @Override public final int hashCode() {return hash;}

	@Override public final String toString() {return $Gson$Types.typeToString(type);}
}
