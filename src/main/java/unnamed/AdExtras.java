/*
 * One method takes an AdResult and a Dispatcher.Callback2 to answer through.
 */
package unnamed;

public interface AdExtras {
    void fetch(AdResult record, Dispatcher.Callback2 callback);
}
