/*
 * Plain record of a code, name, alias and two associated classes.
 */
package unnamed;

public class TypeInfo {
    public int code;
    public String name;
    public String alias;
    public Class<?> targetClass;
    public Class<?> ownerClass;
}
