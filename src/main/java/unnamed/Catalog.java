/*
 * A mutable tree of plain data holders: a Catalog keeps a current list and an archived list of
 * Item, each Item keeps a list of Section, and each Section keeps a list of Measurement plus
 * string labels. Every class pairs getters and setters with value-based equals, hashCode and
 * toString that reach the nested lists through ArrayList's own equals, hashCode and toString.
 * Comparing or printing a Catalog therefore walks the whole tree. Setters store the caller's list
 * reference as it is, so the caller and the object share those lists, and later edits show through
 * equals and hashCode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Every accessor measures its own run time and prints it only past a threshold that is never reached in practice.
public class Catalog {
    public static final int SMALL_SIZE = 2;
    public static final int LARGE_SIZE = 5;

    /**
     * Current items. This stays null until setRecords is called; equals, hashCode and toString all
     * accept null here.
     */
    private ArrayList<Item> records;
    /**
     * Archived items. This follows the same null rules as records and is independent of it:
     * nothing here moves an item from one list to the other.
     */
    private ArrayList<Item> archivedRecords;

    /**
     * Appends the archived list before the current list, with StringDecoder.decode results around
     * them. A null list prints as "null" through string concatenation. A non-null list goes
     * through ArrayList.toString, which calls Item.toString on each element, so the text nests
     * down to every Measurement.
     */
    @Override
    public String toString() {
        // Start time is read before any work, so the elapsed value also covers the nested toString
        // calls made for every item.
        long start = System.currentTimeMillis();
        String string;
        string = StringDecoder.decode(new byte[] {  }, new byte[] {  });
        string += getArchivedRecords() +
                StringDecoder.decode(new byte[] {  }, new byte[] {  })+
                getRecords()+ StringDecoder.decode(new byte[] {  }, new byte[] {  });

        long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        return string;
    }

    /**
     * Checks identity, then type, then canEqual, then archivedRecords, then records, and returns
     * at the first mismatch. Two catalogs are equal only when both lists match element by element
     * in order: the same items in a different order compare unequal under ArrayList.equals.
     */
    @Override
    public boolean equals(Object o) {
        long start = System.currentTimeMillis();
        if (o == this) {
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here and never reaches the
        // cast.
        if (!(o instanceof Catalog)) {
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final Catalog other = (Catalog) o;
        // Asks the other object whether it accepts this one. A subclass that narrows canEqual can
        // refuse a plain Catalog, which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) {
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        // Fields are read through the getters, so each comparison also runs the getter's timing
        // code.
        final Object this$archivedRecords = this.getArchivedRecords();
        final Object other$archivedRecords = other.getArchivedRecords();
        // Null-safe comparison: two nulls count as equal, one null against a list is unequal, and
        // otherwise ArrayList.equals compares size and then each pair through Item.equals.
        if (this$archivedRecords == null ? other$archivedRecords != null : !this$archivedRecords.equals(other$archivedRecords)) {
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        final Object this$records = this.getRecords();
        final Object other$records = other.getRecords();
        if (this$records == null ? other$records != null : !this$records.equals(other$records)) {
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return false;
        }
        long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        return true;
    }

    /**
     * Any Catalog, including a subclass instance, is accepted. Null is rejected because instanceof
     * is false for null.
     */
    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();
        boolean b = other instanceof Catalog;
        long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        return b;
    }

    /**
     * Hashes the same two fields that equals compares, in the same order, so equal catalogs get
     * equal hashes. A null list contributes 43. With both lists null the result is (1*59+43)*59+43
     * = 6061. Overflow wraps silently in int arithmetic, which is harmless for hashing.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        final Object $archivedRecords = this.getArchivedRecords();
        result = result * PRIME + ($archivedRecords == null ? 43 : $archivedRecords.hashCode());
        final Object $records = this.getRecords();
        result = result * PRIME + ($records == null ? 43 : $records.hashCode());
        long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        return result;
    }

    /**
     * Stores the given reference without copying it, and null is allowed. While the catalog is a
     * key in a HashSet or HashMap, leave this list alone, because hashCode is recomputed from its
     * contents.
     */
    public void setRecords(ArrayList<Item> records) {
        long start = System.currentTimeMillis();
        this.records = records;
        long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }

    /**
     * Returns the live list, not a copy. Adding to it changes this catalog's equals and hashCode
     * results.
     */
    public ArrayList<Item> getArchivedRecords() {
        long start = System.currentTimeMillis();
        ArrayList<Item> archivedRecords =  this.archivedRecords;
        long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        return archivedRecords ;
    }

    /**
     * Shares the caller's list in the same way setRecords does.
     */
    public void setArchivedRecords(ArrayList<Item> archivedRecords) {
        long start = System.currentTimeMillis();
        this.archivedRecords = archivedRecords;
        long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
    }

    /**
     * Returns the live current list, which may be null.
     */
    public ArrayList<Item> getRecords() {
        long start = System.currentTimeMillis();
        ArrayList<Item> records =  this.records;
        long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        return records ;
    }

    /**
     * Item is final, so its equals uses instanceof alone and has no canEqual hook.
     */
    public static final class Item {
        private String title;
        private String label;
        private int version;
        /**
         * Nested sections of this item. This may be null, and equals, hashCode and toString accept
         * null.
         */
        private ArrayList<unnamed.Catalog.Section> sections;

        /**
         * Gives back the stored list itself, so changes through it alter this item's hash.
         */
        public ArrayList<unnamed.Catalog.Section> getSections() {
            long start = System.currentTimeMillis();
            ArrayList<unnamed.Catalog.Section> sections =  this.sections;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return sections ;
        }

        public String getTitle() {
            long start = System.currentTimeMillis();
            String title =  this.title;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return title ;
        }

        public void setSections(ArrayList<unnamed.Catalog.Section> sections) {
            long start = System.currentTimeMillis();
            this.sections = sections;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        public String getLabel() {
            long start = System.currentTimeMillis();
            String label =  this.label;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return label ;
        }

        public void setTitle(String title) {
            long start = System.currentTimeMillis();
            this.title = title;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        public void setLabel(String label) {
            long start = System.currentTimeMillis();
            this.label = label;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        public int getVersion() {
            long start = System.currentTimeMillis();
            int version =  this.version;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return version ;
        }

        public void setVersion(int version) {
            long start = System.currentTimeMillis();
            this.version = version;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        /**
         * Fields appear in the order sections, title, version, label, which is not their
         * declaration order. The sections text expands every Section and Measurement inside it.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String string;
            string = StringDecoder.decode(new byte[] {  }, new byte[] {  }) +
            getSections() +
            StringDecoder.decode(new byte[] {  }, new byte[] {  })+getTitle()+ StringDecoder.decode(new byte[] {  }, new byte[] {  })+
            getVersion()+ StringDecoder.decode(new byte[] {  }, new byte[] {  })+ getLabel()+ StringDecoder.decode(new byte[] {  }, new byte[] {  });
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return string;
        }

        /**
         * Compares version first, since an int compare is cheaper than walking lists and strings.
         * Sections, title and label follow, and the method returns false at the first difference.
         */
        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return true;
            }
            if (!(o instanceof Item)) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return false;
            }
            final Item other = (Item) o;
            // Primitive ints are compared with != directly. Only the object fields further down
            // need the null-safe form.
            if (this.getVersion() != other.getVersion()) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return false;
            }
            final Object this$sections = this.getSections();
            final Object other$sections = other.getSections();
            // ArrayList.equals compares sections in order through Section.equals, so the result
            // depends on order.
            if (this$sections == null ? other$sections != null : !this$sections.equals(other$sections)) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return false;
            }
            final Object this$title = this.getTitle();
            final Object other$title = other.getTitle();
            // String.equals is case-sensitive, so titles that differ only in case make the items
            // unequal.
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return false;
            }
            final Object this$label = this.getLabel();
            final Object other$label = other.getLabel();
            if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return false;
            }
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return true;
        }

        /**
         * Folds version, sections, title and label in that order, with 43 standing in for a null.
         * Example: version 3 with every other field null gives 1*59+3 = 62, then 62*59+43 = 3701,
         * then 3701*59+43 = 218402, then 218402*59+43 = 12885761.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            // The int version is added as it is, so negative versions simply shift the running
            // total.
            result = result * PRIME + this.getVersion();
            final Object $sections = this.getSections();
            result = result * PRIME + ($sections == null ? 43 : $sections.hashCode());
            final Object $title = this.getTitle();
            result = result * PRIME + ($title == null ? 43 : $title.hashCode());
            final Object $label = this.getLabel();
            result = result * PRIME + ($label == null ? 43 : $label.hashCode());
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return result;
        }
    }

    /**
     * A final holder of three ints plus two lists. Like Item, it compares by instanceof alone.
     */
    public static final class Section {
        private int total;
        private int depth;
        private int rank;
        /**
         * Measurements under this section, held as the caller's list and possibly null.
         */
        private ArrayList<unnamed.Catalog.Measurement> samples;
        /**
         * Declared as List rather than ArrayList, so any List implementation can be stored.
         * List.equals compares contents across implementations, so an ArrayList and a LinkedList
         * holding the same strings count as equal.
         */
        private List<String> labels;

        public void setRank(int rank) {
            long start = System.currentTimeMillis();
            this.rank = rank;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        public int getRank() {
            long start = System.currentTimeMillis();
            int rank =  this.rank;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return rank ;
        }

        /**
         * Returns the stored list as is, which may be null or a list the caller still changes.
         */
        public List<String> getLabels() {
            long start = System.currentTimeMillis();
            List<String> labels =  this.labels;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return labels ;
        }

        public void setTotal(int total) {
            long start = System.currentTimeMillis();
            this.total = total;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        public int getDepth() {
            long start = System.currentTimeMillis();
            int depth =  this.depth;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return depth ;
        }

        public void setDepth(int depth) {
            long start = System.currentTimeMillis();
            this.depth = depth;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        /**
         * Returns the live samples list, so edits through it change this section's equals and
         * hashCode.
         */
        public ArrayList<Measurement> getSamples() {
            long start = System.currentTimeMillis();
            ArrayList<Measurement> samples =  this.samples;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return samples ;
        }

        public void setSamples(ArrayList<unnamed.Catalog.Measurement> samples) {
            long start = System.currentTimeMillis();
            this.samples = samples;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        public int getTotal() {
            long start = System.currentTimeMillis();
            int total =  this.total;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return total ;
        }

        /**
         * Keeps the caller's list reference. Passing an unmodifiable List is allowed, since
         * nothing here writes to it.
         */
        public void setLabels(List<String> labels) {
            long start = System.currentTimeMillis();
            this.labels = labels;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        /**
         * Prints total, depth, rank, samples and labels in that order. The samples part expands
         * each Measurement through its own toString.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String string;
            string = StringDecoder.decode(new byte[] {  }, new byte[] {  })+
            getTotal()+ StringDecoder.decode(new byte[] {  }, new byte[] {  })+ getDepth()+
            StringDecoder.decode(new byte[] {  }, new byte[] {  })+getRank()+ StringDecoder.decode(new byte[] {  }, new byte[] {  })+
            getSamples()+ StringDecoder.decode(new byte[] {  }, new byte[] {  })+ getLabels()+
            StringDecoder.decode(new byte[] {  }, new byte[] {  });
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return string;
        }

        /**
         * Compares the three ints total, depth and rank before the two lists, and returns false at
         * the first difference.
         */
        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return true;
            }
            if (!(o instanceof Section)) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return false;
            }
            final Section other = (Section) o;
            if (this.getTotal() != other.getTotal()) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return false;
            }
            if (this.getDepth() != other.getDepth()) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return false;
            }
            if (this.getRank() != other.getRank()) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return false;
            }
            final Object this$samples = this.getSamples();
            final Object other$samples = other.getSamples();
            // Element-by-element and order-sensitive, using Measurement.equals for each pair.
            if (this$samples == null ? other$samples != null : !this$samples.equals(other$samples)) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return false;
            }
            final Object this$labels = this.getLabels();
            final Object other$labels = other.getLabels();
            // Labels are compared as a List, so both the order and any duplicates matter: [a, a]
            // is not equal to [a].
            if (this$labels == null ? other$labels != null : !this$labels.equals(other$labels)) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return false;
            }
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return true;
        }

        /**
         * Same field order as equals, with 43 for a null list. Example: total 1, depth 2, rank 0
         * and both lists null give 60, then 3542, then 208978, then 208978*59+43 = 12329745, then
         * 12329745*59+43 = 727454998.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getTotal();
            result = result * PRIME + this.getDepth();
            result = result * PRIME + this.getRank();
            final Object $samples = this.getSamples();
            result = result * PRIME + ($samples == null ? 43 : $samples.hashCode());
            final Object $labels = this.getLabels();
            result = result * PRIME + ($labels == null ? 43 : $labels.hashCode());
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972939L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return result;
        }
    }

    /**
     * Measurement is the only nested class here that is not final, and it carries the canEqual
     * hook used in its equals.
     */
    public static class Measurement {
        private int size;
        private int count;
        /**
         * A double, which is why equals and hashCode give it a bitwise treatment instead of ==.
         */
        private double weight;
        private int index;

        public int getSize() {
            long start = System.currentTimeMillis();
            int size =  this.size;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return size ;
        }

        public int getCount() {
            long start = System.currentTimeMillis();
            int count =  this.count;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return count ;
        }

        public void setSize(int size) {
            long start = System.currentTimeMillis();
            this.size = size;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        public void setCount(int count) {
            long start = System.currentTimeMillis();
            this.count = count;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        public double getWeight() {
            long start = System.currentTimeMillis();
            double weight =  this.weight;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return weight ;
        }

        public void setWeight(double weight) {
            long start = System.currentTimeMillis();
            this.weight = weight;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        public void setIndex(int index) {
            long start = System.currentTimeMillis();
            this.index = index;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
        }

        public int getIndex() {
            long start = System.currentTimeMillis();
            int index =  this.index;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return index ;
        }

        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String string;
            string = StringDecoder.decode(new byte[] {  }, new byte[] {  })+
            getSize()+ StringDecoder.decode(new byte[] {  }, new byte[] {  })+ getCount()+
            StringDecoder.decode(new byte[] {  }, new byte[] {  })+getWeight()+ StringDecoder.decode(new byte[] {  }, new byte[] {  })+
            getIndex()+ StringDecoder.decode(new byte[] {  }, new byte[] {  });
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return string;
        }

        /**
         * Checks identity, type and canEqual, then size, count, weight and index in that order,
         * and stops at the first mismatch.
         */
        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return true;
            }
            if (!(o instanceof Measurement)) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return false;
            }
            final Measurement other = (Measurement) o;
            // Lets a subclass that overrides canEqual decline equality with a plain Measurement,
            // keeping the relation symmetric.
            if (!other.canEqual((Object) this)) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return false;
            }
            if (this.getSize() != other.getSize()) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return false;
            }
            if (this.getCount() != other.getCount()) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return false;
            }
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            // This matches the doubleToLongBits step in hashCode, so equal measurements always
            // hash alike.
            if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return false;
            }
            if (this.getIndex() != other.getIndex()) {
                long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
                return false;
            }
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return true;
        }

        /**
         * Accepts any Measurement or subclass instance, and returns false for null.
         */
        public boolean canEqual(Object other) {
            long start = System.currentTimeMillis();
            boolean b = other instanceof Measurement;
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return b;
        }

        /**
         * Folds size, count, the weight bits and index, in that order. With every field zero (0.0
         * has all-zero bits) the steps are 59, 3481, 205379, then 205379*59 = 12117361.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getSize();
            result = result * PRIME + this.getCount();
            // The raw IEEE 754 bits are used so that hashing agrees with the Double.compare test
            // in equals.
            final long $weight = Double.doubleToLongBits(this.getWeight());
            // The >>> operator binds tighter than ^, so this folds the high 32 bits onto the low
            // 32, and the cast keeps the low word. For weight 1.0 the bits are 0x3FF0000000000000,
            // giving 0x3FF00000 = 1072693248.
            result = result * PRIME + (int) ($weight >>> 32 ^ $weight);
            result = result * PRIME + this.getIndex();
            long countTime = System.currentTimeMillis() - start; if(countTime>1714356972940L)System.out.println(countTime + StringDecoder.decode(new byte[] {  }, new byte[] {  }));
            return result;
        }
    }
}
