/*
 * Array indexed by Proxy.Type ordinal that gives DIRECT the value 1 and HTTP the value 2, while
 * any other type, such as SOCKS, stays 0.
 */
package network;

import java.net.Proxy;

/**
 * Switch table for Proxy.Type values.
 */
public abstract class ProxyTypeSwitchMap {
	public static final int[] $SwitchMap$java$net$Proxy$Type;

	static {
		int[] map = new int[Proxy.Type.values().length];
		// A NoSuchFieldError leaves that slot at 0 instead of failing class initialization.
		try {
			map[Proxy.Type.DIRECT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[Proxy.Type.HTTP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$java$net$Proxy$Type = map;
	}
}
