// Server stand-in: block types; AIR for a block never set.
package org.bukkit;

public enum Material{ AIR, WATER, STATIONARY_WATER, GLASS }
