/*
 * Registers the running application with a remote controller once framework initialization
 * completes. The static block registers this principal class, and didFinishInitialization calls
 * the superclass before running subscribe. subscribe checks a property switch and builds the URL
 * from the protocol, the configurable host and the fixed action path. It then posts the
 * application name, host address, development flag and alive-action path, and logs each line of
 * the reply.
 */
package it.belmedor.controller;

import com.webobjects.appserver.WOApplication;

import er.extensions.ERXExtensions;
import er.extensions.ERXFrameworkPrincipal;
import er.extensions.appserver.ERXApplication;
import er.extensions.foundation.ERXProperties;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;

/**
 * Subscribes the application to the controller.
 */
public class XTControllerSubscription extends ERXFrameworkPrincipal {


	protected static XTControllerSubscription sharedInstance;

	@SuppressWarnings("unchecked")
	public static final Class<? extends ERXFrameworkPrincipal>[] REQUIRES = (Class<? extends ERXFrameworkPrincipal>[]) new Class<?>[] {ERXExtensions.class};


	static {
		setUpFrameworkPrincipalClass(XTControllerSubscription.class);
	}
	
	/**
	 * On first call, fetches the instance from the superclass registry and caches it in the static
	 * field.
	 */
	public static XTControllerSubscription sharedInstance() {
		if (sharedInstance == null)
			sharedInstance = (XTControllerSubscription) sharedInstance(XTControllerSubscription.class);
		return sharedInstance;
	}

	public void finishInitialization() {
		log.info("XTControllerSubscription loaded");
	}

	
	@Override
	public void didFinishInitialization() {
		super.didFinishInitialization();
		subscribe();
	}

	
	/**
	 * Property controller subscription enable/disable
	 * @return true if property belmedor.controller.enableSubscription is true, default is true
	 */
	public boolean enableSubscription() {
		return ERXProperties.booleanForKeyWithDefault("belmedor.controller.enableSubscription",true);
	}
	
	public final String controllerProtocol = "http://";
	/**
	 * Read once when the instance is created; falls back to controller.example when the property
	 * is unset.
	 */
	public final String controllerHost = ERXProperties.stringForKeyWithDefault("belmedor.controller.host", "controller.example");
	public final String controllerAction = "/Apps/WebObjects/XTController.woa/wa/subscribe";
	


	/**
	 * Do a post call with parameters applicationName, host, dev, aliveAction
	 */
	private void subscribe() {
		if (!this.enableSubscription()) {
			log.info("XTControllerSubscription is disabled");
			return;
		} else
			log.info("XTControllerSubscription is enabled");
		String url = this.controllerProtocol + this.controllerHost + this.controllerAction;
		CloseableHttpClient client = HttpClientBuilder.create().build();
		HttpPost post = new HttpPost(url);

		// try-with-resources closes the client whether execute or reading succeeds or throws.
		try (client) {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("applicationName", WOApplication.application().name()));
			nameValuePairs.add(new BasicNameValuePair("host", WOApplication.application().getHostAddress()));
			// The boolean is sent as the text true or false.
			nameValuePairs.add(new BasicNameValuePair("dev", ERXApplication.erxApplication().isDevelopmentMode()+""));
			// For an application named Shop this gives
			// /Apps/WebObjects/Shop.woa/wa/XTControllerAction/alive, which routes to aliveAction.
			nameValuePairs.add(new BasicNameValuePair("aliveAction", "/Apps/WebObjects/" + WOApplication.application().name()
					+ ".woa/wa/" + XTControllerAction.class.getSimpleName() + "/alive"));
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse response = client.execute(post);

			// Decodes the reply body with the platform default charset.
			BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));

			String line = "";
			while ((line = rd.readLine()) != null) {
				log.info(line);
			}
			rd.close();
		} catch (IOException e) {
			// Only IOException is caught here, and its stack trace goes to standard error rather
			// than the log.
			e.printStackTrace();
		}
	}
}
