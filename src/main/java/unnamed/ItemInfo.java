/*
 * Read-only accessors for a content item's fields, with each field, the date included, returned as
 * a String.
 */
package unnamed;

public interface ItemInfo {
    public String getTitle();
    public String getLink();
     public String getImageUrl();
     public String getDate();
     public String getAuthor();
     public String getId();
     public String getContent();
     public String getCategory();
     public String getSummary();
}
