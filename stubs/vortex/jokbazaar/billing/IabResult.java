/*
 * Stand-in for the Bazaar in-app billing helper (billing services are not rebuilt): the outcome
 * of a billing call.
 */
package vortex.jokbazaar.billing;

public final class IabResult {
	final boolean success;
	final String message;

	IabResult(boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public boolean isFailure() {
		return !success;
	}

	@Override
	public String toString() {
		return message;
	}
}
