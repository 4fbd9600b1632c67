/*
 * Login result that a plug-in passes to notifyLoginSuccess, which LoginListenerWrapper turns into
 * an SFOnlineUser.
 */
package com.zenvoza.usdk.api;

/** Keeps the user id and token, all that is read. */
public class UserInfo {
	private final String userId;
	private final String token;

	/**
	 * Only the second argument, not sdkUserId, becomes getUserId.
	 */
	public UserInfo(String sdkUserId, String userId, String userName, String nickName, String extension, String token) {
		this.userId = userId;
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public String getToken() {
		return token;
	}
}
