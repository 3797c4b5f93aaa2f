/*
 * An abstract base that declares AdContentListener and adds no members of its own.
 */
package unnamed;

public abstract class BaseService implements AdContentListener{


}
