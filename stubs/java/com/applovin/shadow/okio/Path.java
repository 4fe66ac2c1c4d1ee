/*
 * Stand-in for the file path type of the okio copy inside AppLovin's SDK; only named here.
 */
package com.applovin.shadow.okio;

public final class Path {
}
