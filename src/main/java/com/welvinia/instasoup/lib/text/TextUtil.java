package com.welvinia.instasoup.lib.text;

import java.util.ArrayList;
import java.util.List;

public class TextUtil {

	/**
	 * Splits the text at its line breaks and puts the prefix before each line.
	 */
	public static List<String> getMultiLines(String prefix, String text) {
		List<String> lines = new ArrayList<>();
		for (String line : text.split("\n")) {
			lines.add(prefix + line);
		}
		return lines;
	}
}
