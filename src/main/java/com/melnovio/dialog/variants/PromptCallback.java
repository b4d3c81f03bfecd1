/*
 * Receives the text the user entered in a prompt dialog once it is confirmed.
 */
package com.melnovio.dialog.variants;

import com.melnovio.dialog.RequestShownListener;

public interface PromptCallback extends RequestShownListener {

    void onInput(String input);

}
