package com.belsanex.cn.ganga.helper;

/** Stand-in: the aggregator's type. */
public class SFOnlineUser {
	private final String id;
	private final String token;

	public SFOnlineUser(String id, String token) {
		this.id = id;
		this.token = token;
	}

	public String getId() {
		return id;
	}

	public String getToken() {
		return token;
	}
}
