/*
 * Forwards listed events to the ComponentManager stat provider. Before reporting, it adds the
 * integer 2 under a decoded key when a reflective lookup finds a certain field on
 * StateConfig.StateCodes.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 对列表中的事件按需补充字段后转发上报
 */
public class EventReporter2 implements EventCallback2 {
    private static final List<String> allowedEvents = Arrays.asList();
    /**
     * Null until the first check, then holds its result so the reflection runs once per instance.
     */
    private Boolean fieldPresent = null;

    // 通过反射检查字段是否存在，结果缓存
    private boolean checkFieldPresent() {
        Boolean bool = this.fieldPresent;
        if (bool != null) {
            return bool.booleanValue();
        }
        try {
            StateConfig.StateCodes.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.fieldPresent = Boolean.TRUE;
        } catch (Throwable unused) {
            this.fieldPresent = Boolean.FALSE;
        }
        return this.fieldPresent.booleanValue();
    }

    @Override
    public void onEvent(Context context, String str, JSONObject jSONObject) {
        if (allowedEvents.contains(str)) {
            try {
                // Failures while adding the field are swallowed so the event is still reported,
                // and a null JSON object is reported without change.
                if (checkFieldPresent() && jSONObject != null) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                }
            } catch (Throwable unused) {
            }
            ComponentManager.Companion.getInstance().getStatProvider().reportEvent(str, jSONObject);
        }
    }
}
