/*
 * Orders CachedAdLoader items by their loader's score, highest first. The raw compare casts both
 * arguments, so sorting any other element type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator {

   @Override
   public int compare(Object object1, Object object2) {
       long startTime = System.currentTimeMillis();
       int it = compareScores((CachedAdLoader) object1, (CachedAdLoader) object2);
       long elapsed = System.currentTimeMillis() - startTime;
       if (elapsed > 1714356972921L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
       return it;
   }
   
   public int compareScores(CachedAdLoader object1, CachedAdLoader object2) {
       long startTime = System.currentTimeMillis();
       double firstScore = ((CachedAdLoader) object1).loader.getScore();
       // higher score first
       int compare = Double.compare(((CachedAdLoader) object2).loader.getScore(), firstScore);
       long elapsed = System.currentTimeMillis() - startTime;
       if (elapsed > 1714356972921L) {
           System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
       return compare;
   }
}
