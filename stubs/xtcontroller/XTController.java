// Stand-in of the XTController server: answers the subscribe action alone, recording each subscription's form fields.
package xtcontroller;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class XTController {

	public static final List<List<NameValuePair>> subscriptions = new Vector<>();

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
		server.createContext("/Apps/WebObjects/XTController.woa/wa/subscribe", exchange -> {
			List<NameValuePair> fields = URLEncodedUtils.parse(new String(exchange.getRequestBody().readAllBytes()), StandardCharsets.UTF_8);
			subscriptions.add(fields);
			byte[] reply = ("subscribed " + fields).getBytes();
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
	}
}
