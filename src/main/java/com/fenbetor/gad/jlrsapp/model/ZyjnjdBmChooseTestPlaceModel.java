/*
 * Holds jdInstitution, its ID and a test place as plain Strings, each with a getter and setter
 * that assign without checks.
 */
package com.fenbetor.gad.jlrsapp.model;

public class ZyjnjdBmChooseTestPlaceModel {
	private String jdInstitutionID;
	private String jdInstitution;
	private String testPlace;

	public ZyjnjdBmChooseTestPlaceModel() {
		
	}
	
	/**
	 * The ID comes last, after the name and the place; since all are Strings, a reordered call
	 * still compiles and stores values in the wrong fields.
	 */
	public ZyjnjdBmChooseTestPlaceModel(String jdInstitution,String testPlace,String jdInstitutionID) {
		this.jdInstitution = jdInstitution;
		this.testPlace = testPlace;
		this.jdInstitutionID = jdInstitutionID;
	}
	public String getJdInstitutionID() {
		return jdInstitutionID;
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

}
