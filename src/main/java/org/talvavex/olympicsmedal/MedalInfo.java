/*
 * Holds one nation's rank, name and medal counts, all fixed at construction since nothing sets
 * them afterwards, and works out the total from the counts on each call.
 */
package org.talvavex.olympicsmedal;

/**
 * One nation's line of a medal table.
 */
public class MedalInfo
{
	private int rank;
	private String nation;
	private int gold;
	private int silver;
	private int bronze;
	
	public MedalInfo(int rank, String nation, int gold, int silver, int bronze) {
		this.rank = rank;
		this.nation = nation;
		this.gold = gold;
		this.silver = silver;
		this.bronze = bronze;
	}
	
	public int getRank() {
		return this.rank;
	}
	
	public String getNation() {
		return this.nation;
	}
	
	public int getGold() {
		return this.gold;
	}
	
	public int getSilver() {
		return this.silver;
	}
	
	public int getBronze() {
		return this.bronze;
	}
	
	/**
	 * Summed on each call rather than stored: 51 + 21 + 28 gives 100.
	 */
	public int getTotal() {
		return this.gold + this.silver + this.bronze;
	}
}
