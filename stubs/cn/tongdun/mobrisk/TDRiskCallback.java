// Stand-in for the Tongdun risk SDK's callback (cn.tongdun.mobrisk, not served).
package cn.tongdun.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
