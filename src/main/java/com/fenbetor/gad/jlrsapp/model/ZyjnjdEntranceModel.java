/*
 * Holds the choices gathered on an entry screen as plain strings: a test arrangement with its
 * sign-up and test dates, an institution, a profession, a grade, a test place and a grade list.
 * Setters store each value as given, and getters return it unchanged. The isHave predicates report
 * which groups of choices are filled in. Each group counts as present when its key fields are
 * non-null, so an empty string still counts. Names and dates play no part in these checks.
 */
package com.fenbetor.gad.jlrsapp.model;

public class ZyjnjdEntranceModel {

	/**
	 * testArrangeID is the only field checked for test date info; startBmDate, endBmDate and
	 * testDate are never read by the predicates below.
	 */
	private String testArrangeID;
	private String startBmDate;
	private String endBmDate;
	private String jdInstitution;
	/**
	 * jdInstitutionID is the key for test place info; jdInstitution and testPlace do not count
	 * toward it.
	 */
	private String jdInstitutionID;
	private String professionKeyCode;
	private String professionName;
	private String gradeKeyCode;
	private String gradeName;
	private String testPlace;
	private String testDate;
	/**
	 * gradeList is not read by any predicate; it is only stored and returned.
	 */
	private String gradeList;


	public String getGradeList() {
		return gradeList;
	}

	public void setGradeList(String gradeList) {
		this.gradeList = gradeList;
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

	public void setJdInstitutionID(String jdInstitutionID) {
		this.jdInstitutionID = jdInstitutionID;
	}

	public String getJdInstitution() {
		return jdInstitution;
	}

	public void setJdInstitution(String jdInstitution) {
		this.jdInstitution = jdInstitution;
	}

	public String getTestPlace() {
		return testPlace;
	}

	public void setTestPlace(String testPlace) {
		this.testPlace = testPlace;
	}

	public void setProfessionKeyCode(String professionKeyCode) {
		this.professionKeyCode = professionKeyCode;
	}

	public String getProfessionName() {
		return professionName;
	}

	public void setProfessionName(String professionName) {
		this.professionName = professionName;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public void setGradeKeyCode(String gradeKeyCode) {
		this.gradeKeyCode = gradeKeyCode;
	}

	public String getTestArrangeID() {

		return testArrangeID;
	}

	public String getJdInstitutionID() {
		return jdInstitutionID;
	}

	public String getProfessionKeyCode() {
		return professionKeyCode;
	}

	public String getGradeKeyCode() {
		return gradeKeyCode;
	}

	//是否获得了考试日期信息
	public boolean isHaveTestDateInfo(){
		return testArrangeID != null;
	}

	//是否获得了职业信息
	public boolean isHaveProfessionInfo(){
		// Both codes must be set, so a profession code without a grade code returns false.
		return professionKeyCode != null && gradeKeyCode != null ;
	}

	//是否获得了考试地点信息
	public boolean isHaveTestPlaceInfo() {
		return jdInstitutionID != null ;
	}

	//是否获得了考试日期信息与职业信息
	public boolean isHaveTestDateInfoAndProfessionInfo(){
		// Gives the same result as isHaveTestDateInfo() && isHaveProfessionInfo(), with the fields
		// tested directly.
		return testArrangeID != null && professionKeyCode != null && gradeKeyCode != null ;
	}

	//是否获得了考试日期信息与考试地点信息
	public boolean isHaveTestDateInfoAndTestPlaceInfo(){
		return this.jdInstitutionID != null && testArrangeID != null ;
	}

	//是否获得了考试地点信息与职业信息
	public boolean isHaveTestPlaceInfoAndProfessionInfo() {
		return this.jdInstitutionID != null && professionKeyCode != null && gradeKeyCode != null;
	}

	//是否获得了所有信息
	public boolean isHaveAllInfo(){
		// True only when all four key fields are non-null. For example, with testArrangeID,
		// jdInstitutionID and professionKeyCode set but gradeKeyCode null, it returns false.
		return testArrangeID != null && professionKeyCode != null && gradeKeyCode != null && jdInstitutionID != null ;
	}

}
