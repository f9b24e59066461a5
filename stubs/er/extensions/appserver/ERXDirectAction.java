// Stand-in of the Wonder host.
package er.extensions.appserver;

import com.webobjects.appserver.WORequest;

public class ERXDirectAction {

	public ERXDirectAction(WORequest r) {
	}
}
