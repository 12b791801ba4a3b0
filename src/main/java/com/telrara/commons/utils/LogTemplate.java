package com.telrara.commons.utils;

public final class LogTemplate {
	
	/**
	 * One framework log line: the component's id, the message and, when not null, the attributes.
	 */
	public static String framework(int id, String logMsg, String attributes)
	{
		String line = "[framework] id=" + id + "|" + logMsg;
		// With null attributes no trailing bar is added: 3 and "up" give "[framework] id=3|up".
		if (attributes != null) {
			line += "|" + attributes;
		}
		return line;
	}
}
