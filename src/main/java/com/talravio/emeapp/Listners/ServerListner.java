/*
 * Volley callbacks: success gets the raw response string, failure the VolleyError.
 */
package com.talravio.emeapp.Listners;

import com.android.volley.VolleyError;

public interface ServerListner {

    public void OnSuccessListner(String response);

    public void  onErrorListner(VolleyError error);


}
