package com.melriro.core.tilt;

import java.util.UUID;

/**
 * Process-wide holder for the current tilt session ID; a null ID means no session is active.
 */
public class TiltSession {
	public static TiltSession instance;
	public UUID sessionId = null;

	public static TiltSession getInstance() {
		if (instance == null) {
			instance = new TiltSession();
		}
		return instance;
	}

	public String getIdString() {
		if (sessionId == null)
			return "";
		return sessionId.toString();
	}

	/**
	 * Ends the session: later tilt requests send an empty session id until a new tilt starts.
	 */
	public void reset() {
		sessionId = null;
	}


}
