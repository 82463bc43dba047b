// Small working replacement for LocalBroadcastManager.
package b.q.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private static a_2 instance;

    private final Context appContext;
    private final List<Registration> registrations = new ArrayList<>();

    private a_2(Context appContext) {
        this.appContext = appContext;
    }

    /** The process-wide instance (one per application context). */
    public static synchronized a_2 a(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Replaces the shared instance whenever a different application context arrives, whereas
        // LocalBroadcastManager keeps the first instance it creates for the whole process.
        if (instance == null || instance.appContext != app) {
            instance = new a_2(app);
        }
        return instance;
    }

    public synchronized void b(BroadcastReceiver receiver, IntentFilter filter) {
        registrations.add(new Registration(receiver, filter));
    }

    public synchronized void d(BroadcastReceiver receiver) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration r = registrations.get(i);
            if (r.receiver == receiver) {
                r.dead = true;
                registrations.remove(i);
            }
        }
    }

    /** Sends the intent to every matching receiver on the main thread; false when none matches. */
    public boolean c(Intent intent) {
        String type = intent.resolveTypeIfNeeded(appContext.getContentResolver());
        List<Registration> targets = new ArrayList<>();
        synchronized (this) {
            for (Registration r : registrations) {
                if (r.filter.match(intent.getAction(), type, intent.getScheme(), intent.getData(),
                        intent.getCategories(), "a_2") >= 0) {
                    targets.add(r);
                }
            }
        }
        if (targets.isEmpty()) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Registration r : targets) {
                if (!r.dead) {
                    r.receiver.onReceive(appContext, intent);
                }
            }
        });
        return true;
    }

    private static final class Registration {
        final BroadcastReceiver receiver;
        final IntentFilter filter;
        volatile boolean dead;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }
}
