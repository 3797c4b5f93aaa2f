/*
 * Routes download message snapshots to one listener for the whole process: marker snapshots reach
 * the listener directly on the calling thread, others go through a SnapshotDispatcher built from
 * that listener, and without a listener all are dropped.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class MessageRouter {
    
    private volatile Listener2 listener;
    private volatile SnapshotDispatcher handler;
    
    public static final class InstanceHolder {
        private static final MessageRouter instance = new MessageRouter();
        public static MessageRouter get() {
            return instance;
        }
    }
    
    public static MessageRouter getInstance() {
        return InstanceHolder.get();
    }
    
    public void dispatch(MessageSnapshot messageSnapshot) {
        if (messageSnapshot instanceof MarkerInterface) { //Send Messages of 'Marker' instances directly.
            if (listener != null) {
                listener.onMessage(messageSnapshot);
            }
            return;
        }
        if (handler == null) {
            return;
        }
        handler.dispatch(messageSnapshot);
    }
    
    public void setListener(Listener2 listener) {
        this.listener = listener;
        if (listener == null) {
            this.handler = null;
        } else {
            // Each call builds a new dispatcher, replacing the old one; the volatile fields let
            // dispatching threads see the change.
            this.handler = new SnapshotDispatcher(5, listener);
        }
    }
    
    public MessageRouter() {
        
    }
    
    public interface Listener2 {
        void onMessage(MessageSnapshot wrapper);
    }
}
