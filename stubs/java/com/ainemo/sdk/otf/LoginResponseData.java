/*
 * Stand-in for the ainemo (XYLink) video SDK (vendor SDK, not served by Maven): login data. The
 * stand-in never logs in, so it never creates one.
 */
package com.ainemo.sdk.otf;

public class LoginResponseData {
}
