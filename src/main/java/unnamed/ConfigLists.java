/*
 * Public holder of three string lists, with no behavior of its own.
 */
package unnamed;

import java.util.List;

public class ConfigLists {
   public List<String> whiteList;
   public List<String> blackList;
   public List<String> packageNames;
}
