/*
 * Callback that receives either the parsed response or a VolleyError for one upload.
 */
package com.melriro.core.frames.process;

import com.android.volley.VolleyError;

public interface ResponseListener<T> {
	void onSuccess(T response);
	void onError(VolleyError error);
}
