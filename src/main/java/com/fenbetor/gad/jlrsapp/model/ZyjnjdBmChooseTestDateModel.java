/*
 * Pairs a testArrangeID with start and end Bm dates and a test date, all stored as unparsed
 * Strings, so nothing checks that the start comes before the end.
 */
package com.fenbetor.gad.jlrsapp.model;

public class ZyjnjdBmChooseTestDateModel {
	private String testArrangeID;
	private String startBmDate;
	private String endBmDate;
	private String testDate;

	public ZyjnjdBmChooseTestDateModel(){
		
	}
	
	/**
	 * The arguments run start, end, test date and then ID, which differs from the field order; all
	 * four are Strings, so a swapped call still compiles and fills the wrong fields.
	 */
	public ZyjnjdBmChooseTestDateModel(String startBmDate,String endBmDate,String testDate,String testArrangeID){
		this.startBmDate = startBmDate;
		this.endBmDate = endBmDate;
		this.testDate = testDate;
		this.testArrangeID = testArrangeID;
	}
	
	public String getTestArrangeID() {
		return testArrangeID;
	}

	public void setTestArrangeID(String testArrangeID) {
		this.testArrangeID = testArrangeID;
	}

	public String getStartBmDate() {
		return startBmDate;
	}

	public void setStartBmDate(String startBmDate) {
		this.startBmDate = startBmDate;
	}

	public String getEndBmDate() {
		return endBmDate;
	}

	public void setEndBmDate(String endBmDate) {
		this.endBmDate = endBmDate;
	}

	public String getTestDate() {
		return testDate;
	}

	public void setTestDate(String testDate) {
		this.testDate = testDate;
	}
	
}
