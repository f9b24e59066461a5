// Stand-in of the WebObjects host.
package com.webobjects.appserver;

public interface WOActionResults {
	String contentString();
}
