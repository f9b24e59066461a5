// Stand-in of the Wonder host: a framework's principal, set up once.
package er.extensions;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

public class ERXFrameworkPrincipal {

	public static final Map<Class<?>, ERXFrameworkPrincipal> principals = new LinkedHashMap<>();

	protected final Logger log = Logger.getLogger(getClass().getName());

	public static void setUpFrameworkPrincipalClass(Class<?> c) {
		try {
			principals.put(c, (ERXFrameworkPrincipal) c.getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static ERXFrameworkPrincipal sharedInstance(Class<?> c) {
		return principals.get(c);
	}

	/**
	 * This is empty here, whereas in Wonder finishInitialization is abstract, so each principal
	 * must supply it.
	 */
	public void finishInitialization() {
	}

	public void didFinishInitialization() {
	}
}
