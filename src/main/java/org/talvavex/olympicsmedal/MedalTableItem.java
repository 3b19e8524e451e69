/*
 * A single table row that builds six text cells once and fills them from one medal record. The
 * constructors create the cells in the order rank, nation, gold, silver, bronze and total.
 * setMedalInfo keeps the record so that getMedalInfo can return it.
 */
package org.talvavex.olympicsmedal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MedalTableItem extends LinearLayout {
	
	public MedalTableItem(Context context) {
		super(context);
		init();
	}
	
	public MedalTableItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private TextView txtRank;
	private TextView txtNation;
	private TextView txtGold;
	private TextView txtSilver;
	private TextView txtBronze;
	private TextView txtTotal;
	
	private MedalInfo medalInfo;
	
	/**
	 * Both constructors call this, so every row has all six cells before setMedalInfo can use
	 * them.
	 */
	private void init() {
		txtRank = new TextView(getContext());
		txtNation = new TextView(getContext());
		txtGold = new TextView(getContext());
		txtSilver = new TextView(getContext());
		txtBronze = new TextView(getContext());
		txtTotal = new TextView(getContext());
		
		addView(txtRank);
		addView(txtNation);
		addView(txtGold);
		addView(txtSilver);
		addView(txtBronze);
		addView(txtTotal);
	}
	
	private void addListeners() {
	}
	
	/**
	 * Value must be non-null, since its getters are called at once; numeric counts are turned into
	 * text with String.valueOf.
	 */
	public void setMedalInfo(MedalInfo value) {
		this.medalInfo = value;
		
		txtRank.setText(String.valueOf(value.getRank()));
		txtNation.setText(value.getNation());
		txtGold.setText(String.valueOf(value.getGold()));
		txtSilver.setText(String.valueOf(value.getSilver()));
		txtBronze.setText(String.valueOf(value.getBronze()));
		txtTotal.setText(String.valueOf(value.getTotal()));
	}
	
	public MedalInfo getMedalInfo() {
		return this.medalInfo;
	}
}
