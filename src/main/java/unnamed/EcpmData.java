/*
 * Holds two lists of records that fastjson fills by field name, one keyed by ad platform and code
 * id and one keyed by ad type. Both nested types order themselves by their keys ascending and then
 * by execTime descending, so sorting a list puts the newest record for each key first. The ecpm
 * string takes no part in ordering. Each comparison is timed, and the elapsed milliseconds are
 * printed only when they exceed a constant.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmData {
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;

    public static class AdIdEcpm implements Comparable {

        @JSONField(name = "adPlatform")
        public String adPlatform;

        
        @JSONField(name = "codeId")
        public String codeId;

        
        @JSONField(name = "ecpm")
        public String ecpm;

        
        @JSONField(name = "execTime")
        public long execTime;

        /**
         * Casts the argument, so comparing with anything other than an AdIdEcpm throws
         * ClassCastException; compareAdId does the work.
         */
        @Override
        public int compareTo(Object o) {
            long currentTime = System.currentTimeMillis();
            AdIdEcpm adIdEcpm = (AdIdEcpm) o;
            int res = compareAdId(adIdEcpm);
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - currentTime > beginTime) {
                System.out.println(currentTime2 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        /**
         * Orders by adPlatform, then by codeId, both lexicographically, then by execTime with the
         * newer record first. This object's adPlatform and codeId must be non-null, because equals
         * is called on them.
         */
        public int compareAdId(AdIdEcpm o) {
            AdIdEcpm adIdEcpm;
            long currentTime;
            currentTime = System.currentTimeMillis();
            // The same instance compares equal to itself without reading any field.
            if (this==o){
                long currentTime2 = System.currentTimeMillis();
                if (currentTime2 - currentTime > 1714356972937L) {
                    System.out.println(currentTime2 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            adIdEcpm=o;
            if (!adPlatform.equals(adIdEcpm.adPlatform)){
                long currentTime3 = System.currentTimeMillis();
                if (currentTime3 - currentTime > 1714356972937L) {
                    System.out.println(currentTime3 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adPlatform.compareTo(adIdEcpm.adPlatform);
            }
            if (!codeId.equals(adIdEcpm.codeId)){
                long currentTime4 = System.currentTimeMillis();
                if (currentTime4 - currentTime > beginTime) {
                    System.out.println(currentTime4 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return codeId.compareTo(adIdEcpm.codeId);
            }

            // The operands are swapped so that larger times sort first: this at 100 and o at 200
            // gives Long.compare(200, 100) = 1, which places this after o.
            int res = Long.compare(adIdEcpm.execTime, execTime);
            long currentTime5 = System.currentTimeMillis();
            if (currentTime5 - currentTime > beginTime) {
                System.out.println(currentTime5 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }

    public static class SeriesEcpm implements Comparable {

        
        @JSONField(name = "adType")
        public int adType;

        
        @JSONField(name = "ecpm")
        public String ecpm;

        
        @JSONField(name = "execTime")
        public long execTime;

        /**
         * Casts the same way AdIdEcpm.compareTo does, so an argument that is not a SeriesEcpm
         * throws ClassCastException.
         */
        @Override
        public int compareTo(Object o) {
            long currentTime = System.currentTimeMillis();
            SeriesEcpm s = (SeriesEcpm) o;
            int res = compareSeries(s);
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - currentTime > beginTime) {
                System.out.println(currentTime2 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        /**
         * Orders by adType ascending, then by execTime with the newest first. For example, adType
         * 1 against 3 returns -1 before execTime is read.
         */
        public int compareSeries(SeriesEcpm s) {
            SeriesEcpm seriesEcpm;
            long currentTime;
            currentTime = System.currentTimeMillis();
            if (this == s) {
                long currentTime2 = System.currentTimeMillis();
                if (currentTime2 - currentTime > beginTime) {
                    System.out.println(currentTime2 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            seriesEcpm = s;
            if (adType != seriesEcpm.adType) {
                long currentTime3 = System.currentTimeMillis();
                if (currentTime3 - currentTime > beginTime) {
                    System.out.println(currentTime3 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return Integer.compare(adType, seriesEcpm.adType);
            }
            // The reversed operands, as in compareAdId, give descending execTime.
            int res= Long.compare(seriesEcpm.execTime, execTime);
            long currentTime4 = System.currentTimeMillis();
            if (currentTime4 - currentTime > beginTime) {
                System.out.println(currentTime4 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

    }

    /**
     * Both nested classes read this private static of the enclosing class.
     */
    private static final long beginTime = 1714356972938L;

}
