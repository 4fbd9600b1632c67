package com.zqhy.sdk.model;

/** Stand-in: a BT game SDK type. */
public class PayParams {
	public float amount;
	public String serverid;
	public String extendsinfo;
	public String username;
	public String token;
}
