/*
 * Extends TaskEventHandler with a method that supplies an AdListener source.
 */
package unnamed;

public interface AdSourceProvider extends TaskEventHandler {

    AdListener createSource();

}
