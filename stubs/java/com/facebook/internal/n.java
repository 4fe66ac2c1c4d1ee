/*
 * Stand-in for the Facebook SDK's FacebookDialogBase.ModeHandler (shrunk name
 * com.facebook.internal.n): a says whether the mode can show the content.
 */
package com.facebook.internal;

public abstract class n {
    public abstract boolean a(Object content, boolean isBestEffort);
}
