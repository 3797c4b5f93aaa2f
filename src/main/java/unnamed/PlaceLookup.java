/*
 * Resolves a Place for an ad slot from the catalog returned by AdCacheStore.getStatistics.
 * findBest picks a catalog item with findRegion, by version when segmentKey is 5 and by title
 * otherwise. Through saveRegion it hands items without sections to the StrategyManager. It then
 * scans the item's sections, first for the requested label and then for the shared default, taking
 * the first section whose half-open [rank, depth) range holds the depth. getOrCreate wraps
 * findBest so callers always get a Place, and findItemAt later reads that Place's region samples,
 * shifted by its offset. The only shared state is the lazily fetched StrategyManager, which is
 * read through a synchronized getter.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

public class PlaceLookup {


    /**
     * Cached manager, assigned only inside the synchronized getStorage, so the lazy fetch happens
     * under the class lock.
     */
    private static StrategyManager storage;
    /**
     * Returned by validateType for an unsupported rank; findRegion then compares it with item
     * versions, so such a rank matches only an item whose version equals this value.
     */
    private static final int NO_INDEX = -1;
    /**
     * Default section label: findBest maps a label equal to its decoded token to this value, and
     * its fallback pass matches sections that list it.
     */
    private static final String EMPTY_TEXT= StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Fills only name, text, region and offset; label, subtitle, latitude and longitude keep their
     * defaults (null and 0).
     */
    private static Place buildResult(String publisher, String label, Catalog.Section item, double weight){

        long startTime=System.currentTimeMillis();
        Place place=new Place();
        place.name=publisher;
        // A label equal to this decoded constant is swapped for another decoded constant before it
        // is stored as text.
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label)){
            label=StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        place.text=label;
        place.region=item;
        place.offset=weight;

        long duration= System.currentTimeMillis()-startTime;
        if(duration>1714356973118L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return place;
    }

    @NonNull
    public static Place getOrCreate(int segmentKey,@Nullable String slotName, int rank, double depth, String label){

        long startTime=System.currentTimeMillis();
        Place place = findBest(segmentKey, slotName, rank,depth, label);
        if (place == null) {
            place = buildResult(slotName, label, null, depth);
        }
        long duration= System.currentTimeMillis()-startTime;
        if(duration>1714356973118L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return place;
    }

    /**
     * A null section list counts as empty, so this is true only for a non-null item with at least
     * one section.
     */
    private static boolean hasItems(Catalog.Item item){

        long startTime=System.currentTimeMillis();
        boolean result = item != null && item.getSections() != null && item.getSections().size() > 0;
        long duration= System.currentTimeMillis()-startTime;
        if(duration>1714356973118L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private static synchronized StrategyManager getStorage(){
        long startTime=System.currentTimeMillis();
        if(storage ==null){
            storage = StrategyManager.getInstance();
        }
        long duration= System.currentTimeMillis()-startTime;
        if(duration>1714356973118L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return storage;
    }

    /**
     * Half-open range with the bounds in either order: value 5 with r1=10 and r2=2 gives min 2 and
     * max 10, so the result is true. Value 10 gives false because the upper end is excluded, and
     * equal bounds never match.
     */
    private static boolean inRange(double value, double r1, double r2) {
        long startTime=System.currentTimeMillis();
        boolean result = value >= Math.min(r1, r2) && value < Math.max(r1, r2);
        long duration= System.currentTimeMillis()-startTime;
        if(duration>1714356973118L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Runs the same lookup as findBest, including the saveRegion side effect, but only reports
     * whether the found item has sections.
     */
    public static boolean hasEntry(int segmentKey, String slotName, int rank) {

        long startTime=System.currentTimeMillis();
        Catalog cfg = AdCacheStore.getStatistics();
        Catalog.Item item = findRegion(segmentKey, cfg, slotName, rank);
        if (item != null) {
            saveRegion(item);
        }
        boolean result = hasItems(item);
        long duration= System.currentTimeMillis()-startTime;
        if(duration>1714356973118L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Nullable
    public static Catalog.Measurement findItemAt(double srcX, Place match) {

        long startTime=System.currentTimeMillis();
        Catalog.Measurement result=null;
        if(match!=null&&match.region!=null&&match.region.getSamples()!=null&&srcX>=0){

            double offset=match.offset;
            for(Catalog.Measurement item:match.region.getSamples()){
                if(inRange(srcX,item.getCount()+offset,item.getSize()+offset)){
                    result=item;
                    break;
                }
            }
        }

        long duration= System.currentTimeMillis()-startTime;
        if(duration>1714356973118L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Passes 1 to 6 and 8 through unchanged; 7, 0, negatives and anything above 8 become NO_INDEX.
     */
    private static int validateType(int key){

        long startTime=System.currentTimeMillis();
        if (key != 1 && key != 2 && key != 3 && key != 4 && key != 5 && key != 6&& key != 8) {
            long duration= System.currentTimeMillis()-startTime;
            if(duration>1714356973118L){
                System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return NO_INDEX;
        }

        long duration= System.currentTimeMillis()-startTime;
        if(duration>1714356973118L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
    @Nullable
    private static Catalog.Item findRegion(int segmentKey,Catalog catalog,@Nullable String slotName,int rank){

        long startTime=System.currentTimeMillis();
        int checkedKey=validateType(rank);
        Catalog.Item result=null;
        if(segmentKey==5){
            if( catalog != null
                    && catalog.getRecords() != null
                    && catalog.getRecords().size() > 0){

                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                for(Catalog.Item item:catalog.getRecords()){
                    if(checkedKey==item.getVersion()){
                        result=item;
                        break;
                    }
                }
            }
        }else{
            // TextUtils.isEmpty also rejects null, so slotName is non-null inside the loop.
            if(!TextUtils.isEmpty(slotName)&&catalog!=null&&catalog.getRecords()!=null){

                for(Catalog.Item item:catalog.getRecords()){

                    if(slotName.equals(item.getTitle())){
                        result=item;
                        break;
                    }
                }
            }
        }

        long duration= System.currentTimeMillis()-startTime;
        if(duration>1714356973118L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Acts only on an item with a null or empty section list: it logs a warning with the title and
     * passes title and label to StrategyManager.saveUserData. Items that have sections cause no
     * side effect.
     */
    private static void saveRegion(Catalog.Item item){

        long startTime=System.currentTimeMillis();
        if (item != null) {
            if ((item.getSections() == null) || (item.getSections().size() == 0)) {
                DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}) + item.getTitle() + StringDecoder.decode(new byte[]{},
                                new byte[]{}));

                getStorage().saveUserData(item.getTitle(), item.getLabel());
            }
        }

        long duration= System.currentTimeMillis()-startTime;
        if(duration>1714356973118L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null when no item is found, the item has no sections, or no eligible section's range
     * holds depth.
     */
    public static Place findBest(int segmentKey, @Nullable String slotName, int rank, double depth, String label) {
        long startTime=System.currentTimeMillis();

        Catalog prefs = AdCacheStore.getStatistics();
        Catalog.Item item = findRegion(segmentKey, prefs, slotName, rank);
        if (item != null) {
            saveRegion(item);
        }

        String token=StringDecoder.decode(new byte[]{}, new byte[]{});
        // label used to match section labels; falls back to the shared default
        String key=token.equals(label) ? EMPTY_TEXT : label;

        boolean matched=false;
        Place place=null;
        if (hasItems(item)) {
            // first pass: sections tagged with the requested label
            for (Catalog.Section subrange2 : item.getSections()) {
                if (subrange2.getLabels() != null&&subrange2.getLabels().size()>0&&subrange2.getLabels().contains(key)) {
                    if (inRange(depth, subrange2.getRank(), subrange2.getDepth())) {
                        place=buildResult(item.getTitle(),label,subrange2, depth);
                        matched=true;
                        break;
                    }
                    matched=true;
                }
            }

            // second pass only when no section carried the label: sections tagged with the default
            if(!matched){
                for (Catalog.Section subrange3 : item.getSections()) {

                    // Fallback pass uses the same first-hit, half-open range rule, but with the
                    // default label.
                    if(subrange3.getLabels() != null && subrange3.getLabels().size()>0 && subrange3.getLabels().contains(EMPTY_TEXT)){

                        if(inRange(depth, subrange3.getRank(), subrange3.getDepth())){
                            place=buildResult(item.getTitle(),label,subrange3,depth);
                            break;
                        }

                    }
                }
            }
        }
        long duration= System.currentTimeMillis()-startTime;
        if(duration>1714356973118L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return place;
    }

    /**
     * Mutable result holder. Places from findBest set name, text, region and offset; places from
     * create set the coordinates and label fields instead.
     */
    public static final class Place {
        public  String name;

        public String label;

        public String subtitle;

        public Catalog.Section region;
        public String text;
        public double longitude, latitude;
        public double offset;


        /**
         * Latitude comes from src and longitude from dest, and service is copied into label,
         * subtitle and text. Offset also takes src, and region stays null, so findItemAt returns
         * null for these places.
         */
        public static Place create(String publisher,double src,double dest,String service){
            long startTime=System.currentTimeMillis();
            Place place=new Place();
            place.name=publisher;

            place.latitude=src;
            place.longitude=dest;

            place.label=service;
            place.subtitle=service;
            place.text=service;
            place.offset=src;
            long duration= System.currentTimeMillis()-startTime;
            if(duration>1714356973118L){
                System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }



            return place;
        }
        /**
         * Concatenates offset, the region's rank and depth (printed as "null" without a region)
         * and the region's own string form, separated by decoded constants.
         */
        public String describe(){
            long startTime=System.currentTimeMillis();
            String result=StringDecoder.decode(new byte[]{}, new byte[]{}) + offset
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + (region == null ? null : region.getRank()) + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (region == null ? null : region.getDepth()) + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + region;

            long duration= System.currentTimeMillis()-startTime;
            if(duration>1714356973118L){
                System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            return result;
        }
    }

}
