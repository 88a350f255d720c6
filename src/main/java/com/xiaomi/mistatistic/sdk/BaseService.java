/*
 * Runs a service that stores statistics events through a StatEventManager. Commands arrive as
 * Intents through startService and are dispatched on an integer "type" extra to insert, update,
 * clear or delete events. Bound clients read events through an IStatEventService binder. onCreate
 * calls the static StatEventManager.init before building the manager, so both the binder and the
 * command path use a manager created after that setup.
 */
package com.xiaomi.mistatistic.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.xiaomi.mistatistic.sdk.core.StatEventManager;
import com.xiaomi.mistatistic.sdk.data.StatEventPojo;

import java.util.List;

public class BaseService extends Service {

    /**
     * Extra keys and type codes shared with callers; onStartCommand reads the same names as string
     * literals, so changing a constant's value here must be matched there.
     */
    public static final String CATEGORY = "category";
    public static final String KEY = "key";
    /**
     * Type codes run from 1 to 5, and onStartCommand ignores any type value outside that set.
     */
    public static final int ACTION_ADD = 1;
    public static final int ACTION_REMOVE_BEFORE = 4;
    public static final String TYPE = "type";
    public static final String END_TIME = "endTime";
    public static final String START_TIME = "startTime";
    public static final int UPDATE = 2;
    public static final String EXTRA_TIME_STAMP = "timeStamp";
    public static final String EXTRA_NEW_VALUE = "newValue";
    public static final String EXTRA_STAT_EVENT = "StatEventPojo";
    public static final int ACTION_REMOVE_RANGE = 5;
    public static final int ACTION_CLEAR = 3;

    /**
     * Created in onCreate and shared by the binder and onStartCommand; it stays null until
     * onCreate has run.
     */
    private StatEventManager statManager;

    public BaseService() {
    }

    public void onCreate() {
        super.onCreate();
        StatEventManager.init();
        this.statManager = new StatEventManager();
    }

    public IBinder onBind(Intent i) {
        // Each bind returns a new anonymous stub that forwards the three queries to statManager;
        // calls from other processes arrive on binder threads, so they can run alongside
        // onStartCommand on the main thread.
        return new IStatEventService.Stub() {
            @Override
            public StatEventPojo getStatEvent(String key, String category) throws RemoteException {
                return statManager.getEvent(key, category);
            }

            @Override
            public List<StatEventPojo> getStatEventsSince(long timestamp) throws RemoteException {
                return statManager.getEventsSince(timestamp);
            }

            @Override
            public int getStatCount() throws RemoteException {
                return statManager.getEventCount();
            }
        };
    }

    public int onStartCommand(Intent intent, int startFlag, int startId) {
        Bundle data;
        // A null intent, an intent without extras, or a bundle without a type skips all work.
        if (!(intent == null || intent.getExtras() == null)) {
            data = intent.getExtras();
            if (data.containsKey("type")) {
                switch (data.getInt("type")) {
                    case ACTION_ADD:
                        // The event is expected under the StatEventPojo key; if it is absent,
                        // getParcelable returns null and that null is passed on to insertEvent.
                        StatEventPojo pojo = (StatEventPojo) data.getParcelable("StatEventPojo");
                        statManager.insertEvent(pojo);
                        break;
                    case UPDATE:
                        String key = data.getString("key");
                        String category = data.getString("category");
                        String newValue = data.getString("newValue");
                        statManager.updateEvent(key, category, newValue);
                        break;
                    case ACTION_CLEAR:
                        statManager.clear();
                        break;
                    case ACTION_REMOVE_BEFORE:
                        // A missing timeStamp extra reads as 0, because Bundle.getLong defaults to
                        // zero.
                        long timestamp = data.getLong("timeStamp");
                        statManager.deleteEventsBefore(timestamp);
                        break;
                    case ACTION_REMOVE_RANGE:
                        // Both bounds default to 0 when absent, so a command without them deletes
                        // between 0 and 0.
                        long startTime = data.getLong("startTime");
                        long endTime = data.getLong("endTime");
                        statManager.deleteEventsBetween(startTime, endTime);
                        break;
                }
            }
        }
        // After being killed, the service is restarted with a null intent,
        // which the check above handles.
        return START_STICKY;
    }

    public void onDestroy() {
        super.onDestroy();
    }
}
