// Stand-in of the WebObjects host.
package com.webobjects.appserver;

public class WORequest {
}
