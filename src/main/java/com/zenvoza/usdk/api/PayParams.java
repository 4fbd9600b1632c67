package com.zenvoza.usdk.api;

/**
 * Immutable pay data text; the tests pass JSON such as {"amount":"6"}.
 */
public class PayParams {
	private final String serverPayData;

	public PayParams(String serverPayData) {
		this.serverPayData = serverPayData;
	}

	public String getServerPayData() {
		return serverPayData;
	}
}
