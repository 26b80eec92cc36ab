// Stand-in for io.github.vshnv:adapt's lifecycle-renew attachable (not served by the registry
// here): the type of ListBinding.context, which the app's lists leave unset.
package sessions;

public abstract class SessionContext {
}
