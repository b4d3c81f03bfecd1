package com.melnovio;

import com.melnovio.app.request.AppUpdateHelper;
import com.melnovio.app.request.NaviSubscriber;
import com.melnovio.app.request.SpeedDialManager;
import com.melnovio.app.request.SwitcherUpdater;
import com.melnovio.browser.common.SettingManager;
import com.melnovio.cache.Urls;
import com.melnovio.ping.PingManager;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import de.greenrobot.event.EventBus;
import standin.StandInServer;

/**
 * Starts the stand-in server on a free loopback port and points the app's server requests at it
 * (the Urls.SERVER_OVERRIDE_PROPERTY setting); with LazyApplication on, this runs before the app
 * starts. The app's server clients keep their state for the life of the process, and Robolectric
 * keeps one process for many tests: before and after each test they are made anew, as a new
 * process would have them.
 */
public class AppServerRule extends ExternalResource {
    private StandInServer server;
    private String setting;

    @Override
    protected void before() throws Throwable {
        newProcess();
        server = StandInServer.start(0);
        setting = System.setProperty(Urls.SERVER_OVERRIDE_PROPERTY, server.address());
    }

    @Override
    protected void after() {
        if (setting == null) {
            System.clearProperty(Urls.SERVER_OVERRIDE_PROPERTY);
        } else {
            System.setProperty(Urls.SERVER_OVERRIDE_PROPERTY, setting);
        }
        server.stop();
        newProcess();
    }

    public String address() {
        return server.address();
    }

    /** The pings the server has taken so far, oldest first. */
    public List<JSONObject> pings() {
        List<JSONObject> pings = new ArrayList<>();
        try (Scanner in = new Scanner(new URL(server.address() + "/v1/ping").openStream(), "UTF-8")) {
            while (in.hasNextLine()) {
                pings.add(new JSONObject(in.nextLine()));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return pings;
    }

    /** Makes the app's server clients anew, as a new process of the app would have them. */
    public static void newProcess() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(SettingManager.class, "instance", null);
        ReflectionHelpers.setStaticField(SpeedDialManager.class, "sInstance", new SpeedDialManager());
        ReflectionHelpers.setStaticField(NaviSubscriber.class, "INSTANCE", new NaviSubscriber());
        ReflectionHelpers.setStaticField(SwitcherUpdater.class, "INSTANCE", new SwitcherUpdater());
        ReflectionHelpers.setStaticField(AppUpdateHelper.class, "sInstance", new AppUpdateHelper());
        ReflectionHelpers.setStaticField(PingManager.class, "instance", ReflectionHelpers.callConstructor(PingManager.class));
    }
}
