/*
 * Holds one global debug switch, which parses to true when the class loads.
 */
package com.cytadex.carpool;

public final class DebugFlags {

    public static final boolean enabled = Boolean.parseBoolean("true");
}
