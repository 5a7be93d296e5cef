/*
 * Contract with a string check, an object-and-string match and an object sink.
 */
package app.subscription4;

public interface SubscriptionStore {
	boolean isSet(String str);
	boolean matches(Object obj, String str);
	void accept(Object obj);
}
