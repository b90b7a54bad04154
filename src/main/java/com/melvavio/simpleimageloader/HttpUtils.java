/*
 * Opens an HTTP connection to the path and returns the response body stream; the caller must close
 * it.
 */
package com.melvavio.simpleimageloader;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpUtils {
	public static InputStream download(String path) throws MalformedURLException,IOException{
		URL url=new URL(path);
		HttpURLConnection conn =(HttpURLConnection) url.openConnection();
		return conn.getInputStream();
	}
}
