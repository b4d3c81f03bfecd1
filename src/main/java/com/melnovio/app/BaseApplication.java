/*
 * Application class that adds nothing and leaves start-up to BrowserApplication.
 */
package com.melnovio.app;

public class BaseApplication extends BrowserApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
