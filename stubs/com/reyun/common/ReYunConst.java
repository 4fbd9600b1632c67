package com.reyun.common;

/** Stand-in: the ReYun SDK's settings. */
public class ReYunConst {
	public static boolean DebugMode;
}
