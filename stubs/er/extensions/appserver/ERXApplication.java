// Stand-in of the Wonder host: starts the framework's principal and serves direct actions over HTTP.
package er.extensions.appserver;

import com.sun.net.httpserver.HttpServer;
import com.webobjects.appserver.WOActionResults;
import com.webobjects.appserver.WOApplication;
import com.webobjects.appserver.WORequest;

import er.extensions.ERXFrameworkPrincipal;
import er.extensions.foundation.ERXProperties;

import java.net.InetSocketAddress;

public class ERXApplication extends WOApplication {

	public static ERXApplication erxApplication() {
		return (ERXApplication) application();
	}

	public boolean isDevelopmentMode() {
		return ERXProperties.booleanForKeyWithDefault("er.extensions.ERXApplication.developmentMode", false);
	}

	/**
	 * This takes argv only, whereas Wonder's ERXApplication.main also takes the application class
	 * and launches a full WebObjects application.
	 */
	public static void main(String[] argv) throws Exception {
		String plist = new String(ERXApplication.class.getResourceAsStream("/Resources/Info.plist").readAllBytes());
		String actions = Class.forName(plist.replaceAll("(?s).*NSPrincipalClass = (.+?);.*", "$1")).getPackageName() + ".";
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.getInteger("WOPort")), 0);
		server.createContext("/Apps/WebObjects/" + new ERXApplication().name() + ".woa/wa/", exchange -> {
			String[] path = exchange.getRequestURI().getPath().split("/");
			try {
				Class<?> c = Class.forName(actions + path[5]);
				Object action = c.getConstructor(WORequest.class).newInstance(new WORequest());
				byte[] body = ((WOActionResults) c.getMethod(path[6] + "Action").invoke(action)).contentString().getBytes();
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			} catch (ReflectiveOperationException e) {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		for (ERXFrameworkPrincipal p : ERXFrameworkPrincipal.principals.values())
			p.finishInitialization();
		for (ERXFrameworkPrincipal p : ERXFrameworkPrincipal.principals.values())
			p.didFinishInitialization();
	}
}
