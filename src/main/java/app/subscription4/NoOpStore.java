/*
 * SubscriptionStore that reports no key set, matches nothing and discards whatever it is given.
 */
package app.subscription4;

public final class NoOpStore implements SubscriptionStore {
	@Override
	public final boolean isSet(String str) {
		return false;
	}

	@Override
	public final boolean matches(Object obj, String str) {
		return false;
	}

	@Override
	public final void accept(Object obj) {
	}
}
