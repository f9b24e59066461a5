// Stand-in of the WebObjects host.
package com.webobjects.appserver;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class WOApplication {

	private static WOApplication application;

	public WOApplication() {
		application = this;
	}

	public static WOApplication application() {
		return application;
	}

	public String name() {
		return System.getProperty("WOApplicationName");
	}

	public String getHostAddress() throws UnknownHostException {
		return InetAddress.getLocalHost().getHostAddress();
	}
}
