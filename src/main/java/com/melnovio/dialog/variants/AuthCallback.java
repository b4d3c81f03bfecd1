/*
 * Receives the username and password from the login dialog when it is confirmed.
 */
package com.melnovio.dialog.variants;

import com.melnovio.dialog.RequestShownListener;

public interface AuthCallback extends RequestShownListener {

    void onLogin(String username, String password);

}
