// Stand-in of the Wonder host.
package er.extensions;

public class ERXExtensions extends ERXFrameworkPrincipal {
}
