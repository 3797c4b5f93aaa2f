/*
 * Keeps a connection to a download service. bindServiceAndRun queues an optional task, starts the
 * service (in the foreground when FileDownloadUtils asks for it) and binds to it.
 * onServiceConnected then stores the binder interface, registers the callback and runs the queued
 * tasks. Subclasses supply the callback object, the binder conversion and the register and
 * unregister calls. Each binding context is remembered, and init unbinds one of them; when the
 * last one goes, the callback is unregistered and the interface is dropped.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a download service and keeps its binder interface: registers this side's callback when the service connects
 * and runs the tasks that waited for it.
 */
public abstract class ServiceProxy<CALLBACK extends Binder, INTERFACE extends IInterface>
        implements DownloadServiceProxy, ServiceConnection {

    private final Class<?> serviceClass;
    private final CALLBACK callback;
    /**
     * Contexts that have bound, each kept once; init uses this list to tell when the last one has
     * let go.
     */
    private final List<Context> boundContexts = new ArrayList<>();
    /**
     * Tasks waiting for a connection. Every access synchronizes on the list itself.
     */
    private final List<Runnable> waitingTasks = new ArrayList<>();
    /**
     * Volatile, so isConnected sees the value written by the connection callbacks and init.
     */
    private volatile INTERFACE service;
    /**
     * Set again on each bind from FileDownloadUtils, and hasActiveTasks returns whatever the last
     * bind stored.
     */
    protected boolean runningForeground;

    protected ServiceProxy(Class<?> serviceClass) {
        this.serviceClass = serviceClass;
        this.callback = createCallback();
    }

    public abstract CALLBACK createCallback();

    public abstract INTERFACE asInterface(IBinder service);

    public abstract void registerCallback(INTERFACE remote, CALLBACK callback) throws RemoteException;

    public abstract void unregisterCallback(INTERFACE remote, CALLBACK callback) throws RemoteException;

    protected INTERFACE getService() {
        return service;
    }

    @Override
    public boolean isConnected() {
        return service != null;
    }

    @Override
    public boolean hasActiveTasks() {
        return runningForeground;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = asInterface(binder);
        // If asInterface gives null, the queued tasks stay queued for a later connection.
        if (service == null) {
            return;
        }
        try {
            registerCallback(service, callback);
        } catch (RemoteException e) {
            // A failed registration is only printed; the queued tasks still run.
            e.printStackTrace();
        }
        List<Runnable> tasks;
        synchronized (waitingTasks) {
            // The tasks are copied and the list cleared under the lock, then run outside it. A
            // task that queues another one therefore does not change the list being iterated, and
            // that new task waits for the next connection.
            tasks = new ArrayList<>(waitingTasks);
            waitingTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the interface is dropped; queued tasks and bound contexts stay as they were.
        service = null;
    }

    @Override
    public void bindService(Context context) {
        bindServiceAndRun(context, null);
    }

    @Override
    public void bindServiceAndRun(Context context, Runnable task) {
        if (task != null) {
            synchronized (waitingTasks) {
                // contains uses equals, so the same Runnable queued twice before a connection runs
                // once.
                if (!waitingTasks.contains(task)) {
                    waitingTasks.add(task);
                }
            }
        }
        Intent intent = new Intent(context, serviceClass);
        if (!boundContexts.contains(context)) {
            boundContexts.add(context);
        }
        runningForeground = FileDownloadUtils.needMakeServiceForeground(context);
        // startForegroundService exists only from Android O (API 26). Below that, startService is
        // used even when the foreground flag is set.
        if (runningForeground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        // Each call binds again with BIND_AUTO_CREATE, which creates the service if needed;
        // onServiceConnected follows once the binder arrives.
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    /** Lets go of the service bound from this context. */
    @Override
    public void init(Context context) {
        // A context that never bound, or has already let go, is ignored, so unbindService is not
        // called for it.
        if (!boundContexts.remove(context)) {
            return;
        }
        // The callback is unregistered only when no bound context is left and an interface is
        // still held.
        if (boundContexts.isEmpty() && service != null) {
            try {
                unregisterCallback(service, callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            service = null;
        }
        context.unbindService(this);
    }
}
