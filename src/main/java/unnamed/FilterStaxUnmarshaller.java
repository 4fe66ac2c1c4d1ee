/*
 * Reads a bucket notification filter from an event stream in three nested loops: the Filter, then
 * each S3Key element, then each FilterRule with its Name and Value. Each level records the depth
 * at entry and stops when event 3 arrives at a shallower depth, while event 1 ends reading at
 * once.
 */
package unnamed;

import com.amazonaws.services.s3.model.Filter;
import com.amazonaws.services.s3.model.FilterRule;
import com.amazonaws.services.s3.model.S3KeyFilter;
import com.amazonaws.transform.SimpleTypeStaxUnmarshallers;
import com.amazonaws.transform.StaxUnmarshallerContext;
import com.amazonaws.transform.Unmarshaller;

public abstract class FilterStaxUnmarshaller implements Unmarshaller
{
	public static Filter parseFilter(final StaxUnmarshallerContext unmarshallerContext)
	                                                                                   throws Exception
	{
		final Filter filter = new Filter();
		final int currentDepth = unmarshallerContext.getCurrentDepth();
		// Children are expected one level deeper, or two when reading begins at document start; at
		// depth 2 away from the start, S3Key is matched at depth 3.
		int i = currentDepth + 1;
		if (unmarshallerContext.isStartOfDocument())
		{
			i = currentDepth + 2;
		}
		int nextEvent;
		do
		{
			nextEvent = unmarshallerContext.nextEvent();
			// Event 1 returns the filter built so far.
			if (nextEvent != 1)
			{
				if (nextEvent != 2)
				{
					continue;
				}
				// Only event 2 at an S3Key path starts a key filter; other events are skipped.
				if (!unmarshallerContext.testExpression("S3Key", i))
				{
					continue;
				}
				final int currentDepth2 = unmarshallerContext.getCurrentDepth();
				int j = currentDepth2 + 1;
				if (unmarshallerContext.isStartOfDocument())
				{
					j = currentDepth2 + 2;
				}
				final S3KeyFilter s3KeyFilter = new S3KeyFilter();
				while (true)
				{
					final int nextEvent2 = unmarshallerContext.nextEvent();
					if (nextEvent2 != 1)
					{
						if (nextEvent2 == 2)
						{
							if (!unmarshallerContext.testExpression("FilterRule", j))
							{
								continue;
							}
							final int currentDepth3 = unmarshallerContext.getCurrentDepth();
							// FilterRule children use depth plus one, or plus three at document
							// start.
							int n = currentDepth3 + 1;
							if (unmarshallerContext.isStartOfDocument())
							{
								n = currentDepth3 + 3;
							}
							final FilterRule filterRule = new FilterRule();
							while (true)
							{
								final int nextEvent3 = unmarshallerContext.nextEvent();
								if (nextEvent3 != 1)
								{
									if (nextEvent3 == 2)
									{
										if (unmarshallerContext.testExpression("Name", n))
										{
											filterRule.setName(SimpleTypeStaxUnmarshallers.StringStaxUnmarshaller.getInstance()
											                                                                     .unmarshall(unmarshallerContext));
											continue;
										}
										if (unmarshallerContext.testExpression("Value", n))
										{
											filterRule.setValue(SimpleTypeStaxUnmarshallers.StringStaxUnmarshaller.getInstance()
											                                                                      .unmarshall(unmarshallerContext));
											continue;
										}
										continue;
									}
									else if (nextEvent3 == 3
									         && unmarshallerContext.getCurrentDepth() < currentDepth3)
									{
										break;
									}
								}
								else
								{
									break;
								}
							}
							// The rule is added with whatever Name and Value were seen, even if
							// one was absent.
							s3KeyFilter.addFilterRule(filterRule);
						}
						else
						{
							if (nextEvent2 != 3 || unmarshallerContext.getCurrentDepth() >= currentDepth2)
							{
								continue;
							}
							break;
						}
					}
					else
					{
						break;
					}
				}
				// One new S3KeyFilter is passed to the filter for each S3Key element read.
				filter.withS3KeyFilter(s3KeyFilter);
			}
			else
			{
				return filter;
			}
		} while (nextEvent != 3 || unmarshallerContext.getCurrentDepth() >= currentDepth);
		return filter;
	}
}
