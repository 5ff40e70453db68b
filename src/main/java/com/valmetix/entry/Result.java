package com.valmetix.entry;

/**
 * A server's answer to a posting: its code, message and time.
 */
public class Result {

	private String code;
	private String message;
	private String timestamp;

	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public String getTimestamp() { return timestamp; }
	public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
}
