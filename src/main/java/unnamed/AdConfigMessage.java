/*
 * Holds an ad configuration as six fields plus a presence bit mask. Static setters each store one
 * value and set that field's bit, and invoke answers numbered requests with a builder, a fresh
 * instance, the shared default or schema info.
 */
package unnamed;

public final class AdConfigMessage extends AbstractMessage
{
	/**
	 * Presence bits: priority 1, name 2, type 4, description 8, width 0x10, height 0x20.
	 */
	private int bitField;
	private int priority;
	private int type;
	private int width;
	private int height;
	private String name = "";
	private String description = "";
	/**
	 * Shared empty instance, registered with AbstractMessage at class load and used as the
	 * prototype for builders.
	 */
	private static final AdConfigMessage DEFAULT_INSTANCE;
	
	static
	{
		AbstractMessage.registerDefaultInstance(AdConfigMessage.class,
		                                        DEFAULT_INSTANCE = new AdConfigMessage());
	}
	
	public static void setName(final AdConfigMessage adConfigMessage, final String name)
	{
		// Throws NullPointerException on a null name before anything is stored, so the field and
		// its bit stay unchanged.
		name.getClass();
		adConfigMessage.name = name;
		adConfigMessage.bitField |= 2;
	}
	
	public static void setType(final AdConfigMessage adConfigMessage, final ProtoEnum type)
	{
		adConfigMessage.type = type.value;
		adConfigMessage.bitField |= 4;
	}
	
	public static void setPriority(final AdConfigMessage adConfigMessage, final int priority)
	{
		adConfigMessage.priority = priority;
		adConfigMessage.bitField |= 1;
	}
	
	public static void setWidth(final AdConfigMessage adConfigMessage, final int width)
	{
		adConfigMessage.width = width;
		adConfigMessage.bitField |= 0x10;
	}
	
	public static void setHeight(final AdConfigMessage adConfigMessage, final int height)
	{
		adConfigMessage.height = height;
		adConfigMessage.bitField |= 0x20;
	}
	
	public static void setDescription(final AdConfigMessage adConfigMessage,
	                                  final String description)
	{
		adConfigMessage.description = description;
		adConfigMessage.bitField |= 8;
	}
	
	public static MessageBuilder5 newBuilder()
	{
		return (MessageBuilder5) DEFAULT_INSTANCE.createBuilder();
	}
	
	@Override
	public final Object invoke(final int n)
	{
		// Requests map as n=1 to the byte 1, n=3 to schema info, n=4 to a new instance, n=5 to a
		// builder and n=6 to the default; n=2 and any other value throw NullPointerException.
		switch (n - 1)
		{
			default:
			{
				throw null;
			}
			case 0:
			{
				return (byte) 1;
			}
			case 2:
			{
				final Object[] array = { "", "", "", "", DefaultValues.DEFAULT_VALUE, "", "", "" };
				return new MessageInfo(DEFAULT_INSTANCE, "", array);
			}
			case 3:
			{
				return new AdConfigMessage();
			}
			case 4:
			{
				return new MessageBuilder5(DEFAULT_INSTANCE);
			}
			case 5:
			{
				return DEFAULT_INSTANCE;
			}
		}
	}
}
