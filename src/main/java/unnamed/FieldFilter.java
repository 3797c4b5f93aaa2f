/*
 * Decides which properties fastjson writes for an object. The constructor fills an include set
 * from the @JSONField names on the target class, and apply checks each property name first against
 * an exclude set and then against that include set. Null objects, and objects that are not
 * instances of the target class, have every property written.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class FieldFilter implements PropertyPreFilter {
    private final Set<String> includes = new HashSet<>();
    private final Set<String> excludes = new HashSet<>();
    private final Class<?> targetClass;

    public FieldFilter(Class<? extends BaseResponse> targetClass) {
        this.targetClass = targetClass;
        Field[] fields = targetClass.getDeclaredFields();
        for (Field field : fields) {
            JSONField jsonField = field.getAnnotation(JSONField.class);
            if (jsonField != null) {
                includes.add(jsonField.name());
            }
        }

    }

    /**
     * Returning true lets fastjson write property s, and false drops it. Exclusion is tested
     * before inclusion, so a name in both sets is dropped. Example: with includes {"id"} and no
     * excludes, "id" gives true and "name" gives false.
     */
    @Override
    public boolean apply(JSONSerializer jsonSerializer, Object object, String s) {
        long currentTimeMillis1 = System.currentTimeMillis();
        if (object == null) {
            long duration = System.currentTimeMillis() - currentTimeMillis1;
            if (duration > 1714356973125L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // The sets describe targetClass only, so objects of any other class, such as nested
        // values, keep all their properties.
        if (targetClass != null && !targetClass.isInstance(object)) {
            long duration = System.currentTimeMillis() - currentTimeMillis1;
            if (duration > 1714356973125L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (excludes.contains(s)) {
            long duration = System.currentTimeMillis() - currentTimeMillis1;
            if (duration > 1714356973125L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // An empty include set means no whitelist: every name not excluded passes.
        if (includes.size() != 0) {
            boolean b = includes.contains(s);
            if (b) {
                long duration = System.currentTimeMillis() - currentTimeMillis1;
                if (duration > 1714356973125L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                long duration = System.currentTimeMillis() - currentTimeMillis1;
                if (duration > 1714356973125L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long duration = System.currentTimeMillis() - currentTimeMillis1;
        if (duration > 1714356973125L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Hands out the live set rather than a copy, so callers' changes alter later filtering.
     */
    public Set<String> getIncludes() {
        long currentTimeMillis = System.currentTimeMillis();
        Set<String> includes = this.includes;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1714356973125L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return includes;
    }

    /**
     * Nothing in this class adds to excludes, so its entries come only from callers writing into
     * the set returned here.
     */
    public Set<String> getExcludes() {
        long currentTimeMillis = System.currentTimeMillis();
        Set<String> excludes = this.excludes;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1714356973125L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return excludes;
    }

    public Class<?> getTargetClass() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<?> targetClass = this.targetClass;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1714356973125L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetClass;
    }
}
