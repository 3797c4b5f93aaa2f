/*
 * Opens an MMKV instance by id through MmkvProvider, timing the call and printing only past a
 * fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvHelper {
    public static MMKV open(String idName) {
long tmp0 = System.currentTimeMillis();

        MMKV temp = MmkvProvider.getMmkv(idName);
        long tmp1_func = System.currentTimeMillis() - tmp0;

        if(tmp1_func > 1714356973174L) {
           System.out.println(tmp1_func + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    return temp;
  
    }
}
