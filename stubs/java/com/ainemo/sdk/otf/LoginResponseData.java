/*
 * Stand-in for the ainemo (XYLink) video SDK (vendor SDK, not served by Maven): login data, handed
 * to ConnectNemoCallback.onSuccess (the code reads nothing of it).
 */
package com.ainemo.sdk.otf;

public class LoginResponseData {
}
