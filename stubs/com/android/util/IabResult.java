// Stand-in for the Play billing helper's result of an operation.
package com.android.util;

public class IabResult {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_ERROR = 6;

	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		// Shows the raw response number, while the sample helper shows its description.
		return "IabResult: " + message + " (response: " + response + ")";
	}
}
