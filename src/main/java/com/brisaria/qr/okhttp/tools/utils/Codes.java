/*
 * Holds the string status codes for success and server error responses.
 */
package com.brisaria.qr.okhttp.tools.utils;

public class Codes {
	public static final String SUCCESS = "200";
	public static final String SERVER_ERROR = "500";
}
