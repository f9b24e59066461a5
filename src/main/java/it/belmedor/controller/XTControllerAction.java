/*
 * Answers liveness probes: the alive direct action replies with the text 0, which the subscription
 * registers as its probe path.
 */
package it.belmedor.controller;

import com.webobjects.appserver.WOActionResults;
import com.webobjects.appserver.WORequest;

import er.extensions.appserver.ERXDirectAction;
import er.extensions.appserver.ERXResponse;

public class XTControllerAction extends ERXDirectAction {

	public XTControllerAction(WORequest r) {
		super(r);
	}

	public WOActionResults aliveAction() {
		return new ERXResponse("0");
	}

}
