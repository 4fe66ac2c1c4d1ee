package com.amazonaws.mobile.user;

/**
 * Reports the outcome of a user ID request to its handler.
 * An error, if any, takes priority over the identity ID.
 */
public final class IdentityResultNotifier implements Runnable
{
    public final IdentityCallbackHolder holder;
    public final String identityId;

    public IdentityResultNotifier(
            final IdentityCallbackHolder holder,
            final String identityId)
    {
        this.holder = holder;
        this.identityId = identityId;
    }

    @Override
    public final void run()
    {
        // holder.handler is called without a null check, so a notifier must only be run for a
        // holder that has a handler.
        if (holder.error != null) {
            holder.handler.handleError(holder.error);
        } else {
            holder.handler.handleIdentityID(this.identityId);
        }
    }
}
