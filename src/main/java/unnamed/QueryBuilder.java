/*
 * Defines a contract that turns a non-null product map of string keys and values into a query
 * string. ParamKeys holds shared key-name constants, each computed once when the nested interface
 * is initialised.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Map;

public interface QueryBuilder {
    String buildQuery(@NonNull Map<String, String> product);

    interface ParamKeys {
        String paramKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String paramKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
