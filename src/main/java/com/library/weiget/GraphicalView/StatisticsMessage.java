/*
 * Pairs a type label with a number kept as text.
 */
package com.library.weiget.GraphicalView;

public class StatisticsMessage {

	public StatisticsMessage(String type, String numberStr) {
		this.type = type;
		this.numberStr = numberStr;
	}

	public String type;
	public String numberStr;

}
