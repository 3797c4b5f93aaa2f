/*
 * An empty subclass of ErrorResult; it adds nothing to that type.
 */
package unnamed;

public class ErrorResponse2 extends ErrorResult {
}
