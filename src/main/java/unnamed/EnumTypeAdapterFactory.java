package unnamed;

/**
 * Adapter factory for enum types. It returns null for non-enum types and for Enum itself, so other
 * factories are consulted.
 */
public class EnumTypeAdapterFactory implements cb3 {
	@Override
	public final bb3 a(final x41 gson, final kc3 typeToken) {
		final Class rawType = typeToken.a;
		if (!(Enum.class.isAssignableFrom(rawType)) || (rawType == Enum.class)) {
			return null;
		}
		if (!(rawType.isEnum())) {
			// an enum constant with its own body is a subclass of the enum type
			final Class clazz = rawType.getSuperclass();
			return new bn0(clazz);
		}
		final Class clazz = rawType;
		return new bn0(clazz);
	}
}
