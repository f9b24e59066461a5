// Stand-in of the Wonder host.
package er.extensions.appserver;

import com.webobjects.appserver.WOActionResults;

public class ERXResponse implements WOActionResults {

	/**
	 * Only the body text is kept, unlike Wonder's ERXResponse, which also carries a status and
	 * headers.
	 */
	private final String content;

	public ERXResponse(String content) {
		this.content = content;
	}

	public String contentString() {
		return content;
	}
}
