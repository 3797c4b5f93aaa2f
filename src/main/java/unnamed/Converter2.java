/*
 * Fixes LogStringConverter's type parameter to Object and adds nothing else.
 */
package unnamed;

public interface Converter2 extends LogStringConverter<Object> {
}
