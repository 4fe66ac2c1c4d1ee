/*
 * Reads and writes primitive values at raw offsets in an object through sun.misc.Unsafe. Booleans
 * go through UnsafeUtil's aligned or unaligned helpers as its useAlignedAccess flag says, while
 * floats and doubles are stored as int and long bit patterns.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor
{
	@Override
	public final boolean getBoolean(final long offset, final Object target)
	{
		return UnsafeUtil.useAlignedAccess ? UnsafeUtil.getBooleanAligned(offset, target)
		                                   : UnsafeUtil.getBooleanUnaligned(offset, target);
	}
	
	@Override
	public final void putBoolean(final Object target, final long offset, final boolean value)
	{
		if (UnsafeUtil.useAlignedAccess)
		{
			UnsafeUtil.putBooleanAligned(target, offset, value);
		}
		else
		{
			UnsafeUtil.putBooleanUnaligned(target, offset, value);
		}
	}
	
	@Override
	public final float getFloat(final long offset, final Object target)
	{
		return Float.intBitsToFloat(unsafe.getInt(target, offset));
	}
	
	@Override
	public final void putFloat(final Object target, final long offset, final float value)
	{
		// Float.floatToIntBits maps every NaN to one canonical pattern, so a NaN payload is not
		// kept; doubleToLongBits does the same for doubles.
		unsafe.putInt(target, offset, Float.floatToIntBits(value));
	}
	
	@Override
	public final double getDouble(final long offset, final Object target)
	{
		return Double.longBitsToDouble(unsafe.getLong(target, offset));
	}
	
	@Override
	public final void putDouble(final Object target, final long offset, final double value)
	{
		unsafe.putLong(target, offset, Double.doubleToLongBits(value));
	}
	
	public UnsafeMemoryAccessor(final Unsafe sUnsafe)
	{
		super(sUnsafe);
	}
}
