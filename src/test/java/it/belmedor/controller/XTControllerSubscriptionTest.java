/*
 * Runs the stub controller on port 18099 and the stub application on port 18080. It then checks
 * that start-up recorded one subscription carrying the app name, local address, dev=false and the
 * alive path, and that the alive action answers "0".
 */
package it.belmedor.controller;

import static org.junit.Assert.assertEquals;

import er.extensions.appserver.ERXApplication;

import java.net.InetAddress;
import java.net.URL;

import org.junit.Test;

import xtcontroller.XTController;

public class XTControllerSubscriptionTest {

	@Test
	public void subscribesAtStartAndAnswersAlive() throws Exception {
		XTController.main(new String[] {"18099"});
		System.setProperty("WOPort", "18080");
		System.setProperty("WOApplicationName", "TestApp");
		System.setProperty("belmedor.controller.host", "localhost:18099");
		ERXApplication.main(new String[0]);

		String alive = "/Apps/WebObjects/TestApp.woa/wa/XTControllerAction/alive";
		assertEquals("[[applicationName=TestApp, host=" + InetAddress.getLocalHost().getHostAddress()
				+ ", dev=false, aliveAction=" + alive + "]]", XTController.subscriptions.toString());
		assertEquals("0", new String(new URL("http://localhost:18080" + alive).openStream().readAllBytes()));

		// This is set only after start-up, so it governs just the repeated didFinishInitialization
		// call below; the size staying at 1 shows that call recorded no second subscription.
		System.setProperty("belmedor.controller.enableSubscription", "false");
		XTControllerSubscription.sharedInstance().didFinishInitialization();
		assertEquals(1, XTController.subscriptions.size());
	}
}
