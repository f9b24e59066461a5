// Stand-in of the Wonder host.
package er.extensions.foundation;

public class ERXProperties {

	public static String stringForKeyWithDefault(String key, String def) {
		return System.getProperty(key, def);
	}

	public static boolean booleanForKeyWithDefault(String key, boolean def) {
		// Only "true" counts here, whereas Wonder also accepts values such as "yes".
		return Boolean.parseBoolean(stringForKeyWithDefault(key, String.valueOf(def)));
	}
}
