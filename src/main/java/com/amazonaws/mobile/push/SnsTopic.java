/*
 * Holds one SNS topic: a fixed topic ARN, a display name taken from it, and a subscription ARN
 * that can change later.
 */
package com.amazonaws.mobile.push;

/**
 * Model class for an SNS topic.
 */
public final class SnsTopic
{
    private final String topicArn;
    private final String displayName;
    private String subscriptionArn;

    public SnsTopic(final String topicArn, final String subscriptionArn)
    {
        this.topicArn = topicArn;
        this.subscriptionArn = subscriptionArn;
        // Keeps the text after the last colon, so "arn:aws:sns:region:acct:news" gives "news"; a
        // string with no colon gives -1 + 1 = 0 and keeps the whole string.
        displayName = topicArn.substring(topicArn.lastIndexOf(':') + 1);
    }

    @Override
    public String toString()
    {
        return displayName;
    }

    public String getDisplayName()
    {
        return this.displayName;
    }

    public String getSubscriptionArn()
    {
        return subscriptionArn;
    }

    public String getTopicArn()
    {
        return this.topicArn;
    }

    public boolean isSubscribed()
    {
        // A null or empty subscription ARN both mean not subscribed.
        return subscriptionArn != null && !subscriptionArn.isEmpty();
    }

    public void setSubscriptionArn(String subscriptionArn)
    {
        this.subscriptionArn = subscriptionArn;
    }
}
